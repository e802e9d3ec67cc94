// Stand-in for Xiaomi's ad SDK, not the SDK: only what this project calls.
package com.xiaomi.ad.mediation.interstitialad;

public class MMInterstitialAd {
}
