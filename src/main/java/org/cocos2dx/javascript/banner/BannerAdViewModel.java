/*
 * Keeps all banner state in statics. init creates the SDK loader, and initWithActivity adds a
 * container anchored to the bottom. loadAd requests an ad rendered into that container, and the
 * load listener stores the ad and may call showAd. init and initWithActivity must run before
 * loadAd, and showAd also needs a loaded ad. hideBanner only hides the container; the ad object
 * stays.
 */
package org.cocos2dx.javascript.banner;

import android.app.Application;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;

public class BannerAdViewModel {

    static public String XIAOMI_AD_TAG = "XIAOMI_AD_TAG";

    private static AppActivity appActivity;

    private static ViewGroup mContainer;

    private static View bannerView;

    public static void hideBanner() {
        if (bannerView != null) {
            Log.i(XIAOMI_AD_TAG, "hideBanner: ");
            bannerView.setVisibility(View.GONE);
        }
    }

    public static void init(Application application) {
        mAdBanner = new MMAdBanner(application, Constants.XIAOMI_BANNER_ID);
        // onCreate is called on the loader immediately after it is built, before any load uses it.
        mAdBanner.onCreate();
    }

    /**
     * Puts the container that the SDK renders into at the bottom of the activity's content.
     */
    public static void initWithActivity(AppActivity activity) {
        appActivity = activity;
        mContainer = new FrameLayout(activity);
        // bannerView is the container itself, so hiding or showing it toggles whatever the SDK
        // rendered inside.
        bannerView = mContainer;
        appActivity.addContentView(mContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public static void showAd() {
        // Makes the container visible again, because hideBanner may have set it to GONE. Both
        // bannerView and mBannerAd must be set, otherwise this throws a NullPointerException.
        bannerView.setVisibility(View.VISIBLE);
        mBannerAd.show(new BannerActionListener());
    }

    /**
     * Package-private so that BannerAdLoadListener can set it; each successful load replaces it
     * with that load's first ad.
     */
    static MMBannerAd mBannerAd;

    private static MMAdBanner mAdBanner;

    /**
     * The request is dropped silently unless init has run.
     */
    public static void loadAd(final boolean isShow) {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.setBannerContainer(mContainer);
        if (mAdBanner != null) {
            mAdBanner.load(adConfig, new BannerAdLoadListener(isShow));
        }
    }

    public static void destroyBanner() {
        if (mBannerAd != null){
            Log.i(XIAOMI_AD_TAG, "onDestroy");
            mBannerAd.destroy();
        }
    }

}
