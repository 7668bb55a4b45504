/*
 * Shared helpers for the push client. buildMessage turns positional values into the JSON of each
 * message kind, using the KEYS and SET_KEYS tables filled by the static block, while getTopic and
 * buildTopic make message ids and topic strings. getUuid keeps one device id in shared
 * preferences. The service methods scan running services whose class name begins with a versioned
 * prefix to find the highest version and its package. Listener maps keyed by Context are filled by
 * addListener and fanned out by dispatchEvent, and httpGet fetches a body with ten-second connect
 * and read timeouts.
 */
package com.netease.pushservice.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.netease.pushservice.a.EventListener;
import com.netease.pushservice.a.EventType;
import com.netease.pushservice.a.PushEvent;
import com.netease.pushservice.core.MessageType;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers of the push SDK: the JSON of each message kind, topics, the running push services and
 * the listener maps of the ServiceManager.
 */
public class PushUtil {
	private static final String LOGTAG = PushLog.tagFor(PushUtil.class);
	/**
	 * Prefix of the running push service class names; the digits after it are read as the service
	 * version by versionOf.
	 */
	private static final String SERVICE_CLASS = "com.netease.pushservice.core.NetEasePushMessageService_V";
	private static final Random RANDOM = new Random();

	/** Field names of the values given to buildMessage, per message kind, and of its set. */
	private static final Map<MessageType, String[]> KEYS = new HashMap<MessageType, String[]>();
	private static final Map<MessageType, String> SET_KEYS = new HashMap<MessageType, String>();
	static {
		// The device names are shared: bind takes these seven and then five more, so a bind
		// message's values must list the device values first, in this order.
		String[] device = {"uuid", "model", "osVersion", "sdkVersion", "appSecret", "appKey", "msgId"};
		KEYS.put(MessageType.register, device);
		KEYS.put(MessageType.bind, concat(device, "user", "lastTime", "signature", "timestamp", "nonce"));
		KEYS.put(MessageType.reg_bind, new String[]{"test", "user", "uuid", "lastTime", "msgId",
				"signature", "appKey", "timestamp", "nonce"});
		KEYS.put(MessageType.cancel_bind, new String[]{"user", "msgId", "uuid"});
		KEYS.put(MessageType.ordinary, new String[]{"msgId", "domain", "uuid"});
		KEYS.put(MessageType.reportInfo, new String[]{"msgId", "domain", "uuid"});
		KEYS.put(MessageType.verify, new String[]{"key", "port"});
		KEYS.put(MessageType.uninstall, new String[]{"uuid"});
		KEYS.put(MessageType.ack, new String[]{"user", "type", "lastTime"});
		KEYS.put(MessageType.reconnect2, new String[]{"uuid", "broadcast", "attachment", "users",
				"deviceId", "appKey"});
		// Only uninstall and ack name their set; any other kind given a set puts it under "items".
		SET_KEYS.put(MessageType.uninstall, "domains");
		SET_KEYS.put(MessageType.ack, "msgIds");
	}

	/**
	 * Copies a, then b, into a new array, e.g. the seven device names plus five more give the
	 * twelve bind names.
	 */
	private static String[] concat(String[] a, String... b) {
		String[] all = new String[a.length + b.length];
		System.arraycopy(a, 0, all, 0, a.length);
		System.arraycopy(b, 0, all, a.length, b.length);
		return all;
	}

	/**
	 * The JSON text of a message: the values under the names of its kind (the system events carry
	 * one "code"), the set as an array, then the extras.
	 */
	public static String buildMessage(MessageType type, Map extras, Set<String> set, String... values) {
		// Kinds absent from KEYS map only their first value, to "code"; values beyond the key
		// count are dropped, and keys beyond the value count are left out.
		String[] keys = KEYS.containsKey(type) ? KEYS.get(type) : new String[]{"code"};
		JSONObject json = new JSONObject();
		try {
			// Values pair with keys by position, so a null value skips its key without shifting
			// later ones, e.g. cancel_bind with values (null, "m1", "u1") gives
			// {"msgId":"m1","uuid":"u1"}.
			for (int i = 0; i < values.length && i < keys.length; i++) {
				if (values[i] != null) json.put(keys[i], values[i]);
			}
			if (set != null) {
				json.put(SET_KEYS.containsKey(type) ? SET_KEYS.get(type) : "items", new JSONArray(set));
			}
			if (extras != null) {
				for (Object key : extras.keySet()) {
					// Extras are put after the values and the set, so an extra with the same name
					// replaces them.
					json.put(String.valueOf(key), extras.get(key));
				}
			}
		} catch (JSONException e) {
			// The fields put before the failure are still returned as text.
			PushLog.warn(LOGTAG, "build " + type + " message failed");
		}
		return json.toString();
	}

	public static String buildTopic(MessageType type, String domain) {
		return domain + "/" + type;
	}

	/** A new message id for a request; its answer carries the same id. */
	public static String getTopic(MessageType type) {
		return type + "_" + UUID.randomUUID().toString();
	}

	/**
	 * Synchronized so two first calls in this process can't each make and store a different id;
	 * once stored, every later call reads the same value back.
	 */
	public static synchronized String getUuid(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PushConfig.PREFS, Context.MODE_PRIVATE);
		String uuid = prefs.getString("NETEASE_UUID", null);
		if (uuid == null) {
			uuid = UUID.randomUUID().toString();
			// commit writes synchronously, so the id is on disk before the lock is released.
			prefs.edit().putString("NETEASE_UUID", uuid).commit();
		}
		return uuid;
	}

	public static int randomDelay(int max) {
		// nextInt needs a positive bound, so a max of 0 or below is raised to 1 and always yields
		// 0; otherwise the result lies in 0..max-1.
		return RANDOM.nextInt(Math.max(max, 1));
	}

	public static int randomIndex(int size) {
		// Unlike randomDelay, size must be positive or nextInt throws IllegalArgumentException.
		return RANDOM.nextInt(size);
	}

	private static List<ActivityManager.RunningServiceInfo> pushServices(Context context) {
		List<ActivityManager.RunningServiceInfo> found = new ArrayList<ActivityManager.RunningServiceInfo>();
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> running = am.getRunningServices(Integer.MAX_VALUE);
		if (running != null) {
			for (ActivityManager.RunningServiceInfo info : running) {
				if (info.service.getClassName().startsWith(SERVICE_CLASS)) found.add(info);
			}
		}
		return found;
	}

	private static int versionOf(ActivityManager.RunningServiceInfo info) {
		try {
			// The version is the text after the prefix, e.g. a class ending in _V3 gives 3; a
			// suffix that isn't a plain integer counts as version 0.
			return Integer.parseInt(info.service.getClassName().substring(SERVICE_CLASS.length()));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The highest version of a running push service, 0 when none runs. */
	public static int getServiceVersion(Context context) {
		int version = 0;
		for (ActivityManager.RunningServiceInfo info : pushServices(context)) {
			version = Math.max(version, versionOf(info));
		}
		return version;
	}

	/** The package of the highest running push service, null when none runs. */
	public static String getServicePackage(Context context) {
		String pkg = null;
		int version = 0;
		for (ActivityManager.RunningServiceInfo info : pushServices(context)) {
			// Strict greater-than means a service of version 0 is never picked, and among equal
			// versions the first one found wins.
			if (versionOf(info) > version) {
				version = versionOf(info);
				pkg = info.service.getPackageName();
			}
		}
		return pkg;
	}

	public static int countRunningServices(Context context) {
		return pushServices(context).size();
	}

	/** Whether a push service of a version above 1 (this one) runs on the device. */
	public static boolean hasLargerVersionService(Context context) {
		return getServiceVersion(context) > 1;
	}

	public static void addListener(Map<Context, List<EventListener>> map, Context context, EventListener listener) {
		List<EventListener> list = map.get(context);
		// The list is created on the first listener for a context; a listener added twice is kept
		// twice and gets each event twice.
		if (list == null) {
			list = new ArrayList<EventListener>();
			map.put(context, list);
		}
		list.add(listener);
	}

	public static void dispatchEvent(Map<Context, List<EventListener>> map, EventType type) {
		// Only the map's values are copied, so contexts added during dispatch don't disturb the
		// outer loop; each inner list is iterated directly.
		for (List<EventListener> list : new ArrayList<List<EventListener>>(map.values())) {
			for (EventListener listener : list) {
				// Each listener gets its own new event carrying the type's string and no payload;
				// null entries are skipped.
				if (listener != null) listener.processEvent(new PushEvent(type.toString(), null));
			}
		}
	}

	/** The body of a GET, "" when it fails. */
	public static String httpGet(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			// An error status makes getInputStream throw, which lands in the catch and returns an
			// empty string.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
			in.close();
			return out.toString("UTF-8");
		} catch (Exception e) {
			PushLog.warn(LOGTAG, "http get failed: " + url);
			return "";
		} finally {
			if (conn != null) conn.disconnect();
		}
	}
}
