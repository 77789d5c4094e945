/*
 * Builds and caches one Retrofit ChatRetrofitInterface for the chat server and supplies multipart
 * RequestBody helpers. getInstance is synchronized, so concurrent first calls still build a single
 * instance. If building throws, the error is logged and null is returned. The field stays null in
 * that case, so the next call tries again.
 */
package pro.lorvetra.bom.network.chat;

import java.io.File;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import okhttp3.JavaNetCookieJar;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import pro.lorvetra.bom.util.LogUtil;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ChatRestfulAdapter {

    private static final String TAG = ChatRestfulAdapter.class.getSimpleName();

    public static final String MULTIPART_FORM_DATA = "multipart/form-data";

    /**
     * These timeouts are in seconds, since each is applied with TimeUnit.SECONDS below.
     */
    private static final int CONNECT_TIMEOUT = 100;
    private static final int WRITE_TIMEOUT = 100;
    private static final int READ_TIMEOUT = 100;

    /**
     * Null until the first successful build, after which every caller gets this same proxy.
     */
    private static ChatRetrofitInterface chatInterface;

    public static synchronized ChatRetrofitInterface getInstance() {
        try {
            if (chatInterface == null) {
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                // BODY level logs the headers and full bodies of every request and response sent
                // through this client.
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);

                CookieManager cookieManager = new CookieManager();
                // Cookies are held in memory by this manager and shared by all calls through the
                // cached client. ACCEPT_ALL keeps cookies from any host.
                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

                OkHttpClient defaultHttpClient = new OkHttpClient();
                OkHttpClient.Builder builder = defaultHttpClient.newBuilder();
                // configureClient returns the builder unchanged, so the settings chained here are
                // the only customisations.
                OkHttpClient client = ChatRestfulAdapter.configureClient(builder)
                        .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                        .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                        .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                        .cookieJar(new JavaNetCookieJar(cookieManager))
                        .addInterceptor(logging)
                        .build();
                Retrofit retrofit = new Retrofit.Builder().baseUrl("https://chat-api.example:8080/")
                        .client(client)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                chatInterface = retrofit.create(ChatRetrofitInterface.class);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "chatInterface 연결 실패 : " + e.toString());
        }
        return chatInterface;
    }

    /***
     * Retrofit 클라이언트 설정 (기본 인증서 및 호스트 검증 사용)
     */
    public static OkHttpClient.Builder configureClient(final OkHttpClient.Builder client) {
        // Returns the given builder as is, so the client keeps OkHttp's default certificate and
        // host checks.
        return client;
    }

    /***
     * http multipart upload 파일용
     */
    public static RequestBody createRequestBody(File file){
        // Both overloads label the body as multipart/form-data, for use as parts in a multipart
        // upload.
        return RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), file);
    }

    /***
     * http multipart upload 텍스트용
     */
    public static RequestBody createRequestBody(String text){
        return RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), text);
    }

}
