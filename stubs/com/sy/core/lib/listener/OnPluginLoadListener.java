package com.sy.core.lib.listener;

/**
 * Stand-in for the sy channel SDK (stubs/): told whether the channel's plug-in loaded.
 */
public interface OnPluginLoadListener {
    void onSuccess();

    void onFail(String message);
}
