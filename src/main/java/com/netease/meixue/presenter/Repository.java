/*
 * Keeps the fetched questions in items and takes the next page offset from its size, while loading
 * and hasMore decide whether a further page may be asked for. Server callbacks reach the view only
 * while one is attached. Praise requests go through the injected praise presenter, whose result
 * listener setView installs, so setView must run before a praise result can reach the view.
 * destroy cancels the page request, clears the praise presenter and drops the view.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.QaItem;
import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.usecase.IntsStringUseCase;
import com.netease.meixue.presenter.action.BaseClickPresenter;
import com.netease.meixue.presenter.action.PraisePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the Q&A flow of one question category: pages the recommended questions by offset
 * in the chosen sort order and praises answers. Questions answered or removed meanwhile leave the
 * held list, so the next offset stays right.
 */
public class Repository {

    static final int PAGE_SIZE = 20;
    /** Resource type of an answer. */
    static final int ANSWER_TYPE = 35;

    @Inject
    IntsStringUseCase intsStringUseCase;

    @Inject
    PraisePresenter praisePresenter;

    private QaView view;
    private String categoryId;
    /**
     * Sent unchanged as the sort value of every page request; a change takes effect on the next
     * load.
     */
    private int sortType = 1;
    private final List<QaItem> items = new ArrayList<>();
    private boolean hasMore = true;
    private boolean loading;

    @Inject
    public Repository() {
    }

    public void setView(QaView view) {
        this.view = view;
        praisePresenter.setListener(new BaseClickPresenter.ClickListener<BaseClickSummary>() {
            @Override
            public void onSuccess(BaseClickSummary summary) {
                if (Repository.this.view != null) {
                    Repository.this.view.onPraiseResult(summary, true, null);
                }
            }

            @Override
            public void onFailure(BaseClickSummary summary, boolean isTimeout, String errorMsg) {
                if (Repository.this.view != null) {
                    Repository.this.view.onPraiseResult(summary, false, errorMsg);
                }
            }
        });
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public int getSortType() {
        return sortType;
    }

    /**
     * refresh starts again from offset 0; otherwise the next page is asked for, unless the last
     * page had no successor or a load is running.
     */
    public void load(final boolean refresh) {
        if (!refresh && (loading || !hasMore)) {
            return;
        }
        // Set before the request, so a second non-refresh load made before the answer arrives
        // returns at once instead of asking for the same offset again.
        loading = true;
        // Example: with 40 questions held, the next page asks for offset 40 with size 20, so
        // questions 40 to 59.
        final int offset = refresh ? 0 : items.size();
        // A running request is cancelled first, so a refresh that overtakes a page load is the
        // only one whose answer changes items.
        intsStringUseCase.unsubscribe();
        intsStringUseCase.setValues(offset, PAGE_SIZE, sortType, categoryId);
        intsStringUseCase.subscribe(new LoggingSubscriber<Pagination<QaItem>>() {
            @Override
            public void onNext(Pagination<QaItem> page) {
                loading = false;
                if (refresh) {
                    // The old list is cleared only when the refreshed page arrives, so a failed
                    // refresh leaves the held questions as they were.
                    items.clear();
                }
                // A null page or null list counts as an empty page: nothing is added, hasMore
                // becomes false and the view gets a count of 0.
                List<QaItem> list = page == null || page.list == null ? new ArrayList<QaItem>() : page.list;
                items.addAll(list);
                hasMore = page != null && page.hasNext;
                if (view != null) {
                    view.showQaItems(list, page == null ? 0 : page.total, !refresh);
                }
            }

            @Override
            public void onError(Throwable e) {
                // hasMore is left unchanged on error, so the next non-refresh load asks for the
                // same offset again.
                loading = false;
                if (view != null) {
                    view.showError(e);
                }
            }
        });
    }

    public void praise(int type, String id, boolean positive) {
        praisePresenter.praise(type, id, positive);
    }

    /**
     * Same call as praise with the id and type given in the other order.
     */
    public void praiseAnswer(String answerId, int type, boolean positive) {
        praisePresenter.praise(type, answerId, positive);
    }

    /**
     * An answer was published (or deleted) for a question of the list: the question leaves the
     * held list.
     */
    public void updateAnswer(boolean published, String questionId, String answerId, String pageId) {
        if (questionId == null) {
            return;
        }
        // Walks backwards so that removing an entry does not skip the one after it; every entry
        // with that question id is removed.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (questionId.equals(items.get(i).id)) {
                items.remove(i);
            }
        }
    }

    public void pause() {
        praisePresenter.stop();
    }

    public void resume() {
        praisePresenter.start();
    }

    public void destroy() {
        intsStringUseCase.unsubscribe();
        praisePresenter.clear();
        // Callbacks that still arrive after this see a null view and are dropped.
        view = null;
    }

    public interface QaView {
        void showQaItems(List<QaItem> items, int count, boolean append);

        void showError(Throwable throwable);

        void onPraiseClick(BaseClickSummary clickSummary);

        void onPraiseResult(BaseClickSummary clickSummary, boolean success, String message);
    }
}
