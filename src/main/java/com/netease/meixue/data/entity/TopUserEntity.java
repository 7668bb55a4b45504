/*
 * One page of top users, with an update time and introduction text.
 */
package com.netease.meixue.data.entity;

import java.util.List;

public class TopUserEntity {
	public boolean hasNext;
	public List<UserEntity> list;
	public String updateTime;
	public String introduce;
}
