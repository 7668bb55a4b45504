/*
 * Eagerly created singleton pool of three to four threads with a 500-slot queue for background
 * work such as file cleanup. Tasks the pool rejects are parked by RejectedTaskQueuer in
 * pendingTasks. A single scheduled thread runs QueueDrainer every second to move one parked task
 * back in, and a task rejected again returns to the tail of the queue.
 */
package com.netease.bugease.report;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {

    private final RejectedExecutionHandler rejectHandler;
    private final Runnable drainTask;
    private final ScheduledExecutorService scheduler;
    protected final ScheduledFuture<?> drainFuture;
    final ThreadPoolExecutor executor;
    final Queue<Runnable> pendingTasks;
    private static TaskExecutor instance = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return instance;
    }

    private TaskExecutor() {
        pendingTasks = new ConcurrentLinkedQueue<>();
        rejectHandler = new RejectedTaskQueuer(this);
        drainTask = new QueueDrainer(this);
        scheduler = Executors.newScheduledThreadPool(1);
        drainFuture = scheduler.scheduleAtFixedRate(drainTask, 0L, 1000L, TimeUnit.MILLISECONDS);
        executor = new ThreadPoolExecutor(3, 4, 5000L, TimeUnit.SECONDS,
                new ArrayBlockingQueue(500), rejectHandler);
    }

    final boolean hasPendingTasks() {
        return !pendingTasks.isEmpty();
    }

    /**
     * A null task is ignored rather than passed to ThreadPoolExecutor.execute, which would throw.
     */
    public void execute(Runnable task) {
        if (task != null)
            executor.execute(task);
    }
}
