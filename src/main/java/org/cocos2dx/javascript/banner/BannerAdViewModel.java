package org.cocos2dx.javascript.banner;

import android.app.Application;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import org.cocos2dx.javascript.AppActivity;

/**
 * Static holder for the banner ad that BannerAdLoadListener stores.
 */
public class BannerAdViewModel {

    static public String XIAOMI_AD_TAG = "XIAOMI_AD_TAG";

    private static AppActivity appActivity;

    private static ViewGroup mContainer;

    private static View bannerView;

    /**
     * Hides without destroying, so the view can be shown again. Does nothing before a banner view
     * exists.
     */
    public static void hideBanner() {
        if (bannerView != null) {
            Log.i(XIAOMI_AD_TAG, "hideBanner: ");
            bannerView.setVisibility(View.GONE);
        }
    }

    public static void init(Application application) {

    }

    public static void initWithActivity(AppActivity activity) {
    }

    public static void showAd() {
    }

    /**
     * Package-private so BannerAdLoadListener can store the loaded ad.
     */
    static MMBannerAd mBannerAd;

    private static MMAdBanner mAdBanner;

    public static void loadAd(final boolean isShow) {
    }

    public static void destroyBanner() {
        if (mBannerAd != null){
            Log.i(XIAOMI_AD_TAG, "onDestroy");
            mBannerAd.destroy();
        }
    }

}
