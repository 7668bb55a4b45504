/*
 * Plain data holders for an image preview, which is a URL array plus a current index, and for
 * share details: texts, links, resource identity, types and channel codes.
 */
package com.netease.meixue.data.model.web;

public class H5Model {

    public static class H5PreViewImages {
        public String[] urls;
        public int current;
    }

    public static class H5ShareInfo {
        public String title;
        public String subTitle;
        public String guideTitle;
        public String url;
        public String imageUrl;

        public String resId;
        public int resType;
        public int shareType;
        public int[] channel;
    }

}
