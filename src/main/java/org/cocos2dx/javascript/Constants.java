package org.cocos2dx.javascript;

/**
 * Xiaomi app and ad ids. These are placeholders: the store's real ids go here.
 */
public class Constants {
    public static final String XIAOMI_APPID = "placeholder-ad-app-id";
    public static final String XIAOMI_GAME_APPID = "placeholder-game-app-id";
    public static final String XIAOMI_APPKEY = "placeholder-app-key";
    public static final String XIAOMI_REWARDVIDEO_ID = "placeholder-reward-video-id";
    public static final String XIAOMI_INTERSTITIAL_ID = "placeholder-interstitial-id";
    public static final String XIAOMI_BANNER_ID = "placeholder-banner-id";
}
