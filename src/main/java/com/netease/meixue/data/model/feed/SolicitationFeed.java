package com.netease.meixue.data.model.feed;

/**
 * 产品召集令
 */
public class SolicitationFeed extends Feed {
}
