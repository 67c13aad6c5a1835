package com.plugin.sy.base.core.model;

/**
 * Stand-in for the sy channel SDK (stubs/): the channel's init options.
 */
public class SyInitConfig {
    private boolean showSplash = true;

    public SyInitConfig setShowSplash(boolean showSplash) {
        this.showSplash = showSplash;
        return this;
    }
}
