/*
 * Factory whose `get` passes the current context and executor to the static
 * `ProvidersModule.provideSet` and returns the resulting set. The module argument is not kept, and
 * a null set fails with the given message.
 */
package app.concurrent;

import app.common.Preconditions;

import java.util.Set;
import java.util.concurrent.Executor;

public final class ProvidesSetFactory implements Factory {
    public final Provider<ContextHolder> contextProvider;
    public final Provider<Executor> executorProvider;

    public ProvidesSetFactory(ProvidersModule module, Provider<ContextHolder> contextProvider, Provider<Executor> executorProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        Set set = ProvidersModule.provideSet(contextProvider.get(), executorProvider.get());
        Preconditions.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }
}
