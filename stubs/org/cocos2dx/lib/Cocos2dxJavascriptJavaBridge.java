// Stand-in for the Cocos2d-x engine, not the engine: no script runs here.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "evalString";

    /**
     * Writes the script that the game's scripts would run to Android's log, under TAG.
     */
    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
