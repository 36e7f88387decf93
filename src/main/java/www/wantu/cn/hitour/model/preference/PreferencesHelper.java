/*
 * Persists account, flight-search and browsing state as key-value pairs in one private
 * SharedPreferences file named after the application's package. A lazily created singleton opens
 * that file and a single Editor, both held in static fields. Every save method writes through the
 * shared editor and calls apply(), so the in-memory values change at once and disk writes happen
 * in the background. Reads go straight to SharedPreferences with per-key defaults, mostly the
 * empty string, but the airport getters turn a missing or empty code into null. The
 * product-history and clicked-id keys hold comma-joined lists that their save methods dedupe
 * before writing.
 */
package www.wantu.cn.hitour.model.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import www.wantu.cn.hitour.WantuApplication;
import www.wantu.cn.hitour.library.utils.StringUtils;

public class PreferencesHelper {
    /**
     * The package name of WantuApplication fixes the file name, so all callers share one key
     * space.
     */
    private static final String SETTINGS_FILENAME = WantuApplication.class.getPackage().getName();

    /**
     * Keys under which each value is stored; renaming a key leaves the value already saved under
     * the old name unread.
     */
    public static final String EMAIL = "email";
    public static final String PASSWORD = "password";
    public static final String FIRST_NAME = "first_name";
    public static final String LAST_NAME = "last_name";
    public static final String TELEPHONE = "telephone";
    public static final String DEVICE_UNIQUE_ID = "device_unique_id";
    public static final String CUSTOMER_ID = "customer_id";
    public static final String AVATAR_URL = "avatar_url";

    public static final String SEARCH_HISTORY = "search_history";
    public static final String WX_OPEN_ID = "wx_open_id";

    public static final String BIND_EMAIL = "bind_email";
    public static final String BIND_PHONE = "bind_phone";

    public static final String LAST_PROMPT_VERSION = "last_prompt_version";
    public static final String XINGYE_FLOAT_BUTTON_STATUS = "xingye_float_button";

    public static final String FLIGHT_DEPART_DATE = "flight_depart_date";
    public static final String FLIGHT_SUBSCRIBE_DATE = "flight_subscribe_date";
    public static final String FLIGHT_SUBSCRIBE_CODE = "flight_subscribe_code";
    public static final String FLIGHT_BACK_DATE = "flight_back_date";
    public static final String FLIGHT_SINGLE_TRIP = "flight_single_trip";
    public static final String FLIGHT_CITY_CODE = "flight_city_code";
    public static final String DEP_AIRPORT_IATA_CODE = "dep_airport_iata_code";
    public static final String FLIGHT_AIRPORT_UPDATE_TIME = "airport_update_time";
    public static final String DEP_AIRPORT_IS_CITY = "dep_airport_is_city";
    public static final String SUBSCRIBE_DEP_AIRPORT_IATA_CODE = "subscribe_dep_airport_iata_code";
    public static final String SUBSCRIBE_DEP_AIRPORT_IS_CITY = "subscribe_dep_airport_is_city";
    public static final String SUBSCRIBE_DES_AIRPORT_IATA_CODE = "subscribe_des_airport_iata_code";
    public static final String SUBSCRIBE_DES_AIRPORT_IS_CITY = "subscribe_des_airport_is_city";

    public static final String DES_AIRPORT_IATA_CODE = "des_airport_iata_code";
    public static final String DES_AIRPORT_IS_CITY = "des_airport_is_city";


    public static final String LOCATION_PERMISSIONS = "location_permissions";
    public static final String HISTORY_PRODUCT_IDS = "history_product_ids";

    private static PreferencesHelper instance;

    /**
     * These are static but assigned only by the constructor, so they stay null until getInstance()
     * has run once.
     */
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;

    /**
     * The constructor is private, so instances come only from getInstance(). It opens the file
     * through WantuApplication.getInstance(), which must already return the running application.
     */
    private PreferencesHelper() {
        sharedPreferences = WantuApplication.getInstance().getSharedPreferences(SETTINGS_FILENAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two racing threads from both constructing it.
     */
    public static PreferencesHelper getInstance() {
        if (instance == null) {
            synchronized (PreferencesHelper.class) {
                if (instance == null) {
                    instance = new PreferencesHelper();
                }
            }
        }
        return instance;
    }


    /**
     * The parameter is a boxed Long, and unboxing it for putLong throws NullPointerException when
     * the argument is null.
     */
    public void saveFlightAirportUpdateTime(Long updateTime) {
        editor.putLong(FLIGHT_AIRPORT_UPDATE_TIME, updateTime).apply();
    }

    /**
     * Returns 0 when no update time has been saved yet.
     */
    public long getLastFlightAirportUpdateTime() {
        return sharedPreferences.getLong(FLIGHT_AIRPORT_UPDATE_TIME,0);
    }

    public void saveLocationPermissions(boolean locationPermissions) {
        editor.putBoolean(LOCATION_PERMISSIONS, locationPermissions).apply();
    }

    /**
     * Defaults to true, so this reads as true until false is saved.
     */
    public boolean getLocationPermissions() {
        return sharedPreferences.getBoolean(LOCATION_PERMISSIONS, true);
    }


    public void saveLastPromptVersion(String version) {
        editor.putString(LAST_PROMPT_VERSION, version).apply();
    }

    /**
     * Returns the empty string before any version is saved, so it differs from any non-empty
     * version string.
     */
    public String getLastPromptVersion() {
        return sharedPreferences.getString(LAST_PROMPT_VERSION, "");
    }

    public void saveDeviceUniqueId(String deviceId) {
        editor.putString(DEVICE_UNIQUE_ID, deviceId).apply();
    }

    /**
     * Like the other string getters, this yields the empty string, not null, when the key was
     * never written.
     */
    public String getDeviceUniqueId() {
        return sharedPreferences.getString(DEVICE_UNIQUE_ID, "");
    }

    public void saveCustomerId(String customerId) {
        editor.putString(CUSTOMER_ID, customerId).apply();
    }

    public String getCustomerId() {
        return sharedPreferences.getString(CUSTOMER_ID, "");
    }

    public void saveFloatStatus(boolean isShow) {
        editor.putBoolean(XINGYE_FLOAT_BUTTON_STATUS, isShow).apply();

    }

    /**
     * Defaults to true until saveFloatStatus(false) is called.
     */
    public boolean getFloatStatus() {
        return sharedPreferences.getBoolean(XINGYE_FLOAT_BUTTON_STATUS, true);
    }

    public void saveAvatarUrl(String avatarUrl) {
        editor.putString(AVATAR_URL, avatarUrl).apply();
    }

    public String getAvatarUrl() {
        return sharedPreferences.getString(AVATAR_URL, "");
    }

    public void saveSearchHistory(String history) {
        editor.putString(SEARCH_HISTORY, history).apply();
    }

    public String getSearchHistory() {
        return sharedPreferences.getString(SEARCH_HISTORY, "");
    }

    public void saveTelephone(String telephone) {
        editor.putString(TELEPHONE, telephone).apply();
    }

    public String getTelephone() {
        return sharedPreferences.getString(TELEPHONE, "");
    }

    public void saveEmail(String email) {
        editor.putString(EMAIL, email).apply();
    }

    public String getEmail() {
        return sharedPreferences.getString(EMAIL, "");
    }

    public void savePassword(String password) {
        editor.putString(PASSWORD, password).apply();
    }

    public String getPassword() {
        return sharedPreferences.getString(PASSWORD, "");
    }

    public void saveFirstName(String firstName) {
        editor.putString(FIRST_NAME, firstName).apply();
    }

    public String getFirstName() {
        return sharedPreferences.getString(FIRST_NAME, "");
    }


    public void saveLastName(String lastName) {
        editor.putString(LAST_NAME, lastName).apply();
    }

    public String getLastName() {
        return sharedPreferences.getString(LAST_NAME, "");
    }


    public void saveWxOpenId(String openId) {
        editor.putString(WX_OPEN_ID, openId).apply();
    }

    public String getWxOpenId() {
        return sharedPreferences.getString(WX_OPEN_ID, "");
    }

    public void saveBindEmail(String bindEmail) {
        editor.putString(BIND_EMAIL, bindEmail).apply();
    }

    public String getBindEmail() {
        return sharedPreferences.getString(BIND_EMAIL, "");
    }


    public void saveBindPhone(String bindPhone) {
        editor.putString(BIND_PHONE, bindPhone).apply();
    }

    public String getBindPhone() {
        return sharedPreferences.getString(BIND_PHONE, "");
    }


    public void saveDepartDate(String departData) {
        editor.putString(FLIGHT_DEPART_DATE, departData).apply();
    }

    public String getDepartDate() {
        return sharedPreferences.getString(FLIGHT_DEPART_DATE, "");
    }

    public void saveSubscribeDate(String subscribeDate) {
        editor.putString(FLIGHT_SUBSCRIBE_DATE, subscribeDate).apply();
    }

    public String getSubscribeDate() {
        return sharedPreferences.getString(FLIGHT_SUBSCRIBE_DATE, "");
    }

    public void saveSubscribeCode(String subscribeCode) {
        editor.putString(FLIGHT_SUBSCRIBE_CODE, subscribeCode).apply();
    }

    public String getSubscribeCode() {
        return sharedPreferences.getString(FLIGHT_SUBSCRIBE_CODE, "");

    }

    /**
     * The code and the flag are written by two successive apply() calls on the shared editor. Each
     * apply also commits any other puts still pending on that editor.
     */
    public void saveSubscribeDepAirport(String iataCode, boolean isCity) {
        editor.putString(SUBSCRIBE_DEP_AIRPORT_IATA_CODE, iataCode).apply();
        editor.putBoolean(SUBSCRIBE_DEP_AIRPORT_IS_CITY, isCity).apply();
    }

    /**
     * Defaults to true when no flag was saved.
     */
    public boolean getSubscribeDepAirportIsCity() {
        return sharedPreferences.getBoolean(SUBSCRIBE_DEP_AIRPORT_IS_CITY, true);
    }

    /**
     * Reads the key twice. The first read, with a null default, decides whether a non-empty code
     * exists, and the second returns it. A saved "" or a missing key yields null, while a saved
     * "XYZ" yields "XYZ".
     */
    public String getSubscribeDepAirport() {
        String iataCode = sharedPreferences.getString(SUBSCRIBE_DEP_AIRPORT_IATA_CODE, null);
        if (!TextUtils.isEmpty(iataCode)) {
            return sharedPreferences.getString(SUBSCRIBE_DEP_AIRPORT_IATA_CODE, "");
        } else {
            return null;
        }
    }

    /**
     * Same two-step write as the departure variant, under the destination keys.
     */
    public void saveSubscribeDesAirport(String iataCode, boolean isCity) {
        editor.putString(SUBSCRIBE_DES_AIRPORT_IATA_CODE, iataCode).apply();
        editor.putBoolean(SUBSCRIBE_DES_AIRPORT_IS_CITY, isCity).apply();
    }

    public boolean getSubscribeDesAirportIsCity() {
        return sharedPreferences.getBoolean(SUBSCRIBE_DES_AIRPORT_IS_CITY, true);
    }

    /**
     * Same null-for-empty rule as getSubscribeDepAirport, applied to the destination code.
     */
    public String getSubscribeDesAirport() {
        String iataCode = sharedPreferences.getString(SUBSCRIBE_DES_AIRPORT_IATA_CODE, null);
        if (!TextUtils.isEmpty(iataCode)) {
            return sharedPreferences.getString(SUBSCRIBE_DES_AIRPORT_IATA_CODE, "");
        } else {
            return null;
        }
    }

    public void saveBackDate(String backDate) {
        editor.putString(FLIGHT_BACK_DATE, backDate).apply();
    }

    public String getBackDate() {
        return sharedPreferences.getString(FLIGHT_BACK_DATE, "");
    }


    public void saveSingleTrip(String singleTrip) {
        editor.putString(FLIGHT_SINGLE_TRIP, singleTrip).apply();
    }

    public String getSingleTrip() {
        // Defaults to the string "1" rather than the empty string before anything is saved.
        return sharedPreferences.getString(FLIGHT_SINGLE_TRIP, "1");
    }


    public void saveCityCode(String cityCode) {
        editor.putString(FLIGHT_CITY_CODE, cityCode).apply();
    }

    public String getCityCode() {
        return sharedPreferences.getString(FLIGHT_CITY_CODE, "");
    }

    public void saveFlightDepAirport(String iataCode, boolean isCity) {
        editor.putString(DEP_AIRPORT_IATA_CODE, iataCode).apply();
        editor.putBoolean(DEP_AIRPORT_IS_CITY, isCity).apply();
    }

    public void saveFlightDesAirport(String iataCode, boolean isCity) {
        editor.putString(DES_AIRPORT_IATA_CODE, iataCode).apply();
        editor.putBoolean(DES_AIRPORT_IS_CITY, isCity).apply();
    }


    /**
     * A missing or empty departure code returns null; otherwise the stored code is returned.
     */
    public String getFlightDepAirport() {
        String iataCode = sharedPreferences.getString(DEP_AIRPORT_IATA_CODE, null);
        if (!TextUtils.isEmpty(iataCode)) {
            return sharedPreferences.getString(DEP_AIRPORT_IATA_CODE, "");
        } else {
            return null;
        }
    }

    public boolean getFlightDepAirportIsCity() {
        return sharedPreferences.getBoolean(DEP_AIRPORT_IS_CITY, true);
    }


    /**
     * Both reads use a null default, so the result is either a non-empty stored code or null,
     * never the empty string.
     */
    public String getFlightDesAirport() {
        String des_iataCode = sharedPreferences.getString(DES_AIRPORT_IATA_CODE, null);
        if (!TextUtils.isEmpty(des_iataCode)) {
            return sharedPreferences.getString(DES_AIRPORT_IATA_CODE, null);
        } else {
            return null;
        }
    }

    public boolean getFlightDesAirportIsCity() {
        return sharedPreferences.getBoolean(DES_AIRPORT_IS_CITY, true);
    }

    /**
     * Puts productId at the front of a comma-joined list ordered newest first, removes its earlier
     * copy, and caps the list at eight ids. With "5,3,7" stored, saving "3" leaves the others as
     * "5,7" and writes "3,5,7". Saving a new id onto eight stored ids makes nine, and the trim
     * drops the last, oldest one.
     */
    public void saveHistoryProductId(String productId) {
        // Ids that StringUtils.checkNonNegativeInteger rejects are ignored, and nothing is written
        // for them.
        if (!StringUtils.checkNonNegativeInteger(productId)) {
            return;
        }
        String history = sharedPreferences.getString(HISTORY_PRODUCT_IDS, "");
        // drop an earlier copy of this id, comparing whole ids so "1" leaves "11" and "21" alone
        StringBuilder others = new StringBuilder();
        // An empty stored value splits into a single empty element, which the isEmpty test skips.
        for (String id : history.split(",")) {
            if (!id.isEmpty() && !id.equals(productId)) {
                others.append(others.length() > 0 ? "," : "").append(id);
            }
        }
        history = others.toString();
        // When no other ids remain, the new id is stored alone, with no trailing comma.
        if (!TextUtils.isEmpty(history)){
            productId = productId + "," +history;
        }
        // keep only the 8 most recent product ids
        if (productId.split(",").length > 8) {
            // Copies the first eight ids and rejoins them, with a comma after every id except the
            // last.
            String[] idArray = new String[8];
            String[] allIdArray = productId.split(",");
            System.arraycopy(allIdArray, 0, idArray, 0, 8);
            productId = "";
            for (int i = 0; i < 8; i++) {
                if (i == 8-1){
                    productId = productId  + idArray[i];
                }else {
                    productId = productId  + idArray[i] + ",";
                }
            }
        }
        editor.putString(HISTORY_PRODUCT_IDS, productId).apply();
    }


    /**
     * Returns the comma-joined list newest first, or the empty string when nothing was saved.
     */
    public String getHistoryProductIds() {
        return sharedPreferences.getString(HISTORY_PRODUCT_IDS, "");
    }

    public static final String XINGYE_CLICKED = "xingye_clicked";
    /**
     * Wrapping both the stored list and the id in commas makes contains() match whole entries
     * only. With "3,12" stored, ",1," is not in ",3,12,", so "1" is appended; "12" is found, so it
     * is skipped.
     */
    public void saveClicked(String clickedIds){
        String savedIds = sharedPreferences.getString(XINGYE_CLICKED, "");
        if (("," + savedIds + ",").contains("," + clickedIds + ",")){
            return;
        }
        clickedIds = savedIds +","+clickedIds;
        editor.putString(XINGYE_CLICKED,clickedIds).apply();
    }

    /**
     * Returns the raw stored string, or the empty string when nothing was saved.
     */
    public String getClicked(){
        return sharedPreferences.getString(XINGYE_CLICKED, "");
    }

}
