package com.selsavio.nearme.mi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android's part under Robolectric. It launches the manifest's launcher activity, makes
 * the game's calls named in -Dcalls in order, then closes the game, printing MainActivity's log
 * lines after each step. Not a test: `mvn test` does not run it (see the README).
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    /**
     * Index of the first MainActivity.TAG log line not yet printed. It is kept across steps, so
     * each step prints only the lines its own work added.
     */
    private int printed;

    @Test
    public void start() throws Exception {
        ActivityController<? extends Activity> game = launch();
        print("launch");
        // Trim stops a leading space from giving an empty first word. A blank or missing property
        // still splits to [""], which the next check skips. For example " showInterAd  tap " gives
        // showInterAd, then tap.
        for (String call : System.getProperty("calls", "").trim().split("\\s+")) {
            if (!call.isEmpty()) {
                // Throws ClassCastException if the manifest's launcher is not MainActivity.
                call(call, (MainActivity) game.get());
                print(call);
            }
        }
        // The closing order Android uses. After destroy, nothing more is called on the game.
        game.pause().stop().destroy();
        print("close");
    }

    /** Starts the activity that the manifest names as launcher, as Android does. */
    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // Null if the manifest names no launcher activity, which fails on the next line.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    /**
     * Makes one of the game's calls, then lets the main looper run until the call's work is done.
     */
    static void call(String name, MainActivity activity) {
        switch (name) {
            case "showInterAd":
                MainActivity.showInterAd();
                break;
            case "showVideoAd":
                MainActivity.showVideoAd();
                break;
            case "requestVideoAd":
                activity.requestVideoAd();
                break;
            case "reLoadBannerAd":
                activity.reLoadBannerAd();
                break;
            case "reLoadInterAd":
                activity.reLoadInterAd();
                break;
            case "tap":
                topAd(activity.getWindow().getDecorView()).performClick();
                break;
            default:
                throw new IllegalArgumentException("unknown call: " + name);
        }
        // Ad answers are posted to the main looper and run only here. Without this, print would
        // run before the listeners have logged.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The ad that the player sees on top: the last view drawn that answers a tap. */
    static View topAd(View view) {
        // The search is depth-first, and a later clickable view replaces an earlier one, so the
        // last in drawing order wins. The result is null if nothing answers a tap, and then "tap"
        // throws.
        View top = view.hasOnClickListeners() ? view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = topAd(((ViewGroup) view).getChildAt(i));
                top = child != null ? child : top;
            }
        }
        return top;
    }

    private void print(String step) {
        System.out.println("> " + step);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(MainActivity.TAG);
        for (; printed < logs.size(); printed++) {
            System.out.println("  " + logs.get(printed).msg);
        }
    }
}
