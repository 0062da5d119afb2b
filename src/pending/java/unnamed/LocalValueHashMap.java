/*
 * Narrows a persistent TrieHashMap to LocalKey keys and LocalValue values. A lookup with a key of
 * any other type, null included, answers false, null or the given default without reaching the
 * trie. Both builder methods return a LocalMapBuilder that starts from this map.
 */
package unnamed;

import java.util.Map;

public final class LocalValueHashMap extends TrieHashMap implements LocalValueMap {
    /**
     * The shared empty map: the empty trie node with size 0.
     */
    public static final LocalValueHashMap EMPTY = new LocalValueHashMap(TrieNode.EMPTY, 0);

    @Override
    public final HashMapBuilder builder() {
        LocalMapBuilder mapBuilder = new LocalMapBuilder(this);
        mapBuilder.source = this;
        return mapBuilder;
    }

    @Override
    public final HashMapBuilder localBuilder() {
        LocalMapBuilder mapBuilder = new LocalMapBuilder(this);
        mapBuilder.source = this;
        return mapBuilder;
    }

    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof LocalKey)) {
            return false;
        }
        return super.containsKey((LocalKey) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof LocalValue)) {
            return false;
        }
        return super.containsValue((LocalValue) value);
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof LocalKey)) {
            return null;
        }
        return (LocalValue) super.get((LocalKey) key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof LocalKey)) {
            return defaultValue;
        }
        // With a LocalKey key, defaultValue must be a LocalValue or null, or the cast throws
        // ClassCastException.
        return (LocalValue) super.getOrDefault((LocalKey) key, (LocalValue) defaultValue);
    }

    public LocalValueHashMap(TrieNode node, int size) {
        super(node, size);
    }
}
