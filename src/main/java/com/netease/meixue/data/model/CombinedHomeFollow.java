/*
 * Bundles three separately paged lists for the follow feed: followed items, user resources and
 * recommended questions. One object can then carry all three results. Each list is read and
 * written only through its own getter and setter, and each stays null until its setter runs, so
 * readers must check for null.
 */
package com.netease.meixue.data.model;

/**
 * 关注信息流
 */
public class CombinedHomeFollow {
    private Pagination<HomeFollow> mHomeFollows;
    private Pagination<UserResource> mUserResources;
    private Pagination<Question> mRecommendQuestions;

    public Pagination<HomeFollow> getHomeFollows() {
        return mHomeFollows;
    }

    public void setHomeFollows(Pagination<HomeFollow> homeFollows) {
        mHomeFollows = homeFollows;
    }

    public Pagination<UserResource> getUserResources() {
        return mUserResources;
    }

    public void setUserResources(Pagination<UserResource> userResources) {
        mUserResources = userResources;
    }

    public Pagination<Question> getRecommendQuestions() {
        return mRecommendQuestions;
    }

    public void setRecommendQuestions(Pagination<Question> recommendQuestions) {
        mRecommendQuestions = recommendQuestions;
    }
}
