package com.syvino.mathspuzzly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void splashOpensTheHomeScreenOfAFirstRun() {
        MainActivity home = startHome();
        assertEquals("10", text(home, R.id.cointext));
        assertTrue(MainActivity.soundToggle.isChecked());
        assertEquals(View.VISIBLE, home.findViewById(R.id.medium_lock).getVisibility());
    }
}
