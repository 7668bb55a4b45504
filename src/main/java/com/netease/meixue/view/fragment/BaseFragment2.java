package com.netease.meixue.view.fragment;

import java.util.Map;

/**
 * Base of the note editor fragments (Note2Edit*). Adds the page's extra tracking values.
 */
public abstract class BaseFragment2 extends BaseTrackingFragment {

    private Map<String, String> pageExtra;

    public Map<String, String> getPageExtra() {
        return pageExtra;
    }

    public void setPageExtra(Map<String, String> pageExtra) {
        this.pageExtra = pageExtra;
    }
}
