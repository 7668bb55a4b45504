/*
 * Paged tag content whose list keeps items as raw JsonElement values beside a total and hasNext
 * flag. The nested Note, Product and Brand shapes use their own NameMap, and a Product nests a
 * Brand.
 */
package com.netease.meixue.domain.model.tag;

import com.google.gson.JsonElement;
import com.netease.meixue.domain.model.RepoItem;

import java.util.List;

public class TagContent {

  public List<JsonElement> list;
  public int total;
  public boolean hasNext;

  /**
   * Counts, times and flags are boxed types, so a value absent from the data stays null instead of
   * becoming 0 or false.
   */
  public static class Note {
    public String id;
    public RepoItem.Author author;
    public Integer updateTime;
    public Integer emotion;
    public String text;
    public Integer praiseCount;
    public String productName;
    public String[] imageArray;
    public NameMap nameMap;
  }

  public static class Product {
    public String id;
    public String coverUrl;
    public String zhName;
    public String enName;
    public Integer mainName;
    public Brand brand;
    public Integer recordCount;
    public Integer noteCount;
    public NameMap nameMap;
  }

  public static class Brand {
    public String id;
    public String zhName;
    public String logoUrl;
    public String enName;
    public Integer mainName;
    public Integer followerCount;
    public Boolean followed;
    public NameMap nameMap;
  }

  /**
   * This nested NameMap is the type that Note, Product and Brand refer to; it holds separate brand
   * and product name lists.
   */
  public static class NameMap {
    public List<String> brandNameList;
    public List<String> productNameList;
  }
}
