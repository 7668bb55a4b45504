package com.netease.meixue.tag.adapter.filter;

import android.view.View;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.j;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.s;

/**
 * Typed subclass whose setters return TagFilterModel so calls can be chained.
 */
public class TagFilterModel extends TagFilterItem
    implements s<View> {

  private aa<TagFilterModel, View> boundListener;

  private ab<TagFilterModel, View> unboundListener;

  /**
   * The untyped overrides forward to the typed setters, so chaining from either kind returns this
   * same object.
   */
  @Override
  public o a(long id) {
    return setId(id);
  }

  @Override
  public o a(CharSequence key) {
    return setIdText(key);
  }

  @Override
  public o a(boolean value) {
    return setIdFlag(value);
  }

  @Override
  public o h() {
    return hideTyped();
  }

  @Override
  public o i() {
    return showTyped();
  }

  @Override
  public void a(j payloads) {
    super.a(payloads);
    b(payloads);
  }

  @Override public void a(r holder, View data,
      int position) {
    a("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void a(View view, int position) {
    if (boundListener != null) {
      boundListener.a(this, view, position);
    }
    a("The model was changed during the bind call.", position);
  }

  @Override
  public void b(View view) {
    super.b(view);
    if (unboundListener != null) {
      unboundListener.a(this, view);
    }
  }

  /**
   * Every setter calls g() before writing its field; keep that order in any new setter.
   */
  public TagFilterModel setName(String name) {
    g();
    this.name = name;
    return this;
  }

  public TagFilterModel setClickListener(
      TagFilterItem.OnTagClickListener clickListener) {
    g();
    this.clickListener = clickListener;
    return this;
  }

  public TagFilterModel setType(int type) {
    g();
    this.type = type;
    return this;
  }

  /**
   * This must call super.a, not a: a(long) forwards here, so a plain a(id) would recurse without
   * end.
   */
  public TagFilterModel setId(long id) {
    super.a(id);
    return this;
  }

  public TagFilterModel setIdText(CharSequence key) {
    super.a(key);
    return this;
  }

  public TagFilterModel hideTyped() {
    super.h();
    return this;
  }

  public TagFilterModel setIdFlag(boolean clientGenerate) {
    super.a(clientGenerate);
    return this;
  }

  public TagFilterModel showTyped() {
    super.i();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TagFilterModel) || !super.equals(o)) return false;
    // Bound and unbound listeners are compared only by presence, not identity, whereas
    // clickListener is compared with equals.
    if ((this.boundListener == null)
        != (((TagFilterModel) o).boundListener == null)) {
      return false;
    }
    if ((this.unboundListener == null)
        != (((TagFilterModel) o).unboundListener == null)) {
      return false;
    }
    if ((name != null ? !name.equals(((TagFilterModel) o).name) : ((TagFilterModel) o).name != null)) return false;
    if ((clickListener != null ? !clickListener.equals(((TagFilterModel) o).clickListener) : ((TagFilterModel) o).clickListener != null)) return false;
    if (type != ((TagFilterModel) o).type) return false;
    return selected == ((TagFilterModel) o).selected;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: the bound and unbound listeners add only 1 or 0, so equal models keep equal
    // hashes.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + type;
    result = 31 * result + (selected ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Bound and unbound listeners are left out of this text.
    return "TagFilterModel_{"
        + "name=" + name
        + ", clickListener=" + clickListener
        + ", type=" + type
        + ", selected=" + selected
        + "}"
        + super.toString();
  }
}
