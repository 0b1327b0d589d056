/*
 * Runs a Unity player activity and drives Mimo SDK ads. On creation it builds an interstitial
 * worker on the window's decor view and a banner worker in a FrameLayout anchored at the bottom,
 * and loads both. Reload and show requests go through methods that post Message codes to the
 * shared static mHandler, whose handleMessage routes each code to a request or show handler. The
 * interstitial worker, video worker and video container are static, so the static show methods act
 * on whatever the last call stored there. requestVideoAd must run before showVideoAd, because the
 * video path reads mVideoAdWorker and mContainerVideo.
 */
package com.selsavio.nearme.mi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.ad.IVideoAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoVideoListener;
import com.unity3d.player.UnityPlayerActivity;
import com.xiaomi.ad.common.pojo.AdType;

public class MainActivity extends UnityPlayerActivity {
    IAdWorker mBannerAd;
    private static IAdWorker mInterstitialAd;
    private ViewGroup mContainer;
    private static ViewGroup mContainerVideo;
    private static IVideoAdWorker mVideoAdWorker;
    public static String TAG = "MiSdk";
    public static String INTERTAG = "MiSdk";
    public static String SPLASHTAG = "MiSdk";

    /**
     * Message codes for mHandler. The two request codes need the activity in msg.obj, while the
     * two show codes need no obj because their handlers are static.
     */
    private static final int MSG_REQUEST_INTERAD = 111;
    private static final int MSG_REQUEST_BANNERAD = 112;
    private static final int MSG_SHOW_INTERS_AD = 113;
    private static final int MSG_SHOW_VIDEO_AD = 114;

    private boolean reLoadBanner;
    private boolean reLoadInter;

    /**
     * One handler is shared by every instance, since it is created once with the class, and it
     * dispatches each code to its ad action.
     */
    static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The cast gives null when msg.obj is unset, so a request message without the activity
            // would throw at the call below, while show messages never dereference it.
            MainActivity activity = (MainActivity) msg.obj;
            switch (msg.what) {
                case MSG_REQUEST_INTERAD:
                    activity.handleRequestInterAds();
                    break;
                case MSG_REQUEST_BANNERAD:
                    activity.handleRequestBannerAds();
                    break;
                case MSG_SHOW_INTERS_AD:
                    handleShowMiIntersAd();
                    break;
                case MSG_SHOW_VIDEO_AD:
                    handleShowMiVideoAd();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Slot IDs that tell the SDK which ad position to load. BANNER_POS_ID goes to loadAndShow,
     * INTERS_POS_ID to load, and PLASTER_POS_ID to getVideoAdWorker.
     */
    private static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
    private static final String INTERS_POS_ID = "YOUR_INTERS_POS_ID";
    private static final String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";
    private static final String PLASTER_POS_ID = "YOUR_PLASTER_POS_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reLoadBanner = false;
        reLoadInter = false;

        // These run after super.onCreate so the decor view and content view exist to host the ad
        // views. The interstitial is requested first, then the banner.
        requestInterAd();
        requestBannerAd();

    }

    /**
     * Safe to call from a thread other than the handler's, because it only enqueues
     * MSG_REQUEST_BANNERAD with this activity, and requestBannerAd runs later when mHandler
     * handles it.
     */
    public void reLoadBannerAd() {

        Message msg = Message.obtain();
        msg.what = MSG_REQUEST_BANNERAD;
        msg.obj = this;
        mHandler.sendMessage(msg);
    }

    public void handleRequestBannerAds() {
        requestBannerAd();
    }

    /**
     * Like reLoadBannerAd, this only queues MSG_REQUEST_INTERAD with this activity, so
     * requestInterAd runs from handleMessage.
     */
    public void reLoadInterAd() {

        Message msg = Message.obtain();
        msg.what = MSG_REQUEST_INTERAD;
        msg.obj = this;
        mHandler.sendMessage(msg);

    }

    public void handleRequestInterAds() {
        requestInterAd();
    }

    /**
     * Each call replaces the static mInterstitialAd with a new worker on the decor view and starts
     * loading it. Any SDK exception is logged, and the old worker is not recycled here.
     */
    public void requestInterAd() {
        Log.e(TAG, "request Inter");

        try {
            mInterstitialAd = AdWorkerFactory.getAdWorker(MainActivity.this, (ViewGroup) getWindow().getDecorView(),
                    new MimoAdListener() {
                        @Override
                        public void onAdPresent() {
                            Log.e(TAG, "Inter onAdPresent");
                        }

                        @Override
                        public void onAdClick() {
                            Log.e(TAG, "Inter onAdClick");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.e(TAG, "Inter onAdDismissed");
                            try {

                                // Loads the next interstitial as soon as one is closed, so a later
                                // show finds it ready. Any failure here is ignored.
                                mInterstitialAd.load(INTERS_POS_ID);
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onAdFailed(String s) {
                            Log.e(TAG, "Inter onAdFailed " + s);
                        }

                        @Override
                        public void onAdLoaded(int i) {
                            Log.e(TAG, "Inter  ad loaded");
                        }

                        @Override
                        public void onStimulateSuccess() {
                        }
                    }, AdType.AD_INTERSTITIAL);

            mInterstitialAd.load(INTERS_POS_ID);


        } catch (Exception e) {
            Log.e(TAG, "Inter : " + e);
        }

    }

    /**
     * Each call adds another bottom-aligned, full-width layout to the content view and replaces
     * mBannerAd, so every reload leaves one more container on screen.
     */
    public void requestBannerAd() {

        Log.e(TAG, "request banner");
        FrameLayout bannerLayout = new FrameLayout(this);
        FrameLayout.LayoutParams bannerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        bannerLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        super.addContentView(bannerLayout, bannerLayoutParams);
        try {
            mBannerAd = AdWorkerFactory.getAdWorker(this, bannerLayout, new MimoAdListener() {
                @Override
                public void onAdPresent() {
                    Log.e(TAG, "onAdPresent");
                }

                @Override
                public void onAdClick() {
                    Log.e(TAG, "onAdClick");
                }

                @Override
                public void onAdDismissed() {
                }

                @Override
                public void onAdFailed(String s) {
                    Log.e(TAG, "on banner load failed " + s);
                }

                @Override
                public void onAdLoaded(int i) {
                    Log.e(TAG, "on banner loaded");
                }

                @Override
                public void onStimulateSuccess() {
                }
            }, AdType.AD_BANNER);

            // The nested try logs a failure in loadAndShow apart from a failure to create the
            // worker, which the outer catch reports with a stack trace.
            try {
                mBannerAd.loadAndShow(BANNER_POS_ID);
            } catch (Exception e) {
                Log.e(TAG, "show banner : " + e);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "banner : " + e);
        }

    }


    /**
     * Adds a full-screen container over the content, keeps it in the static mContainerVideo for
     * the show path, and builds a plaster video worker for PLASTER_POS_ID. Any exception is
     * printed and leaves the earlier static values in place.
     */
    public void requestVideoAd() {
        try {
            FrameLayout layoutVideo = new FrameLayout(this);
            FrameLayout.LayoutParams videoLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            super.addContentView(layoutVideo, videoLayoutParams);
            mContainerVideo = layoutVideo;

            mVideoAdWorker = AdWorkerFactory.getVideoAdWorker(this, PLASTER_POS_ID, AdType.AD_PLASTER_VIDEO);
            mVideoAdWorker.setListener(new MimoVideoListener() {
                @Override
                public void onVideoStart() {
                    Log.e(TAG, "Video is start");
                }

                @Override
                public void onVideoPause() {
                    Log.e(TAG, "Video is pause");
                }

                @Override
                public void onVideoComplete() {
                    Log.e(TAG, "Video is complete");
                }

                @Override
                public void onAdPresent() {
                    Log.e(TAG, "Video ad present in");
                }

                @Override
                public void onAdClick() {
                    Log.e(TAG, "Video ad is clicked");
                }

                @Override
                public void onAdDismissed() {
                    Log.e(TAG, "Video ad is dismissed");
                }

                @Override
                public void onAdFailed(String s) {
                    Log.e(TAG, "Video ad load failed");
                }

                @Override
                public void onAdLoaded(int size) {

                    Log.e(TAG, "Video ad is loaded");
                }

                @Override
                public void onStimulateSuccess() {
                    Log.e(TAG, "Video ad StimulateSucces");
                }
            });
            mVideoAdWorker.recycle();

            // Starts a load only when no video is ready yet, so an ad already loaded is kept.
            if (!mVideoAdWorker.isReady()) {
                mVideoAdWorker.load();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static so it can be called without an instance. The message needs no obj, because
     * handleShowMiIntersAd reads only static fields.
     */
    public static void showInterAd() {
        Message msg = Message.obtain();
        msg.what = MSG_SHOW_INTERS_AD;
        mHandler.sendMessage(msg);
    }

    public static void showVideoAd() {
        Message msg = Message.obtain();
        msg.what = MSG_SHOW_VIDEO_AD;
        mHandler.sendMessage(msg);
    }

    /**
     * When no interstitial is ready it starts a load and shows nothing, so the caller must ask
     * again later. When one is ready it shows it and starts loading the next. If requestInterAd
     * never set the worker, the resulting exception is only logged.
     */
    public static void handleShowMiIntersAd() {
        Log.e(TAG, "showInterAd~~~");
        try {
            if (!mInterstitialAd.isReady()) {
                Log.e(TAG, "Inter ad is not ready!");
                mInterstitialAd.load(INTERS_POS_ID);
            } else {
                mInterstitialAd.show();
                mInterstitialAd.load(INTERS_POS_ID);
            }
        } catch (Exception e) {
            Log.e(TAG, "Show Inter : " + e);
        }
    }

    public static void handleShowMiVideoAd() {
        try {
            // The container is cleared only when a video is ready. An exception from a null worker
            // or container is ignored here, and show is still posted below.
            if (mVideoAdWorker.isReady()) {
                mContainerVideo.removeAllViews();
            }
        } catch (Exception e) {

        }

        // show and play run later on the handler's thread, which owns the views. Any exception
        // there is only logged.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {

                    mVideoAdWorker.show(mContainerVideo);
                    mVideoAdWorker.play();
                } catch (Exception e) {
                    Log.e(TAG, "show video error : " + e);
                }

            }
        });
    }

    /**
     * super.onDestroy runs first, then the banner, interstitial and video workers are recycled in
     * that order inside one try. An exception from any of them, such as a null video worker when
     * requestVideoAd never ran, skips the ones after it and is swallowed.
     */
    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            mBannerAd.recycle();

            mInterstitialAd.recycle();
            mVideoAdWorker.recycle();
        } catch (Exception e) {

        }
    }

}
