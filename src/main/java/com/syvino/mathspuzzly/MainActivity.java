/*
 * Runs the main menu. On first launch it grants 10 coins and locks the medium and hard levels,
 * then refreshes lock flags through the level database, restores the sound toggle and wires the
 * menu buttons. Coins live in CoinManager; lock flags and the sound setting are strings in
 * PreferenceStore. Medium and hard open only when their flag reads "false", or after 150 coins are
 * spent in a confirmation dialog. MusicService is started or stopped by the toggle, onResume, back
 * presses, screen-off broadcasts and onDestroy. A Unity rewarded video watched to the end adds 10
 * coins and refreshes the static coinText.
 */
package com.syvino.mathspuzzly;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.sdsmdg.tastytoast.TastyToast;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class MainActivity extends AppCompatActivity {
    Typeface typeface;
    ImageView easyButton;
    ImageView mediumButton;
    ImageView hardButton;
    ImageView introButton;
    ImageView rateUsButton;
    ImageView moreAppsButton;
    private ImageView watchVideoButton;
    /**
     * Static, so it always refers to the toggle of the most recently created MainActivity; it is
     * null until onCreate assigns it.
     */
    public static  ToggleButton soundToggle = null;
    /**
     * Static so the Unity ads listener can refresh the coin count shown.
     */
    public static TextView coinText;
    private ImageView mediumLockImage, hardLockImage;
    private PreferenceStore preferences;
    private AdView adView;
     /**
      * Set by a first BACK press and cleared by a delayed task two seconds later; while it is
      * true, the next BACK finishes the activity.
      */
     boolean exitPending = false;

    private IUnityAdsListener adsListener = new UnityAdsRewardListener();

    /**
     * Uses the game id from string resources; every ad lifecycle callback goes to adsListener.
     */
    private void initUnityAds() {
        UnityAds.initialize(this, getString(R.string.unity_id), adsListener);
    }


    @Override
    public void onBackPressed(){
        // The music is stopped on every BACK press, including a first press that does not exit.
        Intent i = new Intent();
        i.setClass(this,MusicService.class);
        stopService(i);

        // A second BACK within two seconds exits
        if (exitPending)
            super.onBackPressed();
        else {
            exitPending = true;
            TastyToast.makeText(getApplicationContext(), "Please click BACK again to exit", TastyToast.LENGTH_LONG, 1);
            // A Handler created here is bound to the main thread's looper, so the reset runs on
            // the UI thread and never races the click handling.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        typeface = Typeface.createFromAsset(getAssets(),"Cartwheel.otf");
        coinText = (TextView)findViewById(R.id.cointext);
        coinText.setTypeface(typeface);

        preferences = new PreferenceStore(getApplicationContext());
        // Any stored value other than "true" counts as a first launch; writing "true" afterwards
        // keeps the grant of 10 coins and the locking of medium and hard to a single launch.
        if (!preferences.readString("first").equals("true")) {
            CoinManager.updateCoins(getApplicationContext(), "+", 10);
            preferences.writeString("first", "true");
            preferences.writeString("medium_level_lock", "true");
            preferences.writeString("hard_level_lock", "true");
        }

        initUnityAds();

        // Runs before the lock images and the button handlers below read the lock flags, so they
        // see whatever refreshLevelLocks writes to the preferences.
        LevelDataAdapter levelDataAdapter = new LevelDataAdapter(this);
        levelDataAdapter.createDatabase();
        levelDataAdapter.openDatabase();
        levelDataAdapter.refreshLevelLocks(preferences,getApplicationContext());
        levelDataAdapter.close();

        soundToggle = (ToggleButton) findViewById(R.id.backmusic);

        // Music is on unless the stored value is exactly "off".
        if(!preferences.readString("sound").equals("off")){
            // Set before the change listener is attached, so restoring the state does not trigger
            // the listener's writes or service calls.
            soundToggle.setChecked(true);
           soundToggle.setBackgroundResource(R.drawable.sound_on);
        } else {
            soundToggle.setChecked(false);
            soundToggle.setBackgroundResource(R.drawable.sound_off);
        }
        adView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        // Registered for the activity's lifetime and unregistered in onDestroy.
        IntentFilter s_intentFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenOffReceiver, s_intentFilter);


        Intent i = new Intent();
        i.setClass(this,MusicService.class);
        // Started unconditionally, then started again or stopped according to the toggle. Starting
        // a running service only delivers another start command, so the on case leaves one
        // instance playing.
        startService(i);

        if(soundToggle.isChecked()){
            MainActivity.this.startService(i);
            // Clears the toggle's text label so only the background drawable shows.
            soundToggle.setText("");
        }else {
            MainActivity.this.stopService(i);
            soundToggle.setText("");
        }



        typeface = Typeface.createFromAsset(getAssets(),"Cartwheel.otf");
        easyButton = (ImageView)findViewById(R.id.easybt);
        hardButton = (ImageView)findViewById(R.id.hardbt);
        mediumButton = (ImageView)findViewById(R.id.mediumbt);
        mediumLockImage = (ImageView)findViewById(R.id.medium_lock);
        hardLockImage = (ImageView)findViewById(R.id.hard_lock);

        introButton = (ImageView)findViewById(R.id.intro);
        
        coinText.setText(String.valueOf(CoinManager.getCoins(getApplicationContext()).toString()));

        // b is the new checked state. Off stops the service and stores "off", and on starts it and
        // stores "on"; each change swaps the drawable and persists the setting for the next
        // launch.
        soundToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(b == false){
                    Intent mysevice2 = new Intent();
                    mysevice2.setClass(MainActivity.this,MusicService.class);
                    MainActivity.this.stopService(mysevice2);
                    soundToggle.setBackgroundResource(R.drawable.sound_off);
                    preferences.writeString("sound","off");
                }else {
                    Intent mysevice1 = new Intent();
                   mysevice1.setClass(MainActivity.this,MusicService.class);
                    MainActivity.this.startService(mysevice1);
                    soundToggle.setBackgroundResource(R.drawable.sound_on);
                    preferences.writeString("sound","on");
                }
            }
        });

        rateUsButton = (ImageView)findViewById(R.id.rateus);
        moreAppsButton = (ImageView)findViewById(R.id.moreapp);

       introButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {

               Intent reg = new Intent(MainActivity.this,IntroductionActivity.class);
               reg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
               startActivity(reg);
               // overridePendingTransition must follow startActivity immediately to apply to this
               // transition.
               overridePendingTransition(R.anim.slide_from_right,R.anim.slide_to_left);
           }
       });


        rateUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the store page of this app's own package; startActivity throws
                // ActivityNotFoundException if nothing can handle the intent.
                startActivity(
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" +
                                        getPackageName()
                                )
                        )
                );
            }
        });
        moreAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"
                                )
                        )
                );
            }
        });


      // The easy menu has no lock and always opens.
      easyButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {

              Intent reg = new Intent(MainActivity.this,easy_levelsActivity.class);
              reg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
              startActivity(reg);

              SoundManager.playClick(MainActivity.this);
              overridePendingTransition(R.anim.slide_from_right,R.anim.slide_to_left);
          }
      });

        // The lock image is hidden only for the exact value "false"; "true" from the first launch,
        // or any other value, keeps it shown.
        if (preferences.readString("hard_level_lock").equals("false"))
            hardLockImage.setVisibility(View.INVISIBLE);

        hardButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {

              // The flag is read again on every click, so an unlock bought in the dialog takes
              // effect without recreating the activity.
              if (preferences.readString("hard_level_lock").equals("false")) {
                  Intent reg = new Intent(MainActivity.this, hard_levelActivity.class);
                  reg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  startActivity(reg);

                  SoundManager.playClick(MainActivity.this);
                  overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
              } else {

                  // Level is locked: offer to unlock it for 150 coins
                  final Dialog dialog = new Dialog(MainActivity.this, R.style.CustomDialog);

                  dialog.setContentView(R.layout.dialog2);

                  final ImageView okButton = (ImageView) dialog.findViewById(R.id.dialogButtonOK);
                  final ImageView cancelButton = (ImageView) dialog.findViewById(R.id.dialogButtonCancel);

                  // Not cancelable, so only the OK or cancel button closes the dialog.
                  dialog.setCancelable(false);
                  dialog.show();

                  cancelButton.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          dialog.dismiss();
                      }
                  });

                  okButton.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {

                          // With 160 coins, 150 are spent, 10 remain and the level opens; with
                          // 149, nothing is spent and a warning is shown. The dialog closes either
                          // way.
                          if (CoinManager.getCoins(getApplicationContext()) >= 150) {
                              CoinManager.updateCoins(getApplicationContext(), "-", 150);
                              // Written before navigating so the unlock persists and later clicks
                              // take the direct path above.
                              preferences.writeString("hard_level_lock","false");
                              hardLockImage.setVisibility(View.INVISIBLE);
                              Intent reg = new Intent(MainActivity.this, hard_levelActivity.class);
                              reg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                              startActivity(reg);

                              SoundManager.playClick(MainActivity.this);
                              overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                          } else {
                              TastyToast.makeText(getApplicationContext(), "Oops..! You don't have enough coin.", TastyToast.LENGTH_LONG, TastyToast.WARNING);
                          }
                          dialog.dismiss();
                      }
                  });

              }
          }
      });


        // Medium follows the same rules as hard, with its own flag, lock image and target
        // activity.
        if (preferences.readString("medium_level_lock").equals("false"))
            mediumLockImage.setVisibility(View.INVISIBLE);
        mediumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (preferences.readString("medium_level_lock").equals("false")) {
                    Intent reg = new Intent(MainActivity.this, medium_levelActivity.class);
                    reg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(reg);

                    SoundManager.playClick(MainActivity.this);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else {

                    // Level is locked: offer to unlock it for 150 coins
                    final Dialog dialog = new Dialog(MainActivity.this, R.style.CustomDialog);

                    dialog.setContentView(R.layout.dialog2);

                    final ImageView okButton = (ImageView) dialog.findViewById(R.id.dialogButtonOK);
                    final ImageView cancelButton = (ImageView) dialog.findViewById(R.id.dialogButtonCancel);

                    dialog.setCancelable(false);
                    dialog.show();

                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The same 150-coin check as the hard level; both levels draw on the
                            // one CoinManager balance.
                            if (CoinManager.getCoins(getApplicationContext()) >= 150) {
                                CoinManager.updateCoins(getApplicationContext(), "-", 150);
                                preferences.writeString("medium_level_lock","false");
                                mediumLockImage.setVisibility(View.INVISIBLE);
                                Intent reg = new Intent(MainActivity.this, medium_levelActivity.class);
                                reg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(reg);

                                SoundManager.playClick(MainActivity.this);
                                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            } else {
                                TastyToast.makeText(getApplicationContext(), "Oops..! You don't have enough coin.", TastyToast.LENGTH_LONG, TastyToast.WARNING);
                            }
                            dialog.dismiss();
                        }
                    });

                }
            }
        });


        watchVideoButton = (ImageView)findViewById(R.id.watchvideo);
        watchVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shown only when an ad has loaded; the outcome reaches
                // UnityAdsRewardListener.onUnityAdsFinish, which decides the reward.
                if (UnityAds.isReady()){
                    Log.w("-----------","-----------showUnityAdsRewardedVideo");
                    UnityAds.show(MainActivity.this,"rewardedVideo");

                } else{

                    // Shown now and canceled by a delayed task 5000 ms later.
                    final Toast toast = TastyToast.makeText(getApplicationContext(), "Oops, reward ad not loading!.\nPlease Try Again", TastyToast.LENGTH_LONG, 3);

                    toast.show();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, 5000);
                }
            }
        });
    }


    /**
     * The music is stopped before super so the service does not outlive this screen, and the
     * screen-off receiver registered in onCreate is dropped.
     */
    @Override
    protected void onDestroy() {

        Intent i = new Intent();
        i.setClass(this,MusicService.class);
        stopService(i);
        unregisterReceiver(screenOffReceiver);

        super.onDestroy();
    }
    @Override
    protected void onPause(){
        super.onPause();
    }

    @Override
    protected void onResume(){

        // Reapplies the toggle each time the activity returns. If the screen-off receiver stopped
        // the music and the screen comes back on with the toggle checked, the service is started
        // again here.
        Intent i = new Intent();
        i.setClass(this,MusicService.class);

        if(soundToggle.isChecked()){
           MainActivity.this.startService(i);
        }else {
            MainActivity.this.stopService(i);
        }

        super.onResume();
    }

    /**
     * Stops the music whenever the screen turns off; the action check ignores any other intent
     * this receiver might get.
     */
    private BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_OFF.equals(action)){
                Intent i = new Intent();
                i.setClass(MainActivity.this,MusicService.class);
                stopService(i);
            }
        }
    };
    // Grants 10 coins whenever a Unity ad is watched to the end
    class UnityAdsRewardListener implements IUnityAdsListener {

        /**
         * Ready, start and error events are ignored; the button's isReady check is the only
         * feedback when no ad is available.
         */
        @Override
        public void onUnityAdsReady(String s) {

        }


        @Override
        public void onUnityAdsStart(String s) {

        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            // Coins are granted only for a video watched to the end, not a skipped or failed one.
            // The label is refreshed through the static coinText.
            if (finishState == UnityAds.FinishState.COMPLETED) {
                CoinManager.updateCoins(getApplicationContext(), "+", 10);
                // The balance is read back after the update, so the label shows the stored total
                // rather than a locally computed one.
                coinText.setText(String.valueOf(CoinManager.getCoins(getApplicationContext())));
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

        }

    }

}
