/*
 * One price-range option. lowfare and highfare bound the range and are strings, so parse them
 * before any numeric comparison.
 */
package www.wantu.cn.hitour.model.http.entity.flight;

/**
 * desc   :
 */
public class FlightFilterExpense {

    private String lowfare;
    private String highfare;

    public String getLowfare() {
        return lowfare;
    }

    public void setLowfare(String lowfare) {
        this.lowfare = lowfare;
    }

    public String getHighfare() {
        return highfare;
    }

    public void setHighfare(String highfare) {
        this.highfare = highfare;
    }
}
