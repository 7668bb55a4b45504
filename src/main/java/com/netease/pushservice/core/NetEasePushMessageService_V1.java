/*
 * Runs an Android background service that keeps one push-client connection to a push server, takes
 * requests from apps through a binder, and turns server messages into Intent broadcasts. onCreate
 * loads settings, may resolve the host through a background HTTP lookup, and builds the client in
 * init. Every start intent goes through prepareStart, which either handles an alarm or app event
 * or calls connect, then start, then tryToConnect. tryToConnect sends a verify request, arms the
 * heartbeat alarm and replays the saved per-domain state as a reconnect2 message. publishArrived
 * routes incoming topics. The static serviceMap, reconnectMap and the three alarms (request codes
 * 0, 1 and 2) are the state these paths share.
 */
package com.netease.pushservice.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.RemoteException;
import android.provider.Settings;

import com.mqtt.client.ClientCallback;
import com.mqtt.client.ClientException;
import com.mqtt.client.ClientFactory;
import com.mqtt.client.ConnectionException;
import com.mqtt.client.PersistenceException;
import com.mqtt.client.PushClient;
import com.netease.pushservice.util.DeviceInfo;
import com.netease.pushservice.util.DomainStorage;
import com.netease.pushservice.util.PushLog;
import com.netease.pushservice.util.PushUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Service that is also the push client's callback, so connectionLost and publishArrived arrive on
 * the same object whose fields the binder and alarm handlers change.
 */
public class NetEasePushMessageService_V1 extends Service implements
		ClientCallback {

	private static final String LOGTAG = PushLog
			.tagFor(NetEasePushMessageService_V1.class);

	/**
	 * Per-domain status, holding one of the four constants below. getStatus fills it lazily,
	 * registerack replies update it, and doConnectionLostWork empties it. It is static, so it
	 * outlives a recreated instance in the same process. It is a Hashtable, so a null domain
	 * throws NullPointerException.
	 */
	private static Hashtable<String, Integer> serviceMap = new Hashtable<String, Integer>();
	/**
	 * The order of the status values matters: register treats the range CONNECTED..REGISTER_FAILED
	 * as "may send a register request".
	 */
	private static final int DISCONNECTED = 0;
	private static final int CONNECTED = 1;
	private static final int REGISTER_FAILED = 2;
	private static final int REGISTERED = 3;
	/**
	 * Heartbeat period in ms. It is 60000 on mobile networks and 120000 on wifi. sendHeartBeat
	 * doubles it on every sixth ping, up to a cap of 600000. doConnectionLostWork resets it to
	 * 60000.
	 */
	private static long heart_beat_interval = 60000;

	/**
	 * Cache used to drop duplicate received messages. It compares Message objects built from topic
	 * and JSON, and is trimmed from the head so it stays at about 101 entries.
	 */
	private ConcurrentLinkedQueue<Message> messageQueue = new ConcurrentLinkedQueue<Message>();
	/**
	 * Per-domain replay state: users with their last specify timestamps, signatures, and the
	 * broadcast and attachment timestamps. It stays null until something is recorded. tryToConnect
	 * uses null to decide whether to ask other components for this data.
	 */
	private Map<String, ReconnectData> reconnectMap = null;

	/**
	 * Delay in ms of the next reconnect alarm, chosen by tryToReconnect from retry.
	 */
	private int waitTime;
	/**
	 * Number of reconnect alarms that have fired since the last successful tryToConnect, which
	 * resets it to 0.
	 */
	private int retry;
	/**
	 * Pings sent since the heartbeat interval was last doubled or reset.
	 */
	private int heartbeat_times;

	private long lastReceivedSpecifyTime;
	private long lastReceivedAttachmentTime;
	private long lastReceivedBroadcastTime;

	private String host;
	private int port;

	private String clientId;
	private String sdkKey;
	private String uuid;
	private String sdkVersion;

	/**
	 * Guards against starting two reconnect chains at once. It is set before tryToReconnect or a
	 * network-triggered connect, and cleared by tryToConnect and doConnectionLostWork.
	 */
	private boolean isReconnected;
	/**
	 * isStarted marks that connect has already run for this instance. isPrepared marks that
	 * prepareStart has run; onCreate uses it to avoid a second self-start.
	 */
	private boolean isStarted;
	private boolean isPrepared;

	private SharedPreferences sharedPrefs;

	private NetworkConnectionIntentReceiver netReceiver;
	private ServiceStartReceiver startReceiver;
	private PushClient client;

	/**
	 * Set when ServiceStartReceiver shut this instance down; the next prepareStart then rebuilds
	 * it with onCreate before connecting.
	 */
	private boolean isStopped;
	/**
	 * Major platform release number parsed in onCreate; it chooses which start intents
	 * prepareStart accepts.
	 */
	private int android_version;
	private PowerManager.WakeLock wakeLock = null;

	/**
	 * Domains allowed to receive specify messages on this connection. tryToConnect resets it to
	 * null. bindAccount and the domains field of a reconnect2_ack fill it.
	 */
	private List<String> availableDomains = null;
	private Set<String> uninstallSet;

	/**
	 * Counts refused specify messages. On the third refusal canReceiveMessage opens the gate for
	 * every domain until the next tryToConnect closes it.
	 */
	private int refuseTimes;
	private boolean canReceiveMessage;

	/**
	 * IP addresses accepted for the push host. They come from local_ip.dat and are replaced by the
	 * HTTP lookup in HttpGetResult. checkDomain compares resolved addresses against them.
	 */
	private String[] storeIPs;

	/**
	 * Users of one specific domain that were replayed with a non-empty signature. The
	 * reconnect2_ack handler reports which of them failed and then clears the list.
	 */
	private List<String> reconnectUsers = new ArrayList<String>();

	/**
	 * Binder handed to apps in onBind. Its calls run on binder threads, so they share all fields
	 * with the alarm, receiver and client threads.
	 */
	private IMessageService.Stub mBinder = new IMessageService.Stub() {

		// Sends a register request only when the domain's status is CONNECTED or REGISTER_FAILED.
		// Otherwise it answers locally with a registerack holding the msgId and code 530 (not
		// connected) or 440 (already registered). The local answer has the same topic shape a
		// server ack would have.
		@Override
		public void register(String msgId, String domain, String appKey,
				String appSecret, Map extras) throws RemoteException {
			PushLog.info(LOGTAG, "register()...");
			Integer status = getStatus(domain);
			// getStatus also records the domain in serviceMap, so even a refused call leaves an
			// entry.
			if (status >= CONNECTED && status <= REGISTER_FAILED) {
				String message = PushUtil.buildMessage(MessageType.register,
						extras, null, uuid, Build.MODEL, Build.VERSION.RELEASE,
						sdkVersion, appSecret, appKey, msgId);
				send(MessageType.register, domain, message);
				PushLog.debug(LOGTAG, "send register message, domain is "
						+ domain);
			} else {
				JSONObject json = new JSONObject();
				if (status == DISCONNECTED) {
					PushLog.debug(LOGTAG, "service is not connected.");
					try {
						json.put("msgId", (Object) msgId);
						json.put("code", 530);
					} catch (JSONException e) {
						PushLog.warn(LOGTAG,
								"send register request put json error");
					}
				} else {
					try {
						json.put("msgId", (Object) msgId);
						json.put("code", 440);
					} catch (JSONException e) {
						PushLog.warn(LOGTAG,
								"send register request put json error");
					}
					PushLog.debug(LOGTAG, domain + " has registered before.");
				}
				// Goes through broadcastReceivedMessage, so the local answer is delivered on the
				// domain's "/sys" action exactly like a server registerack.
				broadcastReceivedMessage(MessageType.registerack, domain,
						domain + "/" + MessageType.registerack, json.toString());
			}
		}

		@Override
		public boolean isRegistered(String domain) throws RemoteException {
			PushLog.info(LOGTAG, "isRegistered()...");
			// Reads serviceMap directly, so unknown domains return false without getStatus adding
			// an entry; equals on a null lookup is false.
			if (Integer.valueOf(REGISTERED).equals(serviceMap.get(domain))) {
				PushLog.debug(LOGTAG, domain + " is registered before.");
				return true;
			} else {
				PushLog.debug(LOGTAG, domain + " is not registered before.");
				return false;
			}
		}

		// Binds an account to a domain. When disconnected it answers a bindack with code 530.
		// Otherwise it records the account for replay and sends reg_bind if the domain is already
		// registered, or bind if not. bind also carries the device and SDK details that register
		// would carry.
		@Override
		public void bindAccount(String msgId, String account, String domain,
				String appKey, String appSecret, String signature,
				String extra1, String extra2, boolean isValid, Map extras)
				throws RemoteException {
			PushLog.info(LOGTAG, "bindAccount()...");
			if (getStatus(domain) == DISCONNECTED) {
				PushLog.debug(LOGTAG, "service is not connected.");
				JSONObject json = new JSONObject();
				try {
					json.put("msgId", (Object) msgId);
					json.put("code", 530);
				} catch (JSONException e) {
					PushLog.warn(LOGTAG,
							"send bind account request put json error");
				}
				broadcastReceivedMessage(MessageType.bindack, domain, domain
						+ "/" + MessageType.bindack, json.toString());
			} else {
				// lastTime is the account's last specify timestamp from the replay state, or "0"
				// for an unknown account; the server receives it in the bind or reg_bind message.
				String lastTime = "0";
				Map<String, String> userMap = null;

				if (reconnectMap != null && reconnectMap.containsKey(domain)) {
					userMap = reconnectMap.get(domain).getUsers();
					if (userMap != null && userMap.containsKey(account)) {
						lastTime = userMap.get(account);
					}
				}

				if (availableDomains == null) {
					availableDomains = new ArrayList<String>();
				}
				// The domain is added on every call, so the list can hold repeats; only contains
				// is used on it, so repeats do no harm.
				availableDomains.add(domain);
				// The account is recorded before sending, so a reconnect2 replay includes it even
				// if no bindack arrives. Here the timestamp argument carries the signature (see
				// setReconnectData's bind case).
				setReconnectData(domain, MessageType.bind, account, signature);

				// Calls the binder's own isRegistered, which reads serviceMap without changing it.
				if (isRegistered(domain)) {
					PushLog.debug(LOGTAG, domain
							+ " is registered and is binding account: "
							+ account);
					String message = PushUtil.buildMessage(
							MessageType.reg_bind, extras, null,
							isValid ? "yes" : "no", account, uuid, lastTime,
							msgId, signature, appKey, extra1, extra2);
					send(MessageType.reg_bind, domain, message);
					PushLog.debug(LOGTAG, "send a reg_bind message and domain is "
							+ domain + " account is " + account);
				} else {
					PushLog.debug(LOGTAG, domain
							+ " is unregister and is binding account: "
							+ account);
					String message = PushUtil.buildMessage(MessageType.bind,
							extras, null, uuid, Build.MODEL,
							Build.VERSION.RELEASE, sdkVersion, appSecret,
							appKey, msgId, account, lastTime, signature,
							extra1, extra2);
					send(MessageType.bind, domain, message);
					PushLog.debug(LOGTAG, "send a bind message and domain is "
							+ domain + " account is " + account);
				}
			}
		}

		// Only sends the request. The account leaves the replay state later, when publishArrived
		// sees a cancel_bindack with code 200.
		@Override
		public void cancelBind(String msgId, String domain, String account)
				throws RemoteException {
			PushLog.info(LOGTAG, "cancelBind()...");
			if (getStatus(domain) == DISCONNECTED) {
				PushLog.debug(LOGTAG, "service is not connected.");
				JSONObject json = new JSONObject();
				try {
					json.put("msgId", (Object) msgId);
					json.put("code", 530);
				} catch (JSONException e) {
					PushLog.warn(LOGTAG,
							"send cancel bind request put json error");
				}
				broadcastReceivedMessage(MessageType.cancel_bindack, domain,
						domain + "/" + MessageType.cancel_bindack,
						json.toString());
			} else {
				String message = PushUtil.buildMessage(
						MessageType.cancel_bind, null, null, account, msgId,
						uuid);
				send(MessageType.cancel_bind, domain, message.toString());
				PushLog.debug(LOGTAG, "send a cancel_bind message and domain is "
						+ domain + " account is " + account);
			}
		}

		// Sends an ordinary message on the domain's topic, or answers an ordinaryack with code 530
		// when the domain reads as disconnected.
		@Override
		public void sendMessage(String msgId, String domain, Map extras)
				throws RemoteException {
			PushLog.info(LOGTAG, "sendMessage()...");
			if (getStatus(domain) == DISCONNECTED) {
				PushLog.debug(LOGTAG, "service is not connected.");
				JSONObject json = new JSONObject();
				try {
					json.put("msgId", (Object) msgId);
					json.put("code", 530);
				} catch (JSONException e) {
					PushLog.warn(LOGTAG,
							"send ordinary request put json error");
				}
				broadcastReceivedMessage(MessageType.ordinaryack, domain,
						domain + "/" + MessageType.ordinaryack, json.toString());
			} else {
				String message = PushUtil.buildMessage(MessageType.ordinary,
						extras, null, msgId, domain, uuid);
				send(MessageType.ordinary, domain, message.toString());
				PushLog.debug(LOGTAG, "send an ordinary message and domain is "
						+ domain);
			}
		}

		// Same pattern as sendMessage for reportInfo, answering reportInfoack with code 530 when
		// disconnected.
		@Override
		public void reportInfo(String msgId, String domain, Map extras)
				throws RemoteException {
			PushLog.info(LOGTAG, "reportInfo()...");
			if (getStatus(domain) == DISCONNECTED) {
				PushLog.debug(LOGTAG, "service is not connected.");
				JSONObject json = new JSONObject();
				try {
					json.put("msgId", (Object) msgId);
					json.put("code", 530);
				} catch (JSONException e) {
					PushLog.warn(LOGTAG,
							"send report info request put json error");
				}
				broadcastReceivedMessage(MessageType.reportInfoack, domain,
						domain + "/" + MessageType.reportInfoack,
						json.toString());
			} else {
				String message = PushUtil.buildMessage(MessageType.reportInfo,
						extras, null, msgId, domain, uuid);
				send(MessageType.reportInfo, domain, message.toString());
				PushLog.debug(LOGTAG,
						"send an report information message and domain is "
								+ domain);
			}
		}

		@Override
		public boolean isConnected() throws RemoteException {
			PushLog.info(LOGTAG, "isConnected()...");
			if (client != null && client.isConnected()) {
				return true;
			}
			return false;
		}

	};

	/**
	 * Reads host, port, SDK version and key from the private "NetEasePushService" preferences,
	 * prepares the server IP list and client id, then builds the client. It can also run again
	 * later from prepareStart after the instance was stopped.
	 */
	@Override
	public void onCreate() {
		sharedPrefs = getSharedPreferences("NetEasePushService",
				Context.MODE_PRIVATE);
		host = sharedPrefs.getString("NETEASE_POMELO_HOST",
				"mq.service.example");
		port = sharedPrefs.getInt("NETEASE_POMELO_PORT", 6002);
		sdkVersion = sharedPrefs.getString("NETEASE_SDK_VERSION", "0.1.0");
		sdkKey = sharedPrefs.getString("NETEASE_SDK_KEY", "error");
		// Must run before the lookup below, because HttpGetResult reads and may replace storeIPs.
		saveLocalIP();
		// Creates an id only while clientId is null, so a second onCreate on the same instance
		// keeps the first id.
		generateClientId();
		uuid = PushUtil.getUuid(this);

		// The host is looked up only when the preferences still hold the built-in default. The
		// lookup runs on its own thread, but onCreate still waits for it because task.get blocks
		// until the task ends.
		if (host.equals("mq.service.example")) {
			HttpGetResult hgr = new HttpGetResult();
			FutureTask task = new FutureTask(hgr);
			Thread httpGetThread = new Thread(task);
			httpGetThread.start();

			// An interrupt leaves the task unfinished and the loop waits again. An
			// ExecutionException means the task has ended, so the loop exits and the default host
			// is kept.
			while (!task.isDone()) {
				try {
					host = (String) task.get();
				} catch (InterruptedException e) {
					PushLog.debug(LOGTAG,
							"Http get request thread failed --> iterrupted exception",
							e);
				} catch (ExecutionException e) {
					PushLog.debug(LOGTAG,
							"Http get request thread failed --> excution exception",
							e);
				}
			}
		}

		init(host, port);
		// Takes the text before the first dot, e.g. "4.4.2" gives 4; a release string that does
		// not start with a number falls back to 5.
		try {
			android_version = Integer.parseInt(Build.VERSION.RELEASE
					.split("\\.")[0]);
		} catch (Exception e) {
			android_version = 5;
		}

		// On releases below 4 the start callbacks accept only the listed internal extras, so the
		// service starts itself here with start id 1.
		if (android_version < 4 && !isPrepared) {
			prepareStart(null, 1);
		}
	}

	@Override
	public void onStart(Intent intent, int startId) {
		PushLog.info(LOGTAG, "onStart()...");
		// From release 4 every intent is handled. On older releases only intents carrying one of
		// these extras are handled, because onCreate has already done the plain start.
		if (android_version >= 4
				|| (intent != null && (intent.hasExtra("pomelo_uninstall")
						|| intent.hasExtra("pomelo_ack_message")
						|| intent.hasExtra("pomelo_reconnect_message")
						|| intent.hasExtra("com.netease.pomelo.cancle_bind_G7")
						|| intent.hasExtra("com.netease.pomelo.heartbeat_G7")
						|| intent.hasExtra("com.netease.pomelo.heartbeat.timeout_G7") || intent
							.hasExtra("com.netease.pomelo.reconnect_G7")))) {
			prepareStart(intent, startId);
		}

	}

	/**
	 * Same filter as onStart. Failures in prepareStart are logged and swallowed. START_STICKY
	 * makes the system restart the service with a null intent, which prepareStart replaces.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		PushLog.info(LOGTAG, "onStartCommand()...");
		if (android_version >= 4
				|| (intent != null && (intent.hasExtra("pomelo_uninstall")
						|| intent.hasExtra("pomelo_ack_message")
						|| intent.hasExtra("pomelo_reconnect_message")
						|| intent.hasExtra("com.netease.pomelo.cancle_bind_G7")
						|| intent.hasExtra("com.netease.pomelo.heartbeat_G7")
						|| intent.hasExtra("com.netease.pomelo.heartbeat.timeout_G7") || intent
							.hasExtra("com.netease.pomelo.reconnect_G7")))) {
			try {
				prepareStart(intent, startId);
			} catch (Exception e) {
				PushLog.debug(LOGTAG, "prepare start failed", e);
			}
		}

		return Service.START_STICKY;
	}

	/**
	 * Dispatches one start intent. It registers the start receiver once, optionally sets the log
	 * level, and handles a pending uninstall first. Then at most one branch runs, in this
	 * priority: ack, reconnect data, cancel bind, heartbeat alarm, heartbeat timeout alarm,
	 * reconnect alarm, restart after stop, first start.
	 */
	private void prepareStart(Intent intent, int startId) {
		PushLog.info(LOGTAG, "prepareStart()...");
		isPrepared = true;

		if (intent == null) {
			// A null intent from a sticky restart becomes a bare intent with the service action.
			// It carries no extras, so it reaches the restart or first-start branch.
			intent = getIntent();
		}

		if (startReceiver == null) {
			PushLog.debug(LOGTAG, "register start service listener.");
			startReceiver = new ServiceStartReceiver();
			registerReceiver(startReceiver, new IntentFilter(
					"com.netease.pomelo.startservice_G7"));
		}

		if (intent.hasExtra("logLevel")) {
			PushLog.setLevel(intent.getIntExtra("logLevel", 3));
		}

		// Another service has announced it is present. An instance that has not started yet tears
		// itself down; a started one ignores the extra.
		if (intent.hasExtra("pomelo_has_service") && !isStarted) {
			PushLog.info(LOGTAG,
					"device has another larger version service, no need this service");
			onDestroy();
			stopSelf();
		} else {
			if (intent.hasExtra("pomelo_uninstall")) {
				PushLog.info(LOGTAG, "receive uninstall message");
				String domainUninstall = intent.getStringExtra("pomelo_uninstall");
				setReconnectData(domainUninstall, MessageType.uninstall, null, null);
				// The domain is persisted so tryToConnect can send the uninstall after a restart.
				// The file is deleted only when uninstallack arrives.
				DomainStorage.append("uninstall.dat", domainUninstall);
			}
			if (intent.hasExtra("pomelo_ack_domain")
					&& intent.hasExtra("pomelo_ack_message")) {
				PushLog.info(LOGTAG, "receive ack message extra");

				ackMessage(intent.getStringExtra("pomelo_ack_domain"),
						intent.getStringExtra("pomelo_ack_message"));
			} else if (intent.hasExtra("pomelo_reconnect_message")
					&& intent.hasExtra("pomelo_reconnect_domain")) {
				PushLog.info(LOGTAG, "receive reconnect message");

				// Replay data sent by another component is merged into reconnectMap for that
				// domain and forwarded unchanged as a reconnect2 system message (null domain, so
				// the topic is the bare type name).
				transformDataToReconnectMap(
						intent.getStringExtra("pomelo_reconnect_domain"),
						intent.getStringExtra("pomelo_reconnect_message"));
				send(MessageType.reconnect2, null,
						intent.getStringExtra("pomelo_reconnect_message"));
			} else if (intent.hasExtra("com.netease.pomelo.cancle_bind_G7")) {
				PushLog.info(LOGTAG, "receive cancel bind message");
				String temp_str = intent.getStringExtra("com.netease.pomelo.cancle_bind_G7");
				// Expects "domain:user". For example "d:alice" records alice under d with an empty
				// signature through the bind case of setReconnectData.
				if (temp_str.contains(":")
						&& temp_str.split(":").length >= 2) {
					setReconnectData(temp_str.split(":")[0],
							MessageType.bind, temp_str.split(":")[1], "");
				}
			} else if (intent.hasExtra("com.netease.pomelo.heartbeat_G7")) {
				PushLog.info(LOGTAG, "Heartbeat receiver is running...");
				// The ping runs on its own thread because send is synchronized and does network
				// I/O.
				new Thread(new Runnable() {
					public void run() {
						sendHeartBeat();
					}
				}).start();
			} else if (intent.hasExtra("com.netease.pomelo.heartbeat.timeout_G7")) {
				// This alarm fires when no pong arrived within 20 s of a ping. The connection is
				// torn down and, unless a reconnect is already pending, a backoff reconnect is
				// scheduled.
				PushLog.info(LOGTAG, "Heartbeat timeout task is running...");
				new Thread(new Runnable() {
					public void run() {
						doConnectionLostWork();
					}
				}).start();

				if (!isReconnected) {
					PushLog.info(LOGTAG, "heart beat is timeout and try to reconnect");
					isReconnected = true;
					tryToReconnect();
				}
			} else if (intent.hasExtra("com.netease.pomelo.reconnect_G7")) {
				PushLog.info(LOGTAG, "Reconnect time receiver is running...");
				// retry is raised before the attempt so tryToReconnect, called when tryToConnect
				// fails, uses a longer backoff each round.
				retry++;
				if (!isConnected()) {
					new Thread(new Runnable() {
						public void run() {
							PushLog.debug(LOGTAG, "try to connect.");
							tryToConnect();
						}
					}).start();
				}
			} else if (isStopped) {
				// disconnectFromBroker cleared the client, so onCreate must rebuild it before
				// connect.
				onCreate();
				connect(intent, startId);
			} else if (isStarted == false
					&& PushUtil.countRunningServices(this) <= 1) {
				connect(intent, startId);
				isStarted = true;
			}
		}
	}

	/**
	 * Returns the stored status, creating an entry for an unknown domain. A stored DISCONNECTED is
	 * raised to CONNECTED once the client is connected, but nothing here lowers a status. For
	 * example, an unknown domain queried while connected is stored and returned as 1.
	 */
	private Integer getStatus(String domain) {
		PushLog.info(LOGTAG, "getStatus()...");
		Integer status = DISCONNECTED;
		if (serviceMap.containsKey(domain)) {
			status = serviceMap.get(domain);
			if (status == DISCONNECTED && isConnected()) {
				status = CONNECTED;
				serviceMap.put(domain, status);
			}
		} else {
			if (isConnected()) {
				status = CONNECTED;
			}
			serviceMap.put(domain, status);
		}

		return status;
	}

	/**
	 * Bare intent carrying the service action. It replaces null start intents and matches the
	 * action used by setAlarm.
	 */
	public static Intent getIntent() {
		PushLog.info(LOGTAG, "getIntent()...");
		return new Intent("netease.pomelo.push.dl.new.messageservice_V1");
	}

	/**
	 * Client callback when the link drops. With no network it only reports code 500 and waits for
	 * the network receiver. With a network but no connection it tears down, reports 510 and
	 * schedules one reconnect chain.
	 */
	@Override
	public void connectionLost() throws Exception {
		PushLog.info(LOGTAG, "connectionLost()...");

		if (isNetworkOpened() == false) {
			PushLog.debug(LOGTAG, "network is not available now, service will wait.");
			broadcastSystemInfo(MessageType.service_disconnect, 500);
		} else if (!isConnected()) {
			doConnectionLostWork();
			broadcastSystemInfo(MessageType.service_disconnect, 510);

			if (!isReconnected) {
				PushLog.info(LOGTAG, "connection is lost and try to reconnect");
				isReconnected = true;
				tryToReconnect();
			}
		}

	}

	/**
	 * Routes a message from the server. A topic without "/" is a system message named by a
	 * MessageType constant. "domain/type" is a per-domain message. valueOf throws for names that
	 * are not constants.
	 */
	@Override
	public void publishArrived(String topic, byte[] payload, int qos,
			boolean retained) {
		PushLog.info(LOGTAG, "publishArrived()...");
		String message = new String(payload);
		PushLog.info(LOGTAG, "topic : " + topic + " message: " + message);

		if (!topic.contains("/")) {
			MessageType msgType = MessageType.valueOf(topic);
			// handle the sys messages
			switch (msgType) {
			case uninstallack: {
				PushLog.info(LOGTAG, "it is a uninstallack message.");
				// The server confirmed the uninstall, so the pending file is removed and
				// tryToConnect will not resend it.
				DomainStorage.delete("uninstall.dat");
				break;
			}

			// Adds the verified domains first. When the code is 400, the users field lists
			// "domain:user" pairs that are each removed from the replay state and announced on the
			// domain's _S7 action.
			case reconnect2_ack: {
				getDomains(message);
				if (isSuccess(message, 400)) {
					Map<String, List<String>> userMap = getFailedUsers(message);
					String la = "";
					// For the one specific domain, failed users that had been replayed with a
					// signature are joined with ";" (e.g. [a, b], both replayed, gives "a;b") and
					// reported once as failedUsers.
					for (String domain : userMap.keySet()) {
						if (userMap.containsKey(domain)) {
							if (domain.equals("notes.example")) {
								List<String> users = userMap.get(domain);
								for (int i = 0; i < users.size(); i++) {
									if (reconnectUsers.contains(users.get(i))) {
										la += users.get(i);
										if (i != users.size() - 1) {
											la += ";";
										}
									}
								}
								reconnectUsers.clear();
							}
							for (String user : userMap.get(domain)) {
								setReconnectData(domain,
										MessageType.cancel_bindack, user, null);
								broadcastServiceMessage(
										domain,
										MessageType.cancel_bindack.toString(),
										domain + ":" + user, "_S7");
							}
						}
					}
					if (!la.equals("")) {
						broadcastServiceMessage("notes.example",
								"failedUsers", la, "_G7");
					}
				}
				break;
			}

			case pong: {
				PushLog.info(LOGTAG, "it is a heartbeat ack message");
				// The pong arrived in time, so the 20 s timeout alarm (request code 1) is
				// cancelled before it can tear the connection down.
				cancelAlarm("com.netease.pomelo.heartbeat.timeout_G7", 1);
				break;
			}

			default:
				break;
			}
		} else {
			// handle the domain messages
			String[] msgInfo = topic.split("/");
			// Exactly one "/" is required; "a/b/c" splits into three parts and is rejected.
			if (msgInfo.length != 2) {
				PushLog.debug(LOGTAG, "message arrived is missing information.");
			} else {
				String domain = msgInfo[0];
				String type = msgInfo[1];
				PushLog.info(LOGTAG, "domain: " + domain + " type: " + type);
				MessageType msgType = MessageType.valueOf(type);
				PushLog.info(LOGTAG, "it is a " + msgType + " message.");
				switch (msgType) {
				case registerack: {
					// Code 200 marks the domain REGISTERED. Any other code marks it
					// REGISTER_FAILED, which still lets register send again.
					if (isSuccess(message, 200)) {
						serviceMap.put(domain, REGISTERED);
					} else {
						serviceMap.put(domain, REGISTER_FAILED);
					}
					broadcastReceivedMessage(msgType, domain, topic, message);
					break;
				}

				case bindack: {
					broadcastReceivedMessage(msgType, domain, topic, message);
					break;
				}

				case reportInfoack: {
					broadcastReceivedMessage(msgType, domain, topic, message);
					break;
				}

				case cancel_bindack: {
					// Only a successful cancel removes the user from the replay state and tells
					// other components through the _S7 action; the ack itself is forwarded either
					// way.
					if (isSuccess(message, 200)) {
						String user = extractUser(message);
						setReconnectData(domain, MessageType.cancel_bindack,
								user, null);
						broadcastServiceMessage(domain,
								MessageType.cancel_bindack.toString(), domain
										+ ":" + user, "_S7");
					}
					broadcastReceivedMessage(msgType, domain, topic, message);
					break;
				}

				case specify:
				case broadcast:
				case attachment: {
					JSONArray array = null;
					// Broadcast and attachment messages are deduplicated and cached. Specify
					// messages are deduplicated but not cached here; ackMessage caches them when
					// another component acknowledges them.
					if (msgType != MessageType.specify) {
						array = addReceivedMessageToStore(topic, message, false);
					} else {
						// Specify messages pass only after the gate opened or when the domain was
						// bound or listed in a reconnect2_ack on this connection.
						if (canReceiveMessage
								|| (availableDomains != null && availableDomains
										.contains(domain))) {
							array = addReceivedMessageToStore(topic, message,
									true);
						} else {
							PushLog.info(LOGTAG, "domain is not verified, cannot receive message.");
							refuseTimes++;
							if (refuseTimes == 3) {
								canReceiveMessage = true;
							}
							break;
						}
					}
					// An empty array means every element was a duplicate, or the payload did not
					// parse, so nothing is broadcast.
					if (array.length() != 0) {
						broadcastReceivedMessage(msgType, domain, topic,
								array.toString());
					}
					break;
				}

				default: {
					PushLog.debug(LOGTAG, "the message is error format.");
					break;
				}
				}
			}
		}
	}

	/**
	 * Compares the JSON "code" field with the expected value. Bad JSON or a missing code leaves
	 * code at 0.
	 */
	private boolean isSuccess(String message, int result) {
		boolean flag = false;
		PushLog.info(LOGTAG, "isSuccess()...");
		int code = 0;
		try {
			JSONObject jsonObj = new JSONObject(message);
			code = jsonObj.getInt("code");
		} catch (JSONException e) {
			PushLog.info(LOGTAG, "get message code failed --> JSON exception", e);
		}

		if (code == result) {
			return true;
		} else {
			return flag;
		}
	}

	/**
	 * Adds the ";"-separated entries of the "domains" field, e.g. "a;b" adds a and b. A missing
	 * field is logged. The list is only reset by tryToConnect.
	 */
	private void getDomains(String message) {
		PushLog.info(LOGTAG, "getDomains()...");
		if (availableDomains == null) {
			availableDomains = new ArrayList<String>();
		}
		try {
			JSONObject jsonObject = new JSONObject(message);
			String domainString = jsonObject.getString("domains");
			if (domainString != null && !domainString.equals("")) {
				if (!domainString.contains(";")) {
					availableDomains.add(domainString);
				} else {
					String[] domainStrings = domainString.split(";");
					for (String domain : domainStrings) {
						availableDomains.add(domain);
					}
				}
			}
		} catch (JSONException e) {
			PushLog.debug(LOGTAG, "get message domains failed --> JSON exception", e);
		}
	}

	/**
	 * Groups the ";"-separated "domain:user" entries of the "users" field by domain. For example
	 * "d1:u1;d1:u2;d2:u3" gives {d1: [u1, u2], d2: [u3]}.
	 */
	private Map<String, List<String>> getFailedUsers(String message) {
		PushLog.info(LOGTAG, "getFailedUsers()...");
		Map<String, List<String>> userMap = new HashMap<String, List<String>>();
		try {
			JSONObject jsonObject = new JSONObject(message);
			String userString = jsonObject.getString("users");
			if (userString != null && !userString.equals("")) {
				String[] userInfos = userString.split(";");
				String domain;
				String user;
				for (String userInfo : userInfos) {
					domain = userInfo.split(":")[0];
					user = userInfo.split(":")[1];

					List<String> userList;
					if (!userMap.containsKey(domain)) {
						userList = new ArrayList<String>();
					} else {
						userList = userMap.get(domain);
					}
					userList.add(user);
					userMap.put(domain, userList);
				}
			}
		} catch (JSONException e) {
			PushLog.debug(LOGTAG, "get message domains failed --> JSON exception", e);
		}
		return userMap;
	}

	/**
	 * Returns the "user" field, or null when the message does not parse or lacks it.
	 */
	private String extractUser(String message) {
		PushLog.info(LOGTAG, "extractUser()...");
		String user = null;
		try {
			JSONObject jsonObj = new JSONObject(message);
			user = jsonObj.getString("user");
		} catch (JSONException e) {
			PushLog.info(LOGTAG, "get message user failed --> JSON exception", e);
		}
		return user;
	}

	private void init(String hostName, int port) {
		String clientUrl = "tcp://" + hostName + "@" + port;
		try {
			client = ClientFactory.create(clientUrl, null);
			client.setCallback(this);
		} catch (ClientException e) {
			client = null;
			PushLog.debug(LOGTAG, "create client failed --> mqtt exception", e);
		}
	}

	/**
	 * Runs start on a thread named ServiceConnection so the connect does its network work off the
	 * caller's thread.
	 */
	private void connect(final Intent intent, final int startId) {
		PushLog.info(LOGTAG, "connect()...");
		PushLog.info(LOGTAG, "client is connect to host: " + host + ", port: "
				+ port);
		new Thread(new Runnable() {
			public void run() {
				PushLog.debug(LOGTAG, "start to connect the server.");
				start(intent, startId);
			}
		}, "ServiceConnection").start();
	}

	/**
	 * Announces the start action, so any service with a ServiceStartReceiver (this one included)
	 * can check for a larger version. It then connects if a network is up. The network receiver is
	 * registered afterwards either way, so a later connectivity change can start the connection.
	 */
	synchronized void start(Intent intent, int startId) {
		PushLog.info(LOGTAG, "start()...");
		if (client == null) {
			PushLog.debug(LOGTAG, "client is null, stop service.");
			onDestroy();
			stopSelf();
		} else {
			broadcastServiceAction("com.netease.pomelo.startservice_G7");

			// try to connect
			if (isNetworkOpened()) {
				tryToConnect();
			}

			if (netReceiver == null) {
				PushLog.debug(LOGTAG, "register network listener.");
				netReceiver = new NetworkConnectionIntentReceiver();
				registerReceiver(netReceiver, new IntentFilter(
						ConnectivityManager.CONNECTIVITY_ACTION));
			}
		}

	}

	private void broadcastServiceAction(String action) {
		PushLog.info(LOGTAG, "broadcastServiceAction()...");
		Intent intent = new Intent();
		intent.setAction(action);
		sendBroadcast(intent);
	}

	/**
	 * Publishes one message at QoS 1 under the wake lock. A null domain uses the bare type name as
	 * topic; otherwise PushUtil.buildTopic builds it. Each failure type becomes a
	 * service_send_failed broadcast with its own code, 530 to 560. Being synchronized, publishes
	 * never overlap.
	 */
	synchronized void send(MessageType msgType, String domain, String message) {
		PushLog.info(LOGTAG, "send()...");
		String topic;
		if (domain == null) {
			topic = msgType.toString();
		} else {
			topic = PushUtil.buildTopic(msgType, domain);
		}

		PushLog.info(LOGTAG, "send topic: " + topic + " domain: " + domain
				+ " message : " + message);
		try {
			if (client == null) {
				onDestroy();
			} else {
				acquireWakeLock();
				int publishQos = 1;
				client.publish(topic, message.getBytes(), publishQos, false);
			}
		} catch (ConnectionException e) {
			PushLog.debug(LOGTAG, "send message failed --> connection is broken ", e);
			broadcastSystemInfo(MessageType.service_send_failed, 530);
		} catch (PersistenceException e) {
			PushLog.debug(LOGTAG, "send message failed --> persistence exception ", e);
			broadcastSystemInfo(MessageType.service_send_failed, 540);
		} catch (IllegalArgumentException e) {
			PushLog.debug(LOGTAG, "send message failed --> illegalArgument exception ", e);
			broadcastSystemInfo(MessageType.service_send_failed, 550);
		} catch (ClientException e) {
			PushLog.debug(LOGTAG, "send message failed --> mqtt exception ", e);
			broadcastSystemInfo(MessageType.service_send_failed, 560);
		} finally {
			releaseWakeLock();
		}
	}

	/**
	 * Ack types go to the action domain + "/sys_G7"; for domain d a registerack is sent on
	 * "d/sys_G7". Data types update the replay timestamp from the last element of the array,
	 * announce it on the domain's _S7 action, then broadcast the array in chunks.
	 */
	private void broadcastReceivedMessage(MessageType msgType, String domain,
			String topic, String message) {
		PushLog.info(LOGTAG, "broadcastReceivedMessage()...");
		switch (msgType) {
		case registerack:
		case bindack:
		case cancel_bindack:
		case reportInfoack: {
			String sysDomain = domain + "/sys";
			broadcastServiceMessage(sysDomain, topic, message, "_G7");
			break;
		}

		case specify:
		case broadcast:
		case attachment: {
			JSONArray array = null;
			try {
				array = new JSONArray(message);
				// The last element is taken as the newest; its "timestamp" becomes the value
				// replayed after a reconnect.
				JSONObject jsonObj = array.getJSONObject(array.length() - 1);
				if (msgType == MessageType.broadcast) {
					this.lastReceivedBroadcastTime = jsonObj
							.getLong("timestamp");
					setReconnectData(domain, MessageType.broadcast, null,
							String.valueOf(lastReceivedBroadcastTime));
					broadcastServiceMessage(domain,
							MessageType.broadcast.toString(),
							String.valueOf(lastReceivedBroadcastTime),
							"_S7");
				} else if (msgType == MessageType.attachment) {
					this.lastReceivedAttachmentTime = jsonObj
							.getLong("timestamp");
					setReconnectData(domain, MessageType.attachment, null,
							String.valueOf(lastReceivedAttachmentTime));
					broadcastServiceMessage(domain,
							MessageType.attachment.toString(),
							String.valueOf(lastReceivedAttachmentTime),
							"_S7");
				}
			} catch (JSONException e) {
				PushLog.debug(LOGTAG, "new JSONObject failed --> JSON exception ", e);
			}
			// If parsing the array itself failed, array stays null and broadcastMessage sends
			// nothing.
			broadcastMessage(domain, topic, array);
			break;
		}

		default: {
			PushLog.warn(LOGTAG,
					"broadcast message is error format --> Message is error.");
			break;
		}
		}
	}

	/**
	 * Sends up to 50 messages per Intent. For example 120 messages go out as three broadcasts of
	 * 50, 50 and 20.
	 */
	private void broadcastMessage(String domain, String topic, JSONArray array) {
		if (array != null) {
			if (array.length() <= 50) {
				broadcastServiceMessage(domain, topic, array.toString(),
						"_G7");
			} else {
				int totalMessageCount = array.length();
				for (int startPosition = 0; startPosition < totalMessageCount; startPosition += 50) {

					JSONArray subArray = new JSONArray();
					for (int i = 0; i < 50; i++) {
						int currentPosition = startPosition + i;
						if (currentPosition >= totalMessageCount) {
							break;
						}
						try {
							subArray.put(array.get(currentPosition));
						} catch (JSONException e) {
							PushLog.debug(LOGTAG,
									"get message failed --> JSON exception.", e);
						}
					}
					broadcastServiceMessage(domain, topic, subArray.toString(),
							"_G7");
				}
			}
		}
	}

	protected boolean isConnected() {
		PushLog.info(LOGTAG, "isConnected()...");
		return ((client != null) && (client.isConnected() == true));
	}

	/**
	 * True only when an active network exists and reports both available and connected. Any error,
	 * such as a missing system service, yields false.
	 */
	private boolean isNetworkOpened() {
		PushLog.info(LOGTAG, "isNetworkOpened()...");
		boolean isNetwork = false;
		try {
			ConnectivityManager conn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			if ((conn.getActiveNetworkInfo() == null)
					|| !conn.getActiveNetworkInfo().isAvailable()
					|| !conn.getActiveNetworkInfo().isConnected()) {
				isNetwork = false;
				PushLog.info(LOGTAG, "network is unavailable.");
			} else {
				isNetwork = true;
				PushLog.info(LOGTAG, "network is available.");
			}
		} catch (Throwable e) {
			isNetwork = false;
		}
		return isNetwork;
	}

	/**
	 * Resets the specify gate and the domain list for the new connection, then sends verify with
	 * the client id. It arms the first heartbeat and clears the reconnect flags. Next it replays
	 * reconnectMap as reconnect2, or asks other components for it on the _S7 action when the map
	 * is null. Pending uninstalls follow. A client error reports 520, tears down and schedules a
	 * reconnect.
	 */
	private boolean tryToConnect() {
		PushLog.info(LOGTAG, "tryToConnect()...");
		try {
			String content = PushUtil.buildMessage(MessageType.verify, null,
					null, sdkKey, String.valueOf(6002));

			if (client == null) {
				onDestroy();
				stopSelf();
				return false;
			} else {
				acquireWakeLock();
				canReceiveMessage = false;
				availableDomains = null;
				client.publishRequest(clientId, false, (short) 32767,
						MessageType.verify.toString(), 1, content, false);
				setAlarm("com.netease.pomelo.heartbeat_G7", 0, heart_beat_interval);
				isReconnected = false;
				retry = 0;

				if (reconnectMap == null) {
					broadcastServiceMessage(
							"com.netease.pomelo.pushservice.reconnect",
							MessageType.reconnect.toString(), "", "_S7");
				} else {
					// Opening the gate here lets specify messages pass on a connection that
					// resumed known state, before any reconnect2_ack lists domains.
					canReceiveMessage = true;
					String msg = getReconnectData();
					send(MessageType.reconnect2, null, msg);
				}
				if (DomainStorage.exists("uninstall.dat")) {
					uninstallSet = DomainStorage.readSet("uninstall.dat");
					sendUninstallMessage();
				}

				broadcastSystemInfo(MessageType.service_connect, 200);
			}
		} catch (ClientException e) {
			PushLog.debug(LOGTAG, "connect to the server failed --> mqtt exception ", e);
			broadcastSystemInfo(MessageType.service_connect_failed, 520);
			doConnectionLostWork();
			tryToReconnect();
			return false;
		} finally {
			releaseWakeLock();
		}
		return true;
	}

	/**
	 * Chooses the next reconnect delay and arms alarm 2. retry 0 uses PushUtil.randomDelay(30000).
	 * Retries 1 to 5 use randomDelay(60000 * retry), e.g. retry 3 gives randomDelay(180000). Later
	 * retries wait a fixed 300000 ms. The alarm returns through prepareStart, which raises retry
	 * and calls tryToConnect.
	 */
	private void tryToReconnect() {
		PushLog.info(LOGTAG, "tryToReconnect()...");
		if (retry == 0) {
			waitTime = PushUtil.randomDelay(30000);
			PushLog.info(LOGTAG, "first time to reconnect and sleep " + waitTime
					+ "ms");
		} else {
			PushLog.info(LOGTAG, "now it has retried " + retry
					+ " times to connect to the server");
			if (retry <= 5) {
				waitTime = PushUtil.randomDelay(60000 * retry);
			}
			if (retry > 5) {
				waitTime = 300000;
			}
			PushLog.info(LOGTAG, "now wait " + waitTime + "ms");
		}
		setAlarm("com.netease.pomelo.reconnect_G7", 2, waitTime);
	}

	/**
	 * Builds the id from the current time in ms followed by the platform's android_id, cut to 22
	 * characters. For example a 13-digit time plus a 16-character id gives 29 characters, of which
	 * the first 22 are kept.
	 */
	private void generateClientId() {
		PushLog.info(LOGTAG, "generateClientId()...");
		if (clientId == null) {
			clientId = Long.toString(new Date().getTime());
			clientId = clientId
					+ Settings.System.getString(getContentResolver(),
							"android_id");
			if (clientId.length() > 22) {
				clientId = clientId.substring(0, 22);
			}

			PushLog.debug(LOGTAG, "client id is: " + clientId);
		}
	}

	/**
	 * Returns the non-duplicate elements of a JSON array payload. Elements are cached only when
	 * isSY is false. When the cache already holds more than 100 entries its oldest one is dropped
	 * before adding. A parse error partway returns the elements collected so far.
	 */
	private JSONArray addReceivedMessageToStore(String topic, String message,
			boolean isSY) {
		PushLog.info(LOGTAG, "addReceivedMessageToStore()...");
		JSONArray jsonArray = new JSONArray();
		try {
			JSONArray sourceArray = new JSONArray(message);
			for (int i = 0; i < sourceArray.length(); i++) {
				JSONObject json = sourceArray.getJSONObject(i);
				Message msg = new Message(topic, json);
				boolean duplicated = messageQueue.contains(msg);
				if (duplicated) {
					PushLog.info(LOGTAG, "message is duplicated and will be threw away.");
				}
				if (messageQueue.size() > 100) {
					messageQueue.poll();
				}
				if (!duplicated) {
					if (!isSY) {
						PushLog.info(LOGTAG, "it is not a specify message, so add into cache queue.");
						messageQueue.add(msg);
					}
					jsonArray.put(msg.getMsg());
					PushLog.debug(LOGTAG,
							"add message to cache queue and prepare to broadcast. Right now the queue size is "
									+ messageQueue.size());
				}
			}
		} catch (JSONException e) {
			PushLog.debug(LOGTAG, "new JSONArray failed --> JSON exception", e);
		}
		return jsonArray;
	}

	/**
	 * Unregisters both receivers and disconnects. It then always clears the client and the start
	 * flags, so a later start must go through onCreate and init again.
	 */
	private void disconnectFromBroker() {
		PushLog.info(LOGTAG, "disconnectFromBroker()...");

		try {
			if (netReceiver != null) {
				PushLog.debug(LOGTAG, "unregister NetworkConnectionIntentReceiver.");
				unregisterReceiver(netReceiver);
				netReceiver = null;
			}

			if (startReceiver != null) {
				PushLog.debug(LOGTAG, "unregister ServiceStartReceiver.");
				unregisterReceiver(startReceiver);
				startReceiver = null;
			}
		} catch (Exception e) {
			PushLog.debug(LOGTAG, "unregister failed", e);
		}

		try {
			if (client != null) {
				PushLog.debug(LOGTAG, "disconnect from server.");
				client.disconnect();
			}

		} catch (PersistenceException e) {
			PushLog.debug(LOGTAG, "disconnect failed --> persistence exception", e);
		} finally {
			client = null;
			isStarted = false;
			isPrepared = false;
		}
	}

	/**
	 * Sends every pending uninstall domain in one message and drops those domains from serviceMap.
	 * The file is kept until uninstallack, so an unacknowledged uninstall is sent again on the
	 * next connect.
	 */
	private void sendUninstallMessage() {
		PushLog.info(LOGTAG, "sendUninstallMessage()...");
		if (uninstallSet != null && uninstallSet.size() > 0) {
			String msg = PushUtil.buildMessage(MessageType.uninstall, null,
					uninstallSet, uuid);
			for (String uninstallDomain : uninstallSet) {
				serviceMap.remove(uninstallDomain);
			}
			send(MessageType.uninstall, null, msg);
			uninstallSet = null;
		}
	}

	/**
	 * The action is topicString plus the suffix. FLAG_INCLUDE_STOPPED_PACKAGES lets receivers in
	 * stopped applications get it. Topic and payload travel as extras.
	 */
	private void broadcastServiceMessage(String topicString, String topic,
			String message, String service_suffix) {
		PushLog.info(LOGTAG, "broadcastServiceMessage()...");
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		intent.setAction(topicString + service_suffix);
		intent.putExtra("topic", topic);
		intent.putExtra("message", message);
		sendBroadcast(intent);
	}

	/**
	 * Service-wide status reports use one fixed action prefix with the _G7 suffix; the code is the
	 * only payload value.
	 */
	private void broadcastSystemInfo(MessageType msgType, int code) {
		PushLog.info(LOGTAG, "broadcastSystemInfo()...");
		String message = PushUtil.buildMessage(msgType, null, null,
				String.valueOf(code));
		String topicString = "com.netease.pushservice.core.NetEasePushMessageService_V";
		broadcastServiceMessage(topicString, msgType.toString(), message,
				"_G7");
	}

	/**
	 * Resets the heartbeat state, clears every domain status and cancels both heartbeat alarms. It
	 * then disconnects on a separate thread without clearing client, so tryToConnect can reuse the
	 * same client.
	 */
	private void doConnectionLostWork() {
		PushLog.info(LOGTAG, "doConnectionLostWork()...");

		heartbeat_times = 0;
		heart_beat_interval = 60000L;
		serviceMap.clear();
		isReconnected = false;
		cancelAlarm("com.netease.pomelo.heartbeat.timeout_G7", 1);
		cancelAlarm("com.netease.pomelo.heartbeat_G7", 0);
		new Thread(new Runnable() {
			public void run() {
				try {
					if (client != null) {
						acquireWakeLock();
						client.disconnect();
					}
				} catch (PersistenceException e) {
					PushLog.debug(LOGTAG, "disconnect failed --> persistence exception", e);
				} finally {
					releaseWakeLock();
				}
			}
		}).start();

		PushLog.debug(LOGTAG, "reset heart beat and now the heart beat interval is "
				+ heart_beat_interval + "ms");
	}

	/**
	 * Loads the saved server IPs, split on "&" (e.g. "a&b" gives [a, b]). When none are saved, it
	 * writes the built-in address and uses it alone.
	 */
	private void saveLocalIP() {
		PushLog.info(LOGTAG, "saveLocalIP()...");
		String ips = DomainStorage.read("local_ip.dat", "serverIP");
		if (ips != null) {
			if (ips.indexOf("&") != -1) {
				storeIPs = ips.split("&");
			} else {
				storeIPs = new String[1];
				storeIPs[0] = ips;
			}
		} else {
			DomainStorage.write("local_ip.dat", "serverIP", "203.0.113.77");
			storeIPs = new String[1];
			storeIPs[0] = "203.0.113.77";
		}
	}

	/**
	 * True when any address the domain resolves to equals a stored IP. It does a DNS lookup, so it
	 * runs on the HttpGetResult thread.
	 */
	private boolean checkDomain(String domain) {
		PushLog.info(LOGTAG, "checkDomain()...");
		InetAddress[] domainIPs = null;
		try {
			domainIPs = InetAddress.getAllByName(domain);
		} catch (UnknownHostException e) {
			PushLog.warn(LOGTAG, "get ip address error");
		}

		if (domainIPs != null && storeIPs != null) {
			for (String ip : storeIPs) {
				for (InetAddress address : domainIPs) {
					if (ip.equals(address.getHostAddress())) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Handles specify messages that another component acknowledged. It deduplicates and caches
	 * them, then sends an ack on its own thread. Finally it records the last message's timestamp
	 * for its user and announces "domain:user/timestamp" on the _S7 action.
	 */
	private void ackMessage(String ackDomain, String ackMessage) {
		PushLog.info(LOGTAG, "ackMessage()...");

		PushLog.info(LOGTAG, "receive ack message : " + ackMessage);

		try {
			JSONArray jsonAry = addReceivedMessageToStore(ackDomain + "/"
					+ MessageType.specify.toString(), ackMessage, false);
			// An empty result means every message was already cached, so no second ack is sent.
			if (jsonAry.length() == 0) {
				PushLog.info(LOGTAG, "ack message is duplicated");
			} else {
				JSONObject jsonObj = jsonAry.getJSONObject(jsonAry.length() - 1);
				String user = jsonObj.getString("user");
				String timestamp = null;
				if (jsonObj.has("lastTime")) {
					timestamp = jsonObj.getString("lastTime");
				} else {
					timestamp = null;
				}

				String timestamp_reconnect = null;
				if (reconnectMap != null) {
					ReconnectData data = reconnectMap.get(ackDomain);
					if (data != null) {
						Map<String, String> userMap = data.getUsers();
						timestamp_reconnect = userMap.get(user);
						// The stored time is sent with the ack only when it is older than the
						// message's lastTime. For example, stored 100 and lastTime 150 sends
						// "100"; stored 200 sends null.
						if (timestamp == null || timestamp_reconnect == null
								|| Long.parseLong(timestamp_reconnect) >= Long
										.parseLong(timestamp)) {
							timestamp_reconnect = null;
						}
					}
				}

				AckThread at = new AckThread(ackDomain, jsonAry,
						timestamp_reconnect);
				at.start();

				this.lastReceivedSpecifyTime = jsonObj.getLong("timestamp");
				setReconnectData(ackDomain, MessageType.specify, user,
						String.valueOf(this.lastReceivedSpecifyTime));
				broadcastServiceMessage(
						ackDomain,
						MessageType.specify.toString(),
						ackDomain + ":" + user + "/"
								+ String.valueOf(lastReceivedSpecifyTime),
						"_S7");
				PushLog.debug(LOGTAG, "last received specify message timestamp: "
						+ lastReceivedSpecifyTime);

			}
		} catch (JSONException e) {
			PushLog.debug(LOGTAG, "ack message is error format.", e);
		}
	}

	/**
	 * Sends one ack for a batch of specify messages. The payload holds the set of msgIds, the user
	 * of the last element, the types joined by ";" in array order (e.g. "a;b") and the optional
	 * earlier receive time.
	 */
	private class AckThread extends Thread {
		private final String LOGTAG = PushLog.tagFor(AckThread.class);

		private String domain;
		private JSONArray syArray;
		private String lastReceiveTime;

		public AckThread(String domain, JSONArray array, String lastReceiveTime) {
			this.domain = domain;
			this.syArray = array;
			this.lastReceiveTime = lastReceiveTime;
		}

		public void run() {

			PushLog.info(LOGTAG, "AckThread run()...");

			Set<String> ackSet = new HashSet<String>();
			String msgType = "";
			if (syArray == null) {
				PushLog.info(LOGTAG, "ack message is null.");
			} else {
				String ackUser = null;
				for (int i = 0; i < syArray.length(); i++) {
					try {
						JSONObject jsonObj = syArray.getJSONObject(i);
						ackUser = jsonObj.getString("user");
						ackSet.add(jsonObj.getString("msgId"));

						if (jsonObj.has("type")) {
							msgType += jsonObj.getString("type");
						}

						if (i != syArray.length() - 1) {
							msgType += ";";
						}
					} catch (JSONException e) {
						PushLog.debug(LOGTAG,
								"resolve specify message failed --> JSON exception ",
								e);
					}
				}
				PushLog.debug(LOGTAG, "ack user:" + ackUser);
				String ackMessage = PushUtil.buildMessage(MessageType.ack, null,
						ackSet, ackUser, msgType, lastReceiveTime);
				send(MessageType.ack, domain, ackMessage);
			}
		}
	}

	/**
	 * Reacts to connectivity changes. Losing the network tears the connection down and reports
	 * 500. Regaining it while disconnected picks the heartbeat period (120000 ms on wifi, 60000
	 * otherwise) and starts one connect attempt unless a reconnect is already pending.
	 */
	private class NetworkConnectionIntentReceiver extends BroadcastReceiver {

		private final String LOGTAG = PushLog
				.tagFor(NetworkConnectionIntentReceiver.class);

		@Override
		public void onReceive(Context context, Intent intent) {
			PushLog.info(LOGTAG, "NetworkConnectionIntentReceiver onReceive()...");
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manager.getActiveNetworkInfo();

			if (isNetworkOpened() == false) {
				doConnectionLostWork();
				PushLog.debug(LOGTAG, "network is not available now, service will wait.");
				broadcastSystemInfo(MessageType.service_disconnect, 500);
			} else if (isNetworkOpened() && !isConnected()) {
				PushLog.info(LOGTAG, "network is ok and try to connect to the server.");
				if (info != null && info.isConnected()) {
					if (info.getType() == ConnectivityManager.TYPE_WIFI) {
						heart_beat_interval = 120000L;
						PushLog.info(LOGTAG,
								"wifi network is connected and set heart beat is "
										+ heart_beat_interval + "ms");
					} else {
						heart_beat_interval = 60000L;
						PushLog.info(LOGTAG,
								"mobile network is connected and set heart beat is "
										+ heart_beat_interval + "ms");
					}
				}

				if (!isReconnected) {
					PushLog.info(LOGTAG, "network is changed and try to connect");
					isReconnected = true;
					new Thread(new Runnable() {
						public void run() {
							PushLog.debug(LOGTAG, "try to connect.");
							tryToConnect();
						}
					}).start();
				}
			}
		}

	}

	/**
	 * Listens for the start action broadcast by start. If PushUtil.hasLargerVersionService says
	 * so, this instance tears down and sets isStopped, so a later start intent rebuilds it through
	 * onCreate.
	 */
	private class ServiceStartReceiver extends BroadcastReceiver {
		private final String LOGTAG = PushLog
				.tagFor(ServiceStartReceiver.class);

		@Override
		public void onReceive(Context context, Intent intent) {
			PushLog.info(LOGTAG, "ServiceStartReceiver onReceive()...");
			if (PushUtil.hasLargerVersionService(context)) {
				PushLog.info(LOGTAG, "there is larger version service in device then stop self");
				stopSelf();
				onDestroy();
				isStopped = true;
			}
		}
	}

	/**
	 * Also called directly as the teardown routine. disconnectFromBroker clears client first, so
	 * the background disconnect in doConnectionLostWork finds nothing to close.
	 */
	@Override
	public void onDestroy() {
		PushLog.info(LOGTAG, "onDestroy()...");
		disconnectFromBroker();
		doConnectionLostWork();
	}

	@Override
	public IBinder onBind(Intent intent) {
		PushLog.info(LOGTAG, "onBind()...");
		return mBinder;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		PushLog.info(LOGTAG, "onUnBind()...");
		// Returning false means onRebind is never requested.
		return false;
	}

	/**
	 * Updates the replay state of one domain. uninstall drops the domain. bind stores the
	 * timestamp argument as the user's signature and adds the user with time "0" if new.
	 * cancel_bindack removes the user. specify raises a known user's time. broadcast and
	 * attachment keep the larger value, e.g. stored "100" and new "90" keeps 100. All cases except
	 * uninstall store the entry.
	 */
	private synchronized void setReconnectData(String domain, MessageType msgType,
			String user, String timestamp) {
		PushLog.info(LOGTAG, "setReconnectData()...");
		if (reconnectMap == null) {
			reconnectMap = new HashMap<String, ReconnectData>();
		}

		ReconnectData data;
		if (reconnectMap.containsKey(domain)) {
			data = reconnectMap.get(domain);
		} else {
			data = new ReconnectData();
		}

		if (msgType == MessageType.uninstall) {
			if (reconnectMap.containsKey(domain)) {
				reconnectMap.remove(domain);
			}
		} else {
			switch (msgType) {
			case bind: {
				Map<String, String> signatureMap = data.getSignatures();
				signatureMap.put(user, timestamp);
				data.setSignatures(signatureMap);
				if (!data.getUsers().containsKey(user)) {
					data.getUsers().put(user, "0");
				}
				break;
			}

			case cancel_bindack: {
				Map<String, String> signatureMap = data.getSignatures();
				if (signatureMap.containsKey(user)) {
					signatureMap.remove(user);
				}
				Map<String, String> userMap = data.getUsers();
				if (userMap.containsKey(user)) {
					userMap.remove(user);
				}
				data.setUsers(userMap);
				data.setSignatures(signatureMap);
				break;
			}

			case specify: {
				Map<String, String> userMap = data.getUsers();
				// Unknown users are not added here; only a bind creates the user entry that
				// specify timestamps can raise.
				if (userMap.get(user) != null
						&& Long.parseLong(timestamp) > Long.parseLong(userMap
								.get(user))) {
					userMap.put(user, timestamp);
					data.setUsers(userMap);
				}
				break;
			}

			case broadcast: {
				if (Long.parseLong(timestamp) > Long.parseLong(data
						.getBroadcast())) {
					data.setBroadcast(timestamp);
				}
				break;
			}

			case attachment: {
				if (Long.parseLong(timestamp) > Long.parseLong(data
						.getAttachment())) {
					data.setAttachment(timestamp);
				}
				break;
			}

			default: {
				break;
			}
			}

			reconnectMap.put(domain, data);
		}
	}

	/**
	 * Serializes reconnectMap, which must be non-null, into a reconnect2 message. Users are
	 * "domain:user:timestamp:signature" joined by ";", e.g. "d:alice:1500:sig;d:bob:0:". Broadcast
	 * and attachment times are "domain:time" lists. The trailing ";" is removed and the device id
	 * and app key are added. It also collects the replayed signed users of the one specific
	 * domain.
	 */
	private synchronized String getReconnectData() {
		PushLog.info(LOGTAG, "getReconnectData()...");
		String usersTransformed = "";
		String attachmentsTransformed = "";
		String broadcastsTransformed = "";
		for (String domain : reconnectMap.keySet()) {
			if (!reconnectMap.containsKey(domain)) {
				PushLog.info(LOGTAG, domain + " reconnect map is null.");
				continue;
			}

			ReconnectData data = reconnectMap.get(domain);
			Map<String, String> userMap = data.getUsers();
			String signature;
			String user;
			String timestamp;
			Map<String, String> signatureMap = data.getSignatures();
			for (String tmp_user : userMap.keySet()) {
				user = tmp_user;
				timestamp = userMap.get(user) == null ? "0" : userMap.get(user);
				signature = signatureMap.get(user) == null ? "" : signatureMap
						.get(user);

				if (domain.equals("notes.example")) {
					if (!signature.equals("") && signature != null) {
						if (!reconnectUsers.contains(user)) {
							reconnectUsers.add(user);
						}
					}
				}
				usersTransformed += domain + ":" + user + ":" + timestamp
						+ ":" + signature + ";";
			}

			broadcastsTransformed += domain + ":" + data.getBroadcast() + ";";
			attachmentsTransformed += domain + ":" + data.getAttachment()
					+ ";";
		}
		usersTransformed = usersTransformed.equals("") ? usersTransformed
				: usersTransformed.substring(0, usersTransformed.length() - 1);
		broadcastsTransformed = broadcastsTransformed.equals("") ? broadcastsTransformed
				: broadcastsTransformed.substring(0,
						broadcastsTransformed.length() - 1);
		attachmentsTransformed = attachmentsTransformed.equals("") ? attachmentsTransformed
				: attachmentsTransformed.substring(0,
						attachmentsTransformed.length() - 1);

		String did = DeviceInfo.getDeviceId(getApplicationContext());
		String appkey = DeviceInfo.getAppKey(getApplicationContext());
		return PushUtil.buildMessage(MessageType.reconnect2, null, null, uuid,
				broadcastsTransformed, attachmentsTransformed,
				usersTransformed, did, appkey);
	}

	/**
	 * Merges replay data for one domain from another component's JSON. The "domain:" prefix is
	 * stripped from broadcast, attachment and each user entry. For example "d:alice:1500:sig"
	 * becomes alice with time 1500 and signature sig. An entry that does not split into three
	 * parts returns at once, skipping the final put, so a new entry is not stored while changes
	 * already made to an existing entry remain.
	 */
	private synchronized void transformDataToReconnectMap(String domain, String message) {
		PushLog.info(LOGTAG, "transformDataToReconnectMap()...");
		String broadcastKey = "broadcast";
		String attachmentKey = "attachment";
		String usersKey = "users";

		if (reconnectMap == null) {
			reconnectMap = new HashMap<String, ReconnectData>();
		}

		ReconnectData data;
		if (reconnectMap.containsKey(domain)) {
			data = reconnectMap.get(domain);
		} else {
			data = new ReconnectData();
		}

		try {
			JSONObject json = new JSONObject(message);
			if (json.has(broadcastKey)) {
				String broadcast = json.getString(broadcastKey);
				if (broadcast.contains(domain + ":")) {
					broadcast = broadcast.replace(domain + ":", "");
					data.setBroadcast(broadcast);
				}
			}

			if (json.has(attachmentKey)) {
				String attachment = json.getString(attachmentKey);
				if (attachment.contains(domain + ":")) {
					attachment = attachment.replace(domain + ":", "");
					data.setAttachment(attachment);
				}
			}

			if (json.has(usersKey)) {
				String users = json.getString(usersKey);
				String[] userStrings = null;
				if (users.contains(";")) {
					userStrings = users.split(";");
				} else {
					userStrings = new String[1];
					userStrings[0] = users;
				}

				for (String userString : userStrings) {
					if (userString.contains(domain + ":")) {
						userString = userString.replace(domain + ":", "");
					}
					String user = null;
					String timestamp = null;
					String signature = null;

					String[] tmp = null;
					if (userString.contains(":")) {
						tmp = userString.split(":");
					}
					if (tmp == null || tmp.length != 3) {
						PushLog.info(LOGTAG, "reconnect data is error format.");
						return;
					} else {
						user = tmp[0];
						timestamp = tmp[1];
						signature = tmp[2];

						data.getUsers().put(user, timestamp);
						data.getSignatures().put(user, signature);

						if (domain.equals("notes.example")) {
							if (signature != null && !signature.equals("")) {
								if (!reconnectUsers.contains(user)) {
									reconnectUsers.add(user);
								}
							}
						}
					}
				}

			}

		} catch (JSONException e) {
			PushLog.debug(LOGTAG, "transform data failed --> JSON exception", e);
		}
		reconnectMap.put(domain, data);

	}

	/**
	 * Arms a one-shot RTC alarm, which does not wake a sleeping device. When it fires, it starts
	 * this service with the action extra set, and prepareStart picks the branch. Request codes
	 * keep the three alarms apart: 0 heartbeat, 1 heartbeat timeout, 2 reconnect.
	 */
	private void setAlarm(String action, int requestCode, long time) {
		PushLog.info(LOGTAG, "setAlarm()...");
		AlarmManager alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent("netease.pomelo.push.dl.new.messageservice_V1");
		intent.putExtra(action, true);
		PendingIntent operation = PendingIntent.getService(this, requestCode,
				intent, PendingIntent.FLAG_ONE_SHOT);
		alarmMgr.set(AlarmManager.RTC, System.currentTimeMillis() + time,
				operation);
	}

	/**
	 * Rebuilds the same PendingIntent to cancel it. Intent matching ignores extras, so the request
	 * code is what selects which alarm is cancelled.
	 */
	private void cancelAlarm(String action, int requestCode) {
		PushLog.info(LOGTAG, "cancelAlarm()...");
		AlarmManager alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent("netease.pomelo.push.dl.new.messageservice_V1");
		intent.putExtra(action, true);
		PendingIntent operation = PendingIntent.getService(this, requestCode,
				intent, PendingIntent.FLAG_ONE_SHOT);
		alarmMgr.cancel(operation);
	}

	/**
	 * Arms the 20 s timeout before sending the ping, so a lost pong triggers teardown. Five normal
	 * rounds are counted, then the sixth doubles the interval up to the cap: 60000, 120000,
	 * 240000, 480000, then 600000. It re-arms the next heartbeat each time.
	 */
	private void sendHeartBeat() {
		PushLog.info(LOGTAG, "sendHeartBeat()...");
		PushLog.info(LOGTAG, "send heat beat message to server.");
		String heart_beat_content = "{}";

		if (client == null) {
			onDestroy();
		} else {
			setAlarm("com.netease.pomelo.heartbeat.timeout_G7", 1, 20000L);
			send(MessageType.ping, null, heart_beat_content);

			if (heartbeat_times >= 5) {
				heart_beat_interval = heart_beat_interval * 2;
				if (heart_beat_interval > 600000L) {
					heart_beat_interval = 600000L;
				}
				PushLog.debug(LOGTAG, "heart beat interval is now: "
						+ heart_beat_interval + "ms");
				heartbeat_times = 0;
			} else {
				heartbeat_times = heartbeat_times + 1;
			}
			setAlarm("com.netease.pomelo.heartbeat_G7", 0, heart_beat_interval);

			PushLog.info(LOGTAG, "heat beat has sent " + heartbeat_times
					+ " round normally, heartbeat interval is now: "
					+ heart_beat_interval + "ms");
		}
	}

	/**
	 * Chooses the host to connect to. If the current host resolves to a stored IP, the default
	 * host name is kept. Otherwise it fetches a public IP list, replaces storeIPs and saves them
	 * joined by "&" (e.g. ["x", "y"] saved as "x&y"), then returns a random stored IP. A failed
	 * fetch still picks from the saved list.
	 */
	private class HttpGetResult implements Callable<String> {

		String result = "mq.service.example";

		@Override
		public String call() throws Exception {
			PushLog.info(LOGTAG, "begin future task...");
			boolean check = checkDomain(host);
			String ips = "";
			if (!check) {
				PushLog.info(LOGTAG, "domain cannot be mapped to local ips");
				String response = PushUtil
						.httpGet("http://lookup.example/dns/publicIps?domain=mq.service.example");

				if (!response.equals("") && response != null) {
					JSONArray array;
					try {
						JSONObject json = new JSONObject(response);
						array = json.getJSONArray("publicIps");

						if (array.length() != 0) {
							storeIPs = new String[array.length()];
						}

						for (int i = 0; i < array.length(); i++) {
							storeIPs[i] = array.getString(i);
							ips += array.getString(i);
							if (i != array.length() - 1) {
								ips += "&";
							}
						}
					} catch (JSONException e) {
						PushLog.warn(LOGTAG, "public ips parse error --> JSON exception");
					}

					if (!ips.equals("")) {
						DomainStorage.write("local_ip.dat", "serverIP", ips);
					}
				}

				if (storeIPs.length != 0) {
					int randomIndex = PushUtil.randomIndex(storeIPs.length);
					result = storeIPs[randomIndex];

				}
			}
			return result;
		}

	}

	/**
	 * Holds at most one partial wake lock, keeping the CPU running during network work. If a lock
	 * object already exists nothing more is acquired, and failures are only logged.
	 */
	private void acquireWakeLock() {
		PushLog.info(LOGTAG, "acquireWakeLock()...");
		if (wakeLock == null) {
			PushLog.info(LOGTAG, "Acquiring wake lock...");
			try {
				PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
				wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
						getClass().getCanonicalName());
				wakeLock.acquire();
			} catch (Throwable e) {
				PushLog.warn(LOGTAG, "Acquiring wake lock fail...");
			}
		}
	}

	/**
	 * Releases and forgets the lock. The lock is not counted, so when send runs inside
	 * tryToConnect, send's release ends the hold begun by tryToConnect.
	 */
	private void releaseWakeLock() {
		PushLog.info(LOGTAG, "releaseWakeLock()...");
		try {
			if (wakeLock != null && wakeLock.isHeld()) {
				wakeLock.release();
				wakeLock = null;
			}
		} catch (Throwable e) {

		}

	}

}
