/*
 * Stand-in for support-dynamic-animation (android.support.animation, not served by any
 * registry): a spring-driven animation of one view property, stepped on each animation frame.
 */
package android.support.animation;

import android.view.View;

public final class SpringAnimation extends DynamicAnimation<SpringAnimation> {

    private static final float VALUE_THRESHOLD = 0.01f;
    private static final float VELOCITY_THRESHOLD = 0.1f;

    private final SpringForce spring;

    public SpringAnimation(View view, ViewProperty property, float finalPosition) {
        super(view, property);
        this.spring = new SpringForce(finalPosition);
    }

    public SpringForce getSpring() {
        return spring;
    }

    @Override
    boolean step(long deltaMs) {
        // Semi-implicit Euler in 1 ms steps keeps stiff springs stable.
        for (long i = 0; i < deltaMs; i++) {
            velocity += spring.acceleration(value, velocity) * 0.001f;
            value += velocity * 0.001f;
        }
        if (Math.abs(value - spring.getFinalPosition()) < VALUE_THRESHOLD && Math.abs(velocity) < VELOCITY_THRESHOLD) {
            value = spring.getFinalPosition();
            velocity = 0;
            return true;
        }
        return false;
    }
}
