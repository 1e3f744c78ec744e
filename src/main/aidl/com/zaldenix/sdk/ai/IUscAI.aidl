package com.zaldenix.sdk.ai;

import com.zaldenix.sdk.ai.IUscAIListener;
import com.zaldenix.sdk.ai.Recognition;

interface IUscAI {
    void registerListener(IUscAIListener listener, int sceneId);
    void unregisterListener(IUscAIListener listener, int sceneId);
    void uscAiEngine(IUscAIListener listener, in Recognition recognition);
}
