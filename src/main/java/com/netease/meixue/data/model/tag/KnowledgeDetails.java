package com.netease.meixue.data.model.tag;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.netease.meixue.data.model.SimpleAuthor;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one page of knowledge content for a tag: paging fields and items whose itemList stays raw
 * JSON until convertJsonList2Object turns it into a chosen class.
 */
public class KnowledgeDetails {
    public String tagId;
    public boolean hasNext;
    public int total;
    public List<KnowledgeContentItem> list;

    public static class KnowledgeContentItem {
        public String id;
        public String title;
        public int type;
        /**
         * Raw JSON items, because their concrete class depends on the item.
         */
        public List<JsonElement> itemList;

        /**
         * Converts each element to clazz in order. If JsonSyntaxException is thrown partway, the elements converted
         * so far are returned, so the output can be shorter than jsonList.
         */
        public <T> List<T> convertJsonList2Object(List<JsonElement> jsonList, Class<T> clazz) {
            List<T> output = null;
            try {
                output = new ArrayList<>(jsonList.size());
                // A new Gson is created on each call.
                Gson gson = new Gson();
                for (int i = 0; i < jsonList.size(); i++) {
                    // A JSON null element is added to the output as null.
                    output.add(gson.fromJson(jsonList.get(i), clazz));
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            return output;
        }
    }

    public static class KnowledgeAnswer {
        /**
         * Gson reads this field from either "id" or "answerId".
         */
        @SerializedName(value = "id", alternate = "answerId")
        public String id;
        public String title;
        public String content;
        public SimpleAuthor author;
        public List<String> images;
        public boolean praised;// 是否已点赞
        public int praisedCount;// 点赞总数
    }
}
