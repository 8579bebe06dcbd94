/*
 * Shows the splash layout, then after splashDelay milliseconds (3000, or three seconds) starts
 * MainActivity and finishes itself, so Back does not return to the splash.
 */
package com.syvino.mathspuzzly;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

public class Spls_screenActivity extends AppCompatActivity {
	private static int splashDelay=3000;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spls_screen);
        // The Handler is bound to the main thread's looper, so run executes on the UI thread.
        new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				Intent sp_intent=new Intent(Spls_screenActivity.this,MainActivity.class);
				startActivity(sp_intent);
				finish();
			}
		}, splashDelay);
		
	}

}
