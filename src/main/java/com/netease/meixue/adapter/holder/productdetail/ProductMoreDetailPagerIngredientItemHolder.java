/*
 * One table row of the ingredient list in the more-detail pager, with cells for name, security
 * level, active flag, smallpox flag and effect. The constructor works out how wide the name cell
 * may be from the five column weights. bind fills four cells through bindRow and the level badge
 * through bindSecurityLevel. Only the name cell is given a tag id, so it is the one cell bound
 * here that reports taps, sending that id to onTextClick.
 */
package com.netease.meixue.adapter.holder.productdetail;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.adapter.ProductMoreDetailAdapter;
import com.netease.meixue.data.model.product.Ingredient;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.StringUtils2;

import rx.functions.Action1;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProductMoreDetailPagerIngredientItemHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.ll_ingredient) LinearLayout llIngredient;
	@BindView(R.id.ll_security) LinearLayout llSecurity;
	@BindView(R.id.ll_active) LinearLayout llActive;
	@BindView(R.id.ll_smallpox) LinearLayout llSmallpox;
	@BindView(R.id.ll_effect) LinearLayout llEffect;

	/**
	 * Pixel width of the first column; a name tag wider than this gets the small-stroke
	 * background.
	 */
	private int tagMaxWidth;

	public ProductMoreDetailPagerIngredientItemHolder(ViewGroup parent) {
		super(LayoutInflater.from(parent.getContext())
				.inflate(R.layout.holder_productmoredetailpager_ingredient_table_item, parent, false));

		ButterKnife.bind(this, itemView);
		llIngredient.setBackgroundResource(R.drawable.bg_ingredient_item_first);

		int totalWeight =
				AndroidApplication.me.getResources().getInteger(R.integer.ingredient_first_column_weight)
						+ AndroidApplication.me.getResources().getInteger(R.integer.ingredient_second_column_weight)
						+ AndroidApplication.me.getResources().getInteger(R.integer.ingredient_third_column_weight)
						+ AndroidApplication.me.getResources().getInteger(R.integer.ingredient_fourth_column_weight)
						+ AndroidApplication.me.getResources().getInteger(R.integer.ingredient_fifth_column_weight);

		// The screen width minus padding on both sides is divided by the summed weights, then
		// multiplied by the first column's weight; with a 1080 px screen, 30 px padding, total
		// weight 10 and first weight 3 this is (1020 / 10) * 3 = 306.
		tagMaxWidth = (int) (((float) (DeviceUtils.getScreenWidth(AndroidApplication.me)
				- DeviceUtils.getDimensionPixelOffset(AndroidApplication.me, R.dimen.content_padding) * 2) / totalWeight) *
				AndroidApplication.me.getResources().getInteger(R.integer.ingredient_first_column_weight));
	}

	public void bind(Ingredient ingredient, ProductMoreDetailAdapter.ProductMoreDetailListener listener) {
		if (ingredient == null) {
			return;
		}

		// With an alias the name is formatted from the string resource using both name and alias;
		// otherwise it is the plain name.
		final String name = StringUtils2.isNotEmpty(ingredient.aliasName) ?
				AndroidApplication.me.getString(R.string.product_data_ingredient_name_with_alias, ingredient.name, ingredient.aliasName) :
				ingredient.name;

		bindRow(llIngredient, ingredient.tagId, false, name, 0, listener);
		bindSecurityLevel(ingredient.securityLevel);
		// The active and smallpox rows carry no text; their icon shows only when the ingredient's
		// flag is true.
		bindRow(llActive, null, ingredient.activeIngredient, null,
				R.drawable.icon_ingredient_active, listener);
		bindRow(llSmallpox, null, ingredient.riskOfSmallpox, null,
				R.drawable.icon_ingredient_smallpox, listener);
		bindRow(llEffect, null, false,ingredient.effect,
				0, listener);
	}

	/**
	 * Fills one cell's tv_content and resets each style property that either branch changes, so a
	 * recycled row keeps no other ingredient's look or click handler.
	 */
	private void bindRow(LinearLayout view, final String tagId, boolean showLeftIcon, String textContent, int leftDrawable,
	                     final ProductMoreDetailAdapter.ProductMoreDetailListener listener) {
		TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
		tvContent.setText(textContent);

		int padding = DeviceUtils.dpToPx(AndroidApplication.me, 4.0F);

		if (StringUtils2.isNotEmpty(tagId)) {
			padding = DeviceUtils.dpToPx(AndroidApplication.me, 7.0F);
			// Estimates the drawn tag width as text width plus the 7 dp padding and a further 6 dp
			// on each side; at 2 px per dp, 280 + 28 + 24 = 332 px, which is over 306, so the
			// small-stroke background is chosen.
			int textWidth = (int) Layout.getDesiredWidth(tvContent.getText(),  tvContent.getPaint());
			int viewWidth = textWidth + padding * 2 + DeviceUtils.dpToPx(AndroidApplication.me, 6.0F) * 2;
			boolean twoline = viewWidth > tagMaxWidth;
			tvContent.setBackgroundResource(twoline ?
					R.drawable.bg_tag_rectangle_with_small_stroke : R.drawable.bg_tag_rectangle_with_stroke);
			tvContent.setTextColor(ContextCompat.getColor(AndroidApplication.me, R.color.textPrimary));
			RxView.clicks(view).subscribe(new Action1<Void>() {
				@Override
				public void call(Void aVoid) {
					if (listener != null) {
						listener.onTextClick(tagId);
					}
				}
			});
		} else {
			tvContent.setTextColor(ContextCompat.getColor(AndroidApplication.me, R.color.fontDarkGrayColor));
			tvContent.setBackgroundResource(0);
			// Clears any earlier click listener so a plain cell is not tappable.
			view.setOnClickListener(null);
		}

		// The padding goes on the cell container: 4 dp for plain cells, 7 dp for tag cells.
		view.setPadding(padding, padding, padding, padding);

		tvContent.setCompoundDrawablesWithIntrinsicBounds(showLeftIcon ? leftDrawable : 0, 0, 0, 0);
	}

	private static final Pattern DIGITS_PATTERN = Pattern.compile("[\\d]+");
	/**
	 * Shows tagContent as a badge colored by the number it contains, or hides the cell when the
	 * text is empty.
	 */
	private void bindSecurityLevel(String tagContent) {
		TextView tvSecurity = (TextView) llSecurity.findViewById(R.id.tv_content);
		if (StringUtils2.isNotEmpty(tagContent)) {
			tvSecurity.setVisibility(View.VISIBLE);
			tvSecurity.setText(tagContent);
			int padding = DeviceUtils.dpToPx(AndroidApplication.me, 5.0F);
			tvSecurity.setPadding(padding, 0, padding, DeviceUtils.dpToPx(AndroidApplication.me, 0.5f));
			tvSecurity.setBackgroundResource(R.drawable.bg_ingredient_item_security);

			// the last number in the text decides the level
			int level = 0;
			Matcher matcher = DIGITS_PATTERN.matcher(tagContent);
			// Each digit run overwrites level, so "3-7" ends at 7; text with no digits keeps 0.
			while (matcher.find()) {
				try {
					level = Integer.valueOf(matcher.group());
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}

			// Levels up to 2 use the low color, 3 to 6 the middle color and 7 or more colorAssist.
			int backgroundColorRes = R.color.ingredient_security_level_low;
			if (level > 6) {
				backgroundColorRes = R.color.colorAssist;
			} else if (level > 2) {
				backgroundColorRes = R.color.ingredient_security_level_middle;
			}

			// mutate keeps the recolor on this view's drawable rather than on the state it shares
			// with other views using the same resource; drawables of any other type keep their
			// color.
			Drawable bg = tvSecurity.getBackground().mutate();
			if (bg instanceof ShapeDrawable) {
				((ShapeDrawable) bg).getPaint().setColor(
						ContextCompat.getColor(AndroidApplication.me, backgroundColorRes));
			} else if (bg instanceof GradientDrawable) {
				((GradientDrawable) bg).setColor(
						ContextCompat.getColor(AndroidApplication.me, backgroundColorRes));
			} else if (bg instanceof ColorDrawable) {
				((ColorDrawable) bg).setColor(
						ContextCompat.getColor(AndroidApplication.me, backgroundColorRes));
			}
			tvSecurity.setTextColor(ContextCompat.getColor(AndroidApplication.me, R.color.white));
		} else {
			tvSecurity.setVisibility(View.GONE);
		}
	}
}
