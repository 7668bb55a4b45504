package com.netease.meixue.view.widget;

import com.facebook.fresco.animation.a.a_2;
import com.facebook.fresco.animation.a.b_2;

/**
 * Delegates to the wrapped backend but always returns a fixed value from {@link #e()}.
 */
public class FrameCountAnimationBackend extends b_2<a_2> {

    private int frameCount;

    /**
     * frameCount is stored as given, with no check against wrappedBackend.
     */
    FrameCountAnimationBackend(a_2 wrappedBackend, int frameCount) {
        super(wrappedBackend);
        this.frameCount = frameCount;
    }

    @Override
    public int e() {
        return this.frameCount;
    }
}
