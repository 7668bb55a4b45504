package com.netease.meixue.view.fragment;

import com.netease.meixue.utils.LoginInterceptor;

/**
 * Base of the older screen bodies. A subclass that names its page through getPageName() is
 * tracked under that name.
 */
public abstract class BaseFragment extends BaseTrackingFragment {

    public String getPageName() {
        return null;
    }

    @Override
    public String getPageId() {
        String name = getPageName();
        return name != null ? name : super.getPageId();
    }

    protected LoginInterceptor getLoginHelper() {
        return utilsHelper;
    }
}
