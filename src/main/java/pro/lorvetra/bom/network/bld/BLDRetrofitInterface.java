/*
 * Declares one call: POST a String block to v1/index.tbs under the base URL, getting back a
 * String.
 */
package pro.lorvetra.bom.network.bld;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BLDRetrofitInterface {
    final String REQUEST_API_URL = "v1/index.tbs";
    @POST(REQUEST_API_URL)
    Call<String> requestApp2Bld(@Body String block);


}
