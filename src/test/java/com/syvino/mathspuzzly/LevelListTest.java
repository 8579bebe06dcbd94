/*
 * Tests of the level-select grids. Each opens a list through the home screen, lets its background
 * load finish and inspects cells built straight from the grid's adapter. The lock image's recorded
 * drawable id tells locked, open and starred cells apart. Scores are seeded into the level table
 * before a list opens, because the list reads them only while loading. Taps go through
 * performItemClick, so the grid's own listener chooses between the warning toast and starting the
 * game.
 */
package com.syvino.mathspuzzly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class LevelListTest extends AppTestBase {

    /**
     * Works only for lists the home screen opens without a purchase: easy, or medium and hard with
     * their locks preset open.
     */
    private Activity openList(int button, Class<? extends Activity> list) {
        MainActivity home = startHome();
        click(home, button);
        Activity screen = follow(home, list);
        finishLoading();
        return screen;
    }

    /**
     * Passing no recycled view makes the adapter build a new cell from its current data each time.
     */
    private View cell(Activity list, int position) {
        GridView grid = list.findViewById(R.id.grid);
        return grid.getAdapter().getView(position, null, grid);
    }

    private int picture(View cell) {
        return shadowOf(((ImageView) cell.findViewById(R.id.lock)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Seeds a score through a separate adapter, closed afterwards, before the list that reads it
     * is opened.
     */
    private void saveScore(String category, int level, int score) {
        LevelDataAdapter data = new LevelDataAdapter(RuntimeEnvironment.getApplication()).createDatabase().openDatabase();
        data.saveLevelScore(String.valueOf(level), String.valueOf(score), 1, category);
        data.close();
    }

    @Test
    public void easyListShowsItsThirtyLevelsWithOnlyTheFirstOpen() {
        Activity list = openList(R.id.easybt, easy_levelsActivity.class);
        GridView grid = list.findViewById(R.id.grid);
        assertEquals(30, grid.getAdapter().getCount());

        View first = cell(list, 0);
        assertEquals("1", text(first, R.id.levelno));
        assertEquals(View.VISIBLE, first.findViewById(R.id.levelno).getVisibility());
        // An open level shows its number on the plain background, while a locked one hides the
        // number and shows the lock.
        assertEquals(R.drawable.level_bg, picture(first));
        View second = cell(list, 1);
        assertEquals(View.GONE, second.findViewById(R.id.levelno).getVisibility());
        assertEquals(R.drawable.levellock, picture(second));
    }

    @Test
    public void tapOnALockedLevelOnlyWarnsAndOnAnOpenOneStartsIt() {
        Activity list = openList(R.id.easybt, easy_levelsActivity.class);
        GridView grid = list.findViewById(R.id.grid);
        // Tapping locked position 1 warns and starts nothing.
        grid.performItemClick(cell(list, 1), 1, 1);
        assertEquals("Please Complete Previous level!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());

        grid.performItemClick(cell(list, 0), 0, 0);
        Intent game = shadowOf(list).getNextStartedActivity();
        assertEquals(easyActivity.class.getName(), game.getComponent().getClassName());
        // The game receives the level number as the string extra levelid.
        assertEquals("1", game.getStringExtra("levelid"));
        assertNextTapFreesTheClick(grid, cell(list, 0));
    }

    /** The click of one tap on an open level is freed by the next. */
    private void assertNextTapFreesTheClick(GridView grid, View open) {
        // Captured before the next tap, which must release this player and leave it in the END
        // state.
        MediaPlayer click = SoundManager.player;
        assertEquals(R.raw.btnclick, shadowOf(click).getSourceResId());
        grid.performItemClick(open, 0, 0);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(click).getState());
    }

    @Test
    public void easyCellsShowStarsByTheirSavedScore() {
        // Maps scores to pictures: 24 and 25 give three stars, 22 and 23 two, 20 and 21 one, and
        // 19 none. For example, level 5, saved at 21, shows one star.
        int[][] scoreAndPicture = {
                {25, R.drawable.levels_bg_3_star}, {24, R.drawable.levels_bg_3_star},
                {23, R.drawable.levels_bg_2_star}, {22, R.drawable.levels_bg_2_star},
                {21, R.drawable.levels_bg_1_star}, {20, R.drawable.levels_bg_1_star},
                {19, R.drawable.level_bg}};
        for (int i = 0; i < scoreAndPicture.length; i++) {
            saveScore("easy", i + 1, scoreAndPicture[i][0]);
        }
        Activity list = openList(R.id.easybt, easy_levelsActivity.class);
        for (int i = 0; i < scoreAndPicture.length; i++) {
            View cell = cell(list, i);
            assertEquals("score " + scoreAndPicture[i][0], scoreAndPicture[i][1], picture(cell));
            // Every seeded level shows its number, including the one saved at 19 with no star.
            assertEquals(View.VISIBLE, cell.findViewById(R.id.levelno).getVisibility());
        }
    }

    @Test
    public void mediumAndHardListsLoadTheirOwnLevels() {
        saveScore("medium", 2, 22);
        saveScore("hard", 3, 20);
        PreferenceStore preferences = new PreferenceStore(RuntimeEnvironment.getApplication());
        preferences.writeString("first", "true");
        // Lock values of false leave medium and hard open, so both buttons lead straight to their
        // lists without a purchase.
        preferences.writeString("medium_level_lock", "false");
        preferences.writeString("hard_level_lock", "false");

        Activity medium = openList(R.id.mediumbt, medium_levelActivity.class);
        assertEquals(30, ((GridView) medium.findViewById(R.id.grid)).getAdapter().getCount());
        // Level 2, saved at 22, shows two stars while level 3 stays locked, so this list reads
        // medium's rows only.
        assertEquals(R.drawable.levels_bg_2_star, picture(cell(medium, 1)));
        assertEquals(R.drawable.levellock, picture(cell(medium, 2)));

        Activity hard = openList(R.id.hardbt, hard_levelActivity.class);
        // Hard level 3, saved at 20, shows one star, yet level 2, never saved there, stays locked.
        assertEquals(R.drawable.levels_bg_1_star, picture(cell(hard, 2)));
        assertEquals(R.drawable.levellock, picture(cell(hard, 1)));
        GridView grid = hard.findViewById(R.id.grid);
        grid.performItemClick(cell(hard, 1), 1, 1);
        assertEquals("Please Complete Previous level!", ShadowToast.getTextOfLatestToast());
        grid.performItemClick(cell(hard, 0), 0, 0);
        assertEquals("1", shadowOf(hard).getNextStartedActivity().getStringExtra("levelid"));
        assertNextTapFreesTheClick(grid, cell(hard, 0));
    }

    /**
     * Overloads the inherited text helper for cell views, which are not activities.
     */
    private static String text(View cell, int id) {
        return ((android.widget.TextView) cell.findViewById(id)).getText().toString();
    }
}
