package com.calrizo.calrizo.util;

/** Contains callbacks that perform no operation. */
public final class NoOpCallbacks {
    /**
     * Its signature matches FullscreenListener.onFullscreenChanged, so it serves as the method
     * reference behind FullscreenListener.NONE.
     */
    public static void ignore(boolean b) {}
}
