package com.plugin.sy.base.core.fun.ad;

/**
 * Stand-in for the sy channel SDK (stubs/): told when a rewarded ad played to its end.
 */
public interface OnInnerAdPlayFinishListener {
    void playFinish();
}
