package com.torritor.fx.sdk.core.listener;

/**
 * Publishing SDK replacement (stubs/): told whether the player switched account.
 */
public interface SwitchAccountListener {
    void switchAccountYes(boolean switched);
}
