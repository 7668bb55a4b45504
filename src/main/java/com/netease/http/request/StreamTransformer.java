package com.netease.http.request;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Rewrites an input stream onto an output stream; BytesBody uses it when writing.
 */
public interface StreamTransformer {
	void transform(InputStream in, OutputStream out);
}
