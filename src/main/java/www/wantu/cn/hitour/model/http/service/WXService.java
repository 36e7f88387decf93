/*
 * Fetches version info and updates the user record. Both paths start with a slash, so Retrofit
 * resolves them against the host root and ignores any path in the base URL. The GET call turns
 * each map entry into a query parameter.
 */
package www.wantu.cn.hitour.model.http.service;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

import www.wantu.cn.hitour.model.http.entity.common.VersionInfo;
import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;

public interface WXService {

    @GET("/node-eagle/api/app/version-info")
    Observable<VersionInfo> versionInfo(@QueryMap Map<String, String> body);

    @POST("/node-eagle/api/user")
    Observable<WantuResponse> updateUserInfo(@Body Map<String, String> fields);
}
