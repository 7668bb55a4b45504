package com.netease.meixue.view.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.netease.meixue.view.widget.stickyheader.StickyHeaderProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the section headers of a {@link StickyHeaderProvider} list: room is made above the first
 * item of each section for its header, and the header of the topmost section stays pinned to the
 * top until the next header pushes it up. Headers are inflated once per header id; call
 * {@link #reset()} (or {@link #onDataChanged()}) when the data changes.
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeaderProvider provider;
    private final Map<Long, RecyclerView.ViewHolder> headers = new HashMap<>();

    public SectionDecoration(StickyHeaderProvider provider) {
        this.provider = provider;
    }

    public void reset() {
        headers.clear();
    }

    public void onDataChanged() {
        reset();
    }

    /** A row of the provider's own items (not a footer a wrapping adapter adds after them). */
    private boolean isItem(int position) {
        return position != RecyclerView.NO_POSITION && (!(provider instanceof RecyclerView.Adapter)
                || position < ((RecyclerView.Adapter) provider).getItemCount());
    }

    private boolean isFirstInSection(int position) {
        return position == 0 || provider.getHeaderId(position) != provider.getHeaderId(position - 1);
    }

    private View getHeader(RecyclerView parent, int position) {
        long id = provider.getHeaderId(position);
        RecyclerView.ViewHolder holder = headers.get(id);
        if (holder == null) {
            holder = provider.onCreateHeaderViewHolder(parent);
            provider.onBindHeaderViewHolder(holder, position);
            View header = holder.itemView;
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft()
                    - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            int heightSpec = lp != null && lp.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(widthSpec, heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headers.put(id, holder);
        }
        return holder.itemView;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (isItem(position) && provider.getHeaderId(position) >= 0 && isFirstInSection(position)) {
            outRect.set(0, getHeader(parent, position).getHeight(), 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        long drawnId = Long.MIN_VALUE;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!isItem(position)) {
                continue;
            }
            long id = provider.getHeaderId(position);
            if (id < 0 || id == drawnId || (i > 0 && !isFirstInSection(position))) {
                continue;
            }
            drawnId = id;
            View header = getHeader(parent, position);
            int top = child.getTop() - header.getHeight();
            if (i == 0) {
                // The topmost section's header is pinned, pushed up by the next section's header.
                top = Math.max(0, top);
                for (int j = 1; j < parent.getChildCount(); j++) {
                    View next = parent.getChildAt(j);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (isItem(nextPosition) && provider.getHeaderId(nextPosition) != id
                            && provider.getHeaderId(nextPosition) >= 0) {
                        int nextHeaderTop = next.getTop() - getHeader(parent, nextPosition).getHeight();
                        top = Math.min(top, nextHeaderTop - header.getHeight());
                        break;
                    }
                }
            }
            c.save();
            c.translate(parent.getPaddingLeft(), top);
            header.draw(c);
            c.restore();
        }
    }
}
