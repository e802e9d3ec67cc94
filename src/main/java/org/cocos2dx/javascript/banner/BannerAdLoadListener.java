/*
 * Receives the result of a banner load. It stores the first returned ad in
 * BannerAdViewModel.mBannerAd and shows it at once if the request asked for that.
 */
package org.cocos2dx.javascript.banner;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

final class BannerAdLoadListener implements MMAdBanner.BannerAdListener {

    /**
     * Captured for each load request from loadAd's argument. It decides whether a successful load
     * is displayed immediately.
     */
    final boolean isShow;
    BannerAdLoadListener(boolean needShow) {
        isShow = needShow;
    }

    @Override
    public void onBannerAdLoaded(List<MMBannerAd> mmBannerAds) {
        // A null or empty list leaves any earlier mBannerAd in place and shows nothing; ads after
        // the first one are ignored.
        if (mmBannerAds != null && mmBannerAds.size() > 0) {
            BannerAdViewModel.mBannerAd = mmBannerAds.get(0);
            if (isShow) {
                BannerAdViewModel.showAd();
            }
        }
        Log.i(BannerAdViewModel.XIAOMI_AD_TAG, "onBannerAdLoaded: 加载banner完成 list:" + mmBannerAds + "   ");
    }

    @Override
    public void onBannerAdLoadError(MMAdError mmAdError) {
        // Load errors are only logged, and the game receives no callback for them.
        Log.i(BannerAdViewModel.XIAOMI_AD_TAG, "onBannerAdLoadError: 加载banner失败 error:" + mmAdError);
    }
}
