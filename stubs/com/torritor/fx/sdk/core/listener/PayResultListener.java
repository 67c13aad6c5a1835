package com.torritor.fx.sdk.core.listener;

import com.torritor.fx.sdk.core.entity.FxPayResult;

/**
 * Publishing SDK replacement (stubs/): a plug-in's pay result.
 */
public interface PayResultListener {
    void finish(FxPayResult result, String message);
}
