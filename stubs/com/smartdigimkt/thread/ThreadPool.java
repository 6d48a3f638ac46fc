// Stands in for the smartdigimkt ad SDK's shared background executor (bundled SDK, no registry serves it).
package com.smartdigimkt.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPool {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ThreadPool() {}

    public static ExecutorService executor() {
        return EXECUTOR;
    }
}
