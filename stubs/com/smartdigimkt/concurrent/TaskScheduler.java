// Stands in for the Mintegral (renamed com.smartdigimkt) SDK's main-thread task scheduler (bundled SDK, no registry
// serves it).
package com.smartdigimkt.concurrent;

import android.os.Handler;
import android.os.Looper;

public final class TaskScheduler {
    private static volatile TaskScheduler instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static TaskScheduler getInstance() {
        if (instance == null) {
            synchronized (TaskScheduler.class) {
                if (instance == null) {
                    instance = new TaskScheduler();
                }
            }
        }
        return instance;
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
