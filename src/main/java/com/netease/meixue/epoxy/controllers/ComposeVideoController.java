/*
 * Assembles the video composition list: an optional header row at index 0, followed by video
 * entries appended page by page. setWithHeader and setRxBus need to be called first, because
 * setTags and setComposeVideos read those fields when they build models. This controller does not
 * enable diffing: setComposeVideos reports its own insertions, while setTags and clearModels
 * change the list without sending any notification.
 */
package com.netease.meixue.epoxy.controllers;

import com.airbnb.epoxy.EpoxyAdapter;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.data.model.ComposeVideo;
import com.netease.meixue.data.model.ComposeVideoData;
import com.netease.meixue.data.model.ComposeVideoFixed;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.epoxy.CompositeVideoColumnModel;
import com.netease.meixue.epoxy.SpaceModel;
import com.netease.meixue.epoxy.VideoComposeFixedItemModel2;
import com.netease.meixue.epoxy.VideoComposeItemModel;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;

import java.util.List;

import javax.inject.Inject;

public class ComposeVideoController extends EpoxyAdapter {

    @Inject
    public ComposeVideoController() {
        super();
    }

    /**
     * When false, setTags does nothing. The same value is passed to every fixed item through
     * setAllType.
     */
    private boolean withHeader;
    private RxBus rxBus;

    public void setWithHeader(boolean header) {
        this.withHeader = header;
    }

    public void setRxBus(RxBus rxBus) {
        this.rxBus = rxBus;
    }

    public void clearModels() {
        // No adapter notification is sent here.
        models.clear();
    }

    public void setTags(List<Tag> tags) {
        // No notification is sent from setTags either, so a header change appears on the next
        // notify.
        if (withHeader) {
            if (tags != null && !tags.isEmpty()) {
                CompositeVideoColumnModel cvc = new CompositeVideoColumnModel()
                        .withId(1234)
                        .setRxBus(rxBus)
                        .setTags(tags);
                // Index 0 is replaced only when it already holds the same header type; otherwise
                // the new header is inserted in front. Example: index 0 holds a spacer and tags
                // arrive, so the tags row is inserted at 0 and the old spacer moves to index 1.
                if (models.size() == 0 ||
                        !(models.get(0) instanceof CompositeVideoColumnModel)) {
                    models.add(0, cvc);
                } else {
                    models.set(0, cvc);
                }
            } else {
                // With no tags, a 25dp spacer takes the header slot under the same id, 1234.
                SpaceModel spaceModel = new SpaceModel().id(1234).height(
                        DeviceUtils.dpToPx(AndroidApplication.me, 25.0F));
                if (models.size() == 0 ||
                        !(models.get(0) instanceof SpaceModel)) {
                    models.add(0, spaceModel);
                } else {
                    models.set(0, spaceModel);
                }
            }
        }
    }

    /**
     * Appends without clearing. Diffing is off, so the new rows are reported as inserted: index
     * starts at the current size and grows once per entry, so 5 existing models and 3 entries give
     * notifyItemRangeInserted(5, 3). Entries of neither type would be skipped but still counted;
     * the repository passes only these two.
     */
    public void setComposeVideos(List<ComposeVideoData> cvs) {
        int index = models.size();
        // Tells each fixed item whether the entry just before it in this call was also fixed, and
        // a plain video resets it. Example: fixed, fixed, video, fixed gives previousFixed values
        // of false, true and false. The first entry of each call always gets false.
        boolean formerFixed = false;
        for (ComposeVideoData cv : cvs) {
            // Positions are indexes within this call's list, so they start again at 0 for each
            // page that is appended.
            int i = cvs.indexOf(cv);
            if (cv instanceof ComposeVideoFixed) {
                models.add(new VideoComposeFixedItemModel2().setPosition(i).setRxBus(rxBus)
                        .setAllType(withHeader)
                        .setPreviousFixed(formerFixed)
                        .setComposeVideoFixed((ComposeVideoFixed) cv));
                formerFixed = true;
            } else if (cv instanceof ComposeVideo) {
                models.add(new VideoComposeItemModel().setPosition(i).setRxBus(rxBus)
                        .setComposeVideo((ComposeVideo) cv));
                formerFixed = false;
            }
            index ++;
        }
        notifyItemRangeInserted(index - cvs.size(), cvs.size());
    }

    /**
     * The entries added by setComposeVideos, not counting the header.
     */
    public int getVideoCount() {
        int count = 0;
        for (Object model : models) {
            if (model instanceof VideoComposeItemModel || model instanceof VideoComposeFixedItemModel2) {
                count++;
            }
        }
        return count;
    }

}
