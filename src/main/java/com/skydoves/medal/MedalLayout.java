/*
 * Reads animation settings from this layout's XML attributes when it is inflated, builds a
 * MedalAnimation from them and starts it on the layout itself. The constructor hands the styled
 * attributes to setTypeArray, which fills a MedalAnimation.Builder, recycles the TypedArray, and
 * posts the start to run after the constructor has returned.
 */
package com.skydoves.medal;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * MedalLayout is a RelativeLayout that can be animated.
 */

@SuppressWarnings({"unused", "WeakerAccess"})
public class MedalLayout extends RelativeLayout {

    public MedalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        this.setTypeArray(this.getContext().obtainStyledAttributes(attrs, R.styleable.MedalLayout));
    }

    private void startAnimator(final MedalAnimation animator) {
        animator.start(this);
    }

    private void setTypeArray(TypedArray typeArray) {
        final MedalAnimation animator;
        MedalAnimation.Builder builder = new MedalAnimation.Builder();
        // Unset attributes fall back to these literal defaults: degreeX and degreeZ 0, direction
        // 0, speed 2500, turn 1, type -1 and loop 0.
        builder.setDegreeX(typeArray.getInt(R.styleable.MedalLayout_degreeX, 0));
        builder.setDegreeZ(typeArray.getInt(R.styleable.MedalLayout_degreeZ, 0));
        builder.setDirection(typeArray.getInt(R.styleable.MedalLayout_direction, 0));
        builder.setSpeed(typeArray.getInt(R.styleable.MedalLayout_speed, 2500));
        builder.setTurn(typeArray.getInt(R.styleable.MedalLayout_turn, 1));
        builder.setType(typeArray.getInt(R.styleable.MedalLayout_type, -1));
        builder.setLoop(typeArray.getInt(R.styleable.MedalLayout_loop, 0));
        // Recycled only after every value has been read, since a recycled TypedArray must not be
        // read again.
        typeArray.recycle();
        animator = builder.build();

        // Posting runs startAnimator on the UI thread after construction returns, not in the middle
        // of inflation.
        this.post(new Runnable() {
            @Override
            public void run() {
                startAnimator(animator);
            }
        });
    }

}
