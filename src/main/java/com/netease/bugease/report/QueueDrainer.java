package com.netease.bugease.report;

/**
 * Runs each second on TaskExecutor's scheduler and moves the oldest parked task, if any, back into
 * the pool.
 */
class QueueDrainer implements Runnable {

	final TaskExecutor taskExecutor;
	
	QueueDrainer(TaskExecutor owner) {
		taskExecutor = owner;
	}
	
	@Override
	public void run() {
		if (taskExecutor.hasPendingTasks()) {
			taskExecutor.executor.execute(taskExecutor.pendingTasks.poll());
		}
	}
}
