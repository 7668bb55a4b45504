/*
 * Epoxy model for one video content row that keeps its bound values in fields inherited from
 * BaseVideoContentModel. Each chained setter calls onMutation before writing, so Epoxy can refuse
 * changes to a model it has already taken. The bind hooks check that the state recorded in addTo
 * has not changed before or during binding, and they notify the optional bound and unbound
 * listeners. equals and hashCode decide whether Epoxy treats two models as the same row when it
 * diffs them.
 */
package com.netease.meixue.epoxy.content;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.model.content.VideoContent;
import com.netease.meixue.utils.RxBus;

/**
 * The holder type is VideoContentHolder, which createNewHolder builds and which is inflated from
 * the vh_content_video layout.
 */
public class VideoContentModel extends BaseVideoContentModel implements GeneratedModel<VideoContentHolder> {
    /**
     * When set, this is called at the end of handlePostBind; equals and hashCode only look at
     * whether it is null.
     */
    private OnModelBoundListener<VideoContentModel, VideoContentHolder> onModelBoundListener;
    /**
     * When set, this is called after the superclass unbind has run; equals and hashCode only look
     * at whether it is null.
     */
    private OnModelUnboundListener<VideoContentModel, VideoContentHolder> onModelUnboundListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Called after super.addTo so Epoxy records this model's state at the moment it is added;
        // the later validate calls compare against that record.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, VideoContentHolder object, int position) {
        // Fails if any field that feeds hashCode changed after addTo, for example a setter called
        // on a model that is already in the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(VideoContentHolder object, int position) {
        // The listener runs before the second check, so a listener that changes the model during
        // the bind is caught there.
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(VideoContentHolder object) {
        // The superclass unbind runs first, so the listener sees the holder after the base
        // cleanup.
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
    }

    public VideoContentModel flow(VideoContent flow) {
        // onMutation has to run before the assignment so Epoxy can reject a change to a model it
        // has already added.
        onMutation();
        this.flow = flow;
        return this;
    }

    public VideoContentModel rxBus(RxBus rxBus) {
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    public VideoContentModel accountManager(AccountManager accountManager) {
        onMutation();
        this.accountManager = accountManager;
        return this;
    }

    public VideoContentModel position(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    public VideoContentModel gifAutoPlay(boolean gifAutoPlay) {
        onMutation();
        this.gifAutoPlay = gifAutoPlay;
        return this;
    }

    public VideoContentModel showResourceTag(boolean showResourceTag) {
        onMutation();
        this.showResourceTag = showResourceTag;
        return this;
    }

    @Override
    public VideoContentModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public VideoContentModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public VideoContentModel show() {
        super.show();
        return this;
    }

    @Override
    public VideoContentModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public VideoContentModel hide() {
        super.hide();
        return this;
    }

    @Override
    protected VideoContentHolder createNewHolder() {
        return new VideoContentHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_content_video;
    }

    /**
     * Used for diffing. Flow is compared by value, while rxBus, accountManager and both listeners
     * are compared only by whether they are null. Two models that hold different bus instances
     * therefore count as equal and do not cause a rebind.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VideoContentModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        VideoContentModel that = (VideoContentModel) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if (flow != null ? !flow.equals(that.flow) : that.flow != null) {
            return false;
        }
        if ((rxBus == null) != (that.rxBus == null)) {
            return false;
        }
        if ((accountManager == null) != (that.accountManager == null)) {
            return false;
        }
        if (position != that.position) {
            return false;
        }
        if (gifAutoPlay != that.gifAutoPlay) {
            return false;
        }
        if (showResourceTag != that.showResourceTag) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields and the same nullness-only rule as equals. For example, a position
        // of 3 adds 3 after the running total is multiplied by 31.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (flow != null ? flow.hashCode() : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        result = 31 * result + (accountManager != null ? 1 : 0);
        result = 31 * result + position;
        result = 31 * result + (gifAutoPlay ? 1 : 0);
        result = 31 * result + (showResourceTag ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The superclass string is appended after this model's own fields.
        return "VideoContentModel_{flow=" + flow + ", rxBus=" + rxBus + ", accountManager=" + accountManager + ", position=" + position
                + ", gifAutoPlay=" + gifAutoPlay + ", showResourceTag=" + showResourceTag + "}" + super.toString();
    }
}
