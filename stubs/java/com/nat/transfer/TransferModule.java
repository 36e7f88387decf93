// Stand-in for the nat transfer module: uploads and downloads a file over HTTP with OkHttp.
// upload({url, path, name = "file", mimeType, method = "POST", headers, formData}) sends the file
// as a multipart form; download({url, headers, target = temp dir, name = last path segment}) saves
// the body to target/name. Progress goes out as {progress: 0..1}; the end as {ok, status,
// statusText, headers, data (upload: the body) or path (download)}, or {ok: false, status: -1,
// statusText} when the request fails. Listeners are called on OkHttp's thread.
package com.nat.transfer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * One shared OkHttpClient in a lazily made singleton serves both calls: each builds its request
 * through request(), which sets the url and headers, and hands it to send(), which enqueues it and
 * uses target to choose between reading the body as a string (upload) and streaming it into the
 * file with save() (download). Upload progress comes from the request body's writeTo as each chunk
 * is emitted. Download progress comes from save as bytes are written, and it goes to the same
 * listener that later gets the final map. A download with a non-success status writes no file and
 * returns no path.
 */
public class TransferModule {
    private static TransferModule instance;
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized TransferModule getInstance() {
        if (instance == null) {
            instance = new TransferModule();
        }
        return instance;
    }

    public void upload(String args, final ModuleResultListener progress, ModuleResultListener result) {
        JSONObject options = JSON.parseObject(args);
        final File file = new File(options.getString("path").replaceFirst("^file://", ""));
        String mimeType = options.containsKey("mimeType") ? options.getString("mimeType") : "application/octet-stream";
        final MediaType type = MediaType.parse(mimeType);
        RequestBody fileBody = new RequestBody() {
            @Override
            public MediaType contentType() {
                return type;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                try (Source source = Okio.source(file)) {
                    long sent = 0;
                    long n;
                    while ((n = source.read(sink.buffer(), 8192)) != -1) {
                        sink.emit();
                        sent += n;
                        report(progress, sent, file.length());
                    }
                }
            }
        };
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        JSONObject formData = options.getJSONObject("formData");
        if (formData != null) {
            for (String key : formData.keySet()) {
                form.addFormDataPart(key, formData.getString(key));
            }
        }
        String field = options.containsKey("name") ? options.getString("name") : "file";
        form.addFormDataPart(field, file.getName(), fileBody);
        String method = options.containsKey("method") ? options.getString("method").toUpperCase() : "POST";
        send(request(options).method(method, form.build()).build(), result, null, null);
    }

    public void download(String args, ModuleResultListener listener) {
        JSONObject options = JSON.parseObject(args);
        String url = options.getString("url");
        String name = options.getString("name");
        if (name == null) {
            String path = url.replaceFirst("[?#].*$", "");
            name = path.substring(path.lastIndexOf('/') + 1);
        }
        String dir = options.containsKey("target") ? options.getString("target") : System.getProperty("java.io.tmpdir");
        send(request(options).get().build(), listener, listener, new File(dir, name));
    }

    private Request.Builder request(JSONObject options) {
        Request.Builder builder = new Request.Builder().url(options.getString("url"));
        JSONObject headers = options.getJSONObject("headers");
        if (headers != null) {
            for (String key : headers.keySet()) {
                builder.header(key, headers.getString(key));
            }
        }
        return builder;
    }

    private void send(Request request, final ModuleResultListener result, final ModuleResultListener progress,
                      final File target) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                result.onResult(failure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                Map<String, Object> data = new HashMap<>();
                try {
                    data.put("ok", response.isSuccessful());
                    data.put("status", response.code());
                    data.put("statusText", response.message());
                    Map<String, String> headers = new HashMap<>();
                    for (String name : response.headers().names()) {
                        headers.put(name, response.header(name));
                    }
                    data.put("headers", headers);
                    if (target == null) {
                        data.put("data", response.body().string());
                    } else if (response.isSuccessful()) {
                        save(response, target, progress);
                        data.put("path", target.getAbsolutePath());
                    }
                } catch (IOException e) {
                    result.onResult(failure(e));
                    return;
                } finally {
                    response.close();
                }
                result.onResult(data);
            }
        });
    }

    private void save(Response response, File target, ModuleResultListener progress) throws IOException {
        long total = response.body().contentLength();
        target.getParentFile().mkdirs();
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            long received = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                received += n;
                report(progress, received, total);
            }
        }
    }

    private static void report(ModuleResultListener progress, long done, long total) {
        if (total > 0) {
            Map<String, Object> data = new HashMap<>();
            data.put("progress", (double) done / total);
            progress.onResult(data);
        }
    }

    private static Map<String, Object> failure(IOException e) {
        Map<String, Object> data = new HashMap<>();
        data.put("ok", false);
        data.put("status", -1);
        data.put("statusText", String.valueOf(e.getMessage()));
        return data;
    }
}
