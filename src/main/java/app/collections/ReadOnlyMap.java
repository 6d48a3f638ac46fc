/*
 * Presents the keys of a BackingMap as a read-only set: membership and size are read from the map
 * on each call, and iteration hands the map and the stored key to a KeyIterator. Nothing here
 * copies the map; every query goes back to it.
 */
package app.collections;

import kotlin.collections.AbstractSet;

import immutable.ImmutableCollection;

import iterators.KeyIterator;

import java.util.Iterator;

import maps.BackingMap;

import sentinel.Sentinel;

public final class ReadOnlyMap extends AbstractSet implements ImmutableCollection {

    public final BackingMap map;

    public final Object key;

    public final Object mapValue;

    public ReadOnlyMap(
        Object key,
        Object mapValue,
        BackingMap map)
    {
        super();
        this.key = key;
        this.mapValue = mapValue;
        this.map = map;
    }

    @Override
    public final boolean contains(Object key)
    {
        return map.containsKey(key);
    }

    @Override
    public final int getSize()
    {
        // Throws NullPointerException when map is null, before size is read.
        map.getClass();
        return map.size;
    }

    @Override
    public final Iterator iterator()
    {
        return new KeyIterator(map, key);
    }

    // The sentinel stands in for both ends while the backing map is empty.
    public static final ReadOnlyMap EMPTY = new ReadOnlyMap(
        Sentinel.INSTANCE,
        Sentinel.INSTANCE,
        BackingMap.EMPTY);
}
