/*
 * A filter bar that shows a horizontal list of tag chips above a price-range panel and a
 * translucent mask that fills the rest of the height. Plain chips toggle their own selection. The
 * single price chip (type 1) instead opens or closes the price panel, and the panel's OK button
 * rewrites that chip's label and selection. Each change ends in dispatchSelection, which reads the
 * adapter's models to build the selected names and a price string for the registered
 * OnTagSelectedListener. updateTags rebuilds the chips, and setPriceRange fixes the slider bounds
 * once until reset clears the initialized flag.
 */
package com.netease.meixue.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.animation.SpringAnimation;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.SimpleEpoxyAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.appyvet.materialrangebar.RangeBar;
import com.appyvet.materialrangebar.PinViewListener;
import com.appyvet.materialrangebar.IRangeBarFormatter;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.tag.adapter.filter.TagFilterItem;
import com.netease.meixue.tag.adapter.filter.TagFilterModel;
import com.netease.meixue.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class TagSelector extends LinearLayout implements TagFilterItem.OnTagClickListener {

    RangeBar priceRangeBar;
    View priceOkView;
    View priceCancelView;
    TextView leftPriceView;
    TextView rightPriceView;
    View priceBar;
    View maskView;
    RecyclerView recyclerView;

    /**
     * Chip for the price filter, or null when updateTags got no price range; dispatchSelection
     * finds it by reference, so it must be the same instance that sits in the adapter's models.
     */
    TagFilterItem priceItem;
    /**
     * Set by the first setPriceRange so that later calls keep the existing slider bounds until
     * reset clears it.
     */
    boolean initialized;
    /**
     * minPrice and maxPrice are the real bounds; lowerLimit and upperLimit widen them by priceStep
     * on each side so the slider has an overflow zone at both ends.
     */
    float minPrice;
    float maxPrice;
    float upperLimit;
    float lowerLimit;
    SimpleEpoxyAdapter controller;
    String priceRange;

    /**
     * Degrees a pin icon turns over full travel; onPinMoved maps progress 0..1200 onto 0..45, so
     * progress 600 gives 22.5.
     */
    final float maxRotation = 45;
    /**
     * 15dp in pixels, used both as the list's bottom margin and as each chip's left offset.
     */
    final int bottomMargin = DeviceUtils.dpToPx(AndroidApplication.me, 15);

    int priceStep = 10;

    /**
     * Last pin labels without the currency sign, kept for the OK handler; the right one ends in
     * "+" while its pin is past maxPrice.
     */
    String leftPriceText;
    String rightPriceText;

    /**
     * Cuts a number string at its first dot, so "120.0" becomes "120"; null becomes "", and a dot
     * at index 0 leaves the string unchanged because the test needs an index above 0.
     */
    final IRangeBarFormatter pinFormatter = new IRangeBarFormatter() {
        @Override
        public String format(String value) {
            if (value == null) {
                value = "";
            }
            return value.indexOf(".") > 0 ?
                    value.substring(0, value.indexOf(".")) : value;
        }
    };

    /**
     * Cleared and refilled on every dispatch, and the listener receives this same list instance
     * each time.
     */
    List<String> selectedTags = new ArrayList<>();
    OnTagSelectedListener listener;

    public TagSelector(Context context) {
        this(context, null);
    }

    public TagSelector(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Adds the children in display order: chip list, price bar, then the mask, whose weight of 1
     * takes up the remaining height.
     */
    private void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        recyclerView = new RecyclerView(getContext());
        recyclerView.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, bottomMargin);
        addView(recyclerView, params);
        priceBar = LayoutInflater.from(getContext()).inflate(R.layout.tag_selector_price_bar, this, false);
        priceBar.setBackgroundColor(Color.WHITE);
        priceRangeBar = (RangeBar) priceBar.findViewById(R.id.price_range_bar);
        leftPriceView = (TextView) priceBar.findViewById(R.id.priceLeft);
        rightPriceView = (TextView) priceBar.findViewById(R.id.priceRight);
        priceRangeBar.setPinTextFormatter(new RangeBar.PinTextFormatter() {
            @Override
            public String getText(String value) {
                return pinFormatter.format(value);
            }
        });
        priceCancelView = priceBar.findViewById(R.id.price_selector_cancel);
        priceOkView = priceBar.findViewById(R.id.price_selector_ok);

        // Besides returning the pin label, getPinText mirrors it into the left or right price
        // TextView.
        PinViewListener listener = new PinViewListener() {

            @Override
            public String getPinText(float value, View view) {
                String text;
                if (view.findViewById(R.id.left) != null) {
                    // A left pin inside the lower overflow zone shows 0 rather than its real
                    // value.
                    leftPriceText = pinFormatter.format(String.valueOf(value < minPrice? 0 : value));
                    leftPriceView.setText("￥" + leftPriceText);
                    text = leftPriceText;
                } else if (value > maxPrice){
                    rightPriceText = pinFormatter.format(String.valueOf(maxPrice)) + "+";
                    rightPriceView.setText("￥" + rightPriceText);
                    text = rightPriceText;
                } else {
                    rightPriceText = pinFormatter.format(String.valueOf(value));
                    rightPriceView.setText("￥" + rightPriceText);
                    text = rightPriceText;
                }
                return text;
            }

            @Override
            public void onPinMoved(float newProgress, View view) {
                view.findViewById(R.id.icon).setRotation(newProgress / 1200f * maxRotation);
            }

            @Override
            public void onPinPressed(boolean isLefPressed, View view) {
                // When the flag is false the pin icon springs back to zero rotation, and a damping
                // ratio of 0.5 lets it overshoot before it settles.
                if (!isLefPressed) {
                    SpringAnimation animator = new SpringAnimation(view.findViewById(R.id.icon), android.support.animation.DynamicAnimation.ROTATION, 0);
                    animator.getSpring()
                            .setDampingRatio(0.5f)
                            .setStiffness(200);
                    animator.start();
                }
            }
        };
        // Both pins share one listener. getPinText tells them apart by whether the pin view contains
        // R.id.left.
        priceRangeBar.setPinViews(R.layout.tag_selector_price_left, 4, listener,
                R.layout.tag_selector_price_right, 2, listener);
        addView(priceBar);

        // Pins dragged beyond the real price range snap to the outer limits.
        priceRangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, boolean isDragging, int leftIndex, int rightIndex, float leftValue, float rightValue) {
                // The snap is posted so the pins move after this callback returns, and it is
                // skipped once the pin is within 1 of the limit so the same move is not queued
                // again.
                if (leftValue < minPrice && !(Math.abs(leftValue - lowerLimit) < 1f)) {
                    priceRangeBar.post(new Runnable() {
                        @Override
                        public void run() {
                            priceRangeBar.setRangePinsByValue(lowerLimit, priceRangeBar.getRightPinValue());
                        }
                    });
                }
                if (rightValue > maxPrice) {
                    if (Math.abs(rightValue - upperLimit) < 1f) {
                        return;
                    }
                    priceRangeBar.post(new Runnable() {
                        @Override
                        public void run() {
                            priceRangeBar.setRangePinsByValue(priceRangeBar.getLeftPinValue(), upperLimit);
                        }
                    });
                }
            }
        });

        maskView = new View(getContext());
        // The mask starts with the panel's visibility and is kept equal to it wherever the panel
        // is toggled.
        maskView.setVisibility(priceBar.getVisibility());
        maskView.setBackgroundColor(Color.parseColor("#93000000"));
        LinearLayout.LayoutParams maskParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        maskParams.weight = 1;
        addView(maskView, maskParams);
        // Tapping the mask closes the panel; the cancel and OK buttons reuse this through
        // performClick.
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                priceBar.setVisibility(GONE);
                maskView.setVisibility(priceBar.getVisibility());
            }
        });

        setupAdapter();
    }


    /**
     * Example: (20, 300) gives a slider from 10 to 310 with tick interval 5 and pins at 20 and
     * 300; the int casts drop any fraction of the limits.
     */
    public void setPriceRange(float priceLower, float priceHigh) {
        if (initialized) {
            return;
        }
        initialized = true;
        lowerLimit = priceLower - priceStep;
        upperLimit = priceHigh + priceStep;
        minPrice = priceLower;
        maxPrice = priceHigh;
        priceRangeBar.setTickRange((int) lowerLimit, (int)upperLimit, 5);
        priceRangeBar.setRangePinsByValue(minPrice, maxPrice);
    }

    private void setupAdapter() {
        controller = new SimpleEpoxyAdapter();
        controller.enableDiffing();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(controller);
        // Offsets every chip to the right by bottomMargin, which spaces the chips apart.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(bottomMargin, 0, 0, 0);
            }
        });
        priceCancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                maskView.performClick();
            }
        });
        priceOkView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both pins at the full range (left equal to the formatted minimum or "0", right
                // equal to the formatted maximum or carrying "+") means no price filter at all.
                if ((pinFormatter.format(String.valueOf(minPrice)).equals(leftPriceText) ||
                        "0".equals(leftPriceText)) &&
                        (pinFormatter.format(String.valueOf(maxPrice)).equals(rightPriceText) ||
                                rightPriceText.contains("+"))) {
                    // A selected price chip goes back to its default label; onTagClick toggles the
                    // open panel shut and refreshes the chip before the new selection is
                    // dispatched.
                    if (priceItem.selected) {
                        priceItem.selected = false;
                        priceItem.name = "价格";
                        onTagClick(priceItem);
                        dispatchSelection(null);
                    } else {
                        maskView.performClick();
                    }
                } else {
                    // Builds a label such as "￥50-￥200", or "￥50+" when the right pin is in the
                    // overflow zone.
                    String priceName = "￥" + leftPriceText;
                    if (!rightPriceText.contains("+")) {
                        priceName += "-￥" + rightPriceText;
                    } else {
                        priceName += "+";
                    }
                    // If this range is already the selected one, the panel just closes and nothing
                    // is dispatched.
                    if (priceName.equals(priceItem.name) && priceItem.selected) {
                        maskView.performClick();
                    } else {
                        priceItem.selected = true;
                        priceItem.name = priceName;
                        onTagClick(priceItem);
                        dispatchSelection(null);
                    }
                }
            }
        });
    }

    /**
     * Expects "low-high"; an empty string returns early, and any other number of parts leaves the
     * bounds alone. Float.valueOf throws NumberFormatException on a non-numeric part.
     */
    private void setPrice(String priceRange) {
        this.priceRange = priceRange;
        if (TextUtils.isEmpty(this.priceRange)) {
            return;
        }
        String[] priceRanges = priceRange.split("-");
        if (priceRanges != null && priceRanges.length == 2) {
            setPriceRange(Float.valueOf(priceRanges[0]), Float.valueOf(priceRanges[1]));
        }
    }

    /**
     * Selected chips whose names reappear are kept in their old order, followed by the price chip
     * and then new unselected chips. Example: old selected [A] with new names [A, B] gives A,
     * price, B. Kept names are removed from the caller's list so they are not added twice.
     */
    public void updateTags(List<String> firstPageTagNames, String priceRange) {
        setPrice(priceRange);
        if (priceItem == null && !TextUtils.isEmpty(priceRange)) {
            priceItem = new TagFilterModel()
                    .setType(1)
                    .setName("价格")
                    .setClickListener(this);
        } else if (priceItem != null && TextUtils.isEmpty(priceRange)) {
            priceItem = null;
        }
        // With no name list, only the price chip (if any) remains.
        if (firstPageTagNames == null) {
            controller.getModels().clear();
            if (priceItem != null) {
                controller.getModels().add(priceItem);
            }
            controller.notifyModelsChanged();
            return;
        }
        ArrayList<TagFilterItem> newModels = new ArrayList<>();
        for (int i = 0; i < controller.getModels().size(); i++) {
            TagFilterItem item = (TagFilterItem) controller.getModels().get(i);
            if (item.selected && firstPageTagNames.contains(item.name)) {
                firstPageTagNames.remove(item.name);
                newModels.add(item);
            }
        }
        controller.getModels().clear();
        if (priceItem != null) {
            // The price chip is replaced by a new TagFilterItem built from the old one, and
            // priceItem points at the new instance so the reference checks still match.
            priceItem = new TagFilterItem(priceItem);
            newModels.add(priceItem);
        }
        controller.getModels().addAll(newModels);
        // Observable.from without a scheduler emits on the calling thread before subscribe
        // returns, so every model is present when notifyModelsChanged runs.
        rx.Observable.from(firstPageTagNames)
                .subscribe(new rx.functions.Action1<String>() {
                    @Override
                    public void call(String s) {
                        TagFilterModel model = new TagFilterModel()
                                .setName(s)
                                .setClickListener(TagSelector.this);
                        controller.getModels().add(model);
                    }
                });
        controller.notifyModelsChanged();
    }

    /**
     * Clears the chips and lets the next setPriceRange apply new bounds; priceItem and the
     * slider's current values are left as they are.
     */
    public void reset() {
        if (controller != null) {
            controller.getModels().clear();
            controller.notifyModelsChanged();
        }
        priceRange = null;
        initialized = false;
    }

    /**
     * The price chip only toggles the panel and does not dispatch; any other chip flips its
     * selection and dispatches its own name as the reference tag.
     */
    @Override
    public void onTagClick(TagFilterItem item) {
        if (item.type == 1) {
            priceBar.setVisibility(priceBar.getVisibility() == VISIBLE? GONE : VISIBLE);
            maskView.setVisibility(priceBar.getVisibility());
            controller.notifyModelChanged(item);
        } else {
            item.selected = !item.selected? true : false;
            controller.notifyModelChanged(item);
            dispatchSelection(item.name);
        }
    }

    /**
     * The price string comes from the chip label: "￥50-￥200" becomes "50-200", and "￥50+" becomes
     * "50-" plus maxPrice as a float, e.g. "50-300.0". A label without the leading "￥" yields "".
     */
    private void dispatchSelection(String tag) {
        selectedTags.clear();
        for (EpoxyModel model : controller.getModels()) {
            TagFilterItem item = (TagFilterItem) model;
            if (item.selected && item != priceItem) {
                selectedTags.add(item.name);
            }
        }

        String priceRange = "";
        if (priceItem != null && priceItem.selected && priceItem.name.startsWith("￥")) {
            priceRange = priceItem.name.replaceAll("￥", "");
            if (priceRange.contains("+")) {
                priceRange = priceRange.replace("+", "") + "-" + maxPrice;
            }
        }

        if (listener != null) {
            listener.onSelectionChanged(selectedTags, priceRange, tag);
        }
    }

    public interface OnTagSelectedListener {
        /**
         * refTag is the name of the plain chip that was clicked, or null when the change came from
         * the price panel.
         */
        void onSelectionChanged(List<String> selectedTagNames, String priceRange, String refTag);
    }

    public void setTagSelectedListener(OnTagSelectedListener listener) {
        this.listener = listener;
    }
}
