// Stand-in for Xiaomi's ad SDK, not the SDK: only what this project calls.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

import java.util.Collections;
import java.util.List;

public class MMAdBanner extends MMAdLoader {
    public MMAdBanner(Context context, String tagId) {
        super(context, tagId);
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        // Gives a built-in banner with no network load, unlike Xiaomi's SDK.
        answer(() -> listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config.getBannerContainer()))),
                listener::onBannerAdLoadError);
    }

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> ads);

        void onBannerAdLoadError(MMAdError error);
    }
}
