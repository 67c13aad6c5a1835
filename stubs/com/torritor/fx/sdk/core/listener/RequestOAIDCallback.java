package com.torritor.fx.sdk.core.listener;

/**
 * Publishing SDK replacement (stubs/): a plug-in's device id.
 */
public interface RequestOAIDCallback {
    void invoke(String oaid);
}
