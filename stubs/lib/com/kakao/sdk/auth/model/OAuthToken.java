// Stand-in for the Kakao SDK's OAuthToken (the Kakao SDK is not served here): handed to the
// loginWithKakaoAccount callback when the stand-in sign-in succeeds. The app only checks it is
// not null.
package com.kakao.sdk.auth.model;

public class OAuthToken {

    public OAuthToken() {
    }
}
