/*
 * Classifies a list of image paths on the engine the way an app would, through UscAiManager and
 * ImageClassifier. It first marks the engine service unavailable and installs the broadcast
 * receiver, so registering the listener has to start the engine by broadcast. A latch that
 * onEngineConnect counts down gates the work. After it, one Recognition per path goes to
 * classifyFrame, and answers come back through the same listener's onResult, where they are only
 * printed.
 */
import android.content.Context;

import com.zaldenix.sdk.ai.AIEngineListener;
import com.zaldenix.sdk.ai.ImageClassifier;
import com.zaldenix.sdk.ai.Recognition;
import com.zaldenix.sdk.ai.Scene;
import com.zaldenix.sdk.ai.UscAiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import zaldenix.aicore.AiCoreService;
import zaldenix.aicore.EngineBroadcast;

/**
 * The SDK's example: classifies the images named by -Dimages=a.png,b.png as an app would, with
 * the engine started by the SDK's own broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassifyExample {

    @Test
    public void classify() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Makes sure no published engine is found, so the broadcast path is what starts it.
        AiCoreService.stop();
        EngineBroadcast.install(context);

        CountDownLatch connected = new CountDownLatch(1);
        AIEngineListener listener = new AIEngineListener() {
            @Override
            public void onEngineConnect() {
                System.out.println("engine connected");
                connected.countDown();
            }

            @Override
            public void onEngineDisconnect() {
                System.out.println("engine disconnected");
            }

            @Override
            public void onResult(Recognition recognition) {
                System.out.println("result: " + recognition);
            }
        };

        UscAiManager manager = new UscAiManager(context);
        ImageClassifier classifier = new ImageClassifier(context, manager);
        manager.registerListener(listener, Scene.IMAGE);
        // Gives up without classifying if no connect arrives within 15 seconds.
        if (!connected.await(15, TimeUnit.SECONDS)) {
            System.out.println("the engine did not start");
            return;
        }
        // With the property unset, "".split(",") yields one empty string, so one frame with an
        // empty path is still sent; AiCoreService cannot read it and returns the recognition
        // unchanged, without results.
        String[] paths = System.getProperty("images", "").split(",");
        for (int index = 0; index < paths.length; index++) {
            // The loop index becomes the recognition id, so each answer can be matched to its
            // path.
            Recognition recognition = new Recognition(index, Scene.IMAGE, false);
            recognition.setMedialocation(paths[index]);
            classifier.classifyFrame(listener, recognition);
        }
        manager.unregisterListener(listener, Scene.IMAGE);
    }
}
