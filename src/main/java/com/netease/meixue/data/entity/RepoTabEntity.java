/*
 * Id and name of one repo tab.
 */
package com.netease.meixue.data.entity;

public class RepoTabEntity {
	public String id;
	public String name;
}
