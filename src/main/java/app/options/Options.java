/*
 * Holds option values keyed by Option and feeds them into a MessageDigest, so a set of options can
 * form part of a cache key. Lookups fall back to each option's default, and equality and hashing
 * come from the backing map.
 */
package app.options;

import androidx.collection.SimpleArrayMap;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements CacheKey {
    public final CachedHashCodeArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap();

    /**
     * A stored value wins even when it is null; only an absent key yields the default, so an
     * option with default 5 and no entry returns 5.
     */
    public <T> T get(Option<T> option) {
        boolean containsKey = this.values.containsKey(option);
        Object obj = option.defaultValue;
        if (containsKey) {
            obj = this.values.getOrDefault(option, null);
        }
        return (T) obj;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Entries are visited in the map's index order, and each option's updater receives its key
        // bytes, its stored value and the digest.
        int i = 0;
        while (true) {
            SimpleArrayMap map = this.values;
            if (i < map.size()) {
                Option option = (Option) map.keyAt(i);
                Object value = this.values.valueAt(i);
                Option.CacheKeyUpdater updater = option.updater;
                // The key bytes are computed once and reused for later digests
                if (option.cachedKeyBytes == null) {
                    option.cachedKeyBytes = option.key.getBytes(CHARSET);
                }
                updater.update(option.cachedKeyBytes, value, messageDigest);
                i++;
            } else {
                return;
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Options ? this.values.equals(((Options) obj).values) : false;
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + this.values + '}';
    }

    /**
     * Copies every entry from the other options; an option already present here takes the incoming
     * value.
     */
    public void putAll(Options options) {
        this.values.putAll((SimpleArrayMap<Option<?>, Object>) options.values);
    }
}
