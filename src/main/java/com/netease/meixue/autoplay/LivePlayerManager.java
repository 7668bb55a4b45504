/*
 * Keeps one player SDK instance per string id, with per-id maps for listener lists, integer state
 * codes, video sizes, release callbacks and played-time bookkeeping. createPlayer installs one SDK
 * callback per event type; each callback updates the state map and then calls whatever listeners
 * are registered for that id at event time, so listeners may be added before or after creation.
 * setDataSource, setSurface and setOnPreparedListener do nothing unless the player already exists,
 * so createPlayer must come before them; prepareAsync creates the player itself. isReady and
 * isIdle read the state codes written here to decide whether a call may go ahead. The maps are
 * plain HashMaps with no locking, and releaseAsync's completion updates them from the main thread.
 */
package com.netease.meixue.autoplay;

import android.content.Context;
import android.media.AudioManager;
import android.view.Surface;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.data.rx.EmptySubscriber;
import com.netease.meixue.view.scale.TextureSize;
import com.netease.neliveplayer.sdk.NELivePlayer;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LivePlayerManager {

    /**
     * Release and releaseAsync store null instead of removing the key, so the id stays in keySet
     * and a later createPlayer sees null and builds a fresh player.
     */
    private Map<String, NELivePlayer> players = new HashMap<>();

    /**
     * The four listener maps share rules: the callbacks from createPlayer read the list at event
     * time, add skips a listener already present (by equals), and remove or clear drop the key
     * once the list is empty.
     */
    private Map<String, List<NELivePlayer.OnCompletionListener>> completionListeners = new HashMap<>();

    private Map<String, List<NELivePlayer.OnInfoListener>> infoListeners = new HashMap<>();

    private Map<String, List<NELivePlayer.OnBufferingUpdateListener>> bufferingListeners
            = new HashMap<>();

    private Map<String, List<NELivePlayer.OnErrorListener>> errorListeners = new HashMap<>();

    /**
     * releaseAsync reads this and calls onStop when it begins and onDone when the background
     * release ends; setPlayerCallback may store it before any player exists.
     */
    private Map<String, PlaybackCallback> playerCallbacks = new HashMap<>();

    /**
     * Filled by updateVideoSize and set to null by releaseAsync, so the first size reported after
     * a release counts as changed.
     */
    private Map<String, TextureSize> videoSizes = new HashMap<>();

    // state codes: 0 idle, 1 created, 2 preparing, 3 prepared, 4 started, 5 paused,
    // 7 error, 8 releasing, 9 released, 10 completed
    private Map<String, Integer> states = new HashMap<>();

    /**
     * Milliseconds summed over closed spans, each running from start to pause, stop or a reported
     * error.
     */
    private Map<String, Long> playedDurations = new HashMap<>();

    /**
     * Wall-clock millis of the latest start, removed once accumulatePlayedDuration adds its span.
     */
    private Map<String, Long> startTimes = new HashMap<>();

    @Inject
    public LivePlayerManager() {
        // empty
    }

    /**
     * When a player is already stored for the id, nothing happens and the existing instance keeps
     * its callbacks; otherwise a player is created from the application context and set to state
     * 1.
     */
    public void createPlayer(final String playerId) {
        if (players.get(playerId) == null) {
            final NELivePlayer player = NELivePlayer.create(AndroidApplication.me);
            players.put(playerId, player);
            states.put(playerId, 1);
            player.setOnCompletionListener(new NELivePlayer.OnCompletionListener() {
                @Override
                public void onCompletion(NELivePlayer neLivePlayer) {
                    // State 10 counts as idle for isIdle and as not ready for isReady.
                    states.put(playerId, 10);
                    if (completionListeners.get(playerId) != null) {
                        for (final NELivePlayer.OnCompletionListener listener : completionListeners.get(playerId)) {
                            listener.onCompletion(neLivePlayer);
                        }
                    }
                }
            });
            player.setOnInfoListener(new NELivePlayer.OnInfoListener() {
                @Override
                public boolean onInfo(NELivePlayer neLivePlayer, int what, int extra) {
                    if (infoListeners.get(playerId) != null) {
                        for (final NELivePlayer.OnInfoListener listener : infoListeners.get(playerId)) {
                            listener.onInfo(neLivePlayer, what, extra);
                        }
                    }
                    // The listeners' return values are ignored and false is returned whatever they
                    // report.
                    return false;
                }
            });
            player.setOnBufferingUpdateListener(new NELivePlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(NELivePlayer neLivePlayer, int percent) {
                    if (bufferingListeners.get(playerId) != null) {
                        for (final NELivePlayer.OnBufferingUpdateListener listener : bufferingListeners.get(playerId)) {
                            listener.onBufferingUpdate(neLivePlayer, percent);
                        }
                    }
                }
            });
            player.setOnErrorListener(new NELivePlayer.OnErrorListener() {
                @Override
                public boolean onError(NELivePlayer neLivePlayer, int what, int extra) {
                    // State 7 is written before any listener runs and is neither ready nor idle.
                    states.put(playerId, 7);
                    if (errorListeners.get(playerId) != null) {
                        // Played time is accumulated here only when at least one error listener is
                        // registered for this id.
                        accumulatePlayedDuration(playerId);
                        for (final NELivePlayer.OnErrorListener listener : errorListeners.get(playerId)) {
                            listener.onError(neLivePlayer, what, extra);
                        }
                    }
                    return false;
                }
            });

        }
    }

    /**
     * Returns true only when a player exists and the SDK accepted the URL. An IOException or
     * IllegalStateException sets state 7 and returns false; a missing player returns false and
     * leaves the state as it was.
     */
    public boolean setDataSource(final String playerId, final String url) {
        final NELivePlayer player = players.get(playerId);
        if (player != null) {
            try {
                player.setDataSource(url);
                return true;
            } catch (IOException e) {
                states.put(playerId, 7);
                e.printStackTrace();
            } catch (IllegalStateException e) {
                states.put(playerId, 7);
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Like most setters here, this is a silent no-op when no player exists for the id.
     */
    public void setMute(final String playerId, final boolean mute) {
        final NELivePlayer player = players.get(playerId);
        if (player != null) {
            player.setMute(mute);
        }
    }

    public void setPlayWhenReady(final String playerId, final boolean playWhenReady) {
        final NELivePlayer player = players.get(playerId);
        if (player != null) {
            player.setShouldAutoplay(playWhenReady);
        }
    }

    /**
     * Creates the player when absent, so callers need not call createPlayer first. The state
     * becomes 2 before the call. If prepareAsync throws, the exception is printed and the state
     * becomes 7.
     */
    public void prepareAsync(final String playerId) {
        // Creating first guarantees a player is stored for the id before prepareAsync is called on
        // it.
        createPlayer(playerId);
        final NELivePlayer player = players.get(playerId);
        try {
            states.put(playerId, 2);
            player.prepareAsync();
        } catch (Exception e) {
            states.put(playerId, 7);
            e.printStackTrace();
        }
    }

    public void setSurface(final String playerId, final Surface surface) {
        final NELivePlayer player = players.get(playerId);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    /**
     * Only acts in states 3, 4 or 5; in any other state the seek is dropped without notice.
     */
    public void seekTo(final String playerId, final long position) {
        if (isReady(playerId)) {
            players.get(playerId).seekTo(position);
        }
    }

    /**
     * A missing state counts as 0. For example, after completion (10) or an error (7) this returns
     * false even though the player object still exists.
     */
    public boolean isReady(final String playerId) {
        NELivePlayer player = players.get(playerId);
        Integer state = states.get(playerId);
        if (state == null) {
            state = 0;
        }
        return player != null && (state == 4
                || state == 5
                || state == 3);
    }

    /**
     * Requests music-stream audio focus with no focus listener. The start time is overwritten on
     * every call, so calling start twice without a pause discards the first span.
     */
    public void start(final String playerId) {
        final NELivePlayer player = players.get(playerId);
        if (player != null) {
            player.start();
            final AudioManager audioManager = (AudioManager) AndroidApplication.me
                    .getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
            states.put(playerId, 4);
            startTimes.put(playerId, System.currentTimeMillis());
        }
    }

    /**
     * Closes the current span. Example: start at 1000 ms and pause at 4000 ms adds 3000 to
     * playedDurations. Pausing without a prior start adds 0.
     */
    public void pause(final String playerId) {
        final NELivePlayer player = players.get(playerId);
        if (player != null) {
            player.pause();
            states.put(playerId, 5);
            accumulatePlayedDuration(playerId);
        }
    }

    /**
     * Lists are LinkedLists created on first add; contains uses equals, so adding the same
     * listener twice keeps one entry. The put stores a newly created list and rewrites the same
     * reference otherwise.
     */
    public void addCompletionListener(final String playerId,
                                      final NELivePlayer.OnCompletionListener listener) {
        List<NELivePlayer.OnCompletionListener> list = completionListeners.get(playerId);
        if (list == null) {
            list = new LinkedList<>();
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
        completionListeners.put(playerId, list);
    }

    public void addInfoListener(final String playerId, final NELivePlayer.OnInfoListener listener) {
        List<NELivePlayer.OnInfoListener> list = infoListeners.get(playerId);
        if (list == null) {
            list = new LinkedList<>();
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
        infoListeners.put(playerId, list);
    }

    /**
     * The key is dropped when the list becomes empty or never existed, so the map holds no empty
     * lists.
     */
    public void removeCompletionListener(final String playerId, final NELivePlayer.OnCompletionListener listener) {
        final List<NELivePlayer.OnCompletionListener> list = completionListeners.get(playerId);
        if (list != null) {
            list.remove(listener);
        }

        if (null == list || list.size() == 0) {
            completionListeners.remove(playerId);
        }

    }

    public void removeInfoListener(final String playerId, final NELivePlayer.OnInfoListener listener) {
        final List<NELivePlayer.OnInfoListener> list = infoListeners.get(playerId);
        if (list != null) {
            list.remove(listener);
        }

        if (null == list || list.size() == 0) {
            infoListeners.remove(playerId);
        }
    }

    /**
     * Does nothing harmful when no listeners are registered; the key is removed either way.
     */
    public void clearCompletionListeners(final String playerId) {
        final List<NELivePlayer.OnCompletionListener> list = completionListeners.get(playerId);
        if (list != null) {
            list.clear();
        }
        completionListeners.remove(playerId);
    }

    public void clearInfoListeners(final String playerId) {
        final List<NELivePlayer.OnInfoListener> list = infoListeners.get(playerId);
        if (list != null) {
            list.clear();
        }
        infoListeners.remove(playerId);
    }

    public void addBufferingListener(final String playerId, final NELivePlayer.OnBufferingUpdateListener listener) {
        List<NELivePlayer.OnBufferingUpdateListener> list = bufferingListeners.get(playerId);
        if (list == null) {
            list = new LinkedList<>();
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
        bufferingListeners.put(playerId, list);
    }

    public void removeBufferingListener(final String playerId,
                                        final NELivePlayer.OnBufferingUpdateListener listener) {
        final List<NELivePlayer.OnBufferingUpdateListener> list = bufferingListeners.get(playerId);
        if (list != null) {
            list.remove(listener);
        }

        if (null == list || list.size() == 0) {
            bufferingListeners.remove(playerId);
        }
    }

    public void clearBufferingListeners(final String playerId) {
        final List<NELivePlayer.OnBufferingUpdateListener> list = bufferingListeners.get(playerId);
        if (list != null) {
            list.clear();
        }
        bufferingListeners.remove(playerId);
    }

    /**
     * Follows the same add-once rule; error listeners also gate the played-time accumulation in
     * the error callback.
     */
    public void addErrorListener(final String playerId, final NELivePlayer.OnErrorListener listener) {
        List<NELivePlayer.OnErrorListener> list = errorListeners.get(playerId);
        if (list == null) {
            list = new LinkedList<>();
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
        errorListeners.put(playerId, list);
    }

    public void removeErrorListener(final String playerId, final NELivePlayer.OnErrorListener listener) {
        final List<NELivePlayer.OnErrorListener> list = errorListeners.get(playerId);
        if (list != null) {
            list.remove(listener);
        }
        if (null == list || list.size() == 0) {
            errorListeners.remove(playerId);
        }
    }

    public void clearErrorListeners(final String playerId) {
        final List<NELivePlayer.OnErrorListener> list = errorListeners.get(playerId);
        if (list != null) {
            list.clear();
        }
        errorListeners.remove(playerId);
    }

    /**
     * The given listener is wrapped so state 3 is recorded before it runs, which is what makes
     * isReady true after preparation. Passing null detaches the SDK prepared callback. Without an
     * existing player nothing is registered, so call createPlayer before this when preparing
     * through prepareAsync.
     */
    public void setOnPreparedListener(final String playerId, final NELivePlayer.OnPreparedListener listener) {
        final NELivePlayer player = players.get(playerId);
        if (player != null) {
            if (listener != null) {
                player.setOnPreparedListener(new NELivePlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(NELivePlayer neLivePlayer) {
                        states.put(playerId, 3);
                        listener.onPrepared(neLivePlayer);
                    }
                });
            } else {
                player.setOnPreparedListener(null);
            }

        }
    }

    /**
     * Passed straight to the SDK and leaves videoSizes untouched; callers cache sizes through
     * updateVideoSize.
     */
    public void setOnVideoSizeChangedListener(final String playerId,
                                              final NELivePlayer.OnVideoSizeChangedListener listener) {
        final NELivePlayer player = players.get(playerId);
        if (player != null) {
            player.setOnVideoSizeChangedListener(listener);
        }
    }

    public void setPlayerCallback(final String playerId, final PlaybackCallback callback) {
        playerCallbacks.put(playerId, callback);
    }

    /**
     * Releases on the calling thread, abandons audio focus, nulls the map entry and ends in state
     * 0, because 9 is written and replaced at once. Unlike releaseAsync, it leaves listeners, the
     * video size and the callback in place and does not notify the callback.
     */
    public void release(final String playerId) {
        final NELivePlayer player = players.get(playerId);
        if (player != null) {
            player.release();
            final AudioManager audioManager = (AudioManager) AndroidApplication.me
                    .getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.abandonAudioFocus(null);
            }
            states.put(playerId, 9);
            players.put(playerId, null);
            states.put(playerId, 0);
        }
    }

    /**
     * Listeners are cleared even if no player exists. When one exists, the entry is nulled and the
     * state set to 8 before the release runs on a new thread. isReady is therefore already false,
     * and createPlayer can build a replacement for the same id straight away.
     */
    public void releaseAsync(final String playerId) {
        clearCompletionListeners(playerId);
        clearBufferingListeners(playerId);
        clearErrorListeners(playerId);
        clearInfoListeners(playerId);
        final NELivePlayer player = players.get(playerId);
        if (player != null) {
            states.put(playerId, 8);
            // Clearing the size makes the next updateVideoSize for this id return true.
            videoSizes.put(playerId, null);
            // The local player reference keeps the instance reachable for the background release
            // after the map entry is gone.
            players.put(playerId, null);
            // release on a background scheduler, report back on the main thread
            rx.Observable.fromCallable(
                    new Callable<Object>() {
                        @Override
                        public Object call() throws Exception {
                            player.release();
                            final AudioManager audioManager = (AudioManager) AndroidApplication.me
                                    .getSystemService(Context.AUDIO_SERVICE);
                            if (audioManager != null) {
                                audioManager.abandonAudioFocus(null);
                            }
                            return null;
                        }
                    }).subscribeOn(rx.schedulers.Schedulers.newThread())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new EmptySubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            // The state is reset only if no replacement player was created for the
                            // id meanwhile, so a new player's state (such as 1 or 2) is not
                            // overwritten. The final value is 0.
                            if (players.get(playerId) == null) {
                                states.put(playerId, 9);
                                states.put(playerId, 0);
                            }
                            if (playerCallbacks.get(playerId) != null) {
                                playerCallbacks.get(playerId).onDone();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed release still calls onDone, then records state 7.
                            if (playerCallbacks.get(playerId) != null) {
                                playerCallbacks.get(playerId).onDone();
                            }
                            states.put(playerId, 7);
                            e.printStackTrace();
                        }
                    });
            // If releaseAsync runs on the main thread, onStop comes before onDone, because onDone
            // is delivered there later.
            if (playerCallbacks.get(playerId) != null) {
                playerCallbacks.get(playerId).onStop();
            }
        }
    }

    /**
     * Visits every id ever created, including ids whose entry is already null; those only get
     * their listeners cleared. releaseAsync only overwrites existing keys, so the key set being
     * iterated does not change.
     */
    public void releaseAll() {
        for (final String playerId : players.keySet()) {
            releaseAsync(playerId);
        }
    }

    /**
     * Unknown ids report 0.
     */
    public int getState(final String playerId) {
        Integer state = states.get(playerId);
        if (state != null) {
            return state;
        } else {
            return 0;
        }
    }

    /**
     * Returns -1 when no player exists for the id.
     */
    public long getCurrentPosition(final String playerId) {
        final NELivePlayer player = players.get(playerId);
        if (player != null) {
            return player.getCurrentPosition();
        }
        return -1;
    }

    public long getDuration(final String playerId) {
        final NELivePlayer player = players.get(playerId);
        if (player != null) {
            return player.getDuration();
        }
        return -1;
    }

    /**
     * Closes the played-time span like pause, but leaves the state code as it was.
     */
    public void stop(final String playerId) {
        final NELivePlayer player = players.get(playerId);
        if (player != null) {
            player.stop();
            accumulatePlayedDuration(playerId);
        }
    }

    /**
     * Asks the SDK directly instead of reading the state map.
     */
    public boolean isPlaying(final String playerId) {
        final NELivePlayer player = players.get(playerId);
        return player != null && player.isPlaying();
    }

    /**
     * Leaves the state code, played time and video size unchanged.
     */
    public void reset(final String playerId) {
        final NELivePlayer player = players.get(playerId);
        if (player != null) {
            player.reset();
        }
    }

    /**
     * Returns true when no size was stored or the new one differs, and stores the new values by
     * mutating the existing TextureSize in place. Example: if 640x360 is stored, 640x360 returns
     * false, and 1280x720 returns true with the same object now holding 1280x720.
     */
    public boolean updateVideoSize(final String playerId, final int videoWidth, final int videoHeight) {
        final TextureSize size = videoSizes.get(playerId);
        if (size == null) {
            final TextureSize newSize = new TextureSize(videoWidth, videoHeight);
            videoSizes.put(playerId, newSize);
            return true;
        } else {
            final boolean sizeChanged = !(size.getWidth() == videoWidth && size.getHeight() == videoHeight);
            size.setSize(videoWidth, videoHeight);
            videoSizes.put(playerId, size);
            return sizeChanged;
        }
    }

    /**
     * Returns null before the first update or after releaseAsync; otherwise it is the live object
     * that updateVideoSize mutates.
     */
    public TextureSize getVideoSize(final String playerId) {
        return videoSizes.get(playerId);
    }

    /**
     * Removing the start time too means a later pause or stop without a new start adds 0.
     */
    public void resetPlayedDuration(final String playerId) {
        if (playedDurations.get(playerId) != null) {
            playedDurations.remove(playerId);
        }
        if (startTimes.get(playerId) != null) {
            startTimes.remove(playerId);
        }
    }

    /**
     * Returns 0 when nothing has been accumulated. The open span of a player still running is not
     * included.
     */
    public long getPlayedDuration(final String playerId) {
        return playedDurations.get(playerId) == null ? 0 : playedDurations.get(playerId);
    }

    /**
     * A missing start time counts as now, which adds 0. The start time is then removed.
     */
    private void accumulatePlayedDuration(final String playerId) {
        final long startTime = startTimes.get(playerId) == null
                ? System.currentTimeMillis() : startTimes.get(playerId);
        final long duration = playedDurations.get(playerId) == null
                ? 0 : playedDurations.get(playerId);
        // Example: stored 2000, start at 10000 and now 13000 gives 2000 + 3000 = 5000.
        playedDurations.put(playerId, duration + (System.currentTimeMillis() - startTime));
        startTimes.remove(playerId);
    }

    /**
     * States 2, 3, 4, 5 and 7 are neither idle nor included here.
     */
    public boolean isIdle(final String playerId) {
        final int state = getState(playerId);
        return state == 0
                || state == 1
                || state == 9
                || state == 6
                || state == 8
                || state == 10;
    }

    /**
     * Registered through setPlayerCallback and used only by releaseAsync.
     */
    public interface PlaybackCallback {

        void onStop();

        void onDone();

    }
}
