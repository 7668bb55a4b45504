/*
 * Paged content list that may mix any IResourceContent kinds.
 */
package com.netease.meixue.data.model;

import com.netease.meixue.data.model.content.IResourceContent;

public class MixResourceContents extends BaseResourceContents<IResourceContent> {
}
