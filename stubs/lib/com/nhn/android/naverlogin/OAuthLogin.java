// Stand-in for the Naver login SDK's OAuthLogin (Naver login is not served here): init with the
// client id/secret/name, the login, the access token and the profile API call.
// It signs in only as the account a test or the start gives through setAccountForStandIn(id,
// name); with none given, the login ends with run(false) (as a cancelled login does).
// requestApi answers the profile URL (".../v1/nid/me") from that account, in the JSON form of
// Naver's profile API, without any network; other URLs get null.
package com.nhn.android.naverlogin;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class OAuthLogin {

    private static final String PROFILE_API_PATH = "/v1/nid/me";

    private static OAuthLogin sInstance;

    private static String sStandInId;
    private static String sStandInName;

    private String accessToken;

    private OAuthLogin() {
    }

    public static synchronized OAuthLogin getInstance() {
        if (sInstance == null) {
            sInstance = new OAuthLogin();
        }
        return sInstance;
    }

    /**
     * Stand-in hook: the Naver account the next logins succeed as; a null id removes it (and
     * drops the access token).
     */
    public static synchronized void setAccountForStandIn(String id, String name) {
        sStandInId = id;
        sStandInName = name;
        getInstance().accessToken = null;
    }

    public void init(Context context, String clientId, String clientSecret, String clientName) {
        // The stand-in needs no client registration.
    }

    /**
     * Ends the login at once: run(true) with a new access token when an account was given,
     * run(false) otherwise; the handler is called on the main thread after this returns.
     */
    public void startOauthLoginActivity(Activity activity, OAuthLoginHandler handler) {
        synchronized (OAuthLogin.class) {
            if (sStandInId == null) {
                accessToken = null;
                handler.sendEmptyMessage(OAuthLoginHandler.LOGIN_FAIL);
            } else {
                accessToken = UUID.randomUUID().toString();
                handler.sendEmptyMessage(OAuthLoginHandler.LOGIN_SUCCESS);
            }
        }
    }

    public String getAccessToken(Context context) {
        synchronized (OAuthLogin.class) {
            // Kept in memory only, while Naver's SDK keeps the token stored across restarts.
            return accessToken;
        }
    }

    /**
     * The API's JSON answer, or null when the token is not the current one or the URL is not the
     * profile API.
     */
    public String requestApi(Context context, String accessToken, String url) {
        synchronized (OAuthLogin.class) {
            // The stub answers at once on any thread; Naver's call goes over the network, off the
            // main thread.
            if (accessToken == null || !accessToken.equals(this.accessToken) || url == null || !url.endsWith(PROFILE_API_PATH)) {
                return null;
            }
            try {
                JSONObject response = new JSONObject();
                response.put("id", sStandInId);
                response.put("name", sStandInName);

                JSONObject json = new JSONObject();
                json.put("resultcode", "00");
                json.put("message", "success");
                json.put("response", response);
                return json.toString();
            } catch (JSONException e) {
                return null;
            }
        }
    }
}
