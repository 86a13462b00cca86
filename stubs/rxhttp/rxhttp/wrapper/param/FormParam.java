// Stand-in for RxHttp's rxhttp.wrapper.param.FormParam (not served): a form post; with files added
// it is sent as multipart/form-data.
package rxhttp.wrapper.param;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rxhttp.wrapper.entity.KeyValuePair;

public class FormParam extends AbstractParam<FormParam> {

    private final List<KeyValuePair> bodyParam = new ArrayList<>();
    private final Map<String, File> files = new LinkedHashMap<>();

    public FormParam(String url, Method method) {
        super(url, method);
    }

    public FormParam add(String key, Object value) {
        bodyParam.add(new KeyValuePair(key, value == null ? "" : value));
        return this;
    }

    public FormParam addFile(String key, File file) {
        // In this stub a second file under the same key replaces the first. RxHttp's addFile adds
        // one more part instead, so both files are sent.
        files.put(key, file);
        return this;
    }

    public List<KeyValuePair> getBodyParam() {
        return bodyParam;
    }

    @Override
    public RequestBody getRequestBody() {
        if (files.isEmpty()) {
            FormBody.Builder builder = new FormBody.Builder();
            for (KeyValuePair pair : bodyParam) {
                builder.add(pair.getKey(), pair.getValue().toString());
            }
            return builder.build();
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (KeyValuePair pair : bodyParam) {
            builder.addFormDataPart(pair.getKey(), pair.getValue().toString());
        }
        for (Map.Entry<String, File> entry : files.entrySet()) {
            File file = entry.getValue();
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(file, mediaType));
        }
        return builder.build();
    }
}
