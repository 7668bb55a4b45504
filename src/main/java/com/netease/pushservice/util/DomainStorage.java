/*
 * Keeps small Properties files under netease/pushservice on external storage, one per name. A
 * write loads the whole file, sets one key and stores it all back. The class lock held by write,
 * load and store keeps threads of this process from interleaving that cycle. Sets are kept as keys
 * with empty values.
 */
package com.netease.pushservice.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/**
 * Small key/value files on external storage, shared by every app that carries the push service
 * (registered domains, uninstalled domains, the server addresses).
 */
public class DomainStorage {
	private static final String LOGTAG = PushLog.tagFor(DomainStorage.class);

	private static File file(String name) {
		File dir = new File(Environment.getExternalStorageDirectory(), "netease/pushservice");
		// The directory is created on each lookup and the mkdirs result is ignored, so a failure
		// only shows later as a failed open.
		dir.mkdirs();
		return new File(dir, name);
	}

	private static synchronized Properties load(String name) {
		Properties props = new Properties();
		File f = file(name);
		// A missing file yields empty Properties and a failed read is only logged, so read can
		// return null and readSet an empty set.
		if (f.exists()) {
			InputStream in = null;
			try {
				in = new FileInputStream(f);
				props.load(in);
			} catch (IOException e) {
				PushLog.warn(LOGTAG, "read " + name + " failed");
			} finally {
				close(in);
			}
		}
		return props;
	}

	private static synchronized void store(String name, Properties props) {
		OutputStream out = null;
		try {
			out = new FileOutputStream(file(name));
			props.store(out, null);
		} catch (IOException e) {
			PushLog.warn(LOGTAG, "write " + name + " failed");
		} finally {
			close(out);
		}
	}

	private static void close(java.io.Closeable c) {
		try {
			if (c != null) c.close();
		} catch (IOException e) {
		}
	}

	public static synchronized void write(String name, String key, String value) {
		Properties props = load(name);
		props.setProperty(key, value);
		store(name, props);
	}

	public static void save(String name, String key, String value) {
		write(name, key, value);
	}

	public static String read(String name, String key) {
		return load(name).getProperty(key);
	}

	/** Adds a value to the set kept in the file. */
	public static void append(String name, String value) {
		// Appending a value twice leaves one key, so readSet returns it once.
		write(name, value, "");
	}

	public static Set<String> readSet(String name) {
		return new HashSet<String>(load(name).stringPropertyNames());
	}

	public static boolean exists(String name) {
		return file(name).exists();
	}

	public static void delete(String name) {
		file(name).delete();
	}
}
