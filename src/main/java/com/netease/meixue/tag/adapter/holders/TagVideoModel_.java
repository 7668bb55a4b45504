package com.netease.meixue.tag.adapter.holders;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.j;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.s;
import com.netease.meixue.data.model.VideoSimple;
import com.netease.meixue.handler.ActivityNavigator;

/**
 * Setters return this so calls can be chained, and each one calls g() before assigning its field.
 */
public class TagVideoModel_ extends TagVideoModel implements s<TagVideoContentHolder> {
  private aa<TagVideoModel_, TagVideoContentHolder> onModelBoundListener;
  private ab<TagVideoModel_, TagVideoContentHolder> onModelUnboundListener;

  /**
   * These interface overrides hand back the typed chained variants, so callers keep the
   * TagVideoModel_ type.
   */
  @Override
  public o a(long id) {
    return idChained(id);
  }

  @Override
  public o a(CharSequence text) {
    return idChained(text);
  }

  @Override
  public o a(boolean show) {
    return showChained(show);
  }

  @Override
  public o h() {
    return hideChained();
  }

  @Override
  public o i() {
    return showChained();
  }

  @Override
  public void a(j controller) {
    super.a(controller);
    b(controller);
  }

  @Override
  public void a(r state,
      TagVideoContentHolder object, int position) {
    a("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void a(TagVideoContentHolder object, int position) {
    // The bound listener runs before the change check below, so edits it makes to the model fall
    // under that check.
    if (onModelBoundListener != null) {
      onModelBoundListener.a(this, object, position);
    }
    a("The model was changed during the bind call.", position);
  }

  @Override
  public void b(TagVideoContentHolder object) {
    // super.b runs before the unbound listener sees the holder.
    super.b(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.a(this, object);
    }
  }

  public TagVideoModel_ setVideo(VideoSimple video) {
    g();
    this.video = video;
    return this;
  }

  public TagVideoModel_ setNavigator(ActivityNavigator actionHandler) {
    g();
    this.actionHandler = actionHandler;
    return this;
  }

  public TagVideoModel_ setCallerContext(Object owner) {
    g();
    this.owner = owner;
    return this;
  }

  public TagVideoModel_ idChained(long id) {
    super.a(id);
    return this;
  }

  public TagVideoModel_ idChained(CharSequence key) {
    super.a(key);
    return this;
  }

  public TagVideoModel_ hideChained() {
    super.h();
    return this;
  }

  public TagVideoModel_ showChained(boolean show) {
    super.a(show);
    return this;
  }

  public TagVideoModel_ showChained() {
    super.i();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    boolean diff;
    if(o==this) {
      diff= true;
    } else if(!(o instanceof TagVideoModel_)) {
      diff= false;
    } else  if(!super.equals(o)) {
      diff= false;
    } else {
    TagVideoModel_ that = (TagVideoModel_) o;
    // Listeners, navigator and caller context count only by whether they are null, so two models
    // with different navigators but equal videos are equal. Only video is compared by value.
    diff= ((onModelBoundListener==null) == (that.onModelBoundListener==null))
        && ((onModelUnboundListener==null) == (that.onModelUnboundListener==null))
        && (video!=null ? video.equals(that.video) : that.video ==null)
        && ((actionHandler==null) == (that.actionHandler==null))
        && ((owner==null) == (that.owner==null));
    }
    return diff;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Null-ness bits (1 or 0) mirror equals, so equal models always hash alike.
    result = 31 * result + ((onModelBoundListener!=null)?1:0);
    result = 31 * result + ((onModelUnboundListener!=null)?1:0);
    result = 31 * result + (video!=null?video.hashCode():0);
    result = 31 * result + ((actionHandler!=null)?1:0);
    result = 31 * result + ((owner!=null)?1:0);
    return result;
  }

  @Override
  public String toString() {
    return "TagVideoContentModel_{"
        + "video=" + video
        + ", navigator=" + actionHandler
        + ", callerContext=" + owner
        + "}" + super.toString();
  }
}
