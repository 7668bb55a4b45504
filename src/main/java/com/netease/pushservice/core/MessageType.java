package com.netease.pushservice.core;

/**
 * The message kinds exchanged with the push server. The name is the topic (system messages) or
 * the part after "domain/" (domain messages).
 */
public enum MessageType {
	verify, register, registerack, bind, reg_bind, bindack, cancel_bind, cancel_bindack,
	ordinary, ordinaryack, reportInfo, reportInfoack, specify, broadcast, attachment, ack,
	ping, pong, reconnect, reconnect2, reconnect2_ack, uninstall, uninstallack,
	service_connect, service_disconnect, service_connect_failed, service_send_failed
}
