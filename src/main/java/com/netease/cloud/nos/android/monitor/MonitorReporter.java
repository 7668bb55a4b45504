/*
 * Posts the collected statistics lines as one plain-text body and then stops the service, whatever
 * the outcome.
 */
package com.netease.cloud.nos.android.monitor;

import com.netease.cloud.nos.android.service.MonitorService;
import com.netease.cloud.nos.android.util.LogUtil;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Sends the upload statistics the service has collected to {host}/monitor, one line each.
 */
public class MonitorReporter {
	private static final String TAG = "MonitorReporter";

	public static void report(MonitorService service, String host) {
		// Taking the lines also clears them, so lines recorded during a send wait for the next
		// report, and lines in a failed send are not retried.
		List<String> stats = service.takeStats();
		try {
			if (stats.isEmpty()) {
				return;
			}
			StringBuilder body = new StringBuilder();
			for (String stat : stats) {
				body.append(stat).append('\n');
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(host + "/monitor").openConnection();
			try {
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
				OutputStream out = connection.getOutputStream();
				out.write(body.toString().getBytes("UTF-8"));
				out.close();
				LogUtil.log(TAG, "monitor report answered " + connection.getResponseCode());
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			LogUtil.log(TAG, "monitor report failed: " + e);
		} finally {
			// Runs on every path, including an empty list, so each start of the service ends with
			// it stopped.
			service.stopSelf();
		}
	}
}
