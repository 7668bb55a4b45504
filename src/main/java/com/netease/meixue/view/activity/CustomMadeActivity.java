/*
 * Lets the user pick a skin type and interest tags, then submits them as follows through
 * InterestedTagPresenter. The activity registers itself as the presenter's view and asks it for
 * recommended tags; showTags hands them to a CustomMadeController, and showError passes failures
 * to the StateView. The controller and the activity share modelSubject: list items push
 * RepoTrackData into it, and the activity turns selected events into analytics clicks. The button
 * validates the controller's selections before it calls presenter.follow. On success the activity
 * posts an EmptyMarker on the RxBus and closes. onCreate must bind views and inject dependencies
 * before setupList, because setupList uses both.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.R;
import com.netease.meixue.data.model.InterestedTag;
import com.netease.meixue.di.component.DaggerCustomMadeComponent;
import com.netease.meixue.di.data.ActivityModule;
import com.netease.meixue.di.data.DataModule2;
import com.netease.meixue.epoxy.controllers.CustomMadeController;
import com.netease.meixue.epoxy.repo.RepoTrackData;
import com.netease.meixue.model.CustomMadeModel;
import com.netease.meixue.presenter.InterestedTagPresenter;
import com.netease.meixue.ui.placeholder.EmptyMarker;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.AnimationView;
import com.netease.meixue.view.widget.state.StateView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CustomMadeActivity extends BaseActivity implements InterestedTagPresenter.InterestedTagView {

    @BindView(R.id.btn_custom_made)
    Button mBtnCustomMade;
    @Inject
    InterestedTagPresenter presenter;
    @BindView(R.id.rv_custom_made)
    RecyclerView mRvCustomMade;
    @BindView(R.id.state_view)
    StateView mStateView;
    @Inject
    RxBus eventBus;
    @BindView(R.id.av_loading)
    AnimationView mAvLoading;

    /**
     * Holds the tracking subscription made in setupList so that onDestroy can release it.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * Channel from list items to this activity: the controller receives it at construction and
     * emits tracking data, and setupList subscribes to it.
     */
    private rx.subjects.PublishSubject<RepoTrackData> modelSubject = rx.subjects.PublishSubject.create();

    /**
     * Created once in setupList; onViewClicked reads the current skin type and interest selections
     * from it.
     */
    CustomMadeController adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_made);
        ButterKnife.bind(this);
        // Must run before setupList, which calls the injected presenter right away.
        injectDependencies();
        setupList();
        setupToolbar();
    }

    @Override
    public String getPageId() {
        return "DiySet";
    }

    private void setupToolbar() {
        setIsToolbarVisible(true);
        setTitle(R.string.custom_made_title);
    }

    /**
     * Connects the presenter and adapter, starts the first tag load, and wires the retry and
     * tracking paths.
     */
    private void setupList() {
        presenter.setView(this);
        // Reuses an existing controller so a repeated call does not drop its models or selections.
        if (adapter == null) {
            adapter = new CustomMadeController(modelSubject);
        }
        mRvCustomMade.setAdapter(adapter);
        mRvCustomMade.setLayoutManager(new LinearLayoutManager(this));
        presenter.loadRecommendedTags();

        // The retry listener shows state 99001 again before reloading, matching the initial load
        // below.
        mStateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.showState(99001);
                presenter.loadRecommendedTags();
            }
        });
        mStateView.showState(99001);

        // Report the click events emitted by the list items
        subscriptions.add(modelSubject.subscribe(new rx.functions.Action1<RepoTrackData>() {
            @Override
            public void call(RepoTrackData trackData) {
                // Skin tag and skin check clicks carry no extra data. Favourite tag clicks add the
                // tag id, the item position, pvid and the A/B test value.
                if(trackData.name.equals("OnSkinTag") || trackData.name.equals("ToSkinCheck")){
                    AnalyticsTracker.trackClickEvent(trackData.name,getPageId(), 0,null,null,mAccountManager.getUserId(),null);
                }else if(trackData.name.equals("OnFavTag")){
                    Map<String,String> extra = new HashMap<String, String>();
                    extra.put("TagId",trackData.logId);
                    extra.put("LoacaiontValue",String.valueOf(trackData.position));
                    extra.put("pvid",trackData.pvid);
                    extra.put("abtest",trackData.abTest);

                    AnalyticsTracker.trackClickEvent(trackData.name,getPageId(), 0,null,null,mAccountManager.getUserId(),extra);
                }else if(trackData.name.equals("OnDiy")){

                }
            }
        }));
    }

    @Override
    public void getTitleArg() {

    }

    @Override
    public void getMessageArg() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showEmpty() {

    }

    private void injectDependencies() {
        DaggerCustomMadeComponent.builder()
                .appComponent(getApplicationComponent())
                .dataModule(new DataModule2())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showError(Throwable error) {
        if(ErrorHandler.handleAuthError(error, this)) {
            mStateView.handleError(this, adapter.getItemCount() != 0, error);
        }
    }

    @Override
    public Context getViewContext() {
        return null;
    }

    @Override
    public void showTags(List<InterestedTag> skintypes, List<InterestedTag> follows) {
        if (skintypes != null && skintypes.size() != 0) {
            CustomMadeModel model = new CustomMadeModel();
            model.setSkinTypes(skintypes);
            model.setInterested(follows);
            adapter.bindModel(model);
        }
        mStateView.hide();
    }

    @Override
    public void onFollowSucceeded() {
        mAvLoading.stopAnimation();
        showToastMessage("获取推荐成功");
        eventBus.post(new EmptyMarker());
        finish();
    }

    @Override
    public void onFollowFailed() {
        mAvLoading.stopAnimation();
        showToastMessage("获取推荐失败");
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, CustomMadeActivity.class);
    }

    /**
     * Returns true as soon as one tag reports isFollowed; an empty list returns false.
     */
    private boolean hasFollowedTag(List<InterestedTag> tags) {
        boolean bFollowed = false;
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i).isFollowed()) {
                bFollowed = true;
                break;
            }
        }
        return bFollowed;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending presenter requests and ends the tracking subscription, so no callback
        // reaches this destroyed activity.
        presenter.cancelRequests();
        if(!subscriptions.isUnsubscribed()){
            subscriptions.unsubscribe();
        }
    }

    @OnClick(R.id.btn_custom_made)
    public void onViewClicked() {
        AnalyticsTracker.trackClickEvent("OnDiy",getPageId(), 0,null,null,mAccountManager.getUserId(),null);
        // A selected skin type of "-1" is rejected as no choice.
        if (adapter.getSelectedSkinType().equals("-1")) {
            showToastMessage("肤质是必选项");
            return;
        }

        // When the interest list is null this check is skipped and the follow goes ahead. A
        // non-null list needs at least one followed tag; an empty list fails.
        if (adapter.getSelectedInterests() != null && !hasFollowedTag(adapter.getSelectedInterests())) {
            showToastMessage("请至少选择一个喜欢的标签");
            return;
        }

        mAvLoading.playAnimation(32);
        presenter.follow(adapter.getSelectedSkinType(), adapter.getSelectedInterests());
    }
}
