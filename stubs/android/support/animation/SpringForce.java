/*
 * Stand-in for support-dynamic-animation (android.support.animation, not served by any
 * registry): a spring-driven animation of one view property, stepped on each animation frame.
 */
package android.support.animation;

public final class SpringForce {

    public static final float STIFFNESS_MEDIUM = 1500f;
    public static final float DAMPING_RATIO_MEDIUM_BOUNCY = 0.5f;

    private float stiffness = STIFFNESS_MEDIUM;
    private float dampingRatio = DAMPING_RATIO_MEDIUM_BOUNCY;
    private float finalPosition;

    public SpringForce(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    public SpringForce setStiffness(float stiffness) {
        if (stiffness <= 0) {
            throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        }
        this.stiffness = stiffness;
        return this;
    }

    public SpringForce setDampingRatio(float dampingRatio) {
        if (dampingRatio < 0) {
            throw new IllegalArgumentException("Damping ratio must be non-negative");
        }
        this.dampingRatio = dampingRatio;
        return this;
    }

    public float getFinalPosition() {
        return finalPosition;
    }

    /** Acceleration of a unit mass at value moving with velocity. */
    float acceleration(float value, float velocity) {
        float damping = 2f * dampingRatio * (float) Math.sqrt(stiffness);
        return -stiffness * (value - finalPosition) - damping * velocity;
    }
}
