/*
 * Stand-in for the mqtt client library that the push SDK is built on (not served by any registry).
 * A plain replacement with the members the push service calls: a TCP client that sends and
 * receives topic/payload frames (topic as modified UTF-8, then an int length and the bytes).
 * It talks to the push server stand-in com.netease.pushservice.server.LocalPushServer.
 */
package com.mqtt.client;

public class ClientException extends Exception {
	public ClientException(String message) {
		super(message);
	}

	public ClientException(String message, Throwable cause) {
		super(message, cause);
	}
}
