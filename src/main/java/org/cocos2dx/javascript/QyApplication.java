/*
 * Starts the Xiaomi game-center SDK and the Xiaomi ad mediation SDK when the process starts, using
 * ids and keys from Constants. The game-center callback sets a static flag once its splash ends.
 * The ad SDK's success callback reports readiness to QyTools, and QyTools waits for that before it
 * loads any ads.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.gzsy.mxdld.mi.R;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class QyApplication extends Application {

    public static String XIAOMI_TAG = "XIAOMI_TAG";
    public static String XIAOMI_AD_TAG = "XIAOMI_AD_TAG";

    private boolean isRunInBackground = false;
    private int appCount = 0;

    /**
     * Filled once in initSdk with the app id and key, and handed to MiCommplatform.Init; it is
     * static so the same instance is reachable after startup.
     */
    public static MiAppInfo appInfo;

    // 应用的入口，用于初始化 SDK 等操作
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before initSdk so that SDK classes in secondary dex files can be loaded when the
        // init calls below reference them.
        MultiDex.install(this);
        System.out.println("================QyApplication");

        initSdk();
    }

    /**
     * Stays false until the game-center SDK reports that its splash has ended; it is set only from
     * that callback and is never reset here.
     */
    static public boolean miSplashEnd;

    /**
     * 初始化sdk--在Application里面
     */
    private void initSdk() {
        // 初始化小米平台的SDK
        Log.i(XIAOMI_TAG, "initSdk: ");
        appInfo = new MiAppInfo();
        appInfo.setAppId(Constants.XIAOMI_GAME_APPID);
        appInfo.setAppKey(Constants.XIAOMI_APPKEY);
        MiCommplatform.Init(this, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> initCallbacks, int errorCode) {
                Log.i(XIAOMI_TAG, "Init success");
            }

            @Override
            public void onMiSplashEnd() {
                miSplashEnd = true;
                Log.i(XIAOMI_TAG, "onMiSplashEnd: ");
            }
        });

        // 初始化小米广告平台的SDK
        MiMoNewSdk.init(this, Constants.XIAOMI_APPID, getString(R.string.app_name),
                new MIMOAdSdkConfig.Builder().setDebug(false).setStaging(false).build(),
                new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        // 广告初始化成功
                        Log.i(XIAOMI_AD_TAG, "mediation config init success");
                        // This is one of three conditions QyTools needs before loading ads. If the
                        // activity has not registered yet, or the game has not enabled ads, the
                        // call returns without loading, and a later call performs the load.
                        QyTools.setInitAdWithApp(true);
                    }

                    // On failure the ready flag in QyTools stays false, so initAndLoadAd returns
                    // early on every call and no ads are ever loaded.
                    @Override
                    public void onFailed(int error) {
                        // 广告初始化失败
                        Log.i(XIAOMI_AD_TAG, "mediation config init failed");
                    }
                });
    }

    // 关闭Android 9.0及以上调用非公开Api时的提示弹框
    private void closeAndroidPDialog() {
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
