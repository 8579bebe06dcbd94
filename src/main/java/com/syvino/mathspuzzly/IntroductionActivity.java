/*
 * Shows the how-to-play screen. onCreate loads a banner ad, looks up thirteen text views, gives
 * each of them the Cartwheel font from assets, and sets text on the heading and the three fp
 * views; the other views keep the text the layout gives them. Back goes to the main menu rather
 * than simply finishing.
 */
package com.syvino.mathspuzzly;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class IntroductionActivity extends AppCompatActivity {

    private AdView adView;

    /**
     * Heading and section views, all assigned in onCreate; only headingText, fpText, fp1Text and
     * fp2Text get text from code.
     */
    TextView headingText;
    TextView fpText;
    TextView sp1Text;
    TextView fp1Text;
    TextView fp2Text;
    TextView spText;
    TextView tpText;
    TextView fopText;
    TextView fop1Text;
    TextView fop2Text;
    TextView fipText;
    TextView fip1Text;
    TextView fip2Text;
    @Override
    public void onBackPressed(){
        // super.onBackPressed is not called. FLAG_ACTIVITY_CLEAR_TOP brings an existing
        // MainActivity to the front, finishing the activities above it, this one included.
        Intent intent = new Intent(this,MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Slides left to right, the reverse of the transition MainActivity uses when it opens this
        // screen.
        overridePendingTransition(R.anim.slide_from_left,R.anim.slide_to_right);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);


        // The ad is requested with a default AdRequest each time the screen is created.
        adView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        // Every id must exist in activity_introduction, or the setTypeface calls below throw
        // NullPointerException on the null view.
        headingText =(TextView)findViewById(R.id.heading);
        fpText =(TextView)findViewById(R.id.fp);
        fp1Text =(TextView)findViewById(R.id.fp1);
        fp2Text =(TextView)findViewById(R.id.fp2);
        spText =(TextView)findViewById(R.id.sp);
        sp1Text =(TextView)findViewById(R.id.sp1);
        tpText =(TextView)findViewById(R.id.tp);
        fopText =(TextView)findViewById(R.id.fop);
        fop1Text =(TextView)findViewById(R.id.fop1);
        fop2Text =(TextView)findViewById(R.id.fop2);
        fipText =(TextView)findViewById(R.id.fip);
        fip1Text =(TextView)findViewById(R.id.fip1);
        fip2Text =(TextView)findViewById(R.id.fip2);



        // Reads the font from the app's assets on every creation; createFromAsset throws if the
        // file is missing.
        Typeface typeface = Typeface.createFromAsset(getAssets(),"Cartwheel.otf");

        headingText.setTypeface(typeface);
        fpText.setTypeface(typeface);
        fp1Text.setTypeface(typeface);
        fp2Text.setTypeface(typeface);
        spText.setTypeface(typeface);
        sp1Text.setTypeface(typeface);
        tpText.setTypeface(typeface);
        fopText.setTypeface(typeface);
        fop1Text.setTypeface(typeface);
        fop2Text.setTypeface(typeface);
        fipText.setTypeface(typeface);
        fip1Text.setTypeface(typeface);
        fip2Text.setTypeface(typeface);

        headingText.setText("How to play Maths Puzzly");

        fpText.setText("For Addition");
        fp1Text.setText("For Addition and Subtraction");
        fp2Text.setText("For Addition,Subtraction and Multiplication");
    }

}
