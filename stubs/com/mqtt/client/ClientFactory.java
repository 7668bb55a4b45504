/*
 * Stand-in for the mqtt client library that the push SDK is built on (not served by any registry).
 * A plain replacement with the members the push service calls: a TCP client that sends and
 * receives topic/payload frames (topic as modified UTF-8, then an int length and the bytes).
 * It talks to the push server stand-in com.netease.pushservice.server.LocalPushServer.
 */
package com.mqtt.client;

public class ClientFactory {

	/** A client for "tcp://host@port"; no persistence is kept. */
	public static PushClient create(String url, Object persistence) throws ClientException {
		if (url == null || !url.startsWith("tcp://") || url.lastIndexOf('@') < 0) {
			throw new ClientException("bad client url: " + url);
		}
		int at = url.lastIndexOf('@');
		try {
			return new PushClient(url.substring(6, at), Integer.parseInt(url.substring(at + 1)));
		} catch (NumberFormatException e) {
			throw new ClientException("bad port in " + url, e);
		}
	}
}
