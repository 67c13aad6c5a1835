package com.wx.fx.core.interfaces;

import com.lingwan.baselibrary.interfaces.LWCallBackListener;

/**
 * Publishing SDK replacement (stubs/): the game's init and account listener.
 */
public interface CallBackListener extends LWCallBackListener {
}
