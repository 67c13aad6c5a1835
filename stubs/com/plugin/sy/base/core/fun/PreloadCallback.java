package com.plugin.sy.base.core.fun;

/**
 * Stand-in for the sy channel SDK (stubs/): an ad reload: whether it is loaded, and showing it.
 */
public interface PreloadCallback {
    boolean isPreloadSuccess();

    void show();
}
