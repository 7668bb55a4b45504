package com.netease.pushservice.a;

/**
 * The events a listener can be added for. The service broadcasts its system events under the
 * lower-case names (service_connect, ...), which is what {@link #toString()} gives.
 */
public enum EventType {
	SERVICE_BIND,
	SERVICE_UNBOUND,
	SERVICE_CONNECT,
	SERVICE_DISCONNECT,
	SERVICE_CONNECT_FAILED,
	SERVICE_SEND_FAILED,
	SERVICE_HEARTBEAT_FAILED,
	REGISTER,
	BIND_ACCOUNT,
	CANCEL_BIND_ACCOUNT,
	SEND_MESSAGE,
	REPORT_INFORMATION,
	OFFLINE_MESSAGE;

	@Override
	public String toString() {
		return name().toLowerCase();
	}
}
