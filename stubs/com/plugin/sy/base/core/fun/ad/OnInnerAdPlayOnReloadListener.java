package com.plugin.sy.base.core.fun.ad;

import com.plugin.sy.base.core.fun.PreloadCallback;

/**
 * Stand-in for the sy channel SDK (stubs/): an ad listener that is also told to reload and of failures.
 */
public interface OnInnerAdPlayOnReloadListener extends OnInnerAdPlayFinishListener {
    enum Error { NOT_LOGIN, NOT_NETWORK, AD_NOT_READY, INNER_AD_ERROR }

    void reload(PreloadCallback callback);

    void onFailure(Error error);
}
