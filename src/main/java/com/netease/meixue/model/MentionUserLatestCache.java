/*
 * List of up to 10 mentioned users, newest first, with no duplicate ids.
 */
package com.netease.meixue.model;

import android.text.TextUtils;

import com.netease.meixue.data.model.mention.MentionUserItem;

import java.util.LinkedList;
import java.util.List;

public class MentionUserLatestCache {
    private static final int MAX_COUNT = 10;
    public List<MentionUserItem> list = new LinkedList<>();

    /**
     * A user whose non-empty id is already listed has the old item removed and the new one put at
     * the front. The method returns at once, since looping on after changing the list would throw.
     * Otherwise the last entry is dropped when 10 are held, and then the user is inserted first.
     */
    public void update(MentionUserItem user) {
        if (user != null && user.mentionUser != null) {
            for (MentionUserItem existUser : list) {
                if (existUser.mentionUser != null && !TextUtils.isEmpty(existUser.mentionUser.id) && existUser.mentionUser.id.equals(user.mentionUser.id)) {
                    list.remove(existUser);
                    list.add(0, user);
                    return;
                }
            }
        }

        if (list.size() >= MAX_COUNT) {
            list.remove(list.size() - 1);
        }
        list.add(0, user);
    }
}
