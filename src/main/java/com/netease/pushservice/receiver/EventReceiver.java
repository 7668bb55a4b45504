/*
 * Forwards the push service's broadcasts that concern one listener as PushEvents. With an event
 * name set, it matches the intent's topic extra against that name. Otherwise it matches the msgId
 * inside the JSON message extra against the configured topic.
 */
package com.netease.pushservice.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.netease.pushservice.a.EventListener;
import com.netease.pushservice.a.PushEvent;
import com.netease.pushservice.util.PushLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands the push service's broadcasts to a listener: a system event by its name (service_connect,
 * ...), or the answer to one request, recognised by the request's message id.
 */
public class EventReceiver extends BroadcastReceiver {
	private static final String LOGTAG = PushLog.tagFor(EventReceiver.class);

	private EventListener listener;
	private String eventName;
	private String topic;

	public void setListener(EventListener listener) {
		this.listener = listener;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String eventTopic = intent.getStringExtra("topic");
		String message = intent.getStringExtra("message");
		boolean matches;
		// The event name takes precedence: once set, the msgId route is never tried, even with a
		// topic set too.
		if (eventName != null) {
			matches = eventName.equals(eventTopic);
		} else {
			String msgId = null;
			try {
				msgId = new JSONObject(message).optString("msgId", null);
			} catch (JSONException e) {
				PushLog.debug(LOGTAG, "answer is not json: " + message);
			} catch (NullPointerException e) {
				PushLog.debug(LOGTAG, "answer has no message");
			}
			// A non-JSON or missing message leaves msgId null, and an unset topic also fails, so
			// such broadcasts are at most logged and then dropped.
			matches = topic != null && topic.equals(msgId);
		}
		if (matches && listener != null) {
			listener.processEvent(new PushEvent(eventTopic, message));
		}
	}
}
