package com.netease.cloud.nos.android.config;

/**
 * Settings of the upload SDK. The host (uploads and monitor reports) is a setting; it points at
 * this machine until the app sets it.
 */
public class NosConfig {
	private static final NosConfig instance = new NosConfig();

	private String host = "http://127.0.0.1:8089";
	private int connectionTimeout = 10 * 1000;
	private int soTimeout = 30 * 1000;

	public static NosConfig getInstance() {
		return instance;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public int getConnectionTimeout() {
		return connectionTimeout;
	}

	public int getSoTimeout() {
		return soTimeout;
	}
}
