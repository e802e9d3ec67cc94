// Stand-in for Xiaomi's ad SDK, not the SDK: only what this project calls.
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/**
 * What the loaders share: each answers later, on the main thread, with an ad when its tag id is
 * set, else with an MMAdError.
 */
public abstract class MMAdLoader {
    public static final int NO_TAG_ID = -1;
    private final String tagId;

    protected MMAdLoader(Context context, String tagId) {
        this.tagId = tagId;
    }

    public void onCreate() {
    }

    protected void answer(Runnable onAd, Consumer<MMAdError> onError) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (tagId == null || tagId.isEmpty()) {
                onError.accept(new MMAdError(NO_TAG_ID));
            } else {
                onAd.run();
            }
        });
    }
}
