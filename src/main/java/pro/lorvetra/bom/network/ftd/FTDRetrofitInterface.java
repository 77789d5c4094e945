/*
 * Retrofit contract: one call posting a plain string body to upLoad.tbs, with the reply read as a
 * String.
 */
package pro.lorvetra.bom.network.ftd;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FTDRetrofitInterface {
    /**
     * 앱에서 ftd 서버로 통신
     */
    @POST(FTDConstant.TBS_SERVER_UPLOAD)
    Call<String> requestApp2Ftd(@Body String param);
}
