/*
 * Gathers everything sent for one report and serializes it with toJson. The constructor pulls
 * shared values from ReportHelper: the AppInfo held in networkClient, stack history, and an
 * existing device snapshot or a newly collected one. It also takes the event handler and, when the
 * config enables user steps, the event batch flushed to storage. It loads the user account into
 * ReportHelper.lastProcessName if that is empty, and toJson later writes that field as
 * user_account.
 */
package com.netease.bugease.model;

import android.content.Context;
import android.text.TextUtils;

import com.netease.bugease.BugEase;
import com.netease.bugease.buffer.EventBatch;
import com.netease.bugease.stack.StackHistoryProvider;
import com.netease.bugease.capture.BugEasePrefs;
import com.netease.bugease.capture.ReportHelper;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Report implements Serializable {
	public int state;  //attachments' uploading result, not to be submitted
	
	private AppInfo app;
	private int type;
	private Reporter reporter;
	private String description;
	private String page;
	private String issueId;
	private EventHandler issueData;
	private DeviceInfo deviceInfo;
	private EventBatch issueStep;
	private String stackInfo;
	private List<String> otherStacks;
	private boolean jiraSync = false;
	private List<String> tags;

	public Report(Context context) {
		setApp(ReportHelper.networkClient);
		setOtherStacks(ReportHelper.historyProvider);

		if (ReportHelper.statsStore == null) {
			deviceInfo = new DeviceInfo(context);
		} else {
			deviceInfo = ReportHelper.statsStore;
		}

		// Called for its side effect. The return value is dropped, and the account stays cached in
		// ReportHelper.lastProcessName for toJson.
		resolveUserAccount(context);
		
		setIssueData(ReportHelper.eventHandler);

		if (BugEase.getConfig().isUserSteps()) {
			setIssueStep(ReportHelper.cache.flushToStorage(context));
		}
	}
	
	/**
	 * getStacks is called directly, so a null provider throws here.
	 */
	public void setOtherStacks(StackHistoryProvider historyProvider) {
		otherStacks = historyProvider.getStacks();
	}
	
	public void setJiraSync(boolean jiraSync) {
		this.jiraSync = jiraSync;
	}
	
	public void setApp(AppInfo app) {
		this.app = app;
	}

	public void setType(int type) {
		this.type = type;
	}
	
	public int getType() {
		return type;
	}

	public void setReporter(Reporter reporter) {
		this.reporter = reporter;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setIssueData(EventHandler handler) {
		this.issueData = handler;
	}
	
	public void setStackInfo(String stackInfo) {
		this.stackInfo = stackInfo;
	}
	
	public String getStackInfo() {
		return stackInfo;
	}
	
	public void refreshDeviceInfo(Context context) {
		deviceInfo.refresh(context);
	}
	
	/**
	 * Without app info the result is an empty object, since every key is written inside that
	 * check. Any exception stops the build and returns what was put so far.
	 */
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();

		try {
			if (app != null) {
				jsonObject.put("bugease_version", app.getBugEaseVersion());
				jsonObject.put("app_key", app.getAppKey());
				jsonObject.put("app_version", app.getAppVersion());

				jsonObject.put("type", type);
				if(this.description != null)
					jsonObject.put("description", toUtf8(this.description));

				if (this.reporter != null) {
					// A null reporter name is replaced by "" on the reporter object itself, so the
					// change lasts after this call.
					if (this.reporter.name == null)
						this.reporter.name = "";
					jsonObject.put("reporter", this.reporter.name);
					if (this.reporter.key > 0)
						jsonObject.put("reporter_id", this.reporter.key);
				}

				jsonObject.put("page", page);
				// Null or empty tags are skipped. A list holding only such tags still produces an
				// empty tags array.
				if (tags != null && tags.size() > 0) {
					JSONArray jsonArray = new JSONArray();
					for (String tag : tags) {
						if (!TextUtils.isEmpty(tag)) {
							JSONObject jsonObj = new JSONObject();
							jsonObj.put("value", tag);
							jsonArray.put(jsonObj);
						}
					}
					jsonObject.put("tags", jsonArray);
				}

				jsonObject.put("serial_number", deviceInfo.getSerialNumber());
				jsonObject.put("system_type", deviceInfo.getInfoVersion());
				jsonObject.put("mac_address", deviceInfo.getMacAddress());

				jsonObject.put("jira_synchronize", jiraSync);
				if (issueData != null) {
					jsonObject.put("issue_data", issueData.toJson());
				}

				jsonObject.put("device_info", deviceInfo.toStateJson());

				if (issueStep != null) {
					jsonObject.put("issue_step", issueStep.toJson());
				}
				
				jsonObject.put("stack_info", stackInfo);
				
				if(otherStacks != null && otherStacks.size() > 0) {
					JSONArray jsonArray = new JSONArray();
					for (String stack : otherStacks) {
						JSONObject jsonObj = new JSONObject();
						jsonObj.put("stack_info", stack);
						jsonArray.put(jsonObj);
					}
					jsonObject.put("other_stacks", jsonArray);
				}
				
				// Falls back to "", so user_account is always present once app info exists.
				if (ReportHelper.lastProcessName != null) {
					jsonObject.put("user_account", ReportHelper.lastProcessName);
				} else {
					jsonObject.put("user_account", "");
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		return jsonObject;
	}
	
	/**
	 * Returns the cached account when it is non-empty. Otherwise it reads the account from
	 * preferences and stores it; an empty result there means the next call reads preferences
	 * again.
	 */
	private String resolveUserAccount(Context context) {
		if (!TextUtils.isEmpty(ReportHelper.lastProcessName)) {
			return ReportHelper.lastProcessName;
		}
		
		return ReportHelper.lastProcessName = BugEasePrefs.getUserAccount(context); 
	}
	
	/**
	 * Encodes to UTF-8 bytes and decodes them back. If the encoding is not supported, the input is
	 * returned unchanged.
	 */
	private String toUtf8(String str) {
		String res = str;
		try {
			res = new String(str.getBytes("utf-8"), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return res;
	}

	public void setIssueId(String issueId) {
		this.issueId = issueId;
	}

	public String getIssueId() {
		return issueId;
	}

	public void setIssueStep(EventBatch cache) {
		this.issueStep = cache;
	}
}
