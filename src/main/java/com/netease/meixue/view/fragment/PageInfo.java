/*
 * Declares how a page reports its resource type and id, its own page id, and the page id, resource
 * id and type of the previous page.
 */
package com.netease.meixue.view.fragment;

public interface PageInfo {

  int getResourceType();

  String getResourceId();

  String getPageId();

  void setPageId(String pageId);

  void setLastPageId(String lastPageId);

  String getLastPageId();

  void setLastPageResId(String lastPageResId);

  String getLastPageResId();

  void setLastPageType(int lastPageType);

  int getLastPageType();

  boolean hasPageId();
}
