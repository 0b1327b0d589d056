// Stand-in for the ad SDK (an ad service, not rebuilt here): the kinds of ad a worker serves.
package com.xiaomi.ad.common.pojo;

public enum AdType {
    AD_INTERSTITIAL,
    AD_BANNER,
    AD_PLASTER_VIDEO
}
