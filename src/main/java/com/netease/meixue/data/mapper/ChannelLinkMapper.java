package com.netease.meixue.data.mapper;

import com.netease.meixue.data.model.ChannelLink;

/**
 * Rules on purchase channel links. A link whose url is an in-app route (no http or https scheme)
 * leads to the app's own store; any other link is a web page of an outside channel.
 */
public class ChannelLinkMapper {

    public static boolean isSelfSupport(ChannelLink link) {
        return link != null && link.url != null && !link.url.startsWith("http://")
                && !link.url.startsWith("https://");
    }

    /**
     * A link with a price trend (rise or fall) shows the price with a status background.
     */
    public static boolean hasPriceStatus(ChannelLink link) {
        return link != null && link.priceTrend != 0;
    }

    /**
     * The preferWeb flag handed to the router: outside channels open as web pages.
     */
    public static boolean shouldOpenExternally(ChannelLink link) {
        return link != null && !isSelfSupport(link);
    }

    public static boolean convert(ChannelLink link) {
        return shouldOpenExternally(link);
    }

    public static boolean map(ChannelLink link) {
        return shouldOpenExternally(link);
    }

    public static boolean toExtra(ChannelLink link) {
        return shouldOpenExternally(link);
    }

    public static boolean toRouteExtra(ChannelLink link) {
        return shouldOpenExternally(link);
    }
}
