/*
 * Checks the coin and preference rules against the Robolectric application context. Coins start at
 * 10, as the first step shows by reaching 15 after adding 5.
 */
package com.syvino.mathspuzzly;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StoreTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void coinsChangeOnlyByPlusOrMinusAPositiveCounter() {
        MainActivity home = startHome();
        CoinManager.updateCoins(app, "+", 5);
        assertEquals("15", text(home, R.id.cointext));
        // A zero amount, a negative amount and an unknown operator all leave the total at 15,
        // while subtracting 20 is allowed to go below zero, giving -5.
        CoinManager.updateCoins(app, "+", 0);
        CoinManager.updateCoins(app, "-", -4);
        CoinManager.updateCoins(app, "*", 3);
        assertEquals(15, (int) CoinManager.getCoins(app));
        CoinManager.updateCoins(app, "-", 20);
        assertEquals("-5", text(home, R.id.cointext));
    }

    @Test
    public void missingKeysReadAsZeroOrEmptyAndTheTwoStoresStayApart() {
        PreferenceStore store = new PreferenceStore(app);
        assertEquals(0, (int) store.readInt("hint"));
        assertEquals("", store.readString("sound"));
        assertEquals(0, (int) PreferenceStore.getIntValue(app, "coin"));

        // The instance methods and the static helpers do not share data: a key written through one
        // still reads as 0 through the other.
        store.writeInt("coin", 7);
        assertEquals(0, (int) PreferenceStore.getIntValue(app, "coin"));
        PreferenceStore.putInt(app, "hint", 3);
        assertEquals(0, (int) store.readInt("hint"));
    }
}
