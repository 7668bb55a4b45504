/*
 * Feedback on one order: the order id, a description and attached image URLs.
 */
package com.netease.meixue.data.entity;

import java.util.List;

public class OrderFeedbackEntity {
    public String orderId;
    public String description;
    public List<String> imageUrls;
}
