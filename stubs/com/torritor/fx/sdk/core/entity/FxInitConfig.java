package com.torritor.fx.sdk.core.entity;

/**
 * Publishing SDK replacement (stubs/): what the host hands a plug-in's init; the sy plug-in reads none of it.
 */
public class FxInitConfig {
}
