/*
 * Robolectric tests for the concurrency helpers and request data. A direct executor checks that
 * submitted tasks come back as already-finished ListenableFutures. Other tests check that thread
 * names are numbered from one and that both factories query their providers on every get. They
 * also check that ReleaseRunnable ends a started player and skips a host without one, and that
 * request params read the builder's values through read-only but live sets.
 */
package app.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    /** Runs each task on the caller's thread. */
    static final class DirectExecutor extends AbstractListeningExecutor {
        /**
         * Set by either shutdown call; isTerminated and awaitTermination report the same flag,
         * because tasks run inline and nothing can still be pending.
         */
        boolean shutdown;

        @Override
        public void execute(Runnable command) {
            // Runs the task synchronously, so every future is complete by the time submit returns.
            command.run();
        }

        @Override
        public void shutdown() {
            shutdown = true;
        }

        @Override
        public List<Runnable> shutdownNow() {
            shutdown = true;
            // No task is ever queued, so nothing is left to hand back.
            return Collections.emptyList();
        }

        @Override
        public boolean isShutdown() {
            return shutdown;
        }

        @Override
        public boolean isTerminated() {
            return shutdown;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) {
            return shutdown;
        }
    }

    @Test
    public void submittedTasksCompleteTheirListenableFutures() throws Exception {
        DirectExecutor executor = new DirectExecutor();
        int[] runs = {0};
        // In the Runnable form the future's result is null.
        ListenableFuture<?> ran = executor.submitListenable(() -> {
            runs[0]++;
        });
        // The task has already run on this thread, so the future is done without waiting.
        assertTrue(ran.isDone());
        assertNull(ran.get());
        assertEquals("BTS", executor.submitListenable(() -> "BTS").get());
        assertEquals(7, executor.submit(() -> 7).get());
        // The plain ExecutorService submit also returns a ListenableFuture.
        assertTrue(executor.submit(() -> runs[0]++) instanceof ListenableFuture);
        assertEquals("done", executor.submit(() -> runs[0]++, "done").get());
        // Three Runnables incremented the counter: the first submitListenable, the bare submit,
        // and the submit with a result.
        assertEquals(3, runs[0]);
    }

    @Test
    public void threadsAreNamedAndNumberedFromOne() {
        NamedThreadFactory factory = new NamedThreadFactory("Rewarded");
        // Names take the form "AdWorker(" plus the given name plus ") #n", with n counting up from
        // 1 for each thread.
        assertEquals("AdWorker(Rewarded) #1", factory.newThread(() -> { }).getName());
        assertEquals("AdWorker(Rewarded) #2", factory.newThread(() -> { }).getName());
    }

    @Test
    public void factoriesBuildFreshValuesFromTheProvidersCurrentValues() {
        ServiceConfig[] config = {new ServiceConfig()};
        Executor[] executor = {Runnable::run};
        // The providers read the arrays on every call, so replacing an entry changes what the next
        // get sees.
        ExecutorProvider_Factory factory = new ExecutorProvider_Factory(() -> config[0], () -> executor[0]);
        ConfiguredExecutor first = (ConfiguredExecutor) factory.get();
        assertSame(config[0], first.config);
        assertSame(executor[0], first.executor);
        config[0] = new ServiceConfig();
        executor[0] = new DirectExecutor();
        // A second get builds a new object from the replaced values instead of returning the first
        // one.
        ConfiguredExecutor second = (ConfiguredExecutor) factory.get();
        assertNotSame(first, second);
        assertSame(config[0], second.config);
        assertSame(executor[0], second.executor);

        ContextHolder holder = new ContextHolder();
        Set<?> set = (Set<?>) new ProvidesSetFactory(new ProvidersModule(), () -> holder, () -> executor[0]).get();
        // The factory's set equals the one-element set that provideSet returns for the same holder
        // and executor.
        assertEquals(Collections.singleton(new AbstractMap.SimpleImmutableEntry<>(holder, executor[0])), set);
    }

    @Test
    public void releaseStopsAndReleasesAStartedPlayerAndSkipsAMissingOne() throws Exception {
        DataSource source = DataSource.toDataSource("song.mp3");
        // Registers a 1000 ms duration with no preparation delay, so the shadow player can prepare
        // and start.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(1000, 0));
        ProcessHost host = new ProcessHost();
        host.player = new MediaPlayer();
        host.player.setDataSource("song.mp3");
        host.player.prepare();
        host.player.start();
        new ReleaseRunnable(host).run();
        // END is the state a released player reaches.
        assertEquals(ShadowMediaPlayer.State.END,
                shadowOf(host.player).getState());

        // A host whose player is null must not make run throw.
        new ReleaseRunnable(new ProcessHost()).run();
    }

    @Test
    public void anAdRequestCarriesTheSnapshotOfItsBuilder() {
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        // The extras are later found under AdMobAdapter's class name.
        d.c.b.a.a.e.a builder = new d.c.b.a.a.e.a().a(AdMobAdapter.class, extras);
        // Values written after the extras call still reach the params.
        builder.a.tagForChildDirected = 1;
        builder.a.testDevices.add("emulator");
        AdRequestParams params = builder.a().a;
        assertEquals(1, params.tagForChildDirected);
        assertEquals("G", params.networkExtras.getBundle(AdMobAdapter.class.getName()).getString("max_ad_content_rating"));
        assertTrue(params.testDevices.contains("emulator"));
        // Fields that were never set come through as null.
        assertNull(params.adFormat);
        assertNull(params.requestConfiguration);
        builder.a.testDevices.add("phone");
        // A device added after the snapshot still shows up in the params.
        assertTrue("the sets stay backed by the builder", params.testDevices.contains("phone"));
        try {
            params.testDevices.add("tablet");
            throw new AssertionError("the snapshot's sets are read-only");
        } catch (UnsupportedOperationException expected) {
            // The failed add left the builder with only its two devices.
            assertEquals(2, builder.a.testDevices.size());
        }
        // Extras given with an adapter class land in networkExtras, and mediationExtras stays
        // empty.
        assertTrue(params.mediationExtras.isEmpty());
    }
}
