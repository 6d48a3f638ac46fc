// Stands in for com.google.android.datatransport.Transformer (transport-api, not in the build): turns
// an event into the payload that is sent.
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T input);
}
