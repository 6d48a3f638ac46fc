// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigValue (Firebase Remote Config).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    long asLong();

    double asDouble();

    String asString();

    boolean asBoolean();

    int getSource();
}
