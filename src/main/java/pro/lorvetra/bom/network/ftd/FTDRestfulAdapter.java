package pro.lorvetra.bom.network.ftd;

import java.io.File;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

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

public class FTDRestfulAdapter {
    private static final String TAG = FTDRestfulAdapter.class.getSimpleName();
    public static final String MULTIPART_FORM_DATA = "multipart/form-data";

    /**
     * Built lazily on the first getInstance call; the base URL is read only then, so a later
     * change to the FTP_URL preference is not picked up.
     */
    private static FTDRetrofitInterface ftdInterface;

    private static final int CONNECT_TIMEOUT = 100;//100초
    private static final int WRITE_TIMEOUT = 100;//100초
    private static final int READ_TIMEOUT = 100;//100초

    /**
     * Synchronized so that simultaneous first calls build a single instance; if building throws,
     * the error is logged, null is returned and the next call tries again.
     */
    public static synchronized FTDRetrofitInterface getInstance() {
        try {
            if(ftdInterface == null) {
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                // BODY level logs full request and response bodies, uploaded content included.
                interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

                // cookie 적용
                CookieManager cookieManager = new CookieManager();
                // Cookies live only in this in-memory manager, shared by every call through the
                // cached client.
                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

                String url = "https" + "://" + SpfManager.getInstance().getString("FTP_URL", "") + "/";
                OkHttpClient client = configureClient(new OkHttpClient().newBuilder())
                        .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                        .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                        .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                        .cookieJar(new JavaNetCookieJar(cookieManager))
                        .addInterceptor(interceptor)
                        .build();

                // The scalars converter is registered first so String bodies and String results
                // are sent and read as plain text rather than as JSON.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(url)
                        .client(client)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                ftdInterface = retrofit.create(FTDRetrofitInterface.class);
            }
        } catch(Exception e) {
            LogUtil.e(TAG, "ftdInterface 연결 실패 : " + e.toString());
        }

        return ftdInterface;
    }

    // https 는 기본 인증서 및 호스트명 검증을 사용
    public static OkHttpClient.Builder configureClient(final OkHttpClient.Builder builder) {
        // Returns the builder unchanged, so the default TLS settings apply.
        return builder;
    }

    /**
     * 파일 (RequestBody) 생성
     */
    public static RequestBody createRequestBody(File file) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), file);
    }

    /**
     * 문자열 (RequestBody) 생성
     */
    public static RequestBody createRequestBody(String s) {
        return RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), s);
    }
}
