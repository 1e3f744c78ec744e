/*
 * Stand-in for the device's AI engine, the system service "unisocai" of another process, which
 * can't be had here. It is built from the SDK's own calls and compiled only as a test source.
 */
package zaldenix.aicore;

import android.graphics.RectF;
import android.os.RemoteException;

import com.zaldenix.sdk.ai.IUscAI;
import com.zaldenix.sdk.ai.IUscAIListener;
import com.zaldenix.sdk.ai.RecResult;
import com.zaldenix.sdk.ai.Recognition;

import org.robolectric.shadows.ShadowServiceManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class AiCoreService extends IUscAI.Stub {
    private static final String SERVICE_NAME = "unisocai";

    private final Map<IUscAIListener, Integer> mListeners = new HashMap<>();

    /** Publishes a new engine under "unisocai". */
    public static void start() {
        ShadowServiceManager.addBinderService(SERVICE_NAME, IUscAI.class, new AiCoreService());
        ShadowServiceManager.setServiceAvailability(SERVICE_NAME, true);
    }

    public static void stop() {
        ShadowServiceManager.setServiceAvailability(SERVICE_NAME, false);
    }

    @Override
    public void registerListener(IUscAIListener listener, int sceneId) throws RemoteException {
        synchronized (mListeners) {
            mListeners.put(listener, sceneId);
        }
        listener.onEngineConnect();
    }

    @Override
    public void unregisterListener(IUscAIListener listener, int sceneId) throws RemoteException {
        synchronized (mListeners) {
            mListeners.remove(listener);
        }
        listener.onEngineDisconnect();
    }

    /** Answers with the size of the image at the recognition's media location. */
    @Override
    public void uscAiEngine(IUscAIListener listener, Recognition recognition) throws RemoteException {
        File file = new File(String.valueOf(recognition.getMedialocation()));
        BufferedImage image = null;
        try {
            image = ImageIO.read(file);
        } catch (IOException e) {
            // missing or unreadable: answered below without results
        }
        if (image == null) {
            listener.onResult(recognition);
            return;
        }
        Recognition answer = new Recognition(recognition.getId(), recognition.getType(), true);
        answer.setMedialocation(recognition.getMedialocation());
        ArrayList<RecResult> results = new ArrayList<>();
        results.add(new RecResult(file.getName(), 1f,
                new RectF(0, 0, image.getWidth(), image.getHeight())));
        answer.setRecResults(results);
        listener.onResult(answer);
    }
}
