// Stand-in for the Naver login SDK's OAuthLoginHandler (Naver login is not served here): the
// Handler that OAuthLogin.startOauthLoginActivity reports to; run(success) is called on the main
// thread when the login ends.
package com.nhn.android.naverlogin;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class OAuthLoginHandler extends Handler {

    static final int LOGIN_SUCCESS = 1;
    static final int LOGIN_FAIL = 0;

    public OAuthLoginHandler() {
        super(Looper.getMainLooper());
    }

    public abstract void run(boolean success);

    @Override
    public void handleMessage(Message msg) {
        run(msg.what == LOGIN_SUCCESS);
    }
}
