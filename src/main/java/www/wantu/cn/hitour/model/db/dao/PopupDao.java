/*
 * Stores and fetches Popup records through an ORMLite Dao from DatabaseHelper keyed by a String
 * id. updatePopup inserts the record or overwrites the one with the same id, and getPopupById
 * returns it, or null when it is absent or the query throws.
 */
package www.wantu.cn.hitour.model.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import www.wantu.cn.hitour.model.db.DatabaseHelper;
import www.wantu.cn.hitour.model.http.entity.home.Popup;

public class PopupDao {
    private Context context;
    private Dao<Popup, String> popupDaoOperation;

    public PopupDao(Context context) {
        this.context = context;
        popupDaoOperation = DatabaseHelper.getInstance(context).getDBDao(Popup.class);
    }

    public void updatePopup(Popup popup) {
        try {
            popupDaoOperation.createOrUpdate(popup);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public Popup getPopupById(String popupId) {
        Popup popup = null;
        try {
            popup = popupDaoOperation.queryForId(popupId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return popup;
    }
}
