package com.wx.fx.core.interfaces;

/**
 * Publishing SDK replacement (stubs/): the game's logout callback, the one the plug-in is handed.
 */
public interface LogoutCallback extends com.torritor.fx.sdk.core.listener.LogoutCallback {
}
