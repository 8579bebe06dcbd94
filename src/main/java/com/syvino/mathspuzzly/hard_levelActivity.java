/*
 * Shows the hard-category levels in a grid: onCreate loads a banner ad and starts
 * LoadHardLevelsTask, which reads the hard rows from LevelDataAdapter on a background thread into
 * the shared levels list, and onPostExecute then wraps that list in a LevelItemAdapter. A tap on a
 * cell whose Level status is "0" only plays a click and a toast; any other status opens
 * hardActivity with the cell's level number as the "levelid" extra.
 */
package com.syvino.mathspuzzly;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.sdsmdg.tastytoast.TastyToast;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

public class hard_levelActivity extends AppCompatActivity {

    /**
     * Filled by the background task and read by the adapter and the click handler; grid positions
     * index straight into it.
     */
    private ArrayList<Level> levels;
    public GridView levelGrid;
    public static String selectedLevelId;
    private String selectedLevel;
    private LevelItemAdapter levelAdapter;
    private boolean levelsLoaded;
    public int firstVisiblePosition;
    private AdView adView;

    @Override
    public void onBackPressed() {

        // Back does not call super; it starts MainActivity, and CLEAR_TOP finishes the screens
        // above it when MainActivity is already on the stack.
        Intent intent = new Intent(hard_levelActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); //flag to clear the recent activities stack
        startActivity(intent);
// adding animation to activity
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hard_level);
        adView=(AdView)findViewById(R.id.adView);
        com.google.android.gms.ads.AdRequest adRequest=new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
        levels = new ArrayList<Level>();
        levelGrid = (GridView) findViewById(R.id.grid);
        firstVisiblePosition = levelGrid.getFirstVisiblePosition();
        levelGrid.smoothScrollToPosition(firstVisiblePosition);
        // The grid is filled asynchronously; until onPostExecute sets an adapter it has no cells,
        // so no click can arrive.
        new LoadHardLevelsTask().execute();

        levelGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Level currentlevel = levels.get(position);
                    // Status "0" marks a locked level; any other value, such as "1", lets the
                    // level open.
                    if(currentlevel.getStatus().equals("0"))
                {
                    SoundManager.playClick(hard_levelActivity.this);
                    TastyToast.makeText(getApplicationContext(), "Please Complete Previous level!", TastyToast.LENGTH_LONG, 3);

                }
                else{
                        // The level number comes from the tapped cell's levelno label, not from
                        // the Level object, so the text the adapter puts there decides which level
                        // opens.
                        selectedLevelId = (String) ((TextView)view.findViewById(R.id.levelno)).getText();
                        selectedLevel = (String) ((TextView)view.findViewById(R.id.levelno)).getText();

                        Log.w("my", "level no sam :-" + selectedLevel);
                        Log.w("my", "Level no: sam" + selectedLevelId);
                    Intent in = new Intent(hard_levelActivity.this, hardActivity.class);
                    in.putExtra("levelid",selectedLevel);
                    startActivity(in);
                    SoundManager.playClick(hard_levelActivity.this);

                    // adding animation to activity
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
            }
        });
    }

    private class LoadHardLevelsTask extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        String statusMessage =  "Oops..! Something went wrong!!";
        @Override
        protected String doInBackground(String... param) {
            try {

                LevelDataAdapter mDbHelper = new LevelDataAdapter(getApplicationContext());
                mDbHelper.createDatabase();
                mDbHelper.openDatabase();

                Cursor cur = mDbHelper.getLevelsByCategory("hard");

                levels.clear();
                Log.d("MY LOG",">>>>>>>>>>");
                if(cur.moveToFirst()){
                    do {
                        Log.d("LOOOP",">>>>>>>>>>" + cur.getString(0));
                        // A row that fails to build a Level is logged and skipped, and the loop
                        // carries on with the next row.
                        try {

                            // Columns 0 to 4 of the selected row go to the Level constructor in
                            // column order, so the table's column order must match its parameter
                            // order.
                            levels.add(new Level(cur.getString(0), cur.getString(1), cur.getString(2), cur.getString(3),cur.getString(4) ));
                        }catch (Exception e ){
                            Log.d("ERRRRRRROR",">>>>>>>>>>");
                            e.printStackTrace();
                        }
                    } while (cur.moveToNext());

                    // An empty message with levelsLoaded true marks success; any row at all
                    // counts, even if every Level failed to build.
                    statusMessage = "";
                    levelsLoaded = true;
                }
                else {
                    statusMessage = "No Data found!";
                    levelsLoaded = false;
                }
                cur.close();
                mDbHelper.close();

            } catch (Exception e1) {
                // Any exception leaves levelsLoaded false and keeps the stack trace as the status;
                // an Error from createDatabase is not caught here.
                e1.printStackTrace();
                StringWriter sw = new StringWriter();
                e1.printStackTrace(new PrintWriter(sw));
                statusMessage = sw.toString();
                levelsLoaded = false;
            }
            return statusMessage;
        }
        @Override
        protected void onPostExecute(String result) {
            // The result string is not displayed; a failed load just leaves the grid empty once
            // the dialog closes.
            progressDialog.dismiss();
            if(levelsLoaded){
                try{
                    Log.w("my", "hard activity" );
                    levelAdapter = new LevelItemAdapter(hard_levelActivity.this, levels);
                    levelGrid.setAdapter(levelAdapter);
                }catch (Exception ex){

                }
            }
        }

        @Override
        protected void onPreExecute() {
            // Detaches any old adapter before loading and opens the dialog that onPostExecute
            // dismisses.
            levelGrid.setAdapter(null);
            progressDialog = ProgressDialog.show(hard_levelActivity.this, "ProgressDialog","Wait for seconds");
        }

        @Override
        protected void onProgressUpdate(String... text) {
        }
    }
}
