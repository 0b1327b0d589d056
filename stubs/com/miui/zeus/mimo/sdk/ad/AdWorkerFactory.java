// Stand-in for the ad SDK (an ad service, not rebuilt here). Its workers answer a load on the main
// thread after the call returns, as a network answer would arrive, and show each ad as a plain
// placeholder: a solid colour with a word that names the ad kind.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

public class AdWorkerFactory {

    public static IAdWorker getAdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType type) {
        Worker worker = new Worker(context, type, null);
        worker.container = container;
        worker.listener = listener;
        return worker;
    }

    public static IVideoAdWorker getVideoAdWorker(Context context, String posId, AdType type) {
        return new Worker(context, type, posId);
    }

    private static class Worker implements IAdWorker, IVideoAdWorker {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final Context context;
        private final AdType type;
        private final String videoPosId;
        private ViewGroup container;
        private MimoAdListener listener;
        private String loadedPosId;
        private TextView shown;

        Worker(Context context, AdType type, String videoPosId) {
            this.context = context;
            this.type = type;
            this.videoPosId = videoPosId;
        }

        @Override
        public void setListener(MimoVideoListener listener) {
            this.listener = listener;
        }

        @Override
        public void load() {
            load(videoPosId);
        }

        @Override
        public void load(final String posId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    loadedPosId = posId;
                    listener.onAdLoaded(1);
                }
            });
        }

        @Override
        public void loadAndShow(String posId) {
            load(posId);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    show();
                }
            });
        }

        @Override
        public boolean isReady() {
            return loadedPosId != null;
        }

        @Override
        public void show() {
            if (loadedPosId == null) {
                listener.onAdFailed("no ad loaded");
                return;
            }
            removeShown();
            shown = new TextView(context);
            shown.setText((type == AdType.AD_BANNER ? "Banner ad" : type == AdType.AD_INTERSTITIAL
                    ? "Interstitial ad" : "Video ad") + "\n" + loadedPosId);
            shown.setBackgroundColor(type == AdType.AD_BANNER ? Color.rgb(21, 101, 192)
                    : type == AdType.AD_INTERSTITIAL ? Color.rgb(183, 28, 28) : Color.rgb(27, 94, 32));
            shown.setTextColor(Color.WHITE);
            shown.setTextSize(20);
            shown.setGravity(Gravity.CENTER);
            shown.setPadding(0, 24, 0, 24);
            shown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == AdType.AD_INTERSTITIAL) {
                        removeShown();
                        listener.onAdDismissed();
                    } else {
                        listener.onAdClick();
                    }
                }
            });
            loadedPosId = null;
            container.addView(shown, ViewGroup.LayoutParams.MATCH_PARENT, type == AdType.AD_BANNER
                    ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT);
            listener.onAdPresent();
        }

        @Override
        public void show(ViewGroup videoContainer) {
            container = videoContainer;
            show();
        }

        @Override
        public void play() {
            if (shown != null) {
                ((MimoVideoListener) listener).onVideoStart();
            }
        }

        @Override
        public void recycle() {
            removeShown();
            loadedPosId = null;
        }

        private void removeShown() {
            if (shown != null && shown.getParent() != null) {
                ((ViewGroup) shown.getParent()).removeView(shown);
            }
            shown = null;
        }
    }
}
