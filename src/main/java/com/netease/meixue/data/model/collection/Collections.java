/*
 * Collection header (name, description, int type, author, cover image URLs, total and share info)
 * that can travel as a Parcelable. writeToParcel writes the fields in one fixed order. The Parcel
 * constructor, which CREATOR calls, reads them back in that same order.
 */
package com.netease.meixue.data.model.collection;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.meixue.data.model.ShareInfoMap;
import com.netease.meixue.data.model.User;
import java.util.List;

/**
 * Parcelable, so the collection pages can pass one in their arguments.
 */
public class Collections implements Parcelable {

    public String id;

    public String name;

    public String desc;

    public int type;

    public User author;

    public List<String> imageUrls;

    public int total;

    public ShareInfoMap shareInfoMap;

    public Collections() {
    }

    /**
     * These reads must mirror writeToParcel exactly; swapping two lines, or adding a field on one
     * side only, shifts every later value and corrupts it.
     */
    protected Collections(Parcel in) {
        id = in.readString();
        name = in.readString();
        desc = in.readString();
        type = in.readInt();
        author = in.readParcelable(User.class.getClassLoader());
        // This returns null when a null list was written, so imageUrls comes back as null rather
        // than as an empty list.
        imageUrls = in.createStringArrayList();
        total = in.readInt();
        shareInfoMap = in.readParcelable(ShareInfoMap.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeInt(type);
        dest.writeParcelable(author, flags);
        dest.writeStringList(imageUrls);
        dest.writeInt(total);
        dest.writeParcelable(shareInfoMap, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Collections> CREATOR = new Creator<Collections>() {
        @Override
        public Collections createFromParcel(Parcel in) {
            return new Collections(in);
        }

        @Override
        public Collections[] newArray(int size) {
            return new Collections[size];
        }
    };
}
