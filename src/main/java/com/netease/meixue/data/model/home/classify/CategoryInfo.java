/*
 * Three-level category tree that Gson fills from the JSON key "list". Each TopCategoryGroup holds
 * a scene group and a list of SecondCategoryGroups, and each of those holds Tags. Every level
 * implements Parcelable, so each writeToParcel must write fields in the order its Parcel
 * constructor reads them. pageInfo replaces the top-level list in place.
 */
package com.netease.meixue.data.model.home.classify;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CategoryInfo {

    /**
     * Gson fills this field from the JSON key "list"; pageInfo still copes with it being null.
     */
    @SerializedName(value = "list")
    public List<TopCategoryGroup> topCategoryGroupList = new ArrayList<>();

    /**
     * Recreates the list if it is null and clears it otherwise, then copies in any non-empty
     * input, so null or empty input leaves an empty list.
     */
    public CategoryInfo pageInfo(List<TopCategoryGroup> topCategoryList) {
        if (this.topCategoryGroupList == null) {
            this.topCategoryGroupList = new ArrayList<>();
        } else {
            this.topCategoryGroupList.clear();
        }
        if (topCategoryList != null && !topCategoryList.isEmpty()) {
            this.topCategoryGroupList.addAll(topCategoryList);
        }
        return this;
    }

    public static class Tag implements Parcelable {

        public String id;
        public String name;
        public String icon;
        public int resType;

        public Tag() {
        }

        /**
         * Reads three strings and then an int, in the same order writeToParcel writes them;
         * changing one side without the other misreads every later field.
         */
        protected Tag(Parcel in) {
            id = in.readString();
            name = in.readString();
            icon = in.readString();
            resType = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(icon);
            dest.writeInt(resType);
        }

        /**
         * Lets Parcel and createTypedArrayList rebuild single Tags and arrays of them.
         */
        public static final Creator<Tag> CREATOR = new Creator<Tag>() {
            @Override
            public Tag createFromParcel(Parcel in) {
                return new Tag(in);
            }

            @Override
            public Tag[] newArray(int size) {
                return new Tag[size];
            }
        };
    }

    /**
     * Named group of Tags, one level below TopCategoryGroup.
     */
    public static class SecondCategoryGroup implements Parcelable {

        public String name;
        public List<Tag> list = new ArrayList<>();

        public SecondCategoryGroup() {
        }

        protected SecondCategoryGroup(Parcel in) {
            name = in.readString();
            // Rebuilds the list that writeTypedList wrote, using Tag.CREATOR; the two calls must
            // stay paired.
            list = in.createTypedArrayList(Tag.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeTypedList(list);
        }

        public static final Creator<SecondCategoryGroup> CREATOR = new Creator<SecondCategoryGroup>() {
            @Override
            public SecondCategoryGroup createFromParcel(Parcel in) {
                return new SecondCategoryGroup(in);
            }

            @Override
            public SecondCategoryGroup[] newArray(int size) {
                return new SecondCategoryGroup[size];
            }
        };
    }

    /**
     * Top level: a name, a separate scene group and the list of second-level groups.
     */
    public static class TopCategoryGroup implements Parcelable {

        public String name;
        public SecondCategoryGroup scene;
        public List<SecondCategoryGroup> list = new ArrayList<>();

        public TopCategoryGroup() {
        }

        protected TopCategoryGroup(Parcel in) {
            name = in.readString();
            // writeParcelable records the class of scene, so it is read back with a class loader
            // that can find SecondCategoryGroup; a null scene comes back as null.
            scene = in.readParcelable(SecondCategoryGroup.class.getClassLoader());
            list = in.createTypedArrayList(SecondCategoryGroup.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order name, scene, list must match the Parcel constructor above.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeParcelable(scene, flags);
            dest.writeTypedList(list);
        }

        public static final Creator<TopCategoryGroup> CREATOR = new Creator<TopCategoryGroup>() {
            @Override
            public TopCategoryGroup createFromParcel(Parcel in) {
                return new TopCategoryGroup(in);
            }

            @Override
            public TopCategoryGroup[] newArray(int size) {
                return new TopCategoryGroup[size];
            }
        };
    }
}
