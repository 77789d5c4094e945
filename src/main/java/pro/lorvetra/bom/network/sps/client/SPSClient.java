/*
 * Sends the SPS authentication request and reports the parsed reply to the caller's Handler. A
 * JSON body with the company code and API id is AES-encrypted and posted as plain text through the
 * shared SPSRestfulAdapter interface. On a response, the body is decrypted and mapped to
 * ResponseAuthSps. It is then posted as a Message whose what is RESPONSE_APP2SPS_AUTH_SPS.
 */
package pro.lorvetra.bom.network.sps.client;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import pro.lorvetra.bom.MainApp;
import pro.lorvetra.bom.R;
import pro.lorvetra.bom.dto.network.sps.ResponseAuthSps;
import pro.lorvetra.bom.network.sps.SPSApiId;
import pro.lorvetra.bom.network.sps.SPSConstant;
import pro.lorvetra.bom.network.sps.SPSRestfulAdapter;
import pro.lorvetra.bom.util.AesUtil;
import pro.lorvetra.bom.util.LogUtil;
import pro.lorvetra.bom.util.NetworkUtil;
import pro.lorvetra.bom.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Application sps(backgate) 요청 처리 Client
 */
public class SPSClient {

	private static final String TAG = SPSClient.class.getSimpleName();

	public static SPSClient instance;

	/**
	 * The instance is created lazily on first use; it holds no request state, so each call builds
	 * and sends a fresh request.
	 */
	public static SPSClient getInstance(){
		if(instance==null){
			instance = new SPSClient();
		}
		return instance;
	}

	/**
	 * 인증 요청(app2bld.auth.sps)
	 * [API ID : app2bld.auth.sps]
	 *
	 * @param _handler request 결과 Handler
	 */
	public void requestApp2SpsAuthSps(final Handler _handler) {

		// When there is no network, a toast is shown and the method returns before any request is
		// made, so the handler gets no message at all.
		if (!NetworkUtil.isNetWork()) {
			ToastUtil.showShortWithReport(MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect), "2");
			return;
		}

		// Before encryption the body looks like {"cpn_code":"<code from
		// resources>","api_id":"app2bld.auth.sps"}.
		JsonObject jobjBody = new JsonObject();
		jobjBody.addProperty(SPSConstant.CPN_CODE, MainApp.mContext.getResources().getString(R.string.cpn_code_default));
		jobjBody.addProperty(SPSConstant.API_ID, SPSApiId.REQUEST_APP2SPS_AUTH_SPS);

		String sendingBody = AesUtil.encryptAES256(jobjBody.toString());

		LogUtil.d(TAG, "api 송신 데이터 : " + sendingBody);

		SPSRestfulAdapter.getInstance().requestApp2Sps(sendingBody).enqueue(new Callback<String>() {

			@Override
			public void onResponse(Call<String> call, Response<String> response) {

				// The body arrives AES-encrypted, so it is decrypted before Gson maps it to
				// ResponseAuthSps.
				String responseBodyStr = AesUtil.decryptAES256(response.body());

				LogUtil.d(TAG, "Retrofit Call 성공(app2sps.auth.sps)");
				LogUtil.d(TAG, "api 수신 데이터 : " + responseBodyStr);

				ResponseAuthSps responseAuthSps = new Gson().fromJson(responseBodyStr, ResponseAuthSps.class);

				if(_handler != null) {
					LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
					// On this path msg.obj carries the parsed ResponseAuthSps, which lets the
					// handler tell a reply apart from a failure.
					Message message = new Message();
					message.what = SPSApiId.RESPONSE_APP2SPS_AUTH_SPS;
					message.obj = responseAuthSps;
					_handler.sendMessage(message);
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				// Failures are logged and reported as a message with no result (obj null).
				LogUtil.e(TAG, "Retrofit Call 실패(app2sps.auth.sps) : " + t.toString());
				if(_handler != null) {
					_handler.sendEmptyMessage(SPSApiId.RESPONSE_APP2SPS_AUTH_SPS);
				}
			}
		});
	}
}
