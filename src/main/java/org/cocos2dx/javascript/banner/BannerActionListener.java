/*
 * Passes banner lifecycle events from the ad SDK to the game as numeric codes through
 * QyTools.loadShowBannerAdHandle: 1 when shown, 2 when clicked, 0 when dismissed and 3 when
 * rendering fails.
 */
package org.cocos2dx.javascript.banner;

import android.util.Log;

import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import org.cocos2dx.javascript.QyTools;

final class BannerActionListener implements MMBannerAd.AdBannerActionListener {

    @Override
    public void onAdShow() {
        Log.i(BannerAdViewModel.XIAOMI_AD_TAG, "onAdShow: banner广告");
        QyTools.loadShowBannerAdHandle(1);
    }

    @Override
    public void onAdClicked() {
        Log.i(BannerAdViewModel.XIAOMI_AD_TAG, "onAdShow: banner广告");
        QyTools.loadShowBannerAdHandle(2);
    }

    @Override
    public void onAdDismissed() {
        Log.i(BannerAdViewModel.XIAOMI_AD_TAG, "onAdShow: banner广告");
        QyTools.loadShowBannerAdHandle(0);
    }

    @Override
    public void onAdRenderFail(int code, String msg) {
        // The game receives only code 3; the SDK's error code and message are only logged.
        QyTools.loadShowBannerAdHandle(3);
        Log.i(BannerAdViewModel.XIAOMI_AD_TAG, "onAdRenderFail: banner广告 code:" + code + "   msg:" + msg);
    }
}
