/*
 * HTTP verbs a request can use; name holds the token sent on the connection.
 */
package com.netease.http.request;

public enum HttpMethod {
	POST("POST"),GET("GET") ;
	
	public String name;
	HttpMethod(String name) {
		this.name = name;
	}
}
