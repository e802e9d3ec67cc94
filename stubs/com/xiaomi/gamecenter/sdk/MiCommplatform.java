// Stand-in for Xiaomi's game-center SDK, not the SDK: only what this project calls.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.Collections;

public class MiCommplatform {
    public static final int LOGIN_SUCCESS = 0;
    public static final int LOGIN_FAILED = -1;

    private static MiAccountInfo account;

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        listener.finishInitProcess(Collections.emptyList(), 0);
        listener.onMiSplashEnd();
    }

    /**
     * The account that miLogin signs in; only a test's own call hands one in, so none is there
     * otherwise.
     */
    public static void setAccount(MiAccountInfo account) {
        MiCommplatform.account = account;
    }

    /**
     * Answers later on the main thread: the account handed in, else a failure code.
     */
    public static void miLogin(Activity activity, OnLoginProcessListener listener) {
        MiAccountInfo signedIn = account;
        new Handler(Looper.getMainLooper()).post(() ->
                listener.finishLoginProcess(signedIn == null ? LOGIN_FAILED : LOGIN_SUCCESS, signedIn));
    }
}
