/*
 * Declares Retrofit calls against ChatRestfulAdapter's base URL, both on the badgecount path: a
 * POST with a raw string body and a GET taking mbs_code as a query parameter.
 */
package pro.lorvetra.bom.network.chat;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ChatRetrofitInterface {
    String REQUEST_API_URL = "badgecount";

    @POST(REQUEST_API_URL)
    Call<String> requestApp2Chat(@Body String body);

    @GET(REQUEST_API_URL)
    Call<String> getBadgeCount(@Query("mbs_code") String mbs_code);
}
