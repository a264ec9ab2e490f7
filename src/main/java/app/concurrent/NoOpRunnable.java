/*
 * A `Runnable` whose `run` does nothing, for places that need a task.
 */
package app.concurrent;

public final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
