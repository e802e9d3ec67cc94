// Stand-in for Xiaomi's ad SDK, not the SDK: only what this project calls.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;

public class MMRewardVideoAd {
    private RewardVideoAdInteractionListener listener;

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Reports the ad shown, the reward earned, then the ad closed.
     */
    public void showAd(Activity activity) {
        listener.onAdShown();
        listener.onAdReward();
        listener.onAdClosed();
    }

    public void destroy() {
    }

    public interface RewardVideoAdInteractionListener {
        void onAdShown();

        void onAdReward();

        void onAdClosed();

        void onAdError(MMAdError error);
    }
}
