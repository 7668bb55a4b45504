/*
 * Identifies who files a report by name, id and integer key. It converts these, together with a
 * needID flag, to and from JSON.
 */
package com.netease.bugease.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Reporter implements Serializable {
	public String name;
	public String id;
	public int key;
	public boolean needID;

	public Reporter(String name, String id, int key) {
		this.name = name;
		this.id = id;
		this.key = key;
		needID = false;
	}

	/**
	 * Defaults are "", "", -1 and false. Keys are read in order, so a missing one leaves itself
	 * and those after it at their defaults.
	 */
	public Reporter(JSONObject json) {
		name = "";
		id = "";
		key = -1;
		needID = false;

		if (json != null) {
			try {
				name = json.getString("name");
				id = json.getString("id");
				key = json.getInt("key");
				needID = json.getBoolean("needID");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * The id is set equal to the name, and the key to -1.
	 */
	public Reporter(String name) {
		this.name = name;
		this.id = this.name;
		this.key = -1;
		needID = false;
	}
	
	@Override
	public String toString() {
		// With needID set, the id follows in full-width parentheses; for example, name a with id
		// 42 gives a（42）.
		if (!needID) {
			return this.name;
		} else {
			return this.name + "（" + this.id + "）";
		}
	}

	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("name", name);
			json.put("id", id);
			json.put("key", key);
			json.put("needID", needID);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return json;
	}
}
