package com.torritor.fx.sdk.core.entity;

/**
 * Publishing SDK replacement (stubs/): a pay result.
 */
public enum FxPayResult { SUCCESS, FAILURE, CANCEL, NONE }
