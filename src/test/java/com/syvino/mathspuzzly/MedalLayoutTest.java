/*
 * Checks that a MedalLayout built from XML attributes starts a MedalAnimation whose timing and 3D
 * matrix follow those attributes. Robolectric builds the attribute set, its view shadow records
 * each started animation, and the test then steps that animation by hand to sample its matrix at
 * two moments.
 */
package com.syvino.mathspuzzly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.skydoves.medal.MedalLayout;
import com.skydoves.medal.MedalAnimation;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MedalLayoutTest extends AppTestBase {

    @Test
    public void xmlAttributesBuildTheAnimationThatStartsOnTheLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.speed, "1000").addAttribute(R.attr.turn, "2")
                .addAttribute(R.attr.loop, "3").addAttribute(R.attr.direction, "1").build();
        MedalLayout medal = new MedalLayout(activity, attrs);
        activity.setContentView(medal);
        // Neither construction nor setContentView starts the animation; it appears only after
        // idle().
        assertTrue(shadowOf(medal).getAnimations().isEmpty());
        idle();

        // Robolectric keeps every animation started on a view.
        Animation animation = shadowOf(medal).getAnimations().get(0);
        assertTrue(animation instanceof MedalAnimation);
        // The speed attribute becomes the duration in milliseconds and loop becomes the repeat
        // count; turn is not read back here.
        assertEquals(1000, animation.getDuration());
        assertEquals(3, animation.getRepeatCount());
        assertTrue(animation.getInterpolator() instanceof LinearInterpolator);

        // initialize() takes width, height and parent size; with a start time of 0, the samples at
        // 0 and 125 ms fall at the start and one eighth of the 1000 ms duration, so their matrices
        // must differ.
        animation.initialize(100, 100, 100, 100);
        animation.setStartTime(0);
        Transformation start = new Transformation();
        Transformation later = new Transformation();
        animation.getTransformation(0, start);
        animation.getTransformation(125, later);
        assertNotEquals(start.getMatrix(), later.getMatrix());
        // Direction 1: a quarter turn in, the right half of the medal is the farther one.
        float[] values = new float[9];
        later.getMatrix().getValues(values);
        assertTrue(values[Matrix.MPERSP_0] > 0);
    }
}
