package www.wantu.cn.hitour.model.http.entity.home;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A city or country of the destination search (navSearch), stored for offline search. city_code is
 * the id; a country row has city_code equal to country_code.
 */
@DatabaseTable(tableName = "Destination")
public class Destination {

    @DatabaseField(id = true, columnName = "city_code")
    public String city_code;

    @DatabaseField(columnName = "cn_name")
    public String cn_name;

    @DatabaseField(columnName = "en_name")
    public String en_name;

    @DatabaseField(columnName = "city_name")
    public String city_name;

    @DatabaseField(columnName = "iata_code")
    public String iata_code;

    @DatabaseField(columnName = "pinyin")
    public String pinyin;

    @DatabaseField(columnName = "country_code")
    public String country_code;

    @DatabaseField(columnName = "country_name")
    public String country_name;

    @DatabaseField(columnName = "country_cn_name")
    public String country_cn_name;

    public Destination() {
    }
}
