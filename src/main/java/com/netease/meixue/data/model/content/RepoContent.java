/*
 * Repo card that can be parceled. writeToParcel writes the inherited ResourceContent fields and
 * then coverImageSource. The Parcel constructor, which CREATOR calls, assigns them back directly
 * in the same sequence, since the parent exposes them as public fields.
 */
package com.netease.meixue.data.model.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.meixue.data.model.SocialStat;
import com.netease.meixue.data.model.User;

/**
 * Parcelable, so a repo card can go with the intent that opens the repo's detail page.
 */
public class RepoContent extends ResourceContent implements Parcelable {

    public int coverImageSource;

    public RepoContent() {
    }

    /**
     * A field added to ResourceContent is not carried across a Parcel unless it is added to both
     * this constructor and writeToParcel, at the same position in each.
     */
    protected RepoContent(Parcel in) {
        id = in.readString();
        resType = in.readInt();
        title = in.readString();
        imageUrl = in.readString();
        author = in.readParcelable(User.class.getClassLoader());
        // Booleans travel as one byte, 1 for true and 0 for false; on reading, any nonzero byte
        // becomes true.
        praised = in.readByte() != 0;
        essenceStatus = in.readInt();
        top = in.readByte() != 0;
        socialStat = in.readParcelable(SocialStat.class.getClassLoader());
        pvid = in.readString();
        abtest = in.readString();
        backgroundImgList = in.createStringArrayList();
        // The index is written as a plain int, so it comes back unchanged even if it is out of
        // range for the list that came with it.
        currentBackgroundDisplayIndex = in.readInt();
        coverImageSource = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(resType);
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeParcelable(author, flags);
        dest.writeByte((byte) (praised ? 1 : 0));
        dest.writeInt(essenceStatus);
        dest.writeByte((byte) (top ? 1 : 0));
        dest.writeParcelable(socialStat, flags);
        dest.writeString(pvid);
        dest.writeString(abtest);
        dest.writeStringList(backgroundImgList);
        dest.writeInt(currentBackgroundDisplayIndex);
        dest.writeInt(coverImageSource);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RepoContent> CREATOR = new Creator<RepoContent>() {
        @Override
        public RepoContent createFromParcel(Parcel in) {
            return new RepoContent(in);
        }

        @Override
        public RepoContent[] newArray(int size) {
            return new RepoContent[size];
        }
    };
}
