/*
 * Holds one flight leg as a plain mutable bean. Scalar leg data such as carrier code, flight
 * numbers, cabin, airports, terminals and times sits beside four nested bean objects and a list of
 * stop cities. No value is computed or checked: each getter returns the stored field and each
 * setter overwrites it. A fresh instance therefore has null in every String, object and list field
 * and 0 in the two int fields. FlightTicket keeps a list of these legs in its segments field, and
 * ArrivalAirportBean reuses DepartureAirportBean.CityBean for its city, so both airports share one
 * city type.
 */
package www.wantu.cn.hitour.model.http.entity.flight;

import java.util.List;

public class FlightSegment {

    /**
     * Both ids are Strings, so code that matches a segment to its routing must use equals rather
     * than ==, and an empty string and null count as different values.
     */
    private String segment_id;
    private String routing_id;
    /**
     * direction and sequence are free text with no checks; sorting segments by sequence as Strings
     * puts "10" before "2", so numeric order needs parsing first.
     */
    private String direction;
    private String sequence;
    /**
     * flight_number, real_flight_number and code_share are stored independently; setting one never
     * updates the others, so any consistency between them is up to whoever fills the bean.
     */
    private String carrier_code;
    private String flight_number;
    private String real_flight_number;
    private String code_share;
    private String aircraft_number;
    private String craft_type;
    private String cabin;
    private String cabin_desc;
    /**
     * available_seat is a String rather than a count, so a caller that needs a number must parse
     * it and cope with null or non-numeric text itself.
     */
    private String available_seat;
    private String dep_airport;
    private String dep_terminal;
    /**
     * dep_time and arr_time carry no imposed format; comparing or subtracting them requires
     * parsing, because this class does no date handling.
     */
    private String dep_time;
    private String arr_airport;
    private String arr_terminal;
    private String arr_time;
    /**
     * Only duration_min and transfer_min are ints, and an unset int reads as 0, so a missing value
     * cannot be told from a real zero; for display, 135 minutes splits as 135 / 60 = 2 hours and
     * 135 % 60 = 15 minutes.
     */
    private int duration_min;
    private int transfer_min;
    /**
     * on_time_rate is kept as text, so any numeric comparison of rates needs parsing first.
     */
    private String on_time_rate;
    private String meal;
    /**
     * The four bean fields stay null until their setters run, so chained reads such as
     * getAirline().getCn_name() throw NullPointerException when the nested object was never set.
     */
    private AirlineBean airline;
    private DepartureAirportBean departure_airport;
    private ArrivalAirportBean arrival_airport;
    private RealAirlineBean real_airline;
    /**
     * stop_cities is null until set, which is not the same as an empty list; callers iterating it
     * must check for null first.
     */
    private List<String> stop_cities;

    public String getCraft_type() {
        return craft_type;
    }

    public void setCraft_type(String craft_type) {
        this.craft_type = craft_type;
    }

    public String getSegment_id() {
        return segment_id;
    }

    public void setSegment_id(String segment_id) {
        this.segment_id = segment_id;
    }

    public String getRouting_id() {
        return routing_id;
    }

    public void setRouting_id(String routing_id) {
        this.routing_id = routing_id;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getCarrier_code() {
        return carrier_code;
    }

    public void setCarrier_code(String carrier_code) {
        this.carrier_code = carrier_code;
    }

    public String getFlight_number() {
        return flight_number;
    }

    public void setFlight_number(String flight_number) {
        this.flight_number = flight_number;
    }

    /**
     * Returns real_flight_number exactly as stored; it is not derived from flight_number or
     * code_share.
     */
    public String getReal_flight_number() {
        return real_flight_number;
    }

    public void setReal_flight_number(String real_flight_number) {
        this.real_flight_number = real_flight_number;
    }

    public String getCode_share() {
        return code_share;
    }

    public void setCode_share(String code_share) {
        this.code_share = code_share;
    }

    public String getAircraft_number() {
        return aircraft_number;
    }

    public void setAircraft_number(String aircraft_number) {
        this.aircraft_number = aircraft_number;
    }

    public String getCabin() {
        return cabin;
    }

    public void setCabin(String cabin) {
        this.cabin = cabin;
    }

    public String getCabin_desc() {
        return cabin_desc;
    }

    public void setCabin_desc(String cabin_desc) {
        this.cabin_desc = cabin_desc;
    }

    public String getAvailable_seat() {
        return available_seat;
    }

    public void setAvailable_seat(String available_seat) {
        this.available_seat = available_seat;
    }

    public String getDep_airport() {
        return dep_airport;
    }

    public void setDep_airport(String dep_airport) {
        this.dep_airport = dep_airport;
    }

    public String getDep_terminal() {
        return dep_terminal;
    }

    public void setDep_terminal(String dep_terminal) {
        this.dep_terminal = dep_terminal;
    }

    public String getDep_time() {
        return dep_time;
    }

    public void setDep_time(String dep_time) {
        this.dep_time = dep_time;
    }

    public String getArr_airport() {
        return arr_airport;
    }

    public void setArr_airport(String arr_airport) {
        this.arr_airport = arr_airport;
    }

    public String getArr_terminal() {
        return arr_terminal;
    }

    public void setArr_terminal(String arr_terminal) {
        this.arr_terminal = arr_terminal;
    }

    public String getArr_time() {
        return arr_time;
    }

    public void setArr_time(String arr_time) {
        this.arr_time = arr_time;
    }

    /**
     * Returns the very list object passed to the setter, not a copy, so adding or removing
     * elements through it changes this segment's own stop cities.
     */
    public List<String> getStop_cities() {
        return stop_cities;
    }

    /**
     * Stores the caller's list reference; later changes the caller makes to that list show up in
     * this segment too.
     */
    public void setStop_cities(List<String> stop_cities) {
        this.stop_cities = stop_cities;
    }

    /**
     * Returns 0 both when the duration was set to 0 and when it was never set.
     */
    public int getDuration_min() {
        return duration_min;
    }

    public void setDuration_min(int duration_min) {
        this.duration_min = duration_min;
    }

    /**
     * transfer_min likewise reads 0 when unset, the same as a transfer time explicitly set to 0.
     */
    public int getTransfer_min() {
        return transfer_min;
    }

    public void setTransfer_min(int transfer_min) {
        this.transfer_min = transfer_min;
    }

    public String getOn_time_rate() {
        return on_time_rate;
    }

    public void setOn_time_rate(String on_time_rate) {
        this.on_time_rate = on_time_rate;
    }

    public String getMeal() {
        return meal;
    }

    public void setMeal(String meal) {
        this.meal = meal;
    }

    /**
     * Returns null until setAirline has been called; the value is independent of getReal_airline,
     * which lives in its own field.
     */
    public AirlineBean getAirline() {
        return airline;
    }

    public void setAirline(AirlineBean airline) {
        this.airline = airline;
    }

    /**
     * Returns null until setDeparture_airport has been called, so check it before reading
     * getCity() from it.
     */
    public DepartureAirportBean getDeparture_airport() {
        return departure_airport;
    }

    public void setDeparture_airport(DepartureAirportBean departure_airport) {
        this.departure_airport = departure_airport;
    }

    /**
     * Returns an ArrivalAirportBean whose city, if set, is a DepartureAirportBean.CityBean
     * instance.
     */
    public ArrivalAirportBean getArrival_airport() {
        return arrival_airport;
    }

    public void setArrival_airport(ArrivalAirportBean arrival_airport) {
        this.arrival_airport = arrival_airport;
    }

    /**
     * real_airline holds only three fields, so data found only in AirlineBean, such as iata_code,
     * has to be read from getAirline() instead.
     */
    public RealAirlineBean getReal_airline() {
        return real_airline;
    }

    public void setReal_airline(RealAirlineBean real_airline) {
        this.real_airline = real_airline;
    }

    /**
     * All eighteen fields are Strings, including flag-like ones such as low_cost, support_airplus
     * and addon_price_protected, so any test on them compares text. Being a static nested class,
     * it can be created without an enclosing FlightSegment.
     */
    public static class AirlineBean {

        private String airline_id;
        private String iata_code;
        private String icao_code;
        private String cn_name;
        private String cn_short_name;
        private String en_name;
        private String en_short_name;
        private String website;
        private String logo_image;
        /**
         * skytrax_rating is a String here as in both airport beans, so ranking by it needs
         * parsing.
         */
        private String skytrax_rating;
        private String low_cost;
        private String strict_type;
        private String addon_price_protected;
        private String support_airplus;
        private String online_checkin_url;
        private String ffp;
        private String airline_alliance;
        private String policy;

        public String getAirline_id() {
            return airline_id;
        }

        public void setAirline_id(String airline_id) {
            this.airline_id = airline_id;
        }

        public String getIata_code() {
            return iata_code;
        }

        public void setIata_code(String iata_code) {
            this.iata_code = iata_code;
        }

        public String getIcao_code() {
            return icao_code;
        }

        public void setIcao_code(String icao_code) {
            this.icao_code = icao_code;
        }

        public String getCn_name() {
            return cn_name;
        }

        public void setCn_name(String cn_name) {
            this.cn_name = cn_name;
        }

        public String getCn_short_name() {
            return cn_short_name;
        }

        public void setCn_short_name(String cn_short_name) {
            this.cn_short_name = cn_short_name;
        }

        public String getEn_name() {
            return en_name;
        }

        public void setEn_name(String en_name) {
            this.en_name = en_name;
        }

        public String getEn_short_name() {
            return en_short_name;
        }

        public void setEn_short_name(String en_short_name) {
            this.en_short_name = en_short_name;
        }

        public String getWebsite() {
            return website;
        }

        public void setWebsite(String website) {
            this.website = website;
        }

        public String getLogo_image() {
            return logo_image;
        }

        public void setLogo_image(String logo_image) {
            this.logo_image = logo_image;
        }

        public String getSkytrax_rating() {
            return skytrax_rating;
        }

        public void setSkytrax_rating(String skytrax_rating) {
            this.skytrax_rating = skytrax_rating;
        }

        public String getLow_cost() {
            return low_cost;
        }

        public void setLow_cost(String low_cost) {
            this.low_cost = low_cost;
        }

        public String getStrict_type() {
            return strict_type;
        }

        public void setStrict_type(String strict_type) {
            this.strict_type = strict_type;
        }

        public String getAddon_price_protected() {
            return addon_price_protected;
        }

        public void setAddon_price_protected(String addon_price_protected) {
            this.addon_price_protected = addon_price_protected;
        }

        public String getSupport_airplus() {
            return support_airplus;
        }

        public void setSupport_airplus(String support_airplus) {
            this.support_airplus = support_airplus;
        }

        public String getOnline_checkin_url() {
            return online_checkin_url;
        }

        public void setOnline_checkin_url(String online_checkin_url) {
            this.online_checkin_url = online_checkin_url;
        }

        public String getFfp() {
            return ffp;
        }

        public void setFfp(String ffp) {
            this.ffp = ffp;
        }

        public String getAirline_alliance() {
            return airline_alliance;
        }

        public void setAirline_alliance(String airline_alliance) {
            this.airline_alliance = airline_alliance;
        }

        public String getPolicy() {
            return policy;
        }

        public void setPolicy(String policy) {
            this.policy = policy;
        }
    }

    /**
     * Static nested holder for the departure airport. city_code is stored both here and inside the
     * nested CityBean, and nothing keeps the two equal, so updating one leaves the other as it
     * was.
     */
    public static class DepartureAirportBean {

        private String airport_id;
        private String iata_code;
        private String city_code;
        private String cn_name;
        private String cn_short_name;
        private String en_name;
        /**
         * coordinate is a single String; splitting it into separate components is left to the
         * caller.
         */
        private String coordinate;
        private String skytrax_rating;
        private CityBean city;

        public String getAirport_id() {
            return airport_id;
        }

        public void setAirport_id(String airport_id) {
            this.airport_id = airport_id;
        }

        public String getIata_code() {
            return iata_code;
        }

        public void setIata_code(String iata_code) {
            this.iata_code = iata_code;
        }

        public String getCity_code() {
            return city_code;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public String getCn_name() {
            return cn_name;
        }

        public void setCn_name(String cn_name) {
            this.cn_name = cn_name;
        }

        public String getCn_short_name() {
            return cn_short_name;
        }

        public void setCn_short_name(String cn_short_name) {
            this.cn_short_name = cn_short_name;
        }

        public String getEn_name() {
            return en_name;
        }

        public void setEn_name(String en_name) {
            this.en_name = en_name;
        }

        public String getCoordinate() {
            return coordinate;
        }

        public void setCoordinate(String coordinate) {
            this.coordinate = coordinate;
        }

        public String getSkytrax_rating() {
            return skytrax_rating;
        }

        public void setSkytrax_rating(String skytrax_rating) {
            this.skytrax_rating = skytrax_rating;
        }

        public CityBean getCity() {
            return city;
        }

        public void setCity(CityBean city) {
            this.city = city;
        }

        /**
         * Four String fields describing a city and its country. ArrivalAirportBean also declares
         * its city with this type, so a change to CityBean's fields affects the data of both
         * airports.
         */
        public static class CityBean {

            private String city_code;
            private String city_cn_name;
            private String country_code;
            private String country_cn_name;

            public String getCity_code() {
                return city_code;
            }

            public void setCity_code(String city_code) {
                this.city_code = city_code;
            }

            public String getCity_cn_name() {
                return city_cn_name;
            }

            public void setCity_cn_name(String city_cn_name) {
                this.city_cn_name = city_cn_name;
            }

            public String getCountry_code() {
                return country_code;
            }

            public void setCountry_code(String country_code) {
                this.country_code = country_code;
            }

            public String getCountry_cn_name() {
                return country_cn_name;
            }

            public void setCountry_cn_name(String country_cn_name) {
                this.country_cn_name = country_cn_name;
            }
        }
    }

    /**
     * Declares the same eight scalar fields as DepartureAirportBean, but the two are unrelated
     * classes, so an instance of one cannot be assigned to a field of the other type; only the
     * city type is shared.
     */
    public static class ArrivalAirportBean {

        private String airport_id;
        private String iata_code;
        private String city_code;
        private String cn_name;
        private String cn_short_name;
        private String en_name;
        private String coordinate;
        private String skytrax_rating;
        /**
         * Typed as DepartureAirportBean.CityBean, so one CityBean instance could be set on both
         * airports; they would then share that object, and a change made through one is seen
         * through the other.
         */
        private DepartureAirportBean.CityBean city;

        public String getAirport_id() {
            return airport_id;
        }

        public void setAirport_id(String airport_id) {
            this.airport_id = airport_id;
        }

        public String getIata_code() {
            return iata_code;
        }

        public void setIata_code(String iata_code) {
            this.iata_code = iata_code;
        }

        public String getCity_code() {
            return city_code;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public String getCn_name() {
            return cn_name;
        }

        public void setCn_name(String cn_name) {
            this.cn_name = cn_name;
        }

        public String getCn_short_name() {
            return cn_short_name;
        }

        public void setCn_short_name(String cn_short_name) {
            this.cn_short_name = cn_short_name;
        }

        public String getEn_name() {
            return en_name;
        }

        public void setEn_name(String en_name) {
            this.en_name = en_name;
        }

        public String getCoordinate() {
            return coordinate;
        }

        public void setCoordinate(String coordinate) {
            this.coordinate = coordinate;
        }

        public String getSkytrax_rating() {
            return skytrax_rating;
        }

        public void setSkytrax_rating(String skytrax_rating) {
            this.skytrax_rating = skytrax_rating;
        }

        public DepartureAirportBean.CityBean getCity() {
            return city;
        }

        /**
         * Stores the given CityBean reference without copying it.
         */
        public void setCity(DepartureAirportBean.CityBean city) {
            this.city = city;
        }

        public static class CityBeanX {

            private String city_code;
            private String city_cn_name;
            private String country_code;
            private String country_cn_name;

            public String getCity_code() {
                return city_code;
            }

            public void setCity_code(String city_code) {
                this.city_code = city_code;
            }

            public String getCity_cn_name() {
                return city_cn_name;
            }

            public void setCity_cn_name(String city_cn_name) {
                this.city_cn_name = city_cn_name;
            }

            public String getCountry_code() {
                return country_code;
            }

            public void setCountry_code(String country_code) {
                this.country_code = country_code;
            }

            public String getCountry_cn_name() {
                return country_cn_name;
            }

            public void setCountry_cn_name(String country_cn_name) {
                this.country_cn_name = country_cn_name;
            }
        }
    }

    /**
     * Holds only cn_name, cn_short_name and logo_image, a subset of AirlineBean's field names, as
     * its own object; FlightSegment keeps it in real_airline apart from airline, and filling one
     * never fills the other.
     */
    public static class RealAirlineBean {

        private String cn_name;
        private String cn_short_name;
        private String logo_image;

        public String getCn_name() {
            return cn_name;
        }

        public void setCn_name(String cn_name) {
            this.cn_name = cn_name;
        }

        public String getCn_short_name() {
            return cn_short_name;
        }

        public void setCn_short_name(String cn_short_name) {
            this.cn_short_name = cn_short_name;
        }

        public String getLogo_image() {
            return logo_image;
        }

        public void setLogo_image(String logo_image) {
            this.logo_image = logo_image;
        }
    }
}
