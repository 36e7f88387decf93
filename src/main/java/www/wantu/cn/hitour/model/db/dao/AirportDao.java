/*
 * Keeps local Airport rows, keyed by airport IATA code, through one ORMLite Dao taken from
 * DatabaseHelper at construction. Writers insert absent rows, refresh five columns of rows already
 * present, or flag all airports of a city as history with a timestamp. Readers return all rows,
 * domestic rows, foreign rows, flagged domestic rows, one row by code, or search hits. Each method
 * catches SQLException and only prints it, so on failure readers return null and writers give no
 * signal.
 */
package www.wantu.cn.hitour.model.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.List;

import www.wantu.cn.hitour.model.db.DatabaseHelper;
import www.wantu.cn.hitour.model.http.entity.flight.Airport;

/*****
 * 机场表(Airport)的Dao
 *
 */
public class AirportDao {

    private Context context;

    /**
     * String-keyed Dao whose key is the airport IATA code, as updateAirport checks that value with
     * idExists.
     */
    private Dao<Airport, String> airportDaoOperation;

    public AirportDao(Context context) {
        this.context = context;
        airportDaoOperation =
                DatabaseHelper.getInstance(context).<Airport, String>getDBDao(Airport.class);
    }

    /**
     * 添加机场记录
     *
     * @param airport
     */
    public void addAirportIfNotExists(Airport airport) {
        try {
            // If a row with the same id already exists, it is returned untouched, so changed
            // fields of a known airport are not written here; updateAirport covers that case.
            airportDaoOperation.createIfNotExists(airport);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改机场信息
     */
    public void updateAirport(Airport airport) {
        try {
            // A code that is not yet stored is skipped rather than inserted.
            if (airportDaoOperation.idExists(airport.getAirport_iata_code())) {
                UpdateBuilder<Airport, String> updateBuilder = airportDaoOperation.updateBuilder();
                // Only these five columns are rewritten. airport_cn_name, is_domestic and the
                // history columns keep their stored values, so a refresh does not clear a city's
                // history mark.
                updateBuilder
                        .updateColumnValue("airport_en_name", airport.getAirport_en_name())
                        .updateColumnValue("city_iata_code", airport.getCity_iata_code())
                        .updateColumnValue("city_cn_name", airport.getCity_cn_name())
                        .updateColumnValue("city_en_name", airport.getCity_en_name())
                        .updateColumnValue("city_pinyin", airport.getCity_pinyin())
                        .where().eq("airport_iata_code", airport.getAirport_iata_code());
                updateBuilder.update();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取机场表所有的机场信息
     *
     * @return
     */
    public List<Airport> getAllAirport() {
        List<Airport> airportList = null;
        try {
            airportList = airportDaoOperation.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return airportList;
    }

    /**
     * Returns rows whose is_domestic is true. Under SQL equality, a NULL is_domestic matches
     * neither this query nor getAllForeignAirport.
     */
    public List<Airport> getAllDomesticAirport() {
        List<Airport> airportList = null;
        try {
            airportList = airportDaoOperation.queryForEq("is_domestic", true);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return airportList;
    }

    public List<Airport> getAllForeignAirport() {
        List<Airport> airportList = null;
        try {
            airportList = airportDaoOperation.queryForEq("is_domestic", false);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return airportList;
    }

    public void updateHistoryCity(Airport airport) {
        try {
            // Targets every row that shares the city code, not just the airport passed in, so all
            // airports of one city get the same history_time and flag.
            String updateString = "UPDATE Airport SET history_time = ?, is_history = '1' WHERE city_iata_code = ?";
            airportDaoOperation.updateRaw(updateString, String.valueOf(airport.getHistory_time()),
                    String.valueOf(airport.getCity_iata_code()));

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public List<Airport> getDomesticHistoryCity() {
        List<Airport> airportList = null;
        try {
            // orderBy with false sorts descending, so the most recent history_time comes first,
            // and only rows that are both flagged and domestic are kept.
            airportList = airportDaoOperation.queryBuilder().orderBy("history_time", false).where()
                    .eq("is_history", true).and().eq("is_domestic", true).query();

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return airportList;
    }

    /**
     * 通过airportCode来获取airport的信息
     *
     * @param airportCode
     * @return
     */
    public Airport getAirportByCode(String airportCode) {
        Airport airport = null;
        try {
            airport = airportDaoOperation.queryForId(airportCode);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return airport;
    }

    public List<Airport> getAirportsBySearchWords(String searchWords) {
        List<Airport> airportsList = null;
        StringBuilder wildcardString = new StringBuilder();
        String preFix = "%";
        // Trimming first keeps edge spaces out of the patterns; a null argument throws here,
        // outside the try, before any query runs.
        searchWords = searchWords.trim();
        char[] wordChars = searchWords.toCharArray();
        // Builds a subsequence pattern: "bj" becomes "b%j%", which matches a pinyin such as
        // "beijing" where those letters occur in that order.
        for (char wordChar : wordChars) {
            wildcardString.append(wordChar).append(preFix);
        }
        try {
            // Eight LIKE tests are joined by OR. Seven are prefix matches on searchWords + "%",
            // and the last applies the subsequence pattern to city_pinyin. Input that is empty
            // after trimming makes the prefix pattern just "%", which matches every row with a
            // non-null value in any of those columns.
            airportsList =
                    airportDaoOperation.queryBuilder().where().like("city_cn_name", searchWords + preFix)
                            .or()
                            .like("city_pinyin", searchWords + preFix)
                            .or()
                            .like("city_en_name", searchWords + preFix)
                            .or()
                            .like("city_iata_code", searchWords + preFix)
                            .or()
                            .like("airport_iata_code", searchWords + preFix)
                            .or()
                            .like("airport_cn_name", searchWords + preFix)
                            .or()
                            .like("airport_en_name", searchWords + preFix)
                            .or()
                            .like("city_pinyin", wildcardString.toString())
                            .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return airportsList;
    }

}
