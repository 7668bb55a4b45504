/*
 * Renders a bottom bar of praise, favor, comment, edit and product-count controls for one item,
 * and handles praise and favor taps optimistically. A tap flips the flag and count in the bound
 * ActionState and redraws the label at once. It then asks the ClickManager to persist the change.
 * The manager reports back through onSuccess, which forwards the summary to the
 * SummaryClickListener, or through onFailure, which flips the state back and shows the error. Call
 * setup before bindState, because setup picks the label mode, and taps are ignored until both a
 * presenter and a state are present.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.data.model.click.FavorSummary;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.presenter.ClickManager;
import com.netease.meixue.presenter.action.BaseClickPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.toast.ToastManager;

import java.util.concurrent.TimeUnit;

public class BottomActionBar extends LinearLayout implements BaseClickPresenter.ClickListener {

    /**
     * Called with the summary of each praise or favor request that ClickManager reports as
     * successful; it is dropped on detach, so results arriving later go nowhere.
     */
    public interface SummaryClickListener {
        void onSummaryClick(BaseClickSummary summary);
    }

    @BindView(R.id.ll_praise)
    LinearLayout llPraise;
    @BindView(R.id.ll_favor)
    LinearLayout llFavor;
    @BindView(R.id.fl_comment)
    FrameLayout flComment;
    @BindView(R.id.fl_edit)
    FrameLayout flEdit;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.iv_favor)
    ImageView ivFavor;
    @BindView(R.id.bpv_praised)
    BarPraisedView barPraisedView;
    @BindView(R.id.tv_favor)
    TextView tvFavor;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.fl_product_count_layout)
    FrameLayout flProductCount;
    @BindView(R.id.tv_product_count)
    TextView tvProductCount;

    private ClickManager presenter;
    /**
     * Held by reference, not copied: handlePraiseClick, handleFavorClick and onFailure change the
     * caller's ActionState object in place.
     */
    private ActionState state;

    private String source;

    /**
     * Owns the click subscriptions and is unsubscribed on detach; an unsubscribed
     * CompositeSubscription unsubscribes anything added to it later straight away.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    private SummaryClickListener clickListener;

    /**
     * False until setup runs, and labels then show only the formatted count; when true they use
     * the plain label or the template strings.
     */
    private boolean fullTextMode;

    /**
     * Last counts drawn by each update method; updateTextSize reads all three, so one large count
     * shrinks every label.
     */
    private int commentCount = 0;
    private int praiseCount = 0;
    private int favorCount = 0;

    public BottomActionBar(Context context) {
        this(context, null);
    }

    public BottomActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_bottom_action_bar, this);

        ButterKnife.bind(this);
        // throttleFirst passes the first tap and drops any others within the next 300 ms, so a
        // fast double tap flips praise or favor only once.
        subscriptions.add(RxView.clicks(llPraise).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new LoggingSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                handlePraiseClick(aVoid);
            }
        }));
        subscriptions.add(RxView.clicks(llFavor).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new LoggingSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                handleFavorClick(aVoid);
            }
        }));
    }

    /**
     * Stores the state and redraws all three labels with transformed set to false, in the mode
     * chosen by the last setup call.
     */
    public void bindState(ActionState actionState) {
        this.state = actionState;

        updateComment(actionState.commentCount);
        updateFavor(actionState.favored, false, actionState.favorCount);
        updatePraise(actionState.praised, false, actionState.praiseCount);
    }

    /**
     * Registers this bar as the presenter's listener, so the presenter's results reach onSuccess
     * and onFailure.
     */
    public void setup(String source, boolean fullTextMode, ClickManager presenter, SummaryClickListener clickListener) {
        this.source = source;
        this.fullTextMode = fullTextMode;
        this.presenter = presenter;

        presenter.setListener(this);

        this.clickListener = clickListener;
    }

    public void setup(String source, ClickManager presenter, SummaryClickListener clickListener) {
        setup(source, true, presenter, clickListener);
    }

    /**
     * presenter.clear() expects setup to have run before the view leaves the window; detaching
     * also drops the listener and ends all click subscriptions.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.clear();
        clickListener = null;
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    /**
     * Selects the favor icon and sets its label. In full text mode, a count of zero or less shows
     * the plain collect label; otherwise the label is the favored or unfavored template filled
     * with the formatted count. In count mode the label is the formatted count alone.
     */
    void updateFavor(boolean favored, boolean transformed, int count) {
        ivFavor.setSelected(favored);

        String countStr = StringUtils.formatLimitedCount(getContext(), count, 1000);

        if (fullTextMode) {
            String text;
            if (count <= 0) {
                text = getContext().getString(R.string.collect);
            } else {
                text = getContext().getString(favored ? R.string.full_collected_text_template : R.string.full_collect_text_template, countStr);
            }
            tvFavor.setText(text);
        } else {
            tvFavor.setText(countStr);
        }

        favorCount = count;
        updateTextSize();
    }

    void updatePraise(final boolean praised, boolean transformed, final int count) {
        barPraisedView.updatePraiseState(praised, transformed);

        // The label waits praise_text_delay milliseconds only when the new state is praised and
        // the praise view reports that it is animating; every other case updates after a zero
        // delay, still posted to the main thread.
        Integer delay = getResources().getInteger(R.integer.praise_text_delay);
        long d = (praised && barPraisedView.isPraiseAnimating()) ? delay : 0;

        rx.Observable.empty().delay(d, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoggingSubscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        String countStr = StringUtils.formatLimitedCount(getContext(), count, 1000);
                        if (fullTextMode) {
                            String text;
                            if (count <= 0) {
                                text = getContext().getString(R.string.praise_label);
                            } else {
                                text = getContext().getString(praised ? R.string.full_praised_text_template : R.string.full_praise_text_template, countStr);
                            }
                            tvPraise.setText(text);
                        } else {
                            tvPraise.setText(countStr);
                        }
                    }
                });

        // Set before the delayed label change, so updateTextSize below already sizes the text for
        // the new count.
        praiseCount = count;

        updateTextSize();
    }

    public void updateComment(int count) {
        String countStr = StringUtils.formatLimitedCount(getContext(), count, 1000);
        if (fullTextMode) {
            String text;
            if (count <= 0) {
                text = getContext().getString(R.string.comment);
            } else {
                text = getContext().getString(R.string.full_comment_text_template, countStr);
            }
            tvComment.setText(text);
        } else {
            tvComment.setText(countStr);
        }

        this.commentCount = count;

        updateTextSize();
    }

    /**
     * Picks one size for all three labels from the largest count. Favor 1200, praise 5 and comment
     * 0 give a max of 1200, which is at least 1000, so every label becomes 12 dp; if all counts
     * are below 1000 the labels are 14 dp.
     */
    private void updateTextSize(){
        int max = Math.max(Math.max(favorCount, praiseCount), commentCount);
        int textSize = max >= 1000 ? 12 : 14;
        tvFavor.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        tvPraise.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        tvComment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }

    /**
     * Unlike praise and favor, these clicks are not throttled; a null subscriber binds nothing,
     * and each call adds another subscription rather than replacing the previous one.
     */
    public void bindCommentClick(rx.Subscriber mClick) {
        if (mClick != null) {
            subscriptions.add(RxView.clicks(flComment).subscribe(mClick));
        }
    }

    public void bindEditClick(rx.Subscriber click) {
        if (click != null) {
            subscriptions.add(RxView.clicks(flEdit).subscribe(click));
        }
    }

    public void bindProductCountClick(rx.Subscriber click) {
        if (click != null) {
            subscriptions.add(RxView.clicks(flProductCount).subscribe(click));
        }
    }

    public void setCommentVisible(boolean visible) {
        flComment.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setFavorVisible(boolean visible) {
        llFavor.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setPraiseVisible(boolean visible) {
        llPraise.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setEditVisible(boolean visible) {
        flEdit.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The count text is set even when visible is false, so showing the layout later shows this
     * count.
     */
    public void setProductCount(boolean visible, int count) {
        flProductCount.setVisibility(visible ? VISIBLE : GONE);
        tvProductCount.setText(getContext().getString(R.string.product_count_template, count));
    }

    /**
     * Mutable per-item state shared with the caller; favorCount and praiseCount move by one on
     * each tap and move back on failure.
     */
    public static class ActionState {
        public String id;
        public int type;
        public int commentCount;
        public int favorCount;
        public int praiseCount;
        public boolean favored;
        public boolean praised;
        public boolean isPrivate;

        public ActionState(String id, int type, int commentCount, int favorCount, int praiseCount, boolean isFavor, boolean isPraise, boolean isPrivate) {
            this.id = id;
            this.type = type;
            this.commentCount = commentCount;
            this.favorCount = favorCount;
            this.praiseCount = praiseCount;
            this.favored = isFavor;
            this.praised = isPraise;
            this.isPrivate = isPrivate;
        }
    }

    @Override
    public void onSuccess(BaseClickSummary summary) {
        if (clickListener != null) {
            clickListener.onSummaryClick(summary);
        }
    }

    /**
     * Undoes the optimistic change for the summary's kind, using the state as it stands now.
     * Example: favored is false with 4 favors, and a tap makes it true with 5; on failure favored
     * is true, so the count drops to 4 and favored flips back to false. Any other summary kind
     * changes nothing, but the error toast still shows.
     */
    @Override
    public void onFailure(BaseClickSummary summary, boolean needLogin, String err) {
        if (summary instanceof FavorSummary) {
            boolean favored = !state.favored;
            int count;
            if (state.favored) {
                count = state.favorCount - 1;
                state.favorCount = count;
            } else {
                count = state.favorCount + 1;
                state.favorCount = count;
            }
            updateFavor(favored, false, count);

            state.favored = state.favored ? false : true;
        } else if (summary instanceof PraiseSummary){
            boolean praised = !state.praised;
            int count;
            if (state.praised) {
                count = state.praiseCount - 1;
                state.praiseCount = count;
            } else {
                count = state.praiseCount + 1;
                state.praiseCount = count;
            }
            updatePraise(praised, false, count);
            state.praised = state.praised ? false : true;
        }

        ToastManager.getInstance().show(err);
    }

    private void handleFavorClick(Void aVoid) {
        // Taps before setup and bindState are ignored.
        if (presenter == null || state == null) {
            return;
        }

        // type 3 is a repo; private repos cannot be collected
        if (state.type == ResourceType.REPO && state.isPrivate) {
            ToastManager.getInstance().show(getContext().getString(R.string.collect_private_repo_warning));
        } else if (isLoggedIn()) {
            state.favored = !state.favored;
            int count;
            if (state.favored) {
                count = state.favorCount + 1;
                state.favorCount = count;
            } else {
                count = state.favorCount - 1;
                state.favorCount = count;
            }
            // The label gets the count before clamping. From 0 while favored, unfavoring draws -1,
            // which full text mode shows as the plain label; only the stored count is then raised
            // to 0.
            updateFavor(state.favored, true, count);

            if (state.favorCount < 0) {
                state.favorCount = 0;
            }

            // The request goes out after the UI already shows the new state; a failure reaches
            // onFailure, which reverses it.
            presenter.updateFavor(state.favored, state.id, state.type);
            AnalyticsTracker.trackClickEvent(getCollectEvent(state.type, state.favored), this.source, state.type, state.id, null, null, null);
        }
    }

    /**
     * Same flow as handleFavorClick but for praise, passing transformed as true to the praise
     * view.
     */
    private void handlePraiseClick(Void aVoid) {
        if (presenter == null || state == null) {
            return;
        }

        // type 3 is a repo; private repos cannot be praised
        if (state.type == ResourceType.REPO && state.isPrivate) {
            ToastManager.getInstance().show(getContext().getString(R.string.praise_private_repo_warning));
        } else if (isLoggedIn()) {
            state.praised = !state.praised;
            int count;
            if (state.praised) {
                count = state.praiseCount + 1;
                state.praiseCount = count;
            } else {
                count = state.praiseCount - 1;
                state.praiseCount = count;
            }
            updatePraise(state.praised, true, count);

            if (state.praiseCount < 0) {
                state.praiseCount = 0;
            }

            presenter.updatePraise(state.praised, state.id, state.type);
            AnalyticsTracker.trackClickEvent(getPraiseEvent(state.type, state.praised), this.source, state.type, state.id, null, null, null);
        }
    }

    /**
     * Only a BaseActivity context can report a login; any other context counts as logged out.
     */
    private boolean isLoggedIn() {
        return getContext() instanceof BaseActivity && ((BaseActivity) getContext()).checkLogin();
    }

    /**
     * Maps item type and direction to the analytics event name: REPO and NOTE have their own
     * names, and every other type shares one pair.
     */
    private String getCollectEvent(int type, boolean favor) {
        switch (type) {
            case ResourceType.REPO:
                return favor ? "Oncollect_repo" : "Oncollect_repo_cancel";

            case ResourceType.NOTE:
                return favor ? "Oncollect_note" : "Oncollec_note_cancel";

            default:
                return favor ? "onCollect" : "OnCollectCancel";
        }
    }

    private String getPraiseEvent(int type, boolean praised) {
        switch (type) {
            case ResourceType.REPO:
                return praised ? "Onzan_repo" : "Onzan_repo_cancel";

            case ResourceType.NOTE:
                return praised ? "Onzan_note" : "Onzan_note_cancel";

            default:
                return praised ? "OnZan" : "OnZanCancel";
        }
    }
}
