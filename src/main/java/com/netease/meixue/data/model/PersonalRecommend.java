/*
 * A page of home groups plus a set of content ids. equals and hashCode compare only hasNext and
 * list and ignore contentIds.
 */
package com.netease.meixue.data.model;

import java.util.List;
import java.util.Set;

public class PersonalRecommend {
    public boolean hasNext;

    public List<HomeGroup> list;

    public Set<String> contentIds;

    /**
     * Two pages with the same hasNext and equal lists are equal even when their contentIds differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PersonalRecommend that = (PersonalRecommend) o;

        if (hasNext != that.hasNext) return false;
        return !(list != null ? !list.equals(that.list) : that.list != null);

    }

    /**
     * Hashes the same two fields that equals compares, so equal objects get equal hash codes.
     */
    @Override
    public int hashCode() {
        int result = (hasNext ? 1 : 0);
        result = 31 * result + (list != null ? list.hashCode() : 0);
        return result;
    }
}
