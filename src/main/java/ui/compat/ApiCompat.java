package ui.compat;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.autofill.AutofillId;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Compatibility shims for newer Android APIs. */
public abstract class ApiCompat {
    /** Wraps a bitmap as an adaptive Icon. */
    public static Icon toAdaptiveIcon(Bitmap bitmap) {
        // Thin wrappers over newer platform calls. Callers must check the device API level before
        // using them, since nothing here does.
        return Icon.createWithAdaptiveBitmap(bitmap);
    }

    /** Returns the autofill id assigned to a view. */
    public static AutofillId autofillIdOf(View view) {
        return view.getAutofillId();
    }

    /** Returns the scaled horizontal scroll factor of the view configuration. */
    public static float horizontalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }

    /** Returns the scaled vertical scroll factor of the view configuration. */
    public static float verticalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledVerticalScrollFactor();
    }

    /** Moves a file, replacing any existing target file. */
    public static boolean moveFile(File source, File destination) {
        try {
            // Overwrites an existing destination. Any IOException, including a missing source or a
            // non-empty destination directory, is reported only as false.
            Files.move(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException ignored) {
            return false;
        }
    }

    /** Sets the alphabetic shortcut for a menu item. */
    public static void setAlphabeticShortcut(
            MenuItem menuItem, char alphaShortcut, int alphaModifiers) {
        menuItem.setAlphabeticShortcut(alphaShortcut, alphaModifiers);
    }

    /** Sets the content description exposed by a menu item. */
    public static void setMenuContentDescription(
            MenuItem menuItem, CharSequence description) {
        menuItem.setContentDescription(description);
    }

    /** Sets the icon tint list applied when rendering a menu item icon. */
    public static void setMenuIconTintList(MenuItem menuItem, ColorStateList tint) {
        menuItem.setIconTintList(tint);
    }

    /** Sets the icon tint mode applied when rendering a menu item icon. */
    public static void setMenuIconTintMode(
            MenuItem menuItem, PorterDuff.Mode tintMode) {
        menuItem.setIconTintMode(tintMode);
    }

    /** Sets the numeric shortcut for a menu item. */
    public static void setMenuNumericShortcut(
            MenuItem menuItem, char numericShortcut, int numericModifiers) {
        menuItem.setNumericShortcut(numericShortcut, numericModifiers);
    }

    /** Sets tooltip text shown for a menu item. */
    public static void setMenuTooltipText(MenuItem menuItem, CharSequence tooltipText) {
        menuItem.setTooltipText(tooltipText);
    }
}
