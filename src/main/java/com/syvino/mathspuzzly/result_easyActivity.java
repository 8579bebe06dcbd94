/*
 * Shows the outcome of an easy level from the intent extras "level", "score", "time" and
 * "level_coin", rating the score with zero to three stars and offering home, replay, next and
 * share buttons. Home shows the interstitial when it has loaded and navigates when it closes,
 * otherwise navigates at once; replay and next both return to the easy levels list, and each
 * restarts MusicService when MainActivity's sound toggle is checked. Sharing writes the window to
 * cache/images/Screenshot.png and then sends that fixed file through a FileProvider uri, so
 * saveScreenshot must run first.
 */
package com.syvino.mathspuzzly;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class result_easyActivity extends AppCompatActivity {
    private Typeface typeface;
    TextView completeView;
    TextView scoreLabelView;
    TextView timeView;
    TextView categoryView;
    TextView categoryTypeView;
    TextView timeTakenView;
    TextView scoreAnswerView;
    TextView levelCurrentView;
    TextView trophyView;
    ImageView homeButton;
    ImageView replayButton;
    ImageView shareButton;
    ImageView nextButton;
    ImageView bigStar;
    ImageView leftStar;
    ImageView rightStar;
    /**
     * Parsed from the score label in onCreate and used only to choose the star images.
     */
    private int scoreValue;
    private AdView adView;
    /**
     * Replaced on each loadInterstitial call; the home button checks it to decide whether an ad
     * comes first.
     */
    InterstitialAd interstitialAd;

    /**
     * Builds a FileProvider content uri for the saved screenshot and sends it with ACTION_SEND;
     * description and url, joined by a newline, become both subject and text.
     */
    @SuppressLint("WrongConstant")
    private void shareScreenshot(File imagePath, String name, String description, String url) {
        // the screenshot is always shared from the cache directory
        File newFile = new File(new File(getCacheDir(), "images"), "Screenshot.png");
                Uri uri = FileProvider.getUriForFile(this, "com.example.dell.lets_play.root.fileprovider", newFile);

        if (uri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Lets the app picked in the chooser read the content uri, which it could not open
            // otherwise.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The MIME type is asked from the content resolver for the uri rather than set by
            // hand.
            String mimeType = getContentResolver().getType(uri);
            shareIntent.setDataAndType(uri, mimeType);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, description +"\n"+ url);
            shareIntent.putExtra(Intent.EXTRA_TEXT, description+"\n" + url);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(shareIntent, "Choose an app"));
        }
    }

    /**
     * Captures the whole window, since the root of whichever view is passed is used; the bitmap is
     * built while the drawing cache is on, and the cache is switched off afterwards.
     */
    public Bitmap captureView(View view)
    {
        View rootView = view.getRootView();
        rootView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
        rootView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Each call makes a fresh instance and requests an ad; it runs in onCreate and again after an
     * ad closes, so a later home tap can show another one.
     */
    public void loadInterstitial() {
        // create and load the interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
    /**
     * Writes bmp as full-quality PNG to cache/images/Screenshot.png, creating the folder first; an
     * IOException is only printed.
     */
    public void saveScreenshot(Bitmap bmp, String filename)
    {
        File imagePath = new File(getCacheDir(), "images");

        imagePath.mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(imagePath + "/Screenshot.png");

            // Use the compress method on the BitMap object to write image to the OutputStream
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {

        // Back always leads to the easy levels list rather than the previous screen, and super is
        // not called.
        Intent intent = new Intent(result_easyActivity.this,easy_levelsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); //flag to clear the recent activities stack
        startActivity(intent);

// adding animation to activity
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        // The font is loaded once from assets and applied to the labels below.
        typeface=Typeface.createFromAsset(result_easyActivity.this.getAssets(),"Cartwheel.otf");
// Initialize ad view
        adView=(AdView)findViewById(R.id.adView);
        com.google.android.gms.ads.AdRequest adRequest=new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
// Initialize interstitial ad
        loadInterstitial();

        SoundManager.playSound(result_easyActivity.this, R.raw.result);
        completeView=(TextView)findViewById(R.id.comp);
        completeView.setTypeface(typeface);
        scoreLabelView=(TextView)findViewById(R.id.score);
        timeView=(TextView)findViewById(R.id.time);
        categoryView=(TextView)findViewById(R.id.category);
        scoreLabelView.setTypeface(typeface);
        timeView.setTypeface(typeface);
        categoryView.setTypeface(typeface);
        homeButton=(ImageView)findViewById(R.id.home1);
        replayButton=(ImageView)findViewById(R.id.replay);
        shareButton=(ImageView)findViewById(R.id.share);
        nextButton=(ImageView)findViewById(R.id.next);


        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a loaded ad, navigation waits for onAdClosed so the ad is seen first;
                // otherwise the same steps run at once.
                if(interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // A shown interstitial cannot be shown again, so a new one is
                            // requested before leaving.
                            loadInterstitial();
                            Intent intent = new Intent(result_easyActivity.this, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); //flag to clear the recent activities stack
                            startActivity(intent);
                            Intent i = new Intent();
                            i.setClass(result_easyActivity.this, MusicService.class);
                            i.setClass(result_easyActivity.this, MusicService.class);
                            // MusicService starts only when MainActivity's static soundToggle is
                            // checked.
                            if(MainActivity.soundToggle.isChecked()){ startService(i);}
                            SoundManager.playClick(result_easyActivity.this);
// adding animation to activity
                            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                        }
                    });
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(result_easyActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); //flag to clear the recent activities stack
                    startActivity(intent);
                    Intent i = new Intent();
                    i.setClass(result_easyActivity.this, MusicService.class);
                    i.setClass(result_easyActivity.this, MusicService.class);
                    if(MainActivity.soundToggle.isChecked()){ startService(i);}
                    SoundManager.playClick(result_easyActivity.this);
                    overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                }
            }
        });
        // Replay goes to the easy levels list rather than reopening the level, the same target as
        // next.
        replayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(result_easyActivity.this, easy_levelsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); //flag to clear the recent activities stack
                startActivity(intent);

                Intent i = new Intent();
                i.setClass(result_easyActivity.this, MusicService.class);
                i.setClass(result_easyActivity.this, MusicService.class);
                if(MainActivity.soundToggle.isChecked()){ startService(i);}
                SoundManager.playClick(result_easyActivity.this);
// adding animation to activity
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);

            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(result_easyActivity.this, easy_levelsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); //flag to clear the recent activities stack
                startActivity(intent);

                Intent i = new Intent();
                i.setClass(result_easyActivity.this, MusicService.class);
                if(MainActivity.soundToggle.isChecked()){ startService(i);}
                SoundManager.playClick(result_easyActivity.this);
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View rootView = getWindow().getDecorView().findViewById(android.R.id.content);

                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Screenshots";
                Log.w("my", "filepath:-" + path);

                // captureView gets the tapped button, whose root view is the whole window, so the
                // image shows the full result screen.
                saveScreenshot(captureView(v), "TruthOrDare.png");
                File newFile = new File(path, "TruthOrDare.png");
                // The link points to this app's store page, built from the package name.
                String shareURL = "https://play.google.com/store/apps/details?id=" + getPackageName();
                shareScreenshot(newFile,"Share Challenge on"
                        ,"Improve your mathematics skills with fun, challenging and brain-sizzling app. Highly Recommended!",shareURL);

            }
        });

        leftStar = (ImageView) findViewById(R.id.star1);
        bigStar = (ImageView) findViewById(R.id.star2);
        rightStar = (ImageView) findViewById(R.id.star3);
        scoreAnswerView=(TextView)findViewById(R.id.scoreans);
        scoreAnswerView.setTypeface(typeface);
        levelCurrentView=(TextView)findViewById(R.id.levelcurrent);
        timeTakenView=(TextView)findViewById(R.id.timetake);
        timeTakenView.setTypeface(typeface);
        categoryTypeView=(TextView) findViewById(R.id.cattype);
        categoryTypeView.setTypeface(typeface);
        trophyView=(TextView) findViewById(R.id.trofy);

        // The caller must supply level, score, time and level_coin as string extras; an intent
        // with no extras makes getExtras() return null.
        levelCurrentView.setText(getIntent().getExtras().getString("level"));
        scoreAnswerView.setText(getIntent().getExtras().getString("score"));
        timeTakenView.setText(getIntent().getExtras().getString("time"));
        categoryTypeView.setText(getIntent().getExtras().getString("level_coin"));
        trophyView.setText("\uD83C\uDFC6");

        // The score extra must be an integer string, otherwise parseInt throws
        // NumberFormatException and the screen fails to open.
        scoreValue=Integer.parseInt(scoreAnswerView.getText().toString());
        Log.w("my", "levelno:-" + scoreValue);
        // Above 23 fills all three stars (e.g. 24); 22 or 23 leaves the right star empty; 20 or 21
        // fills only the left one.
        if (scoreValue > 23) {
            leftStar.setImageResource(R.drawable.small_left_star_fill);
            bigStar.setImageResource(R.drawable.big_star_fill);
            rightStar.setImageResource(R.drawable.small_right_star_fill);
        }
        else if (scoreValue >= 22 && scoreValue <= 23) {
            leftStar.setImageResource(R.drawable.small_left_star_fill);
            bigStar.setImageResource(R.drawable.big_star_fill);
            rightStar.setImageResource(R.drawable.small_right_star_unfill);
        }
        else if (scoreValue >= 20 && scoreValue <= 21) {
            leftStar.setImageResource(R.drawable.small_left_star_fill);
            bigStar.setImageResource(R.drawable.big_star_unfill);
            rightStar.setImageResource(R.drawable.small_right_star_unfill);
        }
        else {
            // Below 20 counts as failed: no stars, the next button is hidden and the heading reads
            // Level Failed; e.g. 19 lands here.
            leftStar.setImageResource(R.drawable.small_left_star_unfill);
            bigStar.setImageResource(R.drawable.big_star_unfill);
            rightStar.setImageResource(R.drawable.small_right_star_unfill);
            nextButton.setVisibility(View.GONE);
            completeView.setText("Level Failed");
        }
    }


}
