/*
 * Loads full-screen interstitial ads through the Xiaomi mediation SDK and reports each result
 * through static LiveData, with a loaded ad in one holder and a failure in the other. init creates
 * the holders and the two loaders, initWithActivity stores the activity and builds the shared
 * listener that writes into the holders, and requestAd starts a load. Callers then observe getAd
 * or getAdError. All state is static, so every caller shares one ad slot and one error slot.
 */
package org.cocos2dx.javascript.fullscreenInterstitialad;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;

public class FullScreenInterstitialViewModel {
    public static String XIAOMI_AD_TAG = "XIAOMI_AD_TAG";
    /**
     * Null until init runs, as is mAdError, so the getters return null before then.
     */
    private static MutableLiveData<MMFullScreenInterstitialAd> mAd;
    private static MutableLiveData<MMAdError> mAdError;
    private static MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener;
    private static AppActivity mActivity;
    private static MMAdFullScreenInterstitial mHorizontalFullScreenInterstitialAd;
    private static MMAdFullScreenInterstitial mVerticalFullScreenInterstitialAd;

    public static void init(Application application) {
        Log.i(FullScreenInterstitialViewModel.XIAOMI_AD_TAG, "init: 插屏广告初始化");
        mAd = new MutableLiveData<>();
        mAdError = new MutableLiveData<>();
        // Both loaders use the same placement constant, so the orientation flag in requestAd only
        // selects which instance performs the load.
        mHorizontalFullScreenInterstitialAd = new MMAdFullScreenInterstitial(application, Constants.XIAOMI_INTERSTITIAL_ID);
        mVerticalFullScreenInterstitialAd = new MMAdFullScreenInterstitial(application, Constants.XIAOMI_INTERSTITIAL_ID);
    }

    public static void initWithActivity(AppActivity appActivity) {
        mActivity = appActivity;
        // The callbacks write to mAd and mAdError, so init must have run before any load
        // completes.
        mFullScreenInterstitialAdListener =
                new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
                    @Override
                    public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                        Log.i(XIAOMI_AD_TAG, "onFullScreenInterstitialAdLoaded: ad:" + mmFullScreenInterstitialAd);
                        // A null ad becomes an error with code -100, so this listener never
                        // publishes a null ad.
                        if (mmFullScreenInterstitialAd == null) {
                            mAdError.setValue(new MMAdError(-100));
                        } else {
                            mAd.setValue(mmFullScreenInterstitialAd);
                        }
                    }

                    @Override
                    public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                        Log.i(XIAOMI_AD_TAG, "onFullScreenInterstitialAdLoadError: error:" + error);
                        mAdError.setValue(error);
                    }
                };
    }

    public static MutableLiveData<MMFullScreenInterstitialAd> getAd() {
        return mAd;
    }

    public static MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }


    /**
     * The Boolean is unboxed, so it must be non-null: false loads on the horizontal instance and
     * true on the vertical one. Until both init and initWithActivity have run, the null checks
     * turn the call into a no-op and neither holder changes.
     */
    public static void requestAd(Boolean isVerticalScreenOrientation) {
        Log.i(XIAOMI_AD_TAG, "requestAd: 插屏");
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.setInsertActivity(mActivity);
        if (!isVerticalScreenOrientation) {
            if (mHorizontalFullScreenInterstitialAd != null && mFullScreenInterstitialAdListener != null) {
                mHorizontalFullScreenInterstitialAd.load(adConfig, mFullScreenInterstitialAdListener);
            }
        } else {
            if (mVerticalFullScreenInterstitialAd != null && mFullScreenInterstitialAdListener != null) {
                mVerticalFullScreenInterstitialAd.load(adConfig, mFullScreenInterstitialAdListener);
            }
        }


    }
}
