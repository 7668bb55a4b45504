/*
 * Buffers an entire stream in memory, decodes it once at the end, and closes the stream whether or
 * not reading succeeds.
 */
package com.netease.loginapi.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a whole stream as text and closes it.
 */
class StreamUtil {

    /**
     * Reads until read returns -1. An unknown charset throws UnsupportedEncodingException only
     * after all bytes are read, and the stream is still closed.
     */
    static String readAsString(InputStream in, String charset) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString(charset);
        } finally {
            in.close();
        }
    }
}
