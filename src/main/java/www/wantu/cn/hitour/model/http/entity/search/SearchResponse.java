/*
 * Top-level reply of HomeService.getSearch, pairing a status code and message with the SearchModel
 * payload.
 */
package www.wantu.cn.hitour.model.http.entity.search;

public class SearchResponse {
    public int code;
    public String msg;
    public SearchModel data;
}
