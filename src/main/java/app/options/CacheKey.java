package app.options;

import java.security.MessageDigest;

/** A key of the image disk cache: it writes its identity into the digest that names the cache file. */
public interface CacheKey {
    void updateDigest(MessageDigest digest);
}
