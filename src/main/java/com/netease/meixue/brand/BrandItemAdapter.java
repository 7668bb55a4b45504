/*
 * Renders brand page rows on top of BaseTagAdapter by mapping each view type to a holder: 1
 * titles, 101 repo items, 102 notes, 103 an empty-notes holder and 104 a check-more row.
 * onCreateViewHolder builds the holder for a type, and bindItem fills it from the row's
 * StatusData, casting the data to that type's model. Note holders receive the RxBus given to
 * setCallback, so setCallback must run before note rows are created. updatePraise edits a note row
 * in place after a praise change.
 */
package com.netease.meixue.brand;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.netease.meixue.adapter.RepoCollectionAdapter;
import com.netease.meixue.adapter.holder.CheckMoreHolder;
import com.netease.meixue.brand.holder.EmptyNoteHolder;
import com.netease.meixue.data.model.RepoItem;
import com.netease.meixue.data.model.tag.TagContent;
import com.netease.meixue.tag.StatusData;
import com.netease.meixue.tag.adapter.BaseTagAdapter;
import com.netease.meixue.tag.adapter.holders.NoteItemHolder;
import com.netease.meixue.tag.adapter.holders.TitleItemHolder;
import com.netease.meixue.utils.RxBus;

public class BrandItemAdapter extends BaseTagAdapter {

  private RxBus callback;

  /**
   * Returns this so the call can be chained after construction.
   */
  public BrandItemAdapter setCallback(RxBus callback) {
    this.callback = callback;
    return this;
  }

  public void updatePraise(String noteId, boolean praised) {
    // Scans rows in order and stops at the first note whose id matches. A null noteId matches
    // nothing, since equals on a non-null id returns false.
    for (int i = 0; i < getItemCount(); i++) {
      // 102: note items
      if (getItemViewType(i) == 102) {
        TagContent.Note note = (TagContent.Note) getItem(i);
        if (note != null && note.id != null && note.id.equals(noteId)) {
          note.praised = praised;
          // The count moves by one and is floored at zero. For example, a count of 5 becomes 6
          // when praised, while a count of 0 that is unpraised gives -1 and is stored as 0.
          int praisedCount = note.praiseCount + (praised ? 1 : -1);
          note.praiseCount = praisedCount >= 0 ? praisedCount : 0;
          notifyItemChanged(i);
          return;
        }
      }
    }
  }

  @Override
  public void bindItem(RecyclerView.ViewHolder holder, StatusData statusData, int position) {
    // Type 103 has no case here, so its holder is created but never bound.
    switch (getItemViewType(position)) {
      case 1:
        ((TitleItemHolder) holder).setTitle(statusData.data.toString());
        break;
      case 101:
        ((RepoCollectionAdapter.RepoItemHolder) holder).bind((RepoItem)statusData.data);
        break;
      case 102:
        ((NoteItemHolder) holder).bind((TagContent.Note) statusData.data);
        break;
      case 104:
        ((CheckMoreHolder) holder).bindTitle(statusData.data.toString());
        break;
    }
  }

  @Override
  public int getItemViewType(int position) {
    return super.getItemViewType(position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // A view type with no case below leaves vh null, and null is returned.
    RecyclerView.ViewHolder vh = null;
    switch(viewType) {
      case 1:
        vh = new TitleItemHolder(parent);
        break;
      case 101:
        vh = new RepoCollectionAdapter.RepoItemHolder(parent);
        break;
      case 102:
        vh = new NoteItemHolder(parent);
        ((NoteItemHolder) vh).setListener(callback);
        break;
      case 103:
        vh = new EmptyNoteHolder(parent);
        break;
      case 104:
        vh = new CheckMoreHolder(parent);
        break;
    }
    return vh;
  }
}
