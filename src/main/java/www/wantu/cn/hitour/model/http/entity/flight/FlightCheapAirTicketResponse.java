/*
 * Response envelope: a status code, a message, and the cheapest-ticket payload in data.
 */
package www.wantu.cn.hitour.model.http.entity.flight;

/**
 * desc   : 机票页面最低机票 response
 */
public class FlightCheapAirTicketResponse {

    public int code;
    public String msg;
    public CheapAirTicket data;
}
