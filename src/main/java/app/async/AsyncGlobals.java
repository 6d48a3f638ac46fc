package app.async;

import app.encoding.LoadRequest;

// Static state shared by the async tasks.
public final class AsyncGlobals {
    public static final S8.c_2 scope = S8.d_2.a();
    /**
     * One shared LoadRequest, created with 16, used by all async tasks.
     */
    public static final LoadRequest cache = new LoadRequest(16);
    /**
     * Starts as an empty string, not null.
     */
    public static String lastMessage = "";
}
