package com.zaldenix.sdk.ai;

import com.zaldenix.sdk.ai.Recognition;

interface IUscAIListener {
    void onEngineConnect();
    void onEngineDisconnect();
    void onResult(in Recognition recognition);
}
