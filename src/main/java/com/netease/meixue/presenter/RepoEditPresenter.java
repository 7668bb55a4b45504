/*
 * Edits a repo draft made of a cover and an ordered list of text, product and image media, and
 * publishes it after uploading images. loadRepo either fetches a repo by id and normalizes it into
 * the draft, or shows the draft the publish request already holds. The split, remove and
 * placeholder methods change that draft's contents in place, keeping empty TextMedia placeholders
 * between blocks. publish checks the title, counts products and hands images to the superclass
 * upload; onUploaded swaps in the uploaded images and only then subscribes the create request.
 * cancel unsubscribes both requests.
 */
package com.netease.meixue.presenter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.netease.meixue.R;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.data.rx.repo.RepoCommentsRequest;
import com.netease.meixue.data.rx.repo.RepoPublishRequest;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.data.model.NosImage;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.ProductMedia;
import com.netease.meixue.data.model.Repo;
import com.netease.meixue.data.model.RepoCreate;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.data.model.TextMedia;
import com.netease.meixue.view.BaseView;
import com.netease.meixue.view.toast.ToastManager;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class RepoEditPresenter extends ImageUploadPresenter2 {

    private final RepoCommentsRequest remoteRepo;
    /**
     * draftRepo owns the Repo being edited; every edit method reads and changes
     * draftRepo.getRepo() directly, with no copy.
     */
    private final RepoPublishRequest draftRepo;

    private RepoEditView view;

    @Inject
    RepoEditPresenter(RepoCommentsRequest remoteRepo, RepoPublishRequest draftRepo,
            ListFetch schedulerProvider) {
        super(schedulerProvider);
        this.remoteRepo = remoteRepo;
        this.draftRepo = draftRepo;
    }

    public void setView(RepoEditView v) {
        view = v;
    }

    @Override
    public void cancel() {
        super.cancel();
        remoteRepo.unsubscribe();
        draftRepo.unsubscribe();
    }

    @Override
    protected Context getContext() {
        // The superclass asks for a Context, and it comes from the view, so setView must have been
        // called first.
        return view.getViewContext();
    }

    /**
     * Rewrites the draft's local images with their uploaded versions, looked up by local URI.
     * Returns false when any local image has no uploaded entry. Entries that were found are still
     * replaced, so a partial result updates what it can.
     */
    private boolean replaceUploadedImages(Map<String, Image> uploaded) {
        boolean success = true;
        Repo repo = draftRepo.getRepo();

        // Cover
        Image cover = repo.getCover();
        // Only a cover still marked local is replaced, and copyFrom changes the existing Image
        // object in place.
        if (cover != null && cover.isLocal()) {
            if (uploaded.containsKey(cover.getUri())) {
                cover.copyFrom(uploaded.get(cover.getUri()));
            } else {
                success = false;
            }
        }

        // Contents
        for (Media m : repo.getContents()) {
            if (m instanceof ImageMedia) {
                ImageMedia imageMedia = (ImageMedia) m;
                // A null noskey marks an image that has not been uploaded yet; its upload result
                // is cast to NosImage to read the key, URI, size and byte count.
                if (imageMedia.noskey == null) {
                    if (uploaded.containsKey(imageMedia.url)) {
                        NosImage nosImage = (NosImage) uploaded.get(imageMedia.url);
                        imageMedia.noskey = nosImage.getKey();
                        imageMedia.url = nosImage.getUri();
                        imageMedia.width = nosImage.getWidth();
                        imageMedia.height = nosImage.getHeight();
                        imageMedia.byteCount = nosImage.getByteCount();
                    } else {
                        success = false;
                    }
                }
            }
        }

        return success;
    }

    @Override
    protected void onUploaded(Map<String, Image> uploaded) {
        boolean imagesComplete = replaceUploadedImages(uploaded);

        // The create request starts only when every image was replaced, so the draft is not
        // submitted while any local image is still unresolved.
        if (imagesComplete) {
            draftRepo.subscribe(new RepoCreateCallback());
        } else {
            view.getMessageArg();
            view.showError(new ApiException(view.getViewContext().getString(R.string.upload_failed)));
            view.hideProgress();
        }
    }

    @Override
    protected void onUploadError(Map<String, Image> images, String msg) {
        // Images that did finish uploading are still written into the draft, even though the
        // upload as a whole is reported as failed.
        replaceUploadedImages(images);
        view.getMessageArg();
        view.hideProgress();
    }

    public interface RepoEditView extends BaseView {
        void showRepo(Repo repo);

        void showCreated(RepoCreate repoCreate);

        void hideProgress();
    }

    public void loadRepo() {
        // With a repo id the repo is fetched and normalized; without one, the draft already held
        // by draftRepo is shown unchanged.
        if (remoteRepo.getRepoId() != null) {
            remoteRepo.subscribe(new LoggingSubscriber() {
                @Override
                public void onNext(Object repo) {
                    onRepoLoaded((Repo) repo);
                }

                public void onRepoLoaded(Repo repo) {
                    // Normalizing before both showRepo and setRepo means the view and the edit
                    // methods work on the same placeholder layout.
                    normalizeContents(repo);
                    view.showRepo(repo);
                    draftRepo.setRepo(repo);
                }

                @Override
                public void onError(Throwable e) {
                    view.showError(e);
                }
            });
        } else {
            view.showRepo(draftRepo.getRepo());
        }
    }

    /**
     * Rebuilds contents so that each kept block has an empty TextMedia placeholder directly before
     * it and the list ends with one. Media of any other type are dropped, and runs of consecutive
     * text blocks are joined with newlines. Example: [Text "a", Text "b", Image x] becomes ["",
     * "a\nb", "", x, ""]. Null contents become [""].
     */
    private void normalizeContents(Repo repo) {
        List<Media> contents = repo.getContents();
        //Collapse multiple text blocks
        List<Media> newContents = Lists.newArrayList();

        if (contents != null) {
            int size = contents.size();
            for (int i = 0; i < size; i++) {
                Media m = contents.get(i);
                if (m instanceof TextMedia || m instanceof ProductMedia || m instanceof ImageMedia) {
                    if (m instanceof TextMedia) {
                        //Merge multiple consecutive TextMedia
                        for (int j = i + 1; j < size; j++) {
                            Media m2 = contents.get(j);
                            if (m2 instanceof TextMedia) {
                                ((TextMedia) m).content += "\n" + ((TextMedia) m2).content;
                                // Advancing i skips each merged block, so the outer loop does not
                                // add it a second time.
                                i++;
                            } else {
                                break;
                            }
                        }
                    }
                    newContents.add(new TextMedia(""));
                    newContents.add(m);
                }
            }
        }
        // An empty result, or one ending in real content, gets a trailing placeholder; a list
        // already ending in an empty text is left as it is.
        if (newContents.size() == 0 || !isEmptyText(newContents.get(newContents.size() - 1))) {
            newContents.add(new TextMedia(""));
        }
        repo.setContents(newContents);
    }

    public void setCover(String image) {  // URI string
        Repo repo = draftRepo.getRepo();
        // The cover becomes a NosImage with no key and the given URI string, so publish treats it
        // as an image still to upload.
        repo.setCover(new NosImage(null, image));
        repo.setCoverImageSource(1);
    }

    public void setTags(List<Tag> tagList) {
        draftRepo.getRepo().setTags(tagList);
    }

    public List<Tag> getTags() {
        Repo repo = draftRepo.getRepo();
        // A missing draft yields a new empty list instead of null.
        return repo != null ? repo.getTags() : Lists.<Tag>newArrayList();
    }

    private boolean isEmptyText(Media m) {
        // Only a TextMedia with zero-length content counts as a placeholder; a single space counts
        // as real text.
        return m instanceof TextMedia && ((TextMedia) m).content.length() == 0;
    }

    /**
     * Returns true when the draft already has a ProductMedia with the same product id and the same
     * sku id; a missing sku on both sides also counts as a match. A product without an id is never
     * reported as present. Example: "p1" with sku "s2" matches an existing "p1"/"s2", but not a
     * "p1" with no sku.
     */
    public boolean containsProduct(Product newProduct) {

        String newProductId = newProduct.getId();
        if (!TextUtils.isEmpty(newProductId)) {
            Repo repo = draftRepo.getRepo();
            if (repo.getContents() != null) {
                String newSkuId = newProduct.getSku() == null ? null : newProduct.getSku().getId();

                for (Media media : repo.getContents()) {
                    if (media instanceof ProductMedia) {
                        Product product = ((ProductMedia) media).product;
                        String productId = product.getId();
                        if (newProductId.equals(productId)) {
                            String skuId = product.getSku() == null ? null : product.getSku().getId();
                            if (newSkuId == null) {
                                if (skuId == null) {
                                    return true;
                                }
                            } else if (newSkuId.equals(skuId)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Split text into 3 parts, insert text placeholders where needed
     */
    public void splitTextAt(int position, int selectionStart, int selectionEnd,
            List<Media> medias) {
        Repo repo = draftRepo.getRepo();
        List<Media> contents = repo.getContents();

        // The media at position must be a TextMedia, and medias must not be empty. The text before
        // selectionStart and the text after selectionEnd become separate blocks, and the selected
        // range itself is dropped. Example: "hello world" with start and end both 5 and one image
        // x becomes ["hello", "", x, "", " world"].
        TextMedia textMedia = (TextMedia) contents.get(position);
        boolean hasText1 = selectionStart > 0;
        boolean hasText2 = selectionEnd < textMedia.content.length();

        // Construct list of new Medias
        List<Media> mediasToInsert = Lists.newArrayList();
        // A placeholder goes in front when there is leading text, when the text is first in the
        // list, or when the block before it is not already a placeholder. So the first inserted
        // block always has a placeholder directly above it.
        if (hasText1) {
            mediasToInsert.add(new TextMedia(textMedia.content.substring(0, selectionStart)));
            mediasToInsert.add(new TextMedia(""));
        } else if (position == 0) {
            mediasToInsert.add(new TextMedia(""));
        } else if (!isEmptyText(repo.getContents().get(position - 1))) {
            mediasToInsert.add(new TextMedia(""));
        }
        // Inserted media are separated by placeholders; the last one is added after the loop so no
        // placeholder follows it yet.
        for (int i = 0; i < medias.size() - 1; i++) {
            mediasToInsert.add(medias.get(i));
            mediasToInsert.add(new TextMedia(""));
        }
        mediasToInsert.add(medias.get(medias.size() - 1));
        // This mirrors the leading case: trailing text, the end of the list, or a following block
        // that is not a placeholder gets a placeholder below the last inserted media.
        if (hasText2) {
            mediasToInsert.add(new TextMedia(""));
            mediasToInsert.add(new TextMedia(textMedia.content.substring(selectionEnd)));
        } else if (position == contents.size() - 1) {
            mediasToInsert.add(new TextMedia(""));
        } else if (!isEmptyText(repo.getContents().get(position + 1))) {
            mediasToInsert.add(new TextMedia(""));
        }

        // Replace TextMedia at given position with new Medias
        contents.remove(position);
        contents.addAll(position, mediasToInsert);
    }

    public void removeMedia(int position) {
        List<Media> contents = draftRepo.getRepo().getContents();
        if (position >= 0 && position < contents.size()) {
            contents.remove(position);
            // The placeholder above the removed block goes too. For example, removing x at 3 from
            // ["", "a", "", x, "", "b", ""] first leaves ["", "a", "", "b", ""].
            if (position > 0 && isEmptyText(contents.get(position - 1))) {
                contents.remove(position - 1);
            }
            int end = contents.size() - 1;
            // The merge needs position to still point at an element and at least three blocks
            // before it. In the example, "a" at position - 2 and "b" at position are both text, so
            // they merge into "a\nb" and the list ends as ["", "a\nb", ""].
            if (position >= 3 && position <= end) {
                Media m1 = contents.get(position - 2);
                Media m2 = contents.get(position);
                if (m1 instanceof TextMedia && m2 instanceof TextMedia) {
                    //Merge text before and after media that has been deleted
                    ((TextMedia) m1).content += "\n" + ((TextMedia) m2).content;
                    contents.remove(position);
                    // After the merge, the block now at position is whatever followed the merged
                    // text; if it is empty it would sit next to another placeholder, so it is
                    // removed.
                    if (isEmptyText(contents.get(position))) {
                        contents.remove(position);
                    }
                }
            }
        }
    }

    /**
     * Insert text placeholders below and above text at given position where needed
     */
    public int insertTextPlaceholders(int position) {
        List<Media> contents = draftRepo.getRepo().getContents();
        // Returns a bit mask of the edits made so the caller can update its display: bit 0 means a
        // placeholder was inserted below, bit 1 above, bit 2 means the placeholder below was
        // removed, bit 3 the one above. Zero means nothing changed, which includes a non-text
        // block and an out-of-range position. Example: non-empty text with neither neighbour empty
        // returns 3.
        int operations = 0;

        if (position >= 0 && position < contents.size()) {
            Media child = contents.get(position);

            if (child instanceof TextMedia) {
                TextMedia textMedia = (TextMedia) child;
                boolean hasPlaceholderAbove = false;
                if (position > 0) {
                    hasPlaceholderAbove = isEmptyText(contents.get(position - 1));
                }

                boolean hasPlaceholderBelow = false;
                if (position < contents.size() - 1) {
                    hasPlaceholderBelow = isEmptyText(contents.get(position + 1));
                }

                if (textMedia.content.length() != 0) {
                    // Text is not empty. Otherwise it is a placeholder
                    if (!hasPlaceholderBelow) {
                        // Does not have placeholder below
                        contents.add(position + 1, new TextMedia(""));
                        operations |= 1;
                    }
                    if (!hasPlaceholderAbove) {
                        // Does not have placeholder above
                        contents.add(position, new TextMedia(""));
                        operations |= 1 << 1;
                    }
                } else { //This text is a placeholder
                    if (hasPlaceholderBelow) {
                        // Removing below before above keeps position - 1 pointing at the
                        // placeholder above.
                        contents.remove(position + 1);
                        operations |= 1 << 2;
                    }
                    if (hasPlaceholderAbove) {
                        contents.remove(position - 1);
                        operations |= 1 << 3;
                    }
                }
            }
        }
        return operations;
    }

    public void saveRepo(boolean cancelable, boolean createTimeline) {
        // The timeline flag is stored on the request before publish, so the create request that
        // publish or onUploaded subscribes carries it.
        draftRepo.setCreateTimeline(createTimeline);
        publish(cancelable);
    }

    public void publish(boolean cancelable) {
        Repo repo = draftRepo.getRepo();

        // title is Mandatory
        if (TextUtils.isEmpty(repo.getTitle())) {
            view.showError(new ApiException(view.getViewContext().getString(R.string.no_title_warning)));
            return;
        }

        List<Image> localImages = Lists.newArrayList();

        // Cover
        Image cover = repo.getCover();
        // The cover is queued whatever its state. Each ImageMedia is wrapped in a NosImage
        // carrying its current key and URL, so the superclass receives every image together with
        // its key.
        if (cover != null) {
            localImages.add(cover);
        }
        int productCount = 0;
        for (Media m : repo.getContents()) {
            if (m instanceof ProductMedia) {
                productCount++;
            }
            if (m instanceof ImageMedia) {
                localImages.add(new NosImage(((ImageMedia) m).noskey, ((ImageMedia) m).url));
            }
        }

        // The product count is recomputed from the contents on every publish, so edits since the
        // last count are reflected.
        repo.setProductCount(productCount);

        view.getTitleArg();
        // A cancelable publish never calls upload. Otherwise, when upload returns true, creation
        // waits for onUploaded. In every other case the create request is subscribed right away,
        // with the images as they are.
        if (!cancelable && upload(localImages)) {
            return;
        }
        draftRepo.subscribe(new RepoCreateCallback());
    }

    /**
     * Uses the same count as publish, so the count stays current after edits without publishing.
     */
    public void updateProductCount() {
        Repo repo = draftRepo.getRepo();
        int count = 0;
        for (Media media : repo.getContents()) {
            if (media instanceof ProductMedia) {
                count++;
            }
        }

        repo.setProductCount(count);
    }

    private class RepoCreateCallback extends LoggingSubscriber {
        @Override
        public void onNext(Object repoCreate) {
            onCreated((RepoCreate) repoCreate);
        }

        @Override
        public void onError(Throwable e) {
            view.getMessageArg();
            // An ApiException is shown to the user; any other failure only hides the progress
            // indicator, with no message.
            if (e instanceof ApiException) {
                view.showError(e);
            } else {
                view.hideProgress();
            }
        }

        public void onCreated(RepoCreate repoCreate) {
            view.getMessageArg();
            view.showCreated(repoCreate);
        }
    }

    public Repo getRepo() {
        return draftRepo.getRepo();
    }

    public void setRepo(Repo repo) {
        draftRepo.setRepo(repo);
    }

    /**
     * Reads only the image bounds, since inJustDecodeBounds decodes no pixels, and shows a toast
     * when the cover is under 900 by 600. An unreadable file leaves outWidth and outHeight at -1,
     * so it also gets the toast.
     */
    public void checkCoverSize(Context context, String fileName) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, options);
        int width = options.outWidth;
        int height = options.outHeight;
        // Both sides must reach the minimum; for example, 1200 by 500 fails on height.
        if (width >= 900 && height >= 600) {
        } else {
            ToastManager.getInstance().show(R.string.repo_cover_not_fit_recommend);
        }
    }
}
