package com.netease.meixue.brand.model;

/**
 * Posted by the brand content page when it has nothing to show; the brand details page listens
 * for it.
 */
public class BrandContentEmptyEvent {
}
