package com.netease.meixue.brand.model;

/**
 * Posted by the brand products page when it has no product rows; the brand details page listens
 * for it.
 */
public class BrandProductsEmptyEvent {
}
