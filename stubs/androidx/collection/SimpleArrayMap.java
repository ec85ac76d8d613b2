// Stand-in for AndroidX Collection's SimpleArrayMap: keys and values kept in insertion order, read
// back by index.
package androidx.collection;

import java.util.ArrayList;
import java.util.List;

public class SimpleArrayMap<K, V> {
    private final List<K> keys;
    private final List<V> values;
    public int mSize;

    public SimpleArrayMap(int capacity) {
        keys = new ArrayList<>(capacity);
        values = new ArrayList<>(capacity);
    }

    /** Replaces the value of an existing key, else appends the pair; returns the old value. */
    public V put(K key, V value) {
        int i = keys.indexOf(key);
        if (i >= 0) {
            return values.set(i, value);
        }
        keys.add(key);
        values.add(value);
        mSize++;
        return null;
    }

    public K keyAt(int index) {
        return keys.get(index);
    }

    public V valueAt(int index) {
        return values.get(index);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < mSize; i++) {
            sb.append(i > 0 ? ", " : "").append(keys.get(i)).append('=').append(values.get(i));
        }
        return sb.append('}').toString();
    }
}
