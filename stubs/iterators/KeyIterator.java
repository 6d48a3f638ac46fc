// Stand-in for kotlinx.collections.immutable's ordered-set iterator (internal, not served): yields the backing map's keys in order, from the given first key on.
package iterators;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import maps.BackingMap;

public final class KeyIterator implements Iterator<Object> {
    private final Iterator<Object> keys;

    public KeyIterator(BackingMap map, Object firstKey) {
        List<Object> all = new ArrayList<>(map.entries.keySet());
        int start = all.indexOf(firstKey);
        this.keys = all.subList(Math.max(start, 0), all.size()).iterator();
    }

    @Override
    public boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public Object next() {
        return keys.next();
    }
}
