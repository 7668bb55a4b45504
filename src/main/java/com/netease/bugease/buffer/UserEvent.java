/*
 * One recorded user action with its time, page, view details and coordinates, converted to and
 * from a JSONObject with snake_case keys. Every constructor first sets strings to empty and
 * numbers to 0, then fills in what it was given, so fields a constructor does not set stay empty
 * or 0. A null value argument leaves value empty.
 */
package com.netease.bugease.buffer;

import com.netease.bugease.capture.ActivityHolder;
import com.netease.bugease.capture.JsonUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户行为
 */
public class UserEvent implements Serializable {

	/**
	 * Milliseconds from System.currentTimeMillis at construction; EventQueue reads it for its
	 * oldest time.
	 */
	private Long timestamp;
	private String page;
	private String action;
	/**
	 * Coordinates as comma-joined float strings such as "12.5,300.0". Two-finger gestures use four
	 * values, first pointer then second.
	 */
	private String startCoordinate;
	private String endCoordinate;
	private String viewType;
	private String viewName;
	private String viewText;
	private String value;
	/**
	 * Groups input events from one field. It is neither written by toJson nor read from JSON, so
	 * restored events keep 0.
	 */
	private Long sequenceId;

	public UserEvent(String action, String value) {
		timestamp = 0l;
		page = "";
		this.action = "";
		startCoordinate = "";
		endCoordinate = "";
		viewType = "";
		viewName = "";
		viewText = "";
		this.value = "";
		sequenceId = 0l;
		this.timestamp = System.currentTimeMillis();
		// The page comes from the current activity title rather than from a parameter.
		this.page = ActivityHolder.getInstance().getActivityTitle();
		this.action = action;

		if (value != null) {
			this.value = value;
		}
	}

	public UserEvent(String page, String action, float startX, float startY,
					 float endX, float endY) {
		timestamp = 0l;
		this.page = "";
		this.action = "";
		startCoordinate = "";
		endCoordinate = "";
		viewType = "";
		viewName = "";
		viewText = "";
		value = "";
		sequenceId = 0l;
		this.timestamp = System.currentTimeMillis();
		this.page = page;
		this.action = action;
		setStartCoordinate(startX, startY);
		setEndCoordinate(endX, endY);
	}

	public UserEvent(String page, String action, String value) {
		timestamp = 0l;
		this.page = "";
		this.action = "";
		startCoordinate = "";
		endCoordinate = "";
		viewType = "";
		viewName = "";
		viewText = "";
		this.value = "";
		sequenceId = 0l;
		this.timestamp = System.currentTimeMillis();
		this.page = page;
		this.action = action;
		if (value != null) {
			this.value = value;
		}
	}

	public UserEvent(JSONObject obj) {
		timestamp = 0l;
		page = "";
		action = "";
		startCoordinate = "";
		endCoordinate = "";
		viewType = "";
		viewName = "";
		viewText = "";
		value = "";
		sequenceId = 0l;
		// The timestamp read here replaces the construction time, so restored events keep their
		// recorded time.
		timestamp = JsonUtils.getLongOr(obj, "timestamp", Long.valueOf(0L));
		page = JsonUtils.getString(obj, "page");
		action = JsonUtils.getString(obj, "action");
		startCoordinate = JsonUtils.getString(obj, "start_coordinate");
		endCoordinate = JsonUtils.getString(obj, "end_coordinate");
		viewType = JsonUtils.getString(obj, "view_type");
		viewName = JsonUtils.getString(obj, "view_name");
		viewText = JsonUtils.getString(obj, "view_text");
		value = JsonUtils.getString(obj, "value");
	}

	public Long getTimestamp() {
		return timestamp;
	}

	/**
	 * Concatenation uses Java's float formatting, so whole numbers appear as "12.0".
	 */
	public void setStartCoordinate(float startX, float startY) {
		startCoordinate = startX + "," + startY;
	}

	public void setStartCoordinate(float startX, float startY, float x, float y) {
		startCoordinate = startX + "," + startY + "," + x + "," + y;
	}

	public void setEndCoordinate(float endX, float endY) {
		endCoordinate = endX + "," + endY;
	}

	public void setEndCoordinate(float x, float y, float z, float w) {
		endCoordinate = x + "," + y + "," + z + "," + w;
	}

	public void setViewType(String viewType) {
		this.viewType = viewType;
	}

	public void setViewName(String viewName) {
		this.viewName = viewName;
	}

	public void setViewText(String text) {
		viewText = text;
	}

	public String getViewType() {
		return viewType;
	}

	public String getViewName() {
		return viewName;
	}

	public String getAction() {
		return action;
	}

	public void setSequenceId(Long sequenceId) {
		this.sequenceId = sequenceId;
	}

	public Long getSequenceId() {
		return sequenceId;
	}

	/**
	 * Precondition: other is non-null. View type and view name compare null-safely, the sequence
	 * id compares by equals, and all three must match.
	 */
	public boolean matchesKey(UserEvent other) {
		// 控件类型、控件ID、序列号相同时，视为同一类事件
		boolean typeEquals = viewType == null ? other.getViewType() == null
				: viewType.equals(other.getViewType());
		boolean idEquals = viewName == null ? other.getViewName() == null
				: viewName.equals(other.getViewName());
		boolean seqEquals = sequenceId.equals(other.getSequenceId());
		return typeEquals && idEquals && seqEquals;
	}

	/**
	 * A JSONException stops filling, and the partly filled object is returned.
	 */
	public JSONObject toJson() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("timestamp", timestamp);
			obj.put("page", page);
			obj.put("action", action);
			obj.put("start_coordinate", startCoordinate);
			obj.put("end_coordinate", endCoordinate);
			obj.put("view_type", viewType);
			obj.put("view_name", viewName);
			obj.put("view_text", viewText);
			obj.put("value", value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}

}
