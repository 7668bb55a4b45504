/*
 * Lets a response, or any other source, expose its headers as name-value pairs.
 */
package com.netease.http.request;

import java.util.List;

public interface HeaderSource {

	List<NameValuePair> getHeaders();
}
