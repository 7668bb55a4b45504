/*
 * Base class for screens that list resource contents. Subclasses implement load and fill contents,
 * while this class keeps that list, tracks how far images have been preloaded, derives a page from
 * itemOffset and updates praise state in place. Praise actions go through the injected
 * PraisePresenter, and setView makes the view its listener, so setView must follow injection.
 */
package com.netease.meixue.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.ResourceContents;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.data.model.content.ResourceContent;
import com.netease.meixue.data.model.content.ResourceContentImage;
import com.netease.meixue.presenter.action.BaseClickPresenter;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.ResourceImageUtils;
import com.netease.meixue.utils.StringUtils2;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public abstract class ResourceContentPresenter<T extends ResourceContentPresenter.ResourceContentView> {

    /**
     * Starts as an empty ResourceContents that subclasses fill.
     */
    protected ResourceContents contents = new ResourceContents();
    protected T view;

    protected CompositeSubscription eventBus = new CompositeSubscription();
    /**
     * Index just past the last item whose images were preloaded. resetOffset sets it back to 0 so
     * preloading starts again from the top.
     */
    protected int offset = 0;

    @Inject
    PraisePresenter networkService;

    public boolean autoLoad = true;

    protected SharedPreferences preferences;

    /**
     * The constructor is package-private, so only classes in this package can extend this one. It
     * opens the ne_beauty preferences through the application instance.
     */
    ResourceContentPresenter() {
        preferences = AndroidApplication.me.getSharedPreferences("ne_beauty", Context.MODE_PRIVATE);
    }

    public void setView(T view) {
        this.view = view;
        // The view also becomes the praise listener, so praise results go straight to it.
        networkService.setListener(view);
    }

    public abstract void load();

    public void loadMore() {
        networkService.stop();
    }

    public void updateSetting(String id, boolean praised, final int resType) {
        networkService.praise(resType, id, praised);
    }

    public void refresh() {
        // Unsubscribing a CompositeSubscription is final in RxJava: anything added to eventBus
        // afterwards is unsubscribed at once.
        eventBus.unsubscribe();
        networkService.clear();
    }

    public void resetOffset() {
        offset = 0;
    }

    /**
     * Preloads images for a window of up to seven items from position, skipping items offset
     * already covers. Example with 10 items and offset 0: position 0 loads items 0 to 6 and sets
     * offset to 7. Position 3 then loads items 7 to 9 and sets offset to 10. Position 2 then gives
     * toPosition 9, which is below 10, so the method returns.
     */
    public void preloadImages(final int position) {
        if (StringUtils2.isNotEmpty(contents.list)) {
            final int size = contents.list.size();
            int toPosition = position + 7;
            if (offset > size || toPosition < offset) {
                return;
            }
            // Clamping the start to size - 1 means that when offset equals size, the last item is
            // loaded again rather than an empty range.
            List<ResourceContent> preloadingContents = contents.list.subList(Math.min(offset, size - 1), Math.min(toPosition, size));
            offset = toPosition;
            Observable.from(preloadingContents)
                    .subscribe(new Action1<ResourceContent>() {
                        @Override
                        public void call(ResourceContent content) {
                            ResourceContentImage image = ResourceImageUtils.buildResourceImage(content, false);
                            ResourceImageUtils.loadImage(image.serverUrl, image.width, image.height, image.autoPlay);
                            String url = (content.author == null) ? null : content.author.avatarUrl;
                            // The avatar is requested as a square whose side is the
                            // content_author_avatar_size dimension in pixels.
                            int avatarSize = DeviceUtils.getDimensionPixelOffset(AndroidApplication.me, R.dimen.content_author_avatar_size);
                            ResourceImageUtils.processImageUrl(url, 0, avatarSize, avatarSize, false);
                        }
                    });
        }
    }

    /**
     * Integer division runs before Math.ceil, so the result is (itemOffset - 20) / 20 + 1, rounded
     * down. Example: itemOffset 45 gives 25 / 20 = 1, so page 2; any offset below 40 gives page 1.
     */
    public int calculatePage() {
        int page;
        int itemOffset = contents.itemOffset;
        if (itemOffset < 20) {
            page = 1;
        } else {
            page = (int) Math.ceil((itemOffset - 20) / 20) + 2 - 1;
        }
        return page;
    }

    public boolean hasContent() {
        return contents != null && StringUtils2.isNotEmpty(contents.list);
    }

    public ResourceContents getContents() {
        return contents;
    }

    public ResourceContent findContent(final int resType, final String id) {
        // A match needs both resType and id to agree. Content with a null id never matches, and
        // the first match wins.
        for (ResourceContent content : contents.list) {
            if (content.resType == resType && content.id != null && content.id.equals(id)) {
                return content;
            }
        }
        return null;
    }

    /**
     * Changes only the first match. It sets praised and moves praiseCount by one when socialStat
     * exists; otherwise only the flag changes. Calling twice with the same flag moves the count
     * twice. Returns null when nothing matches.
     */
    public ResourceContent updatePraise(int resType, String id, boolean praised) {
        for (ResourceContent content : contents.list) {
            if (content.resType == resType && content.id != null && content.id.equals(id)) {
                content.praised = praised;
                if (content.socialStat != null) {
                    content.socialStat.praiseCount += praised ? 1 : -1;
                }
                contents.list.set(contents.list.indexOf(content), content);
                return content;
            }
        }
        return null;
    }

    public interface ResourceContentView extends BaseClickPresenter.ClickListener<PraiseSummary> {
        void onContentsLoaded(ResourceContents contents, boolean append, int loadCount, boolean quiet);

        void onLoadError(boolean append, Throwable e);
    }
}
