package com.netease.cloud.nos.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.netease.cloud.nos.android.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects upload statistics and, when started, reports them in the background
 * (PostMonitorDataTask).
 */
public class MonitorService extends Service {
	static final String TAG = "MonitorService";

	private static final List<String> stats = new ArrayList<String>();

	/**
	 * Adds one statistics line and starts the service to report it.
	 */
	public static void record(Context context, String stat) {
		synchronized (stats) {
			stats.add(stat);
		}
		try {
			context.startService(new Intent(context, MonitorService.class));
		} catch (Exception e) {
			LogUtil.log(TAG, "cannot start monitor service: " + e);
		}
	}

	/**
	 * The lines collected so far; they are removed from the service.
	 */
	public List<String> takeStats() {
		synchronized (stats) {
			List<String> taken = new ArrayList<String>(stats);
			stats.clear();
			return taken;
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		new Thread(new PostMonitorDataTask(this), TAG).start();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
