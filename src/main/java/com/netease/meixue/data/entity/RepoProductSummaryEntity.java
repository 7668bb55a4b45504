/*
 * Short form of a repo with its title, owner, image, product and scan counts and essence status.
 */
package com.netease.meixue.data.entity;

public class RepoProductSummaryEntity {
	public long scanCount;
	public String abtest;
	public String pvid;
	public String id;
	public String title;
	public UserEntity user;
	public int essenceStatus;
	public long productCount;
	public String imageUrl;
	public int coverImageSource;
}
