package com.torritor.fx.sdk.core.listener;

/**
 * Publishing SDK replacement (stubs/): told when the channel logged the player out.
 */
public interface LogoutCallback {
    void logout();
}
