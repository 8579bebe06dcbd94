/*
 * Drives a repeating view animation that spins a view about its vertical axis with a fixed tilt.
 * It is built through the nested Builder's chained setters. The private constructor copies the
 * Builder's values and sets the duration, repeat count and interpolator once. Android calls
 * initialize with the view's size before any frame, and it stores the view's centre.
 * applyTransformation then rebuilds the matrix each frame from the interpolated time, pivoting on
 * that centre.
 */
package com.skydoves.medal;

import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

/**
 * Turns a view about its vertical axis like a medal on its ribbon, tilted by degreeX and degreeZ.
 * Built by the nested Builder from MedalLayout's attributes.
 */
public class MedalAnimation extends Animation {
    /**
     * These are plain ints copied from the Builder, so later changes to a Builder don't reach an
     * animation already built.
     */
    private final int degreeX;
    private final int degreeZ;
    private final int direction;
    private final int turn;
    /**
     * Divides the bottom row of the matrix, so a larger value gives a weaker perspective for the
     * same angle.
     */
    private static final float DEPTH = 576;
    /**
     * This is the pivot of every frame: half the view's width and height, set in initialize. For a
     * 200 by 100 view it is (100, 50).
     */
    private float centerX;
    private float centerY;

    private MedalAnimation(Builder builder) {
        degreeX = builder.degreeX;
        degreeZ = builder.degreeZ;
        direction = builder.direction;
        turn = builder.turn;
        setDuration(builder.speed);
        // A loop of 0 maps to INFINITE. Any other value goes straight to setRepeatCount, which
        // counts repeats after the first run, so loop 2 plays three runs in all.
        setRepeatCount(builder.loop == 0 ? INFINITE : builder.loop);
        // Only -1 chooses even pacing, so the Builder's default type of 0 eases in and out.
        setInterpolator(builder.type == -1 ? new LinearInterpolator() : new AccelerateDecelerateInterpolator());
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2f;
        centerY = height / 2f;
    }

    /**
     * Tilts the view's points about the horizontal axis, turns them about the vertical one and sees
     * them in perspective from DEPTH pixels in front of the screen; degreeZ then turns the picture.
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Spin angle is turn full turns spread over one run, negated when direction is anything
        // but 0. For example, turn 2 at time 0.25 gives 360 × 2 × 0.25 = 180 degrees.
        double y = Math.toRadians(360.0 * turn * interpolatedTime * (direction == 0 ? 1 : -1));
        double x = Math.toRadians(degreeX);
        Matrix matrix = t.getMatrix();
        // setValues replaces the whole matrix in row-major order. The third row feeds the sine and
        // cosine of the spin, scaled by 1/DEPTH, into the divisor that gives the perspective.
        matrix.setValues(new float[] {
                (float) Math.cos(y), (float) (Math.sin(x) * Math.sin(y)), 0,
                0, (float) Math.cos(x), 0,
                (float) (-Math.sin(y) / DEPTH), (float) (Math.sin(x) * Math.cos(y) / DEPTH), 1});
        // Applied after the spin and tilt, about the origin; the translations below move that
        // origin to the view's centre.
        matrix.postRotate(degreeZ);
        // preTranslate runs before everything else and postTranslate after it, so both rotations
        // pivot on the view's centre. What counts is which call is pre and which is post, not the
        // order of the lines.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    /** Starts the animation on the given view. */
    public void start(View view) {
        view.startAnimation(this);
    }

    /**
     * Any field left unset keeps Java's default of 0. That means no tilt, direction 0, a
     * zero-length run, no turn, eased pacing and endless repeats.
     */
    public static class Builder {
        // degreeX: tilt in degrees about the horizontal axis
        private int degreeX;
        // degreeZ: tilt in degrees about the axis facing the viewer
        private int degreeZ;
        // direction: the sense of the turn, 0 one way and 1 the other
        private int direction;
        // speed: the milliseconds one run takes
        private int speed;
        // turn: the full turns about the vertical axis in one run
        private int turn;
        // type: the pacing, -1 even and any other value eased in and out
        private int type;
        // loop: how often a run repeats, 0 without end
        private int loop;

        public Builder setDegreeX(int degreeX) {
            this.degreeX = degreeX;
            return this;
        }

        public Builder setDegreeZ(int degreeZ) {
            this.degreeZ = degreeZ;
            return this;
        }

        public Builder setDirection(int direction) {
            this.direction = direction;
            return this;
        }

        public Builder setLoop(int loop) {
            this.loop = loop;
            return this;
        }

        public Builder setSpeed(int speed) {
            this.speed = speed;
            return this;
        }

        public Builder setTurn(int turn) {
            this.turn = turn;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * Each call reads the current field values, so one Builder can produce several animations.
         */
        public MedalAnimation build() {
            return new MedalAnimation(this);
        }
    }
}
