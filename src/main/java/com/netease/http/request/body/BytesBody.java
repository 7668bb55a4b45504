/*
 * Body built from a string that is encoded once into a byte array, then written either directly or
 * through a StreamTransformer. Attaching a transformer switches the body to chunked output
 * labelled gzip.
 */
package com.netease.http.request.body;

import com.netease.http.request.StreamTransformer;
import com.netease.http.request.entity.Charsets;
import com.netease.http.request.util.Asserts;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

public class BytesBody extends AbstractBody implements Cloneable {
	protected final byte[] bytes;
	private StreamTransformer transformer;

	public BytesBody(String source, ContentType contentType) throws UnsupportedCharsetException {
		super();
		Asserts.notNull((Object) source, "Source string");
		// The charset comes from the content type, and falls back to the default when the type or
		// its charset is missing.
		Charset charset = contentType != null ? contentType.getCharset() : null;
		if (charset == null)
			charset = Charsets.DEFAULT_CHARSET;
		try {
			bytes = source.getBytes(charset.name());
		} catch (UnsupportedEncodingException unsupportedEncodingException) {
			throw new UnsupportedCharsetException(charset.name());
		}
		// Without a content type, no Content-Type header is set.
		if (contentType != null)
			setContentTypeText(contentType.toString());
	}

	public BytesBody setTransformer(StreamTransformer transformer) {
		this.transformer = transformer;
		if (transformer != null) {
			setChunked(true);
			setContentEncodingText("gzip");
		}
		return this;
	}

	@Override
	public void writeTo(OutputStream outputStream) throws IOException {
		Asserts.notNull(outputStream, "Output stream");
		if (transformer != null) {
			transformer.transform(getInputStream(), outputStream);
		} else {
			outputStream.write(bytes);
			outputStream.flush();
		}
	}

	public InputStream getInputStream() throws IOException {
		return new ByteArrayInputStream(bytes);
	}

	@Override
	public long getContentLength() {
		// Chunked bodies report 0, so PostRequest skips fixed-length mode for them; otherwise this
		// is the byte count, such as 5 for hello in UTF-8.
		return isChunked() ? 0 : (long) bytes.length;
	}

	@Override
	public boolean isRepeatable() {
		return false;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Object.clone copies fields shallowly, so the clone shares the byte array and the
		// transformer.
		return super.clone();
	}
}
