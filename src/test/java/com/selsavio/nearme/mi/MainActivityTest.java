/*
 * Checks MainActivity's ad jobs under Robolectric. Each test launches the manifest's launcher
 * activity with GameStart.launch and makes the game's calls with GameStart.call, which idles the
 * main looper after each call. It then reads the window's view tree and the messages logged under
 * MainActivity.TAG. Ads are found as clickable TextViews whose text starts with the kind word the
 * stub ad worker writes.
 */
package com.selsavio.nearme.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The jobs of the plug-in, driven as Android and the game's scripts drive them (GameStart). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchLoadsTheInterstitialThenShowsABannerAtTheBottom() throws Exception {
        // The assertions below expect the work posted during launch to have run by the time launch
        // returns.
        MainActivity activity = (MainActivity) GameStart.launch().get();

        List<TextView> banners = ads(decor(activity), "Banner ad");
        assertEquals(1, banners.size());
        // The gravity is read from the banner's parent. The stub adds its TextView with plain size
        // parameters, so the bottom placement must come from the container MainActivity supplies.
        FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) ((View) banners.get(0).getParent()).getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, layout.gravity);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layout.width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, layout.height);
        // The stub writes the kind, a line break, then the position id it was loaded with, so the
        // id ends the text.
        assertTrue(banners.get(0).getText().toString().endsWith("YOUR_BANNER_POS_ID"));
        List<String> logs = logs();
        // The interstitial must be requested before the banner.
        assertTrue(logs.indexOf("request Inter") < logs.indexOf("request banner"));
        assertEquals(1, count("Inter  ad loaded"));
    }

    @Test
    public void showInterAdShowsAReadyAdAndLoadsTheNextOneEachTime() throws Exception {
        MainActivity activity = (MainActivity) GameStart.launch().get();

        // Two calls before the looper runs: the second comes before the next ad has arrived.
        MainActivity.showInterAd();
        // This second call runs before the looper, so the load started by the first show has not
        // answered yet. That gives one "not ready" message, and the looper is idled only
        // afterwards.
        GameStart.call("showInterAd", activity);
        List<TextView> shown = ads(decor(activity), "Interstitial ad");
        assertEquals(1, shown.size());
        assertSame(decor(activity), shown.get(0).getParent());
        assertTrue(shown.get(0).getText().toString().endsWith("YOUR_INTERS_POS_ID"));
        assertEquals(1, count("Inter onAdPresent"));
        assertEquals(1, count("Inter ad is not ready!"));
        // The count is three: one load at launch plus one per showInterAd call, whether or not
        // that call found a ready ad.
        assertEquals(3, count("Inter  ad loaded"));

        // GameStart.topAd picks the last clickable view in drawing order, which is the
        // interstitial. The stub's click on an interstitial removes it and reports a dismissal.
        GameStart.call("tap", activity);
        assertEquals(0, ads(decor(activity), "Interstitial ad").size());
        assertEquals(1, count("Inter onAdDismissed"));
        // The dismissal starts one more load, so the count goes from three to four.
        assertEquals(4, count("Inter  ad loaded"));
    }

    @Test
    public void showVideoAdShowsAndPlaysTheRequestedAdInItsContainer() throws Exception {
        Field worker = MainActivity.class.getDeclaredField("mVideoAdWorker");
        worker.setAccessible(true);
        // The video worker lives in a static field, which outlives any one activity. Clearing it
        // makes the first showVideoAd meet no requested worker.
        worker.set(null, null);
        MainActivity activity = (MainActivity) GameStart.launch().get();

        GameStart.call("showVideoAd", activity);
        // Without a worker the show fails: the last message is the error and no video view is
        // added.
        assertTrue(logs().get(logs().size() - 1).startsWith("show video error : "));
        assertEquals(0, ads(decor(activity), "Video ad").size());

        GameStart.call("requestVideoAd", activity);
        // The stub answers requestVideoAd only once the looper idles, which GameStart.call does.
        assertEquals(1, count("Video ad is loaded"));
        GameStart.call("showVideoAd", activity);
        List<TextView> shown = ads(decor(activity), "Video ad");
        assertEquals(1, shown.size());
        ViewGroup container = (ViewGroup) shown.get(0).getParent();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().height);
        // Unlike the interstitial on the decor view, the video sits in a full-size container
        // placed under android.R.id.content.
        assertSame(activity.findViewById(android.R.id.content), container.getParent());
        // The stub's play reports a start only while an ad view is shown, so this shows that play
        // ran after the show.
        assertEquals(1, count("Video is start"));
    }

    @Test
    public void reLoadBannerAdAddsASecondBannerToTheRunningActivity() throws Exception {
        MainActivity activity = (MainActivity) GameStart.launch().get();

        GameStart.call("reLoadBannerAd", activity);

        List<TextView> banners = ads(decor(activity), "Banner ad");
        // The first banner stays, so the reload adds a second one. With pre-order search, index 1
        // is the later one.
        assertEquals(2, banners.size());
        FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) ((View) banners.get(1).getParent()).getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, layout.gravity);
    }

    @Test
    public void reLoadInterAdLoadsANewInterstitialOnTheRunningActivity() throws Exception {
        MainActivity activity = (MainActivity) GameStart.launch().get();

        GameStart.call("reLoadInterAd", activity);

        // The count is two: one load at launch and one from the reload.
        assertEquals(2, count("Inter  ad loaded"));
        GameStart.call("showInterAd", activity);
        assertSame(decor(activity), ads(decor(activity), "Interstitial ad").get(0).getParent());
    }

    @Test
    public void closingTheGameRecyclesTheBannerInterstitialAndVideoAds() throws Exception {
        ActivityController<? extends Activity> game = GameStart.launch();
        MainActivity activity = (MainActivity) game.get();
        GameStart.call("showInterAd", activity);
        GameStart.call("requestVideoAd", activity);
        GameStart.call("showVideoAd", activity);
        // With an empty kind, startsWith matches any text, so the banner, interstitial and video
        // placeholders are all collected.
        List<TextView> shown = ads(decor(activity), "");
        assertEquals(3, shown.size());

        game.pause().stop().destroy();

        for (TextView ad : shown) {
            // Each placeholder is detached because the stub's recycle removes its shown view from
            // its parent.
            assertNull(ad.getParent());
        }
        GameStart.call("showInterAd", activity);
        // Recycling also cleared the loaded interstitial, so a show after closing finds none
        // ready.
        assertEquals(1, count("Inter ad is not ready!"));
    }

    private static ViewGroup decor(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    /** The ad placeholders under a view whose text starts with the given kind. */
    private static List<TextView> ads(View view, String kind) {
        List<TextView> found = new ArrayList<>();
        // Only the stub's placeholders carry click listeners, which keeps ordinary text views out.
        if (view instanceof TextView && view.hasOnClickListeners()
                && ((TextView) view).getText().toString().startsWith(kind)) {
            found.add((TextView) view);
        }
        // Parents come before children, and children come in index order, so the list follows
        // drawing order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(ads(((ViewGroup) view).getChildAt(i), kind));
            }
        }
        return found;
    }

    private static List<String> logs() {
        List<String> messages = new ArrayList<>();
        // Messages keep the order they were logged in, which the indexOf and last-message checks
        // rely on.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(MainActivity.TAG)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static int count(String message) {
        // Only exact message matches are counted.
        return Collections.frequency(logs(), message);
    }
}
