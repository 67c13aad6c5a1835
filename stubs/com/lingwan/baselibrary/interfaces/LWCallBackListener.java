package com.lingwan.baselibrary.interfaces;

/**
 * Publishing SDK replacement (stubs/): the game's answer listener.
 */
public interface LWCallBackListener {
    void onSuccess(Object data);

    void onFailure(int errorCode, String errorMsg);
}
