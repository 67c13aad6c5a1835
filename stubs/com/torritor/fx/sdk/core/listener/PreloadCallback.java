package com.torritor.fx.sdk.core.listener;

/**
 * Publishing SDK replacement (stubs/): an ad reload: whether it is loaded, and showing it.
 */
public interface PreloadCallback {
    boolean isPreloadSuccess();

    void show();
}
