/*
 * Holds eight int counters and compares, hashes and parcels them as a unit. equals and hashCode
 * cover every counter, so two stats with identical counts are equal and hash alike. The parcel
 * writer and reader handle the counters in the same order.
 */
package com.netease.meixue.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SocialStat implements Parcelable {
    public int praiseCount;
    public int commentCount;
    public int followCount;
    public int collectCount;
    public int shareCount;
    public int secondShareCount;
    public int videoPlayCount;
    public int readCount;

    @Override
    public boolean equals(Object o) {
        // getClass is compared rather than instanceof, so an instance of a subclass is never equal
        // to a plain SocialStat.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SocialStat that = (SocialStat) o;

        if (praiseCount != that.praiseCount) return false;
        if (commentCount != that.commentCount) return false;
        if (followCount != that.followCount) return false;
        if (collectCount != that.collectCount) return false;
        if (secondShareCount != that.secondShareCount) return false;
        if (shareCount != that.shareCount) return false;
        if (videoPlayCount != that.videoPlayCount) return false;
        return readCount == that.readCount;

    }

    @Override
    public int hashCode() {
        // Folds the counters in with multiplier 31, in the same order equals checks them, and int
        // overflow simply wraps. With only videoPlayCount 2 and readCount 5 set, the result is
        // 2*31+5 = 67.
        int result = praiseCount;
        result = 31 * result + commentCount;
        result = 31 * result + followCount;
        result = 31 * result + collectCount;
        result = 31 * result + secondShareCount;
        result = 31 * result + shareCount;
        result = 31 * result + videoPlayCount;
        result = 31 * result + readCount;
        return result;
    }

    /**
     * The public no-argument constructor leaves every counter at 0.
     */
    public SocialStat() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.followCount);
        dest.writeInt(this.collectCount);
        // secondShareCount is written before shareCount, unlike the declaration order. The
        // constructor reads them in the same swapped order, so both sides must change together.
        dest.writeInt(this.secondShareCount);
        dest.writeInt(this.shareCount);
        dest.writeInt(this.videoPlayCount);
        dest.writeInt(this.readCount);
    }

    /**
     * CREATOR calls this constructor. It reads the eight ints in exactly the order writeToParcel
     * wrote them.
     */
    protected SocialStat(Parcel in) {
        this.praiseCount = in.readInt();
        this.commentCount = in.readInt();
        this.followCount = in.readInt();
        this.collectCount = in.readInt();
        this.secondShareCount = in.readInt();
        this.shareCount = in.readInt();
        this.videoPlayCount = in.readInt();
        this.readCount = in.readInt();
    }

    public static final Parcelable.Creator<SocialStat> CREATOR = new Parcelable.Creator<SocialStat>() {
        @Override
        public SocialStat createFromParcel(Parcel source) {
            return new SocialStat(source);
        }

        @Override
        public SocialStat[] newArray(int size) {
            return new SocialStat[size];
        }
    };
}
