/*
 * Drives one product card in a collection list, switching between a read-only view and an edit
 * mode where the description can be typed, the card dragged and the delete control shown. bindView
 * runs once per inflated view to look up child views, bind the cover, grass and price sub-holders
 * and subscribe all listeners. bindData then runs per item to load a Collection and apply the
 * mode. Every user action becomes an event posted on the shared RxBus, and the description watcher
 * writes edits straight back into the bound Collection.
 */
package com.netease.meixue.epoxy.productcard;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.adapter.holder.collection.CollectionBaseHolder;
import com.netease.meixue.data.model.NameMap;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.ProductType;
import com.netease.meixue.data.model.collection.Collection;
import com.netease.meixue.data.rx.EmptySubscriber;
import com.netease.meixue.collection.CollectionHolder;
import com.netease.meixue.collection.CollectionItem;
import com.netease.meixue.collection.ViewHolderWrapper;
import com.netease.meixue.model2.VideoPlaybackState;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.InputFilters;
import com.netease.meixue.utils.KeyboardUtils;
import com.netease.meixue.utils.RxBus;

import rx.functions.Action1;

public class CollectionDetailsProductHolder extends CollectionBaseHolder {
  @BindView(R.id.tv_product_name)
  TextView tvProductName;
  @BindView(R.id.tv_sku_name)
  TextView tvSkuName;
  @BindView(R.id.tv_desc)
  TextView tvDesc;
  @BindView(R.id.iv_drag)
  ImageView ivDrag;
  @BindView(R.id.et_desc)
  EditText etDesc;
  @BindView(R.id.delete_product_layout)
  RelativeLayout rlDelete;
  @BindView(R.id.delete_product)
  View ivDelete;
  @BindView(R.id.fl_desc)
  FrameLayout flDesc;
  @BindView(R.id.ll_product_card_root)
  ViewGroup llContent;
  private RxBus eventBus;
  private AccountManager accountManager;
  private ProductCardCoverHolder coverHolder;
  private ProductCardGrassHolder grassHolder;
  private ProductCardPriceHolder priceHolder;
  private Collection collection;
  private boolean editable;
  /**
   * True once the watcher has put the label prefix in front of the typed description. This
   * controls whether the prefix is stripped before storing and whether a lost prefix is restored.
   */
  private boolean descPrefixed;
  /**
   * Text of the description field just before the latest edit, captured by beforeTextChanged. It
   * is used to undo an edit that removed the prefix.
   */
  private String lastText;

  public CollectionDetailsProductHolder(View itemView, RxBus eventBus, AccountManager accountManager) {
    super(itemView);
    this.eventBus = eventBus;
    this.accountManager = accountManager;
    // The three sub-holders share this card's bus, so their events reach the same listeners as the
    // card's own.
    coverHolder = new ProductCardCoverHolder();
    grassHolder = new ProductCardGrassHolder(eventBus);
    priceHolder = new ProductCardPriceHolder(eventBus);
  }

  @Override
  public void bindView(View root) {
    // Must run before the sub-holders and bindActions, since both read the injected fields.
    ButterKnife.bind(this, root);
    grassHolder.bindView(root);
    priceHolder.bindView(root);
    coverHolder.bindView(root);

    // Caps the description at 106 characters, counting any label prefix the watcher inserts, and
    // passes no length callback.
    InputFilter filter = InputFilters.maxLengthReportingFilter(106, null);
    InputFilter[] filters = new InputFilter[]{filter};

    etDesc.setFilters(filters);

    // Subscriptions are made per bindView, not per bindData. Rebinding data to the same view
    // therefore adds no duplicate listeners.
    bindActions();
  }

  @Override
  public <T> void bindData(T data, boolean isEditMode, int position) {
    editable = isEditMode;
    // Reset before setText below, because setText fires the TextWatcher and it must start from the
    // unprefixed state for the new item.
    descPrefixed = false;
    lastText = "";
    // Assigned before the description is set so the watcher, which fires on setText, writes into
    // the new item and not the previous one. If data is null, no view is updated and the previous
    // item's content stays on screen.
    collection = (Collection) data;
    if (collection != null) {
      bindProduct(collection.feed, collection.expand);

      if (!TextUtils.isEmpty(collection.desc)) {
        tvDesc.setText(tvDesc.getContext().getString(R.string.collection_item_desc_lable_with_param,
            collection.desc));
        etDesc.setText(collection.desc);
      } else {
        tvDesc.setText("");
        etDesc.setText("");
      }

      // Applied after the text is set, because tvDesc's visibility depends on the description
      // being empty.
      applyEditMode(editable);
    }
  }

  private void bindProduct(Product feed, boolean expand) {
    if (feed != null) {
      NameMap nameMap = feed.getNameMap();
      if (nameMap != null && nameMap.productNameList != null && !nameMap.productNameList.isEmpty()) {
        // The first name is the product name and the second, if present, the SKU name. For
        // example, a list of one name shows it with a blank SKU line.
        tvProductName.setText(nameMap.productNameList.get(0));
        if (nameMap.productNameList.size() > 1) {
          tvSkuName.setText(nameMap.productNameList.get(1));
        } else {
          tvSkuName.setText("");
        }
      } else {
        tvProductName.setText("");
        tvSkuName.setText("");
      }

      if (coverHolder != null) {
        coverHolder.bindProduct(feed);
      }

      if (grassHolder != null) {
        grassHolder.bindProduct(accountManager, feed, false);
      }

      if (priceHolder != null) {
        priceHolder.bindProduct(feed, expand,
            new ProductCardPriceHolder.CompareStateListener() {
              @Override
              public void onCompareStateChanged(boolean expand) {
                // Writes the price-comparison state back into the item so the next bind passes it
                // as expand and restores it.
                if (collection != null) {
                  collection.expand = expand;
                }
              }
            }
        );
      }
    }
  }

  private void applyEditMode(boolean editable) {
    if (grassHolder != null) {
      grassHolder.setGrassVisible(!editable);
    }

    if (priceHolder != null) {
      priceHolder.setPriceVisible(editable ? false : true);
    }

    // The read-only description shows only outside edit mode and only when the item has a
    // description.
    tvDesc.setVisibility(editable || (collection != null && TextUtils.isEmpty(collection.desc)) ? View.GONE : View.VISIBLE);
    flDesc.setVisibility(editable ? View.VISIBLE : View.GONE);
    ivDrag.setVisibility(editable ? View.VISIBLE : View.GONE);
    etDesc.setEnabled(editable);

    // Makes the whole card focusable only while editing. Its focus changes drive the delete
    // overlay through the focusChanges subscription below.
    itemView.setFocusableInTouchMode(editable);
    itemView.setFocusable(editable);
  }

  public void setGrassState(boolean checked, boolean needAnimation) {
    if (grassHolder != null) {
      grassHolder.updateGrassState(checked, needAnimation);
    }
  }

  public void setDescSingleLine(boolean isSingleLine) {
    etDesc.setSingleLine(isSingleLine);
    if (!isSingleLine) {
      // When expanding to multiple lines, the cursor moves to the end of the text.
      etDesc.setSelection(etDesc.getText().length());
    }
  }

  public void setSelectedState(boolean isSelected) {
    if (itemView == null) {
      return;
    }

    if (isSelected) {
      llContent.setBackgroundResource(android.R.color.white);
      itemView.setBackgroundResource(R.drawable.sort_content_bg_active);
    } else {
      // Unselected cards get a 6dp horizontal inset, converted to pixels for this device.
      int padding = DeviceUtils.dpToPx(itemView.getContext(), 6f);
      itemView.setBackgroundResource(0);
      llContent.setBackgroundResource(R.drawable.product_card_background);
      itemView.setPadding(
          padding,
          0,
          padding,
          0
      );
      setDescSingleLine(false);
    }
  }

  private void bindActions() {
    etDesc.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        lastText = s.toString();
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (collection != null) {
          String prefixText = itemView.getContext().getString(R.string.collection_item_desc_lable);

          String text = etDesc.getText().toString();
          // An emptied field stores the empty string without adding a prefix.
          if (TextUtils.isEmpty(text)) {
            collection.desc = text;
          } else {
            // If only the label remains after an edit, it is treated as clearing the description.
            // setText then re-enters the watcher with empty text, which stores "".
            if (descPrefixed && TextUtils.equals(prefixText, text)) {
              collection.desc = "";
              descPrefixed = false;
              etDesc.setText("");
            } else {
              // Stores the description without the label once the prefix is present, so the label
              // never reaches the data.
              collection.desc = descPrefixed ? text.replace(prefixText, "") : text;

              // Keeps the label prefix in front of the typed description
              if (!text.startsWith(prefixText)) {
                if (descPrefixed) {
                  // Restores the text from before the edit that removed the label, so deleting
                  // into the label is undone rather than wrapped again.
                  text = lastText;
                }

                descPrefixed = true;

                if (!text.startsWith(prefixText)) {
                  etDesc.setText(itemView.getContext().
                      getString(R.string.collection_item_desc_lable_with_param, text));
                } else {
                  // Re-setting the field re-enters the watcher, and moving the cursor to the end
                  // afterwards keeps typing after the label.
                  etDesc.setText(text);
                }

                etDesc.setSelection(etDesc.getText().length());
              }
            }
          }
        }
      }
    });

    RxView.touches(ivDrag).subscribe(new Action1<MotionEvent>() {

      float downY;
      boolean notifiedAsDragStart;

      @Override
      public void call(MotionEvent event) {
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            downY = event.getY();
            notifiedAsDragStart = false;
            break;

          case MotionEvent.ACTION_MOVE:
            float deltaY = event.getY() - downY;
            // Threshold of 8, in the pixel units of getY. Only the first move past it posts.
            if (Math.abs(deltaY) > 8 && !notifiedAsDragStart) {
              notifiedAsDragStart = true;
              eventBus.post(new ViewHolderWrapper(CollectionDetailsProductHolder.this));
            }
            break;
          // Covers a touch that crosses the threshold only on release. It still posts once if no
          // move already did.
          case MotionEvent.ACTION_UP:
          case MotionEvent.ACTION_CANCEL:
            if (Math.abs(event.getY() - downY) > 8 && !notifiedAsDragStart) {
              notifiedAsDragStart = true;
              eventBus.post(new ViewHolderWrapper(CollectionDetailsProductHolder.this));
            }
            break;
          default:
            break;
        }
      }
    });

    RxView.longClicks(itemView).subscribe(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        // Long press requests the item action only outside edit mode. It sends the adapter
        // position with the item.
        if (!editable && eventBus != null) {
          eventBus.post(new CollectionItem(getPosition(), collection));
        }
      }
    });

    RxView.clicks(itemView).subscribe(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        if (editable) {
          if (itemView.hasFocus()) {
            itemView.clearFocus();
          }
          // Clearing and then requesting focus forces a fresh focus-gained event even if the card
          // already had focus. This shows the delete overlay again after rlDelete's click hid it.
          itemView.requestFocus();
        } else {
          if (collection != null && eventBus != null) {
            // User-defined products are skipped. Others post their product id and, when present,
            // the SKU id.
            if (collection.feed != null && collection.feed.getProductType() != ProductType.USER_DEFINED) {
              Product feed = collection.feed;
              String skuId = (feed.getSku() == null) ? null : feed.getSku().getId();
              eventBus.post(new VideoPlaybackState(feed.getId(), skuId));
            }
          }
        }
      }
    });

    RxView.clicks(ivDelete).subscribe(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        // Posts the same event type as a long press, but in any mode.
        eventBus.post(new CollectionItem(getPosition(), collection));
      }
    });

    RxView.clicks(rlDelete).subscribe(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        // Moving focus to the overlay takes it from the card before hiding the overlay.
        rlDelete.requestFocus();
        rlDelete.setVisibility(View.GONE);
      }
    });

    RxView.focusChanges(itemView).subscribe(new Action1<Boolean>() {
      @Override
      public void call(Boolean focused) {
        if (editable) {
          if (focused) {
            // The delete overlay tracks the card's focus only while editing.
            rlDelete.setVisibility(View.VISIBLE);
          } else {
            rlDelete.setVisibility(View.GONE);
          }
        }
      }
    });

    RxView.focusChanges(etDesc).subscribe(new Action1<Boolean>() {
      @Override
      public void call(Boolean focused) {
        if (!focused) {
          // Hides the soft keyboard as soon as the description field loses focus.
          KeyboardUtils.hideKeyboard(etDesc);
        }
      }
    });

    RxView.clicks(tvDesc).subscribe(new EmptySubscriber() {
      @Override
      public void onNext(Object o) {
        // Each click on the read-only description posts the bound collection on the bus, or does
        // nothing if there is no bus or collection.
        onNextIfNotCompleted((Void) o);
      }

      public void onNextIfNotCompleted(Void v) {
        if (eventBus != null && collection != null) {
          eventBus.post(new CollectionHolder(collection));
        }
      }
    });
  }
}
