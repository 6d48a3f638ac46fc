// Stand-in for kotlinx.collections.immutable's PersistentHashMap behind an ordered set (internal, not served): the keys and their count.
package maps;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BackingMap {
    public static final BackingMap EMPTY = new BackingMap(Collections.emptyMap());

    public final Map<Object, Object> entries;
    public final int size;

    public BackingMap(Map<Object, Object> entries) {
        this.entries = new LinkedHashMap<>(entries);
        this.size = this.entries.size();
    }

    public boolean containsKey(Object key) {
        return entries.containsKey(key);
    }
}
