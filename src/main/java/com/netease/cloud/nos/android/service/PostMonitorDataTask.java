/*
 * Runnable that logs the host currently configured in NosConfig and then reports the given
 * MonitorService's monitor data to that host.
 */
package com.netease.cloud.nos.android.service;

import com.netease.cloud.nos.android.config.NosConfig;
import com.netease.cloud.nos.android.monitor.MonitorReporter;
import com.netease.cloud.nos.android.util.LogUtil;

/**
 * 负责执行上报监控数据
 */
class PostMonitorDataTask implements Runnable {

	/**
	 * Passed to MonitorReporter.report as the data source on every run.
	 */
	final MonitorService monitorService;

	PostMonitorDataTask(MonitorService monitorService) {
		super();
		this.monitorService = monitorService;
	}

	@Override
	public void run() {
		LogUtil.log(MonitorService.TAG,
				"postMonitorData to host "
						+ NosConfig.getInstance().getHost());
		// The host is read from the NosConfig singleton again here, so this call sees whatever
		// that singleton holds at this moment.
		MonitorReporter.report(monitorService,
				NosConfig.getInstance().getHost());
	}

}
