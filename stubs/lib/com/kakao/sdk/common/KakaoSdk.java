// Stand-in for the Kakao SDK's KakaoSdk (the Kakao SDK is not served here): the init call the
// application makes at start with its native app key. The sign-in stand-in (UserApiClient) does
// not need it, so init does nothing.
package com.kakao.sdk.common;

import android.content.Context;

public class KakaoSdk {

    private KakaoSdk() {
    }

    public static void init(Context context, String appKey) {
        // The stand-in needs no app key.
    }
}
