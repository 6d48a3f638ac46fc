// Stand-in for androidx.collection's private DELETED marker of SparseArrayCompat (private, not reachable): marks a removed slot.
package sparse;

public final class SparseConstants {
    public static final Object DELETED = new Object();
}
