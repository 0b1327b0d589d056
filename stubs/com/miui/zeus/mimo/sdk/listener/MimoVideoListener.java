// Stand-in for the ad SDK (an ad service, not rebuilt here): what a video worker tells its caller.
package com.miui.zeus.mimo.sdk.listener;

public interface MimoVideoListener extends MimoAdListener {
    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();
}
