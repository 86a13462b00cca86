// Stand-in for RxHttp's rxhttp.wrapper.utils.GsonUtil (not served): the Gson used for request and
// response bodies. As in RxHttp, a String target also takes a JSON object or array, as its text.
package rxhttp.wrapper.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

public class GsonUtil {

    private static final Gson gson = new GsonBuilder()
        .disableHtmlEscaping()
        .registerTypeAdapter(String.class, (JsonDeserializer<String>) (json, typeOfT, context) ->
            json instanceof JsonPrimitive ? json.getAsString() : json.toString())
        .create();

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
