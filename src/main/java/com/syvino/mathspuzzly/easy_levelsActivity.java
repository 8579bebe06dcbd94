/*
 * Shows the "easy" category levels in a grid under a banner ad. onCreate loads the ad and starts
 * LoadLevelsTask. That task opens the database off the UI thread, fills levels from the cursor,
 * and then, on the UI thread, wraps them in a LevelGridAdapter. Clicking a level with status "0"
 * shows a toast. Any other level starts easyActivity with the clicked cell's number as the
 * "levelid" extra. The levels list is shared by the task and the click listener; cells appear only
 * after the adapter is set.
 */
package com.syvino.mathspuzzly;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.transition.Fade;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.sdsmdg.tastytoast.TastyToast;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

public class easy_levelsActivity extends AppCompatActivity {

	/**
	 * Written in doInBackground and read in onPostExecute; AsyncTask orders those two calls.
	 */
	private boolean dataLoaded;
	private String selectedLevelNo;
	private ArrayList<Level> levels;
	private LevelGridAdapter adapter ;
	/**
	 * Static, so other classes can read the last chosen level's text.
	 */
	public static String selectedLevelText;
	public GridView levelGrid;
	private AdView adView;

	/**
	 * Fade and setEnterTransition need API 21, hence the suppressed NewApi check.
	 */
	@SuppressLint("NewApi")
	private void enableFadeTransition() {
		Fade fade = new Fade();
		fade.setDuration(1000);
		getWindow().setEnterTransition(fade);
	}

	@Override
	public void onBackPressed() {

		Intent backi = new Intent(easy_levelsActivity.this, MainActivity.class);
		// CLEAR_TOP returns to an existing MainActivity and finishes the activities above it,
		// including this one; super.onBackPressed is not called.
		backi.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(backi);
		overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_easy_levels);

		enableFadeTransition();

		adView = (AdView) findViewById(R.id.adView);

		// Request for Ads
		AdRequest adRequest = new AdRequest.Builder()
				.build();

		// Load ads into Banner Ads
		adView.loadAd(adRequest);

		levels = new ArrayList<Level>();
		
		levelGrid = (GridView) findViewById(R.id.grid);

		new LoadLevelsTask().execute();

	

		levelGrid
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> listView, View view,
							int position, long id) {

						Log.w("my", "position----:-" + position);
						 // An exact match on "0" blocks the level. A status other than "0" or "1"
						 // shows the lock image in the grid but still opens.
						 if(levels.get(position).getStatus().equals("0")){
							 SoundManager.playClick(easy_levelsActivity.this);
							 TastyToast.makeText(getApplicationContext(),
										"Please Complete Previous level!", TastyToast.LENGTH_LONG,
										3);
						 }
						 else{

						// The level's text and number are read from the clicked cell's views,
						// which the adapter filled from the Level.
						selectedLevelText = (String) ((TextView) view
								.findViewById(R.id.levelText)).getText();
						selectedLevelNo = (String) ((TextView) view
								.findViewById(R.id.levelno)).getText();

						// The result is discarded; a non-numeric number throws
						// NumberFormatException and stops the click before easyActivity starts.
						Integer.parseInt(selectedLevelNo);

						Log.w("my", "level no:-" + selectedLevelNo);
						Log.w("my", "Level no:" + selectedLevelText);

						Intent levelIntent = new Intent(easy_levelsActivity.this,
								easyActivity.class);
						// The level number is passed as a String extra.
						levelIntent.putExtra("levelid", selectedLevelNo);
						startActivity(levelIntent);
						SoundManager.playClick(easy_levelsActivity.this);

						overridePendingTransition(R.anim.slide_from_right,
								R.anim.slide_to_left);

					}
				}
				});
		

	}

	private class LoadLevelsTask extends
			AsyncTask<String, String, String> {

		ProgressDialog progressDialog;
		/**
		 * Kept as the result when nothing later replaces it.
		 */
		String message = "Oops..! Something went wrong!!";

		@Override
		protected String doInBackground(String... params) {

			try {

				LevelDataAdapter dbadapter = new LevelDataAdapter(
						getApplicationContext());
				dbadapter.createDatabase();
				dbadapter.openDatabase();

				// Each row supplies five string columns, in order, to the Level constructor.
				Cursor cursor = dbadapter.getLevelsByCategory("easy");

				// Cleared so a second load does not append duplicates.
				levels.clear();
				Log.d("MY LOG", ">>>>>>>>>>");
				if (cursor.moveToFirst()) {
					do {
						Log.d("LOOOP", ">>>>>>>>>>" + cursor.getString(0));
						// A row that fails to build is logged and skipped, and the loop continues.
						try {
							levels.add(new Level(cursor.getString(0), cursor
									.getString(1), cursor.getString(2), cursor
									.getString(3), cursor.getString(4)));
						} catch (Exception e) {
							Log.d("ERRRRRRROR", ">>>>>>>>>>");
							e.printStackTrace();
						}

					} while (cursor.moveToNext());

					// Set true whenever the cursor had at least one row, even if every row failed;
					// for example, three rows that all throw still leave levels empty with
					// dataLoaded true.
					message = "";
					dataLoaded = true;

				} else {
					message = "No Data found!";
					dataLoaded = false;
				}
				cursor.close();
				dbadapter.close();
			} catch (Exception ex) {

				ex.printStackTrace();

				// The message becomes the stack trace text; it is returned, but onPostExecute does
				// not display it.
				StringWriter errors = new StringWriter();
				ex.printStackTrace(new PrintWriter(errors));

				message = errors.toString();
				dataLoaded = false;
			}

			return message;
		}

		@Override
		protected void onPostExecute(String message) {
			// The dialog was created in onPreExecute on the UI thread and is dismissed before the
			// adapter is set.
			progressDialog.dismiss();
			 
			
			// On failure the grid keeps the null adapter from onPreExecute and stays empty.
			if (dataLoaded) {
				try {
					adapter = new LevelGridAdapter(easy_levelsActivity.this,levels);
					levelGrid.setAdapter(adapter);
				
				} catch (Exception ex) {
				}
			}
		}

		@Override
		protected void onPreExecute() {

			// Detaches any adapter while levels is cleared and refilled on the background thread.
			levelGrid.setAdapter(null);
			progressDialog = ProgressDialog.show(easy_levelsActivity.this,
					"ProgressDialog", "Wait for seconds");

		}

		@Override
		protected void onProgressUpdate(String... values) {

		}
	}
}
