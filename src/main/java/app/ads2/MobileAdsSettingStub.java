/*
 * Receives incoming transactions for the mobile ads setting manager interface and turns each
 * numeric code into a call on the abstract MobileAdsSettingManager methods that subclasses
 * implement. The constructor passes the interface descriptor string to the e6 superclass. For each
 * code, i4 reads the arguments from the request parcel in a fixed order, passes the parcel to
 * f6_2.f, invokes the method, then writes the no-exception marker followed by any return value
 * into the reply. Codes 1 to 18 return true; any other code returns false and touches neither
 * parcel.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.e6;
import com.google.android.gms.internal.ads.f6_2;
import com.google.android.gms.internal.ads.jb_2;
import com.google.android.gms.internal.ads.lb_2;
import com.google.android.gms.internal.ads.va;
import com.google.android.gms.internal.ads.wa_2;

import java.util.List;

import dynamic.ObjectWrapper;
import dynamic.ObjectWrapperStub;

/**
 * Abstract because the MobileAdsSettingManager methods that i4 calls are left to subclasses.
 */
public abstract class MobileAdsSettingStub extends e6 implements MobileAdsSettingManager {
    public MobileAdsSettingStub() {
        super("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override // com.google.android.gms.internal.ads.e6
    public final boolean i4(int i, Parcel parcel, Parcel reply) {
        switch (i) {
            case 1:
                initialize();
                reply.writeNoException();
                return true;
            case 2: {
                float volume = parcel.readFloat();
                // Every case that takes arguments calls f6_2.f on the request after its last
                // argument is read and before the method runs; codes 1, 7, 8, 9, 13 and 15 read
                // nothing and skip it.
                f6_2.f(parcel);
                setAppVolume(volume);
                reply.writeNoException();
                return true;
            }
            case 3: {
                String value = parcel.readString();
                f6_2.f(parcel);
                setPlugin(value);
                reply.writeNoException();
                return true;
            }
            case 4: {
                // The boolean argument is read through f6_2.a rather than a Parcel primitive,
                // while code 8 writes its boolean result back as int 1 for true and 0 for false.
                boolean muted = f6_2.a(parcel);
                f6_2.f(parcel);
                setAppMuted(muted);
                reply.writeNoException();
                return true;
            }
            case 5: {
                // Code 5 reads the binder before the string, while code 6 reads the string first;
                // swapping the order in either case would misread both arguments.
                ObjectWrapper wrapper = ObjectWrapperStub.asInterface(parcel.readStrongBinder());
                String value = parcel.readString();
                f6_2.f(parcel);
                setPluginContext(wrapper, value);
                reply.writeNoException();
                return true;
            }
            case 6: {
                String value = parcel.readString();
                ObjectWrapper wrapper = ObjectWrapperStub.asInterface(parcel.readStrongBinder());
                f6_2.f(parcel);
                setDebugContext(wrapper, value);
                reply.writeNoException();
                return true;
            }
            case 7: {
                float appVolume = getAppVolume();
                // The no-exception marker must precede the return value in the reply, so the value
                // sits where the reader looks after checking for an exception.
                reply.writeNoException();
                reply.writeFloat(appVolume);
                return true;
            }
            case 8: {
                boolean isAppMuted = isAppMuted();
                reply.writeNoException();
                ClassLoader classLoader = f6_2.a;
                reply.writeInt(isAppMuted ? 1 : 0);
                return true;
            }
            case 9: {
                String versionString = getVersionString();
                reply.writeNoException();
                reply.writeString(versionString);
                return true;
            }
            case 10: {
                String value = parcel.readString();
                f6_2.f(parcel);
                setAppId(value);
                reply.writeNoException();
                return true;
            }
            case 11: {
                lb_2 listener = jb_2.j4(parcel.readStrongBinder());
                f6_2.f(parcel);
                setAdListener(listener);
                reply.writeNoException();
                return true;
            }
            case 12: {
                IBinder binder = parcel.readStrongBinder();
                wa_2 callback;
                // A null binder gives a null callback; otherwise queryLocalInterface returns the
                // object itself when it lives in this process and implements wa_2, and only any
                // other binder is wrapped in a new va built from the binder and the same
                // descriptor.
                if (binder == null) {
                    callback = null;
                } else {
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
                    if (local instanceof wa_2) {
                        callback = (wa_2) local;
                    } else {
                        callback = new va(binder, "com.google.android.gms.ads.internal.initialization.IInitializationCallback", 0);
                    }
                }
                f6_2.f(parcel);
                initializeWithCallback(callback);
                reply.writeNoException();
                return true;
            }
            case 13: {
                List adapterNames = getAdapterNames();
                reply.writeNoException();
                // writeTypedList needs Parcelable elements; the raw List returned by
                // getAdapterNames is passed through unchecked.
                reply.writeTypedList(adapterNames);
                return true;
            }
            case 14: {
                Dimensions dimensions = (Dimensions) f6_2.b(parcel, Dimensions.CREATOR);
                f6_2.f(parcel);
                setDimensions(dimensions);
                reply.writeNoException();
                return true;
            }
            case 15:
                clearAppSettings();
                reply.writeNoException();
                return true;
            case 16: {
                IBinder binder = parcel.readStrongBinder();
                OnAdInspectorClosedListener onAdInspectorClosedListener;
                // Same lookup as code 12, applied to the ad inspector closed listener descriptor,
                // with OnAdInspectorClosedListenerProxy as the wrapper for binders that are not
                // local.
                if (binder == null) {
                    onAdInspectorClosedListener = null;
                } else {
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                    if (local instanceof OnAdInspectorClosedListener) {
                        onAdInspectorClosedListener = (OnAdInspectorClosedListener) local;
                    } else {
                        onAdInspectorClosedListener = new OnAdInspectorClosedListenerProxy(binder, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener", 0);
                    }
                }
                f6_2.f(parcel);
                setOnAdInspectorClosedListener(onAdInspectorClosedListener);
                reply.writeNoException();
                return true;
            }
            case 17: {
                boolean muted = f6_2.a(parcel);
                f6_2.f(parcel);
                setAppMutedOverride(muted);
                reply.writeNoException();
                return true;
            }
            case 18: {
                String value = parcel.readString();
                f6_2.f(parcel);
                setVersionOverride(value);
                reply.writeNoException();
                return true;
            }
            default:
                // Codes outside 1 to 18 are reported as unhandled by returning false.
                return false;
        }
    }
}
