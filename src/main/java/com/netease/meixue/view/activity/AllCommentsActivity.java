/*
 * Hosts a CommentsFragment for one resource, passing it the resource id, type, owner id and
 * display flags read from the intent. The comment component is built before super.onCreate, so
 * fragments that are restored during super.onCreate can already reach it through getComponent. On
 * a fresh start the intent extras are copied into the fragment's arguments under the same keys.
 * After recreation nothing is added, since the fragment manager brings back the earlier fragment
 * along with its arguments.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.meixue.R;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.CommentComponent;
import com.netease.meixue.di.component.DaggerCommentsComponent;
import com.netease.meixue.view.fragment.CommentsFragment;

/**
 * All comments page
 */
public class AllCommentsActivity extends BaseActivity implements ComponentProvider {

    /**
     * Set in injectComponent at the start of onCreate; it is null before that.
     */
    CommentComponent commentComponent;

    @Override
    public Object getComponent() {
        return getCommentComponent();
    }

    /**
     * Every argument is stored under its own extra key; onCreate reads them back with defaults of
     * 0 for type, -1 for commentCount and false for each flag.
     */
    public static Intent newIntent(Context context, int type, String id, String userId, boolean isOpenKeyBoard, int commentCount, boolean isShowReplyPraise, boolean isShowHot, String currentCommentId, boolean isReturnSource) {
        Intent intent = new Intent(context, AllCommentsActivity.class);
        intent.putExtra("typeExtraKey", type);
        intent.putExtra("resIdExtraKey", id);
        intent.putExtra("ownerIdExtraKey", userId);
        intent.putExtra("openKeyBoardExtraKey", isOpenKeyBoard);
        intent.putExtra("commentCountExtraKey", commentCount);
        intent.putExtra("isShowReplyPraise", isShowReplyPraise);
        intent.putExtra("isShowHot", isShowHot);
        intent.putExtra("currentCommentId", currentCommentId);
        intent.putExtra("isReturnSource", isReturnSource);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs ahead of super.onCreate so the component exists before any fragment can ask for it.
        injectComponent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);
        setIsToolbarVisible(true);
        setToolbarTitle(R.string.title_all_comments);
        // Adding the fragment on a restored state would stack a second CommentsFragment on top of
        // the restored one.
        if (savedInstanceState == null) {
            String id = getIntent().getStringExtra("resIdExtraKey");
            int type = getIntent().getIntExtra("typeExtraKey", 0);
            String userId = getIntent().getStringExtra("ownerIdExtraKey");
            boolean isOpenKeyBoard = getIntent().getBooleanExtra("openKeyBoardExtraKey", false);
            // A missing count comes through as -1 rather than 0, so the fragment can tell "not
            // given" apart from zero comments.
            int commentCount = getIntent().getIntExtra("commentCountExtraKey", -1);

            CommentsFragment f = new CommentsFragment();
            Bundle args = new Bundle();
            args.putString("resIdExtraKey", id);
            args.putInt("typeExtraKey", type);
            args.putString("ownerIdExtraKey", userId);
            args.putBoolean("openKeyBoardExtraKey", isOpenKeyBoard);
            args.putInt("commentCountExtraKey", commentCount);

            args.putString("currentCommentId", getIntent().getStringExtra("currentCommentId"));
            args.putBoolean("isShowReplyPraise", getIntent().getBooleanExtra("isShowReplyPraise", false));
            args.putBoolean("isShowHot", getIntent().getBooleanExtra("isShowHot", false));
            args.putBoolean("isReturnSource", getIntent().getBooleanExtra("isReturnSource", false));
            f.setArguments(args);
            addFragment(R.id.fragmentContainer, f);
        }
    }

    private void injectComponent() {
        commentComponent = DaggerCommentsComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }

    public CommentComponent getCommentComponent() {
        return commentComponent;
    }
}
