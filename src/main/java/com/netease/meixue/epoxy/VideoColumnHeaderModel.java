/*
 * Chainable Epoxy model for the video column header. It creates a VideoColumnHeaderHolder from
 * vh_video_column_header and sets the tag id, name, description, background, follow state and bus
 * that VideoColumnHeaderBaseModel binds. Once addTo has recorded the model's hash, handlePreBind
 * and handlePostBind fail the debug check if the hash has moved. equals and hashCode take the four
 * tag strings and followed by value, but the bus and listeners only by null-ness. A header whose
 * only change is followed therefore compares unequal to its previous version.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;

public class VideoColumnHeaderModel extends VideoColumnHeaderBaseModel implements
        com.airbnb.epoxy.GeneratedModel<VideoColumnHeaderHolder>{

    /**
     * Notified after every bind when non-null. equals only checks whether it is set.
     */
    private com.airbnb.epoxy.OnModelBoundListener<VideoColumnHeaderModel, VideoColumnHeaderHolder> boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener<VideoColumnHeaderModel, VideoColumnHeaderHolder> unboundListener;

    /**
     * Each of the five id, show and hide overrides delegates and returns this as
     * VideoColumnHeaderModel, which keeps the chain typed.
     */
    @Override
    public VideoColumnHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public VideoColumnHeaderModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public VideoColumnHeaderModel show() {
        super.show();
        return this;
    }

    @Override
    public VideoColumnHeaderModel show(boolean hasStableIds) {
        super.show(hasStableIds);
        return this;
    }

    @Override
    public VideoColumnHeaderModel hide() {
        super.hide();
        return this;
    }

    /**
     * The base call adds the model. addWithDebugValidation afterwards captures the state that the
     * bind-time checks compare with.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder diffableModel, VideoColumnHeaderHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(VideoColumnHeaderHolder object, int position) {
        // The listener is called before the check, so changes it makes to the model during bind
        // are reported too.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(VideoColumnHeaderHolder holder) {
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    public VideoColumnHeaderModel setTagId(String tagId) {
        // onMutation() runs before each field changes, while the old value is still held. Every setter in
        // this class keeps that order.
        onMutation();
        this.tagId = tagId;
        return this;
    }

    public VideoColumnHeaderModel setTagName(String tagName) {
        onMutation();
        this.tagName = tagName;
        return this;
    }

    public VideoColumnHeaderModel setTagDesc(String tagDesc) {
        onMutation();
        this.tagDesc = tagDesc;
        return this;
    }

    public VideoColumnHeaderModel setTagBackground(String tagBackground) {
        onMutation();
        this.tagBackground = tagBackground;
        return this;
    }

    /**
     * followed is part of equals and hashCode, so toggling it changes the model both for the diff
     * and for the debug checks.
     */
    public VideoColumnHeaderModel setFollowed(boolean followed) {
        onMutation();
        this.followed = followed;
        return this;
    }

    /**
     * The bus counts only by null-ness in equals and hashCode, so replacing one bus with another
     * goes unnoticed.
     */
    public VideoColumnHeaderModel setRxBus(RxBus rxBus) {
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    protected VideoColumnHeaderHolder createNewHolder() {
        return new VideoColumnHeaderHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_video_column_header;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VideoColumnHeaderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        VideoColumnHeaderModel that = (VideoColumnHeaderModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        // The tag strings use null-safe equals: two nulls match, while a null and a string do not.
        if (tagId != null ? !tagId.equals(that.tagId) : that.tagId != null) {
            return false;
        }
        if (tagName != null ? !tagName.equals(that.tagName) : that.tagName != null) {
            return false;
        }
        if (tagDesc != null ? !tagDesc.equals(that.tagDesc) : that.tagDesc != null) {
            return false;
        }
        if (tagBackground != null ? !tagBackground.equals(that.tagBackground) : that.tagBackground != null) {
            return false;
        }
        if (followed != that.followed) {
            return false;
        }
        if ((rxBus == null) != (that.rxBus == null)) {
            return false;
        }
        return true;
    }

    /**
     * Example with a super hash of 0, no listeners, all four strings null, followed true and the
     * bus set: 0, 0, 0, 0, 0, 0, 1, then 1*31+1 = 32.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (tagId != null ? tagId.hashCode() : 0);
        result = 31 * result + (tagName != null ? tagName.hashCode() : 0);
        result = 31 * result + (tagDesc != null ? tagDesc.hashCode() : 0);
        result = 31 * result + (tagBackground != null ? tagBackground.hashCode() : 0);
        result = 31 * result + (followed ? 1 : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "VideoColumnHeaderModel_{" +
                "tagId=" + tagId +
                ", tagName=" + tagName +
                ", tagDesc=" + tagDesc +
                ", tagBackground=" + tagBackground +
                ", followed=" + followed +
                ", rxBus=" + rxBus +
                "}" + super.toString();
    }
}
