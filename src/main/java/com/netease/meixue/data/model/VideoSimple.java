/*
 * Holds the summary of one video as shown in lists and recommendations. Gson fills it, and Android
 * passes it between components as a Parcelable. The parcel writer and the parcel constructor share
 * one fixed field order, which puts readCount last even though it is declared earlier, so both
 * must change together.
 */
package com.netease.meixue.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VideoSimple implements Parcelable {
    //普通视频标识
    public static final int MODE_NORMAL = 0;

    /**
     * The mode value for the fill display style described under mode.
     */
    public static final int MODE_LONG = 1;

    /**
     * id
     */
    @SerializedName(value = "id", alternate = "videoId")
    public String id;

    public String vid;

    /**
     * 标题
     */
    public String title;

    /**
     * 视频名称
     */
    public String name;

    /**
     * 视频格式
     */
    public String format;

    /**
     * 封面图片地址
     */
    @SerializedName(value = "cover", alternate = "coverImg")
    public String cover;

    /**
     * 视频显示方式
     * 0为普通模式
     * 1为类似type-code那种填充模式
     */
    public int mode;

    /**
     * 播放次数
     */
    @SerializedName(value = "readCount", alternate = "playCount")
    public int readCount;

    public String size;

    public User author;

    public String description;

    public SocialStat socialStat;

    /**
     * Stored as a long and carried through the parcel with writeLong and readLong.
     */
    public long duration;

    public String abtest;

    public String pvid;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order differs from declaration order, and the constructor reads in exactly this
        // sequence.
        dest.writeString(this.id);
        dest.writeString(this.vid);
        dest.writeString(this.title);
        dest.writeString(this.name);
        dest.writeString(this.format);
        dest.writeString(this.cover);
        dest.writeInt(this.mode);
        dest.writeString(this.size);
        // author is written in User's own parcel format, so any change to User's parcel layout
        // carries over into this parcel.
        dest.writeParcelable(this.author, flags);
        dest.writeString(this.description);
        dest.writeParcelable(this.socialStat, flags);
        dest.writeLong(this.duration);
        dest.writeString(this.abtest);
        dest.writeString(this.pvid);
        dest.writeInt(this.readCount);
    }

    public VideoSimple() {
    }

    protected VideoSimple(Parcel in) {
        this.id = in.readString();
        this.vid = in.readString();
        this.title = in.readString();
        this.name = in.readString();
        this.format = in.readString();
        this.cover = in.readString();
        this.mode = in.readInt();
        this.size = in.readString();
        // The class loaders let the nested User and SocialStat be rebuilt from the parcel.
        this.author = in.readParcelable(User.class.getClassLoader());
        this.description = in.readString();
        this.socialStat = in.readParcelable(SocialStat.class.getClassLoader());
        this.duration = in.readLong();
        this.abtest = in.readString();
        this.pvid = in.readString();
        // Read last to match its position as the final value written.
        this.readCount = in.readInt();
    }

    public static final Parcelable.Creator<VideoSimple> CREATOR = new Parcelable.Creator<VideoSimple>() {
        public VideoSimple createFromParcel(Parcel source) {
            return new VideoSimple(source);
        }

        public VideoSimple[] newArray(int size) {
            return new VideoSimple[size];
        }
    };
}
