/*
 * Drives the ad paths through QyTools against the stubbed Xiaomi SDK. Each test makes the call the
 * scripts would make, runs posted main-thread work with idle() so that load answers arrive, and
 * then compares what reached the scripts. Private static listener fields are read by reflection to
 * feed in null or empty load answers. Log lines starting with requestAd are counted to see when
 * loading starts.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import org.cocos2dx.javascript.fullscreenInterstitialad.FullScreenInterstitialViewModel;
import org.cocos2dx.javascript.interstitialad.InterstitialViewModel;
import org.cocos2dx.javascript.rewardvideoad.RewardVideoAdViewModel;
import org.junit.Test;

public class AdTest extends GameTestBase {

    /**
     * Returns a running total, so each check in adsLoadOnlyOnceAllThreeConditionsHold compares all
     * the lines logged so far.
     */
    private static long requests() {
        return logs(QyTools.XIAOMI_AD_TAG).stream().filter(msg -> msg.startsWith("requestAd")).count();
    }

    @SuppressWarnings("unchecked")
    private static <T> T listener(Class<?> viewModel, String name) throws Exception {
        Field field = viewModel.getDeclaredField(name);
        field.setAccessible(true);
        // get(null) reads a static field, so this works only for static listeners; a renamed field
        // throws NoSuchFieldException.
        return (T) field.get(null);
    }

    @Test
    public void rewardVideoShownWithItsReward() {
        QyTools.initAd(true);
        idle();
        QyTools.showRewardVideoAd();
        // There is a single answer of 1 because the stub reports shown, reward and closed within
        // one showAd call.
        assertEquals(Collections.singletonList("NativeJSMgr.showRewardVideoAdHandle(1);"), scripts());
    }

    @Test
    public void fullScreenInterstitialShownThenClosed() {
        QyTools.initAd(true);
        idle();
        QyTools.showFullScreenInterstitialAd();
        assertEquals(Arrays.asList("NativeJSMgr.showFullScreenInterstitialAdHandle(1);",
                "NativeJSMgr.showFullScreenInterstitialAdHandle(0);"), scripts());
    }

    @Test
    public void bannerShownClickedHiddenShownAgainAndDestroyed() {
        QyTools.initAd(true);
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner container is taken as the last view added to the content view; it is still
        // empty after initAd(true) and idle().
        ViewGroup banner = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertEquals(0, banner.getChildCount());

        QyTools.loadShowBannerAd(true);
        idle();
        banner.getChildAt(0).performClick();
        QyTools.closeBannerAd();
        assertEquals(View.GONE, banner.getVisibility());
        QyTools.loadShowBannerAd(true);
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Showing again after a hide answers 1 once more, while the hide itself answers nothing.
        assertEquals(Arrays.asList("NativeJSMgr.loadShowBannerAdHandle(1);", "NativeJSMgr.loadShowBannerAdHandle(2);",
                "NativeJSMgr.loadShowBannerAdHandle(1);"), scripts());

        // Destroying the activity runs onDestroy, whose destroyBanner call empties the container.
        controller.pause().stop().destroy();
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void showsWithNoAdLoadedAnswerAtOnce() {
        QyTools.initAd(true);
        // There is no idle() here, so neither load has answered and both shows find no ad.
        QyTools.showRewardVideoAd();
        QyTools.showFullScreenInterstitialAd();
        assertEquals(Arrays.asList("NativeJSMgr.showRewardVideoAdHandle(0);",
                "NativeJSMgr.showFullScreenInterstitialAdHandle(3);"), scripts());
    }

    @Test
    public void adsLoadOnlyOnceAllThreeConditionsHold() {
        QyTools.setInitAdWithApp(false);
        QyTools.initAd(true);
        // Loading waits for the app flag: while it is false, initAd(true) requests nothing, and
        // setting it to true then logs 2 requestAd lines.
        assertEquals(0, requests());
        QyTools.setInitAdWithApp(true);
        assertEquals(2, requests());

        // After initAd(false), setting the app flag again starts nothing; initAd(true) then adds 2
        // more requestAd lines, for 4 in all.
        QyTools.initAd(false);
        QyTools.setInitAdWithApp(true);
        assertEquals(2, requests());
        QyTools.initAd(true);
        assertEquals(4, requests());
    }

    @Test
    public void nullOrEmptyLoadAnswersGoToTheErrorStream() throws Exception {
        QyTools.initAd(true);
        InterstitialViewModel.init(activity.getApplication());
        InterstitialViewModel.initWithActivity(activity);

        MMAdRewardVideo.RewardVideoAdListener reward =
                listener(RewardVideoAdViewModel.class, "mRewardVideoAdListener");
        reward.onRewardVideoAdLoaded(null);
        // A null ad is posted as an error with code -100 on the view model's error LiveData.
        assertEquals(-100, RewardVideoAdViewModel.getAdError().getValue().errorCode);

        MMAdFullScreenInterstitial.FullScreenInterstitialAdListener fullScreen =
                listener(FullScreenInterstitialViewModel.class, "mFullScreenInterstitialAdListener");
        fullScreen.onFullScreenInterstitialAdLoaded(null);
        assertEquals(-100, FullScreenInterstitialViewModel.getAdError().getValue().errorCode);

        MMAdInterstitial.InsertAdListener insert = listener(InterstitialViewModel.class, "mInsertAdListener");
        // For the list-based interstitial listener, an empty list counts as a failed load too.
        insert.onInsertAdLoaded(Collections.emptyList());
        assertEquals(-100, InterstitialViewModel.getAdError().getValue().errorCode);
    }

    @Test
    public void interstitialLoaderPublishesAnAd() {
        InterstitialViewModel.init(activity.getApplication());
        InterstitialViewModel.initWithActivity(activity);
        InterstitialViewModel.requestAd();
        idle();
        assertNotNull(InterstitialViewModel.getAd().getValue());

        // Example: 300 px at density 3 gives 100; at density 0, the 300 comes back unchanged.
        activity.getResources().getDisplayMetrics().density = 3;
        assertEquals(100, InterstitialViewModel.px2dip(activity, 300));
        activity.getResources().getDisplayMetrics().density = 0;
        assertEquals(300, InterstitialViewModel.px2dip(activity, 300));
    }
}
