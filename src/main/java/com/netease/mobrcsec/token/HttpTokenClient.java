/*
 * Sends a token request as an HTTPS GET and parses the reply as JSON. requestToken builds the URL
 * from a lazily decoded host prefix plus the URL-encoded content. doHttpGet performs the request
 * using the shared static timeout. Network, status and parse failures are printed and become an
 * empty body or a null result. setTimeout has to run before a request for its value to apply,
 * because the timeout is read when the connection is opened.
 */
package com.netease.mobrcsec.token;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpTokenClient {

	/**
	 * Read and connect timeout in milliseconds; setTimeout overwrites it from a count of seconds,
	 * so a count of 3 becomes 3000.
	 */
	public static int timeout = 3000;
	private static String encodedHost = "";
	private static String cachedHost = "";

	private static String fetchUrl(String address) {
		return doHttpGet(address);
	}

	private static String getHost(){
		if(cachedHost.equals("")){
			cachedHost = xorDecode(encodedHost, "");
		}
		return cachedHost;
	}

	private static String xorDecode(String str, String key) {
		char[] keyArray = key.toCharArray();
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < str.length(); i++) {
			// Cycles through the key, XORing each character with the key character at its index
			// modulo the key length.
			char encodeChar = (char) (str.charAt(i) ^ keyArray[i
					% keyArray.length]);
			buf.append(encodeChar);
		}
		return buf.toString();
	}

	public static void setTimeout(int count) {
		timeout = count * 1000;
	}

	public static JSONObject requestToken(String appId, String content) {
		String urlPrefix = getHost();
		String queryString = content;
		String encodedQueryString = URLEncoder.encode(queryString);
		String url = urlPrefix + "" + encodedQueryString;
		String jsonString = HttpTokenClient.fetchUrl(url);
		JSONObject jsonObject = null;
		try {
			// An empty body means the GET failed, so no parse is attempted and null is returned.
			if (!jsonString.equals("")) {
				jsonObject = new JSONObject(jsonString);  
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}  
		return jsonObject;
	}
	
	private static String doHttpGet(String address) {
		String responseBody = "";
		HttpsURLConnection connection = null;
		InputStream inputStream = null;
		BufferedReader bufferedReader = null;

		try {
			URL url = new URL(address);
			connection = (HttpsURLConnection) url.openConnection();
			connection.setReadTimeout(timeout);
			connection.setConnectTimeout(timeout);
			connection.setRequestMethod("GET");
			connection.setRequestProperty("accept", "*/*");
			connection.setRequestProperty("connection", "Keep-Alive");
			int code = connection.getResponseCode();
			// Only HTTP 200 is read; any other code throws into the catch below, which leaves
			// responseBody empty.
			if (200 == code) {
				inputStream = connection.getInputStream();
				bufferedReader = new BufferedReader(
						new InputStreamReader(inputStream));
				StringBuilder responseSB = new StringBuilder();
				// Lines are joined without separators, which keeps a JSON body intact.
				while (true) {
					String input = bufferedReader.readLine();
					if (input == null)
						break;
					responseSB.append(input);
				}
				responseBody = responseSB.toString();
			} else
				throw new RuntimeException("doGet is not 200");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != inputStream) {
				try {
					inputStream.close();
				} catch (IOException e) {
				}
			}
			if (null != bufferedReader) {
				try {
					bufferedReader.close();
				} catch (IOException e) {
				}
			}
			if (null != connection) {
				connection.disconnect();
			}
		}
		return responseBody;
	}

}
