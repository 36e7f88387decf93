/*
 * Keeps local Destination rows keyed by a String code through one ORMLite Dao from DatabaseHelper,
 * offering insert-if-absent, insert-or-overwrite, read-all, read-by-code and keyword search. As in
 * AirportDao, each SQLException is only printed, so reads return null on failure.
 */
package www.wantu.cn.hitour.model.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

import www.wantu.cn.hitour.model.db.DatabaseHelper;
import www.wantu.cn.hitour.model.http.entity.home.Destination;

/*****
 * 目的地
 *  (Destination)的Dao
 *
 */
public class DestinationDao {

    private Context context;

    private Dao<Destination, String> destinationDaoOperation;

    public DestinationDao(Context context) {
        this.context = context;
        destinationDaoOperation =
                DatabaseHelper.getInstance(context).<Destination, String>getDBDao(Destination.class);
    }

    /**
     * 添加目的地记录
     *
     * @param destination
     */
    public void adddestination(Destination destination) {
        try {
            // An existing row with the same code is left as stored; updatedestination is the path
            // that overwrites.
            destinationDaoOperation.createIfNotExists(destination);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改目的地 信息
     */
    public void updatedestination(Destination destination) {
        try {
            // Unlike AirportDao.updateAirport, this inserts a missing row and otherwise overwrites
            // all of its stored fields.
            destinationDaoOperation.createOrUpdate(destination);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取目的地表 所有的 目的地 信息
     * @return
     */
    public List<Destination> getAllDestination() {
        List<Destination> DestinationList = null;
        try {
            DestinationList = destinationDaoOperation.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return DestinationList;
    }

    /**
     * 通过  code 来获取 destination 的信息
     *
     * @param destinationCode 目的地code
     * @return
     */
    public Destination getdestinationByCode(String destinationCode) {
        Destination destination = null;
        try {
            destination = destinationDaoOperation.queryForId(destinationCode);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return destination;
    }

    public List<Destination> getDestinationsBySearchWords(String searchWords) {
        List<Destination> searchDestinationsList = null;
        StringBuilder wildcardString = new StringBuilder();
        String preFix = "%";
        searchWords = searchWords.trim();
        char[] wordChars = searchWords.toCharArray();
        for (char wordChar : wordChars) {
            // Subsequence pattern for pinyin: "sh" becomes "s%h%", which matches "shanghai".
            wildcardString.append(wordChar).append("%");
        }
        try {
            // cn_name and city_name match anywhere, with "%" on both sides, so a character from
            // the middle of a name hits; codes and en_name match only as prefixes. A null argument
            // throws at trim before this runs, and an empty one matches every row with a non-null
            // cn_name or city_name.
            searchDestinationsList = destinationDaoOperation.queryBuilder().where()
                    .like("cn_name", "%" + searchWords + "%")
                    .or()
                    .like("city_name", "%" + searchWords + "%")
                    .or()
                    .like("city_code", searchWords + preFix)
                    .or()
                    .like("en_name", searchWords + preFix)
                    .or().like("iata_code", searchWords + preFix)
                    .or().like("pinyin", wildcardString.toString()).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return searchDestinationsList;
    }
}
