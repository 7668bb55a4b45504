/*
 * One page of personal recommendation groups, with a hasNext flag and a set of content ids.
 * Equality is defined by value over part of the state.
 */
package com.netease.meixue.domain.model;

import com.netease.meixue.data.model.HomeGroup;

import java.util.List;
import java.util.Set;

public class PersonalRecommend {
    public boolean hasNext;
    public List<HomeGroup> list;
    public Set<String> contentIds;

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        PersonalRecommend that = (PersonalRecommend) object;

        // contentIds is left out, so two pages that differ only in contentIds compare equal. Two
        // null lists also count as equal.
        if (hasNext != that.hasNext) return false;
        return list != null ? list.equals(that.list) : that.list == null;

    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, which keeps the two methods consistent. For example,
        // hasNext true with a null list gives 31*1 + 0 = 31.
        int result = (hasNext ? 1 : 0);
        result = 31 * result + (list != null ? list.hashCode() : 0);
        return result;
    }
}
