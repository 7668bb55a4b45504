/*
 * Lets the user search for a product, choose one and, when it has SKUs, choose a SKU, then
 * finishes the host activity with the product and SKU as its result. Typing feeds suggestions
 * through searchKeyword, while a keyboard submit, a suggestion or a history keyword goes through
 * submitSearch to request products. The presenter answers through showProducts, appendProducts,
 * showSkuSelector and showTags, and showTags ends the normal flow via finishWithResult. The
 * searchFocused flag, keyword and selectedSkuId are shared across these callbacks, and dialogs
 * report back through onActivityResult under request codes 1 to 4.
 */
package com.netease.meixue.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.collect.ImmutableMap;
import com.netease.meixue.R;
import com.netease.meixue.adapter.SearchProductAdapter;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.ProductSummary;
import com.netease.meixue.data.model.SkuNote;
import com.netease.meixue.data.model.SkuNoteSelector;
import com.netease.meixue.di.component.ProductSelectComponent;
import com.netease.meixue.mapper.ProductMapper;
import com.netease.meixue.mapper.SkuNoteMapper;
import com.netease.meixue.model.SkuNoteModel;
import com.netease.meixue.model.product.ProductSummaryModel;
import com.netease.meixue.presenter.ProductSearchPresenter;
import com.netease.meixue.search.SuggestionAdapter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.view.AnimateLoadingDialog;
import com.netease.meixue.view.ProductListView;
import com.netease.meixue.view.dialogfragment.AddProductDialogFragment;
import com.netease.meixue.view.dialogfragment.AddSkuDialogFragment;
import com.netease.meixue.view.dialogfragment.ShowProductDetailDialogFragment;
import com.netease.meixue.view.dialogfragment.bottom.product.ProductSelectDialogFragment;
import com.netease.meixue.view.others.SearchKeyWordsView;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.DividerItemDecoration;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.SearchFooterView;
import com.netease.meixue.widget.TopSearchView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Serves as the presenter's ProductListView and as listener for focus, product clicks, suggestion
 * clicks, history keyword clicks and load-more, so user actions and presenter results both arrive
 * through the overrides below.
 */
public class ProductSelectFragment extends BaseTrackingFragment implements View
        .OnFocusChangeListener, SearchProductAdapter.ProductClickListener, SuggestionAdapter
        .OnSuggestionClickListener, SearchKeyWordsView.OnSearchClickListener,
        LoadMoreRecyclerView.LoadMoreListener,
        ProductListView {
    @Inject
    ProductSearchPresenter presenter;

    @BindView(R.id.search_view)
    TopSearchView searchView;

    @BindView(R.id.rv_suggestion)
    RecyclerView mRvSuggestion;

    @BindView(R.id.skw_history)
    SearchKeyWordsView skwHistorySearch;

    @BindView(R.id.rcv_product)
    LoadMoreRecyclerView mRcvProduct;

    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    @BindView(R.id.dummybtn_addproduct)
    TextView mDummybtnAddProduct;

    @BindView(R.id.fl_addproduct)
    FrameLayout mFlAddProduct;

    @Inject
    SearchProductAdapter skuNoteAdapter;

    @Inject
    SkuNoteMapper userRepository;

    @Inject
    ProductMapper productRepository;

    /**
     * SKUs of the product being chosen, set by showSkuSelector and scanned by findSkuNoteById;
     * null until a selector with SKUs has arrived.
     */
    List<SkuNote> skuNotes;

    InputMethodManager inputMethodManager;

    @Inject
    SuggestionAdapter suggestPresenter;

    /**
     * True while the search field counts as active: set in initViews, on focus gain and after
     * deleting history, and cleared by submitSearch. It decides whether losing focus hides the
     * suggestions and whether submitSearch switches to the product list.
     */
    private boolean searchFocused;

    private AnimateLoadingDialog loadingDialog;

    /**
     * The last non-blank typed text, or empty; used in the add-product text, in the add-product
     * dialog arguments and in suggestion tracking.
     */
    private String keyword;

    /**
     * Id of the SKU picked in the SKU dialog, or null for no SKU; showTags reads it to build the
     * SKU model.
     */
    private String selectedSkuId;
    @BindView(R.id.scrollview)
    ScrollView scrollView;

    private SearchFooterView footerView;

    @Override
    public void onStop() {
        super.onStop();
        presenter.cancelRequests();
    }

    /**
     * A value of 1, which is also the default when the argument is absent, opens the SKU dialog in
     * note mode; any other value picks request code 2 and tag repoSelectSku. The fragment must
     * have arguments.
     */
    private int getUsePosition() {
        return getArguments().getInt("use_position", 1);
    }

    @Override public
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        getComponent(ProductSelectComponent.class).inject(this);

        View view = inflater.inflate(R.layout.fragment_product_select, container, false);
        ButterKnife.bind(this, view);

        initViews();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Acts only while the search field has text. If the visible row span differs from the item
     * count, or the list is empty, the list footer is hidden and the separate add-product bar is
     * shown; otherwise the footer carries the entry. For example, 10 items with rows 0 to 4
     * visible give a span of 4, which is not 10, so the bar shows. Suggestions are hidden in both
     * cases.
     */
    private void updateFooterState() {
        if (!TextUtils.isEmpty(searchView.getQuery())) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRcvProduct.getLayoutManager();
            if (layoutManager != null && ((layoutManager.findLastVisibleItemPosition() -
                    layoutManager.findFirstVisibleItemPosition()) != skuNoteAdapter.getItemCount()
                    || skuNoteAdapter.getItemCount() == 0)) {
                mRcvProduct.setFooterVisibility(false);
                mFlAddProduct.setVisibility(View.VISIBLE);
            } else {
                mRcvProduct.setFooterVisibility(true);
                mFlAddProduct.setVisibility(View.GONE);
            }
            mRvSuggestion.setVisibility(View.GONE);
        }
    }

    /**
     * Non-blank text becomes keyword and the only suggestion entry; blank text clears both. Either
     * way the presenter is queried with the text as given.
     */
    private void searchKeyword(String query, String type) {
        if (!TextUtils.isEmpty(query) && !TextUtils.isEmpty(query.trim())) {
            keyword = query;
            suggestPresenter.clear();
            suggestPresenter.add(query);
            suggestPresenter.notifyDataSetChanged();

        } else {
            keyword = "";
            suggestPresenter.clear();
            suggestPresenter.notifyDataSetChanged();
        }

        //update button content text
        updateAddButtonText();
        presenter.searchSkus(query, type);
    }

    /**
     * Switches to suggestion mode: suggestions become visible, and the product list, empty view
     * and add-product bar are hidden.
     */
    private void showSuggestions() {
        if (mRvSuggestion.getVisibility() == View.GONE) {
            mRvSuggestion.setVisibility(View.VISIBLE);
        }

        if (mRcvProduct.getVisibility() == View.VISIBLE) {
            mRcvProduct.setVisibility(View.GONE);
        }

        if (mLlEmpty.getVisibility() == View.VISIBLE) {
            mLlEmpty.setVisibility(View.GONE);
        }

        if (mFlAddProduct.getVisibility() == View.VISIBLE) {
            mFlAddProduct.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike showSuggestions, this leaves the empty view and add-product bar as they are.
     */
    private void showProducts() {
        if (mRvSuggestion.getVisibility() == View.VISIBLE) {
            mRvSuggestion.setVisibility(View.GONE);
        }

        if (mRcvProduct.getVisibility() == View.GONE) {
            mRcvProduct.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The fragment starts in suggestion mode, with focus in the search field and favorites
     * requested from the presenter.
     */
    private void initViews() {
        showSuggestions();

        // The view must be set before loadFavorites below, because its results come back through
        // this fragment.
        presenter.setView(this);

        skwHistorySearch.setTye("keywords_type_history");
        skwHistorySearch.setOnSearchViewClickListener(this);
        presenter.loadFavorites();
        searchFocused = true;
        inputMethodManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        searchView.focusInput();
        searchView.updateDebugMode(false);
        searchView.setOnFocusChangeListener(this);

        // An empty text returns to the scroll area and reloads favorites; any other text shows
        // suggestions for it and searches with type "2".
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                submitSearch(query);
                AnalyticsTracker.trackEventWithAttrs("OnKeyboardSearch",
                        getPageId(), getAppPageId(),
                        ImmutableMap.of("keyword", query));
                // Returning true tells SearchView the submit was handled.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if(TextUtils.isEmpty(newText))
                {
                    setScrollVisible(true);
                    presenter.loadFavorites();
                }else {
                    showSuggestions();
                    setScrollVisible(false);
                    searchKeyword(newText, "2");
                }
                // Returning false leaves SearchView's default handling of text changes in place.
                return false;
            }
        });

        skuNoteAdapter.setListener(this);
        skuNoteAdapter.setCompact(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRcvProduct.setPageTrackInfo(getPageId(), getAppPageId());
        mRcvProduct.setLayoutManager(layoutManager);
        footerView =new SearchFooterView(getActivity());
        footerView.setLoadingText(getString(R.string.select_finding_product));
        // The footer doubles as an add-product entry: it gets the same click listener below and,
        // through updateAddButtonText, the same text as the add-product button.
        mRcvProduct.bindAdapter(skuNoteAdapter, footerView);
        mRcvProduct.addItemDecoration(
                new DividerItemDecoration(getActivity(), 1));

        mRcvProduct.setLoadMoreListener(this);
        mRcvProduct.setFooterVisibility(true);
        mDummybtnAddProduct.setOnClickListener(
                addProductClickListener
        );
        footerView.setOnClickListener(addProductClickListener);
        footerView.setVisibility(View.GONE);

        DividerItemDecoration dimensionDecoration = new DividerItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL);
        dimensionDecoration.setDividerSpacing(1);
        dimensionDecoration.setDrawLast(false);
        mRvSuggestion.addItemDecoration(dimensionDecoration);
        mRvSuggestion.setAdapter(suggestPresenter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRvSuggestion.setLayoutManager(linearLayoutManager);
        suggestPresenter.setListener(this);
    }

    /**
     * Gaining focus always enters suggestion mode. Losing focus hides the suggestions only after a
     * search was submitted (searchFocused false); otherwise they stay visible.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        if (b) {
            showSuggestions();
            searchFocused = true;
        } else if (!searchFocused) {
            mRvSuggestion.setVisibility(View.GONE);
        } else {
            mRvSuggestion.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Replaces the list with a first page and ignores results that arrive after the query was
     * cleared. The footer check runs 200 ms later so that updateFooterState reads visible
     * positions after the new rows have had time to lay out.
     */
    @Override
    public void showProducts(Pagination<ProductSummary> products) {
        if (!TextUtils.isEmpty(searchView.getQuery())) {
            final boolean hasData = products.list != null && !products.list.isEmpty();

            mRcvProduct.resetLoadState();
            mRcvProduct.onLoadComplete();
            mRcvProduct.setFooterVisibility(true);

            skuNoteAdapter.clearItems();
            if (hasData) {
                skuNoteAdapter.addItems(products.list);
            }
            // Jumps to the top so a new result set starts at its first row.
            mRcvProduct.scrollToPosition(0);
            mRcvProduct.notifyDataChanged();

            // Paging stops when the page is null, holds fewer than 10 items, or the adapter
            // already holds total items. For example, total 25 with a full page of 10 keeps paging
            // open, while a page of 7 ends it.
            if (products.list == null || products.list.size() < 10 || skuNoteAdapter
                    .getItemCount() >= products.total) {
                mRcvProduct.setLoadFinished();
            }
            if (skuNoteAdapter.getItemCount() == 0) {
                mRcvProduct.setVisibility(View.GONE);
            } else {
                mRcvProduct.setVisibility(View.VISIBLE);
            }
            // The empty view shows only when the page had no data and the adapter is empty.
            mLlEmpty.setVisibility(
                    hasData || skuNoteAdapter.getItemCount() != 0 ? View.GONE : View.VISIBLE);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateFooterState();
                }
            }, 200);
        }
    }

    /**
     * Unlike showProducts, this does not check the query and rechecks the footer at once rather
     * than after a delay.
     */
    @Override
    public void appendProducts(Pagination<ProductSummary> products) {

        final boolean hasData = products.list != null && !products.list.isEmpty();

        mRcvProduct.onLoadComplete();
        mRcvProduct.setFooterVisibility(true);

        if (hasData) {
            skuNoteAdapter.addItems(products.list);
        }
        mRcvProduct.notifyDataChanged();

        if (products.list == null || products.list.size() < 10 || skuNoteAdapter.getItemCount() >=
                products.total) {
            mRcvProduct.setLoadFinished();
        }
        mLlEmpty.setVisibility(
                hasData || skuNoteAdapter.getItemCount() != 0 ? View.GONE : View.VISIBLE);

        updateFooterState();
    }

    /**
     * Note mode uses request code 1 and tag noteSelectSku, the other mode uses code 2 and tag
     * repoSelectSku; both codes come back to handleSkuResult.
     */
    private void showSkuSelectDialog(SkuNoteSelector selector) {
        // 跳转到sku选择器
        boolean isForNote = getUsePosition() == 1;
        ProductSelectDialogFragment dialog =
                ProductSelectDialogFragment.newInstance(selector, isForNote);
        dialog.setTargetFragment(this, isForNote ? 1 : 2);
        showDialogFragment(isForNote ? "noteSelectSku" : "repoSelectSku", dialog);
    }

    /**
     * A linear scan of skuNotes by id that returns null when nothing matches; skuNotes must
     * already be set by showSkuSelector.
     */
    private SkuNote findSkuNoteById(String id) {
        for (SkuNote note : skuNotes) {
            if (note.getId().equals(id)) {
                return note;
            }
        }
        return null;
    }

    /**
     * Only RESULT_OK is handled. Codes 1 and 2 are SKU dialog results. Code 3 is the add-SKU
     * dialog, whose data becomes the host activity's result unchanged. Code 4 is the product
     * detail dialog, whose product goes through the same SKU selector loading as a plain click.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1 || requestCode == 2) {
                handleSkuResult(data);
            } else if (requestCode == 3) {
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            } else if (requestCode == 4) {
                // pick up from detail dialog fragment
                ProductSummaryModel productSummaryModel = data.getParcelableExtra("product_parcelable");
                showLoading();
                presenter.loadSkuSelector(productSummaryModel.getId());
            }
        }
    }

    /**
     * A non-empty SKU list opens the SKU dialog. An empty one resets selectedSkuId and loads tags
     * with no SKU, which leads on to showTags. Both branches rely on presenter.getProduct() having
     * been set by the action that started the load.
     */
    @Override
    public void showSkuSelector(SkuNoteSelector selector) {
        hideLoading();
        if (selector.getSkuNoteList().size() > 0) {
            // Need sku selection
            skuNotes = selector.getSkuNoteList();
            showSkuSelectDialog(selector);
        } else {
            selectedSkuId = null;
            presenter.loadTags(presenter.getProduct().getId(), null);
        }
    }

    @Override
    public void showBanner(String banner) {

    }

    /**
     * Appends the presenter's filter strings after the typed-text entry that searchKeyword added;
     * a null or empty list changes nothing.
     */
    @Override
    public void showFilters(List<String> filters) {
        if (filters != null && filters.size() > 0) {
            suggestPresenter.addAll(filters);
            suggestPresenter.notifyDataSetChanged();
        }
    }

    /**
     * count is used as a string resource id for the toast text, not as a number.
     */
    @Override
    public void showCount(int count) {
        hideLoading();
        ToastManager.getInstance().show(getString(count));
    }

    /**
     * The product is set on the presenter after the selector load starts; showSkuSelector and the
     * later steps read it back through getProduct().
     */
    @Override
    public void onProductClick(View view, ProductSummary product) {
        AnalyticsTracker.trackClickEvent("OnProduct_one",
                getPageId(), 0, null, null, getAppPageId(), null);

        showLoading();
        presenter.loadSkuSelector(product.getId());
        presenter.setProduct(product);
    }

    /**
     * The detail dialog uses request code 4, so its result re-enters onActivityResult and
     * continues like a normal click.
     */
    @Override
    public void onProductLongClick(View view, ProductSummary product) {
        // show detail dialog
        presenter.setProduct(product);
        ShowProductDetailDialogFragment dialog =
                ShowProductDetailDialogFragment.newInstance(productRepository.toSummaryModel
                        (product));
        dialog.setTargetFragment(this, 4);
        showDialogFragment("productdetail", dialog);
    }

    /**
     * The next page arrives through appendProducts.
     */
    @Override
    public void onLoadMore() {
        mRcvProduct.setFooterVisibility(true);
        mRcvProduct.showLoading();
        presenter.loadList();
    }

    /**
     * A null intent is ignored. A manual add with a name finishes at once with a SKU model built
     * from that name, while a manual add without a name opens the add-SKU dialog (request code 3).
     */
    private void handleSkuResult(Intent data) {
        if (data != null) {
            boolean isManualAdd = data.getBooleanExtra("extra_is_manual_add", false);
            String manualAddSkuName = data.getStringExtra("extra_manual_add_sku_name");
            SkuNote selectedSku = data.getParcelableExtra("extra_selected_sku");
            String manualAddSkuType = data.getStringExtra("extra_sku_type_name");
            if (isManualAdd) {
                if (StringUtils2.isNotEmpty(manualAddSkuName)) {
                    addManualSku(manualAddSkuName, manualAddSkuType);
                } else {
                    showAddSkuDialog(manualAddSkuType);
                }
            } else {
                // A missing SKU or an empty id is stored as null, which showTags treats as no SKU.
                selectedSkuId = selectedSku == null || TextUtils.isEmpty(selectedSku.getId()) ? null
                        : selectedSku.getId();

                presenter.loadTags(presenter.getProduct().getId(), selectedSkuId);
            }
        }
    }

    /**
     * The result pairs the current product with a SKU model built only from the typed name and
     * type.
     */
    private void addManualSku(String skuName, String manualAddSkuType) {
        SkuNoteModel skuNoteModel = new SkuNoteModel();
        skuNoteModel.setModelName(manualAddSkuType);
        skuNoteModel.setZhName(skuName);
        Map map = new HashMap();
        map.put("productNameList", new String[]{skuNoteModel.getZhName()});
        finishWithResult(productRepository.toSummaryModel
                        (presenter.getProduct()),
                skuNoteModel);
    }

    private void showAddSkuDialog(String skuType) {
        AddSkuDialogFragment addSkuDialogFragment = AddSkuDialogFragment
                .newInstance(productRepository.toSummaryModel(presenter.getProduct()), skuType);
        addSkuDialogFragment.setTargetFragment(this, 3);
        showDialogFragment("addsku", addSkuDialogFragment);
    }

    /**
     * This is the final step of the normal flow. It converts the current product, looks up the
     * chosen SKU in skuNotes, and stores any tags as a String array under productNameList in the
     * product's name map, creating the map if it is absent. For example, tags [a, b] give
     * productNameList = {a, b}, while null or empty tags leave the map untouched.
     */
    @Override
    public void showTags(List<String> sugTags) {
        ProductSummaryModel productSummaryModel = productRepository.toSummaryModel(presenter.getProduct());
        SkuNoteModel skuNoteModel =
                selectedSkuId != null ? userRepository.skuNoteToModel(findSkuNoteById(selectedSkuId)) : null;

        if (sugTags != null && sugTags.size() > 0) {
            Map map = productSummaryModel.getNameMap();
            if (map == null) {
                map = com.google.common.collect.Maps.newHashMap();
                productSummaryModel.setNameMap(map);
            }

            String[] ts = new String[sugTags.size()];
            sugTags.toArray(ts);
            map.put("productNameList", ts);
        }

        finishWithResult(productSummaryModel, skuNoteModel);
    }

    /**
     * Shared by the add-product button and the list footer; passes the current keyword, which may
     * be empty, to the add-product dialog.
     */
    private View.OnClickListener addProductClickListener = new View.OnClickListener() {
        @Override public void onClick(View view) {
            AnalyticsTracker.trackClickEvent("OnaddProduct_one", getPageId(), 0, null, null,
                    getAppPageId(), null);
            AddProductDialogFragment dialog = AddProductDialogFragment.newInstance();
            Bundle arg = new Bundle();
            arg.putString("search_product_keywords", keyword);
            dialog.setArguments(arg);
            showDialogFragment("dialog_add_product", dialog);
        }
    };

    /**
     * The SKU model may be null; once the fragment is detached, nothing is set and the activity is
     * not finished.
     */
    private void finishWithResult(ProductSummaryModel productSummaryModel, SkuNoteModel
            skuNoteModel) {
        Intent data = new Intent();
        data.putExtra("product_parcelable", productSummaryModel);
        data.putExtra("sku_parcelable", skuNoteModel);
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }

    /**
     * Creates one non-cancelable loading dialog lazily and reuses it, and calling again while it
     * is shown does nothing; hideLoading in showSkuSelector and showCount closes it.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new AnimateLoadingDialog(getContext());
            loadingDialog.setLarge(true);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Brand names from the presenter fill the history keyword view.
     */
    @Override
    public void showBrands(List<String> brands) {
        showHistory(brands);
    }

    @Override
    public void showCategories(List<String> categories) {

    }

    @Override
    public void showEmptyState() {
        showHistory(null);
        AnalyticsTracker.trackDebugEvent("OnClearHistory");
    }

    /**
     * A null or empty list hides the history view, and the scroll area holding it is made visible
     * in both cases.
     */
    private void showHistory(List<String> list) {
        if (list == null || list.size() == 0) {
            skwHistorySearch.setVisibility(View.GONE);
        } else {
            skwHistorySearch.setVisibility(View.VISIBLE);
            skwHistorySearch.setKeyList(list);
        }
        setScrollVisible(true);
    }


    /**
     * A non-empty keyword is submitted and tracked with a 1-based position (pos 0 is sent as 1).
     * History keywords use the event OnSearchHistory and any other type an empty event name. An
     * empty keyword only shows a toast.
     */
    @Override
    public void onKeyWordClick(int pos, String key, String type) {
        if (!TextUtils.isEmpty(key)) {
            submitSearch(key);
            Map<String, String> map = new HashMap<>(2);
            map.put("text", key);
            map.put("LocationValue", String.valueOf(pos + 1));
            String event = "";
            if ("keywords_type_history".equals(type)) {
                event = "OnSearchHistory";
            } else if ("keywords_type_hotsearch".equals(type)) {
            }

            AnalyticsTracker.trackClickEvent(event, getPageId(), 0, null, null, getAppPageId(), map);
        } else {
            ToastManager.getInstance().show(getString(R.string
                    .suggestion_empty));
        }
    }

    /**
     * After history is cleared, it is reloaded, the suggestions are emptied and visible, and the
     * field counts as focused again.
     */
    @Override
    public void onDeleteClick() {
        presenter.loadHistory();
        mRvSuggestion.setVisibility(View.VISIBLE);
        suggestPresenter.clear();
        searchFocused = true;
        AnalyticsTracker.trackDebugEvent("OnClearHistory");
    }

    /**
     * An empty suggestion only shows a toast; any other is tracked and then submitted like a
     * keyboard search.
     */
    @Override
    public void onSuggestionClick(String content, int pos) {
        if (!TextUtils.isEmpty(content)) {
            mRcvProduct.setFooterVisibility(true);
            trackSuggestion(content, pos);
            submitSearch(content);
        } else {
            ToastManager.getInstance().show(getString(R.string
                    .suggestion_empty));
        }
    }

    private void trackSuggestion(String content, int pos) {
        Map<String, String> map = new HashMap<>(2);
        map.put("keyword", keyword);
        map.put("suggestword", content);
        map.put("LocationValue", String.valueOf(pos + 1));
        AnalyticsTracker.trackClickEvent("OnSuggest", getPageId(), 0, null, null, getAppPageId(), map);
    }

    private void setScrollVisible(boolean visible) {
        scrollView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the field with the query, drops focus, requests brand data and the first product page,
     * and shows the list in its loading state with the other panels hidden. The product list is
     * switched in only if the field counted as focused, and searchFocused is cleared afterwards so
     * a later focus loss keeps suggestions hidden. An empty query only hides the footer.
     */
    private void submitSearch(String query) {
        if (!TextUtils.isEmpty(query)) {
            searchView.setQuery(query, false);
            searchView.clearFocus();
            if (searchFocused) {
                showProducts();
            }
            setScrollVisible(false);

            presenter.loadByBrand(query);

            searchFocused = false;
            // Old rows are cleared before the request so earlier results do not show while the new
            // page loads.
            skuNoteAdapter.clearItems();
            mRcvProduct.notifyDataChanged();

            mRvSuggestion.setVisibility(View.GONE);
            mLlEmpty.setVisibility(View.GONE);
            mFlAddProduct.setVisibility(View.GONE);
            mRcvProduct.showLoading();
            mRcvProduct.setFooterVisibility(true);
            presenter.loadProducts(query);
        } else {
            mRcvProduct.setFooterVisibility(false);
        }
    }

    @Override
    public String getPageId() {
        return "ProductChoose";
    }

    /**
     * Puts keyword into the add-product text and applies it to both the footer's no-more text and
     * the add button, keeping the two entries in step.
     */
    private void updateAddButtonText() {
        String text = getString(R.string.click_to_add_product, keyword);
        footerView.setNoMoreText(text);
        mDummybtnAddProduct.setText(text);
    }
}
