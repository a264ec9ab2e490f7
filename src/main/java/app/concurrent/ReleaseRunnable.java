package app.concurrent;

public final class ReleaseRunnable implements Runnable {
    public final ProcessHost host;

    public ReleaseRunnable(ProcessHost processHost) {
        this.host = processHost;
    }

    @Override
    public final void run() {
        ProcessHost processHost = this.host;
        if (processHost.player != null) {
            processHost.player.stop();
            processHost.player.release();
        }
    }
}
