/*
 * Pages through notes in a ViewPager, opened either for a single note or for a product's list of
 * notes starting at a given index. The createIntent variants store ids as extras. onCreate builds
 * the component first, injects the presenter and local settings, and fills the pager adapter from
 * whichever extra is present. In product mode, selecting the last page calls the presenter's
 * loadTags, and ids later delivered to showNames are appended, so the list can grow while the user
 * swipes. Each page change is also logged as a left or right swipe.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.collect.Lists;
import com.netease.meixue.R;
import com.netease.meixue.adapter.NoteDetailsPagerAdapter;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.DaggerNoteDetailsComponent;
import com.netease.meixue.di.component.NoteDetailsComponent;
import com.netease.meixue.di.data.ProductRepositoryModule;
import com.netease.meixue.presenter.TagListPresenter2;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.view.NameListView;
import com.netease.meixue.view.dialogfragment.SlideHintDialogFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class NoteDetailsActivity extends SlideFromBottomActivity
        implements ViewPager.OnPageChangeListener, ComponentProvider, NameListView {

    private static final String KEY_NOTE_ID = "noteIdExtraKey";
    private static final String KEY_NOTE_ID_LIST = "noteIdListExtraKey";
    private static final String KEY_NOTE_ID_INDEX = "noteIdIndexExtraKey";
    private static final String KEY_PRODUCT_ID = "productIdExtraKey";
    private static final String KEY_EXTRA_AB_TEST = "abTestExtraKey";
    private static final String KEY_PVID = "pvidExtraKey";
    private static final String KEY_SHOW_SHARE_GUIDE = "repoShowShareGuideExtraKey";
    private static final String KEY_NOTE_SRC_ID = "srcIdExtraKey";

    /**
     * Key in localSettings for the swipe hint; while it is unset, reads return the default true.
     */
    private static final String KEY_SLIDE_HINT = "ls_noteSlide";

    @BindView(R.id.note_view_pager)
    ViewPager mViewPager;

    @Inject
    TagListPresenter2 presenter;
    @Inject
    @Named("localSettings")
    SharedPreferences localSettings;

    /**
     * Index of the page last selected. Each newly selected position is compared with it to choose
     * the swipe direction.
     */
    private int currentPosition;
    private NoteDetailsPagerAdapter pagerAdapter;

    private NoteDetailsComponent component;

    @Override
    public Object getComponent() {
        return getNoteDetailsComponent();
    }

    /**
     * Only this variant stores abTest and pvid, which initComponent passes to the repository
     * module; with the other variants both read back as null.
     */
    public static Intent createIntent(Context context, String noteId, String abTest, String pvid, boolean isSlideFromBottom) {
        Intent intent = new Intent(context, NoteDetailsActivity.class);
        intent.putExtra(KEY_NOTE_ID, noteId);
        intent.putExtra(KEY_EXTRA_AB_TEST, abTest);
        intent.putExtra(KEY_PVID, pvid);
        intent.putExtra("is_slide_from_bottom", isSlideFromBottom);
        return intent;
    }

    public static Intent createIntent(Context context, String noteId) {
        Intent intent = new Intent(context, NoteDetailsActivity.class);
        intent.putExtra(KEY_NOTE_ID, noteId);
        return intent;
    }

    /**
     * srcId is stored only when it is non-empty, so the intent carries either a real value or no
     * extra at all.
     */
    public static Intent createIntent(Context context, String noteId, String srcId) {
        Intent intent = new Intent(context, NoteDetailsActivity.class);
        intent.putExtra(KEY_NOTE_ID, noteId);
        if (!TextUtils.isEmpty(srcId)) {
            intent.putExtra(KEY_NOTE_SRC_ID, srcId);
        }
        return intent;
    }

    public static Intent createIntent(Context context, String noteId, boolean showShareGuide) {
        Intent intent = new Intent(context, NoteDetailsActivity.class);
        intent.putExtra(KEY_NOTE_ID, noteId);
        intent.putExtra(KEY_SHOW_SHARE_GUIDE, showShareGuide);
        return intent;
    }


    /**
     * The ids are copied into an ArrayList because putStringArrayListExtra requires that type.
     * noteIds must be non-null, or addAll throws.
     */
    public static Intent createIntent(Context context, String productId, List<String> noteIds,
            int currentIndex) {
        Intent intent = new Intent(context, NoteDetailsActivity.class);
        intent.putExtra(KEY_PRODUCT_ID, productId);
        ArrayList<String> list = Lists.newArrayList();
        list.addAll(noteIds);
        intent.putStringArrayListExtra(KEY_NOTE_ID_LIST, list);
        intent.putExtra(KEY_NOTE_ID_INDEX, currentIndex);
        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // The component must exist before super.onCreate, because restored fragments can request
        // it through getComponent during that call.
        initComponent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_details);
        ButterKnife.bind(this);
        getNoteDetailsComponent().injectNoteDetailsActivity(this);
        presenter.attachView(this);
        pagerAdapter = new NoteDetailsPagerAdapter(getSupportFragmentManager());
        // The adapter's show-comment flag comes from the share-guide extra and defaults to false.
        pagerAdapter.setShowComment(getIntent().getBooleanExtra(KEY_SHOW_SHARE_GUIDE, false));
        mViewPager.setAdapter(pagerAdapter);

        // The single-note extra takes precedence: if both extras were present, the product list
        // would be ignored.
        if (getIntent().hasExtra(KEY_NOTE_ID)) {
            String noteId = getIntent().getStringExtra(KEY_NOTE_ID);
            pagerAdapter.setNoteIds(Lists.newArrayList(noteId));
        } else if (getIntent().hasExtra(KEY_PRODUCT_ID)) {
            ArrayList<String> noteIds = getIntent().getStringArrayListExtra(KEY_NOTE_ID_LIST);
            pagerAdapter.setNoteIds(noteIds);
            currentPosition = getIntent().getIntExtra(KEY_NOTE_ID_INDEX, 0);
            // The listener is added only at the end of onCreate, so this initial jump to
            // currentPosition triggers neither swipe tracking nor loading.
            mViewPager.setCurrentItem(currentPosition);
            // The hint appears once across launches. It needs more than one note, and the stored
            // flag must still be true.
            if (noteIds.size() > 1 && localSettings.getBoolean(KEY_SLIDE_HINT, true)) {
                // The dialog is posted on the pager with a 500 ms delay, and the flag is set to
                // false only inside the runnable, after show has been called.
                mViewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new SlideHintDialogFragment.HintBuilder()
                            .setHintTextResId(R.string.slide_to_next_note_hint).build()
                            .show(getSupportFragmentManager(), "noteSlideHint");
                        localSettings.edit().putBoolean(KEY_SLIDE_HINT, false).apply();
                    }
                }, 500);
            }
        }
        mViewPager.addOnPageChangeListener(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        presenter.cancel();
    }

    private void initComponent() {
        // Both values are null unless the createIntent variant with abTest and pvid was used; they
        // are handed to the module's tag and filter setters unchanged.
        String abTest = getIntent().getStringExtra(KEY_EXTRA_AB_TEST);
        String pvid = getIntent().getStringExtra(KEY_PVID);
        ProductRepositoryModule productRepositoryModule = new ProductRepositoryModule();
        productRepositoryModule.setTagId(abTest);
        productRepositoryModule.setFilterId(pvid);
        component = DaggerNoteDetailsComponent.builder()
                .appComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .productRepositoryModule(productRepositoryModule)
                .build();
    }

    public NoteDetailsComponent getNoteDetailsComponent() {
        return component;
    }

    /**
     * This and the other empty NameListView callbacks update nothing on this screen.
     */
    @Override
    public void getTitleArg() {

    }

    @Override
    public void getMessageArg() {

    }

    @Override
    public void showNames(Pagination<String> names) {
        // A null or empty list leaves the adapter unchanged.
        if (names.list == null || names.list.size() == 0) {
            return;
        }
        pagerAdapter.addNoteIds(names.list);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showError(Throwable t) {
        // Errors surface only as a toast, and the pager keeps its current pages.
        showToastMessage(t);
    }

    @Override public Context getViewContext() {
        return this;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A higher index logs SlideToLeft and a lower one logs SlideToRight. For example, going
        // from page 2 to page 3 logs SlideToLeft, and reselecting the same index logs nothing.
        if (position > currentPosition) {
            AnalyticsTracker.trackClickEvent("SlideToLeft",
                    "NoteDetail",
                    2,
                    null,
                    null,
                    getCurrentUserId(),
                    null);
        } else if (position < currentPosition) {
            AnalyticsTracker.trackClickEvent("SlideToRight",
                    "NoteDetail",
                    2,
                    null,
                    null,
                    getCurrentUserId(),
                    null);
        }
        // currentPosition is updated before the product check, so direction tracking also works in
        // single-note mode.
        currentPosition = position;
        String productId = getIntent().getStringExtra(KEY_PRODUCT_ID);
        if (productId == null) {
            return; // 非产品详情进入的直接返回
        }
        // More ids are requested only when the last page is selected. For example, with 5 pages,
        // selecting position 4 requests them using the adapter's last note id and the product id.
        if (position == pagerAdapter.getCount() - 1) {
            String lastNoteId = pagerAdapter.getLastNoteId();
            if (lastNoteId != null) {

                presenter.loadTags(lastNoteId, productId);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
