// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException (Firebase Remote Config).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigClientException extends FirebaseRemoteConfigException {
    public FirebaseRemoteConfigClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
