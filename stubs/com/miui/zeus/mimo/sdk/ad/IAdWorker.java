// Stand-in for the ad SDK (an ad service, not rebuilt here): a banner or interstitial worker.
package com.miui.zeus.mimo.sdk.ad;

public interface IAdWorker {
    void load(String posId);

    void loadAndShow(String posId);

    boolean isReady();

    void show();

    void recycle();
}
