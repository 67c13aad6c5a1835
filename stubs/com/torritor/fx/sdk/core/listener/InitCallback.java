package com.torritor.fx.sdk.core.listener;

/**
 * Publishing SDK replacement (stubs/): told when a plug-in's init is done.
 */
public interface InitCallback {
    void initFinish();
}
