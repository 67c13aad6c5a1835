package com.torritor.fx.sdk.core.listener;

/**
 * Publishing SDK replacement (stubs/): told when the splash is over.
 */
public interface FxSplashListener {
    void finish();
}
