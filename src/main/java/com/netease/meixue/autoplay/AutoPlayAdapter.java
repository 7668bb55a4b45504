/*
 * Keeps track of which row in an Epoxy list is the current video and drives playback by sending
 * small integer action codes to video rows as item-change payloads through sendAction. playAt and
 * pauseAt change the current index only inside a Runnable posted to the RecyclerView, so requests
 * wait behind pending view work and are checked again when they run. The lifecycle methods send
 * codes to every video row and register or unregister a connectivity receiver, whose listener
 * shows the mobile-data dialog and pauses or resumes the current row. onPraiseChanged,
 * onFavorChanged and onResourceChanged push LikeSummary payloads to rows whose video id matches.
 */
package com.netease.meixue.autoplay;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.airbnb.epoxy.EpoxyAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.netease.meixue.adapter.LikeSummary;
import com.netease.meixue.data.model.ComposeVideo;
import com.netease.meixue.data.model.click.FavorSummary;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.epoxy.VideoPlayModel;
import com.netease.meixue.epoxy.VideoPlayModelBase;
import com.netease.meixue.net.NetworkChangeReceiver;

public abstract class AutoPlayAdapter extends EpoxyAdapter {
    /**
     * Filled lazily from the RecyclerView by ensureLayoutManager; it stays null if the view has no
     * layout manager when the constructor runs, and findFirstVideo tries again.
     */
    protected LinearLayoutManager layoutManager;
    protected RecyclerView recyclerView;
    protected LivePlayerManager controller;

    /**
     * -1 means no current item. Every read that indexes `models` with it checks the range first.
     */
    private int playingIndex = -1;

    private NetworkChangeReceiver.NetworkChangeListener networkListener;

    /**
     * Its registered flag is the only record of whether it is currently registered; onResume,
     * onPause and onStop check it before acting, while onStart sets it without checking.
     */
    private NetworkChangeReceiver networkReceiver = new NetworkChangeReceiver();

    public AutoPlayAdapter(LivePlayerManager controller, RecyclerView recyclerView) {
        this.controller = controller;
        this.recyclerView = recyclerView;
        ensureLayoutManager();
        // Runs on each connectivity broadcast while registered. It acts only when the device is on
        // mobile data and playingIndex points at a video row; Wi-Fi or no network leaves playback
        // as it is.
        networkListener = new NetworkChangeReceiver.NetworkChangeListener() {
            @Override
            public void onNetworkChanged() {
                if (VideoPlayHelper.isMobileNetwork()) {
                    if (isCurrentVideo()) {
                        VideoPlayHelper.showWifiDialog(recyclerView.getContext(), new VideoPlayHelper.WifiCallback() {
                            @Override
                            public void onDialogShow() {
                                // Code 2 goes to the current row before the dialog appears, and
                                // again from onWifiPause when the remembered answer is not to
                                // continue.
                                sendAction(playingIndex, 2);
                            }

                            @Override
                            public void onWifiPlay() {
                            }

                            @Override
                            public void onWifiPause() {
                                sendAction(playingIndex, 2);
                            }

                            @Override
                            public void onContinue() {
                                // Checked again at click time, since the current index or the
                                // models may have changed while the dialog was open.
                                if (isCurrentVideo()) {
                                    sendAction(playingIndex, 1);
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                }
            }
        };
    }

    /**
     * Does nothing with no network, on mobile data, or for rows that are not VideoPlayModelBase.
     * force lets the current row be sent code 1 again; without it a repeat call for the current
     * index is dropped both here and when the Runnable runs.
     */
    public void playAt(final int index, final boolean force) {
        if (!VideoPlayHelper.isNetworkAvailable()) {
            return;
        }
        if (VideoPlayHelper.isMobileNetwork()) {
            return;
        }
        if (index < models.size()
                && models.get(index) instanceof VideoPlayModelBase) {
            if (force || playingIndex != index) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because another posted call may have run first. Example:
                        // two playAt(3, false) calls before either Runnable runs both pass the
                        // outer test; the first sends code 2 to the old row, code 1 to row 3 and
                        // sets playingIndex to 3, so the second finds 3 current and sends nothing.
                        if (force || playingIndex != index) {
                            if (playingIndex != index) {
                                // With playingIndex at -1 this is dropped by sendAction's range
                                // check, so the first start sends only code 1.
                                sendAction(playingIndex, 2);
                            }
                            sendAction(index, 1);
                            playingIndex = index;
                        }
                    }
                });
            }

        }
    }

    /**
     * Sends code 2 to the current row when the given index is a different video row. With
     * updateIndex false, playingIndex is left unchanged, so the same pause is posted again on each
     * call while the index differs.
     */
    public void pauseAt(final int index, final boolean updateIndex) {
        if (index >= 0 && index < models.size()
                && models.get(index) instanceof VideoPlayModelBase) {
            if (playingIndex != index) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (playingIndex != index) {
                            sendAction(playingIndex, 2);
                            if (updateIndex) {
                                playingIndex = index;
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Sends code 4 to the current row but leaves playingIndex set, so onResume can find the same
     * row again.
     */
    public void releaseCurrent() {
        if (playingIndex >= 0 && playingIndex < models.size()
                && models.get(playingIndex) instanceof VideoPlayModelBase) {
            sendAction(playingIndex, 4);
        }
    }

    /**
     * The position is not checked here; sendAction drops anything out of range or not a
     * VideoPlayModel.
     */
    public void preload(int position) {
        sendAction(position, 3);
    }

    /**
     * Notifies only the first row whose video id matches the summary's resource id, then stops;
     * rows with a null id never match.
     */
    public void onPraiseChanged(PraiseSummary praiseSummary) {
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i) == null) {
                continue;
            }
            if (models.get(i) instanceof VideoPlayModel) {
                ComposeVideo v = ((VideoPlayModel) models.get(i)).getVideo();
                if (v.id != null && v.id.equals(praiseSummary.getResourceId())) {
                    notifyModelChanged(models.get(i), new LikeSummary(praiseSummary));
                    break;
                }
            }
        }
    }

    public void onFavorChanged(FavorSummary favorSummary) {
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i) == null) {
                continue;
            }
            if (models.get(i) instanceof VideoPlayModel) {
                ComposeVideo v = ((VideoPlayModel) models.get(i)).getVideo();
                if (v.id != null && v.id.equals(favorSummary.getResourceId())) {
                    notifyModelChanged(models.get(i), new LikeSummary(favorSummary));
                    break;
                }
            }
        }

    }

    /**
     * Unlike onPraiseChanged, notifies every matching row. TextUtils.equals makes a null video id
     * match a null argument.
     */
    public void onResourceChanged(String id) {
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i) == null) {
                continue;
            }
            if (models.get(i) instanceof VideoPlayModel
                    && TextUtils.equals(((VideoPlayModel) models.get(i)).getVideo().id, id)) {
                notifyModelChanged(models.get(i), new LikeSummary(id));
            }
        }
    }

    /**
     * If the current row is a VideoPlayModel, its player state is looked up by play URL, or by the
     * underscore key when it has none. A playable state sends code 3; any other state restarts the
     * row through playAt with force, which still applies the network checks.
     */
    public void onResume(Activity activity) {
        if (playingIndex >= 0 && playingIndex < models.size()) {
            EpoxyModel model = models.get(playingIndex);
            if (model instanceof VideoPlayModel) {
                String url = VideoPlayHelper.getUrlOrPlaceholder(((VideoPlayModel) model).getVideo(), model);
                int state = controller.getState(url);
                if (VideoPlayHelper.isPlayableStatus(state)) {
                    sendAction(playingIndex, 3);
                } else {
                    playAt(playingIndex, true);
                }
            }
        }
        // Every other video row gets code 5, whether before or after the current one; rows that
        // are VideoPlayModelBase but not VideoPlayModel are dropped by sendAction.
        for (int i = 0; i < models.size(); i++) {
            if (i != playingIndex
                    && models.get(i) instanceof VideoPlayModelBase) {
                sendAction(i, 5);
            }
        }
        if (activity != null) {
            // The flag prevents a second registration when onStart has already registered the
            // receiver.
            if (!networkReceiver.registered) {
                networkReceiver.setListener(networkListener);
                activity.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                networkReceiver.registered = true;
            }
        }
    }

    /**
     * Non-current video rows get code 6 and the current row code 4 through releaseCurrent, then
     * the receiver is detached.
     */
    public void onPause(Activity activity) {
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i) instanceof VideoPlayModelBase) {
                if (i != playingIndex) {
                    sendAction(i, 6);
                }
            }
        }
        releaseCurrent();
        if (activity != null) {
            if (networkReceiver.registered) {
                networkReceiver.setListener(null);
                // Any exception from unregistering is caught and logged, so the flag is still
                // cleared and a later onResume or onStart can register again.
                try {
                    activity.unregisterReceiver(networkReceiver);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                networkReceiver.registered = false;
            }
        }
    }

    /**
     * Non-current video rows get code 3; the current row receives no code from this method.
     */
    public void onStop(Activity activity) {
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i) instanceof VideoPlayModelBase) {
                if (i != playingIndex) {
                    sendAction(i, 3);
                }
            }
        }
        if (activity != null) {
            if (networkReceiver.registered) {
                networkReceiver.setListener(null);
                try {
                    activity.unregisterReceiver(networkReceiver);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                networkReceiver.registered = false;
            }
        }
    }

    /**
     * Registers without checking the flag, then sets it so onResume skips registering and onPause
     * or onStop will unregister.
     */
    public void onStart(Activity activity) {
        if (activity != null) {
            networkReceiver.setListener(networkListener);
            activity.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            networkReceiver.registered = true;
        }
    }

    public int findFirstVideo() {
        // Tried again here in case no layout manager was present when the constructor ran.
        ensureLayoutManager();
        int last = layoutManager == null ? -1 : layoutManager.findLastVisibleItemPosition();
        int first = layoutManager == null ? -1 : layoutManager.findFirstVisibleItemPosition();
        // Returns -1 when there is no layout manager, when findFirstVisibleItemPosition() is negative, or when no video lies
        // between findFirstVisibleItemPosition() and findLastVisibleItemPosition().
        if (last >= first && first >= 0) {
            for (int i = first; i <= last; i++) {
                if (models.get(i) instanceof VideoPlayModelBase) {
                    return i;
                }
            }
        }
        return -1;
    }

    public boolean isVideoAt(int position) {
        if (position >= 0 && position < models.size()) {
            return models.get(position) instanceof VideoPlayModelBase;
        }
        return false;
    }

    /**
     * Used by both network-listener checks: before showing the dialog and when its continue button
     * is pressed.
     */
    private boolean isCurrentVideo() {
        return playingIndex >= 0 && playingIndex < models.size()
                && models.get(playingIndex) instanceof VideoPlayModelBase;
    }

    // Delivers a playback command code to the video model as a change payload
    private void sendAction(int position, int action) {
        // Only VideoPlayModel rows receive codes; positions such as -1 or past the end are
        // ignored. The ValueHolder goes out as a notifyItemChanged payload, so the row is rebound
        // with that payload.
        if (position >= 0 && position < models.size()
                && models.get(position) instanceof VideoPlayModel) {
            notifyItemChanged(position, new ValueHolder(action));
        }
    }

    /**
     * Casts whatever the RecyclerView holds to LinearLayoutManager; a null result leaves the field
     * null for a later attempt.
     */
    private void ensureLayoutManager() {
        if (layoutManager == null) {
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }
    }
}
