/*
 * Sends error reports as JSON to a fixed reporting endpoint. getInstance lazily creates the
 * singleton and an OkHttpClient that retries with basic credentials. It also fills static device
 * and build fields and starts a thread to look up the public IP. postReport builds the payload on
 * a new thread from those statics plus the given message and type, then calls post, which blocks
 * on the HTTP call and returns the response body. Callers go through getInstance, so the statics
 * are set before a report is built.
 */
package pro.lorvetra.bom.util;

import android.util.Log;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Route;

import org.json.JSONException;
import org.json.JSONObject;

import pro.lorvetra.bom.MainApp;

public class ReportUtil {
    private static final String TAG = "ReportUtil";

    private static ReportUtil reportUtil;
    private static OkHttpClient client;
    /**
     * getData and post both target this endpoint.
     */
    public static final String url = "http://dev-report.example/api/Bug/Bug_insert";

    public static String identify;
    public static String build_type;
    public static String error_type;
    public String occurred_date;
    public static String os;
    public static String device_name;
    public static String build_version;
    /**
     * The empty string means the public IP has not been fetched yet; postReport checks for it and
     * fetches the IP itself.
     */
    public static String ip_address = "";
    public static String os_version;
    public static String run_type;


    public static ReportUtil getInstance() {
        try {
            if (reportUtil == null) {

                reportUtil = new ReportUtil();

                // OkHttp calls this on a 401 response. It retries with a Basic Authorization
                // header until the chain reaches three responses: the first and second 401 are
                // retried, and the third returns null, which ends retries and hands back that 401.
                client = new OkHttpClient.Builder().authenticator(new Authenticator() {
                    @Override
                    public Request authenticate(Route route, Response response) throws IOException {
                        String credential = Credentials.basic("YOUR_USERNAME", "YOUR_PASSWORD");
                        if (ReportUtil.responseCount(response) >= 3) {
                            return null; // If we've failed 3 times, give up
                        }
                        return response.request().newBuilder()
                                .header("Authorization", credential)
                                .build();
                    }
                }).build();


                identify = MainApp.getInstance().getPackageName();
                os_version = AppUtil.getOsVersion();
                os = "android";
                device_name = AppUtil.getDeviceModel();
                build_version = AppUtil.getAppVersionName();
                build_type = "debug";
                error_type = "1";
                // The lookup runs off the caller's thread because Android forbids network calls on
                // the main thread. If it has not finished when a report is sent, postReport
                // fetches the IP instead.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ip_address = AppUtil.getPublicIP();
                    }
                }).start();
                run_type = "dev";
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "bldInterface 연결 실패 : " + e.toString());
        }
        return reportUtil;
    }

    /**
     * Counts the current response plus every earlier one in its priorResponse chain; a response
     * with no prior response counts as 1.
     */
    private static int responseCount(Response response) {
        int result = 1;
        while ((response = response.priorResponse()) != null) {
            result++;
        }
        return result;
    }


    /**
     * The optional type defaults to "1" when it is absent or empty; the error text goes into the
     * payload unchanged.
     */
    public void postReport(final String error, String... type) {
        // 보고 스레드가 쓸 유형은 인자에서 정한다: 공용 error_type 은 다른 스레드의 보고가 그 사이에 바꿀 수 있다
        final String errorType = type != null && type.length > 0 ? type[0] : "1";
        error_type = errorType;

        new Thread(new Runnable() {
            public void run() {
                try {
                    // 아이피가 아직 없으면(시작 직후 조회 중) 부른 스레드를 세우지 않고 이 스레드에서 구한다
                    if ("".equals(ReportUtil.ip_address)) {
                        ReportUtil.ip_address = AppUtil.getPublicIP();
                    }
                    // Stamped on the report thread at send time, not when postReport was called.
                    String occurred_date = DateTimeUtil.getNowDateTimeBasicFormat();

                    String sendData = "";
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("identify", identify);
                        jsonObject.put("build_type", build_type);
                        jsonObject.put("error", error);
                        jsonObject.put("error_type", errorType); // 1:에러로그 2:버즈톡로그
                        jsonObject.put("occurred_date", occurred_date);
                        jsonObject.put("os", os);
                        jsonObject.put("device_name", device_name);
                        jsonObject.put("build_version", build_version);
                        jsonObject.put("ip_address", ip_address);
                        jsonObject.put("os_version", os_version);
                        jsonObject.put("run_type", run_type);

                        // If building the JSON fails, sendData stays empty and that empty body is
                        // still posted.
                        sendData = jsonObject.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {

                        // post blocks until the server replies, which is why it runs on this
                        // worker thread.
                        String responseBodyStr = post(sendData);
                        Log.d("DATA", responseBodyStr);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).start(); // Start the thread

    }


    public String getData() throws IOException {
        Request request = new Request.Builder().url(url).build();

        // try-with-resources closes the response. Non-2xx statuses do not throw; their body is
        // returned like any other.
        try (Response response = client.newCall(request).execute()) {

            return response.body().string();

        }

    }

    public String post(String obj) throws IOException {

        // The body is encoded using the UTF-8 charset named in the media type.
        RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), obj);


        Request request = new Request.Builder().url(url).post(body).build();

        try (Response response = client.newCall(request).execute()) {

            return response.body().string();

        }

    }

}
