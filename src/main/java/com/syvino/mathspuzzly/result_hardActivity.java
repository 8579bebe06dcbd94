/*
 * Shows the result of a hard-mode level. It reads the "level", "score", "time" and "level_coin"
 * string extras, rates the score with zero to three filled stars and offers home, replay, next and
 * share actions. onCreate wires the views and listeners and loads a banner and an interstitial ad,
 * then parses the score to pick the stars. The interstitialAd field is shared: loadInterstitial
 * replaces it, and the home handler checks it and reloads it once an ad closes. Sharing calls
 * getViewBitmap, saveScreenshot and shareFile in that order, so the PNG exists before a URI to it
 * is handed out.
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
 * Every navigation here uses FLAG_ACTIVITY_CLEAR_TOP. When the target screen is already in the
 * task, the screens above it, this one included, are removed rather than stacked again.
 */
public class result_hardActivity extends AppCompatActivity {
    ImageView homeButton,replayButton,nextButton,shareButton,star1Image,star2Image,star3Image;
    TextView scoreText,timeText,categoryText,scoreAnsText,timeTakenText,categoryTypeText,compText,levelCurrentText;
    private int score;
    private AdView adView;
    /**
     * Replaced on each loadInterstitial call and read by the home handler, so it must be set in
     * onCreate before any click arrives.
     */
    InterstitialAd interstitialAd;
    TextView trophyText;
    private Typeface typeface;
    /**
     * Builds a FileProvider content URI for images/Screenshot.png under the cache directory, the
     * file saveScreenshot writes, and offers it through a system chooser. Nothing is sent when the
     * URI is null.
     */
    @SuppressLint("WrongConstant")
    private void shareFile(File imagePath,String subject,String description,String url) {

        Uri image = FileProvider.getUriForFile(this, "com.example.dell.lets_play.root.fileprovider",new File(new File(getCacheDir(), "images"), "Screenshot.png"));
        if (image != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);

            // The read grant lets the chosen app open a content URI for a file it does not own.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(image, getContentResolver().getType(image));
            // Subject and body both get the description, a newline, then the URL.
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, description+ "\n" + url);
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, description+ "\n" + url);
            shareIntent.putExtra(Intent.EXTRA_STREAM, image);
            startActivity(Intent.createChooser(shareIntent, "Choose an app"));
        }
    }
    /**
     * Captures the whole window, not just the given view, by going to its root view. The bitmap is
     * made while the drawing cache is on, and the cache is switched off afterward.
     */
    public Bitmap getViewBitmap(View view) {
        View rootView = view.getRootView();
        rootView.setDrawingCacheEnabled(true);
        Bitmap viewBmp = Bitmap.createBitmap(rootView.getDrawingCache());
        rootView.setDrawingCacheEnabled(false);
        return viewBmp;
    }
    /**
     * Builds a fresh ad object on each call and starts an asynchronous load, so isLoaded() stays
     * false until the load completes.
     */
    public void loadInterstitial() {


        interstitialAd = new InterstitialAd(result_hardActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id));

        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest1);
    }
    /**
     * Writes the bitmap as PNG to images/Screenshot.png in the cache directory and replaces any
     * earlier file, so shareFile finds the latest capture. mkdirs creates the folder on first use.
     * An IOException is only printed, and the method returns normally.
     */
    public void saveScreenshot(Bitmap screenshot, String filename)
    {
        try {

            File imageDir = new File(getCacheDir(), "images");
            imageDir.mkdirs();

            FileOutputStream out = new FileOutputStream(imageDir + "/Screenshot.png");
            // PNG is lossless, so the quality value of 100 does not change the output.
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Does not call the superclass. Back therefore goes to hard_levelActivity with the reverse
     * slide instead of simply finishing this screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(result_hardActivity.this, hard_levelActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_hard);
        // createFromAsset throws if the font is missing from assets.
        typeface = Typeface.createFromAsset(getAssets(), "Cartwheel.otf");
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Starts the load early so the ad may be ready by the time home is tapped.
        loadInterstitial();
        SoundManager.playSound(result_hardActivity.this, R.raw.result);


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
        trophyText=(TextView)findViewById(R.id.trofy);

        homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                // When isLoaded() is true the ad is shown and navigation waits for the listener's
                // onAdClosed().
                // Otherwise the user leaves at once by the same steps.
                if (interstitialAd.isLoaded()) {
                        AdListener adListener1 = new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                // Requests a new ad before leaving, so the field never keeps an ad
                                // that has already been shown.
                                loadInterstitial();
                                Intent intent = new Intent(result_hardActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                Intent svc = new Intent();
                                svc.setClass(result_hardActivity.this, MusicService.class);
                                svc.setClass(result_hardActivity.this, MusicService.class);
                                // soundToggle is a static field of MainActivity read directly, so
                                // MainActivity must have set it before this runs. Music restarts
                                // only when it is checked.
                                if (MainActivity.soundToggle.isChecked()) {
                                    startService(svc);
                                }
                            
                                SoundManager.playClick(result_hardActivity.this);
                                // Placed right after startActivity so the slide applies to that
                                // transition.
                                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                            }
                        };
                        interstitialAd.setAdListener(adListener1);
                        interstitialAd.show();


                    }

                    else {
                    Intent intent = new Intent(result_hardActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    Intent svc = new Intent();
                    svc.setClass(result_hardActivity.this, MusicService.class);
                    svc.setClass(result_hardActivity.this, MusicService.class);
                    if (MainActivity.soundToggle.isChecked()) {
                        startService(svc);
                    }
                
                    SoundManager.playClick(result_hardActivity.this);
                    overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                }


            }
        });
        // Replay and next both reopen hard_levelActivity, with the same music and click handling
        // as home.
        replayButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    Intent intent = new Intent(result_hardActivity.this, hard_levelActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    Intent svc = new Intent();
                    svc.setClass(result_hardActivity.this, MusicService.class);
                    svc.setClass(result_hardActivity.this, MusicService.class);
                    if (MainActivity.soundToggle.isChecked()) {
                        startService(svc);
                    }
                
                    SoundManager.playClick(result_hardActivity.this);
                    overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);

            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    Intent intent = new Intent(result_hardActivity.this, hard_levelActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    Intent svc = new Intent();
                    svc.setClass(result_hardActivity.this, MusicService.class);
                    svc.setClass(result_hardActivity.this, MusicService.class);
                    if (MainActivity.soundToggle.isChecked()) {
                        startService(svc);
                    }
                
                    SoundManager.playClick(result_hardActivity.this);
                    overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);

            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                getWindow().getDecorView().findViewById(android.R.id.content);
                String myPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Screenshots";

                Log.w("my","filepath:-"+myPath);

                // v is the share button, but the capture covers the full screen. Saving comes
                // before shareFile so the shared file holds this capture.
                saveScreenshot(getViewBitmap(v),"TruthOrDare.png");

                File imageFile = new File(myPath,"TruthOrDare.png");
                // The store link is built from this app's package name.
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

        // getExtras() returns null when the Intent has no extras, so the caller must supply all
        // four keys.
        levelCurrentText.setText(getIntent().getExtras().getString("level"));
        scoreAnsText.setText(getIntent().getExtras().getString("score"));
        timeTakenText.setText(getIntent().getExtras().getString("time"));
        categoryTypeText.setText(getIntent().getExtras().getString("level_coin"));

        trophyText.setText("\ud83c\udfc6");
        // The score is parsed from the label just filled, so the rating matches what is shown.
        // Text such as "21.5" makes parseInt throw NumberFormatException.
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
            // Only this branch hides next and sets compText, so a pass keeps the layout's own
            // text.
            nextButton.setVisibility(View.GONE);
            compText.setText("Level Failed");
        }
    }
}
