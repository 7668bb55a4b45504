/*
 * Chainable Epoxy model for a text tag in a video column. It builds a VideoColumnTagTextHolder
 * from vh_video_column_tag_text and stores the TagInfo that VideoColumnTagTextBaseModel passes to
 * bindText. setTagInfo is the only data setter. After addTo has recorded the hash, handlePreBind
 * and handlePostBind fail the debug check if tagInfo changed its hash. equals and hashCode use
 * TagInfo's equals and hashCode plus whether each listener is set.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;
import com.netease.meixue.data.model.tag.TagInfo;

public class VideoColumnTagTextModel extends VideoColumnTagTextBaseModel
        implements com.airbnb.epoxy.GeneratedModel<VideoColumnTagTextHolder>{

    /**
     * Notified after each bind when non-null.
     */
    private com.airbnb.epoxy.OnModelBoundListener<VideoColumnTagTextModel, VideoColumnTagTextHolder> boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener<VideoColumnTagTextModel, VideoColumnTagTextHolder> unboundListener;

    /**
     * id, show and hide delegate and return this as VideoColumnTagTextModel, keeping the chain
     * typed.
     */
    @Override
    public VideoColumnTagTextModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public VideoColumnTagTextModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public VideoColumnTagTextModel show() {
        super.show();
        return this;
    }

    @Override
    public VideoColumnTagTextModel show(boolean hasStableIds) {
        super.show(hasStableIds);
        return this;
    }

    @Override
    public VideoColumnTagTextModel hide() {
        super.hide();
        return this;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    /**
     * Fails the debug check if the hash changed since the model was added, for example when
     * setTagInfo is called after addTo.
     */
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder diffableModel, VideoColumnTagTextHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(VideoColumnTagTextHolder object, int position) {
        // Runs the listener before validating, so edits the listener makes during bind are also
        // caught.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(VideoColumnTagTextHolder holder) {
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    public VideoColumnTagTextModel setTagInfo(TagInfo tagInfo) {
        // onMutation() runs before tagInfo is replaced, while the old value is still held.
        onMutation();
        this.tagInfo = tagInfo;
        return this;
    }

    protected VideoColumnTagTextHolder createNewHolder() {
        return new VideoColumnTagTextHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_video_column_tag_text;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VideoColumnTagTextModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        VideoColumnTagTextModel that = (VideoColumnTagTextModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        // Null-safe: two nulls are equal, otherwise TagInfo.equals decides.
        if (tagInfo != null ? !tagInfo.equals(that.tagInfo) : that.tagInfo != null) {
            return false;
        }
        return true;
    }

    /**
     * Example with a super hash of 0, no listeners and tagInfo null: 0, 0, 0. A non-null tagInfo
     * adds its own hash in the last step.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (tagInfo != null ? tagInfo.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "VideoColumnTagTextModel_{" +
                "tagInfo=" + tagInfo +
                "}" + super.toString();
    }
}
