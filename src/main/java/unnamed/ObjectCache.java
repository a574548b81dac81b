/*
 * Keeps named caches of loaded objects in one shared instance, and fills each cache on demand with
 * the ObjectLoader registered under that name. A lookup checks the named map, calls the loader on
 * a miss and stores any non-null result. A result that implements UniquelyKeyed is also recorded
 * under its unique key in dependents, so invalidate with that key can evict every cached copy
 * across caches. Callers must register a loader before lookups can produce anything.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

import ro.prinezo.utils.noarch.Logger;

public final class ObjectCache {

    private static ObjectCache instance;
    /**
     * Hashtable rejects null keys and values, which is why fetch stores only non-null loader
     * results.
     */
    private Map<String, Map<Object, Object>> caches = new Hashtable<>();
    private Map<String, ObjectLoader> loaders = new Hashtable<String, ObjectLoader>();
    /**
     * Maps each unique key to the (cache name, key) pairs that hold that object; ConcurrentHashMap
     * makes each compute call atomic for one key.
     */
    private Map<String, List<CacheEntry>> dependents = new ConcurrentHashMap<String, List<CacheEntry>>();

    private ObjectCache() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ObjectCache getInstance() {
        if(instance==null) {
            instance = new ObjectCache();
        }
        return instance;
    }

    public Object getOrLoad(String cacheName, Object key) {

        return SafeCall.call(() -> load(cacheName, key));
    }

    public Object load(String cacheName, Object key) {
        // The marker list is created here and then dropped, so callers of load cannot tell whether
        // the loader ran.
        return fetch(cacheName, key, new ArrayList());
    }


    public ObjectCache registerLoader(String cacheName, ObjectLoader loader) {


        // Clearing first discards objects made by any earlier loader for this name, while their
        // dependents entries stay until invalidated.
        clearCache(cacheName);
        loaders.put(cacheName, loader);
        return this;
    }
    public ObjectCache clearCache(String cacheName) {
        Map userCache = caches.get(cacheName);


        if (userCache != null) userCache.clear();
        return this;

    }

    /**
     * Each call of the loader adds one true to loaded, even when the loader returns null. With no
     * loader, the result is null and nothing is added.
     */
    public Object fetch(String cacheName, final Object key, List<Boolean> loaded) {



        Map userCache = caches.computeIfAbsent(cacheName, k -> new Hashtable<>());
        Object result = userCache.get(key);

        if (result == null) {
            Logger.logDebugVerbose(this,"Cache miss : " + cacheName + " object " + key);
            ObjectLoader loader = loaders.get(cacheName);
            if (loader != null) {

                result = loader.load(key);
                loaded.add(true);
                // Null results are not cached, so the next fetch for that key calls the loader
                // again.
                if (result != null) {
                    userCache.put(key, result);
                    if (result instanceof UniquelyKeyed) {
                        UniquelyKeyed uk = (UniquelyKeyed) result;
                        String uniqueKey = uk.getUniqueKey();
                        final CacheEntry entry = new CacheEntry();
                        entry.cacheName = cacheName;
                        entry.key = key;
                        // Each load appends a new entry, so a key that is evicted and then
                        // reloaded can appear more than once. Duplicate removals are harmless.
                        dependents.compute(uniqueKey, (k, list) -> {
                            List<CacheEntry> l = list != null ? list : new ArrayList<CacheEntry>();
                            l.add(entry);
                            return l;
                        });


                    }
                }

            }
        }

        return result;
    }

    public void  invalidate(String cacheName) {

        // The argument is looked up among the unique keys in dependents, not among cache names; a
        // key that is not present does nothing.
        dependents.computeIfPresent(cacheName, new BiFunction<String, List<CacheEntry>, List<CacheEntry>>() {
            @Override
            public java.util.List<CacheEntry> apply(String s, java.util.List<CacheEntry> cacheEntries) {

                for (CacheEntry entry : cacheEntries) {
                    Map<Object,Object> objectMap = caches.get(entry.cacheName);
                    if (objectMap != null) {
                        objectMap.remove(entry.key);
                    }
                }
                // The list is emptied but its mapping is kept, so later loads of the same object
                // append to it again.
                cacheEntries.clear();
                return cacheEntries;
            }
        });

    }



}
