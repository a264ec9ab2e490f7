/*
 * Factory whose `get` builds a new `ConfiguredExecutor` on every call. It uses whatever config and
 * executor the two providers return at that moment.
 */
package app.concurrent;

import app.common.Preconditions;

import java.util.concurrent.Executor;

public final class ExecutorProvider_Factory implements Factory {
    public final Provider<ServiceConfig> configProvider;
    public final Provider<Executor> executorProvider;

    public ExecutorProvider_Factory(Provider<ServiceConfig> configProvider, Provider<Executor> executorProvider) {
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        ConfiguredExecutor configuredExecutor = new ConfiguredExecutor(this.configProvider.get(), this.executorProvider.get());
        // A newly constructed object is never null, so this check always passes.
        Preconditions.checkNotNull(configuredExecutor, "Cannot return null from a non-@Nullable @Provides method");
        return configuredExecutor;
    }
}
