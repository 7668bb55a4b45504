/*
 * Supplies the paginated vote list to the base PaginationPresenter through voteListRepository and
 * keeps VoteInfo extras next to the items. After each page, onPageLoaded copies the activity id,
 * rules text and total vote count into the accumulated pagination. vote raises that total at once
 * and sends the vote. On error it lowers the total again, toasts any message and reports the
 * failure to the callback.
 */
package com.netease.meixue.goods;

import android.text.TextUtils;

import com.netease.meixue.data.rx.CachedRequest;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.goods.ProfileRequest;
import com.netease.meixue.data.goods.VoteItemUseCase;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.goods.VoteInfo;
import com.netease.meixue.presenter.PaginationPresenter;
import com.netease.meixue.view.toast.ToastManager;

import java.util.ArrayList;

import javax.inject.Inject;

public class VotePresenter extends PaginationPresenter<VoteInfo.VoteItem> {

    @Inject
    VoteItemUseCase voteListRepository;

    @Inject
    ProfileRequest voteActionRepository;

    private VoteCallback callback;

    @Inject
    public VotePresenter() {
    }

    @Override
    public void reset() {
        super.reset();
        voteActionRepository.unsubscribe();
        voteListRepository.unsubscribe();
    }

    @Override
    public CachedRequest<VoteInfo.VoteItem> getDataSource() {
        return voteListRepository;
    }

    /**
     * Uses VoteInfo with an empty list instead of a plain Pagination, so the extra fields read by
     * hasData, getActivityId and vote have somewhere to live.
     */
    @Override
    protected Pagination<VoteInfo.VoteItem> createPagination() {
        VoteInfo voteInfo = new VoteInfo();
        voteInfo.list = new ArrayList<>();
        return voteInfo;
    }

    @Override
    protected void onPageLoaded(Pagination<VoteInfo.VoteItem> sourcePagination,
            Pagination<VoteInfo.VoteItem> targetPagination) {
        // Extras are overwritten with each page's values, not merged; if either side is not a
        // VoteInfo they are left unchanged.
        if (targetPagination instanceof VoteInfo &&
                sourcePagination instanceof VoteInfo) {
            VoteInfo target = (VoteInfo) targetPagination;
            VoteInfo source = (VoteInfo) sourcePagination;
            target.activityId = source.activityId;
            target.regulation = source.regulation;
            target.voteAllCount = source.voteAllCount;
        }
    }

    public void setCallback(VoteCallback callback) {
        this.callback = callback;
    }

    /**
     * For example, a total of 41 becomes 42 immediately and returns to 41 if the request fails;
     * success sends no callback because the fragment has already marked the item.
     */
    public void vote(final long id) {
        if (pagination instanceof VoteInfo) {
            ((VoteInfo) pagination).voteAllCount++;
        }
        voteActionRepository.setKey(String.valueOf(id));
        voteActionRepository.subscribe(new LoggingSubscriber<Object>() {
            @Override
            public void onError(Throwable e) {
                if (pagination instanceof VoteInfo) {
                    ((VoteInfo) pagination).voteAllCount--;
                }
                String msg = e.getMessage();
                if (!TextUtils.isEmpty(msg)) {
                    ToastManager.getInstance().show(msg);
                }
                if (callback != null) {
                    callback.onVoteResult(id, false);
                }
            }
        });
    }

    public String hasData() {
        return (pagination instanceof VoteInfo) ? ((VoteInfo) pagination).regulation : null;
    }

    public String getActivityId() {
        return (pagination instanceof VoteInfo) ? ((VoteInfo) pagination).activityId : null;
    }

    public interface VoteCallback {
        void onVoteResult(long goodsId, boolean success);
    }
}
