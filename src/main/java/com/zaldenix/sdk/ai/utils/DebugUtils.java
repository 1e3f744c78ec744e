/*
 * Wraps Android logging and short toasts for the SDK. Every log line goes under one fixed tag,
 * with the caller's tag put in front of the message; the i, v, d and w levels first ask
 * debugEnabled, while e always logs.
 */
package com.zaldenix.sdk.ai.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class DebugUtils {

    private static final String TAG = "UscAIEngine";
    private static final boolean TEST_ENABLED = true;

    public static boolean DEBUG = TEST_ENABLED;

    /**
     * The caller's tag and message are joined with one space, so tag "Net" and log "ok" become
     * "Net ok".
     */
    public static void i(String tag, String log) {
        if (debugEnabled()) {
            Log.i(TAG, tag + " " + log);
        }
    }

    public static void v(String tag, String log) {
        if (debugEnabled()) {
            Log.v(TAG, tag + " " + log);
        }
    }

    public static void d(String tag, String log) {
        if (debugEnabled()) {
            Log.d(TAG, tag + " " + log);
        }
    }

    public static void w(String tag, String log) {
        if (debugEnabled()) {
            Log.w(TAG, tag + " " + log);
        }
    }

    /**
     * Unlike the other levels, e skips the debugEnabled check and always writes the line.
     */
    public static void e(String tag, String log) {
            Log.e(TAG, tag + " " + log);
    }

    /**
     * Looks up the string resource id through the context before showing it, so an id that is not
     * a string resource throws instead of toasting.
     */
    public static void toastMsg(Context context, int id) {
        Toast.makeText(context, context.getString(id), Toast.LENGTH_SHORT).show();
    }

    public static void toastMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }


    public static boolean debugEnabled() {
        if (!Log.isLoggable(TAG, Log.DEBUG)) {
        }
        return true;
    }

}
