package com.netease.meixue.data.model.tag;

import com.google.b.a.c_2;
import com.google.b.f_2;
import com.google.b.l;
import com.google.b.t;
import com.netease.meixue.data.model.SimpleAuthor;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeDetails {
    public String tagId;
    public boolean hasNext;
    public int total;
    public List<KnowledgeContentItem> list;

    public static class KnowledgeContentItem {
        public String id;
        public String title;
        public int type;
        public List<l> itemList;

        /**
         * Converts each element to clazz in order. If t is thrown partway, the elements converted
         * so far are returned, so the output can be shorter than jsonList.
         */
        public <T> List<T> convertJsonList2Object(List<l> jsonList, Class<T> clazz) {
            List<T> output = null;
            try {
                output = new ArrayList<>(jsonList.size());
                f_2 gson = new f_2();
                for (int i = 0; i < jsonList.size(); i++) {
                    output.add(gson.a(jsonList.get(i), clazz));
                }
            } catch (t e) {
                e.printStackTrace();
            }
            return output;
        }
    }

    public static class KnowledgeAnswer {
        @c_2(a = "id", b = "answerId")
        public String id;
        public String title;
        public String content;
        public SimpleAuthor author;
        public List<String> images;
        public boolean praised;// 是否已点赞
        public int praisedCount;// 点赞总数
    }
}
