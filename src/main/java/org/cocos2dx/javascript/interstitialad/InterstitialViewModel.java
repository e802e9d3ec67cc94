/*
 * Loads interstitial ads through the Xiaomi mediation SDK and hands the result to callers through
 * two static LiveData holders. init creates the holders and a single loader, and initWithActivity
 * stores the activity and builds the listener. requestAd starts a load that the listener completes
 * by setting one holder or the other, and all callers share that static state.
 */
package org.cocos2dx.javascript.interstitialad;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;

public class InterstitialViewModel {
    public static String XIAOMI_AD_TAG = "XIAOMI_AD_TAG";
    private static MutableLiveData<MMInterstitialAd> mAd;
    private static MutableLiveData<MMAdError> mAdError;
    private static MMAdInterstitial mInterstitialAd;
    private static MMAdInterstitial.InsertAdListener mInsertAdListener;
    private static AppActivity mActivity;


    public static void init(Application application) {

        mAd = new MutableLiveData<>();
        mAdError = new MutableLiveData<>();
        mInterstitialAd = new MMAdInterstitial(application, Constants.XIAOMI_INTERSTITIAL_ID);
        mInterstitialAd.onCreate();
    }

    public static MutableLiveData<MMInterstitialAd> getAd() {
        return mAd;
    }

    public static MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }

    public static void initWithActivity(AppActivity appActivity) {
        mActivity = appActivity;
        mInsertAdListener = new MMAdInterstitial.InsertAdListener() {

            @Override
            public void onInsertAdLoaded(List<MMInterstitialAd> list) {
                if (list != null && !list.isEmpty()) {
                    mAd.setValue(list.get(0));
                } else {
                    mAdError.setValue(new MMAdError(-100));
                }
            }

            @Override
            public void onInsertAdLoadError(MMAdError mmAdError) {

                mAdError.setValue(mmAdError);

            }


        };
    }

    public static void requestAd() {

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 450;
        adConfig.viewHeight = 300;
        adConfig.setInsertActivity(mActivity);
        // Unless init and initWithActivity have both run, this check skips the load and no result
        // is published.
        if (mInterstitialAd != null && mInsertAdListener != null) {
            mInterstitialAd.load(adConfig, mInsertAdListener);

        }

    }


    /**
     * Converts pixels to density-independent units by dividing by the display density and adding
     * 0.5 before truncating, which rounds non-negative results to the nearest integer. For
     * example, 45 px at density 2 gives 22.5 + 0.5 = 23. A non-positive density is treated as 1 so
     * the division stays finite.
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;

        if (scale <= 0) {
            scale = 1;

        }
        return (int) (pxValue / scale + 0.5f);


    }
}
