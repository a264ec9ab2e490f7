package app.concurrent;

import java.util.concurrent.Future;

/**
 * The future of a task that a ListeningExecutorService runs.
 */
public interface ListenableFuture<V> extends Future<V> {
}
