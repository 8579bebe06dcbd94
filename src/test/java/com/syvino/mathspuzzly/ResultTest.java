/*
 * Opens each of the three result screens the way a finished game does, with the home screen
 * started and the time, score, level and coin extras filled in, then checks what they show and
 * where their buttons lead. Robolectric shadows stand in for the device: the resource ID a
 * drawable was created from shows which star image is set, and the next started activity or
 * service shows navigation and the restarted music. The helpers are shared by every test, and
 * tests loop over the easy, medium and hard screens wherever those behave alike.
 */
package com.syvino.mathspuzzly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ResultTest extends AppTestBase {

    /** The result screen as a game opens it, with the home screen already started. */
    private <T extends Activity> T result(Class<T> screen, String score) {
        startHome();
        // An explicit class name picks the screen under test, and every extra is passed as a
        // string, the coin count "7" included.
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.syvino.mathspuzzly", screen.getName())
                .putExtra("time", "02:09").putExtra("score", score).putExtra("level", "Level 4")
                .putExtra("level_coin", "7");
        // setup() takes the activity through create, start, resume and visible, so its views are
        // already filled when it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private int picture(Activity screen, int id) {
        // The cast assumes the ID names an ImageView, and the resource ID the drawable came from
        // lets tests compare against R.drawable constants.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private void assertStars(Activity screen, int left, int big, int right) {
        assertEquals(left, picture(screen, R.id.star1));
        assertEquals(big, picture(screen, R.id.star2));
        assertEquals(right, picture(screen, R.id.star3));
    }

    private void assertOpens(Activity from, Class<?> screen) {
        // getNextStartedActivity() consumes the entry it returns, so calling this after each
        // action checks what that action alone started.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void easyResultShowsStarsByScore() {
        int fill = R.drawable.small_left_star_fill, big = R.drawable.big_star_fill, right = R.drawable.small_right_star_fill;
        int leftOff = R.drawable.small_left_star_unfill, bigOff = R.drawable.big_star_unfill, rightOff = R.drawable.small_right_star_unfill;
        // Easy thresholds traced by score: 24 lights all three stars, 23 and 22 the left and big
        // ones, 21 and 20 only the left, and 19 none with "Level Failed"; 20 is therefore the
        // lowest passing score, and the next button shows from there and is GONE below it.
        assertStars(result(result_easyActivity.class, "24"), fill, big, right);
        assertStars(result(result_easyActivity.class, "23"), fill, big, rightOff);
        assertStars(result(result_easyActivity.class, "22"), fill, big, rightOff);
        assertStars(result(result_easyActivity.class, "21"), fill, bigOff, rightOff);
        Activity passed = result(result_easyActivity.class, "20");
        assertStars(passed, fill, bigOff, rightOff);
        assertEquals(View.VISIBLE, passed.findViewById(R.id.next).getVisibility());

        Activity failed = result(result_easyActivity.class, "19");
        assertStars(failed, leftOff, bigOff, rightOff);
        assertEquals("Level Failed", text(failed, R.id.comp));
        assertEquals(View.GONE, failed.findViewById(R.id.next).getVisibility());
    }

    @Test
    public void resultShowsTheLevelScoreTimeAndCoins() {
        Activity screen = result(result_mediumActivity.class, "22");
        assertEquals("Level 4", text(screen, R.id.levelcurrent));
        assertEquals("22", text(screen, R.id.scoreans));
        assertEquals("02:09", text(screen, R.id.timetake));
        assertEquals("7", text(screen, R.id.cattype));
        // A medium score of 22 lights the left and big stars, the same as on the easy screen.
        assertStars(screen, R.drawable.small_left_star_fill, R.drawable.big_star_fill, R.drawable.small_right_star_unfill);
    }

    @Test
    public void homeGoesHomeThroughTheInterstitialAndRestartsTheMusic() {
        for (Class<? extends Activity> screen : Arrays.asList(
                result_easyActivity.class, result_mediumActivity.class, result_hardActivity.class)) {
            Activity result = result(screen, "25");
            // Called before the click so the service checked afterwards is the one started by
            // going home.
            forgetStartedServices();
            click(result, R.id.home1);
            Intent home = shadowOf(result).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
            // The whole flags value is compared, so the home intent must carry
            // FLAG_ACTIVITY_CLEAR_TOP and no other flag.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
            assertEquals(MusicService.class.getName(),
                    shadowOf(result.getApplication()).getNextStartedService().getComponent().getClassName());
        }
    }

    @Test
    public void replayNextAndBackReturnToTheLevelList() {
        Class<?>[][] resultAndList = {{result_easyActivity.class, easy_levelsActivity.class},
                {result_mediumActivity.class, medium_levelActivity.class},
                {result_hardActivity.class, hard_levelActivity.class}};
        for (Class<?>[] pair : resultAndList) {
            // asSubclass turns the untyped array entry into a Class of Activity and fails at once
            // if a pair is put in the wrong order.
            Activity result = result(pair[0].asSubclass(Activity.class), "25");
            click(result, R.id.replay);
            assertOpens(result, pair[1]);
            click(result, R.id.next);
            assertOpens(result, pair[1]);
            // Back is triggered directly rather than through a view; like replay and next it must
            // open the level list of the same difficulty.
            result.onBackPressed();
            assertOpens(result, pair[1]);
        }
    }

    @Test
    public void shareSavesTheWindowAndOffersItThroughTheFileProvider() {
        for (Class<? extends Activity> screen : Arrays.asList(
                result_easyActivity.class, result_mediumActivity.class, result_hardActivity.class)) {
            Activity result = result(screen, "25");
            click(result, R.id.share);
            // The share click must have written the screenshot to images/Screenshot.png under the
            // cache directory before returning; length 0 would mean nothing was saved.
            File saved = new File(new File(result.getCacheDir(), "images"), "Screenshot.png");
            assertTrue(saved.length() > 0);
            // Deleted so the next screen in the loop must write its own file instead of passing on
            // this one.
            saved.delete();

            Intent chooser = shadowOf(result).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the send intent in EXTRA_INTENT, so it is unwrapped before its
            // action, stream and type are checked.
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
            // The content URI must use exactly this authority, which is not the app's package
            // name, and only the end of its path is checked.
            assertEquals("com.example.dell.lets_play.root.fileprovider", image.getAuthority());
            assertTrue(image.getPath().endsWith("/Screenshot.png"));
            assertEquals("image/png", share.getType());
        }
    }
}
