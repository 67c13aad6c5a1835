package com.torritor.fx.sdk.core.listener;

/**
 * Publishing SDK replacement (stubs/): a plug-in's answer to an account cancellation.
 */
public interface CancellationAccountCallback {
    void cancellationAccountResult(int code, String message);
}
