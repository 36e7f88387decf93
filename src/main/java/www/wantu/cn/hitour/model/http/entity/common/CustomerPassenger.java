/*
 * Holds one traveller's identity and document data and exposes it by string key so forms can
 * handle fields generically. The fifteen constants are both the keys that fieldsValueMap writes
 * and the cases that changeFieldValue accepts, so a key read from the map can be written back
 * through the setter. CopyPassenger copies the same fifteen fields from another passenger.
 * flight_no, arrival_date, is_selected and the two price objects fall outside all three methods
 * and only change by direct assignment.
 */
package www.wantu.cn.hitour.model.http.entity.common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import www.wantu.cn.hitour.model.http.entity.flight.FlightPrice;

public class CustomerPassenger implements Serializable{

    /**
     * Each constant equals the field's own name, so keys line up with the JSON field names. A new
     * keyed field needs a matching entry in fieldsValueMap, changeFieldValue and CopyPassenger to
     * stay in sync.
     */
    public static final String CUSTOMER_PASSENGER_ID = "customer_passenger_id";
    public static final String CUSTOMER_ID = "customer_id";
    public static final String ZH_NAME = "zh_name";
    public static final String LAST_NAME = "last_name";
    public static final String FIRST_NAME = "first_name";
    public static final String CERTIFICATE_TYPE = "certificate_type";
    public static final String ID_NUMBER = "id_number";
    public static final String TICKET_ID = "ticket_id";
    public static final String ID_EXPIRE_DATE = "id_expire_date";
    public static final String BIRTH_DATE = "birth_date";
    public static final String NATIONALITY = "nationality";
    public static final String NATIONALITY_CN = "nationality_cn";
    public static final String GENDER = "gender";
    public static final String MOBILE = "mobile";
    public static final String MERGED_FIELDS = "merged_fields";

    public String customer_passenger_id;
    public String customer_id;
    public String zh_name;
    public String last_name;
    public String first_name;
    public String certificate_type;
    public String id_number;
    public String id_expire_date;
    public String birth_date;
    public String gender;
    public String nationality;
    public String nationality_cn;
    public String mobile;
    public String merged_fields;
    public String ticket_id;
    public String flight_no;
    public String arrival_date;
    public boolean is_selected;

    /**
     * Not included in the key map, the setter or the copy, so copying a passenger keeps this
     * object's own price objects.
     */
    public FlightPrice flightPrice;
    public FlightPrice backFlightPrice;

    /**
     * Builds a new HashMap on every call, so edits to the map do not reach the passenger; null
     * fields appear as null values under their keys.
     */
    public Map<String,String> fieldsValueMap() {
        Map<String,String> map = new HashMap<>();
        map.put(CUSTOMER_PASSENGER_ID,customer_passenger_id);
        map.put(CUSTOMER_ID,customer_id);
        map.put(ZH_NAME,zh_name);
        map.put(LAST_NAME,last_name);
        map.put(FIRST_NAME,first_name);
        map.put(CERTIFICATE_TYPE,certificate_type);
        map.put(ID_NUMBER,id_number);
        map.put(ID_EXPIRE_DATE,id_expire_date);
        map.put(BIRTH_DATE, birth_date);
        map.put(GENDER,gender);
        map.put(NATIONALITY,nationality);
        map.put(NATIONALITY_CN,nationality_cn);
        map.put(MOBILE,mobile);
        map.put(MERGED_FIELDS,merged_fields);
        map.put(TICKET_ID,ticket_id);


        return map;
    }

    /**
     * An unrecognised key is ignored without error. A null key throws NullPointerException,
     * because switching on a null String does.
     */
    public void changeFieldValue(String fdName, String value) {
        switch (fdName) {
            case CUSTOMER_PASSENGER_ID:
                customer_passenger_id = value;
                break;
            case CUSTOMER_ID:
                customer_id = value;
                break;
            case ZH_NAME:
                zh_name = value;
                break;
            case LAST_NAME:
                last_name = value;
                break;
            case FIRST_NAME:
                first_name = value;
                break;
            case CERTIFICATE_TYPE:
                certificate_type = value;
                break;
            case ID_NUMBER:
                id_number = value;
                break;
            case ID_EXPIRE_DATE:
                id_expire_date = value;
                break;
            case BIRTH_DATE:
                birth_date = value;
                break;
            case GENDER:
                gender = value;
                break;
            case NATIONALITY:
                nationality = value;
                break;
            case NATIONALITY_CN:
                nationality_cn = value;
                break;
            case MOBILE:
                mobile = value;
                break;
            case MERGED_FIELDS:
                merged_fields = value;
                break;
            case TICKET_ID:
                ticket_id = value;
                break;
        }
    }

    /**
     * A null argument is a no-op. Otherwise all fifteen keyed fields are overwritten, nulls
     * included.
     */
    public void CopyPassenger(CustomerPassenger  passenger){
        if(passenger == null)
            return;
        customer_passenger_id = passenger.customer_passenger_id;
        customer_id = passenger.customer_id;
        zh_name = passenger.zh_name;
        last_name = passenger.last_name;
        first_name = passenger.first_name;
        certificate_type = passenger.certificate_type;
        id_number = passenger.id_number;
        id_expire_date = passenger.id_expire_date;
        birth_date = passenger.birth_date;
        gender = passenger.gender;
        nationality = passenger.nationality;
        nationality_cn = passenger.nationality_cn;
        mobile = passenger.mobile;
        merged_fields = passenger.merged_fields;
        ticket_id = passenger.ticket_id;
    }
}
