/*
 * Creates threads named `AdWorker(<name>) #n`. The number `n` starts at 1, and the atomic counter
 * gives each thread a distinct number even when threads are created concurrently.
 */
package app.concurrent;

import app.util.StringUtils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

    public final AtomicInteger threadCount = new AtomicInteger(1);
    public final String name;

    public NamedThreadFactory(String str) {
        this.name = str;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // The capacity comes from the `StringUtils` helper applied to the name and a fixed extra.
        StringBuilder stringBuilder = new StringBuilder(StringUtils.computeLength(name, 23));
        stringBuilder.append("AdWorker(").append(name).append(") #");
        stringBuilder.append(this.threadCount.getAndIncrement());
        return new Thread(runnable, stringBuilder.toString());
    }
}
