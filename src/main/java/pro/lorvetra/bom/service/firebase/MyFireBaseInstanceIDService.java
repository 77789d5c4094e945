/*
 * Handles FCM token refreshes by saving the new token and asking the server to update it, but only
 * for a logged-in user. The server's reply comes back on mHandler, which only logs whether the
 * update result was "success". Nothing else in the app is changed by the reply.
 */
package pro.lorvetra.bom.service.firebase;

import android.os.Handler;
import android.os.Message;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.dto.network.bld.common.ResponseAuthTokenIdUpdate;
import pro.lorvetra.bom.network.bld.BLDApiId;
import pro.lorvetra.bom.network.bld.client.BLDCommonClient;
import pro.lorvetra.bom.util.LogUtil;

public class MyFireBaseInstanceIDService extends FirebaseInstanceIdService {

	private static final String TAG = MyFireBaseInstanceIDService.class.getSimpleName();

	/**
	 * Ignores every message except a token-update reply that carries a ResponseAuthTokenIdUpdate.
	 * If getData() or its result is null, the resulting exception is caught and logged.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// 1307 : app2bld.auth.tokenIdUpdate 응답
			if(msg.what == BLDApiId.RESPONSE_APP2BLD_AUTH_TOKENIDUPDATE && null != msg.obj && msg.obj instanceof ResponseAuthTokenIdUpdate)
			{
				try {
					ResponseAuthTokenIdUpdate respTokenIdUpdate = (ResponseAuthTokenIdUpdate)msg.obj;

					String tokenIdUpdateResult = respTokenIdUpdate.getData().getResult();

					if(tokenIdUpdateResult.equals("success")) {
						LogUtil.i(TAG, "device_token_id update(app2bld.auth.tokenIdUpdate) 성공.");

					} else {
						LogUtil.i(TAG, "device_token_id update(app2bld.auth.tokenIdUpdate) 실패.");
					}

				} catch (Exception e) {
					LogUtil.e(TAG, "device_token_id update(app2bld.auth.tokenIdUpdate) 오류 : " + e.toString());
				}
			}
		}
	};

	/**
	 * Token 변경(최초 실행 생성)
	 */
	@Override
	public void onTokenRefresh() {

		String refreshedToken = FirebaseInstanceId.getInstance().getToken();
		LogUtil.i(TAG, "FCM Refresh Token : " + refreshedToken);

		// The token is only sent when LOGIN_STATUS is stored as "Y"; otherwise the refreshed token
		// is neither saved nor sent.
		if("Y".equals(SpfManager.getInstance().getString("LOGIN_STATUS", "")))
			sendRegistrationToServer(refreshedToken);
	}

	/**
	 * 토큰을 저장하고 서버에 갱신 요청
	 *
	 * @param token The new token.
	 */
	private void sendRegistrationToServer(String token) {
		try {
			// The token is saved before the request is issued, so it stays stored even if starting
			// the update request throws.
			SpfManager.getInstance().input("FCM_DEVICE_TOKEN_ID", token);
			BLDCommonClient.getInstance().requestApp2BldAuthTokenIdUpdate(mHandler);

		} catch (Exception e) {
			LogUtil.e(TAG, "device token id update 오류 : " + e.toString());
		}
	}
}
