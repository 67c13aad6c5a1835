package com.torritor.fx.sdk.core.entity;

/**
 * Publishing SDK replacement (stubs/): the host's session state, set by the plug-in.
 */
public class FxUserBean {
    private static final FxUserBean instance = new FxUserBean();
    private volatile boolean isInit;

    public static FxUserBean getInstance() {
        return instance;
    }

    public boolean isInit() {
        return isInit;
    }

    public void setIsInit(boolean isInit) {
        this.isInit = isInit;
    }
}
