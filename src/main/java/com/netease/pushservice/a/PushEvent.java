package com.netease.pushservice.a;

/**
 * One event handed to an {@link EventListener}: the topic it came under and the JSON message the
 * service sent with it (null for the local bind events).
 */
public class PushEvent {
	private String topic;
	private String message;

	public PushEvent(String topic, String message) {
		this.topic = topic;
		this.message = message;
	}

	public String getTopic() {
		return topic;
	}

	public String getMessage() {
		return message;
	}
}
