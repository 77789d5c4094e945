/*
 * Re-indents JSON object text with Gson's pretty printer for display, typically in logs. Text that
 * fails to parse, or is not an object, is logged through LogUtil.e and returned unchanged.
 */
package pro.lorvetra.bom.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class JsonUtil
{
    private static final String TAG = JsonUtil.class.getSimpleName();

    public static String toPrettyFormat(String jsonString)
    {
        try {
            JsonParser parser = new JsonParser();
            // getAsJsonObject throws for arrays and primitives, so "[1,2]" comes back exactly as
            // it was passed in.
            JsonObject json = parser.parse(jsonString).getAsJsonObject();

            Gson gson = new GsonBuilder().setPrettyPrinting().create();

            return gson.toJson(json);
        } catch (Exception e) {
            LogUtil.e(TAG, "Json Pretty \uc815\ub82c \ud45c\uc2dc \uc624\ub958 : " + e.toString());

            return jsonString;
        }
    }
}
