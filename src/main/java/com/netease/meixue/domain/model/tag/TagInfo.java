/*
 * Tag detail model with public fields for display, sharing and follow state; TagType groups int
 * codes, where CollectActivity and CollectActivity_Query_More both equal 7, so a check against
 * either accepts the same value.
 */
package com.netease.meixue.domain.model.tag;

import com.netease.meixue.domain.model.ShareInfoMap;

public class TagInfo {

  public String id;

  public String name;

  public int type;

  public int subType;

  public String webUrl;

  public String icon;

  public String text;

  public String backgroundUrl;

  public boolean followed;

  public ShareInfoMap shareInfoMap;

  public static final class TagType {
    public static final int CollectActivity = 7;
    public static final int CollectActivity_Query_Handpick = 6;
    public static final int CollectActivity_Query_More = 7;
    public static final int CollectActivity_SubType_Repo = 1;
    public static final int CollectActivity_SubType_Note = 2;
  }
}
