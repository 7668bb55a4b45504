package com.netease.meixue.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class JsonListParser {
    /**
     * If a conversion throws JsonSyntaxException, the list built so far is returned, holding only the elements
     * before the failing one.
     */
    public static <T> List<T> fromJsonList(List<JsonElement> jsonList, Class<T> classOfT) {
        List<T> objList = null;
        try {
            objList = new ArrayList<>(jsonList.size());
            Gson gson = new Gson();
            for (int i = 0; i < jsonList.size(); i++) {
                T obj = gson.fromJson(jsonList.get(i), classOfT);
                objList.add(obj);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return objList;
    }
}
