/*
 * Shows the products attached to the note being edited in a RecyclerView, with a count in the
 * title and a placeholder when the list is empty. setProductSource hands over the presenter, which
 * the Note2EditProductAdapter built in onActivityCreated then uses. Once the adapter exists, the
 * listener from setViewCreatedListener is told the sheet is ready. Row actions arrive as bus
 * events subscribed in onCreate and ended in onDestroy: edit opens product selection, a tagged
 * selection result adds a product, and delete removes one. refreshTitle, getProductIds and
 * refreshList read the adapter without checking it, so they need onActivityCreated to have run.
 */
package com.netease.meixue.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.R;
import com.netease.meixue.adapter.Note2EditProductAdapter;
import com.netease.meixue.data.model.SkuSummary;
import com.netease.meixue.event.note.DeleteProductEvent;
import com.netease.meixue.event.note.EditProductEvent;
import com.netease.meixue.event.note.StarChangeEvent;
import com.netease.meixue.event.note.StarSubmitParams;
import com.netease.meixue.model.Note2EditProduct;
import com.netease.meixue.model.product.ProductSummaryModel;
import com.netease.meixue.navigation.Navigator;
import com.netease.meixue.presenter.NoteEditPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.RxEventBus;
import com.netease.meixue.view.fragment.BaseFragment2;

import java.util.ArrayList;
import java.util.List;

/**
 * Sheet that lists the products attached to a note being edited. It reads products from a
 * NoteEditPresenter. It reports actions over event buses and to getParentFragment() when that is a
 * Note2EditFragment.
 */
public class Note2EditProductSheetFragment extends BaseFragment2 {

    @BindView(R.id.note2_sheet_product_title_text)
    TextView titleText;

    @BindView(R.id.note2_sheet_product_empty_content)
    View emptyContent;

    @BindView(R.id.note2_sheet_product_list)
    RecyclerView list;

    /**
     * Stays null until onActivityCreated. Only getProducts and isProductSelected check it for
     * null.
     */
    private Note2EditProductAdapter productAdapter;

    /**
     * May arrive before or after the adapter is built. The delete handlers call it directly, so
     * they need it to be set.
     */
    private NoteEditPresenter productSource;

    /**
     * The same default bus is passed to the adapter and carries the edit, delete and star events.
     * The selection result instead comes from RxEventBus.getGlobal().
     */
    private RxEventBus eventBus = RxEventBus.getDefault();
    /**
     * Collects the bus subscriptions made in onCreate so onDestroy can end them together.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * Called once, at the end of onActivityCreated; a listener set after that point is never
     * notified.
     */
    private OnReadyListener viewCreatedListener;

    public interface OnReadyListener {
        void onReady();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clearing first keeps a repeated onCreate on the same instance from stacking duplicate
        // handlers.
        subscriptions.clear();
        subscriptions.a(eventBus.toObservable(EditProductEvent.class).c(new rx.functions.Action1<EditProductEvent>() {
            @Override
            public void call(EditProductEvent event) {
                // The tag string passed here is the same one compared against event.from in the
                // StarSubmitParams handler below.
                Navigator.openProductSelect(Note2EditProductSheetFragment.this, "Note2_Init_Product_Select", event.product, event.sku, event.price, event.starCount, event.comment, event.position);
            }
        }));

        subscriptions.a(RxEventBus.getGlobal().toObservable(StarSubmitParams.class).c(new rx.functions.Action1<StarSubmitParams>() {
            @Override
            public void call(StarSubmitParams event) {
                // Results whose from is any other string are ignored.
                if ("Note2_Init_Product_Select".equals(event.from)) {
                    if (productSource != null) {
                        productSource.addProduct(event.product, event.sku, event.starCount, event.price, event.comment);
                    }

                    // The list is refreshed even when there is no productSource, and it is not
                    // scrolled to the end.
                    refreshList(false);
                }
            }
        }));

        subscriptions.a(eventBus.toObservable(DeleteProductEvent.class).c(new rx.functions.Action1<DeleteProductEvent>() {
            @Override
            public void call(final DeleteProductEvent event) {
                // Tracking happens before any decision, so every delete request is counted,
                // including ones the user later cancels.
                AnalyticsTracker.trackEvent("OnDeleteProduct", getPageId());
                // Products without a rating or price are removed without confirmation
                if (event.product.starCount == 0 && TextUtils.isEmpty(event.product.price)) {
                    productSource.removeProduct(event.product);
                    refreshList(false);
                    return;
                }

                // Otherwise removal waits for the positive button; cancelling leaves the product
                // and the list unchanged.
                new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext())
                        .content(R.string.note2_product_delete_content)
                        .positiveText(R.string.confirm)
                        .negativeText(R.string.cancel)
                        .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                                productSource.removeProduct(event.product);
                                refreshList(false);
                            }
                        })
                        .show();
            }
        }));

        subscriptions.a(eventBus.toObservable(StarChangeEvent.class).c(new rx.functions.Action1<StarChangeEvent>() {
            @Override
            public void call(StarChangeEvent event) {
                // Star changes are not stored here. They go to the parent's addProduct, and are
                // dropped when the parent is not a Note2EditFragment.
                if (getParentFragment() != null && getParentFragment() instanceof Note2EditFragment) {
                    ((Note2EditFragment) getParentFragment()).addProduct(event.product, event.sku, event.starCount);
                }
            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_note2_sheet_product, container, false);
        // Fills the @BindView fields from v and wires the @OnClick handler for the add icon.
        ButterKnife.bind(this, v);

        return v;
    }

    /**
     * This may be called before the adapter exists. In that case the adapter setup in onActivityCreated passes
     * the source on when it builds the adapter.
     */
    public void setProductSource(NoteEditPresenter productSource) {
        this.productSource = productSource;

        if (productAdapter != null) {
            productAdapter.setPresenter(this.productSource);
        }
    }

    public void setSheetEnabled(boolean enabled) {
    }

    @Override
    public String getPageId() {
        // OnDeleteProduct is then tracked under the page id of getParentFragment() when that is a BaseFragment2.
        if (getParentFragment() != null && getParentFragment() instanceof BaseFragment2) {
            return ((BaseFragment2) getParentFragment()).getPageId();
        }

        return super.getPageId();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setSheetEnabled(false);

        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built here, after onCreateView has bound list, and gets the same bus the
        // event handlers listen on.
        productAdapter = new Note2EditProductAdapter(eventBus, list);
        list.setAdapter(productAdapter);

        if (productSource != null) {
            productAdapter.setPresenter(this.productSource);
        }

        // Runs after the adapter exists, so the listener can call refreshList and the other
        // methods that need it.
        if (viewCreatedListener != null) {
            viewCreatedListener.onReady();
        }
    }

    @OnClick({
            R.id.note2_sheet_product_add_icon
    })
    public void clicks(View v) {
        // Only the add icon is bound to this method. Its id is passed to the parent's
        // onSheetAction, and nothing happens when the parent is not a Note2EditFragment.
        if (getParentFragment() != null && getParentFragment() instanceof Note2EditFragment) {
            ((Note2EditFragment) getParentFragment()).onSheetAction(v.getId());
        }
    }

    public void refreshTitle() {
        int size = productAdapter.getProducts().size();
        // With 3 products the title is the note2_sheet_products string followed by "(3)"; with 0,
        // no count is appended.
        String title = getString(R.string.note2_sheet_products) + (size <= 0 ? "" : "(" + size + ")");
        titleText.setText(title);
    }

    public List<Note2EditProduct> getProducts() {
        // Returns null, not an empty list, before onActivityCreated.
        return productAdapter != null ? productAdapter.getProducts() : null;
    }

    public List<String> getProductIds() {
        List<String> ids = new ArrayList<>();
        for (Note2EditProduct product : productAdapter.getProducts()) {
            // Entries with no product are skipped, so this list can be shorter than getProducts().
            if (product.product != null) {
                ids.add(product.product.getId());
            }
        }

        return ids;
    }

    public boolean isProductSelected(ProductSummaryModel product, SkuSummary sku) {
        // Always false before the adapter exists.
        return productAdapter != null && productAdapter.isProductSelected(product, sku);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Ends every bus subscription registered in onCreate.
        subscriptions.unsubscribe();
    }

    /**
     * Needs the adapter to exist. It refreshes the title and empty state and asks a
     * Note2EditFragment getParentFragment() to resize its bottom sheet.
     */
    public void refreshList(boolean scrollEnd) {
        // Order matters: the adapter reloads first, so the title count and the empty check read
        // the new list. The parent resizes its sheet only after the visibility switch.
        productAdapter.refreshProducts();

        refreshTitle();

        // An empty list shows the placeholder in place of the RecyclerView.
        if (productAdapter.getProducts().size() == 0) {
            emptyContent.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        } else {
            emptyContent.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
        }

        if (getParentFragment() != null && getParentFragment() instanceof Note2EditFragment) {
            ((Note2EditFragment) getParentFragment()).updateBottomSheetHeight();
        }

        // post defers the layout manager call to a later main-thread turn, after this refresh. Any
        // exception, including a layout manager that is not a LinearLayoutManager, is printed and
        // not rethrown.
        if (scrollEnd) {
            list.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
                        manager.b(productAdapter.a() - 1, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public void setViewCreatedListener(OnReadyListener listener) {
        // Has to be set before onActivityCreated to be notified.
        this.viewCreatedListener = listener;
    }
}
