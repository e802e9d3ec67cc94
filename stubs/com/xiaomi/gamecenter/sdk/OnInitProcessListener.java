// Stand-in for Xiaomi's game-center SDK, not the SDK: only what this project calls.
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
    void finishInitProcess(List<String> initCallbacks, int errorCode);

    void onMiSplashEnd();
}
