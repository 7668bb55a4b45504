/*
 * Builds and opens an HttpURLConnection for one request. openConnection checks the URL scheme,
 * sets the method, applies HttpConfig settings through the overridable configureConnection, copies
 * the request headers and optionally prints them. The opened connection is kept so printHeaders
 * can read it. writeBody streams whatever getBody returns, and subclasses pick the method and may
 * supply a body.
 */
package com.netease.http.request;

import com.netease.http.request.impl.BaseRequest;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public abstract class HttpRequest extends BaseRequest {
	private URL url;
	private boolean debugEnabled = true;
	/**
	 * Set by openConnection; printHeaders reads it, so it must not run earlier.
	 */
	private HttpURLConnection connection;

	public HttpRequest() {
		super();
	}

	public abstract HttpMethod getMethod();

	public HttpRequest(String url) throws MalformedURLException {
		this.url = new URL(url);
	}

	public HttpURLConnection openConnection(HttpConfig config) throws IOException {
		if (url == null) {
			throw new HttpException("url is empty");
		}

		// A null config is replaced by defaults, such as 3000 ms connect and 5000 ms read
		// timeouts.
		if (config == null)
			config = new HttpConfig();
		String scheme;
		try {
			// toURI rejects URLs that are not valid URIs, such as one holding a raw space, and the
			// error is rethrown as an HttpException.
			scheme = url.toURI().getScheme();
		} catch (URISyntaxException e) {
			throw new HttpException("url is invalid:" + url, e);
		}

		// Scheme matching ignores case, so HTTPS also matches; any other scheme, such as ftp,
		// throws an unchecked UnsupportedOperationException.
		if ("https".equalsIgnoreCase(scheme)) {
			connection = (HttpsURLConnection) url.openConnection();
		} else if ("http".equalsIgnoreCase(scheme)) {
			connection = (HttpURLConnection) url.openConnection();
		} else {
			throw new UnsupportedOperationException("Unsupported http scheme:" + url);
		}

		// Method and headers must be set before the connection connects, which is why every
		// setting here comes before any I/O.
		connection.setRequestMethod(getMethod().name);
		configureConnection(connection, config);
		List<NameValuePair> headers = getHeaders();
		if (headers != null) {
			// setRequestProperty replaces earlier values of the same name, including the
			// Connection header that configureConnection added.
			for (NameValuePair header : headers) {
				connection.setRequestProperty(header.getName(), header.getValue());
			}
		}

		if (config.isDebug()) {
			printHeaders();
		}
		return connection;
	}

	public void writeBody(OutputStream outputStream) throws IOException {
		if (getBody() != null) {
			getBody().writeTo(outputStream);
		}
	}

	/**
	 * PostRequest overrides this and calls super first, then adds its streaming settings.
	 */
	protected void configureConnection(HttpURLConnection connection, HttpConfig config) {
		if (config != null) {
			// This setting changes redirect handling for this connection only.
			connection.setInstanceFollowRedirects(config.isFollowRedirects());
			connection.setConnectTimeout(config.getConnectTimeout());
			connection.setReadTimeout(config.getReadTimeout());
			connection.setUseCaches(config.isUseCaches());
			if (connection instanceof HttpsURLConnection) {
				if (config.getTrustManager() != null) {
					HttpsURLConnection secureConn = (HttpsURLConnection) connection;
					try {
						SSLContext sslContext = SSLContext.getInstance("TLS");
						// Null key managers and a null random source make init use the defaults; a
						// fresh TLS context is built for every connection.
						sslContext.init(null, new TrustManager[] { config.getTrustManager() }, null);
						secureConn.setSSLSocketFactory(sslContext.getSocketFactory());
					} catch (NoSuchAlgorithmException e) {
						throw new HttpRuntimeException(e);
					} catch (KeyManagementException e) {
						throw new HttpRuntimeException(e);
					}
				}
			}

			if (config.isKeepAlive()) {
				connection.addRequestProperty("Connection", "keep-alive");
			}
		}
	}

	public void setUrl(URL url) {
		this.url = url;
	}

	public void addHeaders(List<NameValuePair> headers) {
		if (headers != null) {
			for (NameValuePair header : headers) {
				addHeader(header);
			}
		}
	}

	public HttpBody getBody() {
		return null;
	}

	public URL getUrl() {
		return url;
	}

	public HttpRequest enableDebug() {
		debugEnabled = true;
		return this;
	}

	/**
	 * Prints one name=[values] line per request header; openConnection calls it only when the
	 * config enables debug.
	 */
	void printHeaders() {
		if (debugEnabled) {
			Map<String, List<String>> headers = connection.getRequestProperties();
			if (headers == null) {
				System.out.println("No Request Headers");
			} else {
				Set<Map.Entry<String, List<String>>> entries = headers.entrySet();
				StringBuilder builder = new StringBuilder();
				for (Map.Entry<String, List<String>> entry : entries) {
					builder.append(entry.getKey()).append("=").append(entry.getValue() == null ? "" : entry.getValue()).append("\n");
				}
				System.out.println(builder.toString());
			}
		}
	}

	@Override
	public String toString() {
		return "[" + getMethod() + "]" + url;
	}
}
