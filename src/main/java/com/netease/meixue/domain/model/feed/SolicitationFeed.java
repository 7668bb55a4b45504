package com.netease.meixue.domain.model.feed;

/**
 * Adds no fields; only its type sets it apart from other Feed values.
 */
public class SolicitationFeed extends Feed {
}
