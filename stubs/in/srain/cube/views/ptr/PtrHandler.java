/*
 * Stand-in for the ultra-ptr pull-to-refresh library fork the app uses (not served by any
 * registry): the refresh callback a PtrFrameLayout asks before and when a refresh starts.
 */
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler {

    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
