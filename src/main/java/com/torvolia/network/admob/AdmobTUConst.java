package com.torvolia.network.admob;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

import java.util.Map;

/**
 * Banner size of an AdMob placement: "size" of the local extras ("320x50", "320x100",
 * "300x250"), else of the server extras; null when neither names one.
 */
public class AdmobTUConst {
    public static AdSize getBannerAdSize(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        // The local "size" wins, and the server extras are read only when the local one is
        // missing.
        Object size = localExtra != null ? localExtra.get("size") : null;
        if (size == null && serverExtra != null) {
            size = serverExtra.get("size");
        }
        if (size == null) {
            return null;
        }
        // Lowercasing lets "320X50" parse. Inputs like "320x" or "smart" split into one part and
        // give null.
        String[] parts = size.toString().toLowerCase().split("x");
        if (parts.length != 2) {
            return null;
        }
        try {
            // Non-numeric parts give null rather than throwing.
            return new AdSize(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
