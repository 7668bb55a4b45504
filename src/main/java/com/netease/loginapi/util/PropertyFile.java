/*
 * Loads a .properties file once at construction, decoding it as UTF-8, and then answers string and
 * int lookups that fall back to a default.
 */
package com.netease.loginapi.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Properties;

public class PropertyFile {

	private Properties properties;

    public PropertyFile(File file) throws UnsupportedEncodingException, FileNotFoundException, IOException {
        // A null file fails the same way as a missing one, with FileNotFoundException.
        if (file == null) throw new FileNotFoundException("No property file found");
        properties = new Properties();
        FileInputStream in = new FileInputStream(file);
        try {
            // The stream is read as UTF-8. Closing the FileInputStream in finally releases the
            // file even when load throws.
            properties.load(new InputStreamReader(in, "utf-8"));
        } finally {
            in.close();
        }
	}

	/**
	 * The default is turned into text and passed through getString. A value that does not parse,
	 * such as "abc" or " 12" with a leading space, returns defaultValue.
	 */
	public int getInt(String key, int defaultValue) {
		try {
			return Integer.valueOf(getString(key, "" + defaultValue));
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public String getString(String key, String defaultValue) {
		return properties.getProperty(key, defaultValue);
	}
	
}
