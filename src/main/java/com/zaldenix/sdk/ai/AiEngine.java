package com.zaldenix.sdk.ai;

/**
 * Package-private, so the only callers are inside com.zaldenix.sdk.ai.
 */
interface AiEngine {

    void setUseNNAPI(boolean set);

    void setNumThreads(int num_threads);

    void classifyFrame(IUscAIListener listener,Recognition recognition);
}
