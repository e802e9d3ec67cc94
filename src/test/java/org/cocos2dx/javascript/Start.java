package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start: `mvn -q test -Dtest=Start -Drobolectric.logging=stdout`. Surefire's default
 * patterns skip it, so `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        QyTools.initAd(true);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
