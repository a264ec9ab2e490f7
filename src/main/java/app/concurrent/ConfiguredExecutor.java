package app.concurrent;

import java.util.concurrent.Executor;

/**
 * An executor together with the configuration it was built with.
 */
public final class ConfiguredExecutor {
    public final ServiceConfig config;
    public final Executor executor;

    /**
     * Both references are stored as given, with no null check.
     */
    public ConfiguredExecutor(ServiceConfig config, Executor executor) {
        this.config = config;
        this.executor = executor;
    }
}
