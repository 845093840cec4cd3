/*
 * Exposes one shared ObjectPool, built with argument 15, as an implicitly static constant.
 */
package media.cache;

import pool.ObjectPool;

public interface CacheDefaults {
    ObjectPool CACHE_CAPACITY = new ObjectPool(15);
}
