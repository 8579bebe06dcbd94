/*
 * Shared Robolectric setup and helpers for the app's screen tests. Before each test, every sound
 * file gets a fixed length and AsyncTask work goes to a paused executor that runs nothing until
 * drained. Screens are reached the way the app reaches them. startHome builds the splash, advances
 * the main looper past its delay and follows the intent it fired. follow then builds each next
 * screen from the intent the previous one started. click and finishLoading idle the main looper
 * afterwards, so posted work lands before any assertion.
 */
package com.syvino.mathspuzzly;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts screens the way the app does, from the launcher on. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Visible to subclasses so a test can drain background work itself at a chosen point.
     */
    protected final PausedExecutorService background = new PausedExecutorService();

    @Before
    public void setUpHost() {
        // A device reads each sound file's length; Robolectric is told it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Every AsyncTask started after this waits on background instead of running, so a screen
        // can be checked before its load completes.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    /** The launcher's splash, waited out, then the home screen from the intent it sent. */
    protected MainActivity startHome() {
        Activity splash = Robolectric.buildActivity(Spls_screenActivity.class).setup().get();
        // Advancing the main looper's clock three seconds lets the splash's delayed start of the
        // home screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return follow(splash, MainActivity.class);
    }

    /** Opens the screen that from last started, checking it is of the given class. */
    protected <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Only the target class name is compared, so extras and flags don't matter here.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Lets a level list's background load finish and hand its levels to the grid. */
    protected void finishLoading() {
        // Order matters: the task's background work runs first, then idling delivers its
        // main-thread result to the screen.
        background.runAll();
        idle();
    }

    /** Drops the record of services started so far, so that the next one can be checked. */
    protected void forgetStartedServices() {
        // Each call removes one recorded start, and the empty loop body keeps going until it
        // returns null.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) { }
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    protected String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
