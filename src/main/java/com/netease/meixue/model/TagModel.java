/*
 * Holds a tag's id, name, feeling flag and auto-remove flag, and parcels them as two strings
 * followed by two bytes. CREATOR gets the first three values through the three-argument
 * constructor's argument list, which Java evaluates left to right, and then reads the fourth.
 */
package com.netease.meixue.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A tag as the screens hold it: id, name, whether it is a feeling tag, and whether editing drops
 * it.
 */
public class TagModel implements Parcelable {
    private String id;
    private String name;
    private boolean feelingTag;
    private boolean autoRemoveWhenEdit;

    public TagModel() {
    }

    /**
     * Both flags stay false with this constructor. The auto-remove flag has no constructor
     * parameter at all, so only its setter or CREATOR set it.
     */
    public TagModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public TagModel(String id, String name, boolean feelingTag) {
        this.id = id;
        this.name = name;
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

    public boolean isFeelingTag() {
        return feelingTag;
    }

    public void setFeelingTag(boolean feelingTag) {
        this.feelingTag = feelingTag;
    }

    public boolean isAutoRemoveWhenEdit() {
        return autoRemoveWhenEdit;
    }

    public void setAutoRemoveWhenEdit(boolean autoRemoveWhenEdit) {
        this.autoRemoveWhenEdit = autoRemoveWhenEdit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        // Each boolean is one byte, 1 for true and 0 for false, and it is read back as true when
        // non-zero.
        dest.writeByte(feelingTag ? (byte) 1 : (byte) 0);
        dest.writeByte(autoRemoveWhenEdit ? (byte) 1 : (byte) 0);
    }

    public static final Creator<TagModel> CREATOR = new Creator<TagModel>() {
        public TagModel createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so this reads id, name and the feeling byte
            // in the order writeToParcel wrote them.
            TagModel model = new TagModel(in.readString(), in.readString(), in.readByte() != 0);
            // The auto-remove byte comes last in the parcel, so it must be read after the
            // constructor call. It is set directly because no constructor takes it.
            model.autoRemoveWhenEdit = in.readByte() != 0;
            return model;
        }

        public TagModel[] newArray(int size) {
            return new TagModel[size];
        }
    };
}
