package com.torritor.fx.sdk.core.listener;

import com.torritor.fx.sdk.core.entity.FxAuthInfo;
import com.torritor.fx.sdk.core.entity.FxResult;

/**
 * Publishing SDK replacement (stubs/): a plug-in's login result.
 */
public interface LoginCallback {
    void loginResult(FxResult result, FxAuthInfo authInfo, String message, int code);
}
