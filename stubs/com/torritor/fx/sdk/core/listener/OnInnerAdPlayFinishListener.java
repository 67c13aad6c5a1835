package com.torritor.fx.sdk.core.listener;

/**
 * Publishing SDK replacement (stubs/): told when a rewarded ad played to its end.
 */
public interface OnInnerAdPlayFinishListener {
    void playFinish();
}
