/*
 * An ArrayMap that caches its hashCode in hash and resets it to 0 in every mutating override, so
 * the next hashCode call recomputes it. Because 0 also means "not computed", a map whose real hash
 * is 0 is recomputed on each call.
 */
package app.util;

import collection.ArrayMap;
import collection.SimpleMap;

public final class CachedHashArrayMap<K, V> extends ArrayMap<K, V> {
    public int hash;

    @Override
    public V setValueAt(int index, V object) {
        this.hash = 0;
        // Values sit at the odd slots of the backing array.
        int valueIndex = (index << 1) + 1;
        Object[] values = this.array;
        Object oldValue = values[valueIndex];
        values[valueIndex] = object;
        return (V) oldValue;
    }

    @Override
    public void clear() {
        this.hash = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        if (this.hash == 0) {
            this.hash = super.hashCode();
        }
        return this.hash;
    }

    @Override
    public void putAll(SimpleMap<? extends K, ? extends V> map) {
        this.hash = 0;
        super.putAll(map);
    }

    @Override
    public V removeAt(int index) {
        this.hash = 0;
        return super.removeAt(index);
    }

    @Override
    public V put(K key, V value) {
        this.hash = 0;
        return super.put(key, value);
    }
}
