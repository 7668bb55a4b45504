/*
 * Loads a ranked user list page by page, using `timeRangeUseCase`'s start value as the offset; the
 * end value is fixed in the constructor. A pull-down resets the start to 0. `TopUsersSubscriber`
 * turns each response into typed list items, with a header only on the first page, and then moves
 * the start forward by the number of users received. `follow` and `unfollow` send one-off requests
 * and report the caller's count back to the view on success. `attachView` must come first, because
 * every callback writes to `view`.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.stat.TimeRangeCountUseCase;
import com.netease.meixue.data.model.TopUser;
import com.netease.meixue.data.model.TopUserInfo;
import com.netease.meixue.model.TopUserBaseModel;
import com.netease.meixue.view.TopUserView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FollowViewModelFactory {
    private final TimeRangeCountUseCase timeRangeUseCase;
    private final PagedCursorRequest pagedRequest;
    private final IntStringRequest typeLabelRequest ;
    private final String tag = FollowViewModelFactory.class.getSimpleName();
    private TopUserView view;
    @Inject
    FollowViewModelFactory(TimeRangeCountUseCase timeRangeUseCase, PagedCursorRequest pagedRequest, IntStringRequest typeLabelRequest){
        this.timeRangeUseCase = timeRangeUseCase;
        // The end is set once here to 20, and `loadUsers` never changes it.
        this.timeRangeUseCase.setEnd(20L);
        this.pagedRequest = pagedRequest;
        this.typeLabelRequest = typeLabelRequest;
    }

    public void attachView(TopUserView view) {
        this.view = view;
    }

    public void loadUsers(boolean pullDown) {
        // Any earlier subscription is dropped before subscribing again, so two loads don't both
        // move the start offset.
        timeRangeUseCase.unsubscribe();
        if(pullDown) {
            timeRangeUseCase.setStart(0L);
        }
        timeRangeUseCase.subscribe(new TopUsersSubscriber());
    }

    // Type 0 is the info header (first page only), type 1 a single user entry.
    private List<TopUserBaseModel> buildItems(TopUser t){
        List<TopUserBaseModel> items = new ArrayList<>();
        // A null response or a null user list yields an empty item list.
        if(t != null && t.getUser() != null) {
            TopUserBaseModel tb = new TopUserBaseModel();
            TopUserInfo info = new TopUserInfo();
            info.setUpdateTime(t.getUpdateTime());
            info.setIntroduce(t.getIntroduce());
            // This reads the start before `handleTopUsers` advances it, so it reflects the page
            // just loaded, and only the first page gets the header.
            if (timeRangeUseCase.getStart() == 0) {
                tb.setType(0);
                tb.setData(info);
                items.add(tb);
            }
            for (int i = 0; i < t.getUser().size(); i++) {
                TopUserBaseModel model = new TopUserBaseModel();
                model.setType(1);
                model.setData(t.getUser().get(i));
                items.add(model);
            }
        }
        return items;
    }
    public void follow(String eventId,final int lastCount){
        pagedRequest.update(1,eventId);
        pagedRequest.subscribe(new LoggingSubscriber() {
            @Override
            public void onNext(Object o) {
                // The count passed in by the caller is echoed back unchanged; it is not read from
                // the response.
                view.showLoadedCount(lastCount);
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(e.getMessage());
            }
        });
    }
    public void unfollow(String date,final int pageCount){
        typeLabelRequest.setTypeAndLabel(1, date);
        typeLabelRequest.subscribe(new LoggingSubscriber() {
            @Override
            public void onNext(Object o) {
                // As in `follow`, the caller's count is returned on success.
                view.showPageCount(pageCount);
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(e.getMessage());
            }
        });
    }

    private class TopUsersSubscriber extends LoggingSubscriber{

        @Override
        public void onNext(Object o) {
            handleTopUsers((TopUser)o);
        }

        @Override
        public void onError(Throwable e) {
            // A failed load both shows the message text and hands the throwable to the view.
            view.showMessage(e.getMessage());
            view.showError(e);
        }

        public void handleTopUsers(TopUser user){
            // The offset is computed before `buildItems` runs and stored after it. For example, a
            // start of 0 with 15 users gives a header plus 15 entries, and the next start becomes
            // 15.
            long newStart = (user.getUser() == null ? 0L : user.getUser().size()) + timeRangeUseCase.getStart();
            view.showTopUsers(buildItems(user), user.isHasNext());
            timeRangeUseCase.setStart(newStart);
        }
    }
}
