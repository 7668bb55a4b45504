package com.netease.meixue.view.widget;

import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.backend.AnimationBackendDelegate;

/**
 * Delegates to the wrapped backend but always returns a fixed value from {@link #getFrameCount()}.
 */
public class FrameCountAnimationBackend extends AnimationBackendDelegate<AnimationBackend> {

    private int frameCount;

    /**
     * frameCount is stored as given, with no check against wrappedBackend.
     */
    FrameCountAnimationBackend(AnimationBackend wrappedBackend, int frameCount) {
        super(wrappedBackend);
        this.frameCount = frameCount;
    }

    @Override
    public int getFrameCount() {
        return this.frameCount;
    }
}
