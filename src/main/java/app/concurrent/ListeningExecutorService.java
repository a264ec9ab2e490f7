package app.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * An ExecutorService whose submitted tasks are ListenableFutures.
 */
public interface ListeningExecutorService extends ExecutorService {
    /**
     * The future of a runnable holds no result, so get() returns null once it has run.
     */
    ListenableFuture<?> submitListenable(Runnable runnable);

    <T> ListenableFuture<T> submitListenable(Callable<T> callable);
}
