package com.netease.meixue.data.model;

public class FeedBack {

    public static class AdviceFeedBack {
    }

    public static class ErrorResFeedBack {
    }

    public static class MissingFeedBack {
    }
}
