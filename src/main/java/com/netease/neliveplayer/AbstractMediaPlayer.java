/*
 * Holds at most one listener per player event and forwards each event to it. Subclasses call the
 * protected notify methods when the engine reports something, and each notify method does nothing
 * when its listener is unset. A setter replaces any earlier listener of that kind, and
 * resetListeners drops all of them so the player stops calling into app code. The setters are
 * final, so a subclass cannot store listeners anywhere else.
 */
package com.netease.neliveplayer;

import com.netease.neliveplayer.sdk.NELivePlayer;

/**
 * Keeps the listeners of a player and calls them.
 */
public abstract class AbstractMediaPlayer extends NELivePlayer {
    /**
     * A null field means that event is dropped.
     */
    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnBufferingUpdateListener mOnBufferingUpdateListener;
    private OnSeekCompleteListener mOnSeekCompleteListener;
    private OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    private OnErrorListener mOnErrorListener;
    private OnInfoListener mOnInfoListener;
    private OnVideoParseErrorListener mOnVideoParseErrorListener;

    @Override
    public final void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public final void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public final void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    @Override
    public final void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    @Override
    public final void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mOnVideoSizeChangedListener = listener;
    }

    @Override
    public final void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public final void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    @Override
    public final void setOnVideoParseErrorListener(OnVideoParseErrorListener listener) {
        mOnVideoParseErrorListener = listener;
    }

    /**
     * Clears all eight listeners. After this every notify method does nothing, and notifyOnError
     * and notifyOnInfo return false.
     */
    @Override
    public void resetListeners() {
        mOnPreparedListener = null;
        mOnCompletionListener = null;
        mOnBufferingUpdateListener = null;
        mOnSeekCompleteListener = null;
        mOnVideoSizeChangedListener = null;
        mOnErrorListener = null;
        mOnInfoListener = null;
        mOnVideoParseErrorListener = null;
    }

    protected final void notifyOnPrepared() {
        if (mOnPreparedListener != null) mOnPreparedListener.onPrepared(this);
    }

    protected final void notifyOnCompletion() {
        if (mOnCompletionListener != null) mOnCompletionListener.onCompletion(this);
    }

    protected final void notifyOnBufferingUpdate(int percent) {
        if (mOnBufferingUpdateListener != null) mOnBufferingUpdateListener.onBufferingUpdate(this, percent);
    }

    protected final void notifyOnSeekComplete() {
        if (mOnSeekCompleteListener != null) mOnSeekCompleteListener.onSeekComplete(this);
    }

    /**
     * The sample aspect ratio reaches the listener unchanged as a numerator and a denominator,
     * e.g. 16 and 11.
     */
    protected final void notifyOnVideoSizeChanged(int width, int height, int sarNum, int sarDen) {
        if (mOnVideoSizeChangedListener != null) {
            mOnVideoSizeChangedListener.onVideoSizeChanged(this, width, height, sarNum, sarDen);
        }
    }

    /** Returns whether a listener handled the error. */
    protected final boolean notifyOnError(int what, int extra) {
        // With no listener set this is false, so a caller treats an unset listener the same as one
        // that declined the error.
        return mOnErrorListener != null && mOnErrorListener.onError(this, what, extra);
    }

    /**
     * Follows the same rule as notifyOnError: the result is false when no listener is set or when
     * the listener returns false.
     */
    protected final boolean notifyOnInfo(int what, int extra) {
        return mOnInfoListener != null && mOnInfoListener.onInfo(this, what, extra);
    }

    protected final void notifyOnVideoParseError() {
        if (mOnVideoParseErrorListener != null) mOnVideoParseErrorListener.onVideoParseError(this);
    }
}
