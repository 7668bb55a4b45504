/*
 * Named skincare step that holds an ordered list of SkincareCard. Two items are equal when id,
 * name and the card lists match, element by element and in order.
 */
package com.netease.meixue.data.model.skincare;

import java.util.List;

public class SkincareItem {

    public String id;

    public String name;

    public List<SkincareCard> skinCareCardList;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SkincareItem)) return false;

        SkincareItem that = (SkincareItem) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null)
            return false;
        // List equality calls SkincareCard.equals on each pair of cards, so the same cards in a
        // different order make the items unequal. A null list equals only another null list, and
        // never an empty one.
        return skinCareCardList != null ? skinCareCardList.equals((that.skinCareCardList)) : that.skinCareCardList == null;

    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (skinCareCardList != null ? skinCareCardList.hashCode() : 0);
        return result;
    }

}
