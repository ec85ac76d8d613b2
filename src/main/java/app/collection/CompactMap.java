/*
 * Adds getOrDefault and get to SimpleArrayMap by scanning every entry with Objects.equals, so each
 * lookup costs one pass over the map.
 */
package app.collection;

import java.util.Objects;

import androidx.collection.SimpleArrayMap;

/**
 * A SimpleArrayMap that also looks values up by key.
 */
public class CompactMap<K, V> extends SimpleArrayMap<K, V> {

    public CompactMap() {
        // Starts with no storage; capacity grows on the first put.
        super(0);
    }

    public V getOrDefault(Object key, V defaultValue) {
        for (int i = 0; i < mSize; i++) {
            // Objects.equals lets a null key match an entry stored under null.
            if (Objects.equals(keyAt(i), key)) {
                return valueAt(i);
            }
        }
        return defaultValue;
    }

    public V get(Object key) {
        return getOrDefault(key, null);
    }
}
