/*
 * Holds the list of interested tags.
 */
package com.netease.meixue.data.entity;

import java.util.List;

public class TagListEntity {
	public List<InterestedTagEntity> tags;
}
