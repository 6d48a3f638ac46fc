/*
 * Exposes one static j0.d_2 built around the SettingsIconComposable singleton.
 */
package app.connect;

public abstract class IconComposables {
    public static final j0.d_2 settingsIconComposable = new j0.d_2(-547669981, SettingsIconComposable.INSTANCE, false);
}
