package com.netease.http.request.body;

import com.netease.http.request.Text;

import java.io.UnsupportedEncodingException;

public class TextBody extends BytesBody {

	/**
	 * Sends the text's string with a text/plain content type and encodes it in UTF-8.
	 */
	public TextBody(Text text) throws UnsupportedEncodingException {
		super(text.getText(), ContentType.create(ContentType.TEXT_PLAIN.getMimeType(), "utf-8"));
	}
}
