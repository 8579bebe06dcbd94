/*
 * Shows the result of a medium-mode level from the "level", "score", "time" and "level_coin"
 * string extras of the starting Intent. It turns the score into zero to three filled stars and
 * offers home, replay, next and share. onCreate loads a banner and an interstitial ad, binds the
 * views and listeners, and finally parses the score to choose the star images. loadInterstitial
 * and the home handler share the interstitialAd field: the handler checks it and requests a new
 * one after an ad closes. The share handler captures the screen, saves it to the cache and then
 * shares it, in that order.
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Each exit starts its target with FLAG_ACTIVITY_CLEAR_TOP. An existing copy of the target in the
 * task is reused and everything above it, this screen included, is cleared.
 */
public class result_mediumActivity extends AppCompatActivity {
    ImageView homeButton,replayButton,nextButton,shareButton,star1Image,star2Image,star3Image;
    TextView scoreText,timeText,categoryText,scoreAnsText,timeTakenText,categoryTypeText,compText,levelCurrentText;
    private int score;
    private AdView adView;
    /**
     * Reassigned by every loadInterstitial call. The home listener reads it, so onCreate must
     * assign it before clicks can arrive.
     */
    InterstitialAd interstitialAd;
    TextView trophyText;
    private Typeface typeface;
    /**
     * Offers images/Screenshot.png from the cache directory, the path saveScreenshot writes, as a
     * FileProvider content URI through a chooser, together with the description and URL. A null
     * URI sends nothing.
     */
    @SuppressLint("WrongConstant")
    private void shareFile(File imagePath,String subject,String description,String url) {

        Uri image = FileProvider.getUriForFile(this, "com.example.dell.lets_play.root.fileprovider",new File(new File(getCacheDir(), "images"), "Screenshot.png"));
        if (image != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);

            // The receiving app cannot read this app's cache file without the temporary read grant
            // on the URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The content resolver asks the provider for the MIME type of this URI.
            shareIntent.setDataAndType(image, getContentResolver().getType(image));
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, description+ "\n" + url);
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, description+ "\n" + url);
            shareIntent.putExtra(Intent.EXTRA_STREAM, image);
            startActivity(Intent.createChooser(shareIntent, "Choose an app"));
        }
    }
    /**
     * Draws the root view of the given view into its drawing cache, so the whole window is
     * captured. The bitmap is created while caching is enabled, and caching is turned off once it
     * exists.
     */
    public Bitmap getViewBitmap(View view) {
        View rootView = view.getRootView();
        rootView.setDrawingCacheEnabled(true);
        Bitmap viewBmp = Bitmap.createBitmap(rootView.getDrawingCache());
        rootView.setDrawingCacheEnabled(false);
        return viewBmp;
    }
    /**
     * Each call makes a new ad object and starts loading it asynchronously. isLoaded() reports
     * false until that load finishes.
     */
    public void loadInterstitial() {


        interstitialAd = new InterstitialAd(result_mediumActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id));

        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest1);
    }
    /**
     * Saves the bitmap as PNG at images/Screenshot.png under the cache directory and overwrites
     * the previous capture. mkdirs makes the folder the first time. An IOException is printed, not
     * thrown, so the share step still runs.
     */
    public void saveScreenshot(Bitmap screenshot, String filename)
    {
        try {

            File imageDir = new File(getCacheDir(), "images");
            imageDir.mkdirs();

            FileOutputStream out = new FileOutputStream(imageDir + "/Screenshot.png");
            // PNG compression is lossless, so 100 is only a hint with no effect.
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Skips the superclass call, so Back opens medium_levelActivity with the reverse slide rather
     * than only finishing this screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(result_mediumActivity.this, medium_levelActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_medium);
        // createFromAsset throws when the font asset is absent.
        typeface = Typeface.createFromAsset(getAssets(), "Cartwheel.otf");
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Begins loading the interstitial early so it can be ready when the home button is used.
        loadInterstitial();

        SoundManager.playSound(result_mediumActivity.this, R.raw.result);


        compText=(TextView)findViewById(R.id.comp);
        compText.setTypeface(typeface);
        scoreText=(TextView)findViewById(R.id.score);
        timeText=(TextView)findViewById(R.id.time);
        categoryText=(TextView)findViewById(R.id.category);
        scoreText.setTypeface(typeface);
        timeText.setTypeface(typeface);
        categoryText.setTypeface(typeface);
        homeButton=(ImageView)findViewById(R.id.home1);
        replayButton=(ImageView)findViewById(R.id.replay);
        shareButton=(ImageView)findViewById(R.id.share);
        nextButton=(ImageView)findViewById(R.id.next);

        homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                // If isLoaded() is true the ad is shown and leaving is deferred to the listener's
                // onAdClosed().
                // Otherwise the same navigation runs straight away.
                if (interstitialAd.isLoaded()) {
                    AdListener adListener1 = new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // A fresh ad is requested before navigating, so the field stops
                            // holding one that has already been shown.
                            loadInterstitial();
                            Intent intent = new Intent(result_mediumActivity.this, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            Intent svc = new Intent();
                            svc.setClass(result_mediumActivity.this, MusicService.class);
                            svc.setClass(result_mediumActivity.this, MusicService.class);
                            // Reads MainActivity's static soundToggle, so MainActivity must have
                            // set it beforehand. The music service starts only when the toggle is
                            // on.
                            if (MainActivity.soundToggle.isChecked()) {
                                startService(svc);
                            }
                        
                            SoundManager.playClick(result_mediumActivity.this);
                            // Must follow startActivity to animate that transition.
                            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                        }
                    };
                    interstitialAd.setAdListener(adListener1);
                    interstitialAd.show();


                }

                else {
                    Intent intent = new Intent(result_mediumActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    Intent svc = new Intent();
                    svc.setClass(result_mediumActivity.this, MusicService.class);
                    svc.setClass(result_mediumActivity.this, MusicService.class);
                    if (MainActivity.soundToggle.isChecked()) {
                        startService(svc);
                    }
                
                    SoundManager.playClick(result_mediumActivity.this);
                    overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                }

            }
        });
        // Replay and next both return to medium_levelActivity with the same music, click sound and
        // slide as home.
        replayButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(result_mediumActivity.this, medium_levelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                Intent svc = new Intent();
                svc.setClass(result_mediumActivity.this, MusicService.class);
                svc.setClass(result_mediumActivity.this, MusicService.class);
                if (MainActivity.soundToggle.isChecked()) {
                    startService(svc);
                }
            
                SoundManager.playClick(result_mediumActivity.this);
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);

            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(result_mediumActivity.this, medium_levelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                Intent svc = new Intent();
                svc.setClass(result_mediumActivity.this, MusicService.class);
                svc.setClass(result_mediumActivity.this, MusicService.class);
                if (MainActivity.soundToggle.isChecked()) {
                    startService(svc);
                }
            
                SoundManager.playClick(result_mediumActivity.this);
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);

            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                getWindow().getDecorView().findViewById(android.R.id.content);
                String myPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Screenshots";

                Log.w("my","filepath:-"+myPath);

                // Although v is the share button, getViewBitmap captures its root view and so the
                // full screen. The save runs first so the shared URI points at this capture.
                saveScreenshot(getViewBitmap(v),"TruthOrDare.png");

                File imageFile = new File(myPath,"TruthOrDare.png");
                // The store link follows this app's package name.
                String shareURL ="https://play.google.com/store/apps/details?id=" +getPackageName();
                shareFile(imageFile,"Share Challenge on","Improve your mathematics skills with fun, challenging and brain-sizzling app. Highly Recommended!", shareURL);


            }
        });

        star1Image=(ImageView)findViewById(R.id.star1);
        star2Image=(ImageView)findViewById(R.id.star2);
        star3Image=(ImageView)findViewById(R.id.star3);

        scoreAnsText=(TextView)findViewById(R.id.scoreans);
        scoreAnsText.setTypeface(typeface);
        levelCurrentText=(TextView)findViewById(R.id.levelcurrent);

        timeTakenText=(TextView)findViewById(R.id.timetake);
        timeTakenText.setTypeface(typeface);
        categoryTypeText=(TextView)findViewById(R.id.cattype);
        categoryTypeText.setTypeface(typeface);
        trophyText=(TextView)findViewById(R.id.trofy);

        // getExtras() is null for an Intent without extras, so the caller must pass all four keys.
        levelCurrentText.setText(getIntent().getExtras().getString("level"));
        scoreAnsText.setText(getIntent().getExtras().getString("score"));
        trophyText.setText("\ud83c\udfc6");
        timeTakenText.setText(getIntent().getExtras().getString("time"));
        categoryTypeText.setText(getIntent().getExtras().getString("level_coin"));
        // Parses the text just placed in scoreAnsText, so the stars agree with the shown score.
        // Non-integer text, such as "20.0", makes parseInt throw NumberFormatException.
        score = Integer.parseInt(scoreAnsText.getText().toString());
        Log.w("my", "levelno:-" + score);
        // Star rating from the score; below 20 the level is failed
        if (score > 23) {
            star1Image.setImageResource(R.drawable.small_left_star_fill);
            star2Image.setImageResource(R.drawable.big_star_fill);
            star3Image.setImageResource(R.drawable.small_right_star_fill);
        } else if(score>=22&&score<=23){
            star1Image.setImageResource(R.drawable.small_left_star_fill);
            star2Image.setImageResource(R.drawable.big_star_fill);
            star3Image.setImageResource(R.drawable.small_right_star_unfill);
        }
        else if(score>=20&&score<=21){
            star1Image.setImageResource(R.drawable.small_left_star_fill);
            star2Image.setImageResource(R.drawable.big_star_unfill);
            star3Image.setImageResource(R.drawable.small_right_star_unfill);
        } else {
            star1Image.setImageResource(R.drawable.small_left_star_unfill);
            star2Image.setImageResource(R.drawable.big_star_unfill);
            star3Image.setImageResource(R.drawable.small_right_star_unfill);
            // Hiding next leaves home, replay and share as the ways out. compText changes only
            // here, so a pass keeps the text from the layout.
            nextButton.setVisibility(View.GONE);
            compText.setText("Level Failed");
        }
    }
}
