package pro.lorvetra.bom.network.sps;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit Interface
 */
public interface SPSRetrofitInterface {

    /** 요청 api url */
    String REQUEST_API_URL = "v1/index.tbs";

    //SPS 요청
    @POST(REQUEST_API_URL)
    Call<String> requestApp2Sps(@Body String requestRsa);
}
