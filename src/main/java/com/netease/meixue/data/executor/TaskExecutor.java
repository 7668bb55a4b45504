/*
 * Executor type that BaseRequest uses to run the work of subscribing to observables.
 */
package com.netease.meixue.data.executor;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {

}
