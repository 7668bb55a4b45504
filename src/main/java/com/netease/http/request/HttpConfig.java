/*
 * Holds connection settings that HttpRequest.configureConnection applies to each connection, plus
 * headers that HttpClient copies onto every request it runs; setters return this so calls can be
 * chained.
 */
package com.netease.http.request;

import com.netease.http.request.impl.HeaderEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;

public class HttpConfig {
	/*default not debug */
	private boolean debug = false;

	/**
	 * Timeouts are in milliseconds: 5000 for reads here and 3000 for connecting below.
	 */
	private int readTimeout = (int) TimeUnit.SECONDS.toMillis(5);

	private int connectTimeout = (int) TimeUnit.SECONDS.toMillis(3);

	private String charset = "utf-8";
	/**default enabled*/
	private boolean keepAlive = true;
	private boolean useCaches = true;
	private boolean followRedirects = true;
	/**default close gzip*/
	private boolean gzipEnabled = false;

	/**
	 * Stays null until the first addHeader call, so getHeaders may return null; HttpClient checks
	 * for that.
	 */
	private List<NameValuePair> headers;

	/**
	 * Used only for https connections, where a new TLS context is built around it in place of the
	 * default trust checks.
	 */
	private TrustManager trustManager;

	public int getReadTimeout() {
		return readTimeout;
	}

	public HttpConfig setReadTimeout(int readTimeout) {
		this.readTimeout = readTimeout;
		return this;
	}

	public HttpConfig setCharset(String charset) {
		this.charset = charset;
		return this;
	}

	/**
	 * Entries are appended in call order, and duplicate keys are kept.
	 */
	public HttpConfig addHeader(String key, String value) {
		if (headers == null) {
			headers = new ArrayList<NameValuePair>(5);
		}
		headers.add(new HeaderEntry(key, value));
		return this;
	}

	public HttpConfig setTrustManager(TrustManager trustManager) {
		this.trustManager = trustManager;
		return this;
	}

	public HttpConfig setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
		return this;
	}

	public boolean isFollowRedirects() {
		return followRedirects;
	}

	public int getConnectTimeout() {
		return connectTimeout;
	}

	public String getCharset() {
		return charset;
	}

	public boolean isKeepAlive() {
		return keepAlive;
	}

	public boolean isUseCaches() {
		return useCaches;
	}

	public boolean isDebug() {
		return debug;
	}

	public List<NameValuePair> getHeaders() {
		return headers;
	}

	public TrustManager getTrustManager() {
		return trustManager;
	}
}
