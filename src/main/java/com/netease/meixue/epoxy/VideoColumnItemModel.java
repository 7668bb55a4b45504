package com.netease.meixue.epoxy;

import com.netease.meixue.R;
import com.netease.meixue.data.model.ComposeVideo;
import com.netease.meixue.utils.RxBus;

/**
 * Adds fluent setters, equality and the vh_video_column_item layout on top of the item fields.
 */
public class VideoColumnItemModel extends VideoColumnItemBaseModel implements com.airbnb.epoxy.s<VideoColumnItemHolder>{

    private com.airbnb.epoxy.aa<VideoColumnItemModel, VideoColumnItemHolder> boundListener;
    private com.airbnb.epoxy.ab<VideoColumnItemModel, VideoColumnItemHolder> unboundListener;

    /**
     * These overrides return this so chained calls keep the VideoColumnItemModel type.
     */
    @Override
    public VideoColumnItemModel a(long id) {
        super.a(id);
        return this;
    }

    @Override
    public VideoColumnItemModel a(CharSequence key) {
        super.a(key);
        return this;
    }

    @Override
    public VideoColumnItemModel h() {
        super.h();
        return this;
    }

    @Override
    public VideoColumnItemModel a(boolean hasStableIds) {
        super.a(hasStableIds);
        return this;
    }

    @Override
    public VideoColumnItemModel i() {
        super.i();
        return this;
    }

    @Override
    protected com.airbnb.epoxy.m l() {
        return createHolder();
    }

    @Override
    public void a(com.airbnb.epoxy.j epoxyController) {
        super.a(epoxyController);
        b(epoxyController);
    }

    @Override
    public void a(com.airbnb.epoxy.r diffableModel, VideoColumnItemHolder holder, int position) {
        a("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void a(VideoColumnItemHolder object, int position) {
        // The bound listener runs before the check labelled as a change during the bind call.
        if (boundListener != null) {
            boundListener.a(this, object, position);
        }
        a("The model was changed during the bind call.", position);
    }

    @Override
    public void b(VideoColumnItemHolder holder) {
        super.b(holder);
        if (unboundListener != null) {
            unboundListener.a(this, holder);
        }
    }

    public VideoColumnItemModel setVideo(ComposeVideo video) {
        // g() runs before the assignment, while the old value is still in place.
        g();
        this.video = video;
        return this;
    }

    public VideoColumnItemModel setRxBus(RxBus rxBus) {
        g();
        this.rxBus = rxBus;
        return this;
    }

    protected VideoColumnItemHolder createHolder() {
        return new VideoColumnItemHolder();
    }

    @Override
    protected int d() {
        return R.layout.vh_video_column_item;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VideoColumnItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        VideoColumnItemModel that = (VideoColumnItemModel) o;
        // video is compared by value. rxBus and the listeners count only by presence, so different
        // instances still compare equal.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if (video != null ? !video.equals(that.video) : that.video != null) {
            return false;
        }
        if ((rxBus == null) != (that.rxBus == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With all fields unset and super hash h, the result is h * 923521 (31^4). The int
        // arithmetic wraps on overflow.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (video != null ? video.hashCode() : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "VideoColumnItemModel_{" +
                "video=" + video +
                ", rxBus=" + rxBus +
                "}" + super.toString();
    }
}
