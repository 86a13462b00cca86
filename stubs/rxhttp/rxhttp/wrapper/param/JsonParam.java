// Stand-in for RxHttp's rxhttp.wrapper.param.JsonParam (not served): a post whose parameters are
// sent as one JSON object.
package rxhttp.wrapper.param;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rxhttp.wrapper.utils.GsonUtil;

public class JsonParam extends AbstractParam<JsonParam> {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.get("application/json; charset=utf-8");

    private Map<String, Object> bodyParam;

    public JsonParam(String url, Method method) {
        super(url, method);
    }

    public JsonParam add(String key, Object value) {
        if (bodyParam == null) bodyParam = new LinkedHashMap<>();
        bodyParam.put(key, value);
        return this;
    }

    /**
     * Adds every member of a JSON object string.
     */
    public JsonParam addAll(String jsonObject) {
        JsonObject object = JsonParser.parseString(jsonObject).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            add(entry.getKey(), toAny(entry.getValue()));
        }
        return this;
    }

    private static Object toAny(JsonElement element) {
        if (element.isJsonNull()) return null;
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) return primitive.getAsBoolean();
            if (primitive.isNumber()) return primitive.getAsNumber();
            return primitive.getAsString();
        }
        // Nested objects and arrays go through Gson as Object, so their numbers become Double:
        // {"a":{"n":1}} is sent as {"a":{"n":1.0}}. RxHttp's addAll keeps them as parsed.
        return GsonUtil.fromJson(element.toString(), Object.class);
    }

    public Map<String, Object> getBodyParam() {
        return bodyParam;
    }

    @Override
    public RequestBody getRequestBody() {
        Object body = bodyParam == null ? Collections.emptyMap() : bodyParam;
        return RequestBody.create(GsonUtil.toJson(body), MEDIA_TYPE_JSON);
    }
}
