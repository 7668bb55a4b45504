/*
 * Holds everything needed to show one video page: the stored video record, its transcoded content,
 * the author, social counts, share data, attached media and recommended videos. appendDetails
 * overwrites this object with a freshly loaded detail but keeps the recommends list already
 * present. This lets details and recommendations arrive separately and merge into one object.
 * equals and hashCode cover every field, recommends included, so a merged object and a detail
 * without recommendations usually compare unequal.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class VideoDetail {

    public String id;
    public String vid;
    public VideoContent vcontent;
    public String name;
    public String format;
    public String cover;
    public int mode;//视频显示方式:0为普通模式,1为类似type-code那种填充模式
    public int status;
    public int transcode;
    public String size;
    public String createTime;
    public String updateTime;

    /**
     * Compared through User.equals, which checks every profile field.
     */
    public User author;
    public SocialStat socialStat;

    public String title;
    public boolean collected;
    public boolean praised;
    public String description;
    public ShareInfoMap shareInfoMap;

    /**
     * Compared through List.equals, element by element and in order.
     */
    public List<Media> medias;
    public List<VideoSimple> recommends;

    /**
     * Copies the fields of the given detail into this one (recommends excepted).
     *
     * @param details source video detail
     */
    public void appendDetails(VideoDetail details) {
        // Every reference is shared, not copied. After the call, vcontent, author, socialStat,
        // shareInfoMap and the medias list are the same objects as in details, so a change made
        // through either object shows in both.
        this.id = details.id;
        this.vid = details.vid;
        this.vcontent = details.vcontent;
        this.name = details.name;
        this.format = details.format;
        this.cover = details.cover;
        this.mode = details.mode;
        this.status = details.status;
        this.transcode = details.transcode;
        this.size = details.size;
        this.createTime = details.createTime;
        this.updateTime = details.updateTime;
        this.author = details.author;
        this.socialStat = details.socialStat;
        this.title = details.title;
        this.collected = details.collected;
        this.praised = details.praised;
        this.description = details.description;
        this.shareInfoMap = details.shareInfoMap;
        // recommends is left as it was. If details is null, the first assignment throws
        // NullPointerException before any field changes.
        this.medias = details.medias;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // VideoDetail, unlike in User.equals.
        if (o == null || getClass() != o.getClass()) return false;

        VideoDetail details = (VideoDetail) o;

        // The primitive fields are checked first, so the method returns false on the first
        // mismatch before any object comparison runs.
        if (mode != details.mode) return false;
        if (status != details.status) return false;
        if (transcode != details.transcode) return false;
        if (collected != details.collected) return false;
        if (praised != details.praised) return false;
        if (id != null ? !id.equals(details.id) : details.id != null) return false;
        if (vid != null ? !vid.equals(details.vid) : details.vid != null) return false;
        // VideoContent has no equals override, so this check passes only when both refer to the
        // same instance or both are null. Two identical-looking contents parsed separately differ.
        if (vcontent != null ? !vcontent.equals(details.vcontent) : details.vcontent != null)
            return false;
        if (name != null ? !name.equals(details.name) : details.name != null) return false;
        if (format != null ? !format.equals(details.format) : details.format != null) return false;
        if (cover != null ? !cover.equals(details.cover) : details.cover != null) return false;
        if (size != null ? !size.equals(details.size) : details.size != null) return false;
        if (createTime != null ? !createTime.equals(details.createTime) : details.createTime != null)
            return false;
        if (updateTime != null ? !updateTime.equals(details.updateTime) : details.updateTime != null)
            return false;
        if (author != null ? !author.equals(details.author) : details.author != null) return false;
        if (socialStat != null ? !socialStat.equals(details.socialStat) : details.socialStat != null)
            return false;
        if (title != null ? !title.equals(details.title) : details.title != null) return false;
        if (description != null ? !description.equals(details.description) : details.description != null)
            return false;
        if (shareInfoMap != null ? !shareInfoMap.equals(details.shareInfoMap) : details.shareInfoMap != null)
            return false;
        if (recommends != null ? !recommends.equals(details.recommends) : details.recommends != null)
            return false;
        // Reached only when every earlier check passed, so this last comparison decides the
        // result.
        return medias != null ? medias.equals(details.medias) : details.medias == null;

    }

    @Override
    public int hashCode() {
        // Mixes exactly the fields that equals compares, so adding or removing a field means
        // changing both methods.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (vid != null ? vid.hashCode() : 0);
        result = 31 * result + (vcontent != null ? vcontent.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (format != null ? format.hashCode() : 0);
        result = 31 * result + (cover != null ? cover.hashCode() : 0);
        result = 31 * result + mode;
        result = 31 * result + status;
        result = 31 * result + transcode;
        result = 31 * result + (size != null ? size.hashCode() : 0);
        result = 31 * result + (createTime != null ? createTime.hashCode() : 0);
        result = 31 * result + (updateTime != null ? updateTime.hashCode() : 0);
        result = 31 * result + (author != null ? author.hashCode() : 0);
        result = 31 * result + (socialStat != null ? socialStat.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (collected ? 1 : 0);
        result = 31 * result + (praised ? 1 : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (shareInfoMap != null ? shareInfoMap.hashCode() : 0);
        result = 31 * result + (recommends != null ? recommends.hashCode() : 0);
        // Every field feeds the hash, recommends and medias included. An instance held as a
        // HashMap key or HashSet element can no longer be found after any of its fields changes.
        result = 31 * result + (medias != null ? medias.hashCode() : 0);
        return result;
    }
}
