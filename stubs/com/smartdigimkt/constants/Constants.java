// Stands in for the Mintegral (renamed com.smartdigimkt) SDK's constants (bundled SDK, no registry serves it).
package com.smartdigimkt.constants;

public final class Constants {
    public static final int ALERT_STATUS_DEFAULT = 1;
    public static final int ALERT_STATUS_TYPE_2 = 2;
    public static final int ALERT_STATUS_TYPE_3 = 3;

    /** Alert states of the reward video's leave-confirmation dialog. */
    public static final int STATE_ALERT_A = 1;
    public static final int STATE_ALERT_B = 2;
    /** JSON key of the mute state in player events. */
    public static final String KEY_SILENT = "mute";

    private Constants() {}
}
