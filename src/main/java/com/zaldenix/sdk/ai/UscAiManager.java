/*
 * Links clients over Binder to a system service looked up by name. registerListener registers at
 * once when the service's binder is alive. Otherwise it parks the listener in mBackupListener and
 * posts a loop on a HandlerThread. Each round of the loop broadcasts an init intent, sleeps two
 * seconds and looks the service up again. After the loop ends, it registers the parked listeners
 * if the service was found. mListenerCount goes up with each register and down with each
 * unregister; at zero the loop stops and the thread quits.
 */
package com.zaldenix.sdk.ai;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;

import com.zaldenix.sdk.ai.utils.DebugUtils;
import com.zaldenix.sdk.ai.utils.ReflectUtil;

import java.util.HashMap;
import java.util.Map;

public class UscAiManager {
    private static final String TAG = "UscAiManager";
    private final Context mContext;
    private final String SERVICE_UNISOCAI_SERVICE = "unisocai";
    private static final String ENGINE_INIT_CLASS_NAME = "zaldenix.aicore.EngineBroadcast";
    private static final int FLAG_RECEIVER_INCLUDE_BACKGROUND = 0x01000000;
    private final int LOOP_COUNT = 5;
    /**
     * Volatile so that the write in stopInitThread, which sets it to LOOP_COUNT, is seen by the
     * loop on the init thread and ends it.
     */
    private volatile int mLoopInit = 0;
    private int mListenerCount = 0;
    /**
     * Cached service proxy, read and set from both caller threads and the init thread. Null means
     * the service has not been found yet or the proxy was reset.
     */
    private volatile IUscAI mUscAiEngine = null;
    private HashMap<IUscAIListener,Integer> mBackupListener;
    private Object mLock = new Object();

    private HandlerThread mAIEngineInitThread;
    private Handler mAIEngineInitHandler;
    private Runnable mAIEngineInitRunnable = new Runnable() {
        @Override
        public void run() {
            DebugUtils.d(TAG,"AI Engine Init Thread");
            // With no service at all, the loop runs five rounds, about ten seconds, and exits
            // early once getUscAiEngine caches a proxy.
            while (mUscAiEngine == null && mLoopInit < LOOP_COUNT){
                Intent aiEngineIntent = new Intent(ENGINE_INIT_CLASS_NAME);
                aiEngineIntent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND | FLAG_RECEIVER_INCLUDE_BACKGROUND);
                mContext.sendBroadcast(aiEngineIntent);
                try {
                    Thread.sleep(2 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                getUscAiEngine();
                mLoopInit++;
            }

            // Holding mLock keeps register and unregister calls from changing the map while it is
            // walked. The map is cleared whether or not the service was found.
            synchronized (mLock){
                for (Map.Entry<IUscAIListener, Integer> entry : mBackupListener.entrySet()) {
                    try {
                        if(mUscAiEngine != null){
                            mUscAiEngine.registerListener(entry.getKey(), entry.getValue());
                        }
                        else {
                            DebugUtils.e(TAG,"AI Engine can not be start, That is so bad !!! ");
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                mBackupListener.clear();
            }
        }
    };

    private void startInitThread() {
        mLoopInit = 0;
        mAIEngineInitHandler.post(mAIEngineInitRunnable);
    }

    private void initThread(){
        // A new thread is built only when none exists, and mListenerCount is reset to 0 at that
        // point.
        if (mAIEngineInitThread == null) {
            mListenerCount = 0;
            mAIEngineInitThread = new HandlerThread("ai_engine_init_thread");
            mAIEngineInitThread.start();
            mAIEngineInitHandler = new Handler(mAIEngineInitThread.getLooper());
        }
    }

    private void stopInitThread(){
        // When the count reaches zero, any running loop ends and the thread quits after the work
        // already queued.
        mListenerCount--;
        if(mListenerCount == 0){
            mLoopInit = LOOP_COUNT; // to stop the init thread;

            mAIEngineInitThread.quitSafely();
            mAIEngineInitThread = null;
            mAIEngineInitHandler = null;
        }
    }

    public UscAiManager(Context context) {
        mContext = context;
    }

    /**
     * A Throwable from the lookup returns null and leaves the cache as it was.
     */
    private IUscAI getUscAiEngine(){
        try {
            if (mUscAiEngine != null) {
                return mUscAiEngine;
            }

            IBinder binder = ReflectUtil.getSystemService(SERVICE_UNISOCAI_SERVICE);
            if (binder != null) {
                mUscAiEngine = IUscAI.Stub.asInterface(binder);
            }
            return mUscAiEngine;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public void registerListener(IUscAIListener listener, int sceneId) {
        DebugUtils.d(TAG,"registerListener listener "+listener+" in  "+sceneId);
        initThread();

        getUscAiEngine();
        mListenerCount++;
        if (mUscAiEngine != null && mUscAiEngine.asBinder().isBinderAlive()) {
            try {
                mUscAiEngine.registerListener(listener,sceneId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
           DebugUtils.e(TAG," Bad ! The AI Server is died !!!");
            // A proxy whose binder has died is dropped and looked up again.
            if (mUscAiEngine != null) {
                resetUscAiEngine();
                getUscAiEngine();
            }

           synchronized (mLock) {
               // A listener that is already waiting keeps its first scene id.
               if (mBackupListener == null) {
                   mBackupListener = new HashMap<IUscAIListener,Integer>();
                   mBackupListener.put(listener, sceneId);
               } else if (!mBackupListener.containsKey(listener)) {
                   mBackupListener.put(listener, sceneId);
               }
           }
            startInitThread();
        }
    }

    public void unregisterListener(IUscAIListener listener, int sceneId) {
        DebugUtils.d(TAG,"unregisterListener listener "+listener+" in  "+sceneId);
        // The listener is removed first, so the loop won't register it later.
        synchronized (mLock) {
            if (mBackupListener != null) {
                mBackupListener.remove(listener);
            }
        }
        getUscAiEngine();
        if (mUscAiEngine != null && mUscAiEngine.asBinder().isBinderAlive()) {
            try {
                mUscAiEngine.unregisterListener(listener,sceneId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }else {
            // With the engine gone, the count still drops by one, so the thread stops when the
            // last listener leaves.
            resetUscAiEngine();
        }
        // Called on both paths, so each unregister undoes the increment from its matching
        // register.
        stopInitThread();
    }

    public void uscAIProcess(IUscAIListener listener,Recognition recognition){
        DebugUtils.d(TAG,"uscAIProcess recognition = "+recognition+", listener = "+listener);
        IUscAI aiEngine = getUscAiEngine();
        if (aiEngine != null) {
            try {
                aiEngine.uscAiEngine(listener,recognition);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears the cache so that the next getUscAiEngine looks the service up again.
     */
    public void resetUscAiEngine(){
        if (mUscAiEngine != null){
            mUscAiEngine = null;
        }
    }

}
