/*
 * Callback for seeing each event's origin, name, parameters and timestamp.
 */
package app.event;

import android.os.Bundle;

public interface EventInterceptor {
    void interceptEvent(String origin, String name, Bundle params, long timestamp);
}
