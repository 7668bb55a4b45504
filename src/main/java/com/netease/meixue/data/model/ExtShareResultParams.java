package com.netease.meixue.data.model;

/**
 * 分享完成解析params接口入参
 */
public class ExtShareResultParams {
    /**
     * 资源id
     */
    public String resId;

    /**
     * 分享渠道
     */
    public int shareDestType;

    /**
     * 资源类型
     */
    public int resType;

}
