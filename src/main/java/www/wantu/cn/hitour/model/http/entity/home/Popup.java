/*
 * Maps one popup to a row of the ORMLite table Popup, storing each annotated field in the column
 * of the same name; the same class is the data type of WantuPopup. popup_id is the primary key, so
 * the table holds at most one row per popup id. Besides the server-side fields, each row also
 * stores is_clicked and show_time. The getters and setters read and write the public fields
 * directly, with no checks.
 */
package www.wantu.cn.hitour.model.http.entity.home;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "Popup")
public class Popup {
    /**
     * Setting id = true makes this column the primary key, so ORMLite's id-based queries, updates
     * and deletes match rows by this value.
     */
    @DatabaseField(id = true, columnName = "popup_id")
    public String popup_id;

    @DatabaseField(columnName = "image_url")
    public String image_url;

    @DatabaseField(columnName = "type")
    public String type;

    @DatabaseField(columnName = "button_label")
    public String button_label;

    @DatabaseField(columnName = "button_fg_color")
    public String button_fg_color;

    @DatabaseField(columnName = "button_bg_color")
    public String button_bg_color;

    @DatabaseField(columnName = "button_link")
    public String button_link;

    /**
     * Stored as text, so any numeric use needs parsing first.
     */
    @DatabaseField(columnName = "refractory_period")
    public String refractory_period;

    /**
     * A primitive, so a new instance starts as false.
     */
    @DatabaseField(columnName = "is_clicked")
    public boolean is_clicked;

    /**
     * A boxed Long, so it can be null until a time is stored, unlike the primitive is_clicked.
     */
    @DatabaseField(columnName = "show_time")
    public Long show_time;

    public String getPopup_id() {
        return popup_id;
    }

    public void setPopup_id(String popup_id) {
        this.popup_id = popup_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getButton_label() {
        return button_label;
    }

    public void setButton_label(String button_label) {
        this.button_label = button_label;
    }

    public String getButton_fg_color() {
        return button_fg_color;
    }

    public void setButton_fg_color(String button_fg_color) {
        this.button_fg_color = button_fg_color;
    }

    public String getButton_bg_color() {
        return button_bg_color;
    }

    public void setButton_bg_color(String button_bg_color) {
        this.button_bg_color = button_bg_color;
    }

    public String getButton_link() {
        return button_link;
    }

    public void setButton_link(String button_link) {
        this.button_link = button_link;
    }

    public String getRefractory_period() {
        return refractory_period;
    }

    public void setRefractory_period(String refractory_period) {
        this.refractory_period = refractory_period;
    }

    public boolean isIs_clicked() {
        return is_clicked;
    }

    public void setIs_clicked(boolean is_clicked) {
        this.is_clicked = is_clicked;
    }

    public Long getShow_time() {
        return show_time;
    }

    public void setShow_time(Long show_time) {
        this.show_time = show_time;
    }
}
