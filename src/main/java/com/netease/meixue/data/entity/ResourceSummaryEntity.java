/*
 * Id, title, image URL and numeric type of one resource.
 */
package com.netease.meixue.data.entity;

public class ResourceSummaryEntity {
	public String id;
	public String title;
	public String imageUrl;
	public int type;
}
