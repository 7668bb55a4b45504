/*
 * Stand-in for support-dynamic-animation (android.support.animation, not served by any
 * registry): a spring-driven animation of one view property, stepped on each animation frame.
 */
package android.support.animation;

import android.animation.TimeAnimator;
import android.view.View;

public abstract class DynamicAnimation<T extends DynamicAnimation<T>> {

    public abstract static class ViewProperty {
        private final String name;

        ViewProperty(String name) {
            this.name = name;
        }

        public abstract void setValue(View view, float value);

        public abstract float getValue(View view);

        @Override
        public String toString() {
            return name;
        }
    }

    public static final ViewProperty ROTATION = new ViewProperty("rotation") {
        @Override
        public void setValue(View view, float value) {
            view.setRotation(value);
        }

        @Override
        public float getValue(View view) {
            return view.getRotation();
        }
    };



    final View target;
    final ViewProperty property;
    float value;
    float velocity;
    private TimeAnimator frames;

    DynamicAnimation(View target, ViewProperty property) {
        this.target = target;
        this.property = property;
    }

    /**
     * The support library's start throws an AndroidRuntimeException when called off the main
     * thread; this start makes no thread check.
     */
    public void start() {
        if (isRunning()) {
            return;
        }
        value = property.getValue(target);
        frames = new TimeAnimator();
        frames.setTimeListener(new TimeAnimator.TimeListener() {
            @Override
            public void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {
                boolean done = step(Math.min(deltaTime, 64));
                property.setValue(target, value);
                if (done) {
                    animation.end();
                }
            }
        });
        frames.start();
    }

    public boolean isRunning() {
        return frames != null && frames.isRunning();
    }

    /** Advances by deltaMs; true once the animation has come to rest. */
    abstract boolean step(long deltaMs);
}
