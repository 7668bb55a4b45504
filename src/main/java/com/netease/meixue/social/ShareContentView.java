/*
 * Lays out share targets as rows of four equal-width cells, each cell an icon above a title with
 * its own click listener. The constructor inflates the layout and finds the guide view, the row
 * container and the guide text. bindShareItems then fills them from three parallel lists, where
 * entry k of icons, titles and listeners makes cell k. The guide view and guide text appear only
 * on request. A short last row is padded with invisible cells so the columns stay aligned.
 */
package com.netease.meixue.social;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.meixue.R;
import com.netease.meixue.utils.DeviceUtils;

import java.util.List;

/**
 * 分享视图
 */

public class ShareContentView extends FrameLayout {
    private LinearLayout itemContainer;
    private View guideView;
    private TextView h5GuideText;

    public ShareContentView(Context context) {
        super(context);
        initViews();
    }

    public void bindShareItems(List<Integer> icons, List<String> titles,
                               List<OnClickListener> itemClickListeners,
                               boolean isVideo, String guideText) {
        // The three lists must be non-null and of equal length. Otherwise nothing is bound and the
        // view stays as inflated.
        if (icons == null || titles == null || itemClickListeners == null
                || icons.size() != titles.size() || titles.size() != itemClickListeners.size()) {
            return;
        }

        guideView.setVisibility(isVideo ? VISIBLE : GONE);
        int CHILD_IMAGE_WIDTH = DeviceUtils.dpToPx(getContext(), 50f);

        if (!TextUtils.isEmpty(guideText)) {
            h5GuideText.setText(guideText);
            int screenWidth = DeviceUtils.getScreenWidth(getContext());
            int marginDp17 = DeviceUtils.dpToPx(getContext(), 8.8f);
            // This is the free horizontal space per column once both side margins and four icons
            // are taken out. Example: on a 1080 px screen where 50dp is 150 px and the margin
            // comes out as 26 px, (1080 - 52 - 600) / 4 = 107, so leftMargin is 26 + 53 = 79 px.
            int itemWidth = (screenWidth - marginDp17 * 2 - CHILD_IMAGE_WIDTH * 4) / 4;
            int leftMargin = marginDp17 + itemWidth / 2;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) h5GuideText.getLayoutParams();
            layoutParams.setMargins(leftMargin, DeviceUtils.dpToPx(getContext(), 20f), 0, 0);
            h5GuideText.setLayoutParams(layoutParams);
            h5GuideText.setVisibility(VISIBLE);
        }

        //每行4个入口，行高94.5dp；图标50dp，标题12sp
        int LAYOUT_MAX_HOLD = 4;
        // Row count is rounded up: 7 items give ceil(7 / 4.0) = 2 rows, and an empty list gives 0,
        // so no rows are added.
        int NUMS_PAGE_TWO_ROWS = (int) Math.ceil(titles.size() / (float) LAYOUT_MAX_HOLD);
        for (int j = 0; j < NUMS_PAGE_TWO_ROWS; j++) {
            //创建水平方向的行容器
            LinearLayout innerContainer = new LinearLayout(getContext());
            innerContainer.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    DeviceUtils.dpToPx(getContext(), 94.5f));
            innerContainer.setLayoutParams(layoutParams);
            // Rows are appended to itemContainer; children from an earlier call are not removed.
            itemContainer.addView(innerContainer);

            //当前ROW应该出现的View数量：实际位数与最大每行容纳数的比较着
            int nums = titles.size() - LAYOUT_MAX_HOLD * j;
            // Items left for this row, capped at 4: with 7 items, row 0 gets 4 and row 1 gets 7 -
            // 4 = 3.
            int realRowItems = nums > LAYOUT_MAX_HOLD ? LAYOUT_MAX_HOLD : nums;
            // Every row builds all four cells, even when fewer items remain, so each cell keeps a
            // quarter of the row width.
            for (int i = 0; i < LAYOUT_MAX_HOLD; i++) {
                //创建入口容器组件
                LinearLayout innerItemContainer = new LinearLayout(getContext());
                //竖直排列图标与标题
                innerItemContainer.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                containerParams.weight = 1f;
                innerItemContainer.setLayoutParams(containerParams);
                innerItemContainer.setGravity(Gravity.CENTER);

                //创建Icon控件
                ImageView imageView = new ImageView(getContext());
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                        CHILD_IMAGE_WIDTH,
                        CHILD_IMAGE_WIDTH);
                imageView.setLayoutParams(imageParams);
                innerItemContainer.addView(imageView);

                //创建title控件
                TextView title = new TextView(getContext());
                title.setTextColor(Color.parseColor("#99000000"));
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                title.setLayoutParams(titleParams);
                ViewGroup.MarginLayoutParams layoutMarginParams = (ViewGroup.MarginLayoutParams) title.getLayoutParams();
                layoutMarginParams.setMargins(0, DeviceUtils.dpToPx(getContext(), 7), 0, 0);
                title.setLayoutParams(layoutMarginParams);
                innerItemContainer.addView(title);
                // Only cells with a matching index get an icon, a title and a listener. With 7
                // items, row 1 at i = 3 maps to index 7 and stays empty.
                if (i + j * LAYOUT_MAX_HOLD < icons.size()) {
                    //设值
                    imageView.setImageResource(icons.get(i + j * LAYOUT_MAX_HOLD));
                    title.setText(titles.get(i + j * LAYOUT_MAX_HOLD));
                    //设动作器
                    innerItemContainer.setOnClickListener(itemClickListeners.get(i + j * LAYOUT_MAX_HOLD));
                }

                //invisible占位
                if (i < realRowItems) {
                    innerItemContainer.setVisibility(VISIBLE);
                    innerItemContainer.setEnabled(true);
                } else {
                    // The padding cell is INVISIBLE rather than GONE so it still takes its weight.
                    // It is also disabled so it cannot be clicked.
                    innerItemContainer.setVisibility(INVISIBLE);
                    innerItemContainer.setEnabled(false);
                }

                innerContainer.addView(innerItemContainer);
            }
        }
    }

    private void initViews() {
        // This must run before bindShareItems, which uses the three fields found here; the
        // constructor calls it first.
        LayoutInflater.from(getContext()).inflate(R.layout.view_share_content, this, true);

        guideView = findViewById(R.id.l_layout_share_content_outer_guide);
        itemContainer = (LinearLayout) findViewById(R.id.l_layout_share_content_outer);
        h5GuideText = (TextView) findViewById(R.id.tv_share_content_h5_guide);
    }
}
