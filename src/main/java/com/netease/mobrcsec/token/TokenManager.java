/*
 * Produces tokens from a server-sent device id plus a locally generated nonce that a server reply
 * has confirmed. setBusinessId clears the nonce state and starts a RefreshThread. That thread has
 * the TokenService build a request and sends it through HttpTokenClient. A 200 reply either queues
 * the nonce or replaces and persists the device id; a 420 reply sets the clock offset and retries
 * once. getToken waits for a device id and a queued nonce, then assembles and optionally signs the
 * token and starts another refresh. tokenQueue and pendingSet link the refresh threads to callers.
 */
package com.netease.mobrcsec.token;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Base64;

import com.netease.mobrcsec.SecException;
import com.netease.mobrcsec.core.SecConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.http.util.EncodingUtils;
import org.json.JSONObject;

public class TokenManager {

	private static TokenManager instance;

	// AppSet information
	private static String appKey = "";
	private static String appSecret = "";

	/**
	 * Current device id from the server. It is loaded from preferences at construction and
	 * replaced by storeToken when a reply carries a different one; getToken waits until it is
	 * non-empty.
	 */
	private static String token = "";
	private static String deviceSalt = "";
	/**
	 * Fallback nonce created once when neither a queued nor a pending nonce is available.
	 */
	private static String cachedDeviceId = null;
	/**
	 * Sequence number passed to the token service and advanced by nextSequence for each request.
	 */
	private static short requestCounter = 0;

	private static SecConfig secConfig = null;
	private static TokenService tokenService = null;

	private static Context appContext = null;
	private String businessId = "";

	// Thread-safe queue of nonces whose tokens are ready, filled by
	// RefreshThread.
	private LinkedBlockingQueue tokenQueue;

	// Pending task set.
	private Set<String> pendingSet;

	/**
	 * Seconds by which the local clock is ahead of the server, set from a 420 reply.
	 */
	private long serverTimeOffset = 0;
	/**
	 * Local seconds from the latest elapsedSeconds call; handleResponse derives the offset from
	 * it.
	 */
	private long lastTimestamp = 0;

	/**
	 * The queue holds at most 100 ready nonces. With a non-null context, the constructor fetches
	 * the TokenService from SecConfig only if none is set yet and reloads the persisted device id.
	 */
	private TokenManager(Context context) {
		requestCounter = 0;
		appContext = context;
		pendingSet = Collections.synchronizedSet(new HashSet<String>());
		tokenQueue = new LinkedBlockingQueue<String>(100);

		if (appContext != null) {// Init token manager
			if (secConfig == null) {
				secConfig = SecConfig.getInstance(appContext);
			}
			if (secConfig != null && tokenService == null) {
				tokenService = secConfig.getTokenService();
			}
			token = loadDeviceId();
		}
	}

	/**
	 * Double-checked creation, so only the first call's context is used and later contexts are
	 * ignored.
	 */
	public static TokenManager getInstance(Context context) {
		if (instance == null) {
			synchronized (TokenManager.class) {
				if (instance == null)
					instance = new TokenManager(context);
			}
		}
		return instance;
	}

	/**
	 * Nonces tied to the previous business id are discarded before the new refresh starts.
	 */
	public void setBusinessId(String id) {
		businessId = id;
		clearAll();
		startRefresh();
	}

	private void startRefresh() {
		new RefreshThread().start();
	}

	/**
	 * Clamps the count into 1..10, so 0 becomes 1 and 15 becomes 10.
	 */
	private int checkCount(int count) {
		if (count < 1)
			count = 1;
		else if (count > 10)
			count = 10;

		return count;
	}

	/**
	 * Hashes the concatenation of key, device id and salt with digest, then Base64-encodes the
	 * hash.
	 */
	private String signToken(String appKey, String deviceId, String salt) {
		String signStr = appKey + deviceId + salt + "";
		byte[] signBytes = digest(signStr.getBytes());
		return toBase64(signBytes);
	}

	/**
	 * Chooses the nonce and whether to sign. A queued nonce gives an unsigned token unless a
	 * device id had to be generated. With no queued nonce, a pending one or the cached local one
	 * is used and the token is always signed.
	 */
	private String buildToken(String deviceId, String salt) {
		boolean signed = true;
		boolean generated = false;
		// No server device id arrived within the wait, so a locally generated one is used.
		if (deviceId.equals("")) {
			generated = true;
			deviceId = generateDeviceId();
		}

		if (salt == null) {
			salt = takeRecent();
			if (salt == null) {
				salt = getCachedDeviceId();
			}
		} else {
			signed = generated;
		}

		// 生成token后通知刷新线程刷新
		startRefresh();

		// The signed form appends the Base64 signature to the device id and salt; the unsigned
		// form joins just those two.
		if (signed) {
			return deviceId + salt + signToken("", deviceId, salt);
		} else {
			return deviceId + salt;
		}
	}

	/**
	 * Blocks the caller. count is a budget in seconds: it sets the HTTP timeout, caps the device
	 * id wait at count*10 sleeps of 100 ms, and whatever remains is spent waiting for a nonce.
	 */
	public String getToken(int count) {
		count = checkCount(count);
		HttpTokenClient.setTimeout(count);

		String deviceId = token;
		int sleepCount = 0;
		if (deviceId.equals("")) {
			do {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (!token.equals("")) {
					deviceId = token;
					break;
				}
				sleepCount++;
			} while (sleepCount < count * 10);
		}
		// Subtracts the whole seconds already spent. With count 3 and a break after 15 sleeps, it
		// waits up to 3 - 1 = 2 seconds; null means no nonce arrived.
		String salt = pollToken(count - (sleepCount / 10));

		return buildToken(deviceId, salt);
	}

	/**
	 * Uses a fresh nonce when salt is empty and records it as pending before asking the service.
	 * Returns a map from nonce to the service's request string. The map is empty when there is no
	 * service, no business id or an empty result. An exception from the service call becomes
	 * SecException 699.
	 */
	private Map<String, String> requestTokens(String salt) throws SecException {
		Map<String, String> tokenMap = new HashMap<String, String>();
		if (salt.equals("")) {
			salt = newNonce();
		}
		addRecent(salt);

		// The timestamp is shifted by any offset learned from an earlier 420 reply.
		String timestamp = Long.toString(elapsedSeconds());
		short requestCount = nextSequence();
		String request = randomId();

		try {
			if (tokenService != null) {
				String[] args = new String[] { appKey, appSecret, businessId,
						token, Short.toString(requestCount), timestamp, request,
						salt };
				String tokenStr = "";
				// Service calls are serialized on the class lock.
				synchronized (TokenManager.class) {
					tokenStr = tokenService.fetchToken(args);
				}
				if (!businessId.equals("") && !tokenStr.equals("")) {
					tokenMap.put(salt, tokenStr);
				}
			}
		} catch (Exception e) {
			throw new SecException(699);
		}

		if (tokenMap.size() == 0) {
			// request token failure. remove this request from pending set.
			removeRecent(request);
		}

		return tokenMap;
	}

	private boolean isMount() {
		String sdState = android.os.Environment.getExternalStorageState();
		if (!"".equals(sdState))
			return false;

		return true;
	}

	private boolean cardPrepared() {
		String sdState = android.os.Environment.getExternalStorageState();
		if ("".equals(sdState)
				|| "".equals(sdState)) {
			return true;
		}
		return false;
	}

	/**
	 * Same cyclic XOR as HttpTokenClient.xorDecode.
	 */
	private String xorDecode(String str, String key) {
		char[] keyArray = key.toCharArray();
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < str.length(); i++) {
			char encodeChar = (char) (str.charAt(i) ^ keyArray[i
					% keyArray.length]);
			buf.append(encodeChar);
		}
		return buf.toString();
	}

	private String readFile() {
		String result = "";
		int length = 0;
		byte[] buff = null;
		FileInputStream fin = null;

		try {

			if (cardPrepared()) {
				String encodeDirName = xorDecode("", "");
				String encodeFileName = xorDecode("", "");
				String dirName = Environment.getExternalStorageDirectory()
						+ File.separator + encodeDirName + File.separator;
				File file = new File(dirName + encodeFileName);
				if (file != null) {
					try {
						fin = new FileInputStream(file);
						length = fin.available();
						buff = new byte[length];
						fin.read(buff);
						result = EncodingUtils.getString(buff, "");
						if (fin != null)
							fin.close();
					} catch (IOException e) {
						e.printStackTrace();
						try {
							if (fin != null)
								fin.close();
						} catch (IOException ex) {
							ex.printStackTrace();
						}
					}
				}
			}
		} finally {
			// 如果发生异常就关闭流
			try {
				if (fin != null)
					fin.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	private void writeFile(String deviceSalt) {
		byte[] bytes = deviceSalt.getBytes();
		FileOutputStream fos = null;
		if (isMount()) {
			String encodeDirName = xorDecode("", "");
			String encodeFileName = xorDecode("", "");
			String dirName = Environment.getExternalStorageDirectory()
					+ File.separator + encodeDirName + File.separator;

			File file = new File(dirName);
			if (!file.exists()) {
				if (file.mkdirs()) {
					try {
						File deviceFile = new File(dirName + encodeFileName);
						fos = new FileOutputStream(deviceFile);
						fos.write(bytes);
						fos.flush();
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						try {
							if (fos != null)
								fos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}

				}
			} else {
				try {
					File deviceFile = new File(dirName + encodeFileName);
					fos = new FileOutputStream(deviceFile);
					fos.write(bytes);
					fos.flush();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					try {
						if (fos != null)
							fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Any failure gives an empty id, which getToken treats as not yet available.
	 */
	private String readPrefer() {
		String deviceid = "";
		try {
			String shareCfg = xorDecode("", "");
			SharedPreferences prefer = appContext.getSharedPreferences(
					shareCfg, Context.MODE_PRIVATE);
			deviceid = prefer.getString("", "");
		} catch (Exception e) {

		}
		return deviceid;
	}

	/**
	 * Without a context there is no preferences store, so the id stays empty.
	 */
	private String loadDeviceId() {
		return appContext == null ? "" : readPrefer();
	}

	/**
	 * Failures are ignored, so the id may exist only in memory.
	 */
	private void writePrefer(String deviceSalt) {
		SharedPreferences.Editor editor = null;
		try {
			String shareCfg = xorDecode("", "");
			editor = appContext.getSharedPreferences(shareCfg,
					Context.MODE_PRIVATE).edit();
			editor.putString("", deviceSalt);
			editor.commit();
		} catch (Exception e) {

		}
	}

	/**
	 * Synchronized with takeRecent, so a pending nonce reaches the queue at most once. A nonce
	 * that is no longer pending, for example after clearAll, is dropped. offer also drops it when
	 * the queue already holds 100.
	 */
	private synchronized void addToken(String request) {
		if (removeRecent(request)) {
			tokenQueue.offer(request);
		}
	}

	/**
	 * Waits up to timeout seconds for a ready nonce; non-positive values poll without waiting.
	 * Returns null on timeout or interruption.
	 */
	private String pollToken(int timeout) {
		String timeoutSalt = null;
		try {
			timeout = 0 >= timeout ? 0 : timeout;
			timeoutSalt = (String) tokenQueue.poll(timeout,
					TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return timeoutSalt;
	}

	private void clearAll() {
		// 清除已缓存的token数据和发送请求任务队列
		tokenQueue.clear();
		pendingSet.clear();
	}

	/**
	 * After a device id change, only the nonce that came with it stays pending, and ready nonces
	 * tied to the old id are dropped.
	 */
	private void clearToken(String resetSalt) {
		pendingSet.clear();
		pendingSet.add(resetSalt);
		tokenQueue.clear();
	}

	/**
	 * Keeps the pending set bounded by clearing it once it exceeds 100 entries.
	 */
	private void addRecent(String salt) {
		if (pendingSet.size() > 100)
			pendingSet.clear();
		pendingSet.add(salt);
	}

	/**
	 * Removes and returns an arbitrary pending nonce, or returns null when none is pending.
	 */
	private synchronized String takeRecent() {
		if (pendingSet.isEmpty())
			return null;
		Iterator<String> iter = pendingSet.iterator();
		String ret = iter.next();
		pendingSet.remove(ret);
		return ret;
	}

	private boolean removeRecent(String remove) {
		return pendingSet.remove(remove);
	}

	private String getCachedDeviceId() {
		if (cachedDeviceId == null) {
			cachedDeviceId = newNonce();
		}
		return cachedDeviceId;
	}

	/**
	 * Builds the local device id once per process: the 16 UUID bytes followed by their first 8
	 * again, 24 bytes in total, Base64-encoded.
	 */
	private String generateDeviceId() {
		String salt = "";
		if (deviceSalt.equals("")) {
			UUID uuid = UUID.randomUUID();
			byte[] uuidBytes = uuidToBytes(uuid);
			byte[] left = new byte[24];
			System.arraycopy(uuidBytes, 0, left, 0, 16);
			System.arraycopy(uuidBytes, 0, left, 16, 8);
			deviceSalt = salt = toBase64(left);
		} else {
			salt = deviceSalt;
		}

		return salt;
	}

	private void saveToken(String token) {
		writePrefer(token);
	}

	/**
	 * An unchanged device id means this nonce is ready for use. A new id is stored and persisted,
	 * and the nonce state is reset.
	 */
	private void storeToken(String resetSalt, String newToken) {
		if (newToken.equals(TokenManager.token)) {
			addToken(resetSalt);
		} else {
			clearToken(resetSalt);
			TokenManager.token = newToken;
			saveToken(newToken);
		}
	}

	/**
	 * Returns an empty array if the hash cannot be computed.
	 */
	public byte[] digest(byte[] data) {
		byte[] encodeData = new byte[0];
		try {
			MessageDigest md = java.security.MessageDigest.getInstance("");
			md.reset();
			md.update(data);
			encodeData = md.digest();
		} catch (Exception e) {
		}
		return encodeData;
	}

	public String toBase64(byte[] bytes) {
		String str = Base64.encodeToString(bytes, Base64.DEFAULT);
		return str.replaceAll("", "");
	}

	/**
	 * Writes the most significant 8 bytes first, then the least significant 8.
	 */
	public byte[] uuidToBytes(UUID uuid) {
		ByteBuffer buffer = ByteBuffer.wrap(new byte[16]);
		long most = uuid.getMostSignificantBits();
		long least = uuid.getLeastSignificantBits();
		buffer.putLong(most);
		buffer.putLong(least);
		return buffer.array();
	}

	/**
	 * Builds a 24-byte nonce: the first 8 bytes of a hash over the UUID bytes, then the 16 UUID
	 * bytes, Base64-encoded. Returns an empty string if anything throws.
	 */
	public String newNonce() {
		String salt = "";
		try {

			byte[] left = new byte[24];

			UUID uuid = UUID.randomUUID();
			byte[] uuidBytes = uuidToBytes(uuid);

			byte[] uuidKeyBytes = new byte[uuidBytes.length
					+ "".getBytes().length];
			System.arraycopy(uuidBytes, 0, uuidKeyBytes, 0, uuidBytes.length);
			System.arraycopy("".getBytes(), 0, uuidKeyBytes,
					uuidBytes.length, "".getBytes().length);

			byte[] hashBytes = digest(uuidKeyBytes);

			// take 8 bytes, prepend to the nonce
			System.arraycopy(hashBytes, 0, left, 0, 8);

			// append the 16 bytes random uuid
			System.arraycopy(uuidBytes, 0, left, 8, 16);
			salt = toBase64(left);

		} catch (Exception e) {
		}
		return salt;
	}

	private String randomId() {
		String request = "";
		UUID uuid = UUID.randomUUID();
		request = uuid.toString();
		request = request.replace("", "");
		return request;
	}

	/**
	 * Also records the local time in lastTimestamp.
	 */
	private long elapsedSeconds() {
		lastTimestamp = System.currentTimeMillis() / 1000;
		return lastTimestamp - serverTimeOffset;
	}

	private void setTimeOffset(long st) {
		serverTimeOffset = st;
	}

	/**
	 * Returns the reply's code, or -1 when root is null or the code is absent. A 200 with a token
	 * stores it. A 420 with a non-zero server time sets the offset: local 1000 and server 990 give
	 * 10, so later requests send 990.
	 */
	private int handleResponse(String resetSalt, JSONObject root) {
		int eCode = -1;
		if (root != null) {
			eCode = root.optInt("", -1);
			JSONObject body = root.optJSONObject("");
			String t = "";
			String SERVER_TIME_TAG = "";
			if (body != null) {
				t = body.optString("");
				SERVER_TIME_TAG = body.optString("");
			}
			switch (eCode) {
			case 200:
				if (!t.equals("")) {
					storeToken(resetSalt, t);
				}
				break;
			case 420:
				if ((!SERVER_TIME_TAG.equals(""))) {
					// A non-numeric value throws NumberFormatException, which RefreshThread's
					// catch absorbs.
					long times = Long.parseLong(SERVER_TIME_TAG);
					if (times != 0) {
						setTimeOffset(lastTimestamp - times);
					}
				}
				break;
			default:
				break;
			}
		}

		return eCode;
	}

	/**
	 * Each thread makes one refresh attempt. On a 420 it rebuilds the request for the same nonce
	 * with the corrected time and sends it once more. Exceptions are swallowed, so a failure
	 * simply queues no nonce.
	 */
	public class RefreshThread extends Thread implements Runnable {

		@Override
		public void run() {
			try {
				String operationType = "";
				String param = "";
				Map maps = requestTokens(param);
				// Proceeds only when the service returned exactly one request.
				if (maps.size() == 1) {
					for (Iterator iterator = maps.entrySet().iterator(); iterator
							.hasNext();) {
						Map.Entry entry = (Map.Entry) iterator.next();
						param = (String) entry.getKey();
						operationType = (String) entry.getValue();
					}
					JSONObject root = HttpTokenClient.requestToken(
							String.valueOf(3), operationType);
					if (root != null) {
						int eCode = handleResponse(param, root);
						if (eCode == 420) {
							maps = requestTokens(param);
							for (Iterator iterator = maps.entrySet()
									.iterator(); iterator.hasNext();) {
								Map.Entry entry = (Map.Entry) iterator.next();
								param = (String) entry.getKey();
								operationType = (String) entry.getValue();
							}
							HttpTokenClient http = new HttpTokenClient();
							root = http.requestToken(
									String.valueOf(3), operationType);
							if (root != null) {
								handleResponse(param, root);
							}
						}
					}
				}
			} catch (Exception e) {
			}
		}
	}

	private short nextSequence() {
		if (requestCounter >= 65535) {
			// clear
			requestCounter = 0;
		}
		// Returns the current value, then increments it.
		return requestCounter++;
	}

}
