/*
 * Checks what starting the activity alone sets up, and that getRoleInfo and clickBannerAd reach
 * the scripts unchanged.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class AppStartTest extends GameTestBase {

    @Test
    public void appStartsWithItsSdks() {
        assertTrue(activity.getApplication() instanceof QyApplication);
        assertNotNull(QyApplication.appInfo);
        // The game-center stub calls onMiSplashEnd right after init, so the flag is already set by
        // this point.
        assertTrue(QyApplication.miSplashEnd);
        assertTrue(logs(QyApplication.XIAOMI_AD_TAG).contains("mediation config init success"));
        assertSame(activity, QyTools.getAppActivity());
    }

    @Test
    public void roleInfoAndBannerClickReachScripts() {
        QyTools.getRoleInfo();
        QyTools.clickBannerAd(2);
        assertEquals(Arrays.asList("NativeJSMgr.getRoleInfo();", "NativeJSMgr.clickBannerAd(2);"), scripts());
    }
}
