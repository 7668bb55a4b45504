/*
 * Holds one hot-activity entry as plain public fields and compares entries by value. equals and
 * hashCode read the same nine fields, so entries that match field by field hash alike and can sit
 * together in sets or serve as map keys. Changing a field after the entry goes into a hashed
 * collection changes its hash.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class HomeHotActivity {
    public List<String>  imageUrls;
    public List<User> users;
    public String title;
    public String id;
    public String imageUrl;
    public String localUrl;
    public String displayName;
    public int resType;
    public String participateCount;

    /**
     * Uses instanceof rather than a class check, so a subclass instance can equal a
     * HomeHotActivity. Lists compare element by element in order, and two null fields count as
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HomeHotActivity)) return false;

        HomeHotActivity that = (HomeHotActivity) o;

        if (resType != that.resType) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)
            return false;
        if (imageUrls != null ? !imageUrls.equals(that.imageUrls) : that.imageUrls != null)
            return false;
        if (localUrl != null ? !localUrl.equals(that.localUrl) : that.localUrl != null)
            return false;
        if (users != null ? !users.equals(that.users) : that.users != null) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (displayName != null ? !displayName.equals(that.displayName) : that.displayName != null)
            return false;
        return participateCount != null ? participateCount.equals(that.participateCount) : that.participateCount == null;
    }

    /**
     * Folds each field into the running value with multiplier 31, and a null field adds 0. With
     * only id "a" set, result starts at 97 and becomes 97*31 + resType. Overflow simply wraps.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + resType;
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (imageUrls != null ? imageUrls.hashCode() : 0);
        result = 31 * result + (localUrl != null ? localUrl.hashCode() : 0);
        result = 31 * result + (users != null ? users.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        result = 31 * result + (participateCount != null ? participateCount.hashCode() : 0);
        return result;
    }
}
