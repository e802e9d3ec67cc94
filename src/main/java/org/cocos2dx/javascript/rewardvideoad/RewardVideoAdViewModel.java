/*
 * Loads rewarded video ads through the Xiaomi mediation SDK and publishes each result through
 * static LiveData holders, one for the ad and one for the error. init creates the holders and the
 * loader, initWithActivity stores the activity and builds the listener, and requestAd configures
 * and starts a load. Observers of getAd and getAdError receive the outcome, and onCleared destroys
 * the last published ad.
 */
package org.cocos2dx.javascript.rewardvideoad;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;

public class RewardVideoAdViewModel  {
    private static String AD_TAG_ID = Constants.XIAOMI_REWARDVIDEO_ID;
    /**
     * All fields are static, so every caller shares one ad slot, one error slot and one loader.
     */
    private static MutableLiveData<MMRewardVideoAd> mAd = null;
    private static MutableLiveData<MMAdError> mAdError = null;
    private static MMAdRewardVideo mAdRewardVideo = null;
    private static MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = null;
    public static String XIAOMI_AD_TAG = "XIAOMI_AD_TAG";
    private static AppActivity appActivity;

    public static void init(Application application) {

        mAd = new MutableLiveData<>();
        mAdError = new MutableLiveData<>();
        mAdRewardVideo = new MMAdRewardVideo(application, AD_TAG_ID);
        mAdRewardVideo.onCreate();
    }

    public static void initWithActivity(AppActivity appActivity) {
        RewardVideoAdViewModel.appActivity = appActivity;
        mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                Log.i(XIAOMI_AD_TAG, "onRewardVideoAdLoaded: ad:" + mmRewardVideoAd);
                // A null ad is turned into an error with code -100, so this listener never puts
                // null into mAd.
                if (mmRewardVideoAd != null) {
                    mAd.setValue(mmRewardVideoAd);
                } else {
                    mAdError.setValue(new MMAdError(-100));
                }
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError mmAdError) {

                mAdError.setValue(mmAdError);
                Log.i(XIAOMI_AD_TAG, "onRewardVideoAdLoadError: error:" + mmAdError);
            }
        };
    }

    public static MutableLiveData<MMRewardVideoAd> getAd() {
        return mAd;
    }

    public static MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }

    public static void requestAd() {
        Log.i(XIAOMI_AD_TAG, "requestAd: ");
        MMAdConfig adConfig = new MMAdConfig();

        //是否支持deeplink
        adConfig.supportDeeplink = true;

        //期望广告的宽高，单位px
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;

        //期望广告播放完成后发放奖励的个数和名称
        adConfig.rewardCount = 5;
        adConfig.rewardName = "金币";
        adConfig.userId = "test1234";
        //托管模板广告渲染时需要注入渲染的activity
        adConfig.setRewardVideoActivity(appActivity);


        // If init or initWithActivity has not run, the load is skipped and neither holder changes.
        if (mAdRewardVideo != null && mRewardVideoAdListener != null) {
            mAdRewardVideo.load(adConfig, mRewardVideoAdListener);

        }
    }

    /**
     * This instance method works on static state. It destroys whichever ad was last set on mAd, if
     * any, and it needs init to have run because mAd itself is dereferenced.
     */
    protected void onCleared() {
        if (mAd.getValue() != null) {
            mAd.getValue().destroy();
        }
    }
}
