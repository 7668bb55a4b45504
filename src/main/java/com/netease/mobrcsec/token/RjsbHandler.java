/*
 * Static facade over the TokenManager singleton. setBusinessId must be called first, because it
 * creates the manager and starts a refresh. Until then getToken returns an empty string.
 */
package com.netease.mobrcsec.token;

import android.content.Context;

public class RjsbHandler {
	
	private static TokenManager tm;
	private static RjsbHandler mInstance;
	
	private RjsbHandler(){
	}

	public static RjsbHandler getInstance() {
		if (mInstance == null) {
			mInstance = new RjsbHandler();
		}
		return mInstance;
	}
	
	/**
	 * 设置应用标识，相当于appid.
	 */
	public static void setBusinessId(Context cns, String businessId){
		if(getInstance() != null && tm == null){
			tm = TokenManager.getInstance(cns);
		}
		if(tm != null && cns != null){
			tm.setBusinessId(businessId);
		}
	}
	
	/*
	 * 请求token串
	 * 注意: 不要在主线程中调用此方法
	 */
	public static String getToken() {
		if(getInstance() != null && tm != null){
			// The no-argument form uses a wait budget of 3.
			return tm.getToken(3);
		}else {
			return "";
		}
	}
	
	/*
	 * @param  count    token数量, 可选1-10
	 */
	public static String getToken(int count) {
		if(getInstance() != null && tm != null){
			return tm.getToken(count);
		}else {
			return "";
		}
	}

}
