/*
 * Makes every task submitted to this executor a listenable future, so callers can use the
 * `submitListenable` methods without casting. `AbstractExecutorService.submit` builds its task
 * through `newTaskFor` and then calls `execute`. Because both `newTaskFor` overloads are final and
 * always return a `ListenableFutureTask`, each `submit` override can cast the task it gets back to
 * `ListenableFuture`.
 */
package app.concurrent;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class AbstractListeningExecutor extends AbstractExecutorService implements ListeningExecutorService {
    @Override
    public final <T> RunnableFuture<T> newTaskFor(Runnable runnable, T t) {
        // `Executors.callable` turns the runnable into a callable that returns `t` when it
        // finishes. This gives both overloads one kind of task object.
        return new ListenableFutureTask(Executors.callable(runnable, t));
    }

    @Override
    public Future submit(Runnable runnable) {
        return (ListenableFuture) super.submit(runnable);
    }

    @Override
    public final <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        return new ListenableFutureTask(callable);
    }

    @Override
    public Future submit(Callable callable) {
        return (ListenableFuture) super.submit(callable);
    }

    @Override
    public final ListenableFuture<?> submitListenable(Runnable runnable) {
        return (ListenableFuture) super.submit(runnable);
    }

    @Override
    public final <T> ListenableFuture<T> submitListenable(Callable<T> callable) {
        return (ListenableFuture) super.submit(callable);
    }

    @Override
    public Future submit(Runnable runnable, @NullableDecl Object obj) {
        return (ListenableFuture) super.submit(runnable, obj);
    }
}
