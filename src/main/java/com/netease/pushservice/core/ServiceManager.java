/*
 * Process-wide singleton that starts, binds and calls the push message service through an
 * IMessageService binder, and routes service events to app listeners. A caller must call init
 * first; startService then either starts the service by intent and binds once the service
 * broadcasts SERVICE_CONNECT, or binds at once when PushUtil already reports a service version.
 * The request methods register, bindAccount, cancelBind, sendMessage and reportInfo go through
 * processHandler. It registers a per-topic receiver for the reply and then either calls the binder
 * right away or queues the call as a SERVICE_BIND or SERVICE_CONNECT listener. Listeners and
 * receivers are kept per Context in three maps, which removeEventHandler clears.
 */
package com.netease.pushservice.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.netease.pushservice.a.EventListener;
import com.netease.pushservice.a.EventType;
import com.netease.pushservice.a.PushEvent;
import com.netease.pushservice.util.DomainStorage;
import com.netease.pushservice.util.PushConfig;
import com.netease.pushservice.util.PushLog;
import com.netease.pushservice.util.PushUtil;
import com.netease.pushservice.receiver.EventReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceManager {
	
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static ServiceManager instance = null;
	/**
	 * Binder proxy, set in onServiceConnected and set to null on disconnect; when it is non-null
	 * and connected, requests go straight to rpcInvoke.
	 */
	private IMessageService service;
	/**
	 * Suffix of the bind action, for example 3 gives "..._V3"; replaced by the version from
	 * PushUtil in hasService and checkService.
	 */
	private int serviceVersion = 1; // start with version 1.
	private PushConfig config;
	/**
	 * Set on disconnect so the next request re-reads the service version and binds again.
	 */
	private boolean isServiceLost = false;
	
	/**
	 * One-shot listeners fired by the connection callbacks and then cleared; SERVICE_BIND
	 * listeners are kept here, SERVICE_UNBOUND listeners in the next map.
	 */
	private Map<Context, List<EventListener>> serviceBindMap;
	private Map<Context, List<EventListener>> serviceUnBindMap;
	/**
	 * Broadcast receivers registered per Context, kept so removeEventHandler can unregister them.
	 */
	private Map<Context, List<EventReceiver>> receiverMap;
	
	/**
	 * Set by either init overload; until then startService and processHandler only log, and
	 * getProperty returns null.
	 */
	private boolean isInited;
	
	/**
	 * Static so it can be set before getInstance; startService passes it to the service as the
	 * logLevel extra.
	 */
	private static int logLevel;
	
	private static final String LOGTAG = PushLog.tagFor(ServiceManager.class);

	private ServiceManager(){
		PushLog.debug(LOGTAG, "ServiceManager()...");
		serviceBindMap = new HashMap<Context, List<EventListener>>();
		serviceUnBindMap = new HashMap<Context, List<EventListener>>();
		receiverMap = new HashMap<Context, List<EventReceiver>>();
	}
	
	public static ServiceManager getInstance(){
		PushLog.debug(LOGTAG, "getInstance()...");
		if(instance == null){
			instance = new ServiceManager();
		}
		return instance;
	}
	
	/**
	 * init the domain basic information.
	 * @param context
	 */
	public void init(Context context){
		PushLog.debug(LOGTAG, "init()...");
		config = new PushConfig(context);
		isInited = true;
	}
	
	public void init(String username, int port, Context context){
		PushLog.debug(LOGTAG, "init()...");
		config  = new PushConfig(username,port,context);
		isInited = true;
	}
	
	/**
	 * init push service.
	 * 
	 * you must call init function to init your domain name before using these api.
	 */
	public void startService(final Context context){
		// With no recorded service version, registers a SERVICE_CONNECT listener that binds, then
		// starts the service on a background thread, so binding waits for the service's broadcast.
		// With a recorded version it binds directly.
		PushLog.debug(LOGTAG, "startService()...");
		if(!isInited){
			PushLog.info(LOGTAG, "service manager is not inited.");
		}
		else{
			if(!hasService(context)){
				PushLog.debug(LOGTAG, "start service directly");
				addBindServiceListener(context);
				PushLog.info(LOGTAG, "startService() --> Create a new service.");			
				new Thread(new Runnable(){

					@Override
					public void run() {
						PushLog.debug(LOGTAG, "startService() --> Start a push message service.");
						// A newly started service is addressed by the fixed V1 action inside this
						// app's own package.
						Intent intent = new Intent();
						intent.setAction("netease.pomelo.push.dl.new.messageservice_V1");
						intent.setPackage(context.getPackageName());
						
						intent.putExtra("logLevel", logLevel);
						try
						{
							context.startService(intent);
						}
						catch (SecurityException e)
						{
							PushLog.error(LOGTAG, "start service error because of security Exception.");
						}
						catch (Exception e)
						{
							PushLog.error(LOGTAG, "start service error.");
						}	
					}}).start();
			}
			else{
				PushLog.debug(LOGTAG, "bind service directly");
				bindService(context);
			}
		}
	}
	
	
	
	private void addBindServiceListener(final Context context){
		// Registered as a global broadcast receiver, so bindService runs each time the service
		// broadcasts SERVICE_CONNECT.
		PushLog.debug(LOGTAG, "addBindServiceListener()...");
		addEventHandler(context, EventType.SERVICE_CONNECT, new EventListener(){

			@Override
			public void processEvent(PushEvent event) {
				PushLog.info(LOGTAG, "processEvent() --> Bind a push message service.");
				bindService(context);
			}});
	}
	
	
	
	
	private void bindService(Context context){
		// Targets the package PushUtil reports, or this app's own package when it reports none.
		// The application context is used so that the same connection can later be unbound from
		// unboundService.
		PushLog.debug(LOGTAG, "bindService()...");
		String action = "netease.pomelo.push.dl.new.messageservice_V" + serviceVersion;
		Intent intent = new Intent();
		intent.setAction(action);
		if(PushUtil.getServicePackage(context) != null){
			intent.setPackage(PushUtil.getServicePackage(context));
		}else{
			intent.setPackage(context.getPackageName());	
		}
		
		PushLog.debug(LOGTAG, "bind service is : " + action);
		context.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
	}
	
	private ServiceConnection connection = new ServiceConnection(){

		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			// Stores the proxy and fires every queued SERVICE_BIND listener, which is how deferred
			// requests from processHandler get sent.
			PushLog.info(LOGTAG, "onServiceConnected() --> Service is binded successfully.");
			
			service = IMessageService.Stub.asInterface(binder);
			isServiceLost = false;
			//notify the system that service bind for its functions.
			PushUtil.dispatchEvent(serviceBindMap,EventType.SERVICE_BIND);
			// Cleared after dispatch so queued requests are not sent again on a later rebind.
			serviceBindMap.clear();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// Dropping the proxy and marking the service lost makes the next processHandler call
			// queue its request and bind again.
			PushLog.info(LOGTAG, "onServiceDisconnected() --> Service is disconnect.");
			service = null;
			isServiceLost = true;
			//notify the system that service will unbind for its functions.
			PushUtil.dispatchEvent(serviceUnBindMap,EventType.SERVICE_UNBOUND);
			serviceUnBindMap.clear();
		}
		
	};
	
	/**
	 * get basic information from the config.
	 * @param propertyName
	 */
	public String getProperty(String propertyName){
		PushLog.debug(LOGTAG, "getProperty()...");
		if(!isInited){
			PushLog.info(LOGTAG, "service manager is not inited.");
			return null;
		}
		else{
			return config.getProperty(propertyName);
		}
	}
	
	private boolean hasService(Context context){
		// Returns true and adopts the stored version when PushUtil reports 1 or more; a value
		// below 1, such as 0, means no service, returns false and leaves serviceVersion unchanged.
		PushLog.debug(LOGTAG, "hasService()...");
		boolean isNewService = true;
		int oldVersion;
		oldVersion = PushUtil.getServiceVersion(context);
		
		if(oldVersion < 1){
			isNewService = false;
			PushLog.debug(LOGTAG, "try to start new service");
		}
		else{
			PushLog.debug(LOGTAG, "no need to start new service");
			serviceVersion = oldVersion;
		}
		
		return isNewService;
	}
	
	private void checkService(Context context){
		// Adopts whatever version PushUtil now reports; processHandler calls it before rebinding
		// after a lost connection.
		PushLog.debug(LOGTAG, "checkService()...");
		int newserviceversion = PushUtil.getServiceVersion(context);
		if(this.serviceVersion != newserviceversion){
			this.serviceVersion = newserviceversion;
		}
	}
	
	/**
	 * set the logger level.
	 * @param level
	 */
	public static void setLoggerLevel(int level){
		// Stored statically as well, so a later startService forwards the level to the service.
		PushLog.setLevel(level);
		logLevel = level;
	}
	
	public static void setDebugModel(boolean isOn){
		// Passing false leaves the current level unchanged.
		if(isOn){
			PushLog.setLevel(Log.DEBUG);
			logLevel = Log.DEBUG;
		}
	}
	
	/**
	 * disconnect from local service.
	 * @param context
	 */
	public void unboundService(Context context){
		// Must use the same application context and connection object that bindService used.
		PushLog.debug(LOGTAG, "unboundService()...");
		context.getApplicationContext().unbindService(connection);
	}
	
	
	private void registerReceiver(Context context, EventReceiver receiver, boolean isGlobal){
		// Global events listen on one fixed action, while topic replies listen on the domain plus
		// "/sys_G7". The permission argument means only senders that hold the EVENT permission are
		// delivered; a null receiver registers nothing.
		PushLog.debug(LOGTAG, "registerReceiver()...");
		IntentFilter filter = new IntentFilter();
		if(isGlobal)
			filter.addAction("com.netease.pushservice.core.NetEasePushMessageService_V_G7");
		else
			filter.addAction(getDomain() + "/sys_G7");
		
		if(receiver != null)
			context.registerReceiver(receiver, filter, "com.netease.pushservice.permission.EVENT", null);
	}
	
	public String getDomain(){
		PushLog.debug(LOGTAG, "getDomain()...");
		return getProperty("NETEASE_DOMAIN");
	}
	
	public void addEventHandler(Context context,EventType eventType, EventListener handler){
		// SERVICE_BIND and SERVICE_UNBOUND listeners go into the in-memory maps fired by the
		// connection callbacks. Service state events become global broadcast receivers matched by
		// event name, and other types are logged and ignored. Any exception is logged and
		// swallowed.
		PushLog.debug(LOGTAG, "addEventHandler()...");
		try{
			switch(eventType){
			case SERVICE_BIND:
				PushUtil.addListener(serviceBindMap, context, handler);
				break;
			case SERVICE_UNBOUND:
				PushUtil.addListener(serviceUnBindMap, context, handler);
				break;
			case SERVICE_CONNECT:
			case SERVICE_DISCONNECT:
			case SERVICE_CONNECT_FAILED:
			case SERVICE_SEND_FAILED:
			case SERVICE_HEARTBEAT_FAILED:
				generateReceiver(context,handler, true, eventType.toString());
				break;
			default:
				PushLog.debug(LOGTAG, "there is no such event type.");
				break;
			}
		}catch(Exception e){
			PushLog.error(LOGTAG, "error occurs when addEventHandler...");
		}
	
	}
	
	private void generateReceiver(Context context, EventListener handler, boolean isGlobal, String serviceName){
		// A receiver matches either an event name (global) or a reply topic. Each call adds a new
		// receiver to receiverMap, so repeating a request registers another receiver for the same
		// topic.
		PushLog.debug(LOGTAG, "generateReceiver()...");
		EventReceiver receiver = new EventReceiver();
		receiver.setListener(handler);
		if(isGlobal)
			receiver.setEventName(serviceName);
		else
			receiver.setTopic(serviceName);
		registerReceiver(context, receiver, isGlobal);
		
		List<EventReceiver> tmpReceiverList = null;
		if(!receiverMap.containsKey(context)){
			tmpReceiverList = new ArrayList<EventReceiver>();
		}else{
			tmpReceiverList = receiverMap.get(context); 
		}
		tmpReceiverList.add(receiver);
		receiverMap.put(context, tmpReceiverList);
	
	}
	
	public void removeEventHandler(Context context){
		// Unregisters every receiver recorded for this Context and drops its pending bind and
		// unbind listeners; other Contexts are untouched.
		PushLog.debug(LOGTAG, "removeEventHandler()...");
		List<EventReceiver> receiverList = receiverMap.get(context);
		if(receiverList != null){
			for(EventReceiver r : receiverList){
				context.unregisterReceiver(r);
			}
			receiverMap.remove(context);
		}
		serviceBindMap.remove(context);
		serviceUnBindMap.remove(context);
	}
	
	/**
	 * send register request.
	 */
	public void register(Context context, String appKey, String username, String domain, Map<String,String> customParams,
			EventListener listener){
		// Records the app key under this package in register_domain.dat, then sends the topic,
		// appKey, username and domain, which rpcInvoke reads as args[0] to args[3].
		PushLog.debug(LOGTAG, "register()...");
		DomainStorage.save("register_domain.dat", this.getPackageName(context), appKey);
		String topic = PushUtil.getTopic(MessageType.register);
		try {
			processHandler(context,listener, EventType.REGISTER,customParams,false ,topic, appKey, username, domain);
		} catch (RemoteException e) {
			PushLog.error(LOGTAG, "register failed --> remote exception");
		}
	}
	
	/**
	 * send account bind request.
	 */
	public void bindAccount(Context context, String key, String app, String alias, String tag, String sign, String time, String nonce, 
			boolean isTest, Map<String,String> customParams,EventListener listener){
		PushLog.debug(LOGTAG, "bindAccount()...");
		// The signature is cached under a key built from app and key. The first time, when the
		// config returns the "value not exist." text, the matching timestamp is seeded to "0".
		config.setProperty("com.netase.pomelo.signature_G7"+app+":"+key, sign);
		String saveTimestamp = config.getProperty("com.netase.pomelo.timestamp_G7"+app+":"+key);
		if(saveTimestamp.equals("value not exist.")){
			config.setProperty("com.netase.pomelo.timestamp_G7"+app+":"+key, "0");
		}
		DomainStorage.save("register_domain.dat", this.getPackageName(context), app);
		
		// Arguments go in the order topic, key, app, alias, tag, sign, time, nonce, which matches
		// args[0] to args[7] in rpcInvoke.
		String topic = PushUtil.getTopic(MessageType.bind);
		try {
			processHandler(context,listener, EventType.BIND_ACCOUNT, customParams, isTest, topic,key,app, alias, tag, sign, time, nonce);
		} catch (RemoteException e) {
			PushLog.error(LOGTAG, "bind failed --> remote exception");
		}
	}
	
	public void cancelBind(Context context, String key, String app, EventListener listener){
		// Blanks the cached signature and sends the cancel to the service by intent, which needs
		// no binding, and then also queues the binder call.
		PushLog.debug(LOGTAG, "cancelBind()...");
		String signature = "";
		config.setProperty("com.netase.pomelo.signature_G7"+app+":"+key, signature);
		sendCancleBindToService(context, key, app);

		String topic = PushUtil.getTopic(MessageType.cancel_bind);
		try {
			processHandler(context,listener, EventType.CANCEL_BIND_ACCOUNT,null, false ,topic, key, app);
		} catch (RemoteException e) {
			PushLog.error(LOGTAG, "cancel bind account failed --> remote exception");
		}
	}
	
	/**
	 * send ordinary message.
	 * @param content
	 */
	public void sendMessage(Context context, String content, Map<String,String> customParams, EventListener listener){
		PushLog.debug(LOGTAG, "sendMessage()...");
		// Arguments are the topic and the content, read as args[0] and args[1] by rpcInvoke;
		// reportInfo below uses the same layout.
		String topic = PushUtil.getTopic(MessageType.ordinary);
		try {
			processHandler(context,listener,EventType.SEND_MESSAGE,customParams, false, topic, content);
		} catch (RemoteException e) {
			PushLog.error(LOGTAG, "send ordinary message failed --> remote exception");
		}
	}
	
	/**
	 * report some information to server.
	 * @param content
	 */
	public void reportInfo(Context context, String content, Map<String,String> customParams,EventListener listener){
		PushLog.debug(LOGTAG, "reportInfo()...");
		String topic = PushUtil.getTopic(MessageType.reportInfo);
		try {
			processHandler(context, listener, EventType.REPORT_INFORMATION, customParams,false, topic, content);
		} catch (RemoteException e) {
			PushLog.error(LOGTAG, "report information failed --> remote exception");
		}
	}
	
	public void ackMessage(Context context, String appKey, String msgId){
		// Sent as a startService intent to the action for the currently reported version, so it
		// needs no binding. Both appKey and msgId must be non-empty; otherwise the ack is logged
		// and dropped.
		int version = PushUtil.getServiceVersion(context);
		Intent intent = new Intent();
		intent.setAction("netease.pomelo.push.dl.new.messageservice_V" +version);
		if(appKey != null && !appKey.equals("")
			&& msgId != null && !msgId.equals("")){
			intent.putExtra("pomelo_ack_domain", appKey);
			intent.putExtra("pomelo_ack_message", msgId);
			if(PushUtil.getServicePackage(context) != null){
				intent.setPackage(PushUtil.getServicePackage(context));
			}else{
				intent.setPackage(context.getPackageName());
			}
			try{
				context.startService(intent);
			}
			catch (SecurityException e)
			{
				PushLog.error(LOGTAG, "start service error because of security Exception.");
			}
			catch (Exception e)
			{
				PushLog.error(LOGTAG, "start service error.");
			}	
		}
		else{
			PushLog.error(LOGTAG, "ack message parameter is error.");
		}
	}
	
	private void processHandler(final Context context, final EventListener listener, final EventType type,
			final Map<String,String> customParams, final boolean isTest, final String...args) 
		throws RemoteException{
		// Every caller here passes the topic as args[0], and that topic keys the reply receiver;
		// OFFLINE_MESSAGE gets no receiver.
		PushLog.debug(LOGTAG, "processHandler()...");
		if(!isInited){
			PushLog.info(LOGTAG, "service manager is not inited.");
		}
		else{
			if(type != EventType.OFFLINE_MESSAGE){
				generateReceiver(context,listener, false,args[0]);
			}
			
			// A connected binder gets the call right away.
			if(this.service != null && service.isConnected()){
				rpcInvoke(type,customParams, isTest,args);
			}
			else if(this.service != null){
				// hasService also refreshes serviceVersion. With a version above 1 the call is
				// queued until the rebind completes; otherwise it is queued until the service
				// broadcasts SERVICE_CONNECT.
				if(this.hasService(context) && serviceVersion != 1){	
					addEventHandler(context,EventType.SERVICE_BIND, new EventListener(){

						@Override
						public void processEvent(PushEvent event) {
							try {
								rpcInvoke(type,customParams, isTest,args);
							} catch (RemoteException e) {
								PushLog.debug(LOGTAG,"rpc invoke failed --> remote exception");
							}
						}});
					bindService(context);
				}else{
					addEventHandler(context,EventType.SERVICE_CONNECT, new EventListener(){

						@Override
						public void processEvent(PushEvent event) {
							try {
								rpcInvoke(type,customParams, isTest,args);
							} catch (RemoteException e) {
								PushLog.debug(LOGTAG,"rpc invoke failed --> remote exception");
							}
						}});
				}
				
			}
			else{
				//if bind service , then call rpc invoke.
				addEventHandler(context,EventType.SERVICE_BIND, new EventListener(){

					@Override
					public void processEvent(PushEvent event) {
						try {
							rpcInvoke(type,customParams, isTest,args);
						} catch (RemoteException e) {
							PushLog.debug(LOGTAG,"rpc invoke failed --> remote exception");
						}
					}});
				if(this.isServiceLost){
					this.checkService(context);
				     //bind service again.
					bindService(context);
				}

			}
		}
	}
	
	private void rpcInvoke(EventType type, Map<String,String> customParams,boolean isTest,String ... args) throws RemoteException{
		// Maps the event type to a binder method by argument position; for example REGISTER passes
		// args[0] to args[3] as topic, appKey, username, domain. Types not listed, or a null
		// service, do nothing. A RemoteException is rethrown to the caller, and any other
		// exception is logged.
		PushLog.debug(LOGTAG, "rpcInvoke()...");
		//invoke the service.
		if(this.service != null){
			try {
				switch(type){
				case REGISTER:
					service.register(args[0], args[1], args[2], args[3],
						customParams);
					break;
				case BIND_ACCOUNT:
					service.bindAccount(args[0],args[1], args[2], args[3],
							args[4], args[5], args[6],
							args[7], isTest, customParams);	
					break;
				case CANCEL_BIND_ACCOUNT:
					service.cancelBind(args[0], args[1], args[2]);
					break;
				case SEND_MESSAGE:
					service.sendMessage(args[0], args[1], customParams);
					break;
				case REPORT_INFORMATION:
					service.reportInfo(args[0], args[1], customParams);
					break;
				}
				
			} catch (RemoteException e) {
				throw e;
			} catch (Exception e) {
				PushLog.error(LOGTAG, "rpc invoke failed.");
			}
				
		}
	}
	
	private String getPackageName(Context context){
		// Looks up this app's own PackageInfo and returns its package name, which register and
		// bindAccount use as the DomainStorage key.
		PackageManager manager = context.getPackageManager();
		PackageInfo info = null;
		try {
			info = manager.getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			PushLog.info(LOGTAG, "get package name failed --> package name not found exception", e);
		}
		PushLog.info(LOGTAG, info.packageName);
		return info.packageName;
	}
	
	private void sendCancleBindToService(Context context, String key, String app){
		// The action uses the currently reported version, and the extra joins key and app with a
		// colon; for example key "k" and app "a" give "k:a".
		int version = PushUtil.getServiceVersion(context);
		Intent intent = new Intent();
		intent.setAction("netease.pomelo.push.dl.new.messageservice_V" +version);
		if(PushUtil.getServicePackage(context) != null){
			intent.setPackage(PushUtil.getServicePackage(context));
		}else{
			intent.setPackage(context.getPackageName());
		}
		intent.putExtra("com.netease.pomelo.cancle_bind_G7", key+":"+app);
		try{
			context.startService(intent);
		}
		catch (SecurityException e)
		{
			PushLog.error(LOGTAG, "start service error because of security Exception.");
		}
		catch (Exception e)
		{
			PushLog.error(LOGTAG, "start service error.");
		}	
	}
}
