/*
 * Static wrappers around PackageManager checksum requests, ContentInfo and ScrollCaptureTarget
 * construction, and expedited JobInfo building. The three checksum wrappers are identical: each
 * asks for the whole-file checksum of the named package without split APKs and hands the result to
 * the callback asynchronously.
 */
package app.compat.graphics;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;

import android.view.View;


import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class ContentInfoApiHelper {
    public static void requestPackageChecksums(PackageManager packageManager, String packageName, ArrayList checksums, PackageManager.OnChecksumsReadyListener callback) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // The list fills the trusted-installers argument, which limits the installer-provided
        // checksums that may be returned. 8 is Checksum.TYPE_WHOLE_SHA256, and false leaves out
        // split APKs. An unknown package throws NameNotFoundException, and a certificate that
        // cannot be encoded throws CertificateEncodingException.
        packageManager.requestChecksums(packageName, false, 8, checksums, callback);
    }

    public static void requestPackageChecksumsAlt(PackageManager packageManager, String packageName, ArrayList checksums, PackageManager.OnChecksumsReadyListener callback) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Same request as requestPackageChecksums: SHA-256 of the whole file, no splits.
        packageManager.requestChecksums(packageName, false, 8, checksums, callback);
    }

    public static ContentInfo.Builder createContentInfoBuilder(ClipData clip, int source) {
        // The source is expected to be one of the ContentInfo SOURCE_ constants, telling the
        // receiver where the clip came from.
        return new ContentInfo.Builder(clip, source);
    }

    public static ScrollCaptureTarget createScrollCaptureTarget(View view, Rect rect, Point point, ScrollCaptureCallback callback) {
        // The rect is the capturable area and the point the position inside the view used for
        // capture; the callback does the actual capture.
        return new ScrollCaptureTarget(view, rect, point, callback);
    }

    public static void setExpeditedJob(JobInfo.Builder builder) {
        // An expedited job runs as soon as possible, but the builder rejects constraints that
        // expedited jobs cannot have once build() runs.
        builder.setExpedited(true);
    }

    public static void requestPackageChecksumsBackup(PackageManager packageManager, String packageName, ArrayList checksums, PackageManager.OnChecksumsReadyListener callback) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Same request again, with the same checksum type and the same split handling.
        packageManager.requestChecksums(packageName, false, 8, checksums, callback);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        // The flags replace any flags already set on the builder.
        builder.setFlags(flags);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
