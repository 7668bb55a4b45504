/*
 * Plain public-field model of one Country plus a list of TagCollection groups, each holding Tag
 * entries. The tag lists in Country and TagCollection start empty, while country and tagGroups
 * start null.
 */
package com.netease.meixue.domain.model.home.classify;

import java.util.ArrayList;
import java.util.List;

/**
 * Structure of home category data
 */

public class HomeCategory {

  public Country country;

  public List<TagCollection> tagGroups;

  public static class Country {
    public String id;
    public String name;
    public List<Tag> tags = new ArrayList<>();
  }

  public static class TagCollection {
    public String id;
    public String name;
    public boolean hasPicture;
    public List<Tag> tags = new ArrayList<>();
  }

  public static class Tag {
    public String id;
    public String name;
    public String icon;
    public Integer type;
    public Integer subType;
  }
}
