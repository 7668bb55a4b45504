/*
 * Shows a photo grid with an optional camera cell at position 0 and keeps the list of selected
 * image paths. Image holders send picks and unpicks to the inner AddImageSubscriber and
 * RemoveImageSubscriber, which update selectedList, refresh the affected rows and send 0 to
 * updateCallback; outside mode 8976 a first pick goes to addCallback instead. imageCallback and
 * the RxBus are only passed on to the holders. maxCount and both subscribers go into each holder
 * when it is created.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.netease.meixue.adapter.holder.CameraChooseHolder;
import com.netease.meixue.adapter.holder.GridItemHolder;
import com.netease.meixue.adapter.holder.PhotoChooseImageHolder;
import com.netease.meixue.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

public class PhotoChooseAdapter extends RecyclerView.Adapter {

    /**
     * Every path shown in the grid; its grid position is this index plus 1 while showCamera is
     * true.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    private ArrayList<String> selectedList = new ArrayList<>();
    private boolean showCamera = true;
    private int maxCount = -1;
    private int selectMode;
    private rx.Observer<String> imageCallback;
    private rx.Observer<String> addCallback;
    private rx.Observer updateCallback;
    private rx.Observer<String> selectCallback;
    private AddImageSubscriber addSubscriber;
    private RemoveImageSubscriber removeSubscriber;
    private RxBus fileHelper;

    public PhotoChooseAdapter(rx.Observer<String> imageCallback, RxBus fileHelper) {
        super();
        this.imageCallback = imageCallback;
        this.addSubscriber = new AddImageSubscriber();
        this.removeSubscriber = new RemoveImageSubscriber();
        this.fileHelper = fileHelper;
    }

    public void setSelectMode(int mode) {
        this.selectMode = mode;
    }

    public void setAddCallback(rx.Observer<String> callback) {
        addCallback = callback;
    }

    public void setUpdateCallback(rx.Observer callback) {
        updateCallback = callback;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((GridItemHolder) holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the camera cell and type 1 an image cell.
        return showCamera && position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void setSelectCallback(rx.Observer<String> selectCallback) {
        this.selectCallback = selectCallback;
    }

    public rx.Observer<String> getSelectCallback() {
        return selectCallback;
    }

    public void setImages(List<String> images) {
        // Replaces only the selection; the shown images stay as they are. images must not be null,
        // since addAll throws on null.
        selectedList.clear();
        selectedList.addAll(images);
        notifyDataSetChanged();
    }

    private class AddImageSubscriber implements rx.Observer<String> {

        @Override
        public void onNext(String s) {
            selectedList.add(s);

            // A single pick outside mode 8976 is delivered at once and not kept as a selection
            if (selectedList.size() == 1 && selectMode != 8976) {
                // addCallback receives the path on the Android main thread.
                rx.Observable.just(s)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(addCallback);
                // Clearing afterwards keeps the next pick at size 1, so each one is again
                // delivered alone.
                selectedList.clear();
            } else {
                // Refreshes the rows of every selected image, not only the new one, e.g. with the
                // camera shown and selected paths at image indexes 2 and 5, rows 3 and 6 change.
                notifyItemsChanged(toPositions(selectedList, showCamera));
                rx.Observable.just(Integer.valueOf(0))
                        .subscribe(updateCallback);
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onCompleted() {

        }
    }

    private class RemoveImageSubscriber implements rx.Observer<String> {

        @Override
        public void onNext(String s) {
            // Positions are taken before the removal so that the unpicked image's own row is
            // refreshed too.
            List<Integer> positions = toPositions(selectedList, showCamera);
            selectedList.remove(s);
            notifyItemsChanged(positions);
            rx.Observable.just(Integer.valueOf(0))
                    .subscribe(updateCallback);
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onCompleted() {

        }
    }

    public GridItemHolder createHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 or 1 leaves this null.
        GridItemHolder holder = null;
        switch (viewType) {
            case 0: {
                holder = new CameraChooseHolder(parent, maxCount, fileHelper);
                break;
            }
            case 1: {
                holder = new PhotoChooseImageHolder(parent, addSubscriber, removeSubscriber, imageCallback, maxCount);
                break;
            }
        }
        return holder;
    }

    public void bindHolder(GridItemHolder itemHolder, int position) {
        // The grid layout is applied to every cell, camera included; only image cells get further
        // binding.
        itemHolder.applyGridLayout(position);

        switch (getItemViewType(position)) {
            case 1: {
                PhotoChooseImageHolder holder = (PhotoChooseImageHolder) itemHolder;
                holder.updateCountSize();
                // Steps back one past the camera cell to index imageList.
                holder.bindImage(imageList.get(showCamera ? position - 1 : position), selectedList, selectMode);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return showCamera ? imageList.size() + 1 : imageList.size();
    }

    public ArrayList<String> getSelectedList() {
        return selectedList;
    }

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public void resetImages(boolean showCamera, List<String> images) {
        imageList.clear();
        // showCamera changes before the refresh so that the item count and view types use the new
        // layout.
        this.showCamera = showCamera;
        imageList.addAll(images);
        notifyDataSetChanged();
        rx.Observable.just(Integer.valueOf(0))
                .subscribe(updateCallback);
    }

    public void addSelected(ArrayList<String> images) {
        // Null or empty input is ignored, with no refresh and no update signal.
        if (images == null || images.size() == 0) return;
        selectedList.addAll(images);
        notifyDataSetChanged();
        rx.Observable.just(Integer.valueOf(0))
                .subscribe(updateCallback);
    }

    /**
     * Holders read this only when they are created, so it must be set before the grid builds its
     * holders.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    private List<Integer> toPositions(List<String> list, boolean showCamera) {
        List<Integer> positions = new ArrayList<>();
        if (list != null) {
            for (String item : list) {
                // indexOf gives -1 for a path not in imageList, which becomes 0 with the camera
                // shown and -1 without.
                positions.add(Integer.valueOf(showCamera ? (imageList.indexOf(item) + 1) : imageList.indexOf(item)));
            }
        }
        return positions;
    }

    private void notifyItemsChanged(List<Integer> positions) {
        for (Integer i : positions) {
            notifyItemChanged(i.intValue());
        }
    }
}
