/*
 * Checks DebugUtils. w and e both log under the shared tag with the caller's tag and a space in
 * front of the message. toastMsg shows either plain text or a string resource resolved through the
 * context.
 */
package com.zaldenix.sdk.ai.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DebugUtilsTest {

    @Test
    public void logsUnderOneTagWithTheCallersTagInFront() {
        DebugUtils.w("Caller", "low memory");
        DebugUtils.e("Caller", "failed");

        // Entries come back in logging order, so the warning is first and carries WARN priority.
        ShadowLog.LogItem warning = ShadowLog.getLogsForTag("UscAIEngine").get(0);
        assertEquals(Log.WARN, warning.type);
        assertEquals("Caller low memory", warning.msg);
        assertEquals("Caller failed", ShadowLog.getLogsForTag("UscAIEngine").get(1).msg);
    }

    @Test
    public void toastsTextAndStringResources() {
        Context context = RuntimeEnvironment.getApplication();

        DebugUtils.toastMsg(context, "engine ready");
        assertEquals("engine ready", ShadowToast.getTextOfLatestToast());

        // A resource id, which should show the same text that context.getString resolves.
        DebugUtils.toastMsg(context, android.R.string.ok);
        assertEquals(context.getString(android.R.string.ok), ShadowToast.getTextOfLatestToast());
    }
}
