/*
 * Holds one airline's code and name as a Serializable entry of ProductInGroup.airlines.
 */
package www.wantu.cn.hitour.model.http.entity.home;

import java.io.Serializable;

public class ProductAirline implements Serializable {

    public String code;
    public String name;
}
