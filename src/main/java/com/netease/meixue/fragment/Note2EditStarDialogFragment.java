/*
 * Shows a rating dialog that cannot be cancelled, where the user picks one to five stars for a
 * product and may enter a price and a currency, then posts the choices as a StarSubmitParams on
 * the EventBus. onCreate sets a default RMB currency. onCreateView reads the product, sku, star
 * count, price and currency from the argument Bundle, fills the views and installs the touch and
 * click handlers that keep starCount, currency and currencyIndex current. updateConfirmButton runs
 * again after every star or price change, so the button reads either complete or pass. Dismissing
 * the dialog also finishes a hosting Note2EditProductStarActivity.
 */
package com.netease.meixue.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.activity.Note2EditProductStarActivity;
import com.netease.meixue.data.model.ProductType;
import com.netease.meixue.event.note.StarSubmitParams;
import com.netease.meixue.data.model.Currency;
import com.netease.meixue.data.model.SkuSummary;
import com.netease.meixue.model.CurrencyData;
import com.netease.meixue.model.product.ProductSummaryModel;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

public class Note2EditStarDialogFragment extends DialogFragment {
    @BindView(R.id.l_note_edit_stars)
    ViewGroup stars;
    @BindView(R.id.l_note_edit_star_image)
    BeautyImageView imageView;
    @BindView(R.id.l_note_edit_star_name)
    TextView nameView;
    @BindView(R.id.l_note_edit_star_currency_text)
    TextView currencyTextView;
    @BindView(R.id.l_note_edit_star_price_input)
    EditText priceInputView;
    @BindView(R.id.l_note_edit_star_button)
    TextView confirmButton;
    @BindView(R.id.note2_star_emotion_text)
    TextView emotionTextView;
    @BindView(R.id.l_note_edit_price_part_1)
    View pricePart1;
    @BindView(R.id.l_note_edit_price_part_2)
    View pricePart2;
    /**
     * The five star images in left-to-right order; the image at index i is drawn active when i <
     * starCount, so a rating of 3 lights indices 0, 1 and 2.
     */
    @BindViews({ R.id.l_note_edit_star_1,   R.id.l_note_edit_star_2,
                 R.id.l_note_edit_star_3,   R.id.l_note_edit_star_4,
                 R.id.l_note_edit_star_5
    })
    List<ImageView> starImageList;

    private ProductSummaryModel productSummary;
    private SkuSummary sku;
    /**
     * 0 means no rating has been picked yet; the stars touch handler only ever assigns a value
     * from 1 to 5.
     */
    private int starCount = 0;
    private MaterialDialog currencyDialog;
    /**
     * Position of currency in CurrencyData.currencyList, passed to the chooser as its preselected
     * item; it stays -1 until an argument currency is matched or the user picks one.
     */
    private int currencyIndex = -1;
    private Currency currency;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidSupportInjection.inject(this);
        // Default currency, kept whenever the arguments carry no currency with a non-empty id.
        currency = new Currency();
        currency.setName(AndroidApplication.me.getString(R.string.currency_rmb));
        currency.setId("RMB");
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_note2_edit_star, container, false);

        // Binding has to come before anything below touches the annotated view fields, which are
        // null until then.
        ButterKnife.bind(this, v);

        // Back presses and outside touches do not close the dialog, so it is closed through the
        // confirm button, which posts a result before dismissing.
        setCancelable(false);

        Currency fromArgument = null;
        if (getArguments() != null) {
            fromArgument = getArguments().getParcelable("key_currency");
        }
        // An argument currency with an empty id is ignored: the RMB default stays and the currency
        // label keeps its layout text.
        if (fromArgument != null && !TextUtils.isEmpty(fromArgument.getId())) {
            currency = fromArgument;
            currencyTextView.setText(currency.getName());
            CurrencyData currencyData = AndroidApplication.me.getCurrencyData();
            if (currencyData != null) {
                currencyIndex = currencyData.getIndex(fromArgument);
            }
        }
        // Limits the price to two digits after the decimal point by checking where the cursor sits
        // relative to the dot in the current text (dest); returning "" refuses the edit.
        priceInputView.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String dValue = dest.toString();
                if (dValue.contains(".")) {
                    int index = dValue.indexOf(".");
                    int len = dend - index;
                    // Cursor already at least three places past the dot, e.g. dest "1.23" with
                    // dend 4 and the dot at 1 gives len 3, so the edit is dropped.
                    if (len >= 3) {
                        return "";
                    }
                    // Cursor inside an existing two-digit fraction, e.g. dest "12.34" with dend 4
                    // gives len 2, which the first check lets pass, but typing there would make
                    // three decimals, so it is refused.
                    if (dend > index && dend < dValue.length() && dValue.length() - index - 1 >= 2) {
                        return "";
                    }
                }
                // null keeps the edit as typed, which covers text without a dot and any edit at or
                // before the dot.
                return null;
            }
        }});

        priceInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change, including the setText from the arguments further down,
                // re-evaluates the confirm button.
                updateConfirmButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        productSummary = getArguments() != null ? (ProductSummaryModel)getArguments().getParcelable("key_product") : null;
        sku = getArguments() != null ? (SkuSummary)getArguments().getParcelable("key_sku") : null;

        StringBuilder nameBuilder = new StringBuilder("");
        if (productSummary != null) {
            // Prefers the product image and falls back to the sku image when the product has none.
            String imageUrl = productSummary != null ? productSummary.getImageUrl() : null;
            imageUrl = TextUtils.isEmpty(imageUrl) ? (sku != null ? sku.getImageUrl() : null) : imageUrl;
            // product type 8 without a sku id uses the custom product placeholder
            if ((sku == null || TextUtils.isEmpty(sku.getId())) && productSummary.getProductType() == ProductType.USER_DEFINED) {
                imageView.setImage(R.drawable.default_custom_product);
            } else {
                if (!TextUtils.isEmpty(imageUrl)) {
                    imageView.setImage(imageUrl);
                } else {
                    imageView.showPlaceholder();
                }
            }

            // Joins the productNameList entries with single spaces, e.g. ["A", "B"] becomes "A B";
            // with no product the name is empty.
            if (productSummary.getNameMap() != null) {
                String[] productNames = productSummary.getNameMap().get("productNameList");
                if (productNames != null) {
                    for (int i = 0; i < productNames.length; i++) {
                        nameBuilder.append(productNames[i]);
                        if (i != (productNames.length - 1)) nameBuilder.append(" ");
                    }
                }
            }
        }
        nameView.setText(nameBuilder.toString().trim());

        // Restores a previously chosen rating; with none stored, starCount stays 0 and showEmotion
        // falls back to the title text.
        starCount = getArguments() != null ? getArguments().getInt("key_star_count", 0) : 0;
        showEmotion(starCount);

        for (int i = 0; i < starImageList.size(); i++) {
            starImageList.get(i).setImageResource(i < starCount ? R.drawable.star_active : R.drawable.star_inactive);
        }
        if (starCount > 0) {
            updateConfirmButton();
            showPriceParts();
        }

        // setText triggers the TextWatcher, so the button updates even when no stars are restored;
        // the selection moves the cursor to the end of the restored price.
        priceInputView.setText(getArguments() != null ? getArguments().getString("key_price", null) : null);
        priceInputView.setSelection(priceInputView.length());
        priceInputView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is tracked, and returning false leaves focus and cursor
                // handling to the EditText.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    AnalyticsTracker.trackEvent("Inputprice_note","NoteEdit");
                }

                return false;
            }
        });

        // A restored price makes the price rows visible even when no rating was restored.
        if (priceInputView.length() != 0) {
            pricePart1.setVisibility(View.VISIBLE);
            pricePart2.setVisibility(View.VISIBLE);
        }
        stars.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Maps the touch x to a star: for a width of 500 each star is 100 wide, so x = 230
                // gives 230 / 100 + 1 = 3; the clamp keeps touches left of the first or right of
                // the last star at 1 or 5.
                int singleWidth = stars.getWidth() / 5;
                int count = ((int) event.getX() / singleWidth) + 1;
                count = count < 1 ? 1 : count > 5 ? 5 : count;
                // Views are redrawn only when the count changes; returning true consumes the whole
                // gesture, so dragging across the stars keeps updating the rating.
                if (starCount != count) {
                    // This is tracked before starCount is reassigned, and it reports the newly
                    // selected rating.
                    AnalyticsTracker.trackLocationEvent("Ongoals", "NoteEdit", 0, null, count);
                    starCount = count;
                    for (int i = 0; i < starImageList.size(); i++) {
                        starImageList.get(i).setImageResource(i < starCount ? R.drawable.star_active : R.drawable.star_inactive);
                    }
                    showPriceParts();
                    showEmotion(starCount);
                    updateConfirmButton();
                }
                return true;
            }
        });

        return v;
    }

    /**
     * Ratings 1 to 5 index emotions[0] to emotions[4]; a rating of 0, a missing array or a rating
     * beyond its length shows the default title instead.
     */
    private void showEmotion(int starCount) {
        String[] emotions = AndroidApplication.me.getEmotions();
        if (emotions != null && (starCount - 1 >= 0) && (starCount - 1 < emotions.length)) {
            emotionTextView.setText(emotions[starCount - 1]);
        } else {
            emotionTextView.setText(R.string.l_note_edit_star_title);
        }
    }

    private void showPriceParts() {
        // The two price rows are always shown together, so checking the first one is enough.
        if (pricePart1.getVisibility() != View.VISIBLE) {
            pricePart1.setVisibility(View.VISIBLE);
            pricePart2.setVisibility(View.VISIBLE);
        }
    }

    private void updateConfirmButton() {
        // Either a rating or a non-empty price turns the button into the red "complete" state;
        // with neither it is the grey "pass" state.
        boolean showComplete = starCount != 0 || priceInputView.getText().length() != 0;
        confirmButton.setText(showComplete ? R.string.complete : R.string.pass);
        confirmButton.setTextColor(showComplete ? Color.WHITE : Color.parseColor("#222222"));
        confirmButton.setBackgroundResource(showComplete ? R.drawable.l_note_edit_star_btn_red_bg : R.drawable.l_note_edit_star_btn_grey_bg);
    }

    @OnClick({ R.id.l_note_edit_star_button, R.id.l_note_edit_star_currency, R.id.l_note_edit_price_trigger })
    void clicks(View view) {
        switch (view.getId()) {
            case R.id.l_note_edit_price_trigger:
                AnalyticsTracker.trackEvent("OnAddPrice", "NoteEdit");
                showPriceParts();
                priceInputView.requestFocus();
                priceInputView.requestFocusFromTouch();
                break;
            case R.id.l_note_edit_star_currency:
                // Closes any chooser that is already open so that only one currency dialog exists
                // at a time.
                if (currencyDialog != null ) {
                    currencyDialog.dismiss();
                    currencyDialog = null;
                }
                AnalyticsTracker.trackEvent("Oncurrency","NoteEdit");
                CurrencyData currencyData = AndroidApplication.me.getCurrencyData();
                // Without CurrencyData the click only records the analytics event and no chooser
                // opens.
                if (currencyData != null) {
                    currencyDialog = new MaterialDialog.Builder(getContext())
                            .title(R.string.choose_currency_title)
                            .items(currencyData.currencyList)
                            .itemsCallbackSingleChoice(currencyIndex, new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                    // The index is stored so the next chooser preselects the same
                                    // currency.
                                    currencyIndex = which;
                                    currency = currencyData.currencyList.get(which);
                                    currencyTextView.setText(currency.getName());
                                    return true;
                                }
                            })
                            .show();
                }
                break;
            case R.id.l_note_edit_star_button:
                // A skip is recognised by the button still showing the pass label, which
                // updateConfirmButton sets only when there are no stars and no price.
                if(confirmButton.getText()!=null && confirmButton.getText().toString().equals(getString(R.string.pass))){
                    AnalyticsTracker.trackEvent("OnSkipScore","NoteEdit");
                }
                StarSubmitParams params = new StarSubmitParams();
                params.from = getArguments() != null ? getArguments().getString("key_from") : null;
                params.product = productSummary;
                params.sku = sku;
                params.starCount = starCount;
                params.currency = currency;
                // Sent as the raw input text, which can be empty and is limited to two decimals by
                // the filter above.
                params.price = priceInputView.getText().toString();
                params.manuallyAdd = getArguments() != null ? getArguments().getBoolean("key_manually_add", false) : false;
                EventBus.getInstance().post(params);
                // Dismissing also runs onDismiss, which may finish the host activity.
                if (getDialog() != null) getDialog().dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // When this activity hosts the dialog, it has no other content, so it is finished too, and
        // the zero transition avoids an exit animation.
        if (getActivity() != null && (getActivity() instanceof Note2EditProductStarActivity)) {
            getActivity().finish();
            getActivity().overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            // Sizes the dialog to 70% of the screen width, e.g. a width of 1080 gives int(756.0) =
            // 756 pixels, with the height following the content.
            params.width = (int) (DeviceUtils.getScreenWidth() * 0.7);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(params);

            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.rounded_dialog_bg);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The currency chooser is closed when the fragment stops so it does not remain on screen
        // without its owner.
        if (currencyDialog != null) {
            currencyDialog.dismiss();
            currencyDialog = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // dim bg
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Dims the content behind the dialog to half strength; the flag is OR-ed in so the
            // other window flags are kept.
            layoutParams.dimAmount = 0.5f;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(layoutParams);
        }
    }
}
