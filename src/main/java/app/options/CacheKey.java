/*
 * Implementations feed their identifying bytes into a shared MessageDigest, so two keys that write
 * equal bytes name the same cache file.
 */
package app.options;

import java.security.MessageDigest;

/** A key of the image disk cache: it writes its identity into the digest that names the cache file. */
public interface CacheKey {
    /** The charset that keys' text is digested in. */
    java.nio.charset.Charset CHARSET = java.nio.charset.Charset.forName("UTF-8");

    void updateDigest(MessageDigest digest);
}
