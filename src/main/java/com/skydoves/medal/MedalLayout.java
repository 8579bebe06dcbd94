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

    // The layout attributes are read during construction, but the animator they build only starts
    // later, through post.
    public MedalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.b(attrs);
    }

    private void b(AttributeSet attrs) {
        this.setTypeArray(this.getContext().obtainStyledAttributes(attrs, b_2.MedalLayout));
    }

    private void c(final a_2 animator) {
        animator.a(this);
    }

    private void setTypeArray(TypedArray typeArray) {
        final a_2 animator;
        a_2.b_2 builder = new a_2.b_2();
        builder.i(typeArray.getInt(b_2.MedalLayout_degreeX, 0));
        builder.j(typeArray.getInt(b_2.MedalLayout_degreeZ, 0));
        builder.k(typeArray.getInt(b_2.MedalLayout_direction, 0));
        // A missing attribute takes the second argument: 2500 here, 1 for turn, -1 for type and 0
        // for the others.
        builder.m(typeArray.getInt(b_2.MedalLayout_speed, 2500));
        builder.n(typeArray.getInt(b_2.MedalLayout_turn, 1));
        builder.o(typeArray.getInt(b_2.MedalLayout_type, -1));
        builder.l(typeArray.getInt(b_2.MedalLayout_loop, 0));
        typeArray.recycle();
        animator = builder.g();

        // Posting runs c on the UI thread after construction returns, not in the middle of
        // inflation.
        this.post(new Runnable() {
            @Override
            public void run() {
                c(animator);
            }
        });
    }

}
