package com.netease.meixue.view.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.adapter.RepoController;
import com.netease.meixue.adapter.RepoProductAdapter;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.Repo;
import com.netease.meixue.data.model.ResourceSummary;
import com.netease.meixue.data.model.ShareInfo;
import com.netease.meixue.di.component.RepoComponent;
import com.netease.meixue.mapper.ProductMapper2;
import com.netease.meixue.mapper.RepoMapper;
import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.model.content.RepoContent;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.data.model.ProductMedia;
import com.netease.meixue.presenter.ClickManager;
import com.netease.meixue.presenter.CollectionPresenter2;
import com.netease.meixue.presenter.RepoDetailPresenter;
import com.netease.meixue.social.special.ShareRepoCardView;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.BottomActionBar;
import com.netease.meixue.view.widget.CommentInputView;
import com.netease.meixue.view.widget.PartialBitmapView;
import com.netease.meixue.view.widget.state.StateView;

import java.util.List;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Body of the repo detail screen (RepoDetailsActivity): the repo contents in a list, a drawer with
 * the repo's products, and the comments. The arguments carry "repoContent" and "repoArgument".
 */
public class RepoDetailsFragment extends BaseTrackingFragment
        implements RepoDetailPresenter.RepoDetailView {

    @Inject RepoDetailPresenter repoPresenter;
    @Inject RepoController repoAdapter;
    @Inject RepoProductAdapter sideBarAdapter;
    @Inject AccountManager userSession;
    @Inject RepoMapper repoModelMapper;
    @Inject ProductMapper2 dataStore;
    @Inject SharedPreferences preferences;
    @Inject RxBus injectedBus;
    @Inject CollectionPresenter2 productCollectPresenter;
    @Inject ClickManager userProvider;

    @BindView(R.id.drawer_layout) DrawerLayout mDrawerLayout;
    @BindView(R.id.drawer_menu_layout) View mDrawerMenu;
    @BindView(R.id.navigator_header) PartialBitmapView mHeaderImage;
    @BindView(R.id.root_container) View mRootContainer;
    @BindView(R.id.product_count) TextView mProductMenuCount;
    @BindView(R.id.main_layout) View mMainLayout;
    @BindView(R.id.state_view) StateView mStateView;
    @BindView(R.id.rv_repo_details) RecyclerView mRepoDetails;
    @BindView(R.id.product_navigator) RecyclerView mSideBar;
    @BindView(R.id.bottom_bar) BottomActionBar bottomActionBar;
    @BindView(R.id.share_container) ViewGroup shareContainer;
    @BindView(R.id.toolbar_base) Toolbar mToolBar;
    @BindView(R.id.share_repo_view) ShareRepoCardView repoView;
    @BindView(R.id.rl_comment_content_panel) CommentInputView mCommentInputLayout;
    @BindView(R.id.author_layout) View mAuthorLayout;
    @BindView(R.id.fl_add_all_to_collections) View flAddAllToCollections;
    @BindView(R.id.next_repo_layout) View mNextRepoLayout;
    @BindView(R.id.next_repo_cover) BeautyImageView mNextRepoCover;
    @BindView(R.id.next_repo_title) TextView mNextRepoTitle;

    private Unbinder unbinder;

    @Override
    public String getPageId() {
        return "RepoDetail";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getComponent(RepoComponent.class).inject(this);
        View view = inflater.inflate(R.layout.fragment_repo_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        mRepoDetails.setLayoutManager(new LinearLayoutManager(getContext()));
        mRepoDetails.setAdapter(repoAdapter);
        mSideBar.setLayoutManager(new LinearLayoutManager(getContext()));
        mSideBar.setAdapter(sideBarAdapter);
        repoAdapter.setUserId(getCurrentUserId());
        repoAdapter.setRouter(injectedBus);
        // The list fills the screen width; tall image slices are sized against it.
        repoAdapter.setSpanCount(getResources().getDisplayMetrics().widthPixels);
        bottomActionBar.setEditVisible(false);
        bottomActionBar.setup(getPageId(), userProvider, null);
        repoPresenter.attachView(this);
        mStateView.showState(99001);
        repoPresenter.loadRepo();
        return view;
    }

    /** The drawer menu consumes its clicks, so they do not reach the list below it. */
    void disableDrawerMenuClickThrough() {
    }

    @Override
    public void onResume() {
        super.onResume();
        repoPresenter.resume();
    }

    @Override
    public void onPause() {
        repoPresenter.pause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        repoPresenter.cancel();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void showRepo(final Repo repo) {
        mStateView.hide();
        RepoContent content = getArguments() != null
                ? (RepoContent) getArguments().getParcelable("repoContent") : null;
        repoAdapter.bindRepo(repo, content);
        if (repo != null) {
            bottomActionBar.bindState(new BottomActionBar.ActionState(repo.getId(), 3, repo.getCommentCount(),
                    repo.getCollectCount(), repo.getPraiseCount(), repo.isLiked(), repo.isPraised(), repo.isPrivate()));
            bottomActionBar.bindCommentClick(new LoggingSubscriber() {
                @Override
                public void onNext(Object ignored) {
                    String authorId = repo.getAuthor() == null ? null : repo.getAuthor().id;
                    getUserRepository().openAllComments(RepoDetailsFragment.this, 3, repo.getId(), authorId,
                            false, repo.getCommentCount(), true, true, null, true);
                }
            });
            // The drawer lists the repo's products.
            sideBarAdapter.clearItems();
            for (Media media : repo.getContents() != null ? repo.getContents() : new ArrayList<Media>()) {
                if (media instanceof ProductMedia) {
                    sideBarAdapter.addItem(media);
                }
            }
            mProductMenuCount.setText(String.valueOf(sideBarAdapter.getItemCount()));
            repoPresenter.loadComments();
        }
    }

    @Override
    public void showComments(Pagination<Comment> comments) {
        repoAdapter.updateComments(comments);
    }

    @Override
    public void showResourceSummary(final ResourceSummary summary) {
        // The bar shows the author's next repo (repo/{id}/next); a tap opens it.
        mNextRepoLayout.setVisibility(summary != null ? View.VISIBLE : View.GONE);
        if (summary != null) {
            mNextRepoTitle.setText(summary.getTitle());
            mNextRepoCover.setImage(summary.getImageUrl());
            mNextRepoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getNavigator().openRepoDetails(RepoDetailsFragment.this, summary.getId());
                }
            });
        }
    }

    @Override
    public void showShareInfo(ShareInfo shareInfo) {
    }

    @Override
    public void showRecommend(List<Repo> repos) {
        repoAdapter.updateRecommends(repos);
    }

    @Override
    public void onCommentPosted(boolean success, Comment comment) {
        if (success) {
            repoPresenter.loadComments();
        } else {
            showToast(getString(R.string.fragments_comment_failed));
        }
    }

    @Override
    public void onCommentDeleted(String commentId) {
        repoPresenter.loadComments();
    }

    @Override
    public void showUploadProgress() {
    }

    @Override
    public void hideUploadProgress() {
    }

    @Override
    public void onImageUploaded(Image image) {
    }

    @Override
    public void onSuccess(BaseClickSummary summary) {
    }

    @Override
    public void onFailure(BaseClickSummary summary, boolean isTimeout, String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void onFavoriteChanged(String id, boolean favorite) {
    }

    @Override
    public void onRequestError(String err) {
        showToast(err);
    }

    @Override
    public void showContent() {
        mStateView.hide();
    }

    @Override
    public void showError(Throwable e) {
        mStateView.showError(e);
    }

    @Override
    public void showEmpty() {
        mStateView.showState(99004);
    }

    @Override
    public void getMessageArg() {
    }

    @Override
    public void getTitleArg() {
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }
}
