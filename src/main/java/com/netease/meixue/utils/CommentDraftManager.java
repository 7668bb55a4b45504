/*
 * Keeps comment drafts in one private SharedPreferences file named after the CommentInputView
 * class: plain text values under keys the caller picks, and image lists as Gson JSON under
 * "IMAGE_CACHE_" plus the draft id. Every write goes through commit(), so each call blocks until
 * the change is written; the class-level SuppressLint silences the lint warning about that.
 * removeImages drops both the bare id key and the prefixed image key, so a value stored with
 * putValue under that same id is cleared along with the images.
 */
package com.netease.meixue.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.NosImage;
import com.netease.meixue.view.widget.CommentInputView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ApplySharedPref")
public class CommentDraftManager {

    /**
     * The file name comes from the class's simple name, so renaming CommentInputView changes the
     * file and leaves earlier drafts unreachable.
     */
    private static final String prefsName = CommentInputView.class.getSimpleName();

    private SharedPreferences prefs;

    /**
     * Prefixing keeps image lists apart from plain values in the same file, e.g. id "42" is stored
     * under "IMAGE_CACHE_42".
     */
    private static String imageCachePrefix = "IMAGE_CACHE_";

    public CommentDraftManager(Context context) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public void saveImages(String id, List<Image> images) {
        String savedImages = "";
        if (null != prefs && !TextUtils.isEmpty(id)) {
            if (null != images && !images.isEmpty()) {
                savedImages = new Gson().toJson(images);
            }
            // A null or empty list deletes the key instead of storing "[]", so getImages later
            // falls back to a fresh empty list.
            if (TextUtils.isEmpty(savedImages)) {
                prefs.edit().remove(String.format("%s%s", imageCachePrefix, id)).commit();
            } else {
                prefs.edit().putString(String.format("%s%s", imageCachePrefix, id), savedImages).commit();
            }
        }
    }

    public void putValue(String key, String value) {
        if (null != prefs && !TextUtils.isEmpty(key)) {
            prefs.edit().putString(key, value).commit();
        }
    }

    // read from cache by key. if not exist return empty string
    public String getValue(String key) {
        String value = "";
        if (null != prefs && !TextUtils.isEmpty(key)) {
            value = prefs.getString(key, "");
        }
        return value;
    }

    // read from cache by id. if not exist return empty list
    public List<Image> getImages(String id) {
        List<Image> images;

        if (null != prefs && !TextUtils.isEmpty(id)) {
            String savedImages = prefs.getString(String.format("%s%s", imageCachePrefix, id), null);
            if (null == savedImages) {
                images = new ArrayList<>();
            } else {
                // Elements are always rebuilt as NosImage, whatever Image subtype was saved; JSON
                // fields NosImage lacks are ignored by Gson.
                images = new Gson().fromJson(savedImages,
                        new TypeToken<List<NosImage>>() {
                        }.getType()
                );
            }
        } else {
            images = new ArrayList<>();
        }

        return images;
    }

    public void removeImages(String id) {
        if (null != prefs && !TextUtils.isEmpty(id)) {
            SharedPreferences.Editor editor = prefs.edit();
            // The bare id key is removed too, in the same commit as the image key.
            editor.remove(id);
            editor.remove(String.format("%s%s", imageCachePrefix, id));
            editor.commit();
        }
    }

    public void clear() {
        if (null != prefs) {
            // Wipes every key in the file, both text values and image lists.
            prefs.edit().clear().commit();
        }
    }

}
