/*
 * Feed subtype that adds no fields or behavior of its own.
 */
package com.netease.meixue.domain.model.feed;

import com.netease.meixue.data.model.feed.Feed;

public class SolicitationFeed extends Feed {
}
