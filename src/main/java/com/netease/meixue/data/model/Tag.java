/*
 * A tag with an id, name, images, a type string and two flags, autoRemoveWhenEdit and feelingTag.
 * It implements Serializable, which lets RepoSearchSummary carry a list of tags inside a Parcel
 * through writeSerializable.
 */
package com.netease.meixue.data.model;

public class Tag implements java.io.Serializable {

    public String id;

    public String name;

    public String imageUrl;

    public String backgroundUrl;

    /**
     * Only stored and returned here; nothing in this class acts on it.
     */
    public boolean autoRemoveWhenEdit;

    public boolean feelingTag;

    public String type;

    public Tag() {
    }

    /**
     * Leaves imageUrl, backgroundUrl and type null and both flags false.
     */
    public Tag(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Chains to the two-argument constructor for id and name, then sets only feelingTag, so
     * autoRemoveWhenEdit stays false.
     */
    public Tag(String id, String name, boolean feelingTag) {
        this(id, name);
        this.feelingTag = feelingTag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public boolean isAutoRemoveWhenEdit() {
        return autoRemoveWhenEdit;
    }

    public void setAutoRemoveWhenEdit(boolean autoRemoveWhenEdit) {
        this.autoRemoveWhenEdit = autoRemoveWhenEdit;
    }

    public boolean isFeelingTag() {
        return feelingTag;
    }

    public void setFeelingTag(boolean feelingTag) {
        this.feelingTag = feelingTag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
