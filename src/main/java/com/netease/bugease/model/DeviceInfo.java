/*
 * Holds a snapshot of device details for a report, gathered through the static helpers of the
 * capture package's DeviceInfo. That class shares this one's simple name, so it is always written
 * fully qualified here. The constructor collects the fixed facts once, and refresh updates
 * battery, network, memory and storage use. Until refresh runs, network state and the usage fields
 * stay 0 and ssid stays null. toStateJson holds the changing state, and toIdentityJson holds the
 * hardware and identity values.
 */
package com.netease.bugease.model;

import android.content.Context;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo implements Serializable {
	private int infoVersion;
	private long memTotal;
	private long storageTotal;
	private String serialNumber;
	private String macAddress;
	private boolean rooted;
	
	private String androidId;
	
	private String systemVersion;
	private String language;
	private int timezone;
	private int networkState;
	private long storageUsed;
	private long memUsed;
	private long externalUsed;
	private long externalTotal;
	private int battery;
	private boolean charging;
	private String location;
	private String ssid;
	private String bssid;
	private String simType;
	
	private String model;
	private String manufacturer;
	
	public String getSerialNumber() {
		return serialNumber;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public String getLanguage() {
		return language;
	}

	public String getModel() {
		return model;
	}

	public String getLocation() {
		return location;
	}

	public String getSystemVersion() {
		return systemVersion;
	}

	public int getInfoVersion() {
		return infoVersion;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public DeviceInfo(Context context) {
		collect(context);
	}
	
	/**
	 * Fills every field except network state, ssid and the three usage values, which only refresh
	 * sets.
	 */
	private void collect(Context context) {
		infoVersion = 1;  //ANDROID
		
		systemVersion = com.netease.bugease.capture.DeviceInfo.getOsVersion();
		language = com.netease.bugease.capture.DeviceInfo.getLanguage();
		timezone = com.netease.bugease.capture.DeviceInfo.getTimeZoneOffset();
		
		model = com.netease.bugease.capture.DeviceInfo.getModel();
		manufacturer = com.netease.bugease.capture.DeviceInfo.getManufacturer();
		serialNumber = com.netease.bugease.capture.DeviceInfo.getDeviceId(context);
		macAddress = com.netease.bugease.capture.DeviceInfo.getMacAddress(context);
		simType = com.netease.bugease.capture.DeviceInfo.getOperatorName(context);

		rooted = com.netease.bugease.capture.DeviceInfo.isRooted();
		memTotal = com.netease.bugease.capture.DeviceInfo.getTotalMemory();
		storageTotal = com.netease.bugease.capture.DeviceInfo.getInternalTotalStorage(context);
		externalTotal = com.netease.bugease.capture.DeviceInfo.getExternalTotalStorage(context);

		location = com.netease.bugease.capture.DeviceInfo.getLocation(context);
		bssid = com.netease.bugease.capture.DeviceInfo.getBssid(context);
		androidId = com.netease.bugease.capture.DeviceInfo.getAndroidId(context);

		battery = com.netease.bugease.capture.DeviceInfo.getBatteryLevel(context);
		charging = com.netease.bugease.capture.DeviceInfo.isCharging(context);
	}
	
	/**
	 * Battery and charging are read again here as well as at construction, so they reflect the
	 * time of the latest refresh.
	 */
	public void refresh(Context context) {
		battery = com.netease.bugease.capture.DeviceInfo.getBatteryLevel(context);
		charging = com.netease.bugease.capture.DeviceInfo.isCharging(context);
		
		networkState = com.netease.bugease.capture.DeviceInfo.getNetworkType(context);
		// When the network type is not 1, the old ssid is kept, but toStateJson writes ssid only
		// for type 1.
		if(networkState == 1) {
			// in wifi
			ssid = com.netease.bugease.capture.DeviceInfo.getWifiSsid(context);
		}
		
		// Used memory is the total read at construction minus what is available now; for example,
		// a total of 4000 and 1500 available give 2500.
		memUsed = memTotal - com.netease.bugease.capture.DeviceInfo.getAvailableMemory(context);
		storageUsed = com.netease.bugease.capture.DeviceInfo.getInternalAvailableStorage(context);
		externalUsed = com.netease.bugease.capture.DeviceInfo.getExternalAvailableStorage(context);
	}
	
	/**
	 * Null system version and language are left out, and ssid appears only when network state is
	 * 1. Other values are put even when null, and org.json's put removes a key whose value is
	 * null.
	 */
	public JSONObject toStateJson() {
		JSONObject json = new JSONObject();
		try {
			if(systemVersion != null) {
				json.put("system_version", systemVersion);
			}
			
			if(language != null) {
				json.put("language", language);
			}

			json.put("timezone", timezone);
			json.put("network_state", networkState);
			if(networkState == 1) {
				json.put("ssid", ssid);
			}
			json.put("sim_type", simType);
			
			json.put("mem_used", memUsed);
			
			json.put("storage_used", storageUsed);
			json.put("external_used", externalUsed);
			json.put("external_total", externalTotal);
			
			json.put("battery", battery);
			json.put("is_charging", charging);
			
			json.put("location", location);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Serial number and MAC address are left out when null, and the two totals when 0 or less.
	 * is_root is always written.
	 */
	public JSONObject toIdentityJson() {
		JSONObject json = new JSONObject();
		try {
			if(serialNumber != null) {
				json.put("serial_number", serialNumber);
			}
			
			if(macAddress != null) {
				json.put("mac_address", macAddress);
			}
			
			if(memTotal > 0) {
				json.put("mem_total", memTotal);
			}
			
			if(storageTotal > 0) {
				json.put("storage_total", storageTotal);
			}
			
			json.put("is_root", rooted);
			
			json.put("android_id", androidId);
			
			json.put("bssid", bssid);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
