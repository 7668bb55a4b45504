/*
 * Pairs a file path with an integer status and a StrokeHistory record, and converts path and
 * status to and from JSON. Equality compares paths only.
 */
package com.netease.bugease.model;

import com.netease.bugease.drawing.StrokeHistory;

import org.json.JSONException;
import org.json.JSONObject;

public class FilePathStatus {
	public String path;
	public int status;
	public StrokeHistory uploadRecord;
	
	public FilePathStatus(String path) {
		this.path = path;
		this.status = 0;
		this.uploadRecord = null;
	}
	
	/**
	 * If the path key is missing, path becomes "" and status stays 0. uploadRecord is never
	 * restored from JSON.
	 */
	public FilePathStatus(JSONObject json) {
		try {
			path = json.getString("path");
			status = json.getInt("status");
		} catch (JSONException e) {
			path = "";
		}
	}
	
	@Override
	public boolean equals(Object obj) {
		if(obj==null) {
			return false;
		}
		
		if(obj==this) {
			return true;
		}
		
		FilePathStatus other = (FilePathStatus)obj;
		return other.path.equals(path);
	}
	
	public JSONObject toJson() throws JSONException {
		JSONObject obj = new JSONObject();
		obj.put("path", path);
		obj.put("status", status);
		return obj;
	}
}
