/*
 * Renders a note item in the activity feed. The constructor inflates the note stub and binds its
 * three views. bindItem first fills the shared header through bindCommon, then sets the action
 * label, cover, first product name and a line holding a rating plus the note text. The rating
 * prefix comes from starText, and a colour span over its first two characters marks high or low
 * ratings. Tapping the note area reports the note id to the adapter's listener.
 */
package com.netease.meixue.adapter.holder.dynamic;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.adapter.DynamicAdapter;
import com.netease.meixue.data.model.ActivityInfo;
import com.netease.meixue.data.model.NameMap;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.model.feed.NoteFeed;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class DynamicNoteHolder extends DynamicHolder {
    private NoteView noteView;
    private String[] emotions;


    public class NoteView {
        @BindView(R.id.biv_cover)
        BeautyImageView mBivCover;

        @BindView(R.id.tv_note_title)
        TextView mTvNoteTitle;

        @BindView(R.id.tv_note_content)
        TextView mTvNoteContent;

        private View view;

        public View getView() {
            return view;
        }

        public NoteView(View view) {
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }

    public DynamicNoteHolder(ViewGroup parent) {
        super(parent);
        // A stub can be inflated only once and is replaced by the returned layout, so this is done
        // in the constructor rather than per bind.
        View view = mVsFollowNote.inflate();
        noteView = new NoteView(view);
        emotions = ((AndroidApplication) parent.getContext().getApplicationContext()).getEmotions();
    }

    /**
     * Inverts emotion into a star count: emotion 1 gives five stars and emotion 3 gives three.
     * Zero or a negative value yields an empty string, so no rating prefix appears.
     */
    private String starText(int emotion) {
        if (emotion > 0) {
            return "" + (6 - emotion) + "星";
        } else {
            return "";
        }
    }

    @Override
    public void bindItem(ActivityInfo item, final DynamicAdapter.ItemClickListener listener, Object payload) {
        super.bindCommon(item, payload);
        final NoteFeed feed = (NoteFeed) item.getFeed();
        final Context context = itemView.getContext();
        // Activity type 1 is labelled as posting the note, and any other type as sharing it.
        if (item.getActivityType() == 1) {
            mTvActionName.setText(R.string.post_note);
        } else {
            mTvActionName.setText(R.string.share_note);
        }
        if (feed != null) {
            if (feed.getImageUrl() != null) {
                noteView.mBivCover.loadResizedUrl(feed.getImageUrl(), 500, 500);
            } else {
                noteView.mBivCover.clearImage();
            }

            NameMap productMap = feed.getNameMap();

            // Only the first product name is shown. A null map, a null list or an empty list hides
            // the title.
            if (productMap != null && productMap.productNameList != null && productMap.productNameList.size() > 0) {
                noteView.mTvNoteTitle.setText(productMap.productNameList.get(0));
                noteView.mTvNoteTitle.setVisibility(View.VISIBLE);
            } else {
                noteView.mTvNoteTitle.setText("");
                noteView.mTvNoteTitle.setVisibility(View.GONE);
            }

            StringBuilder sb = new StringBuilder();
            sb.append(starText(feed.getEmotion()));
            if (!TextUtils.isEmpty(feed.getText())) {
                // The separator is added only after a star prefix, so an unrated note starts
                // directly with its text.
                if (sb.length() > 0) {
                    sb.append("｜");
                }

                sb.append(feed.getText());
            }

            SpannableStringBuilder ssb = new SpannableStringBuilder(sb.toString());
            //Set primary color for ratings of three stars and up
            if (ssb.length() >= 2) {
                if (feed.getEmotion() > 0 && 5 - feed.getEmotion() >= 2) {
                    ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.fontGrayColor)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            if (ssb.length() > 0) {
                // Everything past the first two characters is gray, so the separator and text
                // share one colour.
                if (ssb.length() > 2) {
                    ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.fontGrayColor)), 2, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                noteView.mTvNoteContent.setText(ssb);
                noteView.mTvNoteContent.setVisibility(View.VISIBLE);
            } else {
                noteView.mTvNoteContent.setText("");
                noteView.mTvNoteContent.setVisibility(View.GONE);
            }

            RxView.clicks(noteView.getView()).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (null != listener) {
                        listener.onItemClick(ResourceType.NOTE, feed.getId());
                    }
                }
            });
        }
    }
}
