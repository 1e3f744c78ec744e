/*
 * Stand-in for the device's AI engine: the receiver behind the SDK's
 * "zaldenix.aicore.EngineBroadcast" intent, which starts the engine.
 */
package zaldenix.aicore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;

public class EngineBroadcast extends BroadcastReceiver {
    public static final String ACTION = "zaldenix.aicore.EngineBroadcast";

    @Override
    public void onReceive(Context context, Intent intent) {
        AiCoreService.start();
    }

    /** Registers the receiver on a thread of its own, as the SDK waits on the broadcast. */
    public static void install(Context context) {
        HandlerThread thread = new HandlerThread("engine_broadcast");
        thread.start();
        context.registerReceiver(new EngineBroadcast(), new IntentFilter(ACTION), null,
                new Handler(thread.getLooper()), Context.RECEIVER_EXPORTED);
    }
}
