/*
 * Stand-in for the push server (not rebuilt): a plain local server on the loopback address and a
 * free port, speaking the frames of the mqtt client stand-in (com.mqtt.client). It answers the
 * service's requests from what they carry (register, bind, cancel bind, report, heartbeat,
 * reconnect, uninstall) and delivers a message sent to it to the clients of its domain.
 */
package com.netease.pushservice.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalPushServer {
	private final ServerSocket serverSocket;
	private final List<Connection> connections = new CopyOnWriteArrayList<Connection>();
	/** Every frame received, as "topic payload", in order. */
	private final List<String> received = new CopyOnWriteArrayList<String>();

	public LocalPushServer() throws IOException {
		serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		Thread acceptor = new Thread(new Runnable() {
			public void run() {
				try {
					while (true) {
						Connection c = new Connection(serverSocket.accept());
						connections.add(c);
						c.start();
					}
				} catch (IOException e) {
					// closed
				}
			}
		}, "LocalPushServer");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	public String getHost() {
		return "127.0.0.1";
	}

	public int getPort() {
		return serverSocket.getLocalPort();
	}

	public List<String> getReceived() {
		return new ArrayList<String>(received);
	}

	/** Number of connected clients that registered or bound under the domain. */
	public int clientsOf(String domain) {
		int n = 0;
		for (Connection c : connections) {
			if (c.domains.containsKey(domain)) n++;
		}
		return n;
	}

	/**
	 * Sends a message of the given kind (specify, broadcast, attachment) to the clients of the
	 * domain, with a message id and timestamp added when it has none. Returns how many got it.
	 */
	public int deliver(String domain, String type, JSONObject message) throws JSONException {
		if (!message.has("msgId")) message.put("msgId", UUID.randomUUID().toString());
		if (!message.has("timestamp")) message.put("timestamp", System.currentTimeMillis());
		String payload = new JSONArray().put(message).toString();
		int n = 0;
		for (Connection c : connections) {
			if (c.domains.containsKey(domain) && c.send(domain + "/" + type, payload)) n++;
		}
		return n;
	}

	public void close() {
		try {
			serverSocket.close();
		} catch (IOException e) {
		}
		for (Connection c : connections) c.close();
	}

	private class Connection extends Thread {
		private final Socket socket;
		private final DataOutputStream out;
		private final Map<String, Boolean> domains = new ConcurrentHashMap<String, Boolean>();

		Connection(Socket socket) throws IOException {
			this.socket = socket;
			this.out = new DataOutputStream(socket.getOutputStream());
			setDaemon(true);
		}

		public void run() {
			try {
				DataInputStream in = new DataInputStream(socket.getInputStream());
				while (true) {
					String topic = in.readUTF();
					byte[] payload = new byte[in.readInt()];
					in.readFully(payload);
					String message = new String(payload, "UTF-8");
					received.add(topic + " " + message);
					handle(topic, message);
				}
			} catch (IOException e) {
				// client left
			} catch (JSONException e) {
				// a malformed request ends the connection, as a broker would
			}
			close();
		}

		private void handle(String topic, String message) throws JSONException {
			if (topic.equals("connect") || topic.equals("verify")) return;
			JSONObject request = message.startsWith("{") ? new JSONObject(message) : new JSONObject();
			JSONObject answer = new JSONObject();
			if (request.has("msgId")) answer.put("msgId", request.get("msgId"));
			int slash = topic.indexOf('/');
			if (slash < 0) {
				if (topic.equals("ping")) {
					send("pong", "{}");
				} else if (topic.equals("reconnect2")) {
					StringBuilder list = new StringBuilder();
					for (String d : domains.keySet()) list.append(list.length() == 0 ? "" : ";").append(d);
					send("reconnect2_ack", answer.put("code", 200).put("domains", list.toString()).put("users", "").toString());
				} else if (topic.equals("uninstall")) {
					JSONArray gone = request.optJSONArray("domains");
					for (int i = 0; gone != null && i < gone.length(); i++) domains.remove(gone.getString(i));
					send("uninstallack", answer.put("code", 200).toString());
				}
				return;
			}
			String domain = topic.substring(0, slash);
			String type = topic.substring(slash + 1);
			if (type.equals("register")) {
				boolean ok = domain.length() > 0 && request.optString("uuid").length() > 0;
				if (ok) domains.put(domain, true);
				send(domain + "/registerack", answer.put("code", ok ? 200 : 400).toString());
			} else if (type.equals("bind") || type.equals("reg_bind")) {
				boolean ok = request.optString("user").length() > 0;
				if (ok) domains.put(domain, true);
				send(domain + "/bindack", answer.put("code", ok ? 200 : 400).put("user", request.optString("user")).toString());
			} else if (type.equals("cancel_bind")) {
				send(domain + "/cancel_bindack", answer.put("code", 200).put("user", request.optString("user")).toString());
			} else if (type.equals("reportInfo") || type.equals("ordinary")) {
				send(domain + "/" + type + "ack", answer.put("code", 200).toString());
			}
		}

		synchronized boolean send(String topic, String message) {
			try {
				byte[] payload = message.getBytes("UTF-8");
				out.writeUTF(topic);
				out.writeInt(payload.length);
				out.write(payload);
				out.flush();
				return true;
			} catch (IOException e) {
				return false;
			}
		}

		void close() {
			connections.remove(this);
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}
}
