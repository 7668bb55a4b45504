/*
 * Stand-in for the ultra-ptr pull-to-refresh library fork the app uses (not served by any
 * registry): fork-only query a PtrFrameLayout asks before a pull, so that a page inside a
 * scrolled (collapsed) app bar does not start a refresh.
 */
package in.srain.cube.views.ptr;

public interface AppBarCollapseListener {

    boolean isAppBarScrolled();
}
