/*
 * Retrofit interface for pass cards: a list GET with no parameters and a detail GET keyed by
 * pass_id, each sent when its Observable is subscribed.
 */
package www.wantu.cn.hitour.model.http.service;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import www.wantu.cn.hitour.model.http.entity.pass.PassDetailResponse;
import www.wantu.cn.hitour.model.http.entity.pass.PassResponse;

public interface BoluoService {

    /**
     * 通行证列表
     * @return
     */
    @GET("app/v3/mark/passCardList")
    Observable<PassResponse> getPassCardList();

    /**
     * 通行证详情
     * @return
     */
    @GET("app/v3/mark/passCardInfo")
    Observable<PassDetailResponse> getPassDetail(@Query("pass_id") String pass_id);
}
