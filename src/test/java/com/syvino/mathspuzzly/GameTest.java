/*
 * End-to-end tests of a game round, each reaching a category's level list through the home screen
 * and tapping a level. The tests answer its 25 questions by computing the shown operands and
 * operator and tapping the option that equals or differs from the result. Outcomes are read from
 * the alert, the started intent, the level table and the coin count. Time passes only when a test
 * idles the main looper, so the clock moves only on request. Preferences and the database persist
 * within a test, and the reward and hint tests rely on that across several starts.
 */
package com.syvino.mathspuzzly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.time.Duration;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Plays the three games from the home screen on, the way a player does. */
public class GameTest extends AppTestBase {

    /**
     * Everything a test needs to reach and check one category: the name used in the level table,
     * the home button, and the list, game and result screen classes.
     */
    private record Game(String category, int button, Class<? extends Activity> list,
                        Class<? extends Activity> screen, Class<? extends Activity> result) {}

    private static final Game EASY = new Game("easy", R.id.easybt, easy_levelsActivity.class,
            easyActivity.class, result_easyActivity.class);
    private static final Game MEDIUM = new Game("medium", R.id.mediumbt, medium_levelActivity.class,
            mediumActivity.class, result_mediumActivity.class);
    private static final Game HARD = new Game("hard", R.id.hardbt, hard_levelActivity.class,
            hardActivity.class, result_hardActivity.class);

    /** The 25 answer cells, in question order. */
    private static final int[] CELLS = {
            R.id.sa, R.id.sb, R.id.sc, R.id.sd, R.id.se, R.id.ta, R.id.tb, R.id.tc, R.id.td, R.id.te,
            R.id.fa, R.id.fb, R.id.fc, R.id.fd, R.id.fe, R.id.fia, R.id.fib, R.id.fic, R.id.fid, R.id.fie,
            R.id.sia, R.id.sib, R.id.sic, R.id.sid, R.id.sie};

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void easyLevelAllRightIsMarkedSavedRewardedAndShownAsResult() {
        Activity game = startLevel(openList(EASY), EASY, 1);
        // Read before playing, so the reward is checked as a difference rather than an absolute
        // total.
        int coins = coins();

        // Waiting until 04 : 55 lets five seconds pass, which the result's time extra reports as
        // 00:05.
        runClockTo(game, "04 : 55");
        assertEquals(Set.of("+"), play(game, 25));
        // Runs past the full five-minute clock after the last answer. The later checks then also
        // show that expiry doesn't replace the completed result.
        idleFor(301);

        // Every answer was right, so each cell must carry the right-answer background.
        for (int cell : CELLS) {
            assertEquals(R.drawable.right_ans_btn, drawableOf(game.findViewById(cell)));
        }
        Intent result = ok(game, "Completed Level", EASY.result);
        // Index 3 is the score and index 2 the iscompleted flag. This line and the next check
        // level 1's saved score and level 2 now open.
        assertEquals("25", row("easy", 1)[3]);
        assertEquals("1", row("easy", 2)[2]);
        // Twenty-five right pays 10 coins, the same as the top band in the reward test.
        assertEquals(coins + 10, coins());
        assertEquals("25", result.getStringExtra("score"));
        assertEquals("10", result.getStringExtra("level_coin"));
        assertEquals("00:05", result.getStringExtra("time"));
    }

    /** Also the medium clock: two-digit minutes and seconds, and the time taken (5:00 - 2:51) on the result. */
    @Test
    public void mediumLevelAllRightUsesPlusAndMinusSavesMediumAndPassesTheTimeTaken() {
        Activity game = startLevel(openList(MEDIUM), MEDIUM, 1);

        runClockTo(game, "03 : 00");
        runClockTo(game, "02 : 51");
        Set<String> operators = play(game, 25);
        idleFor(301);

        // The first check allows only + and -, and the second requires at least one - among the
        // 25. A run of only additions fails.
        assertTrue(operators.toString(), Set.of("+", "-").containsAll(operators));
        assertTrue(operators.toString(), operators.contains("-"));
        Intent result = ok(game, "Completed Level", MEDIUM.result);
        assertEquals("25", row("medium", 1)[3]);
        assertEquals("1", row("medium", 2)[2]);
        assertEquals("25", result.getStringExtra("score"));
        assertEquals("02:09", result.getStringExtra("time"));
    }

    @Test
    public void hardLevelAllRightUsesOnlyPlusMinusTimesAndSavesHard() {
        Activity game = startLevel(openList(HARD), HARD, 1);

        Set<String> operators = play(game, 25);
        idleFor(301);

        // Only bounds the operators to +, - and *; no particular one is required.
        assertTrue(operators.toString(), Set.of("+", "-", "*").containsAll(operators));
        Intent result = ok(game, "Completed Level", HARD.result);
        assertEquals("25", row("hard", 1)[3]);
        assertEquals("1", row("hard", 2)[2]);
        assertEquals("25", result.getStringExtra("score"));
    }

    /** 19 right leaves level 1 as it was; each passing case then plays the level the one before unlocked. */
    @Test
    public void rewardBandsPayAndUnlockFromTwentyRightOnly() {
        // Pairs of right answers and expected reward: below 20 pays nothing, 20 or 21 pay 5, 22 or
        // 23 pay 7, and 24 pays 10.
        int[][] cases = {{19, 0}, {20, 5}, {21, 5}, {22, 7}, {23, 7}, {24, 10}};
        Activity list = openList(EASY);
        int level = 1;
        for (int[] c : cases) {
            int right = c[0], reward = c[1], coins = coins();
            Activity game = startLevel(list, EASY, level);

            play(game, right);

            String at = right + " right: ";
            assertEquals(at, String.valueOf(reward), ok(game, "Completed Level", EASY.result).getStringExtra("level_coin"));
            assertEquals(at, coins + reward, coins());
            // A failing round leaves score 0 and the next level locked. A paying one stores the
            // number of right answers and opens the next level.
            assertEquals(at, reward > 0 ? String.valueOf(right) : "0", row("easy", level)[3]);
            assertEquals(at, reward > 0 ? "1" : "0", row("easy", level + 1)[2]);
            // ok already consumed the result intent, so the next started activity is the list that
            // back opens. It is built and loaded afresh so its grid shows any newly opened level.
            game.onBackPressed();
            list = follow(game, EASY.list);
            finishLoading();
            if (reward > 0) level++;
        }
    }

    @Test
    public void timeUpReturnsToTheLevelListWithoutSavingOrPaying() {
        for (Game g : new Game[] {EASY, MEDIUM, HARD}) {
            Activity game = startLevel(openList(g), g, 1);
            // Dialogs shown by earlier games in this loop stay recorded, so the count before this
            // game is the baseline.
            int coins = coins(), shown = timeUps();
            // Twenty-four right answers leave the last question open, so only the clock can end
            // the round.
            for (int i = 0; i < 24; i++) answer(game, true);

            idleFor(301);

            assertEquals(g.category, shown + 1, timeUps());
            ok(game, "Time Up", g.list);
            assertEquals("0", row(g.category, 1)[3]);
            assertEquals("0", row(g.category, 2)[2]);
            assertEquals(coins, coins());
        }
    }

    /**
     * Counts every shown alert titled Time Up since the test began, not only the latest one.
     */
    private int timeUps() {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && "Time Up".equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))) n++;
        }
        return n;
    }

    @Test
    public void backFromEachGameReturnsToItsLevelList() {
        for (Game g : new Game[] {EASY, MEDIUM, HARD}) {
            Activity game = startLevel(openList(g), g, 1);
            game.onBackPressed();
            Intent next = shadowOf(game).getNextStartedActivity();
            assertEquals(g.list.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void hintsAreFreeOncePerLevelStartAndOtherwiseCostFiftyCoins() {
        // Starting level 1 twice without using the hint shows 1 both times, so an unused free hint
        // adds nothing.
        Activity list = openList(EASY);
        assertEquals("1", text(startLevel(list, EASY, 1), R.id.hinttext));
        Activity game = startLevel(list, EASY, 1);
        assertEquals("free hint unused: none more", "1", text(game, R.id.hinttext));

        // Using the free hint drops the count to 0 and marks the right option with the
        // right-answer background and an animation.
        click(game, R.id.hintbtn);
        assertEquals("0", text(game, R.id.hinttext));
        View right = option(game, result(game), true);
        assertEquals(R.drawable.right_ans_btn, drawableOf(right));
        assertNotNull(right.getAnimation());

        // Forty-nine is one short of a hint's price, so buying fails with a toast and changes
        // neither coins nor hints.
        PreferenceStore.putInt(context, "coin", 49);
        buyHint(game);
        assertEquals("Oops..! You don't have enough coin.", ShadowToast.getTextOfLatestToast());
        assertEquals(49, coins());
        assertEquals("0", text(game, R.id.hinttext));

        // Exactly 50 buys one hint and leaves 0 coins.
        PreferenceStore.putInt(context, "coin", 50);
        buyHint(game);
        assertEquals(0, coins());
        assertEquals("1", text(game, R.id.hinttext));

        assertEquals("free hint spent: one more", "2", text(startLevel(list, EASY, 1), R.id.hinttext));
    }

    /** Taps the hint button with no hint left and OK in the dialog it opens. */
    private void buyHint(Activity game) {
        // Kept so the assertion can tell a newly opened dialog from an old one that is still the
        // latest.
        Dialog before = ShadowDialog.getLatestDialog();
        click(game, R.id.hintbtn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != before && dialog.isShowing());
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        idle();
    }

    /** Home, the game's button (paying the unlock for medium and hard), then its loaded list. */
    private Activity openList(Game g) {
        MainActivity home = startHome();
        // Easy opens directly. Medium and hard are locked on first run, so this pays 150 coins and
        // taps the offer's OK.
        if (g == EASY) {
            click(home, g.button);
        } else {
            PreferenceStore.putInt(context, "coin", 150);
            click(home, g.button);
            ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonOK).performClick();
            idle();
        }
        Activity list = follow(home, g.list);
        finishLoading();
        return list;
    }

    private Activity startLevel(Activity list, Game g, int level) {
        GridView grid = list.findViewById(R.id.grid);
        ListAdapter adapter = grid.getAdapter();
        // Levels count from 1 and grid positions from 0.
        int position = level - 1;
        // performItemClick runs the grid's item listener as a tap would, with a cell freshly built
        // by the adapter.
        grid.performItemClick(adapter.getView(position, null, grid), position, adapter.getItemId(position));
        return follow(list, g.screen);
    }

    /** Answers all 25 questions, the first {@code right} of them rightly; returns the operators seen. */
    private Set<String> play(Activity game, int right) {
        Set<String> operators = new TreeSet<>();
        // The first right answers are correct and the rest wrong. With right 20, questions 0 to 19
        // are answered correctly and 20 to 24 wrongly.
        for (int i = 0; i < 25; i++) operators.add(answer(game, i < right));
        return operators;
    }

    private String answer(Activity game, boolean right) {
        // Read before the click because answering moves on to the next question.
        String operator = text(game, R.id.op);
        option(game, result(game), right).performClick();
        idle();
        return operator;
    }

    /**
     * Recomputes the expected answer from the shown operands, so a - question can give a negative
     * value. An unknown operator fails the test.
     */
    private int result(Activity game) {
        int a = Integer.parseInt(text(game, R.id.q1)), b = Integer.parseInt(text(game, R.id.q2));
        return switch (text(game, R.id.op)) {
            case "+" -> a + b;
            case "-" -> a - b;
            case "*" -> a * b;
            default -> throw new AssertionError("operator " + text(game, R.id.op));
        };
    }

    /** The option showing {@code value}, or one not showing it. */
    private View option(Activity game, int value, boolean showing) {
        for (int id : new int[] {R.id.o1, R.id.o2, R.id.o3}) {
            if (text(game, id).equals(String.valueOf(value)) == showing) return game.findViewById(id);
        }
        throw new AssertionError("no option " + (showing ? "showing " : "other than ") + value);
    }

    /** Checks the latest alert's title, taps its OK and returns the intent that started. */
    private Intent ok(Activity game, String title, Class<? extends Activity> next) {
        // Only the most recent alert is checked, so earlier dialogs in the test don't interfere.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, String.valueOf(shadowOf(dialog).getTitle()));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The score table row of a level: levelno, leveltext, iscompleted, score, category. */
    private String[] row(String category, int level) {
        // A new adapter reads the same database the app writes, and the cursor closes at the end
        // of the try. Rows are matched on the integer levelno in column 0.
        try (Cursor c = new LevelDataAdapter(context).createDatabase().openDatabase().getLevelsByCategory(category)) {
            while (c.moveToNext()) {
                if (c.getInt(0) == level) {
                    return new String[] {c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)};
                }
            }
        }
        throw new AssertionError("no " + category + " level " + level);
    }

    private int drawableOf(View view) {
        // Identifies a background by the resource id Robolectric recorded when the drawable was
        // created.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private int coins() {
        return CoinManager.getCoins(context);
    }

    /** Lets the clock run until it shows {@code shown}; fails if it never does. */
    private void runClockTo(Activity game, String shown) {
        // Advances one second at a time, at most 301 times, and stops as soon as the text matches.
        // The assertion after it reports a clock that never got there.
        for (int s = 0; s <= 300 && !text(game, R.id.time).equals(shown); s++) idleFor(1);
        assertEquals(shown, text(game, R.id.time));
    }

    private void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
