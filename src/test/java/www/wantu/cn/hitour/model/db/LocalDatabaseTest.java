/*
 * Writes airports, destinations and pop-ups through their DAOs in Robolectric's app context, then
 * reads them back with the lookups the screens use. The airport test covers search by city code,
 * pinyin initials or Chinese prefix, the foreign-only list, and update by airport code. The
 * destination test shows that a write with an existing city code replaces that row and that names
 * match anywhere in the text. The pop-up test shows that a second write with the same id updates
 * the stored row. codes and destinationCodes turn results into "[A, B]" strings, so the assertions
 * also check order and count.
 */
package www.wantu.cn.hitour.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.model.db.dao.AirportDao;
import www.wantu.cn.hitour.model.db.dao.DestinationDao;
import www.wantu.cn.hitour.model.db.dao.PopupDao;
import www.wantu.cn.hitour.model.http.entity.flight.Airport;
import www.wantu.cn.hitour.model.http.entity.home.Destination;
import www.wantu.cn.hitour.model.http.entity.home.Popup;

/** The offline airport, destination and pop-up tables, queried the way the screens query them. */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {

    /**
     * Every DAO here is built on the same application context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void airportsAreFoundByPrefixOrPinyinLettersAndUpdatedInPlace() {
        AirportDao dao = new AirportDao(context);
        dao.addAirportIfNotExists(airport("PEK", "首都机场", "BJS", "北京", "beijing", true));
        dao.addAirportIfNotExists(airport("SHA", "虹桥机场", "SHA", "上海", "shanghai", true));
        dao.addAirportIfNotExists(airport("NRT", "成田机场", "TYO", "东京", "dongjing", false));

        // "dj" matches the initials of dongjing, so only Tokyo's airport is found.
        assertEquals("[NRT]", codes(dao.getAirportsBySearchWords("dj")));
        // Lowercase "bjs" still finds PEK through its city code BJS, so case is ignored.
        assertEquals("[PEK]", codes(dao.getAirportsBySearchWords("bjs")));
        // A Chinese prefix of the city name matches, so 上 finds only the 上海 airport.
        assertEquals("[SHA]", codes(dao.getAirportsBySearchWords("上")));
        // NRT is the only airport saved with is_domestic false.
        assertEquals("[NRT]", codes(dao.getAllForeignAirport()));

        // The same code PEK with a new city name and pinyin; updateAirport changes the row for
        // that code instead of adding one.
        Airport renamed = airport("PEK", "首都机场", "BJS", "北京市", "beijingshi", true);
        renamed.setAirport_en_name("Capital");
        dao.updateAirport(renamed);
        Airport stored = dao.getAirportByCode("PEK");
        assertEquals("北京市", stored.getCity_cn_name());
        assertEquals("beijingshi", stored.getCity_pinyin());
        assertEquals("Capital", stored.getAirport_en_name());
        // A field given the same value again keeps it after the update.
        assertEquals("BJS", stored.getCity_iata_code());
        // An unknown code gives null, not an empty airport.
        assertNull(dao.getAirportByCode("XXX"));
    }

    @Test
    public void destinationsMatchNamesAnywhereAndAreReplacedById() {
        DestinationDao dao = new DestinationDao(context);
        dao.updatedestination(destination("JP", "JP", "日本", "riben"));
        dao.updatedestination(destination("TYO", "JP", "东京", "dongjing"));
        // Same city code TYO as the row before, so this write replaces it, and the table ends with
        // 2 rows.
        dao.updatedestination(destination("TYO", "JP", "东京都", "dongjingdu"));

        assertEquals(2, dao.getAllDestination().size());
        assertEquals("东京都", dao.getdestinationByCode("TYO").cn_name);
        // 京 sits in the middle of 东京都 and still matches, while 日本 has no 京.
        assertEquals("[TYO]", destinationCodes(dao.getDestinationsBySearchWords("京")));
        // "rb" matches the initials of riben.
        assertEquals("[JP]", destinationCodes(dao.getDestinationsBySearchWords("rb")));
    }

    @Test
    public void popupsAreKeptOncePerId() {
        PopupDao dao = new PopupDao(context);
        Popup popup = new Popup();
        popup.popup_id = "7";
        popup.show_time = 1L;
        dao.updatePopup(popup);
        popup.is_clicked = true;
        // Writing the same object again with is_clicked set updates the row for id 7 and keeps
        // show_time at 1.
        dao.updatePopup(popup);

        Popup stored = dao.getPopupById("7");
        assertEquals(true, stored.is_clicked);
        assertEquals(Long.valueOf(1L), stored.show_time);
        // An id never written gives null.
        assertNull(dao.getPopupById("8"));
    }

    /**
     * Fills only the fields the lookups above use; the English airport name is left unset unless a
     * test sets it.
     */
    private static Airport airport(String code, String name, String city, String cityName, String pinyin, boolean domestic) {
        Airport airport = new Airport();
        airport.setAirport_iata_code(code);
        airport.setAirport_cn_name(name);
        airport.setCity_iata_code(city);
        airport.setCity_cn_name(cityName);
        airport.setCity_pinyin(pinyin);
        airport.setIs_domestic(domestic);
        return airport;
    }

    private static Destination destination(String code, String country, String name, String pinyin) {
        Destination destination = new Destination();
        destination.city_code = code;
        destination.country_code = country;
        destination.cn_name = name;
        destination.pinyin = pinyin;
        return destination;
    }

    /**
     * Keeps the DAO's result order, so "[NRT]" also proves no other airport matched.
     */
    private static String codes(List<Airport> airports) {
        List<String> codes = new ArrayList<>();
        for (Airport airport : airports) {
            codes.add(airport.getAirport_iata_code());
        }
        return codes.toString();
    }

    private static String destinationCodes(List<Destination> destinations) {
        List<String> codes = new ArrayList<>();
        for (Destination destination : destinations) {
            codes.add(destination.city_code);
        }
        return codes.toString();
    }
}
