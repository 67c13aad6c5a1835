package com.lingwan.lssuedsdk.bean.info;

/**
 * Publishing SDK replacement (stubs/): the game's screen orientation.
 */
public enum Orientation { LANDSCAPE, PORTRAIT }
