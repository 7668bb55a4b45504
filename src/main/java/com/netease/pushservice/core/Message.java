package com.netease.pushservice.core;

import com.netease.pushservice.b.PushLog;

import org.a.b_2;
import org.a.c_2;

public class Message{
	private String topic;
	private c_2 msg;
	
	private static final String LOGTAG = PushLog.makeLogTag(Message.class);
	
	public Message(String topic, c_2 msg){
		this.topic = topic;
		this.msg = msg;
	}

	protected String getTopic() {
		
		return topic;
	}

	protected void setTopic(String topic) {
		this.topic = topic;
	}

	protected c_2 getMsg() {
		return msg;
	}

	protected void setMsg(c_2 msg) {
		this.msg = msg;
	}
	
	@Override
	public boolean equals(Object o){
		boolean isEqual = false;
		
		if(o instanceof Message){
			c_2 msg = ((Message)o).getMsg();
			c_2 thisMsg = this.getMsg();
			
			String thisMsgId = "";
			String thisUser= "";
			String msgId = "";
			String user ="";
			try {
				thisMsgId = thisMsg.h("msgId");
				if(thisMsg.i("user")){
					thisUser = thisMsg.h("user");
				}
				msgId = msg.h("msgId");
				if(msg.i("user")){
					user = msg.h("user");
				}
				
				if(thisMsgId.equals(msgId) && thisUser.equals(user)){
					isEqual = true;
				}
			} catch (b_2 e) {
				PushLog.info(LOGTAG, "transform to json failed --> exception ", e);
			}
			
		}
		
		return isEqual;
	}

}
