/*
 * Bridges the Cocos JavaScript game and AppActivity through static methods. Requests from the game
 * move onto the UI thread with runOnUiThread, where they drive login, privacy prompts and ads in
 * the activity. Results go back on the GL thread, where evalString calls functions on NativeJSMgr.
 * The thread-hopping methods use appActivity without a null check, so init must run first. Ad
 * loading waits for three conditions set from different places, and whichever arrives last
 * triggers it.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class QyTools {

    static public String XIAOMI_AD_TAG = "XIAOMI_AD_TAG";

    /**
     * Set only by init; it is the sole link to the activity for every call into the activity.
     */
    private static AppActivity appActivity;

    /**
     * Set by the game through initAd. It is one of the three gates checked in initAndLoadAd.
     */
    private static boolean isInitAd = false;
    /**
     * Set from QyApplication when the ad SDK reports success. It is another gate checked in
     * initAndLoadAd.
     */
    private static boolean isInitAdSDK = false;
    /**
     * A counter that the game increments and consumes. usedOpenCount keeps it from going below
     * zero.
     */
    private static int openCount = 0;

    public static void init(AppActivity activity) {
        appActivity = activity;
        // Tries to load ads straight away, because the ad SDK and the game's flag may both already
        // be set by the time the activity registers.
        initAndLoadAd();
    }

    public static AppActivity getAppActivity() {
        return appActivity;
    }

    public static void setInitAdWithApp(boolean isSuc) {
        isInitAdSDK = isSuc;
        initAndLoadAd();
    }

    public static void initAd(boolean isAdShow) {
        isInitAd = isAdShow;
        initAndLoadAd();
    }

    public static void onProfileSignIn(String flag) {
        Log.i("======sdk", "onProfileSignIn: user_id:" + flag);
    }

    public static void onProfileSignOff() {
    }

    public static void logout() {
    }

    public static void getRoleInfo() {
        // evalString must run on the GL thread, which is where the JavaScript engine runs; calling
        // it from the UI thread would touch the engine from the wrong thread.
        appActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("NativeJSMgr.getRoleInfo();");
            }
        });

    }

    public static void getRoleInfoHandle(String infoStr) {
        Log.i("======sdk", "getRoleInfoHandle: infoStr:"+infoStr);
    }

    public static void addOpenCount() {
        openCount++;
    }

    public static int getOpenCount() {
        return openCount;
    }

    public static void usedOpenCount(){
        if (openCount > 0){
            openCount --;
        }
    }



    public static void notificatePrivacy() {
        // Moves onto the UI thread because the activity shows the privacy prompt there, and game
        // calls arrive on the GL thread.
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("======", "run: notificatePrivacyHandle");
                appActivity.notificatePrivacy();
            }
        });

    }

    public static void notificatePrivacyHandle(int usedCount) {
        appActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.i("======", "run: notificatePrivacyHandle");
                // The count is placed straight into JavaScript source. For example, 3 becomes
                // "NativeJSMgr.notificatePrivacyHandle(3);".
                Cocos2dxJavascriptJavaBridge.evalString("NativeJSMgr.notificatePrivacyHandle(" + usedCount + ");");
            }
        });
    }
    public static void notificatePrivacyResult(final boolean isConfirm) {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("======", "run: notificatePrivacyHandle");
                appActivity.notificatePrivacyResult(isConfirm);
            }
        });

    }

    public static void login() {
        appActivity.loginMi();
    }

    public static void oppoLoginFailure() {
        appActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.i("======login", "run: oppoLoginFailure");
                Cocos2dxJavascriptJavaBridge.evalString("NativeJSMgr.oppoLoginFailure();");
            }
        });
    }

    public static void loginHandle(final String dataStr) {
        appActivity.runOnGLThread(() -> {
            // dataStr is inserted verbatim as a JavaScript argument, so it must already be a valid
            // expression. For example, {"uid":"1"} yields NativeJSMgr.loginHandle({"uid":"1"});.
            Cocos2dxJavascriptJavaBridge.evalString("NativeJSMgr.loginHandle(" + dataStr + ");");
        });
    }

    public static void initAndLoadAd() {
        // Example: the ad SDK succeeds before the activity exists, so this returns; init then
        // returns until the game calls initAd(true), which finally loads. Each call made while all
        // three gates are set runs the whole sequence again.
        if (appActivity == null || !isInitAdSDK || !isInitAd) {
            return;
        }
        // Each ad type is initialised before it is requested, and the three types are handled one
        // after another.
        appActivity.initRewardVideo();
        appActivity.requestRewardVideo();
        appActivity.initBanner();
        appActivity.requestBannerAd();
        appActivity.initFullScreenInterstitialAd();
        appActivity.requestFullScreenInterstitialAd();
    }

    public static void showRewardVideoAd() {
        Log.i(XIAOMI_AD_TAG, "showRewardVideoAd: java");
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                appActivity.showRewardVideo();
            }
        });
    }

    public static void showRewardVideoAdHandle(final int result) {
        appActivity.runOnGLThread(() -> {
            Cocos2dxJavascriptJavaBridge.evalString("NativeJSMgr.showRewardVideoAdHandle(" + result + ");");
        });
    }

    public static void loadShowBannerAd(final boolean isShow) {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                appActivity.showBannerAd(isShow);
            }
        });
    }

    /**
     * Result codes come from BannerActionListener: 1 means shown, 2 clicked, 0 dismissed and 3
     * render failure.
     */
    public static void loadShowBannerAdHandle(final int result) {
        appActivity.runOnGLThread(() -> {
            Cocos2dxJavascriptJavaBridge.evalString("NativeJSMgr.loadShowBannerAdHandle(" + result + ");");
        });
    }

    public static void closeBannerAd() {
        Log.i("======oppo", "closeBannerAd: 关闭banner");
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                appActivity.hideBanner();
            }
        });
    }

    public static void clickBannerAd(final int result) {
        appActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("NativeJSMgr.clickBannerAd(" + result + ");");
            }
        });
    }

    public static void showFullScreenInterstitialAd() {
        Log.i(XIAOMI_AD_TAG, "showFullScreenInterstitialAd: ");
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                appActivity.showFullScreenInterstitialAd();
            }
        });
    }

    public static void showFullScreenInterstitialAdHandle(final int result) {
        appActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("NativeJSMgr.showFullScreenInterstitialAdHandle(" + result + ");");
            }
        });
    }

    /**
     * Writes every value as a string, with null written as "". For example, {a=1, b=null} gives
     * {"a":"1","b":""}, in HashMap iteration order. A null map returns "" rather than "{}".
     */
    public static String hashMapToJson(HashMap<String, Object> map) {
        StringBuilder string = new StringBuilder();
        string.append("{");
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                string.append("\"").append(entry.getKey()).append("\":");
                string.append('\"').append(entry.getValue() == null ? "" : entry.getValue().toString()).append('\"').append(",");
            }
            // 去掉最后一个逗号；空map时没有逗号
            int end = string.lastIndexOf(",");
            // The last comma is always the separator after the final entry, because each entry
            // appends one. An empty map has no comma and gives "{}".
            return (end < 0 ? string.toString() : string.substring(0, end)) + "}";
        } else {
            return "";
        }
    }

}
