/*
 * Shows a tag's contents in a two-column staggered grid with endless loading, a toolbar that fades
 * in on scroll, and an action button for writing new content under the tag. onCreateView binds the
 * views and runs initViews, which reads the tag from the arguments, builds the adapter and calls
 * presenter.refresh(). bindEvents then subscribes to item events on a local RxBus and to praise
 * events on the global one. The presenter answers through showContent, showMore, showEnd,
 * showError and the praise callbacks, which all append to or edit the single shared contents list
 * and hand it back to the adapter.
 */
package com.netease.meixue.tag.collect;

import android.app.SharedElementCallback;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.common.collect.Lists;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.adapter.ResourceContentAdapter;
import com.netease.meixue.data.model.ResourceContents;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.data.model.content.RepoContent;
import com.netease.meixue.data.model.content.ResourceContent;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.di.component.TagComponent;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.LoadMoreModel;
import com.netease.meixue.epoxy.LoadMoreModelBase;
import com.netease.meixue.event.ContentPageEvent;
import com.netease.meixue.resource.ResourceFlag;
import com.netease.meixue.resource.ResourceItem;
import com.netease.meixue.resource.ResourcePairHolder;
import com.netease.meixue.selection.model.SelectionState;
import com.netease.meixue.model.TagModel;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.tag.TrackBuilder;
import com.netease.meixue.tag.model.TagDataInfo;
import com.netease.meixue.tracking.PageInfo;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.StaggeredSpacingDecoration;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.activity.TagActivity;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.state.StateView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@PageInfo(pageId = "TagDetail")
public class TagCollectFragment extends BaseTrackingFragment implements TagCollectView {

    @BindView(R.id.tag_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.state_view)
    StateView stateView;

    @BindView(R.id.tag_action)
    TextView action;

    @Inject
    TagCollectPresenter presenter;

    @Inject
    AccountManager userManager;

    @Inject
    ShareManager socialManager;

    /**
     * Local bus handed to the adapter in initViews; bindEvents listens on it for ResourceItem,
     * ResourcePairHolder, ResourceFlag and SelectionState events.
     */
    RxBus eventBus = RxBus.newInstance();

    // for bus and rxjava subscriptions
    rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    private ResourceContentAdapter adapter;

    /**
     * Builds the model for the loading row; its fixed id gives that row the same identity on every
     * update.
     */
    private EndlessScrollController loadMoreHelper = new EndlessScrollController() {
        @Override
        public LoadMoreModelBase buildLoadingModel() {
            return new LoadMoreModel().withId(37546511L);
        }
    };

    private TagDataInfo tagInfo;

    /**
     * Vertical scroll summed since the list was last at its top; the scroll listener divides it by
     * scrollThreshold to get the toolbar's opacity.
     */
    private float scrollDistance;
    private float scrollThreshold;
    private Toolbar toolbar;
    private TextView toolbarTitle;
    /**
     * True when the tag has a background image; it takes part in the toolbar state that is passed
     * to TagActivity.
     */
    private boolean hasBackground;
    /**
     * Null until the first showContent or showMore call creates it; every later page and praise
     * update edits this same list.
     */
    private ResourceContents contents;

    @Override
    public String getPageId() {
        return "TagDetail";
    }

    @Override
    public String getResourceId() {
        // Falls back to the base fragment's id when the tag has not been read yet.
        return tagInfo != null ? tagInfo.id : super.getResourceId();
    }

    @Override
    public int getResourceType() {
        return 6;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onCreateView, because the view setup uses
        // presenter, userManager and socialManager.
        getComponent(TagComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tag_collect, container, false);
        ButterKnife.bind(this, view);
        initViews();
        bindEvents();
        return view;
    }

    private void bindEvents() {
        // Clearing first unsubscribes anything left from an earlier view creation, so each event
        // is handled once after the view is recreated.
        subscriptions.clear();
        subscriptions.add(
                eventBus.toObservable(ResourceItem.class).subscribe(new LoggingSubscriber() {
                    @Override
                    public void onNext(Object item) {
                        onEvent((ResourceItem) item);
                    }

                    public void onEvent(ResourceItem item) {
                        // The author's home page opens only when the item, its content and the
                        // author are all present; otherwise the event is ignored.
                        if (item != null && item.content != null && item.content.author != null) {
                            getUserRepository().openUserHome(TagCollectFragment.this, item.content.author.id);
                        }
                    }
                })
        );

        subscriptions.add(
                eventBus.toObservable(ResourcePairHolder.class).subscribe(new LoggingSubscriber() {
                    @Override
                    public void onNext(Object item) {
                        onEvent((ResourcePairHolder) item);
                    }

                    public void onEvent(ResourcePairHolder item) {
                        if (item != null && item.content != null) {
                            ResourceContent resc = item.content;
                            // trackContentClick runs for every clicked content, but only notes and
                            // repos open a detail page; other types do nothing.
                            trackContentClick(item.content, item.position);
                            switch (item.content.resType) {
                                case ResourceType.NOTE:
                                    getUserRepository().openNoteDetailsAnimated(TagCollectFragment.this, resc.id, resc.abtest, resc.pvid, false);
                                    break;
                                case ResourceType.REPO:
                                    RepoContent repoContent = (RepoContent) item.content;
                                    // The exit callback must be set before the transition starts,
                                    // so that the shared images become visible again when it ends.
                                    setupExitTransition();
                                    // Passes two shared-element pairs when a second pair exists,
                                    // and only the first pair otherwise.
                                    if (item.second != null) {
                                        getUserRepository()
                                                .openRepoDetailsWithTransition(TagCollectFragment.this, resc.id, resc.abtest, resc.pvid,
                                                        repoContent, new Pair[]{item.first, item.second});
                                    } else {
                                        getUserRepository()
                                                .openRepoDetailsWithTransition(TagCollectFragment.this, resc.id, resc.abtest, resc.pvid, repoContent, new Pair[]{item.first});
                                    }
                                    break;
                            }
                        }
                    }
                })
        );

        // Listens on the app-wide RxBus.getInstance(), not the local bus, so praise changes posted
        // through it anywhere update this list.
        subscriptions.add(RxBus.getInstance().toObservable(ContentPageEvent.class).subscribe(new LoggingSubscriber() {
            @Override
            public void onNext(Object item) {
                onEvent((ContentPageEvent) item);
            }

            public void onEvent(ContentPageEvent event) {
                // Ignored before the first page arrives, because there is no list to edit; after
                // the edit, the whole list is handed to the adapter again.
                if (null != event && contents != null) {
                    updateContentPraised(event.getType(), event.getResourceId(), event.isPositive());
                    adapter.setContents(contents);
                }
            }
        }));

        subscriptions.add(eventBus.toObservable(ResourceFlag.class).subscribe(new LoggingSubscriber() {
            @Override
            public void onNext(Object item) {
                onEvent((ResourceFlag) item);
            }

            public void onEvent(ResourceFlag item) {
                if (item != null && item.content != null) {
                    // The praise request goes out only when isNotLoggedIn() returns true; the list
                    // itself changes later, in onSuccess or onFailure.
                    if (isNotLoggedIn()) {
                        presenter.sendPraise(item.content.id, item.selected, item.content.resType);
                    }
                }
            }
        }));

        subscriptions.add(eventBus.toObservable(SelectionState.class).subscribe(new rx.functions.Action1<SelectionState>() {
            @Override
            public void call(SelectionState selectionState) {
                // Tracks the follow event with the tag's type and id, then asks the presenter to
                // toggle the follow for the selected label; nothing happens when isNotLoggedIn()
                // returns false.
                if (isNotLoggedIn()) {
                    TrackBuilder.create()
                            .fromSource("TagDetail")
                            .setEventName("OnaddfollowTag")
                            .putParam("TagType", String.valueOf(tagInfo.type))
                            .putParam("TagId", String.valueOf(tagInfo.id))
                            .send();
                    presenter.toggleFollow(selectionState.label, selectionState.selected);
                }
            }
        }));
    }

    /**
     * Sets the praised flag and moves the count by one, without checking the flag the item already
     * had. Example: praiseCount 5 becomes 6 when selected is true and 4 when false, and two calls
     * with true give 7. Returns the item it found, or null.
     */
    private ResourceContent updateContentPraised(int type, String id, boolean selected) {
        ResourceContent target = findContent(type, id);
        if (target != null) {
            target.praised = selected;
            if (target.socialStat != null) {
                target.socialStat.praiseCount += selected ? 1 : -1;
            }
            // The item already sits in the list, so set writes it back at the first index where
            // indexOf finds an equal element.
            contents.list.set(contents.list.indexOf(target), target);
        }
        return target;
    }

    /**
     * Linear scan that returns the first item whose type matches and whose id is non-null and
     * equal, or null if none matches; contents must not be null.
     */
    private ResourceContent findContent(int type, String id) {
        ResourceContent target = null;
        for (ResourceContent content : contents.list) {
            if (content.resType == type && content.id != null && content.id.equals(id)) {
                target = content;
                break;
            }
        }
        return target;
    }

    /**
     * The location is sent 1-based, so position 0 is sent as "1". Types other than repo and note
     * send no event.
     */
    private void trackContentClick(ResourceContent contentItem, int location) {
        String eventName = null;
        switch (contentItem.resType) {
            case ResourceType.REPO:
                eventName = "OnActivityRepo";
                break;
            case ResourceType.NOTE:
                eventName = "OnActivityRecord";
                break;
        }

        if (eventName != null) {
            TrackBuilder.create()
                    .fromSource(getPageId())
                    .setEventName(eventName)
                    .putParam("LocationValue", String.valueOf(location + 1))
                    .putParam("type", String.valueOf(contentItem.resType))
                    .putParam("id", contentItem.id)
                    .send();
        }
    }

    /**
     * Makes shared drawee views visible again once the exit shared-element transition ends.
     */
    private void setupExitTransition() {
        // Shared-element callbacks need API 21. Skipped when getActivity() returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getActivity() != null) {
            getActivity().setExitSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onSharedElementEnd(List<String> sharedElementNames, final List<View> sharedElements, List<View> sharedElementSnapshots) {
                    super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);
                    for (final View view : sharedElements) {
                        if (view instanceof SimpleDraweeView) {
                            // Posting runs the change later on the view's message queue instead of
                            // inside the callback itself.
                            view.post(new Runnable() {
                                @Override
                                public void run() {
                                    view.setVisibility(View.VISIBLE);
                                    view.requestLayout();
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (socialManager != null) {
            socialManager.dismissLoading(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (socialManager != null) {
            socialManager.dismissLoading(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        socialManager.release();
        // Once unsubscribed, a CompositeSubscription unsubscribes anything added to it at once, so
        // it cannot be reused after this.
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    private void initViews() {
        // Without tag info the page cannot load, so it shows a toast, finishes the activity and
        // skips the rest of the setup.
        tagInfo = getArguments().getParcelable("tag.activity.tag_info");
        if (tagInfo == null) {
            ToastManager.getInstance().show("未获取标签");
            getActivity().finish();
            return;
        }
        initToolbar();
        // The toolbar is fully opaque after scrolling the screen width divided by 1.67; on a
        // screen 1080 px wide that is about 647 px.
        scrollThreshold = DeviceUtils.getScreenWidth() / 1.67f;
        hasBackground = !TextUtils.isEmpty(tagInfo.backgroundUrl);

        // subType 1 offers writing a repo and subType 2 a note, each with its own empty-state
        // text; any other value leaves the button with no click handler.
        if (1 == tagInfo.subType) {
            action.setText(" 写合辑");
            stateView.showEmpty(R.drawable.empty_content, "没有相关合辑");
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Opens the editor with this tag preselected as a one-element list, and only
                    // when isNotLoggedIn(0) returns true.
                    if (isNotLoggedIn(0)) {
                        TagModel model = new TagModel(tagInfo.id, tagInfo.name);
                        List<TagModel> modelList = new ArrayList<>(1);
                        modelList.add(model);
                        getUserRepository().openEditRepoWithTags(getActivity(), modelList);
                        AnalyticsTracker.trackEventWithId(
                                "OnNewRepo",
                                getPageId(),
                                getAppPageId());
                    }
                }
            });
        } else if (2 == tagInfo.subType) {
            action.setText(" 写心得");
            stateView.showEmpty(R.drawable.empty_content, "没有相关心得");
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (isNotLoggedIn(0)) {
                        TagModel model = new TagModel(tagInfo.id, tagInfo.name);
                        List<TagModel> modelList = new ArrayList<>(1);
                        modelList.add(model);
                        getUserRepository().openEditNoteWithTags(getActivity(), modelList);
                        AnalyticsTracker.trackEventWithId(
                                "OnNewRecord",
                                getPageId(),
                                getAppPageId());
                    }
                }
            });
        }
        // A non-empty activityContent replaces whatever button text was set above.
        if (!TextUtils.isEmpty(tagInfo.activityContent)) {
            action.setText(tagInfo.activityContent);
        }

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ResourceContentAdapter(eventBus, loadMoreHelper, userManager);
        adapter.setTagInfo(tagInfo);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new StaggeredSpacingDecoration(layoutManager));
        // Reaching the end of the list asks the presenter for the next page.
        loadMoreHelper.attachToStaggeredLayout(recyclerView, adapter, layoutManager, new EndlessScrollController.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadMore(false);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The distance goes back to 0 whenever the first item is at or below the top
                // padding, so error from summing dy cannot build up. Example: with a threshold of
                // 647 and a distance of 323, scale is 0.5, the toolbar alpha is 127, the title
                // alpha is 0.5, and with a background updateToolbarForState gets true.
                View topChild = recyclerView.getChildAt(0);
                if (recyclerView.getChildAdapterPosition(topChild) == 0 && topChild.getTop() >= recyclerView.getPaddingTop()) {
                    scrollDistance = 0;
                } else {
                    scrollDistance += dy;
                }
                float scale = Math.max(0f, Math.min(1, scrollDistance / scrollThreshold));
                toolbar.getBackground().setAlpha((int) (0xff * scale));
                toolbarTitle.setAlpha(scale);
                if (getActivity() instanceof TagActivity) {
                    ((TagActivity) getActivity()).updateToolbarForState(hasBackground && scale < 0.7f);
                }
            }
        });

        // The presenter needs the view and the tag before refresh, which is called last.
        presenter.setView(this);
        presenter.setTagInfo(tagInfo);

        // The list stays hidden until showContent makes it visible; meanwhile the state view shows
        // a state, and clicking it calls refresh again.
        recyclerView.setVisibility(View.INVISIBLE);
        stateView.showState(99001);
        stateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.refresh();
            }
        });
        presenter.refresh();
    }

    private void initToolbar() {
        // Borrows the toolbar and its title from the hosting BaseActivity so that the scroll
        // listener can fade them.
        BaseActivity activity = getFragmentActivity();
        toolbar = activity.getToolbar();
        toolbarTitle = activity.getToolbarTitle();
    }

    /**
     * Starts a new list with a header row at index 0 and, when header is true, a second row
     * labelled from R.string.handpick at index 1. hasNext stays true until showEnd clears it.
     */
    private void createContents(boolean header) {
        contents = new ResourceContents();
        contents.list = Lists.newArrayList();
        ResourceContent headerContent = new ResourceContent();
        headerContent.resType = -100;
        contents.list.add(headerContent);

        if (header) {
            ResourceContent handpickHeader = new ResourceContent();
            handpickHeader.resType = -101;
            handpickHeader.id = getString(R.string.handpick);
            contents.list.add(handpickHeader);
        }
        contents.hasNext = true;
    }

    @Override
    public void showContent(List<ResourceContent> contentList) {
        // On the first page the list is created with both header rows before the items are added;
        // every later call appends to the same list instead of replacing it.
        if (contents == null) {
            createContents(true);
        }
        recyclerView.setVisibility(View.VISIBLE);
        contents.list.addAll(contentList);
        adapter.setContents(contents);
    }

    @Override
    public void showMore(List<ResourceContent> contentList, boolean header) {
        // If no first page has arrived, the list is made without the handpick header. A true
        // header flag adds a section title row before the items, chosen by whether subType is 1.
        if (contents == null) {
            createContents(false);
        }
        if (header) {
            ResourceContent handpickHeader = new ResourceContent();
            handpickHeader.resType = -102;

            if (tagInfo.subType == 1) {
                handpickHeader.id = getString(R.string.more_repo_title);
            } else {
                handpickHeader.id = getString(R.string.more_note_title);
            }
            contents.list.add(handpickHeader);
        }
        contents.list.addAll(contentList);
        adapter.setContents(contents);
    }

    @Override
    public void showEnd() {
        // Ignored before any content exists, since there is no list yet to mark as ended.
        if (contents != null) {
            contents.hasNext = false;
            adapter.setContents(contents);
        }
    }

    @Override
    public void showError(Throwable e) {
        // The full-page error appears only when nothing has loaded yet; the toast appears whenever
        // the activity is available.
        if (contents == null) {
            stateView.showError(e);
        }
        if (getFragmentActivity() != null) {
            getFragmentActivity().showToastMessage(e);
        }
    }

    @Override
    public void showLoading(boolean followed) {
        // Passes the follow state on to the adapter.
        adapter.setFollowed(followed);
    }

    @Override
    public void onSuccess(PraiseSummary summary) {
        updatePraiseState(summary, true);
    }

    @Override
    public void onFailure(PraiseSummary summary, boolean positive, String msg) {
        updatePraiseState(summary, false);
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.getInstance().show(msg);
        }
    }

    private void updatePraiseState(PraiseSummary summary, boolean status) {
        // A failed praise leaves the loaded content as it was, and the row shows that state again.
        ResourceContent target = status ? updateContentPraised(summary.getType(), summary.getResourceId(), summary.isPositive()) : findContent(summary.getType(), summary.getResourceId());
        // Example: on success, an item with 5 praises becomes 6 and the adapter receives 6; an
        // item without socialStat sends 0.
        if (target != null) {
            adapter.updateLikeState(target.resType, target.id, target.praised, target.socialStat == null ? 0L : target.socialStat.praiseCount);
        }
    }
}
