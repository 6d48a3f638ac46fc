/*
 * Each constructor gives the four fields value, cache, owner and initialized their own meaning,
 * and each method casts them to the types its matching constructor stored. A method called on an
 * instance built for another role can therefore fail with ClassCastException or
 * NullPointerException. The roles shown are: building a Custom Tabs VIEW intent with optional
 * ActivityOptions, turning per-slot counters into a change mask, caching one string preference,
 * resolving the Firebase Messaging auto-init setting, wrapping a V output with per-id j2_2
 * wrappers, and listening for Spatializer changes. The synchronized methods lock on the holder
 * itself.
 */
package app.browser;

import widgets.InputHandler;
import widgets.InputState;

import layout.LayoutNodeInfo;

import signin.HealthChecks;

import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.Spatializer;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.android.gms.internal.ads.AL;
import com.google.android.gms.internal.ads.BL;
import com.google.android.gms.internal.ads.Bp;
import com.google.android.gms.internal.ads.DL;
import com.google.android.gms.internal.ads.GL;
import com.google.android.gms.internal.ads.J3_2;
import com.google.android.gms.internal.ads.M3_2;
import com.google.android.gms.internal.ads.V;
import com.google.android.gms.internal.ads.V8;
import com.google.android.gms.internal.ads.W3_2;
import com.google.android.gms.internal.ads.Xy;
import com.google.android.gms.internal.ads.az;
import com.google.android.gms.internal.ads.cz;
import com.google.android.gms.internal.ads.g2_2;
import com.google.android.gms.internal.ads.h0_2;
import com.google.android.gms.internal.ads.j2_2;
import com.google.android.gms.internal.ads.o0_2;
import com.google.android.gms.internal.ads.te;
import com.google.android.gms.internal.ads.tz;
import com.google.android.gms.internal.ads.vL;
import com.google.android.gms.internal.ads.wL;
import com.google.firebase.messaging.FirebaseMessaging;

import bus.Subscriber;

import common.AppInstance;

import customtabs.BasicOptions;
import customtabs.LocaleTags;
import customtabs.SessionCallback;
import customtabs.ShareIdentity;

import encoding.IntentRequest;

import event.ColorSchemeBuilder;
import app.event.MeasurementService;

import handlers.ChangeHandler;

import metadata.MetadataStore;

import session.TabSession;

import task.SubscriberRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class SessionIntentHolder implements V, DL {
    /**
     * Main object of the role, such as the Intent, the counters, the preference key, the wrapped V
     * or the Spatializer; each constructor path assigns it once.
     */
    public final Object value;
    /**
     * Second object of the role, such as the previous active flags, the cached token, or the
     * auto-init Boolean, where null means unset.
     */
    public Object cache;
    /**
     * Context or output of the role, such as FirebaseMessaging, MeasurementService, the per-id
     * SparseArray, or the reused mask array.
     */
    public Object owner;
    /**
     * Its meaning varies by role: the instant-apps flag for the intent, a pending change for the
     * mask, or loaded for the caches.
     */
    public boolean initialized;

    public SessionIntentHolder(W3_2 source) {
        this.owner = source;
        this.initialized = false;
        this.value = null;
        this.cache = null;
    }

    /**
     * Completes the held intent in place and wraps it with the options bundle. Calling it twice
     * edits the same Intent again, and the hasExtra and containsKey checks keep an existing
     * session binder or Accept-Language value from being overwritten.
     */
    public IntentRequest buildLaunchIntent() {
        Intent intent = (Intent) this.value;
        // Intents built without a TabSession get a null binder under the session key, so the extra
        // is present either way.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
        }

        intent.putExtra(
                "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", this.initialized);
        ((ColorSchemeBuilder) this.cache).getClass();
        Bundle bundle2 = new Bundle();

        intent.putExtras(bundle2);
        intent.putExtra(
                "androidx.browser.customtabs.extra.SHARE_STATE", 0);

        int i = Build.VERSION.SDK_INT;

        // Accept-Language is added only when the locale tag is non-empty and the headers bundle
        // lacks one, so a value the caller set is kept. An existing headers bundle is reused, so
        // its other headers survive.
        String string = LocaleTags.current();
        if (!TextUtils.isEmpty(string)) {
            Bundle bundle4;
            if (intent.hasExtra("com.android.browser.headers")) {
                bundle4 = intent.getBundleExtra("com.android.browser.headers");
            } else {
                bundle4 = new Bundle();
            }

            if (!bundle4.containsKey("Accept-Language")) {
                bundle4.putString("Accept-Language", string);
                intent.putExtra("com.android.browser.headers", bundle4);
            }
        }

        // On API 34 and above, an ActivityOptions is created if none is held and passed to
        // ShareIdentity.setEnabled with false. Below that, owner is used as held; the TabSession
        // and kind-9 constructors leave it null, which gives a null options bundle.
        if (i >= 34) {
            if (((ActivityOptions) this.owner) == null) {
                this.owner = BasicOptions.create();
            }

            ShareIdentity.setEnabled((ActivityOptions) this.owner, false);
        }

        Bundle bundle5 = null;
        ActivityOptions activityOptions = (ActivityOptions) this.owner;
        if (activityOptions != null) {
            ActivityOptions options = (ActivityOptions) this.owner;
            if (options != null) {
                bundle5 = options.toBundle();
            }
        }

        return new IntentRequest(intent, 21, bundle5);
    }

    // Reports per slot: 1 = became active, 2 = became inactive, 0 = unchanged.
    public synchronized int[] takeChangedMask() {
        // A pass only happens while initialized marks a pending change; otherwise null is returned
        // and the arrays are left untouched.
        if (!this.initialized) {
            return null;
        }
        long[] jArr = (long[]) this.value;
        int length = jArr.length;
        for (int i = 0; i < length; ++i) {
            // A slot is active when its counter is positive, so zero or negative counts are
            // inactive, and each slot's flag becomes the baseline for the next pass. Example:
            // counters [0, 3] with previous flags [true, true] give [2, 0].
            boolean z = jArr[i] > 0;
            if (z != ((boolean[]) this.cache)[i]) {
                int[] iArr = (int[]) this.owner;
                iArr[i] = z ? 1 : 2;
            }
            else {
                ((int[]) this.owner)[i] = 0;
            }
            ((boolean[]) this.cache)[i] = z;
        }
        this.initialized = false;
        // owner is reused on every pass, so a copy is returned to keep the caller's result from
        // changing later.
        return (int[]) ((int[]) this.owner).clone();
    }

    /**
     * Builds one vL per index from 0 to v8.a - 1, all sharing a single wL made from value and
     * cache, and passes the filled count and array to cz.w. iArr needs at least v8.a entries and i
     * must index the owner slots, or an ArrayIndexOutOfBoundsException is thrown.
     */
    @Override
    public tz c(int i, V8 v8, int[] iArr) {
        wL wLVar = new wL(
                (GL) this.value, (AL) this.cache);
        int i2 = ((int[]) this.owner)[i];
        az empty = cz.Y;
        Bp.q(4, "initialCapacity");
        Object[] objArr = new Object[4];
        int i3 = 0;

        for (int i4 = 0; i4 < v8.a; ++i4) {
            vL element = new vL(
                    i, v8, i4, (AL) this.cache, iArr[i4], this.initialized, wLVar);

            int nextSize = i3 + 1;
            Object[] objArr2 = objArr;
            int length = objArr2.length;

            // The array starts with room for 4 and is copied to the size Xy.d reports only when
            // that exceeds the current length.
            int d3 = Xy.d(length, nextSize);
            if (d3 > length) {
                objArr2 = Arrays.copyOf(objArr2, d3);
            }

            objArr2[i3] = element;
            i3 = nextSize;
            objArr = objArr2;
        }
        return cz.w(i3, objArr);
    }

    /**
     * Runs the lookup at most once per holder; later calls return at once.
     */
    public synchronized void ensureLoaded() {
        if (this.initialized) {
            return;
        }

        // With no stored or manifest setting, follow later changes of the app-wide default.
        if ((this.cache = readAutoInitMetadata()) == null) {
            ChangeHandler handler = new ChangeHandler(
                    4);

            // The Subscriber must be a SubscriberRegistry here; the handler is subscribed under
            // the registry's own eventType.
            SubscriberRegistry registry = (SubscriberRegistry) ((Subscriber) this.value);
            registry.subscribe(registry.eventType, handler);
        }
        // Set even when the lookup found nothing, so a missing setting is not looked up again.
        this.initialized = true;
    }

    /**
     * An explicit preference or manifest value wins; only when both are absent does the result
     * follow the app's data collection flag. Example: a stored auto_init of false returns false
     * even with data collection on.
     */
    public synchronized boolean isAutoInitEnabled() {
        ensureLoaded();
        Boolean bool = (Boolean) this.cache;
        return bool != null ? bool.booleanValue() : ((FirebaseMessaging) this.owner).a.isDataCollectionEnabled();
    }

    /**
     * Checks the auto_init preference first, then the firebase_messaging_auto_init_enabled
     * manifest metadata. Returns null when neither exists or when the package can't be found.
     */
    public Boolean readAutoInitMetadata() {
        AppInstance app = ((FirebaseMessaging) this.owner).a;
        app.ensureActive();
        Context context = app.applicationContext;
        SharedPreferences shared = context.getSharedPreferences("com.google.firebase.messaging",
                0);
        if (shared.contains("auto_init")) {
            return Boolean.valueOf(shared.getBoolean("auto_init", false));
        }
        try {
            PackageManager pManager =
                    context.getPackageManager();
            if (pManager != null) {
                ApplicationInfo info =
                        pManager.getApplicationInfo(context.getPackageName(), 128);
                if (info != null) {
                    BaseBundle baseBundle = info.metaData;
                    if (baseBundle != null &&
                            baseBundle.containsKey(
                                    "firebase_messaging_auto_init_enabled")) {
                        return !info.metaData.getBoolean(
                                "firebase_messaging_auto_init_enabled")
                                ? Boolean.FALSE
                                : Boolean.TRUE;
                    }
                }
            }
        }
        catch (PackageManager.NameNotFoundException e) {
        }
        return null;
    }

    /**
     * Returns the stored token, reading it from preferences on first use.
     */
    public String getStoredToken() {
        // A missing entry reads as null and that null is cached too, so preferences are read at
        // most once per holder.
        if (!this.initialized) {
            this.initialized = true;
            Object mValue = ((MeasurementService) this.owner).getPreferences()
                    .getString((String) this.value, null);
            cache = mValue;
        }
        return (String) cache;
    }

    public void setStoredToken(String newToken) {
        SharedPreferences prefs = ((MeasurementService) this.owner).getPreferences();
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(
                (String) this.value, newToken);
        // apply writes to disk asynchronously, but the cache is updated right away, so
        // getStoredToken returns the new token at once.
        edit.apply();
        cache = newToken;
    }

    /**
     * Forwards to the wrapped V first; then, if any call to w passed a type other than 3, sets i
     * on every j2_2 wrapper created so far.
     */
    @Override
    public void v() {
        ((V) this.value).v();
        if (this.initialized) {
            for (int i = 0; i < ((SparseArray) this.owner).size(); i++) {
                ((j2_2) ((SparseArray) this.owner).valueAt(i)).i = true;
            }
        }
    }

    /**
     * Types other than 3 go straight to the wrapped V and set initialized; type 3 gets one j2_2
     * per id, kept in the SparseArray. Example: w(5, 3) called twice returns the same wrapper and
     * calls the wrapped w(5, 3) only once.
     */
    @Override
    public o0_2 w(int i, int i2) {
        V output = (V) this.value;
        if (i2 != 3) {
            this.initialized = true;
            return output.w(i, i2);
        }
        SparseArray sparseArray = (SparseArray) this.owner;
        j2_2 existing = (j2_2) sparseArray.get(i);
        if (existing != null) {
            return existing;
        }
        j2_2 created = new j2_2(output.w(i, 3), (g2_2) this.cache);
        sparseArray.put(i, created);
        return created;
    }

    @Override
    public void z(h0_2 state) {
        ((V) this.value).z(state);
    }

    public SessionIntentHolder(GL gl, AL al, boolean z, int[] slots) {
        this.value = gl;
        this.cache = al;
        this.initialized = z;
        this.owner = slots;
    }

    public SessionIntentHolder(Object target, J3_2 listener) {
        this.initialized = false;
        this.value = target;
        this.cache = listener;
        this.owner = null;
    }

    public SessionIntentHolder(V output, g2_2 factory) {
        this.value = output;
        this.cache = factory;
        this.owner = new SparseArray<>();
    }

    public SessionIntentHolder(MeasurementService service, String key) {
        Objects.requireNonNull(service);
        this.owner = service;
        HealthChecks.checkNotEmpty(key);
        this.value = key;
    }

    /**
     * Registers for Spatializer changes only when an AudioManager is available and disabled is
     * null or false; otherwise all fields are null and initialized is false.
     */
    public SessionIntentHolder(Context context, GL gl, Boolean disabled) {
        AudioManager manager;
        if (context == null) {
            manager = null;
        } else {
            manager = te.b(context);
        }
        boolean z = false;
        if (manager != null && (disabled == null || !disabled)) {
            Spatializer spatializer = manager.getSpatializer();
            this.value = spatializer;
            this.initialized = spatializer.getImmersiveAudioLevel() != 0 ? true : z;
            BL bl = new BL(this, gl);
            this.owner = bl;
            // The listener's executor is built on a Handler for the current thread's Looper, so
            // constructing on a thread without one throws NullPointerException.
            Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper()));
            this.cache = handler;
            spatializer.addOnSpatializerStateChangedListener(new M3_2(handler, 2), bl);
            return;
        }
        this.value = null;
        this.initialized = false;
        this.cache = null;
        this.owner = null;
    }

    /**
     * Kind 9 sets up the same intent role as the TabSession constructor with no session and leaves
     * owner null. Any other kind gets a plain Object and two empty lists. The boolean is ignored.
     */
    public SessionIntentHolder(int kind, boolean unused) {
        switch (kind) {
            case 9:
                this.value = new Intent("android.intent.action.VIEW");
                this.cache = new ColorSchemeBuilder(14);
                this.initialized = true;
                return;
            default:
                this.value = new Object();
                this.cache = new ArrayList<>();
                this.owner = new ArrayList<>();
                this.initialized = true;
                return;
        }
    }

    public SessionIntentHolder(MetadataStore store, boolean z) {
        this.owner = store;
        this.cache = new AtomicReference<>(null);
        this.initialized = z;
        BoundedKeyMap map = new BoundedKeyMap(z ? 8192 : 1024);
        this.value = new AtomicMarkableReference<>(map, false);
    }

    public SessionIntentHolder(InputState state, LayoutNodeInfo info, InputHandler handler) {
        this.value = state;
        this.cache = info;
        this.owner = handler;
        this.initialized = true;
    }

    public SessionIntentHolder(int size) {
        this.value = new long[size];
        this.cache = new boolean[size];
        this.owner = new int[size];
    }

    /**
     * With a session, the intent is pinned to the session's package and carries its callback as
     * the session binder; without one, buildLaunchIntent later adds a null binder.
     */
    public SessionIntentHolder(TabSession session) {
        this.value = new Intent("android.intent.action.VIEW");
        this.cache = new ColorSchemeBuilder(14);
        this.initialized = true;
        if (session != null) {
            ((Intent) this.value).setPackage(((ComponentName) session.componentName).getPackageName());
            SessionCallback callback = (SessionCallback) session.callback;
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", callback);
            ((Intent) this.value).putExtras(bundle);
        }
    }

    public SessionIntentHolder(FirebaseMessaging messaging, Subscriber subscriber) {
        this.owner = messaging;
        this.value = subscriber;
    }
}
