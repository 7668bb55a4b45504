/*
 * Builds a shareable long image of a note from an inflated header layout (QR code, author block)
 * and a RecyclerView rendering the note content. The presenter loads the note and calls back into
 * showNote, which fills the views and starts the asynchronous loads. Three flags (imagesLoaded,
 * authorLoaded, productsLoaded) are each set by a different source: a NoteShareEvent on the event
 * bus, the avatar load callback, and a background wait on product image loading. Each source then
 * calls tryStartShare, which asks the presenter to render getShareContentView only once all three
 * flags are true.
 */
package com.netease.meixue.social.longshare.note;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.imagepipeline.image.ImageInfo;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.image.ImageUtils;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.epoxy.adapter.NoteContentAdapter;
import com.netease.meixue.event.share.NoteShareEvent;
import com.netease.meixue.social.longshare.BaseShareLongImageActivity;
import com.netease.meixue.social.longshare.BaseShareLongImagePresenter;
import com.netease.meixue.social.longshare.ShareImageLoader;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.DisplayUtils;
import com.netease.meixue.view.widget.BeautyImageView;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

public class NoteShareActivity extends BaseShareLongImageActivity implements
        NoteSharePresenter.NoteShareView {

    /**
     * The same bus is handed to the content adapter and listened on in subscribeToEvents, so a
     * NoteShareEvent posted on it reaches this activity.
     */
    private EventBus rxBus = EventBus.getInstance();
    private String noteId;
    private View headerView;

    @Inject
    NoteContentAdapter contentAdapter;
    @Inject
    NoteSharePresenter presenter;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    @BindView(R.id.iv_qrcode)
    ImageView ivQRCode;
    @BindView(R.id.iv_author_avatar)
    BeautyImageView ivAuthorAvatar;
    @BindView(R.id.vip_icon)
    ImageView ivVip;
    @BindView(R.id.tv_author_name)
    TextView tvAuthorName;
    @BindView(R.id.tv_desc)
    TextView tvAuthorDes;
    @BindView(R.id.ll_author_info)
    LinearLayout llAuthor;

    /**
     * Readiness flags, each written on the main thread by one loader and read together in
     * tryStartShare; they start false.
     */
    private boolean imagesLoaded;
    private boolean authorLoaded;
    private boolean productsLoaded;

    /**
     * Both extras are read back by key: the note id in onCreate and the share title in showNote.
     */
    public static void start(Context context, String noteId, String shareTitle) {
        Intent starter = new Intent(context, NoteShareActivity.class);
        starter.putExtra("key_note_id", noteId);
        starter.putExtra("key_share_title", shareTitle);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The injected presenter and adapter and the bound rvContent are used right after this
        // call, so injection and view binding must already be done when super.onCreate returns.
        super.onCreate(savedInstanceState);
        pageName = "NoteDetail";
        setupRecyclerView();
        presenter.attachView((NoteSharePresenter.NoteShareView) this);
        // The event subscription is made before the note is requested, so a NoteShareEvent posted
        // during loading is not missed.
        subscribeToEvents();
        initShareView();
        // Without an intent, noteId stays null, showNote is never called and no long image is
        // generated.
        if (getIntent() != null) {
            noteId = getIntent().getStringExtra("key_note_id");
            presenter.loadNote(noteId);
        }
    }

    @Override
    protected View getShareContentView() {
        // Inflated once and cached, so every call (including the delayed capture in tryStartShare)
        // returns the same header instance.
        if (headerView == null) {
            headerView = LayoutInflater.from(this).inflate(R.layout.layout_note_long_share, null);
        }
        return headerView;
    }

    @Override
    protected BaseShareLongImagePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showNote(Note note) {
        // A null note ends the flow at once by reporting a null file to the base class.
        if (note == null) {
            onLongImageCreated((File) null);
            return;
        }
        // With no products there is nothing to wait for, so the flag is set right away; otherwise
        // loadProductImages sets it later.
        if (note.getProducts() != null && !note.getProducts().isEmpty()) {
            loadProductImages(note);
        } else {
            productsLoaded = true;
        }
        presenter.setShareInfo(
                note.getShareInfoMap() != null ? note.getShareInfoMap().externShareInfo : null,
                getIntent().getStringExtra("key_share_title"));
        // Recommendations and comments are replaced with empty lists before the note reaches the
        // adapter, so the shared copy carries neither.
        note.setRecommends(new ArrayList<>());
        note.setComments(new ArrayList<>());
        // Uses externShareInfo.shareUrl when the share map, the extern info and a non-empty URL
        // all exist, and the fixed fallback URL otherwise.
        String qrCodeString = note.getShareInfoMap() != null
                              && note.getShareInfoMap().externShareInfo != null
                              && !TextUtils.isEmpty(note.getShareInfoMap().externShareInfo.shareUrl) ?
                              note.getShareInfoMap().externShareInfo.shareUrl :
                              "https://share.example/";
        // With zero images the image flag is set here; otherwise it waits for a NoteShareEvent
        // from the bus.
        int imageCount = note.getImages() == null ? 0 : note.getImages().size();
        if (imageCount == 0) {
            imagesLoaded = true;
        }
        showQrCode(qrCodeString);
        // Must come after the flag updates above: with a null author, showAuthor calls
        // tryStartShare immediately, and that check only passes if the other flags are already
        // set.
        showAuthor(note.getAuthor());
        contentAdapter.setNote(note);
    }

    private void loadProductImages(final Note note) {
        // Products are loaded as 99 dp squares, so at a density of 2.0 each resized URL asks for
        // about 198 × 198 px.
        final int imageSize = DisplayUtils.dp2px(AndroidApplication.me, 99.0f);
        // The wait runs on a new thread and the result is observed on the main thread, so
        // productsLoaded and tryStartShare are touched only on the main thread.
        subscriptions.add(rx.Observable.create(new rx.Observable.OnSubscribe<Object>() {
            @Override
            public void call(rx.Subscriber<? super Object> subscriber) {
                // Loading starts for the resized URL of every product; the loop below spins until
                // getPendingCount reaches zero, and only then is the single onNext emitted
                // (onCompleted is never called).
                ShareImageLoader.LoadTask productsLoader = ShareImageLoader.load(Lists.transform(note.getProducts(), new Function<Product, String>() {
                    @Override
                    public String apply(Product input) {
                        return ImageUtils.getResizedUrl(input.getImageUrl(), imageSize, imageSize);
                    }
                }));
                // Wait until every product image has been loaded
                while (productsLoader.getPendingCount() != 0) {
                }
                subscriber.onNext(null);
            }
        }).subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        productsLoaded = true;
                        tryStartShare();
                    }
                }));
    }

    private void setupRecyclerView() {
        rvContent.setLayoutManager(new LinearLayoutManager(this) {
            // Lay out far beyond the screen so the whole content gets rendered
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                // On a 1920 px tall screen this asks for 13440 px of extra layout, so items far
                // below the visible area are also laid out.
                return DeviceUtils.getScreenHeight() * 7;
            }
        });
        rvContent.setAdapter(contentAdapter);
        // Long-share mode is enabled and the bus is wired in right after the adapter is attached,
        // before any note is set in showNote.
        contentAdapter.setLongShareMode(true);
        contentAdapter.setEventBus(rxBus);
    }

    private void subscribeToEvents() {
        subscriptions.add(rxBus.toObservable(NoteShareEvent.class)
                .subscribe(new LoggingSubscriber<NoteShareEvent>() {
                    @Override
                    public void onNext(NoteShareEvent noteShareEvent) {
                        // A single event of this type is enough to mark the note images ready;
                        // events are not counted against the image total.
                        imagesLoaded = true;
                        NoteShareActivity.this.tryStartShare();
                    }
                }));
    }

    private void showQrCode(String qrCodeString) {
        // The QR bitmap is a 90 dp square, built with the app logo resource passed in and shown in
        // ivQRCode.
        int qrSize = DisplayUtils.dp2px(getContext(), 90.0f);
        Bitmap toBitmap = CodeUtils.a(qrCodeString,
                qrSize, qrSize, BitmapFactory.decodeResource(getResources(), R.mipmap.beauty_logo));
        ivQRCode.setImageBitmap(toBitmap);
    }

    private void showAuthor(User author) {
        if (author == null) {
            llAuthor.setVisibility(View.GONE);
            // No avatar to wait for
            authorLoaded = true;
            // May trigger generation right away if images and products are already marked loaded.
            tryStartShare();
        } else {
            llAuthor.setVisibility(View.VISIBLE);
            // Success and failure both set the flag, so a failed avatar still lets the share
            // proceed.
            ivAuthorAvatar.loadImage(author.avatarUrl,
                    new BeautyImageView.LoadListener() {
                        @Override
                        public void onSuccess(ImageInfo imageInfo) {
                            authorLoaded = true;
                            NoteShareActivity.this.tryStartShare();
                        }

                        @Override
                        public void onFailure() {
                            authorLoaded = true;
                            NoteShareActivity.this.tryStartShare();

                        }
                    });
            tvAuthorName.setText(author.name);
            // VIP authors show the icon and their auth description; other authors get a line built
            // from age and skin type.
            boolean isVip = AuthType.isVip(author.authType);
            if (isVip){
                ivVip.setVisibility(View.VISIBLE);
                tvAuthorDes.setText(author.authDescription);
            } else {
                ivVip.setVisibility(View.GONE);
                String age = author.age;
                String skin = (author.skinType == null ? null : author.skinType.name);
                // Both present gives the template text, one present gives just that one, and
                // neither gives empty text; for example age "25" with no skin type shows "25".
                if (TextUtils.isEmpty(age)) {
                    if (TextUtils.isEmpty(skin)) {
                        tvAuthorDes.setText("");
                    } else {
                        tvAuthorDes.setText(skin);
                    }
                } else if (TextUtils.isEmpty(skin)){
                    tvAuthorDes.setText(age);
                } else {
                    tvAuthorDes.setText(getContext().getString(R.string.author_description_template,
                            age, skin));
                }
            }
        }
    }

    // Generates the long image once note images, avatar and product images are ready
    private void tryStartShare() {
        // The capture is posted on rvContent with a 500 ms delay, so it runs on the main thread
        // after the layout pass that follows the last readiness change.
        if (imagesLoaded && authorLoaded && productsLoaded) {
            rvContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.generateLongImage(getShareContentView());
                }
            }, 500);
        }
    }

    @Override
    public int getResourceType() {
        // Fixed type code 2, reported together with getResourceId.
        return 2;
    }

    @Override
    public String getResourceId() {
        // Null when the activity was started without an intent.
        return noteId;
    }
}
