package com.netease.meixue.data.model.content;

import com.netease.meixue.data.model.SocialStat;
import com.netease.meixue.data.model.User;
import java.util.List;

/**
 * A card of the content flow; resType tells its kind (2 note, 3 repo, 6 tag, 20 video, 30 question, 35 answer).
 */
public class ResourceContent implements IResourceContent {

    public String id;

    public int resType;

    public String title;

    public String imageUrl;

    public User author;

    public boolean praised;

    /** Essence level: 0 ordinary, positive for an editor's pick (see EssenceChecker). */
    public int essenceStatus;

    /** Pinned to the top of its list. */
    public boolean top;

    public SocialStat socialStat;

    public String pvid;

    public String abtest;

    public List<String> backgroundImgList;

    public int currentBackgroundDisplayIndex;
}
