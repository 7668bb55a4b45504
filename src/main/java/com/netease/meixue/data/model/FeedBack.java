package com.netease.meixue.data.model;

import java.util.List;

/**
 * Feedback sent to the server as JSON: a description and the URLs of uploaded pictures, plus the
 * fields of each kind.
 */
public class FeedBack {

    public String description;

    public List<String> picUrls;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
    }

    /** General advice. */
    public static class AdviceFeedBack extends FeedBack {

        public String userId;

        public String contact;

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }
    }

    /** An error found in a resource (id, type). */
    public static class ErrorResFeedBack extends FeedBack {

        public String id;

        public int type;

        public String mobile;

        public void setId(String id) {
            this.id = id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    /** A product the library lacks. */
    public static class MissingFeedBack extends FeedBack {

        public String brandName;

        public String productName;

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }
}
