/*
 * Runs submitted tasks on a thread pool of named worker threads and rejects null tasks before they
 * reach the pool.
 */
package com.netease.meixue.data.executor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BackgroundExecutor implements TaskExecutor {
    private final BlockingQueue<Runnable> workQueue;
    private final ThreadFactory threadFactory;
    private final ThreadPoolExecutor executor;
    private static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;

    @Inject
    public BackgroundExecutor() {
        workQueue = new LinkedBlockingQueue<>();
        threadFactory = new BackgroundExecutor.NamedThreadFactory();
        // The pool has a core size of 3, a maximum of 5, and a 10-second idle timeout for threads
        // above the core. Because the LinkedBlockingQueue is unbounded, once three threads are
        // busy further tasks wait in the queue rather than starting more threads.
        executor = new ThreadPoolExecutor(3, 5, 10L, KEEP_ALIVE_UNIT, workQueue, threadFactory);
    }

    @Override
    public void execute(Runnable r) {
        if (r == null) {
            throw new IllegalArgumentException("Runnable to execute cannot be null");
        } else {
            this.executor.execute(r);
        }
    }

    private static class NamedThreadFactory implements ThreadFactory {
        private int threadNumber = 0;

        private NamedThreadFactory() {
        }

        @Override
        public Thread newThread(Runnable r) {
            // Threads are named android_0, android_1 and so on, in creation order.
            return new Thread(r, "android_" + this.threadNumber++);
        }
    }
}
