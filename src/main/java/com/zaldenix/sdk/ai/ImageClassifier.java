/*
 * Implements the engine interface by passing each frame to the manager given at construction.
 * classifyFrame hands the listener and recognition to uscAIProcess, or only logs when the manager
 * is null. The NNAPI and thread-count setters do nothing.
 */
package com.zaldenix.sdk.ai;

import android.content.Context;

import com.zaldenix.sdk.ai.utils.DebugUtils;

public class ImageClassifier implements AiEngine {
    private static final String TAG = "ImageClassifier";

    private final Context mContext;

    private UscAiManager mUscAiManager = null;

    public ImageClassifier(Context context, UscAiManager uscAi) {
        mContext = context;
        mUscAiManager = uscAi;
    }

    @Override
    public void setUseNNAPI(boolean set) {

    }

    @Override
    public void setNumThreads(int num_threads) {

    }

    @Override
    public void classifyFrame(IUscAIListener listener,Recognition recognition) {
        if (mUscAiManager != null) {
            mUscAiManager.uscAIProcess(listener, recognition);
        } else {
            DebugUtils.d(TAG,"We get a null UscAiManager !!!");
        }
    }
}
