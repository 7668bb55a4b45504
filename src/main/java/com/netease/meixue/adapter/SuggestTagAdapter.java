/*
 * Shows suggested tags below a header row and publishes taps. Position 0 is the header and tag i
 * sits at position i+1, so onBindViewHolder reads getItem(position - 1). With no tags the count is
 * 0, so even the header disappears. Each TextViewHolder pushes (position, tag) into the one
 * subject that getClickSubject returns.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.data.model.Tag;

import javax.inject.Inject;

public class SuggestTagAdapter extends BaseItemAdapter<Tag, RecyclerView.ViewHolder> {

    /**
     * Created once for the adapter's lifetime. Subscribers get the row position, which counts the
     * header, together with the tag. The first tag therefore arrives as position 1.
     */
    private rx.subjects.PublishSubject<android.support.v4.util.Pair<Integer, Tag>> tagClickSubject = rx.subjects.PublishSubject.create();

    @Inject
    SuggestTagAdapter() {

    }

    @Override
    public int getItemViewType(int position) {
        // Example: 3 tags give 4 rows, with types 0, 1, 1 and 1.
        return position == 0 ? 0 : 1;
    }

    // one extra row for the header when there are items
    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        return count == 0 ? 0 : count + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return viewType == 0
                ? new HeaderHolder(inflater.inflate(R.layout.holder_tag_suggestion_header, parent, false))
                : new TextViewHolder(inflater.inflate(R.layout.holder_tag_suggestion, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TextViewHolder) {
            // HeaderHolder rows are skipped by the instanceof check. Position 2 maps to tag index
            // 1.
            Tag tag = getItem(position - 1);
            ((TextViewHolder) holder).bindClick(tagClickSubject, position, tag);
            ((TextViewHolder) holder).bind(tag);
        }
    }


    public rx.subjects.PublishSubject<android.support.v4.util.Pair<Integer, Tag>> getClickSubject() {
        return tagClickSubject;
    }

    /**
     * Header row built from holder_tag_suggestion_header. It has no fields and no bind step.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {

        HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    static class TextViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.suggest_tag)
        TextView mTextView;

        TextViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * Listens on mTextView only, so taps elsewhere in the row emit nothing. position is the
         * value passed in at bind time.
         */
        public void bindClick(final rx.subjects.PublishSubject<android.support.v4.util.Pair<Integer, Tag>> subject, final int position, final Tag tag) {
            com.jakewharton.rxbinding.view.RxView.clicks(mTextView)
                    .subscribe(new rx.functions.Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            subject.onNext(new android.support.v4.util.Pair<>(position, tag));
                        }
                    });
        }

        public void bind(Tag tag) {
            mTextView.setText(tag.getName());
        }
    }
}
