/*
 * Paged vote data: Pagination supplies the VoteItem list, and this class adds the activity id,
 * total vote count and rules text.
 */
package com.netease.meixue.data.model.goods;

import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.User;

public class VoteInfo extends Pagination<VoteInfo.VoteItem> {

    public String activityId;
    public int voteAllCount;
    public String regulation;

    /**
     * One product in the vote, with its vote count, whether the user has voted, and its
     * recommending user.
     */
    public static class VoteItem {

        public long id;
        public String productId;
        public String skukey;
        public String title;
        public String imageUrl;
        public String recoWords;
        public int voteCount;    // 票数
        public boolean voteFlag; // 是否投过票

        /**
         * 推荐人的信息
         */
        public User recommendUser;
    }
}
