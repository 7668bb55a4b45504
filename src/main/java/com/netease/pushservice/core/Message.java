/*
 * Holds a topic string and a JSON payload, and defines message identity only by the payload's
 * msgId and optional user fields, so equals and hashCode agree and duplicate messages can be found
 * in hash-based collections.
 */
package com.netease.pushservice.core;

import com.netease.pushservice.util.PushLog;

import org.json.JSONException;
import org.json.JSONObject;

public class Message{
	private String topic;
	private JSONObject msg;
	
	private static final String LOGTAG = PushLog.tagFor(Message.class);
	
	public Message(String topic, JSONObject msg){
		this.topic = topic;
		this.msg = msg;
	}

	protected String getTopic() {
		
		return topic;
	}

	protected void setTopic(String topic) {
		this.topic = topic;
	}

	protected JSONObject getMsg() {
		return msg;
	}

	protected void setMsg(JSONObject msg) {
		this.msg = msg;
	}
	
	@Override
	public boolean equals(Object o){
		boolean isEqual = false;
		
		if(o instanceof Message){
			JSONObject msg = ((Message)o).getMsg();
			JSONObject thisMsg = this.getMsg();
			
			String thisMsgId = "";
			String thisUser= "";
			String msgId = "";
			String user ="";
			try {
				thisMsgId = thisMsg.getString("msgId");
				if(thisMsg.has("user")){
					thisUser = thisMsg.getString("user");
				}
				msgId = msg.getString("msgId");
				if(msg.has("user")){
					user = msg.getString("user");
				}
				
				if(thisMsgId.equals(msgId) && thisUser.equals(user)){
					isEqual = true;
				}
			} catch (JSONException e) {
				PushLog.info(LOGTAG, "transform to json failed --> exception ", e);
			}
			
		}
		
		return isEqual;
	}
	
	@Override
	public int hashCode(){
		JSONObject thisMsg = this.getMsg();
		if(thisMsg == null){
			return 0;
		}
		String thisMsgId = thisMsg.optString("msgId", "");
		String thisUser = thisMsg.optString("user", "");
		return 31 * thisMsgId.hashCode() + thisUser.hashCode();
	}

}
