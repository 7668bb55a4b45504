package com.netease.meixue.brand.event;

/**
 * Posted when the "more" row of the brand content list is tapped.
 */
public class BrandMoreEvent {
}
