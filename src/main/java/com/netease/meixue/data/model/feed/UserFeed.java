package com.netease.meixue.data.model.feed;

public class UserFeed extends Feed {
}
