/*
 * Stores the coin balance as the int preference "coin" through PreferenceStore and, after each
 * update call, shows the stored value in MainActivity's static coin label.
 */
package com.syvino.mathspuzzly;

import android.content.Context;

public class CoinManager {

    public static Integer getCoins(Context context)
    {
        return PreferenceStore.getIntValue(context, "coin");
    }
    public static void updateCoins(Context context, String incrementtype, Integer counter)
    {
        // Only "+" or "-" with a counter above zero changes the balance (10 with "-" and 3 stores
        // 7); any other input only refreshes the label.
        if(incrementtype.equals("+") && (counter > 0)) {
            PreferenceStore.putInt(context, "coin", CoinManager.getCoins(context) + counter);
        }
        else if(incrementtype.equals("-") && (counter > 0)) {
            PreferenceStore.putInt(context, "coin", CoinManager.getCoins(context)  - counter);
        }
        MainActivity.coinText.setText(String.valueOf(PreferenceStore.getIntValue(context, "coin")));
    }

}
