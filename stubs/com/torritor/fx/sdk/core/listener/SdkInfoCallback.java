package com.torritor.fx.sdk.core.listener;

import com.torritor.fx.sdk.core.entity.FxSdkInfo;

/**
 * Publishing SDK replacement (stubs/): a plug-in's SDK and device information.
 */
public interface SdkInfoCallback {
    void loadMsg(boolean success, FxSdkInfo info, String message);
}
