// Stand-in for Xiaomi's ad SDK, not the SDK: only what this project calls.
package com.xiaomi.ad.mediation.interstitialad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

import java.util.Collections;
import java.util.List;

public class MMAdInterstitial extends MMAdLoader {
    public MMAdInterstitial(Context context, String tagId) {
        super(context, tagId);
    }

    public void load(MMAdConfig config, InsertAdListener listener) {
        // Gives a built-in ad with no network load, unlike Xiaomi's SDK.
        answer(() -> listener.onInsertAdLoaded(Collections.singletonList(new MMInterstitialAd())),
                listener::onInsertAdLoadError);
    }

    public interface InsertAdListener {
        void onInsertAdLoaded(List<MMInterstitialAd> ads);

        void onInsertAdLoadError(MMAdError error);
    }
}
