/*
 * Builds and hands out a single Retrofit client for the SPS server. On the first call, getInstance
 * reads the domain from resources and builds an OkHttp client. That client has TLS set up by
 * configureClient, long timeouts, an in-memory cookie jar and full body logging. The resulting
 * SPSRetrofitInterface is cached in a static field and shared by all callers. The two
 * createRequestBody helpers wrap a file or a string as a request body typed multipart/form-data.
 */
package pro.lorvetra.bom.network.sps;

import java.io.File;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.JavaNetCookieJar;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import pro.lorvetra.bom.MainApp;
import pro.lorvetra.bom.R;
import pro.lorvetra.bom.util.LogUtil;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * SPS Restful Api 클래스
 */
public class SPSRestfulAdapter {

    // if you need change - default : 10000 (10 seconds)
    private static final int CONNECT_TIMEOUT = 100;
    /**
     * Like CONNECT_TIMEOUT, these values are applied with TimeUnit.SECONDS in getInstance, so each
     * limit is 100 seconds.
     */
    private static final int WRITE_TIMEOUT = 100;
    private static final int READ_TIMEOUT = 100;
    public static final String MULTIPART_FORM_DATA = "multipart/form-data";

    /**
     * Built lazily once in getInstance and then shared; it stays null for as long as building it
     * keeps failing.
     */
    private static SPSRetrofitInterface spsInterface;
    private static final String TAG = SPSRestfulAdapter.class.getSimpleName();

    /**
     * error in initializing property.
     * try/catch delay
     *
     * @return SPSRetrofitInterface
     */
    public synchronized static SPSRetrofitInterface getInstance() {
        // Any exception while building is logged and swallowed. spsInterface then stays null, this
        // call returns null, and the next call tries again.
        try {
            if (null == spsInterface) {

                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);

                CookieManager cookieManager = new CookieManager();
                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

                String strApiDomainNm = MainApp.mContext.getResources().getString(R.string.url_domain_default);
                String strUrl = "https://" + strApiDomainNm + "/";

                // The cookie jar uses ACCEPT_ALL, so cookies set by any response are kept in
                // memory and sent again on later calls made through this client.
                OkHttpClient okHttpClient = configureClient(new OkHttpClient()
                        .newBuilder())
                        .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                        .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                        .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                        .cookieJar(new JavaNetCookieJar(cookieManager))
                        .addInterceptor(logging).build();

                // Scalars is registered before Gson, so String bodies, such as the encrypted
                // request and reply, go over the wire as raw text and are not JSON-encoded.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(strUrl)  // 네트워크 접속 정보(https://)
                        .client(okHttpClient)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                spsInterface = retrofit.create(SPSRetrofitInterface.class);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "spsInterface 연결 실패 : " + e.toString());
        }

        return spsInterface;
    }

    /**
     * configure Https SSL
     * @param builder OkHttpBuilder
     * @return OkHttpBuilder
     */
    public static OkHttpClient.Builder configureClient(final OkHttpClient.Builder builder) {
        SSLContext ctx = null;
        X509TrustManager trustManager = null;
        try {
            // 시스템 기본 신뢰 저장소 사용
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates;
            // the first trust manager returned is cast to X509TrustManager.
            factory.init((KeyStore) null);
            trustManager = (X509TrustManager) factory.getTrustManagers()[0];

            ctx = SSLContext.getInstance("TLS");
            ctx.init(null, new TrustManager[]{trustManager}, new SecureRandom());
        } catch (java.security.GeneralSecurityException ex) {
            ex.printStackTrace();
        }

        // If the setup above threw, ctx is still null and this call throws. The exception is
        // caught, and the builder is returned without a custom socket factory.
        try {
            builder.sslSocketFactory(ctx.getSocketFactory(), trustManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder;
    }

    /**
     * 파라미터 : 파라미터 에 file밖에 없는 경우
     * @param file 보낼 file
     * @return RequestBody
     */
    public static RequestBody createRequestBody(File file) {
        // Both overloads only label the content as multipart/form-data; they add no multipart
        // parts or boundaries around the data.
        return RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), file);
    }

    /**
     * 파라미터 : 파라미터 에 string밖에 없는 경우
     * @param paramString 보낼 string
     * @return RequestBody
     */
    public static RequestBody createRequestBody(String paramString) {
        return RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), paramString);
    }
}
