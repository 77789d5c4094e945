/*
 * Builds the Retrofit client for the BLD API once and hands out its BLDRetrofitInterface.
 * getInstance takes the host from the saved API_URL preference and builds an OkHttp client with
 * TLS from configureClient, 100-second timeouts, a cookie store that accepts all cookies and basic
 * logging. It then creates the interface. The createRequestBody helpers wrap a file or a string as
 * a multipart/form-data body.
 */
package pro.lorvetra.bom.network.bld;

import java.io.File;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.security.GeneralSecurityException;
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

import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.util.LogUtil;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class BLDRestfulAdapter {
    private static final String TAG = "BLDRestfulAdapter";
    private static BLDRetrofitInterface bldInterface;
    private static final int CONNECT_TIMEOUT = 100;  // 제한 시간 100초
    private static final int WRITE_TIMEOUT = 100; // 제한 시간 100초
    private static final int READ_TIMEOUT = 100; // 제한 시간 100초
    public static final String MULTIPART_FORM_DATA = "multipart/form-data";

    /**
     * Synchronized so that concurrent first calls build only one client. If building throws, the
     * error is logged, null is returned, and the next call tries again.
     */
    public static synchronized BLDRetrofitInterface getInstance() {

        try {
            if (bldInterface == null) {


                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

                CookieManager cookieManager = new CookieManager();
                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
                // The host is read only when the client is first built, so a later change to
                // API_URL does not reach the cached interface.
                String baseurl = "https://" + SpfManager.getInstance().getString("API_URL", "") + "/";

                OkHttpClient.Builder clientBuilder = configureClient(new OkHttpClient().newBuilder());  //ssl 설정


                OkHttpClient client = clientBuilder      // 위에 만든걸 재거해서 builder 생성
                        .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                        .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                        .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                        .cookieJar(new JavaNetCookieJar(cookieManager))
                        .addInterceptor(logging)
                        .build();


                // Retrofit tries converters in the order they are added, so the scalars converter
                // handles the String request block and the Call<String> reply as plain text before
                // Gson is consulted.
                Retrofit bldRetrofit = new Retrofit.Builder()
                        .baseUrl(baseurl)
                        .client(client)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                bldInterface = bldRetrofit.create(BLDRetrofitInterface.class);
            }

        } catch (Exception e) {
            LogUtil.e(TAG, "bldInterface 연결 실패 : " + e.toString());
        }

        return bldInterface;

    }

    /**
     * Takes the platform's default X509 trust manager and installs a TLS socket factory built from
     * it. If none is found or setup throws, the stack trace is printed and the builder is returned
     * without one.
     */
    public static OkHttpClient.Builder configureClient(final OkHttpClient.Builder clientBuilder) {
        try {
            final TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            tmf.init((KeyStore) null);

            X509TrustManager trustManager = null;
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }

            if (trustManager != null) {
                SSLContext ctx = SSLContext.getInstance("TLS");
                ctx.init(null, new TrustManager[]{trustManager}, new SecureRandom());
                clientBuilder.sslSocketFactory(ctx.getSocketFactory(), trustManager);
            }
        } catch (final GeneralSecurityException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return clientBuilder;
    }

    /**
     * Both overloads tag the body as multipart/form-data, holding either the file's bytes or the
     * given string.
     */
    public static RequestBody createRequestBody(final File file) {
        return RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), file);
    }

    public static RequestBody createRequestBody(final String s) {
        return RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), s);
    }

}
