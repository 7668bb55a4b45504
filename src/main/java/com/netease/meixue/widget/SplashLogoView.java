/*
 * Splash logo container that picks one of two layouts at construction. XML attributes turn channel
 * mode on and name a string array of channels. If the channel from DeviceUtils is in that array
 * and maps to a logo drawable, the channel layout is inflated, bound and shown with that drawable;
 * otherwise the plain logo layout is used. isChannelLogo tells callers which layout was chosen.
 */
package com.netease.meixue.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.AppAttrs;
import com.netease.meixue.utils.DeviceUtils;

import java.util.Arrays;
import java.util.List;

public class SplashLogoView extends LinearLayout {

    @BindView(R.id.splash_channel_logo)
    ImageView channelLogo;
    /**
     * Set only in the channel-layout branch and never reset.
     */
    private boolean channelLogoShown = false;


    public SplashLogoView(Context context) {
        this(context, null);
    }

    public SplashLogoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        initViewFromAttrs(attributeSet);
    }

    private void initViewFromAttrs(AttributeSet attributeSet) {
        TypedArray ta = getContext().obtainStyledAttributes(attributeSet,
                AppAttrs.StyleableAttrs.SplashLogoView);

        String[] channels = null;
        boolean channelMode = false;
        try {
            channelMode = ta.getBoolean(0, false);
            int channelsRes = ta.getResourceId(1, 0);

            // A missing or unresolvable array id throws here and is printed. channels then stays
            // null, so channel mode stays off, and recycle still runs afterward.
            channels = getResources().getStringArray(channelsRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ta.recycle();

        // Both the flag and a non-empty array are needed; with the flag on but an empty array, the
        // plain layout is used.
        boolean enableChannelMode = (channels != null && channels.length != 0) && channelMode;
        int channelLogoRes = -1;
        if (enableChannelMode) {
            String currentChannel = DeviceUtils.getChannel(getContext());
            List<String> channelsList = Arrays.asList(channels);
            if (channelsList.contains(currentChannel)) {
                int channelKeywordRes;
                // The lookup has two steps: the channel string picks a keyword index, then the
                // index picks a drawable. Only keyword 0 yields a drawable; indexes 1, 2 and 3 and
                // unknown channels all keep -1.
                switch (currentChannel) {
                    case "xiaomi":
                        channelKeywordRes = 0;
                        break;
                    case "huawei":
                        channelKeywordRes = 1;
                        break;
                    case "oppo":
                        channelKeywordRes = 2;
                        break;
                    case "vivo":
                        channelKeywordRes = 3;
                        break;
                    default:
                        channelKeywordRes = -1;
                }
                switch (channelKeywordRes) {
                    case 0:
                        channelLogoRes = R.drawable.mi_channel_logo;
                        break;
                    case 1:
                        channelLogoRes = -1;
                        break;
                    case 2:
                        channelLogoRes = -1;
                        break;
                    default:
                        channelLogoRes = -1;
                }
            }
        }

        // Resource ids are positive, so -1 selects the plain layout.
        if (channelLogoRes > 0) {
            channelLogoShown = true;
            LayoutInflater.from(getContext()).inflate(R.layout.view_splash_logo_channel,
                    this, true);
            // Binding happens only here; in the plain branch channelLogo stays null.
            ButterKnife.bind(this, this);

            // The optional lookup leaves channelLogo null if the channel layout lacks that view.
            if (channelLogo != null) {
                channelLogo.setImageResource(channelLogoRes);
            }
        } else {
            LayoutInflater.from(getContext()).inflate(R.layout.view_splash_logo, this, true);
        }
    }

    public boolean isChannelLogo() {
        return channelLogoShown;
    }
}
