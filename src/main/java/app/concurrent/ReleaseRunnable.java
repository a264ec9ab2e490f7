/*
 * Stops and then releases the host's player when one is set; when `player` is null it does
 * nothing.
 */
package app.concurrent;

public final class ReleaseRunnable implements Runnable {
    public final ProcessHost host;

    public ReleaseRunnable(ProcessHost processHost) {
        this.host = processHost;
    }

    @Override
    public final void run() {
        if (host.player != null) {
            host.player.stop();
            host.player.release();
        }
    }
}
