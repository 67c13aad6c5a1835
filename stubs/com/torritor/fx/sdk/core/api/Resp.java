package com.torritor.fx.sdk.core.api;

/**
 * Publishing SDK replacement (stubs/): a game server's answer, {"ret": …, "content": …}.
 */
public class Resp<T> {
    private int ret;
    private T content;

    public int getRet() {
        return ret;
    }

    public T getContent() {
        return content;
    }
}
