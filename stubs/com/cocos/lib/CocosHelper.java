package com.cocos.lib;

/**
 * Stand-in for the Cocos engine's helper (stubs/): there is no game thread, so a task runs at once.
 */
public class CocosHelper {
    /**
     * Cocos queues the task to run later on the game thread, while this stub runs it at once on
     * the calling thread.
     */
    public static void runOnGameThread(Runnable runnable) {
        runnable.run();
    }
}
