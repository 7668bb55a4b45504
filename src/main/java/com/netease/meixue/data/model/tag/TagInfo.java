/*
 * Describes a tag or brand-activity page: its identity, display images and text, whether it is
 * followed, its type and subType codes, share settings, and the positive, neutral and negative
 * rates shown on the first tab. The nested TagType holds the integer codes that type, subType and
 * the activity query use.
 */
package com.netease.meixue.data.model.tag;

import com.netease.meixue.data.model.ShareInfoMap;

public class TagInfo {

    public static final class TagType {

        /** ----------- 品牌活动 ----------- */
        /* 旧品牌活动 */
        public static final int CollectActivity = 7;

        /* 活动子类型 */
        public static final int CollectActivity_SubType_Note = 2;

        public static final int CollectActivity_SubType_Repo = 1;

        /* 品牌活动录入tab等 */
        public static final int CollectActivity_Query_Handpick = 6;

        /**
         * This has the same value 7 as CollectActivity, so a bare 7 alone does not say which of
         * the two constants is meant.
         */
        public static final int CollectActivity_Query_More = 7;
        /** ----------- 品牌活动 ----------- */

    }

    public String id;

    public String name;

    public String icon;

    public String backgroundUrl;

    public String text;

    public boolean followed;

    /**
     * Compared against the TagType codes, for example CollectActivity (7).
     */
    public int type;

    public int subType;

    public String activityContent;

    public String columnName;

    public ShareInfoMap shareInfoMap;

    /* 品牌活动第一tab-好评率 */
    public int positive;

    /* 品牌活动第一tab-中评率 */
    public int neutral;

    /* 品牌活动第一tab-差评率 */
    public int negative;

    public String knowledgeBackgroundUrl;

    public String webUrl;
}
