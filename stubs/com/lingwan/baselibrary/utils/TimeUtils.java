package com.lingwan.baselibrary.utils;

/**
 * Publishing SDK replacement (stubs/): time for signed requests.
 */
public class TimeUtils {
    /** Seconds since the epoch. */
    public static String unixTime() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
