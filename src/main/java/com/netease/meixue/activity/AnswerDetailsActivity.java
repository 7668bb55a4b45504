/*
 * Shows the answers of one question as swiped pages, starting from a given answer, with a
 * collapsing question header, a comment input, a bottom action bar for praise, favor and comment,
 * and a share menu. Callers build the launch Intent with one of the static factories. onCreate
 * reads its extras, wires the pager adapter, the listeners and the share callback, then jumps the
 * pager to item 500. Most handlers look up the current page's AnswerDetailsFragment from
 * adapter.getFragments(), keyed by mViewPager.getCurrentItem(), and many of them ignore updates
 * whose answer id differs from that fragment's. Public methods such as addIds, onQuestionLoaded,
 * updateCommentCount and updateShareCount take results from outside the activity and apply them to
 * the visible page.
 */
package com.netease.meixue.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.adapter.AnswerDetailsPagerAdapter;
import com.netease.meixue.data.entity.TransformUtils;
import com.netease.meixue.data.model.Answer;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.data.model.click.FavorSummary;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.event.AnswerRef;
import com.netease.meixue.event.ContentPageEvent;
import com.netease.meixue.event.StatusItem;
import com.netease.meixue.fragment.AnswerDetailsFragment;
import com.netease.meixue.presenter.AnswerSlidePresenter;
import com.netease.meixue.presenter.ClickManager;
import com.netease.meixue.presenter.action.BaseClickPresenter;
import com.netease.meixue.social.lib.callback.ShareResultCallback;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.SoftKeyboardDetector;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.dialogfragment.ConfigurableDialogFragment;
import com.netease.meixue.view.dialogfragment.SlideHintDialogFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.BottomActionBar;
import com.netease.meixue.view.widget.CommentInputView;
import com.netease.meixue.widget.DirectionViewPager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Receives praise and favor results through the ClickListener methods; the bottom action bar's
 * summary listener also calls onSuccess directly.
 */
public class AnswerDetailsActivity extends BaseActivity implements
        BaseClickPresenter.ClickListener<BaseClickSummary> {

    /**
     * Extra holding the question title for the header; when the header is collapsed it is also the
     * toolbar title, unless it is empty.
     */
    private static final String K_TITLE = "k_question_title";

    private static final String K_START_ANSWER_ID = "k_start_answer_id";
    /**
     * Filled at runtime by onQuestionLoaded rather than by the factories, so a title click opens
     * the question only after a question has been loaded.
     */
    private static final String K_QUESTION_ID = "k_question_id";
    /**
     * Boolean extra from createIntent's isFormQuestion; when it is true, clicking the question
     * title or count finishes this screen instead of opening the question detail.
     */
    private static final String K_FORM_QUESTION = "l_form_question";
    /**
     * A non-empty comment id makes onCreate turn jumpToComment on, the same as K_JUMP_TO_COMMENT
     * does.
     */
    private static final String K_COMMENT_ID = "k_comment_id";
    private static final String K_JUMP_TO_COMMENT = "k_jump_to_comment";

    /**
     * Request codes that tell share results from edit results in onActivityResult.
     */
    private static final int REQUEST_SHARE = 213;
    private static final int REQUEST_EDIT_ANSWER = 233;

    /**
     * Delegates with isFormQuestion set to false.
     */
    public static Intent createIntent(Context context, String answerId, int prdSortType, String abTest,
                                      String pvId, String title) {
        return createIntent(context, answerId, prdSortType, abTest, pvId, title, false);
    }

    public static Intent createIntent(Context context, String answerId, int prdSortType, String abTest, String pvId,
                                      String title, boolean isFormQuestion) {

        Intent intent = new Intent(context, AnswerDetailsActivity.class);
        intent.putExtra(K_START_ANSWER_ID, answerId);
        // These literal keys are read back in onCreate and in the page-ready callback by the same
        // literals, so renaming one means changing both places.
        intent.putExtra("k_sort_type", prdSortType);
        intent.putExtra("k_start_abtest", abTest);
        intent.putExtra("k_start_pvid", pvId);
        intent.putExtra(K_TITLE, title);
        intent.putExtra(K_FORM_QUESTION, isFormQuestion);

        return intent;
    }

    public static Intent createIntentWithComment(Context context, String answerId, int prdSortType, String abTest, String pvId,
                                                 String title, String commentId) {
        // Builds on the short overload, so the form-question flag stays false.
        Intent intent = createIntent(context, answerId, prdSortType, abTest, pvId, title);
        intent.putExtra(K_COMMENT_ID, commentId);
        return intent;
    }

    public static Intent createIntentToComment(Context context,
                                               String answerId,
                                               int sortType,
                                               String title,
                                               boolean jumpToComment) {
        // Passes null for abTest and pvId, so the adapter receives null for both.
        Intent intent = createIntent(context, answerId, sortType, null, null, title);
        intent.putExtra(K_JUMP_TO_COMMENT, jumpToComment);
        return intent;
    }

    @Inject
    AnswerSlidePresenter presenter;

    @Inject
    ClickManager clickManager;

    @BindView(R.id.bottom_action_bar)
    BottomActionBar bottomActionBar;

    @Inject
    RxBus rxBus;

    @BindView(R.id.ans_details_viewPager)
    DirectionViewPager mViewPager;

    @BindView(R.id.ans_details_appBar)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.ans_details_answers_count)
    TextView mAnswersCount;

    @BindView(R.id.ans_details_question_title)
    TextView mQuestionTitle;

    @BindView(R.id.ans_details_question_container)
    ViewGroup mQuestionContainer;

    @BindView(R.id.ans_details_activity_content_view)
    ViewGroup mContentView;

    @BindView(R.id.ans_details_commentInputView)
    CommentInputView mCommentInputView;

    @BindView(R.id.ans_details_input_entry)
    TextView mInputEntry;

    @BindView(R.id.ans_details_input_hide)
    View mInputHide;

    private CompositeSubscription subscriptions = new CompositeSubscription();

    private SoftKeyboardDetector keyboardDetector;

    /**
     * Looked up inside the share action view during onPrepareOptionsMenu; until then it is null
     * and setShareCountText does nothing.
     */
    private TextView shareCountView;

    private ShareResultCallback shareCallback;

    private ConfigurableDialogFragment slideHintDialog;

    private AnswerDetailsPagerAdapter adapter;

    /**
     * True while the screen should scroll the current answer to its comments; isCurrentFragment
     * reads it and scrollToLastAnswer clears it once it has scrolled.
     */
    private boolean jumpToComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_details_layout);
        // Injection comes after setContentView and before the presenter is used on the next line;
        // the sort type defaults to 1 when the extra is missing.
        AndroidInjection.inject(this);
        presenter.attach(this, getIntent().getIntExtra("k_sort_type", 1));

        jumpToComment = getIntent().getBooleanExtra(K_JUMP_TO_COMMENT, false);

        String commentId = getIntent().getStringExtra(K_COMMENT_ID);
        // Either the explicit flag or a non-empty comment id turns the jump on; the
        // non-short-circuit OR on booleans simply evaluates both sides.
        jumpToComment = jumpToComment | !TextUtils.isEmpty(commentId);

        // Binding must come before initBottomActionBar, initKeyboardDetector and the listeners
        // below, because they all use the bound views.
        ButterKnife.bind(this);

        setIsToolbarVisible(true);
        setToolbarTitle(R.string.answer_label);
        initBottomActionBar();
        initKeyboardDetector();

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The title switches once the header has scrolled past 70% of the question
                // container; for example, with a 200 px container the threshold is 140, so an
                // offset of -150 shows the question title and -100 restores the answer label.
                if (Math.abs(verticalOffset) > (mQuestionContainer.getHeight() * 0.7f)) {
                    String title = getIntent().getStringExtra(K_TITLE);
                    // The intent title wins. Only when it is empty does the current fragment's
                    // question title get used, with each link of the chain checked for null.
                    title = TextUtils.isEmpty(title) && adapter.getFragments().get(mViewPager.getCurrentItem()) != null && adapter.getFragments().get(mViewPager.getCurrentItem()).getAnswer() != null && adapter.getFragments().get(mViewPager.getCurrentItem()).getAnswer().question != null ?
                            adapter.getFragments().get(mViewPager.getCurrentItem()).getAnswer().question.title : title;
                    setToolbarTitle(title);
                } else {
                    setToolbarTitle(R.string.answer_label);
                }
            }
        });

        // The adapter starts from the launch answer id and carries the abtest and pvid extras.
        adapter = new AnswerDetailsPagerAdapter(getSupportFragmentManager(),
                getIntent().getStringExtra(K_START_ANSWER_ID),
                getIntent().getStringExtra("k_start_abtest"),
                getIntent().getStringExtra("k_start_pvid"));

        adapter.setPageReadyListener(new AnswerDetailsPagerAdapter.PageReadyListener() {
            @Override
            public void onPageReady() {
                // After a 10 ms timer, on the main thread, the presenter receives the start answer
                // id twice: once with 1 and once with -1.
                Observable.timer(10, TimeUnit.MILLISECONDS).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                String targetId = getIntent().getStringExtra("k_start_answer_id");
                                presenter.sendAction(targetId, 1);
                                presenter.sendAction(targetId, -1);
                            }
                        });
            }
        });
        mViewPager.setAnswerDetailsActivity(this);

        // Swiping stays blocked until updateSwipeDirection runs on the first touch or page
        // selection and sets the direction from the data count.
        mViewPager.setAllowedSwipeDirection(DirectionViewPager.SwipeDirection.none);

        // Keeps one page alive on each side; onPageSelected uses this limit to find the pages two
        // away whose answer id it clears.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(adapter);
        // Posted so that the jump runs after the pager has attached the adapter. 500 is also the
        // starting lastPosition below, so selecting it records no slide event.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem(500, false);
            }
        });

        // Recomputes the allowed directions at each touch event and returns false, so the pager
        // still handles the gesture itself.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                updateSwipeDirection(mViewPager.getCurrentItem());
                return false;
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            private int scrollState = ViewPager.SCROLL_STATE_IDLE;

            private int lastPosition = 500;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Acts only while the user drags. Reaching data position 0 calls loadNextAnswers,
                // and reaching the second-last id calls loadPrevAnswers; with 6 ids, data position
                // 4 triggers loadPrevAnswers.
                if (scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
                    int oriPosition = adapter.toDataPosition(position);
                    if (oriPosition == 0) {
                        presenter.loadNextAnswers();
                    } else if (oriPosition == adapter.getIds().size() - 2) {
                        presenter.loadPrevAnswers();
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateSwipeDirection(position);
                SparseArray<AnswerDetailsFragment> fragments = adapter.getFragments();
                // Both neighbours get load-more back, which scrollToLastAnswer may have turned off
                // on a page.
                if (fragments.get(position - 1) != null) {
                    fragments.get(position - 1).setLoadMoreEnabled(true);
                }

                if (fragments.get(position + 1) != null) {
                    fragments.get(position + 1).setLoadMoreEnabled(true);
                }

                // The bottom bar and the share badge follow the newly selected page; a missing
                // answer or socialStat shows a share count of 0.
                if (fragments.get(position) != null) {
                    AnswerDetailsFragment fragment = fragments.get(position);
                    updateBottomActionBar(fragment.getAnswerId(), fragment.getAnswer());
                    setShareCountText(fragment.getAnswer() != null && fragment.getAnswer().socialStat != null ?
                            fragment.getAnswer().socialStat.shareCount : 0);
                }

                // remove page over distance 1
                int leftPosition = position - mViewPager.getOffscreenPageLimit() - 1;
                // With the offscreen limit of 1 and position 502, the fragments at 500 and 504
                // have their answer id cleared, while 501 and 503 stay cached.
                int rightPosition = position + mViewPager.getOffscreenPageLimit() + 1;

                if (fragments.get(leftPosition) != null) {
                    fragments.get(leftPosition).clearAnswerId();
                }

                if (fragments.get(rightPosition) != null) {
                    fragments.get(rightPosition).clearAnswerId();
                }

                // Rebuilds the menu so that onCreateOptionsMenu can choose the own-answer menu for
                // the newly selected page.
                invalidateOptionsMenu();

                // Compared with the previously selected position, a higher index is tracked as a
                // right slide and a lower one as a left slide; an equal index tracks nothing.
                if (position > lastPosition) {
                    AnalyticsTracker.trackEventWithId("SlideToRight", getPageId(), getCurrentUserId());
                } else if (position < lastPosition) {
                    AnalyticsTracker.trackEventWithId("SlideToLeft", getPageId(), getCurrentUserId());
                }

                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
            }
        });

        mCommentInputView.setPageId(getPageId());
        mCommentInputView.setCommentInputListener(new CommentInputView.CommentInputListener() {
            @Override
            public boolean shouldIntercept() {
                return false;
            }

            // Publishing needs a login and a current page; in any other case the input view is
            // told that the comment failed.
            @Override
            public void onSend(String content, List<Image> pictures) {
                if (checkLogin()) {
                    AnswerDetailsFragment fragment = adapter.getFragments().get(mViewPager.getCurrentItem());
                    if (fragment != null) {
                        fragment.publishComment(content, pictures);
                    }  else {
                        mCommentInputView.onCommentResult(false);
                    }
                } else {
                    mCommentInputView.onCommentResult(false);
                }
            }
        });

        // Passed to presenter.share. A completed share shows a toast, adds one to the visible
        // count and reports the answer id with the share channel; errors and cancels only show a
        // toast.
        shareCallback = new ShareResultCallback() {
            @Override
            public void onComplete(String platform, String content, int channel) {
                ToastManager.getInstance().show(R.string.social_share_success);
                incrementShareCount();

                AnswerDetailsFragment fragment = adapter.getFragments().get(mViewPager.getCurrentItem());
                if (fragment != null) {
                    presenter.reportShare(fragment.getAnswerId(), channel);
                }
            }

            @Override
            public void onComplete(String platform, int channel) {

            }

            @Override
            public void onError(String platform, String content, int channel, String errorMessage) {
                ToastManager.getInstance().show(R.string.social_share_fail);
            }

            @Override
            public void onCancel(String platform, String content, int channel) {
                ToastManager.getInstance().show(R.string.social_share_cancel);
            }
        };

        // Shows the intent title with a count of 0 until onQuestionLoaded supplies real values.
        updateQuestionInfo(getIntent().getStringExtra(K_TITLE), 0);

        // The slide hint appears only while the "slide_answer_hint" flag in the "ne_beauty"
        // preferences is false.
        SharedPreferences sp = AndroidApplication.me.getSharedPreferences("ne_beauty", MODE_PRIVATE);
        if (!sp.getBoolean("slide_answer_hint", false)) {
            slideHintDialog = new SlideHintDialogFragment.HintBuilder().
                    setHintTextResId(R.string.slide_to_next_answer_hint).
                    build();
            slideHintDialog.show(getSupportFragmentManager(), "slide_answer_hint");
            // The flag is written right after showing, so the hint does not come back even if it
            // is dismissed at once or the activity is recreated.
            sp.edit().putBoolean("slide_answer_hint", true).apply();
        }

        subscriptions.clear();
    }

    /**
     * Passes the result of a comment publish on to the input view.
     */
    public void onCommentResult(boolean isSuccess) {
        mCommentInputView.onCommentResult(isSuccess);
    }

    private void updateQuestionInfo(String title, long answersCount) {
        mQuestionTitle.setText(title);
        // The count goes through StringUtils.formatCountWithUnit before it is placed into the
        // count template string.
        mAnswersCount.setText(getString(R.string.answer_detail_answer_count_template, StringUtils.formatCountWithUnit(answersCount, AndroidApplication.me)));
    }

    /**
     * Applies only while the current page has an answer id. The question id goes into this
     * activity's own intent, where the title click reads it through K_QUESTION_ID.
     */
    public void onQuestionLoaded(String answerId, String title, long answersCount, String questionId) {
        AnswerDetailsFragment fragment = adapter.getFragments().get(mViewPager.getCurrentItem());
        if (fragment != null && fragment.getAnswerId() != null) {
            updateQuestionInfo(title, answersCount);
            getIntent().putExtra(K_QUESTION_ID, questionId);
        }
    }

    /**
     * Returns null until onCreate has created the adapter.
     */
    public List<String> getIds() {
        return adapter != null ? adapter.getIds() : null;
    }

    /**
     * With 3 ids, data position 0 allows only SwipeDirection.right, position 2 only left, and
     * position 1 all; with 0 or 1 ids, swiping is disabled.
     */
    public void updateSwipeDirection(int currentPos) {

        int currentOriPos = adapter.toDataPosition(currentPos);

        if (adapter.getDataCount() <= 1) {
            mViewPager.setAllowedSwipeDirection(DirectionViewPager.SwipeDirection.none);
        } else if (currentOriPos == 0) {
            mViewPager.setAllowedSwipeDirection(DirectionViewPager.SwipeDirection.right);
        } else if (currentOriPos == adapter.getDataCount() - 1) {
            mViewPager.setAllowedSwipeDirection(DirectionViewPager.SwipeDirection.left);
        } else {
            mViewPager.setAllowedSwipeDirection(DirectionViewPager.SwipeDirection.all);
        }
    }

    @OnClick()
    public void clicks(View v) {
        switch (v.getId()) {
            // The question title and the answer count share one branch.
            case R.id.ans_details_question_title:
            case R.id.ans_details_answers_count:

                if (getIntent().getBooleanExtra(K_FORM_QUESTION, false)) {
                    finish();
                } else {
                    String id = getIntent().getStringExtra(K_QUESTION_ID);

                    if (!TextUtils.isEmpty(id)) {
                        getNavigator().openQuestionDetail(this, id);
                    }
                }
                break;
            case R.id.ans_details_input_entry:
                // Starts a new top-level comment: the reply target is cleared before the input
                // opens.
                if (checkLogin()) {
                    setReplyComment(null);
                    setCommentInputVisible(true);
                }
                break;
            case R.id.ans_details_input_hide:
                setCommentInputVisible(false);
                break;
            default:
                break;
        }
    }

    /**
     * Closing the soft keyboard also closes the comment input; a shown keyboard changes nothing.
     */
    private void initKeyboardDetector() {
        keyboardDetector = new SoftKeyboardDetector(mContentView);
        keyboardDetector.updateThreshold(this);
        keyboardDetector.addListener(new SoftKeyboardDetector.KeyboardStateListener() {
            @Override
            public void onKeyboardShown(int i) {
            }

            @Override
            public void onKeyboardHidden() {
                setCommentInputVisible(false);
            }
        });
    }

    /**
     * Acts only on a real change: showing while already visible, or hiding while already hidden,
     * does nothing. The entry text and the hide control always take the opposite visibility to the
     * input view.
     */
    public void setCommentInputVisible(boolean isVisible) {
        if (mCommentInputView.getVisibility() != View.VISIBLE && isVisible) {
            mCommentInputView.setVisibility(View.VISIBLE);
            mCommentInputView.showInput();
            mInputEntry.setVisibility(View.GONE);
            mInputHide.setVisibility(View.VISIBLE);
        } else if (mCommentInputView.getVisibility() == View.VISIBLE && !isVisible) {
            mCommentInputView.hideInput();
            mCommentInputView.setVisibility(View.GONE);
            mInputEntry.setVisibility(View.VISIBLE);
            mInputHide.setVisibility(View.GONE);
        }
    }

    public void setReplyComment(Comment comment) {
        mCommentInputView.setReply(comment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the keyboard state on return and has the presenter hide its share UI.
        keyboardDetector.setKeyboardShown(false);
        presenter.hideShare();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops this activity's subscriptions and releases the presenter before the hint dialog
        // and the pages are cleaned up.
        subscriptions.unsubscribe();
        presenter.release();

        if (slideHintDialog != null) {
            slideHintDialog.dismiss();
        }

        // Each cached page fragment releases its own subscriptions, because the adapter may still
        // hold several of them.
        if (adapter != null && adapter.getFragments() != null) {
            for (int i = 0; i < adapter.getFragments().size(); i++) {
                if (adapter.getFragments().valueAt(i) != null) {
                    adapter.getFragments().valueAt(i).releaseSubscriptions();
                }
            }
        }
    }


    public int getCurrentPosition() {
        return mViewPager.getCurrentItem();
    }

    /**
     * Ignores counts for any answer but the current page's, for example a late response for a page
     * the user has already swiped away from.
     */
    public void updateCommentCount(Answer answer, boolean shouldSyncSelectedAnswer, String answerId) {

        AnswerDetailsFragment fragment = adapter.getFragments().get(mViewPager.getCurrentItem());

        if (fragment == null || fragment.getAnswerId() == null || !fragment.getAnswerId().equals(answerId)) {
            return;
        }

        final int commentCount = answer != null && answer.socialStat != null ? answer.socialStat.commentCount : 0;
        bottomActionBar.updateComment(commentCount);

        if (shouldSyncSelectedAnswer) {
            // When asked, posts an AnswerRef built from the answer on the RxBus singleton for
            // subscribers elsewhere in the app.
            RxBus.getInstance().post(new AnswerRef(TransformUtils.generateListAnswer(answer)));
        }
    }

    public void updateBottomActionBar(String answerId, Answer answer) {
        AnswerDetailsFragment fragment = adapter.getFragments().get(mViewPager.getCurrentItem());
        // Requires the answer and requires the id to match the current page; TextUtils.equals also
        // treats two null ids as equal.
        if (fragment == null || answer == null || !TextUtils.equals(fragment.getAnswerId(), answerId)) {
            return;
        }

        int commentCount = answer.socialStat != null ?
                answer.socialStat.commentCount : 0;

        int praiseCount = answer.socialStat != null ?
                answer.socialStat.praiseCount : 0;

        int favorCount = answer.socialStat != null ?
                answer.socialStat.collectCount : 0;

        boolean isPraised = answer.praised;
        boolean isFavored = answer.collected;

        // 35 is the same resource type that getResourceType returns; the counts fall back to 0
        // when socialStat is missing.
        BottomActionBar.ActionState state = new BottomActionBar.ActionState(
                answerId,
                35,
                commentCount,
                favorCount,
                praiseCount,
                isFavored,
                isPraised,
                false);

        bottomActionBar.bindState(state);
    }


    /**
     * Hides the edit action, sends click summaries to onSuccess, and makes a comment tap scroll
     * the current answer to its comments.
     */
    private void initBottomActionBar() {
        bottomActionBar.setEditVisible(false);
        bottomActionBar.setup(getPageId(), false, clickManager, new BottomActionBar.SummaryClickListener() {
            @Override
            public void onSummaryClick(BaseClickSummary data) {
                AnswerDetailsActivity.this.onSuccess(data);
            }
        });

        bottomActionBar.bindCommentClick(new LoggingSubscriber() {
            @Override
            public void onNext(Object o) {
                scrollToLastAnswer();
            }
        });
    }

    @Override
    public void onSuccess(BaseClickSummary summary) {
        AnswerDetailsFragment fragment = adapter.getFragments().get(mViewPager.getCurrentItem());
        if (fragment == null) {
            return;
        }

        // A positive praise adds 1 and a negative one subtracts 1 on the current page, and the
        // change is broadcast as a ContentPageEvent.
        if (summary instanceof PraiseSummary) {
            PraiseSummary ps = (PraiseSummary) summary;

            RxBus.getInstance().post(new ContentPageEvent(summary.isPositive(), ps.getType(), ps.getResourceId()));
            fragment.updatePraise(summary.isPositive(), summary.isPositive() ? 1 : -1);
        } else if (summary instanceof FavorSummary) {
            FavorSummary fs = (FavorSummary) summary;
            // Favor works the same way with a ±1 delta, and the change is broadcast as a
            // StatusItem with the resource id and type.
            fragment.updateCollect(summary.isPositive(), summary.isPositive() ? 1 : -1);

            RxBus.getInstance().post(new StatusItem(summary.isPositive(), fs.getResourceId(), fs.getResourceType()));

        }
    }

    @Override
    public void onFailure(BaseClickSummary summary, boolean positive, String message) {
    }

    @Override
    public void onBackPressed() {

        // Hides the input-hide control before the default back handling runs.
        if (mInputHide.getVisibility() == View.VISIBLE) {
            mInputHide.setVisibility(View.GONE);
        }

        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        AnswerDetailsFragment fragment = adapter.getFragments().get(mViewPager.getCurrentItem());
        // The own-answer menu is used only when a user id exists and equals the author id of the
        // current answer; in every other case, including no login, the default menu is used.
        if (fragment != null && fragment.getAnswer() != null && fragment.getAnswer().author != null && getAccountManager().getUserId() != null && getAccountManager().getUserId().equals(fragment.getAnswer().author.id)) {
            getMenuInflater().inflate(R.menu.menu_my_answer_detail, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_answer_detail, menu);
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The share item uses a custom action view; its share_count text is captured here and
        // filled from the current answer.
        final MenuItem item = menu.findItem(R.id.action_share);
        View layout = item.getActionView();

        shareCountView = (TextView) layout.findViewById(R.id.share_count);
        AnswerDetailsFragment fragment = adapter.getFragments().get(mViewPager.getCurrentItem());
        if (fragment != null && fragment.getAnswer() != null && fragment.getAnswer().socialStat != null) {
            setShareCountText(fragment.getAnswer().socialStat.shareCount);
        }

        // Clicks on a custom action view do not reach onOptionsItemSelected by themselves, so they
        // are forwarded with the share item.
        RxView.clicks(layout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onOptionsItemSelected(item);
            }
        });

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Returns true for every item, handled or not.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_share:
                AnalyticsTracker.trackClickEvent("OnShare", getPageId(), 0, null, null, getCurrentUserId(), null);
                AnswerDetailsFragment fragment = adapter.getFragments().get(mViewPager.getCurrentItem());
                if (fragment == null || fragment.getAnswer() == null) {
                    break;
                }

                // Shares only when the current page has an answer loaded.
                presenter.share(shareCallback, fragment.getAnswer(), REQUEST_SHARE);
                break;
            case R.id.action_edit:

                AnswerDetailsFragment fragment1 = adapter.getFragments().get(mViewPager.getCurrentItem());

                if (fragment1 == null || fragment1.getAnswer() == null) {
                    break;
                }
                String questionId = fragment1.getAnswer().question != null ? fragment1.getAnswer().question.id : null;
                // The question id may be null when the answer has no question; the edit result
                // comes back as REQUEST_EDIT_ANSWER.
                getNavigator().openEditAnswerForResult(this, questionId, fragment1.getAnswerId(), REQUEST_EDIT_ANSWER);
                break;
            case R.id.action_del:
                new MaterialDialog.Builder(this)
                        .title(R.string.dialog_confirm_title)
                        .content(R.string.delete_answer_confirm)
                        .positiveText(R.string.confirm)
                        .negativeText(R.string.cancel)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                // The page is looked up again when the user confirms, so the
                                // delete applies to the page that is current at that moment.
                                AnswerDetailsFragment fragment = adapter.getFragments().get(mViewPager.getCurrentItem());

                                if (fragment != null && fragment.getAnswer() != null) {
                                    String questionId = fragment.getAnswer() != null && fragment.getAnswer().question != null ? fragment.getAnswer().question.id : null;
                                    presenter.deleteAnswer(fragment.getAnswerId(), questionId);
                                }
                            }
                        })
                        .show();


                break;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A successful share activity adds one to the count, and a successful edit reloads the
            // current page's data.
            case REQUEST_SHARE:
                if (resultCode == RESULT_OK) {
                    incrementShareCount();
                }
                break;
            case REQUEST_EDIT_ANSWER:
                if (resultCode == RESULT_OK) {
                    AnswerDetailsFragment fragment = adapter.getFragments().get(mViewPager.getCurrentItem());

                    if (fragment != null) {
                        fragment.loadData();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * A count of 0 shows an empty badge instead of "0"; other counts go through
     * StringUtils.formatCount10k.
     */
    private void setShareCountText(int shareCount) {
        if (shareCountView != null) {
            if (shareCount == 0) {
                shareCountView.setText("");
            } else {
                shareCountView.setText(StringUtils.formatCount10k(this, shareCount));
            }
        }
    }

    public void updateShareCount(int shareCount, String answerId) {
        AnswerDetailsFragment fragment = adapter.getFragments().get(mViewPager.getCurrentItem());

        // Ignores share counts for any answer but the current page's.
        if (fragment == null || fragment.getAnswerId() == null || !fragment.getAnswerId().equals(answerId)) {
            return;
        }

        setShareCountText(shareCount);
    }

    /**
     * Changes the shareCount stored on the fragment's answer, so 9 becomes 10 and later reads such
     * as onPageSelected show 10 too.
     */
    public void incrementShareCount() {
        AnswerDetailsFragment fragment = adapter.getFragments().get(mViewPager.getCurrentItem());

        if (fragment != null && fragment.getAnswer() != null && fragment.getAnswer().socialStat != null) {
            fragment.getAnswer().socialStat.shareCount += 1;
            setShareCountText(fragment.getAnswer().socialStat.shareCount);
        }
    }

    /**
     * Rebuilds the menu only when the given id is the current page's answer.
     */
    public void refreshMenuIfCurrent(String id) {
        AnswerDetailsFragment fragment = adapter.getFragments().get(mViewPager.getCurrentItem());

        if (fragment != null && fragment.getAnswerId() != null && fragment.getAnswerId().equals(id)) {
            invalidateOptionsMenu();
        }
    }

    /**
     * Shows the deleted toast and then closes the screen.
     */
    public void onAnswerDeleted() {
        ToastManager.getInstance().show(R.string.toast_answer_deleted);
        finish();
    }

    /**
     * Type 1 inserts each id at index 0, which reverses the batch: adding [a, b] to [x] gives [b,
     * a, x]. Any other type appends in order, giving [x, a, b].
     */
    public void addIds(int type, List<String> ids) {
        if (ids == null || ids.size() == 0) {
            return;
        }

        for (String id : ids) {
            if (type == 1) {
                adapter.addIdAt(0, id);
            } else {
                adapter.addId(id);
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * True only for the current page and only while a comment jump is still pending.
     */
    public boolean isCurrentFragment(Fragment f) {
        return adapter.getFragments().get(mViewPager.getCurrentItem()) == f && jumpToComment;
    }

    /**
     * After 200 ms, on the main thread, the current page scrolls to its last item, load-more is
     * disabled, the app bar collapses and the jump flag is cleared; the emitted value itself is
     * not read.
     */
    public void scrollToLastAnswer() {
        Observable.just(jumpToComment).
                delay(200, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        AnswerDetailsFragment fragment = adapter.getFragments().get(mViewPager.getCurrentItem());
                        if (fragment != null) {
                            fragment.scrollToLastItem();
                            fragment.setLoadMoreEnabled(false);
                            mAppBarLayout.setExpanded(false);
                            jumpToComment = false;
                        }
                    }
                });
    }

    /**
     * Returns the id at the current data position only when that position lies in [0, ids.size());
     * otherwise it falls back to the base implementation.
     */
    @Override
    public String getResourceId() {
        List<String> ids = getIds();
        if (StringUtils2.isNotEmpty(ids)
            && adapter != null
            && mViewPager != null
            && adapter.toDataPosition(mViewPager.getCurrentItem()) >= 0
            && ids.size() > adapter.toDataPosition(mViewPager.getCurrentItem())) {
            return ids.get(adapter.toDataPosition(mViewPager.getCurrentItem()));
        }

        return super.getResourceId();
    }

    @Override
    public int getResourceType() {
        // The same resource type of 35 that the bottom action bar state uses.
        return 35;
    }

    @Override
    public String getPageId() {
        return "AnswerDetail";
    }
}
