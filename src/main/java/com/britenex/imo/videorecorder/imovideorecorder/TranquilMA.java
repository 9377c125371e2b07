/*
 * Main screen with a start button that opens another activity, three icon buttons (store rating,
 * share, video channel) and a banner ad. Every start and icon-button click also calls
 * setInterstitial, which randomly decides whether to request a full-screen ad. The listener set up
 * in initInterstitial shows that ad as soon as it loads, so one request means one show. The banner
 * follows the activity's pause and resume, and the shared click sound is released on destroy.
 * onCreate must find the three icon buttons before init runs, because init sets their fonts and
 * listeners.
 */
package com.britenex.imo.videorecorder.imovideorecorder;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class TranquilMA extends AppCompatActivity {
    private static final String TAG = TranquilMA.class.getSimpleName();
    String imo="imo";
    String imo1="imo Video";
    String imo2="imo Video Recorder";
    String imo3="imo Video Recorder Pro";
    String imo4="Pro imo Video Recorder";

    Button start;

    private AdView mAdView;
    private InterstitialAd mInterstitial;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private MediaPlayer btnSound;
    private Button rateUsBtn, shareBtn, youtubeBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_layout);

        rateUsBtn = findViewById(R.id.rateUsBtn);
        shareBtn = findViewById(R.id.shareBtn);
        youtubeBtn = findViewById(R.id.youtubeBtn);
        // Must stay after the three findViewById calls above, since init dereferences those
        // buttons.
        init();

        start = findViewById(R.id.bt_start);
        start.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TranquilMA.this, TranquilRA.class); //creating the intent
                startActivity(intent); //Starting the intent that was created (Going to the new class).
                // Only starts a possible ad request; if it loads, the ad appears later, from the
                // listener, after the new activity has started.
                setInterstitial();
            }
        });
    }
    private void init(){

        // The market scheme opens the store app; if no app handles it, the rate button's catch
        // block falls back to the web store page.
        final Uri uriApp = Uri.parse("market://details?id="+getApplicationContext().getPackageName());
        // One player is shared by all three icon buttons, and onDestroy releases it.
        btnSound = MediaPlayer.create(this, R.raw.click);

        // The buttons' text is drawn with this icon font, so their labels appear as glyphs.
        Typeface appFontAwesome= Typeface.createFromAsset(getAssets(), "fonts/fontawesome_webfont.ttf");
        rateUsBtn.setTypeface(appFontAwesome);
        shareBtn.setTypeface(appFontAwesome);
        youtubeBtn.setTypeface(appFontAwesome);

        rateUsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnSound.start();
                setInterstitial();
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uriApp);
                try{
                    startActivity(goToMarket);
                    Toast.makeText(getApplicationContext(), "Thank you for showing interest in rating our application", Toast.LENGTH_LONG).show();
                }catch (ActivityNotFoundException e){
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }

            }
        });

        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setInterstitial();
                btnSound.start();
                String shareBody = "Hey i found this app quite Interesting. Give it a try. I am sure you will like it too!\nhttp://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing Android App");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // The chooser lets the user pick the target app on every share.
                startActivity(Intent.createChooser(sharingIntent, ""));
            }
        });

        youtubeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInterstitial();
                btnSound.start();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"));
                startActivity(browserIntent);

                Toast.makeText(getApplicationContext(), "Subscribe to our channel and always stay updated!", Toast.LENGTH_LONG).show();
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Must run before any click can reach setInterstitial, because loadInterstitial calls a
        // method on mInterstitial.
        initInterstitial();
    }

    private void initInterstitial(){
        // Create an ad.
        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId("YOUR_AD_UNIT_ID");
        // Chains the steps: setInterstitial, then loadInterstitial, then onAdLoaded here, then
        // showInterstitial.
        mInterstitial.setAdListener(new TranquilTAL(this){
            @Override
            public void onAdLoaded(){
                super.onAdLoaded();
                showInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode){
                super.onAdFailedToLoad(errorCode);
                Log.i("onAdFailedToLoad", "onAdFailedToLoad");
            }
        });
    }

    public void loadInterstitial() {
        // Load the ad.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitial.loadAd(adRequest);
    }

    public void showInterstitial() {
        // Show the ad if it is ready.
        if (mInterstitial.isLoaded()) {
            mInterstitial.show();
        }
    }

    private void setInterstitial() {
        Random random = new Random();
        // nextInt(25) yields 0 to 24; only 16 to 24 pass the check below, so 9 of 25 clicks (36%)
        // request an ad. For example, 15 does nothing and 16 loads.
        int randAnim = random.nextInt(25);
        Log.i("randAnim Interstitial", randAnim + "");

        if (randAnim > 15) {
            loadInterstitial();
            Log.i("Loading Interstitial..", randAnim + "");
        }
    }
    @Override
    protected void onDestroy() {
        // MediaPlayer.create returns null when it cannot create the player, so the null check
        // prevents a crash here.
        if (btnSound != null) btnSound.release();
        super.onDestroy();
    }
    @Override
    protected void onPause() {
        // Pauses the banner while the activity is hidden; onResume restarts it.
        mAdView.pause();
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        mAdView.resume();
    }
}
