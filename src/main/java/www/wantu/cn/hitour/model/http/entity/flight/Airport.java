/*
 * Maps one airport, or a city entry, to a row of the ORMLite table "Airport", keyed by the airport
 * IATA code, and carries domestic, history and hot-city flags alongside the names. ORMLite fills
 * the annotated private fields directly, so the getter/setter pairs here serve app code rather
 * than the database layer. Two getters, getIs_domestic and is_domestic, read the same field.
 * is_city has no DatabaseField annotation, so it exists only in memory and never reaches the
 * table.
 */
package www.wantu.cn.hitour.model.http.entity.flight;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * desc   : 机场信息实体类
 */
@DatabaseTable(tableName = "Airport")
public class Airport {

    /** 机场code */
    @DatabaseField(id = true, columnName = "airport_iata_code")
    private String airport_iata_code;
    /** 机场中文名字 */
    @DatabaseField(columnName = "airport_cn_name")
    private String airport_cn_name;
    /** 机场英文名字 */
    @DatabaseField(columnName = "airport_en_name")
    private String airport_en_name;
    /** 城市code */
    @DatabaseField(columnName = "city_iata_code")
    private String city_iata_code;
    /** 城市中文名字 */
    @DatabaseField(columnName = "city_cn_name")
    private String city_cn_name;
    /** 城市英文名字 */
    @DatabaseField(columnName = "city_en_name")
    private String city_en_name;
    /** 城市拼音 */
    @DatabaseField(columnName = "city_pinyin")
    private String city_pinyin;
    /** 是否是国内 */
    @DatabaseField(columnName = "is_domestic")
    private boolean is_domestic;
    /** 城市只有一个机场 */
    @DatabaseField(columnName = "is_city_only_airport")
    private boolean is_city_only_airport;
    /** 如果是历史 是否被点击过加入历史 */
    @DatabaseField(columnName = "is_history")
    private boolean is_history;
    /** 历史 加入时间 */
    @DatabaseField(columnName = "history_time")
    private Long history_time;
    /** 是否是热门城市 */
    @DatabaseField(columnName = "is_hot_city")
    private boolean is_hot_city;
    /** 热门城市的热门顺序 */
    @DatabaseField(columnName = "hot_order")
    private int hot_order;
    /** 是否是城市 还是机场 */
    private boolean is_city;


    /**
     * The airport code is the table's id column, so two objects with the same code address the
     * same row, and changing it on a loaded object points later updates at a different row.
     */
    public String getAirport_iata_code() {
        return this.airport_iata_code;
    }

    public void setAirport_iata_code(String airport_iata_code) {
        this.airport_iata_code = airport_iata_code;
    }

    public String getAirport_cn_name() {
        return this.airport_cn_name;
    }

    public void setAirport_cn_name(String airport_cn_name) {
        this.airport_cn_name = airport_cn_name;
    }

    public String getAirport_en_name() {
        return this.airport_en_name;
    }

    public void setAirport_en_name(String airport_en_name) {
        this.airport_en_name = airport_en_name;
    }

    public String getCity_iata_code() {
        return this.city_iata_code;
    }

    public void setCity_iata_code(String city_iata_code) {
        this.city_iata_code = city_iata_code;
    }

    public String getCity_cn_name() {
        return this.city_cn_name;
    }

    public void setCity_cn_name(String city_cn_name) {
        this.city_cn_name = city_cn_name;
    }

    public String getCity_en_name() {
        return this.city_en_name;
    }

    public void setCity_en_name(String city_en_name) {
        this.city_en_name = city_en_name;
    }

    public String getCity_pinyin() {
        return this.city_pinyin;
    }

    public void setCity_pinyin(String city_pinyin) {
        this.city_pinyin = city_pinyin;
    }

    /**
     * Reads the same field as is_domestic() below, so changing the behaviour of one accessor and
     * not the other would let callers see different answers for one record.
     */
    public boolean getIs_domestic() {
        return is_domestic;
    }

    public void setIs_domestic(boolean is_domestic) {
        this.is_domestic = is_domestic;
    }

    public boolean is_domestic() {
        return is_domestic;
    }

    public boolean is_city_only_airport() {
        return is_city_only_airport;
    }

    public void setIs_city_only_airport(boolean is_city_only_airport) {
        this.is_city_only_airport = is_city_only_airport;
    }

    public boolean is_history() {
        return is_history;
    }

    public void setIs_history(boolean is_history) {
        this.is_history = is_history;
    }

    public boolean is_hot_city() {
        return is_hot_city;
    }

    public void setIs_hot_city(boolean is_hot_city) {
        this.is_hot_city = is_hot_city;
    }

    /**
     * is_city is not annotated, so it is never written to or read from the table: an Airport
     * loaded from the database reports false here until the flag is set again in memory.
     */
    public boolean is_city() {
        return is_city;
    }

    public void setIs_city(boolean is_city) {
        this.is_city = is_city;
    }

    /**
     * history_time is a boxed Long, so it is null for a record that was never given a time, unlike
     * the primitive flags, which default to false; unboxing it into a long in that case throws
     * NullPointerException.
     */
    public Long getHistory_time() {
        return history_time;
    }

    public void setHistory_time(Long history_time) {
        this.history_time = history_time;
    }

    /**
     * hot_order is a primitive int, so a record that was never ranked reads back as 0; the value
     * alone does not show whether a record is ranked, and is_hot_city is the separate flag for
     * that.
     */
    public int getHot_order() {
        return hot_order;
    }

    public void setHot_order(int hot_order) {
        this.hot_order = hot_order;
    }
}
