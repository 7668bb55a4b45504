package com.netease.http.request.body;

import com.netease.http.request.Pair;
import com.netease.http.request.entity.Charsets;
import com.netease.http.request.util.FormEncoder;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class FormBody extends BytesBody {
	/**
	 * Encodes the pairs into form text with the given charset, or the default when it is null,
	 * then stores that text with an application/x-www-form-urlencoded content type carrying the
	 * charset argument.
	 */
	public FormBody(List<? extends Pair> pairs, String charset) throws UnsupportedEncodingException {
		super(FormEncoder.encode(pairs, charset != null ? charset : Charsets.DEFAULT_CHARSET.name()), ContentType.create(
		        "application/x-www-form-urlencoded", charset));
	}
}
