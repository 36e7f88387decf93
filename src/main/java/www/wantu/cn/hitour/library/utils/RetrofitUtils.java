package www.wantu.cn.hitour.library.utils;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import www.wantu.cn.hitour.model.http.ApiConstants;

public class RetrofitUtils {

    /** Java system property that points every backend request at another server. */
    public static final String BASE_URL_PROPERTY = "wantu.base_url";

    private static final int TIMEOUT_SECONDS = 20;

    /**
     * The backend's base URL: the system property wantu.base_url when set, else
     * ApiConstants.BASE_URL. It always ends with "/" so the relative service paths resolve under it.
     */
    public static String getBaseUrl() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, ApiConstants.BASE_URL);
        return baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    /**
     * A builder holding the base URL, the Gson converter and the RxJava call adapter; the caller
     * adds its client and builds.
     */
    public static Retrofit.Builder getDefaultBuild(Context context) {
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
    }

    public static <T> T getInstance(Context context, Class<T> service) {
        return getDefaultBuild(context).client(getOkHttpClient(context)).build().create(service);
    }

    /**
     * 20 s timeouts; every request gets the query parameters aid, sn (device id) and ver (app
     * version) and the app's User-Agent.
     */
    private static OkHttpClient getOkHttpClient(Context context) {
        final Context appContext = context.getApplicationContext();
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        HttpUrl url = request.url().newBuilder()
                                .addQueryParameter("aid", "HitourAppAndroid")
                                .addQueryParameter("sn", DeviceUtils.getUniqueId(appContext))
                                .addQueryParameter("ver", DeviceUtils.getLocalVersionName(appContext))
                                .build();
                        request = request.newBuilder()
                                .url(url)
                                .header("User-Agent", OkHttpUtils.getUserAgent(appContext))
                                .build();
                        return chain.proceed(request);
                    }
                })
                .build();
    }
}
