/*
 * Supplies one of thirty preset flag values through the ValueSupplier interface. Each FLAG_n
 * constant fixes an index, and get() switches on that index to fetch and cast a single value.
 * Depending on the case, the result is an Integer narrowed from a Long, a Long, a String or a
 * Boolean, so callers must know which type their index yields. Indices outside 0 to 28 all fall
 * into the default branch.
 */
package app.event;

import com.google.android.gms.internal.measurement.A3_2;
import com.google.android.gms.internal.measurement.B3_2;
import com.google.android.gms.internal.measurement.C3_2;
import com.google.android.gms.internal.measurement.D3_2;
import com.google.android.gms.internal.measurement.Q3_2;
import com.google.android.gms.internal.measurement.R3_2;
import com.google.android.gms.internal.measurement.S3_2;
import com.google.android.gms.internal.measurement.T3_2;
import com.google.android.gms.internal.measurement.V3_2;
import com.google.android.gms.internal.measurement.W3_2;
import com.google.android.gms.internal.measurement.Y3_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.k4;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.x4_2;
import com.google.android.gms.internal.measurement.y3;
import com.google.android.gms.internal.measurement.y4_2;
import com.google.android.gms.internal.measurement.z3_2;
import com.google.android.gms.internal.measurement.z4_2;

import java.util.List;

public final class FlagValue implements ValueSupplier {
    /**
     * Shared instances for indices 0 through 29; each constant's number is the case it selects in
     * get(), and FLAG_29 reaches the default branch.
     */
    public static final FlagValue FLAG_0 = new FlagValue(0);
    public static final FlagValue FLAG_1 = new FlagValue(1);
    public static final FlagValue FLAG_2 = new FlagValue(2);
    public static final FlagValue FLAG_3 = new FlagValue(3);
    public static final FlagValue FLAG_4 = new FlagValue(4);
    public static final FlagValue FLAG_5 = new FlagValue(5);
    public static final FlagValue FLAG_6 = new FlagValue(6);
    public static final FlagValue FLAG_7 = new FlagValue(7);
    public static final FlagValue FLAG_8 = new FlagValue(8);
    public static final FlagValue FLAG_9 = new FlagValue(9);
    public static final FlagValue FLAG_10 = new FlagValue(10);
    public static final FlagValue FLAG_11 = new FlagValue(11);
    public static final FlagValue FLAG_12 = new FlagValue(12);
    public static final FlagValue FLAG_13 = new FlagValue(13);
    public static final FlagValue FLAG_14 = new FlagValue(14);
    public static final FlagValue FLAG_15 = new FlagValue(15);
    public static final FlagValue FLAG_16 = new FlagValue(16);
    public static final FlagValue FLAG_17 = new FlagValue(17);
    public static final FlagValue FLAG_18 = new FlagValue(18);
    public static final FlagValue FLAG_19 = new FlagValue(19);
    public static final FlagValue FLAG_20 = new FlagValue(20);
    public static final FlagValue FLAG_21 = new FlagValue(21);
    public static final FlagValue FLAG_22 = new FlagValue(22);
    public static final FlagValue FLAG_23 = new FlagValue(23);
    public static final FlagValue FLAG_24 = new FlagValue(24);
    public static final FlagValue FLAG_25 = new FlagValue(25);
    public static final FlagValue FLAG_26 = new FlagValue(26);
    public static final FlagValue FLAG_27 = new FlagValue(27);
    public static final FlagValue FLAG_28 = new FlagValue(28);
    public static final FlagValue FLAG_29 = new FlagValue(29);
    /**
     * Chooses the switch case in get(); it is final, so a given instance always reads the same
     * flag.
     */
    public final int index;

    /**
     * The constructor is public, so any int is accepted; values other than 0 to 28 behave exactly
     * like FLAG_29.
     */
    public FlagValue(int index) {
        this.index = index;
    }

    // Each index reads one measurement flag value.
    @Override
    public final Object get() {
        // Every case first reads the static FlagDefinitions.flags into an unused local, which
        // makes the JVM initialize FlagDefinitions before any flag is read; the list itself is not
        // used here.
        switch (this.index) {
            // Integer cases such as this one narrow a Long with (int), keeping only the low 32
            // bits: a stored 4294967297 comes back as 1. A null Long throws NullPointerException
            // when it is unboxed.
            case 0: {
                List flags = FlagDefinitions.flags;
                // The result of this get() call is discarded; only the call itself precedes the
                // read.
                j3_2.Y.get();
                return (int) ((Long) l3_2.s0.b()).longValue();
            }
            // Long cases return the boxed value unchanged; value.getClass() throws
            // NullPointerException on null, so a missing value never reaches the caller.
            case 1: {
                List flags = FlagDefinitions.flags;
                j3_2.Y.get();
                Long value = (Long) l3_2.m.b();
                value.getClass();
                return value;
            }
            // Same int narrowing as case 0, applied to a different field.
            case 2: {
                List flags = FlagDefinitions.flags;
                j3_2.Y.get();
                return (int) ((Long) l3_2.t.b()).longValue();
            }
            // Same null-checked Long return as case 1.
            case 3: {
                List flags = FlagDefinitions.flags;
                j3_2.Y.get();
                Long value = (Long) l3_2.H.b();
                value.getClass();
                return value;
            }
            // String cases only cast; there is no null check, so a null value is returned to the
            // caller as is.
            case 4: {
                List flags = FlagDefinitions.flags;
                T3_2.Y.get();
                return (String) V3_2.f.b();
            }
            // The read is preceded by a call on T3_2.Y rather than j3_2.Y, as in cases 4 to 6.
            case 5: {
                List flags = FlagDefinitions.flags;
                T3_2.Y.get();
                Long value = (Long) V3_2.e.b();
                value.getClass();
                return value;
            }
            // Narrowed to int like case 0, so large values wrap.
            case 6: {
                List flags = FlagDefinitions.flags;
                T3_2.Y.get();
                return (int) ((Long) V3_2.d.b()).longValue();
            }
            // Cases 7, 8, 10, 11, 17, 18 and 21 all truncate a Long to an Integer in the same way.
            case 7: {
                List flags = FlagDefinitions.flags;
                j3_2.Y.get();
                return (int) ((Long) l3_2.s.b()).longValue();
            }
            case 8: {
                List flags = FlagDefinitions.flags;
                j3_2.Y.get();
                return (int) ((Long) l3_2.q.b()).longValue();
            }
            case 9: {
                List flags = FlagDefinitions.flags;
                j3_2.Y.get();
                Long value = (Long) l3_2.d0.b();
                value.getClass();
                return value;
            }
            case 10: {
                List flags = FlagDefinitions.flags;
                j3_2.Y.get();
                return (int) ((Long) l3_2.j0.b()).longValue();
            }
            case 11: {
                List flags = FlagDefinitions.flags;
                j3_2.Y.get();
                return (int) ((Long) l3_2.p.b()).longValue();
            }
            case 12: {
                List flags = FlagDefinitions.flags;
                j3_2.Y.get();
                // A second String case with the same missing null check as case 4.
                return (String) l3_2.Y.b();
            }
            case 13: {
                List flags = FlagDefinitions.flags;
                j3_2.Y.get();
                Long value = (Long) l3_2.j.b();
                value.getClass();
                return value;
            }
            case 14: {
                List flags = FlagDefinitions.flags;
                j3_2.Y.get();
                return (String) l3_2.w0.b();
            }
            case 15: {
                List flags = FlagDefinitions.flags;
                j3_2.Y.get();
                return (String) l3_2.b0.b();
            }
            case 16: {
                List flags = FlagDefinitions.flags;
                j3_2.Y.get();
                Long value = (Long) l3_2.Z.b();
                value.getClass();
                return value;
            }
            case 17: {
                List flags = FlagDefinitions.flags;
                j3_2.Y.get();
                return (int) ((Long) l3_2.X.b()).longValue();
            }
            case 18: {
                List flags = FlagDefinitions.flags;
                j3_2.Y.get();
                return (int) ((Long) l3_2.v.b()).longValue();
            }
            case 19: {
                List flags = FlagDefinitions.flags;
                j3_2.Y.get();
                // A Boolean read with the same getClass() null check that the Long cases use.
                Boolean value = (Boolean) l3_2.C.b();
                value.getClass();
                return value;
            }
            case 20: {
                List flags = FlagDefinitions.flags;
                // Instead of a call, this reads a field chain into an unused local; the cast
                // throws ClassCastException if the stored object is not a C3_2, and a null along
                // the chain throws NullPointerException.
                C3_2 source = (C3_2) B3_2.Y.X.X;
                Boolean value = (Boolean) D3_2.b.b();
                value.getClass();
                return value;
            }
            case 21: {
                List flags = FlagDefinitions.flags;
                j3_2.Y.get();
                return (int) ((Long) l3_2.i0.b()).longValue();
            }
            case 22: {
                List flags = FlagDefinitions.flags;
                // Same field-chain pattern as case 20, with a cast to R3_2 before the Boolean is
                // read.
                R3_2 source = (R3_2) Q3_2.Y.X.X;
                Boolean value = (Boolean) S3_2.a.b();
                value.getClass();
                return value;
            }
            case 23: {
                List flags = FlagDefinitions.flags;
                // Same pattern again; the cast to y4_2 must succeed before the value is fetched.
                y4_2 source = (y4_2) x4_2.Y.X.X;
                Boolean value = (Boolean) z4_2.a.b();
                value.getClass();
                return value;
            }
            case 24: {
                List flags = FlagDefinitions.flags;
                // Same pattern, with the chain cast to z3_2.
                z3_2 source = (z3_2) y3.Y.X.X;
                Boolean value = (Boolean) A3_2.a.b();
                value.getClass();
                return value;
            }
            case 25: {
                List flags = FlagDefinitions.flags;
                // Same pattern, with the chain cast to j4_2.
                j4_2 source = (j4_2) i4_2.Y.X.X;
                Boolean value = (Boolean) k4.a.b();
                value.getClass();
                return value;
            }
            case 26: {
                List flags = FlagDefinitions.flags;
                // Cases 26 to 28 and the default all call W3_2.Y first, then read different
                // Boolean fields of Y3_2.
                W3_2.Y.get();
                Boolean value = (Boolean) Y3_2.f.b();
                value.getClass();
                return value;
            }
            case 27: {
                List flags = FlagDefinitions.flags;
                W3_2.Y.get();
                Boolean value = (Boolean) Y3_2.a.b();
                value.getClass();
                return value;
            }
            case 28: {
                List flags = FlagDefinitions.flags;
                W3_2.Y.get();
                Boolean value = (Boolean) Y3_2.g.b();
                value.getClass();
                return value;
            }
            // Taken for index 29 and for every unlisted index, including negative ones, so a wrong
            // index silently returns this flag.
            default: {
                List flags = FlagDefinitions.flags;
                W3_2.Y.get();
                Boolean value = (Boolean) Y3_2.e.b();
                value.getClass();
                return value;
            }
        }
    }
}
