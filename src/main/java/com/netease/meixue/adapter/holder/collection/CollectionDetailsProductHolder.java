/*
 * A list item holder for one product inside a collection's details screen. It shows the product
 * through a shared ProductHolder and an editable description, and switches controls between a view
 * mode and an edit mode. bindView must run first: it binds the views, styles the product layout
 * and subscribes to text, touch, click and focus streams once. bindData then fills the item for
 * each position and calls updateEditMode. The listeners and bindData share the collection,
 * editable, hintShown and lastDescText fields. User actions on this holder are reported as
 * ProductDragEvent and CollectionItemEvent posts on the EventBus given to the constructor.
 */
package com.netease.meixue.adapter.holder.collection;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.bus.event.CollectionItemEvent;
import com.netease.meixue.bus.event.ProductDragEvent;
import com.netease.meixue.data.model.collection.Collection;
import com.netease.meixue.epoxy.ProductHolder;
import com.netease.meixue.navigation.BrandNavigator;
import com.netease.meixue.utils.DisplayUtils;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.utils.InputFilters;
import com.netease.meixue.utils.KeyboardUtils;

import rx.functions.Action1;

import javax.inject.Inject;

public class CollectionDetailsProductHolder extends CollectionBaseHolder {

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.addtorepo_layout)
    View addToRepoLayout;
    @BindView(R.id.grass_layout)
    View grassLayout;
    @BindView(R.id.iv_drag)
    ImageView ivDrag;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.triangle)
    View triangle;
    @BindView(R.id.delete_product_layout)
    RelativeLayout rlDelete;
    @BindView(R.id.delete_product)
    View ivDelete;
    @BindView(R.id.note_count_container)
    FrameLayout flNoteContainer;

    private EventBus eventBus;
    /**
     * Set by bindData. It decides whether a long click posts an event and whether focus changes
     * show the delete layout.
     */
    private boolean editable;
    private ProductHolder productHolder;
    /**
     * The item currently bound. The text watcher writes the edited description straight into its
     * desc field.
     */
    private Collection collection;
    /**
     * True once the description field shows the label prefix in front of the text. While it is
     * true, desc is stored with the label stripped.
     */
    private boolean hintShown;
    /**
     * The field's text just before the latest edit, captured in beforeTextChanged so
     * afterTextChanged can roll back an edit that removed the label.
     */
    private String lastDescText;

    @Inject
    BrandNavigator dataManager;

    public CollectionDetailsProductHolder(View itemView, EventBus eventBus) {
        super(itemView);
        this.eventBus = eventBus;
        productHolder = new ProductHolder();
    }

    @Override
    public void bindView(final View itemView) {
        // This must come before everything else here, since the later steps read the bound fields.
        ButterKnife.bind(this, itemView);
        styleProductLayout(itemView);
        InputFilter[] filters = new InputFilter[] {
                InputFilters.maxLengthFilter(106, null)
        };
        etDesc.setFilters(filters);

        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Recorded before every change, including the ones this watcher makes itself
                // through setText.
                lastDescText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (collection != null) {
                    // keeps the label prefix in front of the description while it is edited
                    String label = itemView.getContext().getString(R.string.collection_item_desc_lable);
                    String value = etDesc.getText().toString();
                    // An empty field stores an empty desc and leaves the text as is, so clearing
                    // the field never re-adds the label.
                    if (TextUtils.isEmpty(value)) {
                        collection.desc = value;
                    } else {
                        // The user removed everything after the label. The field is emptied
                        // instead, and the resulting nested watcher call takes the empty branch
                        // above.
                        if (hintShown && TextUtils.equals(label, value)) { //已经在编辑中, 需要删除
                            collection.desc = "";
                            hintShown = false;
                            etDesc.setText("");
                            return;
                        } else {
                            collection.desc = hintShown ? value.replace(label, "") : value;
                        }

                        // Example: empty field, hintShown false, the user types "a". desc becomes
                        // "a". Because "a" lacks the label, hintShown turns true and the field is
                        // rewritten with the formatted label text. If instead the user deletes
                        // into the label while hintShown is true, the text before that edit is
                        // restored. setText re-runs this watcher on the new text.
                        if (!value.startsWith(label)) {
                            value = hintShown ? lastDescText : value;
                            hintShown = true;
                            if (!value.startsWith(label)) {
                                etDesc.setText(itemView.getContext().getString(R.string.collection_item_desc_lable_with_param, value));
                            } else {
                                etDesc.setText(value);
                            }
                            // Moves the cursor to the end, since setText would otherwise leave it
                            // elsewhere in the rewritten text.
                            etDesc.setSelection(etDesc.getText().length());
                        }
                    }
                }
            }
        });

        // Drag detection on the handle. getY is in pixels relative to the handle, and a vertical
        // travel of more than 8 pixels from the press point counts as a drag.
        RxView.touches(ivDrag).subscribe(new rx.functions.Action1<MotionEvent>() {
            float touchY;
            boolean notified;
            @Override
            public void call(MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchY = motionEvent.getY();
                        notified = false;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Posts on release or cancel only if no move already posted. A tap with
                        // little travel posts nothing.
                        if (Math.abs(motionEvent.getY() - touchY) > 8 && !notified) {
                            notified = true;
                            eventBus.post(new ProductDragEvent(CollectionDetailsProductHolder.this));
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Every move beyond the threshold posts again, so a single drag can
                        // produce several events.
                        if (Math.abs(motionEvent.getY() - touchY) > 8) {
                            notified = true;
                            eventBus.post(new ProductDragEvent(CollectionDetailsProductHolder.this));
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        RxView.longClicks(itemView).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void resultType) {
                // Long clicks act only in view mode. In edit mode the item is instead removed
                // through the delete button below.
                if (editable || eventBus == null) {
                    return;
                }
                eventBus.post(new CollectionItemEvent(getAdapterPosition(), collection));
            }
        });

        RxView.clicks(ivDelete).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void result) {
                // Unlike the long click, this posts in any mode. Receivers get the same event type
                // for both gestures.
                eventBus.post(new CollectionItemEvent(getAdapterPosition(), collection));
            }
        });

        RxView.clicks(rlDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Takes focus onto the delete layout before hiding it.
                rlDelete.requestFocus();
                rlDelete.setVisibility(View.GONE);
            }
        });

        RxView.focusChanges(itemView).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean hasFocus) {
                // Outside edit mode, focus never changes the delete layout's visibility.
                if (editable) {
                    if (hasFocus) {
                        rlDelete.setVisibility(View.VISIBLE);
                    } else {
                        rlDelete.setVisibility(View.GONE);
                    }
                }
            }
        });

        RxView.focusChanges(etDesc).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean hasFocus) {
                if (!hasFocus) {
                    KeyboardUtils.hideKeyboard(etDesc);
                }
            }
        });
    }

    /**
     * Per-bind state is reset before the null check, so an item bound with null still starts
     * clean. target is cast unchecked and must be a Collection.
     */
    @Override
    public <T> void bindData(T target, boolean editable, int position) {
        this.editable = editable;
        hintShown = false;
        lastDescText = "";

        collection = (Collection) target;
        if (collection == null) {
            return;
        }
        // Assumes collection.feed is non-null.
        productHolder.bindProduct(collection.feed, eventBus);
        productHolder.updateGrassState(collection.feed.isGrassed(), false);
        updateEditMode(editable);

        if (!TextUtils.isEmpty(collection.desc)) {
            etDesc.setVisibility(View.VISIBLE);
            // Because collection and hintShown were already set, this setText passes through the
            // text watcher, which may add the label and strip it again from desc.
            etDesc.setText(collection.desc);
            etDesc.setSelection(collection.desc.length());
        } else {
            if (editable) {
                etDesc.setText("");
                etDesc.setVisibility(View.VISIBLE);
            } else {
                etDesc.setVisibility(View.GONE);
                triangle.setVisibility(View.GONE);
            }
        }
    }

    public void updateEditMode(boolean edit) {
        addToRepoLayout.setVisibility(edit ? View.GONE : View.VISIBLE);
        grassLayout.setVisibility(edit ? View.GONE : View.VISIBLE);
        ivDrag.setVisibility(edit ? View.VISIBLE : View.GONE);
        etDesc.setEnabled(edit);
        divider.setVisibility(edit ? View.VISIBLE : View.GONE);
        triangle.setVisibility(!edit ? View.VISIBLE : View.GONE);

        // Only in edit mode can the whole item hold focus, which is what drives the delete
        // layout's visibility.
        itemView.setFocusableInTouchMode(edit);
        itemView.setFocusable(edit);
        if (edit) {
            // Each call with edit true adds one more click subscription. Clearing focus and then
            // requesting it makes a click on an already focused item fire the focus stream again.
            RxView.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (itemView.hasFocus()) {
                        itemView.clearFocus();
                    }
                    itemView.requestFocus();
                }
            });
        }
    }

    public void updateProductState(boolean grassed, boolean boast) {
        if (productHolder != null) {
            productHolder.updateGrassState(grassed, boast);
        }
    }

    private void styleProductLayout(View parent) {
        // Must come first: it fills productHolder's name, image and description views, which the
        // following lines read.
        productHolder.bindViews(parent);
        // The casts assume these views sit in a RelativeLayout. Null params are skipped.
        final RelativeLayout.LayoutParams nameParams= (RelativeLayout.LayoutParams) productHolder.name.getLayoutParams();
        if (nameParams != null) {
            nameParams.topMargin = 0;
        }

        final RelativeLayout.LayoutParams noteCountParams = (RelativeLayout.LayoutParams) flNoteContainer.getLayoutParams();
        if (noteCountParams != null) {
            noteCountParams.bottomMargin = 0;
        }

        final RelativeLayout.LayoutParams LParams = (RelativeLayout.LayoutParams) productHolder.image.getLayoutParams();
        if (LParams!= null) {
            // Makes the product image a 95 dp square.
            LParams.width = DisplayUtils.dpToPx(productHolder.image.getContext(), 95.0F);
            LParams.height = LParams.width;
        }
        productHolder.description.setTextColor(parent.getContext().getResources().getColor(R.color.fontProductAddMore));
    }

    public void setDescSingleLine(boolean singleLine){
        if (etDesc != null) {
            etDesc.setSingleLine(singleLine);
            // Leaving single-line mode moves the cursor to the end of the description.
            if (!singleLine) {
                etDesc.setSelection(etDesc.getText().length());
            }
        }
    }

    public void setSelectedStyle(boolean isSelected){
        if (itemView != null) {
            if (isSelected) {
                llContent.setBackgroundResource(android.R.color.white);
                itemView.setBackgroundResource(R.drawable.sort_content_bg_active);
            } else {
                // Only the unselected style adds 6 dp of horizontal padding and restores the
                // multi-line description. The selected style leaves padding untouched.
                int padding = DisplayUtils.dpToPx(itemView.getContext(), 6.0F);
                itemView.setBackgroundResource(android.R.color.white);
                llContent.setBackgroundResource(R.drawable.bg_collection_item_normal);
                itemView.setPadding(padding, 0, padding, 0);
                setDescSingleLine(false);
            }
        }
    }
}
