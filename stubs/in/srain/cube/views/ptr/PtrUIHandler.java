/*
 * Stand-in for the ultra-ptr pull-to-refresh library fork the app uses (not served by any
 * registry): the listener told of each refresh state change and of every header move.
 */
package in.srain.cube.views.ptr;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

public interface PtrUIHandler {

    /** The header is back at the top and the frame is idle again. */
    void onUIReset(PtrFrameLayout frame);

    /** A pull starts from the idle state. */
    void onUIRefreshPrepare(PtrFrameLayout frame);

    void onUIRefreshBegin(PtrFrameLayout frame);

    void onUIRefreshComplete(PtrFrameLayout frame);

    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator);
}
