package com.torritor.fx.sdk.core.entity;

/**
 * Publishing SDK replacement (stubs/): a login result.
 */
public enum FxResult { SUCCESS, FAILURE, CANCEL, UNKNOWN }
