// Stand-in for com.google.firebase.remoteconfig.internal.ConfigCacheClient (Firebase Remote Config): the
// cached container, or null when nothing is cached.
package com.google.firebase.remoteconfig.internal;

public class ConfigCacheClient {
    private volatile ConfigContainer cached;

    public ConfigContainer getBlocking() {
        // Always null, since nothing here fills the cache.
        return cached;
    }
}
