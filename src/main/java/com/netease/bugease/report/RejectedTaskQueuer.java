package com.netease.bugease.report;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Parks any task the pool refuses in the shared pendingTasks queue instead of throwing, so
 * QueueDrainer can submit it again later.
 */
class RejectedTaskQueuer implements RejectedExecutionHandler {

	final TaskExecutor taskExecutor;
	
	RejectedTaskQueuer(TaskExecutor owner) {
		taskExecutor = owner;
	}
	
	@Override
	public void rejectedExecution(Runnable task, ThreadPoolExecutor executor) {
		taskExecutor.pendingTasks.offer(task);
	}
}
