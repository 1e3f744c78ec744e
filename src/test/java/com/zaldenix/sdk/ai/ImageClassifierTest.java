/*
 * Checks that ImageClassifier sends a frame to the engine that UscAiManager finds and passes the
 * answer to the listener. It also checks that, without a manager, the frame is dropped with no
 * callback and a log line.
 */
package com.zaldenix.sdk.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

import zaldenix.aicore.AiCoreService;

@RunWith(RobolectricTestRunner.class)
public class ImageClassifierTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void classifiesTheFrameAtTheMediaLocation() throws Exception {
        // A 48x20 PNG; AiCoreService answers with a rectangle the size of the image it reads.
        File png = File.createTempFile("frame", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(48, 20, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Publishes the engine directly, so no broadcast is needed.
        AiCoreService.start();
        RecordingListener listener = new RecordingListener();
        Recognition frame = new Recognition(7, Scene.IMAGE, false);
        frame.setMedialocation(png.getPath());

        new ImageClassifier(context, new UscAiManager(context)).classifyFrame(listener, frame);

        // Read right after classifyFrame returns, so the test relies on the answer arriving before
        // that call ends.
        Recognition answer = listener.results.get(0);
        assertEquals(7, answer.getId());
        assertTrue(answer.isResult());
        // RectF(0, 0, width, height) of the 48x20 image written above.
        assertEquals(new RectF(0, 0, 48, 20), answer.getResults().get(0).getLocation());
    }

    @Test
    public void dropsTheFrameWithoutAManager() {
        RecordingListener listener = new RecordingListener();

        new ImageClassifier(context, null).classifyFrame(listener, new Recognition(1, Scene.IMAGE, false));

        // Not even a connect event: nothing reaches the listener when the manager is null.
        assertTrue(listener.events.isEmpty());
        assertTrue(ShadowLog.getLogsForTag("UscAIEngine").stream()
                .anyMatch(item -> item.msg.equals("ImageClassifier We get a null UscAiManager !!!")));
    }
}
