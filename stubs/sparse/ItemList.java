// Stand-in for androidx.collection's SparseArrayCompat storage as NavGraph's iterator touches it (values, garbage and the DELETED marker are internal): values by slot.
package sparse;

public final class ItemList {
    public Object[] values = new Object[0];
    public int size;
    public boolean garbage;

    /**
     * Does not compact DELETED slots first, unlike SparseArrayCompat, which runs gc() when garbage
     * is set.
     */
    public int size() {
        return size;
    }

    public Object valueAt(int index) {
        return values[index];
    }
}
