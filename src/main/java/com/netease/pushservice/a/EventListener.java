package com.netease.pushservice.a;

/**
 * Callback for push service events and for the answers to the requests sent through
 * {@link com.netease.pushservice.core.ServiceManager}.
 */
public interface EventListener {
	void processEvent(PushEvent event);
}
