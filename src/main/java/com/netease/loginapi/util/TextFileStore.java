/*
 * Wraps one file with a ReentrantLock so that reads and writes through the same instance do not
 * overlap. readAll, write and clear each take the lock for one call. Because the lock is
 * reentrant, a caller can hold it across several of these calls with acquireLock and releaseLock,
 * and each acquire must be paired with one release.
 */
package com.netease.loginapi.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.concurrent.locks.ReentrantLock;

public class TextFileStore {

	private File file;
	private ReentrantLock lock = new ReentrantLock();
	
	public TextFileStore(File file) {
		this.file = file;
	}
	
	public String readAll() {
		String result = null;
		lock.lock();
		try {
			// A null, missing or non-regular file returns null, which differs from the "" returned
			// for an empty file. An exception while reading also leaves null.
			if (file == null || !file.exists() || !file.isFile()) return result;
			BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "utf-8"));
			StringBuilder builder = new StringBuilder();
			String line;
			try {
				while ((line = reader.readLine()) != null) {
					// Every line gets "\n" appended, so "\r\n" endings become "\n" and a last line
					// without a newline gains one. For example, "a\r\nb" reads as "a\nb\n".
					builder.append(line).append("\n");
				}
			} finally {
				reader.close();
			}
			result = builder.toString();
		} catch (Exception e) {
		} finally {
			lock.unlock();
		}
		return result;
	}
	
	public void write(String text, boolean append) {
		lock.lock();
		try {
			// The append flag chooses between adding to the file and replacing it. Errors,
			// including a null file, are logged and never reach the caller.
			BufferedWriter writer = new BufferedWriter(new FileWriter(file, append));
			try {
				writer.write(text);
				writer.flush();
			} finally {
				writer.close();
			}
		} catch (Exception e) {
			Logger.logDebug(getClass(), Logger.stackTraceToString(e));
		} finally {
			lock.unlock();
		}
	}
	
	public void clear() {
		// Rewriting with an empty string and append false truncates the file to zero length.
		write("", false);
	}

	public long length() {
		// Returns 0 for a null file. File.length also gives 0 when the file is missing.
		return file == null ? 0 : file.length();
	}

	public File getFile() {
		return file;
	}
	
	public void acquireLock() {
		lock.lock();
	}
	public void releaseLock() {
		lock.unlock();
	}

}
