/*
 * Launches the home screen through startHome() and prints its coin count, sound toggle state and
 * whether the medium and hard levels are locked, asserting nothing.
 */
package com.syvino.mathspuzzly;

import android.view.View;

import org.junit.Test;

/**
 * Starts the app as a player does (README: mvn -B test -Dtest=PlayerStart) and prints the home
 * screen. Not part of the test run: its name matches none of surefire's test patterns.
 */
public class PlayerStart extends AppTestBase {

    @Test
    public void start() {
        MainActivity home = startHome();
        System.out.println("Home screen: " + text(home, R.id.cointext) + " coins, sound "
                + (MainActivity.soundToggle.isChecked() ? "on" : "off")
                + ", medium " + lock(home, R.id.medium_lock) + ", hard " + lock(home, R.id.hard_lock));
    }

    /**
     * A level reads as locked only while its lock view is VISIBLE; INVISIBLE and GONE both print
     * as open.
     */
    private static String lock(MainActivity home, int id) {
        return home.findViewById(id).getVisibility() == View.VISIBLE ? "locked" : "open";
    }
}
