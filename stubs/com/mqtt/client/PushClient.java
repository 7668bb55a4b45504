/*
 * Stand-in for the mqtt client library that the push SDK is built on (not served by any registry).
 * A plain replacement with the members the push service calls: a TCP client that sends and
 * receives topic/payload frames (topic as modified UTF-8, then an int length and the bytes).
 * It talks to the push server stand-in com.netease.pushservice.server.LocalPushServer.
 */
package com.mqtt.client;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class PushClient {
	private final String host;
	private final int port;
	private ClientCallback callback;
	private volatile Socket socket;
	private DataOutputStream out;

	PushClient(String host, int port) {
		this.host = host;
		this.port = port;
	}

	public void setCallback(ClientCallback callback) {
		this.callback = callback;
	}

	public boolean isConnected() {
		Socket s = socket;
		return s != null && s.isConnected() && !s.isClosed();
	}

	/**
	 * Connects as clientId and sends the first request (topic, content) on the new connection.
	 */
	public synchronized void publishRequest(String clientId, boolean cleanStart, short keepAlive,
			String topic, int qos, String content, boolean retained) throws ClientException {
		disconnect();
		try {
			Socket s = new Socket();
			s.connect(new InetSocketAddress(host, port), 10000);
			out = new DataOutputStream(s.getOutputStream());
			socket = s;
			write("connect", clientId.getBytes("UTF-8"));
			write(topic, content.getBytes("UTF-8"));
			startReader(s);
		} catch (IOException e) {
			socket = null;
			throw new ConnectionException("connect to " + host + ":" + port + " failed", e);
		}
	}

	public synchronized void publish(String topic, byte[] payload, int qos, boolean retained)
			throws ConnectionException, PersistenceException, ClientException {
		if (topic == null || payload == null) {
			throw new IllegalArgumentException("topic and payload are required");
		}
		if (!isConnected()) {
			throw new ConnectionException("not connected");
		}
		try {
			write(topic, payload);
		} catch (IOException e) {
			throw new ConnectionException("send failed", e);
		}
	}

	public synchronized void disconnect() throws PersistenceException {
		Socket s = socket;
		socket = null;
		if (s != null) {
			try {
				s.close();
			} catch (IOException e) {
				throw new PersistenceException("close failed", e);
			}
		}
	}

	private void write(String topic, byte[] payload) throws IOException {
		out.writeUTF(topic);
		out.writeInt(payload.length);
		out.write(payload);
		out.flush();
	}

	private void startReader(final Socket s) throws IOException {
		final DataInputStream in = new DataInputStream(s.getInputStream());
		Thread reader = new Thread(new Runnable() {
			public void run() {
				try {
					while (true) {
						String topic = in.readUTF();
						byte[] payload = new byte[in.readInt()];
						in.readFully(payload);
						if (callback != null) callback.publishArrived(topic, payload, 1, false);
					}
				} catch (IOException e) {
					// the connection ended
				}
				if (socket == s) {
					socket = null;
					try {
						if (callback != null) callback.connectionLost();
					} catch (Exception e) {
						// the callback's own failure ends nothing more here
					}
				}
			}
		}, "PushClientReader");
		reader.setDaemon(true);
		reader.start();
	}
}
