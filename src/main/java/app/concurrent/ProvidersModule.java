package app.concurrent;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public class ProvidersModule {

    /**
     * A one-element set pairing the holder with the executor it runs on.
     */
    public static Set<Map.Entry<ContextHolder, Executor>> provideSet(ContextHolder holder, Executor executor) {
        // Collections.singleton cannot be changed, and SimpleImmutableEntry refuses setValue, so
        // neither the set nor its entry changes.
        return Collections.singleton(new AbstractMap.SimpleImmutableEntry<>(holder, executor));
    }
}
