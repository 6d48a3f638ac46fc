/*
 * Static helpers for chained hashCode arithmetic and string endings, plus one that reads a binder
 * from a parcel as an IObjectWrapper.
 */
package app.animation;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class HashUtil {
    public static String appendLongChar(StringBuilder builder, long value, char delimiter) {
        builder.append(value);
        builder.append(delimiter);

        return builder.toString();
    }

    /**
     * Returns (hash + lengthA) * lengthB, so calls can be chained the way FlingInfo.hashCode does
     * with 31 as the multiplier.
     */
    public static int hashFloat(float valueA, int lengthA, int lengthB) {
        return ((Float.hashCode(valueA) + lengthA) * lengthB);
    }

    /**
     * Counts the characters of the decimal text, not a hash. For example, (-42, 3) gives 3 + 3 =
     * 6.
     */
    public static int hashDecimalLength(int lengthA, int lengthB) {
        return (String.valueOf(lengthA).length() + lengthB);
    }

    public static int hashInt(int valueA, int lengthA, int lengthB) {
        return ((Integer.hashCode(valueA) + lengthA) * lengthB);
    }

    public static int hashLong(int lengthA, int lengthB, long valueA) {
        return (Long.hashCode(valueA) + lengthA) * lengthB;
    }

    public static int hashBoolean(boolean valueA, int lengthA, int lengthB) {
        return ((Boolean.hashCode(valueA) + lengthA) * lengthB);
    }

    public static IObjectWrapper readStrongInterface(Parcel parcelA) {
        IBinder parcelB = parcelA.readStrongBinder();

        final IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcelB);
        // The parcel is recycled once its binder has been read, so callers must not touch it after
        // this call.
        parcelA.recycle();

        return wrapper;
    }
}
