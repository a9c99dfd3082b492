/*
 * Tracks a scroll position over time in one of two modes. In mode 0, startScroll moves by a fixed
 * delta over a given duration, shaped by an interpolator. In mode 1, fling follows a precomputed
 * spline whose distance and duration come from the start velocity. A caller starts a motion, then
 * calls computeScrollOffset on each frame and reads getCurrX and getCurrY until it returns false.
 * Both spline tables are filled once at class load and shared by every instance.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class FlingScroller {

    /**
     * 0 for startScroll and 1 for fling; computeScrollOffset switches on it and leaves the
     * positions unchanged for any other value.
     */
    public int mode;

    public int startX;

    public int startY;

    public int finalX;

    public int finalY;

    public int minX;

    public int maxX;

    public int minY;

    public int maxY;

    public int currX;

    public int currY;

    public long startTime = 0;

    public int duration;

    /**
     * Set by fling to the magnitude of the start velocity (the hypotenuse of velocityX and
     * velocityY), not a length; getCurrentVelocity reads it in mode 0.
     */
    public float distance;

    public float deltaX;

    public float deltaY;

    public float durationReciprocal;

    public float velocity;

    /**
     * Spline fling distance truncated to an int; since distance is never negative, this is zero or
     * positive.
     */
    public int signedDistance;

    public boolean finished;

    public final Interpolator interpolator;

    public final float physicalCoeff;

    public float flingDeceleration;

    public float friction = ViewConfiguration.getScrollFriction();

    public static final float[] splinePositions = new float[101];

    public static final float[] splineTimes = new float[101];

    /**
     * When true, a fling started during another fling adds the old velocity if both axes keep
     * their signs.
     */
    public boolean flywheel;

    /**
     * Deceleration for a fixed friction of 0.84, used by the spline distance and duration
     * formulas.
     */
    public float splineDeceleration;

    /**
     * The Application info API Level >= {@link android.os.Build.VERSION_CODES#HONEYCOMB}, flywheel is enabled by default.
     */
    public FlingScroller(Context context, Interpolator interpolator) {
        this(context, interpolator, context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.HONEYCOMB);
    }

    /**
     * Create an FlingScroller with a specified interpolator and flywheel.
     */
    public FlingScroller(Context context, Interpolator interp, boolean flywheel) {
        this.finished = true;
        if (interp == null) {
            this.interpolator = new ViscousFluidInterpolator();
        } else {
            this.interpolator = interp;
        }
        float density = context.getResources().getDisplayMetrics().density;
        this.physicalCoeff = density * 160.0f;
        flingDeceleration = computeDeceleration(ViewConfiguration.getScrollFriction());
        this.flywheel = flywheel;
        splineDeceleration = computeDeceleration(0.84f);
    }

    /**
     * Compute the number of pixels we slow down with each interval while decelerating.
     * @param friction The friction of final slowdown
     * @return Number of pixels we slow down with each interval
     */
    public final float computeDeceleration(float friction) {
        return physicalCoeff * 386.0878f * friction;
    }

    /**
     * Returns false only once the motion is already finished, so the frame that reaches the end
     * still returns true with the final position set.
     */
    public boolean computeScrollOffset() {
        if (finished) {
            return false;
        }

        int timePassed = (int)(AnimationUtils.currentAnimationTimeMillis() - startTime);
        if (timePassed < duration) {
            switch (mode) {
                case 0: {
                    // The input runs from 0 toward 1 as time passes, and the interpolated fraction
                    // scales the whole delta.
                    float sc = interpolator.getInterpolation(timePassed * durationReciprocal);
                    currX = startX + Math.round(sc * deltaX);
                    currY = startY + Math.round(sc * deltaY);
                    break;
                }

                case 1: {
                    // Example: duration 1000 and 255 ms elapsed give t 0.255 and index 25, so
                    // distanceCoef is splinePositions[25] plus 0.005 times the slope between
                    // entries 25 and 26.
                    float t = timePassed / (float)duration;
                    int index = (int) (100f * t);
                    float currentVelocity = 0.0f;
                    float distanceCoef = 0f;
                    float velocityCoef = 0f;
                    // Index 100 has no next entry, so the else branch takes the full distance.
                    if (index < 100) {
                        float tInf = index / 100.0f;
                        float tSup = (index + 1) / 100.0f;
                        float dInf = splinePositions[index];
                        float dSup = splinePositions[index + 1];
                        velocityCoef = (dSup - dInf) / (tSup - tInf);
                        distanceCoef = dInf + (t - tInf) * velocityCoef;
                    } else {
                        distanceCoef = 1.0f;
                    }
                    // The table's slope per unit time, scaled by the total distance over the
                    // duration in ms and then by 1000, gives velocity per second.
                    currentVelocity = velocityCoef * signedDistance / duration * 1000f;
                    velocity = currentVelocity;
                    currX = startX + Math.round(distanceCoef * (finalX - startX));
                    // Pin to minX <= currX <= maxX
                    currX = Math.min(currX, maxX);
                    currX = Math.max(currX, minX);
                    currY = startY + Math.round(distanceCoef * (finalY - startY));
                    // Pin to minY <= currY <= maxY
                    currY = Math.min(currY, maxY);
                    currY = Math.max(currY, minY);

                    // Ends the fling early once both axes sit on their end points, as happens when
                    // both are clamped to a bound.
                    if (currX == finalX && currY == finalY) {
                        finished = true;
                    }
                    break;
                }
            }
        }
        else {
            // Past the duration, both axes snap to their end points.
            currX = finalX;
            currY = finalY;
            finished = true;
        }
        return true;
    }

    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        // Continue a scroll or fling in progress
        if (flywheel && !finished) {
            // Splits the current speed along the previous motion's direction; the velocities add
            // only when both axes keep their signs. For example, an old speed of 300 along +x and
            // a new velocity of (500, 0) give (800, 0), while a reversed x sign keeps the new
            // velocity alone.
            float oldVel = getCurrentVelocity();
            float dx = finalX - this.startX;
            float dy = finalY - this.startY;
            float hypotDistance = (float)Math.hypot(dx, dy);

            float oldVelocityX = (dx / hypotDistance) * oldVel;
            float oldVelocityY = (dy / hypotDistance) * oldVel;
            if (Math.signum(velocityX) == Math.signum(oldVelocityX) && Math.signum(velocityY) == Math.signum(oldVelocityY)) {
                velocityX += oldVelocityX;
                velocityY += oldVelocityY;
            }
        }

        mode = 1;
        finished = false;
        // The speed from both components drives duration and distance; coeffX and coeffY then
        // split the distance back along the velocity direction, and both are 1 when the speed is
        // 0.
        distance = (float)Math.hypot(velocityX, velocityY);

        duration = getSplineFlingDuration(distance);
        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;

        float coeffX = distance == 0 ? 1.0f : velocityX / distance;
        float coeffY = distance == 0 ? 1.0f : velocityY / distance;

        double totalDistance = getSplineFlingDistance(distance);
        signedDistance = (int)(totalDistance * Math.signum(distance));
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;

        // The end point is rounded, then clamped into the bounds, so a fling never targets a point
        // outside them.
        finalX = startX + (int)Math.round(totalDistance * coeffX);
        // Pin to minX <= finalX <= maxX
        finalX = Math.min(finalX, maxX);
        finalX = Math.max(finalX, minX);

        finalY = startY + (int)Math.round(totalDistance * coeffY);
        // Pin to minY <= finalY <= maxY
        finalY = Math.min(finalY, maxY);
        finalY = Math.max(finalY, minY);
    }
    public final double getSplineDeceleration(float velocity) {
        // Logarithm of INFLEXION times the speed, over friction times splineDeceleration; both
        // spline formulas are exponentials of this value.
        return Math.log(INFLEXION * Math.abs(velocity) / (friction * splineDeceleration));
    }

    public final void setFinished(boolean finished) {
        this.finished = finished;
    }

    public float getCurrentVelocity() {
        // In mode 1, returns the last fling step's velocity; otherwise estimates it as distance
        // minus flingDeceleration times the elapsed ms over 2000.
        return mode == 1 ? velocity : distance - flingDeceleration * timePassed() / 2000.0f;
    }

    public final int getCurrX() {
        return currX;
    }

    public final int getCurrY() {
        return currY;
    }

    public final int getFinalX() {
        return finalX;
    }

    public final int getFinalY() {
        return finalY;
    }

    public final double getSplineFlingDistance(float velocity) {
        double l = getSplineDeceleration(velocity);
        final double deceleration = DECELERATION_RATE;
        // DECELERATION_RATE exceeds 1, so the exponent grows with speed and a faster fling travels
        // farther.
        return friction * splineDeceleration * Math.exp(deceleration / (deceleration - 1.0) * l);
    }

    public final int getSplineFlingDuration(float velocity) {
        double l = getSplineDeceleration(velocity);
        final double decelMinusOne = DECELERATION_RATE - 1.0;
        // Result in ms: 1000 times e to the power of l over (DECELERATION_RATE minus one), which
        // also grows with speed.
        return (int)(1000.0 * Math.exp(l / decelMinusOne));
    }

    public final int getStartX() {
        return startX;
    }

    public final int getStartY() {
        return startY;
    }

    public final boolean isFinished() {
        return finished;
    }

    /**
     * Starts a linear scroll by the given distance over the given duration.
     */
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        mode = 0;
        finished = false;
        this.duration = duration;
        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        finalX = startX + dx;
        finalY = startY + dy;
        deltaX = dx;
        deltaY = dy;
        // With duration 0, the first computeScrollOffset call finds no time left and snaps to the
        // end.
        durationReciprocal = 1.0f / this.duration;
    }

    public int timePassed() {
        return (int)(AnimationUtils.currentAnimationTimeMillis() - startTime);
    }

    private static final float INFLEXION = 0.35f;

    /**
     * Ratio of two logarithms; it is above 1, which keeps the spline exponents positive.
     */
    public static float DECELERATION_RATE = (float)(Math.log(0.78) / Math.log(0.9));

    /**
     * Interpolator with a slow start and a soft end; inputs are scaled by 8 and normalised so that
     * input 1 maps to 1.
     */
    public static class ViscousFluidInterpolator implements Interpolator {

        private static final float VISCOUS_FLUID_SCALE = 8.0f;
        public static final float VISCOUS_FLUID_NORMALIZE;
        public static final float VISCOUS_FLUID_OFFSET;

        /**
         * Below a scaled value of 1, it uses x minus (1 minus e to the power of minus x); above
         * that, it uses an exponential approach to 1 that begins at start.
         */
        public static float viscousFluid(float x) {
            x *= VISCOUS_FLUID_SCALE;
            if (x < 1.0f) {
                x -= (1.0f - (float)Math.exp(-x));
            } else {
                float start = 0.36787945f;
                x = 1.0f - (float)Math.exp(1.0f - x);
                x = start + x * (1.0f - start);
            }
            return x;
        }

        static {
            // NORMALIZE makes viscousFluid(1) scale to 1; OFFSET is 1 minus NORMALIZE times
            // viscousFluid(1), which is zero apart from float rounding.
            VISCOUS_FLUID_NORMALIZE = 1.0f / viscousFluid(1.0f);
            VISCOUS_FLUID_OFFSET = 1.0f - VISCOUS_FLUID_NORMALIZE * viscousFluid(1.0f);
        }

        @Override
        public float getInterpolation(float input) {
            float interpolated = VISCOUS_FLUID_NORMALIZE * viscousFluid(input);
            // The offset is applied only to positive results, so input 0 still maps to 0.
            if (interpolated > 0) {
                return interpolated + VISCOUS_FLUID_OFFSET;
            }
            return interpolated;
        }

    }

    static {
        // Fills both tables by bisection for each i below 100: it finds the parameter where one
        // cubic equals alpha within 1e-5, then evaluates the other cubic there. xMin and yMin
        // carry over between iterations, so each search starts from the previous root.
        float xMin = 0.0f;
        float yMin = 0.0f;
        for (int i = 0; i < 100; i++) {
            float alpha = (float)i / 100.0f;

            float xMax = 1.0f;
            float x, coef;
            float tx, dx;
            while (true) {
                x = xMin + (xMax - xMin) / 2.0f;
                coef = 3.0f * x * (1.0f - x);
                tx = coef * ((1.0f - x) * 0.175f + x * 0.35000002f) + x * x * x;
                dx = tx - alpha;
                if (Math.abs(dx) < 1.0E-5) break;
                if (dx > 0) {
                    xMax = x;
                } else {
                    xMin = x;
                }
            }
            splinePositions[i] = coef * ((1.0f - x) * 0.5f + x) + x * x * x;

            float yMax = 1.0f;
            float y, dy;
            while (true) {
                y = yMin + (yMax - yMin) / 2.0f;
                coef = 3.0f * y * (1.0f - y);
                dy = coef * ((1.0f - y) * 0.5f + y) + y * y * y - alpha;
                if (Math.abs(dy) < 1.0E-5) break;
                if (dy > 0) {
                    yMax = y;
                } else {
                    yMin = y;
                }
            }
            splineTimes[i] = coef * ((1.0f - y) * 0.175f + y * 0.35000002f) + y * y * y;
        }
        // Both tables end at exactly 1, so index 99 interpolates up to the full distance.
        splineTimes[100] = 1.0f;
        splinePositions[100] = 1.0f;
    }
}
