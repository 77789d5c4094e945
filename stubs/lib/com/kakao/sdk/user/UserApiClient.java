// Stand-in for the Kakao SDK's UserApiClient (the Kakao SDK is not served here): the Kakao account
// sign-in and the signed-in user's profile, with Kotlin-style callbacks (token or user, error).
// It signs in only as the account a test or the start gives through setAccountForStandIn(id,
// nickname); with none given, loginWithKakaoAccount calls back with an error (as a cancelled
// login does) and me() with an error. Callbacks arrive on the main thread, after the call returns,
// like the real SDK's.
package com.kakao.sdk.user;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.user.model.Account;
import com.kakao.sdk.user.model.Profile;
import com.kakao.sdk.user.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class UserApiClient {

    private static UserApiClient sInstance;

    private static Long sStandInId;
    private static String sStandInNickname;

    // The token of the last successful sign-in; me() needs one.
    private OAuthToken token;

    private UserApiClient() {
    }

    public static synchronized UserApiClient getInstance() {
        if (sInstance == null) {
            sInstance = new UserApiClient();
        }
        return sInstance;
    }

    /**
     * Stand-in hook: the Kakao account the next sign-ins succeed as; a null id removes it (and
     * signs out).
     */
    public static synchronized void setAccountForStandIn(Long id, String nickname) {
        sStandInId = id;
        sStandInNickname = nickname;
        getInstance().token = null;
    }

    /**
     * The context is ignored here, while Kakao's SDK opens its account sign-in page with it.
     */
    public void loginWithKakaoAccount(Context context, final Function2<? super OAuthToken, ? super Throwable, Unit> callback) {
        synchronized (UserApiClient.class) {
            if (sStandInId == null) {
                token = null;
                callBack(callback, null, new Exception("Kakao stand-in: login cancelled (no account given)"));
            } else {
                token = new OAuthToken();
                callBack(callback, token, null);
            }
        }
    }

    public void me(final Function2<? super User, ? super Throwable, Unit> callback) {
        synchronized (UserApiClient.class) {
            if (sStandInId == null || token == null) {
                callBack(callback, null, new Exception("Kakao stand-in: not logged in"));
            } else {
                // E-mail and thumbnail are always null here; Kakao fills them when the account
                // shares them.
                User user = new User(sStandInId, new Account(null, new Profile(sStandInNickname, null)));
                callBack(callback, user, null);
            }
        }
    }

    private static <T> void callBack(final Function2<? super T, ? super Throwable, Unit> callback, final T result, final Throwable error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.invoke(result, error);
            }
        });
    }
}
