/*
 * Launches whichever activity the package's launcher intent names under Robolectric, then tests
 * its four buttons. Each test clicks through click(), which performs the click and takes the next
 * intent the activity started, then asserts on that intent, on toasts or on log entries. launch()
 * rebuilds controller and activity before every test, so no state carries over between tests.
 */
package com.britenex.imo.videorecorder.imovideorecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TranquilMATest {
    private static final String PKG = "com.britenex.imo.videorecorder.imovideorecorder";
    /**
     * Order matters: it pairs with the labels in opensWithFourButtonsAndBanner and with i % 4 in
     * the interstitial test.
     */
    private static final int[] BUTTONS = {R.id.bt_start, R.id.rateUsBtn, R.id.shareBtn, R.id.youtubeBtn};
    private static final String WEB = "http://play.google.com/store/apps/details?id=" + PKG;

    private ActivityController<? extends Activity> controller;
    private Activity activity;

    @Before
    public void launch() throws Exception {
        // Robolectric's media backend needs to know the click sound's data source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Resolving the launcher through the package manager tests whatever activity the manifest
        // marks as launcher, and opensWithFourButtonsAndBanner checks that it is TranquilMA.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(PKG);
        controller = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher);
        activity = controller.setup().get();
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        // Returns null if the click started nothing, and removes the intent it returns, so each
        // call sees only its own click.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensWithFourButtonsAndBanner() {
        assertTrue(activity instanceof TranquilMA);
        String[] words = {"Start", "Rate us", "Share", "YouTube"};
        for (int i = 0; i < 4; i++) {
            assertEquals(words[i], ((Button) activity.findViewById(BUTTONS[i])).getText().toString());
        }
        // Pausing and resuming makes the banner check follow the activity's resume handling.
        controller.pause().resume();
        assertTrue(activity.findViewById(R.id.adView).isShown());

        // btnSound is private, so it is read by reflection before destroy; END is the state
        // ShadowMediaPlayer reaches after release().
        MediaPlayer sound = ReflectionHelpers.getField(activity, "btnSound");
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
    }

    @Test
    public void startOpensTranquilRA() {
        // With checking on, startActivity throws unless an activity resolves, so this also proves
        // TranquilRA is declared.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(TranquilRA.class.getName(), click(R.id.bt_start).getComponent().getClassName());
    }

    @Test
    public void rateUsOpensMarketOrElseWebStore() {
        // Checking is off here, so the market intent is recorded even though nothing can handle
        // it.
        Intent market = click(R.id.rateUsBtn);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=" + PKG), market.getData());
        assertEquals("Thank you for showing interest in rating our application", ShadowToast.getTextOfLatestToast());

        // Cleared so the assertNull below cannot see the first click's toast.
        ShadowToast.reset();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web URL gets a handler, so with checking on the market URI fails to resolve and
        // the activity must fall back to the web store without a toast.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(Uri.parse(WEB), click(R.id.rateUsBtn).getData());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOpensChooserOverStoreLink() {
        Intent chooser = click(R.id.shareBtn);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Sharing Android App", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The store link must be the last line of the shared text.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + WEB));
    }

    @Test
    public void youtubeOpensChannel() {
        Intent view = click(R.id.youtubeBtn);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"), view.getData());
        assertEquals("Subscribe to our channel and always stay updated!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboveFifteenLoadsAnInterstitialThatIsShown() {
        // With i % 4, the 100 clicks press each button 25 times; for example, i = 5 gives
        // rateUsBtn.
        for (int i = 0; i < 100; i++) {
            click(BUTTONS[i % 4]);
        }
        int above = 0, loads = 0, shown = 0;
        // Each logged value above 15 must match exactly one load and one shown ad, as the two
        // equalities below require.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("randAnim Interstitial") && Integer.parseInt(item.msg) > 15) above++;
            if (item.tag.equals("Loading Interstitial..")) {
                // A load logged with a value of 15 or less fails the test.
                assertTrue(Integer.parseInt(item.msg) > 15);
                loads++;
            }
            if (item.tag.equals("InterstitialAd")) shown++;
        }
        // Needs at least one draw above 15 across the 100 clicks.
        assertTrue(above > 0);
        assertEquals(above, loads);
        assertEquals(loads, shown);
    }
}
