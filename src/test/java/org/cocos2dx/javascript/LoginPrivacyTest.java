/*
 * Checks login, the privacy counter, the flat JSON helper and the open counter through QyTools,
 * reading the answers from the bridge log.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.junit.Test;

public class LoginPrivacyTest extends GameTestBase {

    @Test
    public void loginAnswersTheAccountOrAFailure() {
        // The stub's account decides the answer, and idle() delivers the answer it posts; a null
        // account gives the failure call.
        MiCommplatform.setAccount(new MiAccountInfo("42", "s-7"));
        QyTools.login();
        idle();
        MiCommplatform.setAccount(null);
        QyTools.login();
        idle();
        assertEquals(Arrays.asList("NativeJSMgr.loginHandle({\"uid\":\"42\",\"sessionId\":\"s-7\"});",
                "NativeJSMgr.oppoLoginFailure();"), scripts());
    }

    @Test
    public void privacyCountGrowsOnConfirmAndRefusalClosesTheGame() {
        QyTools.notificatePrivacy();
        QyTools.notificatePrivacyResult(true);
        QyTools.notificatePrivacy();
        QyTools.notificatePrivacyResult(false);
        // The refusal finishes the activity but leaves the count at 1, as the third answer shows.
        assertTrue(activity.isFinishing());
        QyTools.notificatePrivacy();
        assertEquals(Arrays.asList("NativeJSMgr.notificatePrivacyHandle(0);",
                "NativeJSMgr.notificatePrivacyHandle(1);", "NativeJSMgr.notificatePrivacyHandle(1);"), scripts());
    }

    @Test
    public void hashMapToJsonIsFlat() {
        HashMap<String, Object> map = new LinkedHashMap<>();
        map.put("lv", 3);
        map.put("name", null);
        // Each value becomes a string and null becomes an empty string; the LinkedHashMap keeps
        // the key order fixed for the comparison.
        assertEquals("{\"lv\":\"3\",\"name\":\"\"}", QyTools.hashMapToJson(map));
        assertEquals("{}", QyTools.hashMapToJson(new HashMap<>()));
        // A null map gives an empty string, unlike an empty map, which gives {}.
        assertEquals("", QyTools.hashMapToJson(null));
    }

    @Test
    public void openCountNeverGoesBelowZero() {
        // Draining the count first lets the test hold whatever count it starts from; one more use
        // at 0 leaves the count at 0.
        while (QyTools.getOpenCount() > 0) {
            QyTools.usedOpenCount();
        }
        QyTools.usedOpenCount();
        assertEquals(0, QyTools.getOpenCount());
        QyTools.addOpenCount();
        assertEquals(1, QyTools.getOpenCount());
    }
}
