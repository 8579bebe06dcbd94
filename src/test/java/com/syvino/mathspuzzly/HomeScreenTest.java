/*
 * Tests of the launch flow and the home screen: the splash's timed hand-off, first-run coins and
 * locks, and the sound setting with its music service. They also cover clicks, help, store links,
 * buying unlocks, rewarded video and the double-back exit. State written to preferences or the
 * level database carries over to later home screens in the same test, and several tests rely on
 * it. Service starts and stops are read from queues on the application's shadow, so tests drain
 * them before checking the next one.
 */
package com.syvino.mathspuzzly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class HomeScreenTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Service starts and stops are recorded on the application's shadow, so this is where they are
     * read.
     */
    private ShadowApplication services() {
        return shadowOf(app);
    }

    /**
     * Checks only the intent's target class, which must be MusicService.
     */
    private void assertStarted(Intent service) {
        assertEquals(MusicService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void launcherShowsTheSplashThenOpensTheHomeScreenAndFinishes() {
        Spls_screenActivity splash = Robolectric.buildActivity(Spls_screenActivity.class).setup().get();
        // At 2900 ms the splash has started nothing. At 100 ms more, reaching 3 seconds, it starts
        // the home screen and finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstRunGrantsTenCoinsOnceAndLocksMediumAndHard() {
        MainActivity home = startHome();
        assertEquals("10", text(home, R.id.cointext));
        assertEquals(View.VISIBLE, home.findViewById(R.id.medium_lock).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.hard_lock).getVisibility());

        // A second home screen in the same test still shows 10, so the grant is given once.
        MainActivity again = startHome();
        assertEquals("10", text(again, R.id.cointext));
        assertEquals(View.VISIBLE, again.findViewById(R.id.medium_lock).getVisibility());
    }

    @Test
    public void soundToggleSavesTheChoiceAndStartsOrStopsTheLoopingMusic() {
        MainActivity home = startHome();
        assertTrue(MainActivity.soundToggle.isChecked());
        Intent started = services().getNextStartedService();
        assertStarted(started);
        // Builds the service from the recorded intent and runs a start command with id 1 to
        // inspect the player it creates.
        MusicService music = Robolectric.buildService(MusicService.class, started).create().startCommand(0, 1).get();
        assertTrue(music.ringPlayer.isLooping());
        assertTrue(music.ringPlayer.isPlaying());
        assertEquals(R.raw.ring, shadowOf(music.ringPlayer).getSourceResId());
        // Drives an error report and a second start command through the service. The test only
        // requires that neither of them throws.
        shadowOf(music.ringPlayer).invokeErrorListener(1, 0);
        idle();
        music.onStartCommand(started, 0, 2);
        // Drops the starts recorded so far, so the checks that follow see only what the toggle
        // does.
        forgetStartedServices();

        MainActivity.soundToggle.performClick();
        // Turning sound off stores off under sound, switches to the off picture and stops the
        // service.
        assertEquals("off", new PreferenceStore(app).readString("sound"));
        assertEquals(R.drawable.sound_off, shadowOf(MainActivity.soundToggle.getBackground()).getCreatedFromResId());
        assertStarted(services().getNextStoppedService());

        // A new home screen reads the saved off and opens with the toggle unchecked.
        MainActivity muted = startHome();
        assertFalse(MainActivity.soundToggle.isChecked());
        assertEquals(R.drawable.sound_off, shadowOf(MainActivity.soundToggle.getBackground()).getCreatedFromResId());
        forgetStartedServices();
        MainActivity.soundToggle.performClick();
        assertEquals("on", new PreferenceStore(app).readString("sound"));
        assertEquals(R.drawable.sound_on, shadowOf(MainActivity.soundToggle.getBackground()).getCreatedFromResId());
        assertStarted(services().getNextStartedService());
    }

    @Test
    public void screenOffStopsTheMusicAndResumingRestartsItWhileOn() {
        // Built directly without the splash, since only this screen's lifecycle matters here.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        forgetStartedServices();
        // Screen-off arrives as a broadcast, and idling delivers it to the receiver, which stops
        // the music.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertStarted(services().getNextStoppedService());

        controller.pause().resume();
        assertStarted(services().getNextStartedService());

        // With the toggle unchecked, a resume starts nothing.
        MainActivity.soundToggle.setChecked(false);
        forgetStartedServices();
        controller.pause().resume();
        assertNull(services().getNextStartedService());

        // Draining the stops recorded during destroy means any stop that appears afterwards could
        // only come from a receiver that outlived the screen.
        controller.pause().stop().destroy();
        while (services().getNextStoppedService() != null) { }
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertNull("a closed home screen hears no more", services().getNextStoppedService());
    }

    @Test
    public void clicksPlayOnlyWhileTheSoundIsOn() {
        startHome();
        // Releasing first makes playClick create a fresh player whose source can be checked.
        SoundManager.releasePlayer();
        SoundManager.playClick(app);
        assertEquals(R.raw.btnclick, shadowOf(SoundManager.player).getSourceResId());
        // Playback begins only after the queued background work runs.
        background.runAll();
        assertTrue(SoundManager.player.isPlaying());

        SoundManager.releasePlayer();
        // With sound off, playClick leaves player null instead of creating one.
        MainActivity.soundToggle.setChecked(false);
        SoundManager.playClick(app);
        assertNull(SoundManager.player);
    }

    @Test
    public void helpOpensTheIntroductionAndBackReturnsHome() {
        MainActivity home = startHome();
        click(home, R.id.intro);
        IntroductionActivity help = follow(home, IntroductionActivity.class);
        assertEquals("How to play Maths Puzzly", text(help, R.id.heading));
        assertEquals("For Addition,Subtraction and Multiplication", text(help, R.id.fp2));
        // All four text views must use the same font file.
        for (int id : new int[] {R.id.heading, R.id.fp, R.id.sp1, R.id.fip2}) {
            Typeface font = ((TextView) help.findViewById(id)).getTypeface();
            assertEquals("Cartwheel.otf", shadowOf(font).getFontDescription().getFamilyName());
        }

        help.onBackPressed();
        Intent back = shadowOf(help).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The whole flags value is compared, so CLEAR_TOP must be the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
    }

    @Test
    public void rateUsAndMoreAppsOpenTheirStorePages() {
        MainActivity home = startHome();
        // Both buttons start view intents; the rate page points at this app's own package.
        click(home, R.id.rateus);
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.syvino.mathspuzzly", rate.getDataString());

        click(home, R.id.moreapp);
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", more.getDataString());
    }

    @Test
    public void lockedLevelsUnlockForOneHundredFiftyCoinsOnly() {
        MainActivity home = startHome();
        // One coin short of the 150 price.
        PreferenceStore.putInt(app, "coin", 149);
        click(home, R.id.mediumbt);
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.dialogButtonOK).performClick();
        assertEquals("Oops..! You don't have enough coin.", ShadowToast.getTextOfLatestToast());
        // Neither the coins nor the lock change, the offer closes, and no list opens.
        assertEquals(149, (int) CoinManager.getCoins(app));
        assertEquals(View.VISIBLE, home.findViewById(R.id.medium_lock).getVisibility());
        assertFalse(offer.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        click(home, R.id.hardbt);
        Dialog cancelled = ShadowDialog.getLatestDialog();
        // Cancel closes the offer and charges nothing.
        cancelled.findViewById(R.id.dialogButtonCancel).performClick();
        assertFalse(cancelled.isShowing());
        assertEquals(149, (int) CoinManager.getCoins(app));

        // At exactly 150, OK spends everything, hides the hard lock and opens the hard list.
        PreferenceStore.putInt(app, "coin", 150);
        click(home, R.id.hardbt);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonOK).performClick();
        assertEquals("0", text(home, R.id.cointext));
        assertEquals(View.INVISIBLE, home.findViewById(R.id.hard_lock).getVisibility());
        assertEquals(hard_levelActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Once bought, the button opens the list directly at no charge.
        click(home, R.id.hardbt);
        assertEquals(hard_levelActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, (int) CoinManager.getCoins(app));
    }

    @Test
    public void levelSixteenOfACategoryUnlocksTheNextOnTheNextStart() {
        startHome();
        LevelDataAdapter data = new LevelDataAdapter(app).createDatabase().openDatabase();
        // Called for level 16 of easy. Only the next home screen started reads the change.
        data.unlockNextLevel("16", "easy");
        data.close();

        MainActivity home = startHome();
        // Medium opens while hard stays locked, so one category's progress opens only the category
        // after it.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.medium_lock).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.hard_lock).getVisibility());
    }

    @Test
    public void refreshLevelLocksOnlyEverOpensALock() {
        PreferenceStore preferences = new PreferenceStore(app);
        LevelDataAdapter data = new LevelDataAdapter(app).createDatabase().openDatabase();
        preferences.writeString("medium_level_lock", "true");
        preferences.writeString("hard_level_lock", "false");
        // With no level 16 reached anywhere, medium stays locked and hard, already open, is not
        // locked again.
        data.refreshLevelLocks(preferences, app);
        assertEquals("true", preferences.readString("medium_level_lock"));
        assertEquals("false", preferences.readString("hard_level_lock"));

        data.unlockNextLevel("16", "medium");
        preferences.writeString("hard_level_lock", "true");
        // Medium's level 16 opens hard, while medium itself stays locked because its own progress
        // doesn't decide it.
        data.refreshLevelLocks(preferences, app);
        assertEquals("true", preferences.readString("medium_level_lock"));
        assertEquals("false", preferences.readString("hard_level_lock"));
        data.close();
    }

    @Test
    public void finishedRewardedVideoAddsTenCoins() {
        MainActivity home = startHome();
        click(home, R.id.watchvideo);
        // startHome left the first-run 10 coins, and a finished video adds 10 more.
        assertEquals("20", text(home, R.id.cointext));
        assertEquals(20, (int) CoinManager.getCoins(app));
    }

    @Test
    public void rewardedVideoNotReadyOnlySaysSo() {
        MainActivity home = startHome();
        // With the static listener field cleared, a tap only shows the not-loading toast and pays
        // nothing.
        ReflectionHelpers.setStaticField(UnityAds.class, "listener", null);
        click(home, R.id.watchvideo);
        assertEquals("Oops, reward ad not loading!.\nPlease Try Again", ShadowToast.getTextOfLatestToast());
        assertEquals("10", text(home, R.id.cointext));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity home = startHome();
        // The first back only warns and stops the music; the screen stays open.
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertStarted(services().getNextStoppedService());
        assertFalse(home.isFinishing());

        // After two seconds the earlier press no longer counts. The next back warns again, and one
        // more press within the window exits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
