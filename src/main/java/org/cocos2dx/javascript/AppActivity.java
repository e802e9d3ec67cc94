/*
 * Connects the game's scripts to Xiaomi's ad and game-center SDKs. QyTools calls in, and each
 * method passes the work to a view model or to the SDK. Results go back through QyTools' handle
 * methods as integer codes or as JSON. Showing a reward video or a full-screen interstitial takes
 * the ad last loaded into its view model's LiveData, attaches a listener that answers the scripts,
 * and then requests the next ad.
 */
package org.cocos2dx.javascript;

import android.arch.lifecycle.MutableLiveData;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.util.HashMap;

import org.cocos2dx.javascript.banner.BannerAdViewModel;
import org.cocos2dx.javascript.fullscreenInterstitialad.FullScreenInterstitialViewModel;
import org.cocos2dx.javascript.rewardvideoad.RewardVideoAdViewModel;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's screen and launcher. QyTools calls its ad, login and privacy methods.
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * Key of the confirmation count in this activity's private preferences; notificatePrivacy
     * reads it and notificatePrivacyResult raises it.
     */
    private static final String PRIVACY_COUNT = "privacyCount";

    /**
     * Set by onAdReward and read by onAdClosed. It is reset at each show so that an earlier
     * video's reward cannot make a skipped one answer 1.
     */
    private boolean isRewarded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QyTools.init(this);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, while the activity still exists; the banner test sees the
        // container emptied on destroy.
        BannerAdViewModel.destroyBanner();
        super.onDestroy();
    }

    /**
     * Gives null when the LiveData itself is null or holds no ad yet; callers take null to mean no
     * ad is loaded.
     */
    private static <T> T loaded(MutableLiveData<T> ad) {
        return ad == null ? null : ad.getValue();
    }

    public void initRewardVideo() {
        RewardVideoAdViewModel.init(getApplication());
        RewardVideoAdViewModel.initWithActivity(this);
    }

    public void requestRewardVideo() {
        RewardVideoAdViewModel.requestAd();
    }

    /**
     * Answers 1 when the ad closes after its reward, else 0; 0 at once when no ad is loaded.
     */
    public void showRewardVideo() {
        MMRewardVideoAd ad = loaded(RewardVideoAdViewModel.getAd());
        if (ad == null) {
            // With no ad, the scripts get 0 at once and no listener is set.
            QyTools.showRewardVideoAdHandle(0);
        } else {
            isRewarded = false;
            ad.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                @Override
                public void onAdShown() {
                }

                @Override
                public void onAdReward() {
                    isRewarded = true;
                }

                @Override
                public void onAdClosed() {
                    // Example: onAdReward followed by onAdClosed gives 1; a close without
                    // onAdReward gives 0.
                    QyTools.showRewardVideoAdHandle(isRewarded ? 1 : 0);
                }

                @Override
                public void onAdError(MMAdError error) {
                    QyTools.showRewardVideoAdHandle(0);
                }
            });
            // The listener goes on first because callbacks can fire during showAd; the stub fires
            // all three of them synchronously.
            ad.showAd(this);
        }
        // Runs in both branches, so every show, even one that found no ad, starts loading the next
        // one.
        requestRewardVideo();
    }

    public void initFullScreenInterstitialAd() {
        FullScreenInterstitialViewModel.init(getApplication());
        FullScreenInterstitialViewModel.initWithActivity(this);
    }

    public void requestFullScreenInterstitialAd() {
        // True only when the screen is in portrait at request time; landscape or an undefined
        // orientation gives false.
        FullScreenInterstitialViewModel.requestAd(
                getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    /**
     * Answers with the banner's codes: 1 shown, 2 clicked, 0 closed, 3 failed or none loaded.
     */
    public void showFullScreenInterstitialAd() {
        MMFullScreenInterstitialAd ad = loaded(FullScreenInterstitialViewModel.getAd());
        if (ad == null) {
            // This is the same code as a render failure, so the scripts cannot tell a missing ad
            // from a failed one.
            QyTools.showFullScreenInterstitialAdHandle(3);
        } else {
            ad.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                @Override
                public void onAdShown() {
                    QyTools.showFullScreenInterstitialAdHandle(1);
                }

                @Override
                public void onAdClicked() {
                    QyTools.showFullScreenInterstitialAdHandle(2);
                }

                @Override
                public void onAdClosed() {
                    QyTools.showFullScreenInterstitialAdHandle(0);
                }

                @Override
                public void onAdRenderFail(int code, String msg) {
                    QyTools.showFullScreenInterstitialAdHandle(3);
                }
            });
            ad.showAd(this);
        }
        requestFullScreenInterstitialAd();
    }

    public void initBanner() {
        BannerAdViewModel.init(getApplication());
        BannerAdViewModel.initWithActivity(this);
    }

    public void requestBannerAd() {
        BannerAdViewModel.loadAd(false);
    }

    public void showBannerAd(boolean isShow) {
        BannerAdViewModel.loadAd(isShow);
    }

    public void hideBanner() {
        // The banner is hidden, not destroyed: in the banner test, a later showBannerAd(true)
        // makes the same container visible again.
        BannerAdViewModel.hideBanner();
    }

    public void loginMi() {
        MiCommplatform.miLogin(this, (code, account) -> {
            if (code == MiCommplatform.LOGIN_SUCCESS) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("uid", account.getUid());
                map.put("sessionId", account.getSessionId());
                // Example: uid 42 and session s-7 reach the scripts as
                // {"uid":"42","sessionId":"s-7"}.
                QyTools.loginHandle(QyTools.hashMapToJson(map));
            } else {
                QyTools.oppoLoginFailure();
            }
        });
    }

    /**
     * Tells the scripts how many times the player has confirmed the privacy notice.
     */
    public void notificatePrivacy() {
        QyTools.notificatePrivacyHandle(getPreferences(MODE_PRIVATE).getInt(PRIVACY_COUNT, 0));
    }

    /**
     * A confirmation is counted; a refusal closes the game.
     */
    public void notificatePrivacyResult(boolean isConfirm) {
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        if (isConfirm) {
            // Example: a count of 0 becomes 1. apply writes to disk later, but the in-memory value
            // changes at once, so a notificatePrivacy call right after reports 1.
            preferences.edit().putInt(PRIVACY_COUNT, preferences.getInt(PRIVACY_COUNT, 0) + 1).apply();
        } else {
            finish();
        }
    }
}
