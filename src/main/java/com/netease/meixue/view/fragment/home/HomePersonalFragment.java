/*
 * Shows the user's personal home screen: a TabLayout kept in step with a two-page ViewPager whose
 * tab titles carry counts, and a badge for unread notices. Tab counts come from UserDetailUseCase,
 * which runs in onResume when a session exists and again on login, favor-changed and
 * follow-changed events. Each result also replaces the session's stored user. Notice counts arrive
 * on EventBus and become badge text. setPendingNotice buffers a count handed over before the badge
 * is bound, and onCreateView replays it. Every event subscription goes into one
 * CompositeSubscription, released in onDestroy.
 */
package com.netease.meixue.view.fragment.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.AccountManager;
import com.netease.meixue.EventHub;
import com.netease.meixue.R;
import com.netease.meixue.adapter.HomePagerAdapter2;
import com.netease.meixue.di.component.fragment.FragmentComponent;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.domain.interactor.user.UserDetailUseCase;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.UserDetail;
import com.netease.meixue.event.UserNoticeEvent;
import com.netease.meixue.event.account.AccountEvent;
import com.netease.meixue.event.account.LoginEvent;
import com.netease.meixue.event.account.LogoutEvent;
import com.netease.meixue.event.favor.FavorChangedEvent;
import com.netease.meixue.event.favor.FavorEvent;
import com.netease.meixue.event.follow.FollowChangedEvent;
import com.netease.meixue.event.follow.FollowEvent;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.view.activity.HomeActivity;

import javax.inject.Inject;

/**
 * Fragment with two count-titled tabs (repos and notes) and a notice badge. It re-reads the user
 * detail when it is shown, and when a favor, follow or login event arrives.
 */
public class HomePersonalFragment extends BaseHomeFragment {

    /**
     * Session state: checked before loading, supplies the token, and receives the user rebuilt
     * from each detail result.
     */
    @Inject
    AccountManager sessionManager;
    /**
     * Supplies the account, favor and follow event streams observed in onCreateView.
     */
    @Inject
    EventHub eventHub;
    /**
     * Fetches the current user's detail; each emitted result rewrites both tab titles.
     */
    @Inject
    UserDetailUseCase userDetailUseCase;

    @BindView(R.id.home_personal_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.home_personal_viewpager)
    ViewPager mViewPager;
    /**
     * Null until ButterKnife binds the view, which is the test setPendingNotice uses to decide
     * whether to buffer.
     */
    @BindView(R.id.home_personal_notice_count_text)
    TextView mNoticeCountTextView;

    /**
     * Badge text waiting for the view; set only while mNoticeCountTextView is null and cleared
     * once applied.
     */
    private String pendingNoticeCount;
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * True while pendingNoticeCount still has to be applied; checked and reset at the end of
     * onCreateView.
     */
    private boolean noticePending = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_personal_2, container, false);
        // Injection has to run before the eventHub and userDetailUseCase calls below, or those
        // fields are still null.
        getComponent(FragmentComponent.class).inject(this);
        ButterKnife.bind(this, view);

        // Turns each UserNoticeEvent into badge text; this handler writes the badge directly,
        // since the view is already bound by this point.
        subscriptions.a(EventBus.getInstance().toObservable(UserNoticeEvent.class).b(new rx.functions.Action1<UserNoticeEvent>() {
            @Override
            public void call(UserNoticeEvent noticeEvent) {
                String noticeCount;
                // Clamps the count to two characters: 12 gives "9+", 3 gives "3", and 0 or a
                // negative count gives null, which hides the badge.
                if (noticeEvent.count > 9) {
                    noticeCount = "9+";
                } else if (noticeEvent.count <= 0) {
                    noticeCount = null;
                } else {
                    noticeCount = String.valueOf(noticeEvent.count);
                }
                setNoticeCount(noticeCount);
            }
        }));

        // Uses the child fragment manager so the page fragments are nested under this fragment.
        HomePagerAdapter2 adapter = new HomePagerAdapter2(getChildFragmentManager());
        mViewPager.setAdapter(adapter);

        // The two listeners sync both ways: choosing a tab moves the pager, and swiping the pager
        // selects the tab.
        mTabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));

        // Both titles show zero until the first detail load; if the tab at a position doesn't
        // exist, updateTabTitle does nothing.
        updateTabTitle(0, 0);
        updateTabTitle(1, 0);

        subscriptions.a(eventHub.getAccountEvents().b(new rx.functions.Action1<AccountEvent>() {
            @Override
            public void call(AccountEvent accountEvent) {
                // A logout resets both tab counts to zero. A login triggers a fresh user-detail
                // load.
                if (accountEvent instanceof LogoutEvent) {
                    updateTabTitle(0, 0);
                    updateTabTitle(1, 0);
                } else if (accountEvent instanceof LoginEvent) {
                    loadUserDetail();
                }
            }
        }));

        // Only the FavorChangedEvent subtype causes a reload; any other favor event is ignored.
        subscriptions.a(eventHub.getFavorEvents().b(new rx.functions.Action1<FavorEvent>() {
            @Override
            public void call(FavorEvent favorEvent) {
                if (favorEvent instanceof FavorChangedEvent) {
                    loadUserDetail();
                }
            }
        }));

        // As with favors, only FollowChangedEvent triggers a new detail load.
        subscriptions.a(eventHub.getFollowEvents().b(new rx.functions.Action1<FollowEvent>() {
            @Override
            public void call(FollowEvent followEvent) {
                if (followEvent instanceof FollowChangedEvent) {
                    loadUserDetail();
                }
            }
        }));

        // apply a notice count that arrived before the view existed
        if (noticePending) {
            // The flag is cleared first; setPendingNotice then finds the view bound, shows or
            // hides the badge and nulls the buffered count.
            noticePending = false;
            setPendingNotice(pendingNoticeCount);
        }

        return view;
    }

    @Override
    public void onFragmentHidden() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without a session no detail is fetched, so the tabs keep whatever counts they last
        // showed.
        if (sessionManager.isLoggedIn()) {
            loadUserDetail();
        }
    }

    /**
     * Each call starts a new fetch. For a detail with 4 published and 7 favored repos, tab 0 gets
     * 11 and tab 1 gets the published note count.
     */
    private void loadUserDetail() {
        userDetailUseCase.execute(new LoggingSubscriber<UserDetail>() {
            @Override
            public void onNext(final UserDetail userDetail) {
                // Rebuilds the session user from the detail but keeps the token already held, so
                // the session stays valid.
                sessionManager.setUser(User.getUserByUserDetail(userDetail, sessionManager.getToken()));

                updateTabTitle(0, userDetail.publishedRepoCount + userDetail.favorRepoCount);
                updateTabTitle(1, userDetail.publishedNoteCount);
            }
        });
    }

    /**
     * With the view bound, a null or empty count hides the badge and anything else is shown.
     * Otherwise the count is stored for onCreateView, and a later call overwrites an earlier one.
     */
    public void setPendingNotice(String pendingNoticeCount) {
        if (mNoticeCountTextView != null) {
            if (TextUtils.isEmpty(pendingNoticeCount)) {
                mNoticeCountTextView.setVisibility(View.GONE);
            } else {
                mNoticeCountTextView.setText(pendingNoticeCount);
                mNoticeCountTextView.setVisibility(View.VISIBLE);
            }
            this.pendingNoticeCount = null;
        } else {
            noticePending = true;
            this.pendingNoticeCount = pendingNoticeCount;
        }
    }

    /**
     * Position 0 uses the repo template and every other position the note template. Both format
     * the count through StringUtils.formatLimitedCount with a limit of 100.
     */
    private void updateTabTitle(int position, int count) {
        TabLayout.Tab tab = mTabLayout.getTabAt(position);
        if (tab != null) {
            String title = position == 0 ?
                    getString(R.string.repo_tab_template, StringUtils.formatLimitedCount(getActivity(), count, 100)) :
                    getString(R.string.note_tab_template, StringUtils.formatLimitedCount(getActivity(), count, 100));
            tab.setText(title);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends every subscription made in onCreateView, so no event handler touches the fragment
        // after it is destroyed.
        subscriptions.unsubscribe();
    }

    @Override
    public void scrollToTop() {
        // Goes back to the first page rather than scrolling a list; the null check covers calls
        // made before the views are bound.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onFragmentShown() {

    }

    @OnClick(R.id.home_personal_toolbar_menu)
    public void drawerIconClick() {
        ((HomeActivity)getActivity()).openDrawer();
    }

    @OnClick(R.id.home_personal_toolbar_search)
    public void searchIconClick() {
        ((HomeActivity)getActivity()).openUserProfile();
    }

    /**
     * Writes to the badge without checking for null, so it needs a bound view; setPendingNotice is
     * the variant that buffers.
     */
    public void setNoticeCount(String newNoticeNumber) {
        if (TextUtils.isEmpty(newNoticeNumber)) {
            mNoticeCountTextView.setVisibility(View.GONE);
        } else {
            mNoticeCountTextView.setText(newNoticeNumber);
            mNoticeCountTextView.setVisibility(View.VISIBLE);
        }
    }
}
