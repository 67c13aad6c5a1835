package com.torritor.fx.sdk.core.listener;

/**
 * Publishing SDK replacement (stubs/): a plug-in's answer of one value.
 */
public interface CallbackListener<T> {
    void invoke(T t);
}
