package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.l;
import static backend.BackendServer.m;
import static backend.BackendServer.ok;
import static backend.BackendServer.s;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;

/**
 * Part of the backend stand-in (see BackendServer): airports, a daily timetable generated from the
 * airport list, flight search and fares, detail and sale info, orders, flight status and follows.
 */
final class Flights {

    static final class Port {
        String iata, cn, en, city, cityCn, cityEn, pinyin, country;
        double lat, lng;
    }

    /** A scheduled flight: departs daily (or on the weekdays in days) at dep minutes local time. */
    static final class Leg {
        String no, air, craft, stop;
        Port from, to;
        int dep, dur, days, fare, dist;
    }

    private static final String[] AIRPORTS = {
            "SHA|虹桥国际机场|Hongqiao|SHA|上海|Shanghai|shanghai|CN|31.20|121.34", "PVG|浦东国际机场|Pudong|SHA|上海|Shanghai|shanghai|CN|31.14|121.81",
            "PEK|首都国际机场|Capital|BJS|北京|Beijing|beijing|CN|40.08|116.58", "PKX|大兴国际机场|Daxing|BJS|北京|Beijing|beijing|CN|39.51|116.41",
            "CAN|白云国际机场|Baiyun|CAN|广州|Guangzhou|guangzhou|CN|23.39|113.30", "SZX|宝安国际机场|Baoan|SZX|深圳|Shenzhen|shenzhen|CN|22.64|113.81",
            "CTU|双流国际机场|Shuangliu|CTU|成都|Chengdu|chengdu|CN|30.58|103.95", "HGH|萧山国际机场|Xiaoshan|HGH|杭州|Hangzhou|hangzhou|CN|30.23|120.43",
            "XIY|咸阳国际机场|Xianyang|XIY|西安|Xian|xian|CN|34.45|108.75", "KMG|长水国际机场|Changshui|KMG|昆明|Kunming|kunming|CN|25.10|102.93",
            "SYX|凤凰国际机场|Phoenix|SYX|三亚|Sanya|sanya|CN|18.30|109.41", "XMN|高崎国际机场|Gaoqi|XMN|厦门|Xiamen|xiamen|CN|24.54|118.13",
            "NRT|成田国际机场|Narita|TYO|东京|Tokyo|dongjing|JP|35.77|140.39", "HND|羽田机场|Haneda|TYO|东京|Tokyo|dongjing|JP|35.55|139.78",
            "KIX|关西国际机场|Kansai|OSA|大阪|Osaka|daban|JP|34.43|135.24", "ICN|仁川国际机场|Incheon|SEL|首尔|Seoul|shouer|KR|37.46|126.44",
            "BKK|素万那普国际机场|Suvarnabhumi|BKK|曼谷|Bangkok|mangu|TH|13.69|100.75", "HKT|普吉国际机场|Phuket|HKT|普吉岛|Phuket|pujidao|TH|8.11|98.31",
            "SIN|樟宜国际机场|Changi|SIN|新加坡|Singapore|xinjiapo|SG|1.36|103.99", "HKG|香港国际机场|Hong Kong|HKG|香港|Hong Kong|xianggang|HK|22.31|113.91"};
    private static final Map<String, String[]> COUNTRIES = new HashMap<>(), AIRLINES = new LinkedHashMap<>();
    private static final Map<String, String> CARRIER = new HashMap<>();
    private static final List<String> GATEWAYS = l("SHA", "BJS", "CAN", "HKG"), DOM_AIR = l("MU", "CA", "CZ", "HO", "9C");

    static {
        for (String c : new String[]{"CN|中国|8", "JP|日本|9", "KR|韩国|9", "TH|泰国|7", "SG|新加坡|8", "HK|中国香港|8"}) COUNTRIES.put(c.substring(0, 2), c.split("\\|"));
        for (String a : new String[]{"MU|中国东方航空|东航", "CA|中国国际航空|国航", "CZ|中国南方航空|南航", "HO|吉祥航空|吉祥", "9C|春秋航空|春秋",
                "JL|日本航空|日航", "NH|全日空航空|全日空", "KE|大韩航空|大韩", "TG|泰国国际航空|泰航", "SQ|新加坡航空|新航", "CX|国泰航空|国泰"}) AIRLINES.put(a.split("\\|")[0], a.split("\\|"));
        for (String c : new String[]{"SHA=MU", "BJS=CA", "CAN=CZ", "HKG=CX", "TYO=JL", "OSA=NH", "SEL=KE", "BKK=TG", "HKT=TG", "SIN=SQ"}) CARRIER.put(c.substring(0, 3), c.substring(4));
    }

    static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd"), DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),
            HM = DateTimeFormatter.ofPattern("HH:mm");
    static final String DOM_PRODUCT = "9021", INTL_PRODUCT = "9031", DELIVERY_PRODUCT = "9027";

    private final BackendServer server;
    final Map<String, Port> ports = new LinkedHashMap<>();
    final Map<String, List<Port>> cities = new LinkedHashMap<>();
    private final Map<String, List<Leg>> routes = new HashMap<>();
    private final Map<String, Leg> byNo = new HashMap<>();
    final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private int nextOrder = 80001, nextSubscription = 1;

    Flights(BackendServer server) {
        this.server = server;
        for (String row : AIRPORTS) {
            String[] f = row.split("\\|");
            Port p = new Port();
            p.iata = f[0]; p.cn = f[1]; p.en = f[2]; p.city = f[3]; p.cityCn = f[4]; p.cityEn = f[5]; p.pinyin = f[6]; p.country = f[7];
            p.lat = Double.parseDouble(f[8]); p.lng = Double.parseDouble(f[9]);
            ports.put(p.iata, p);
            cities.computeIfAbsent(p.city, k -> new ArrayList<>()).add(p);
        }
        Map<String, Integer> numbers = new HashMap<>();
        for (String a : cities.keySet()) for (String b : cities.keySet()) if (!a.equals(b) && served(a, b)) build(a, b, numbers);
    }

    boolean domestic(String city) {
        return cities.containsKey(city) && "CN".equals(cities.get(city).get(0).country);
    }

    private boolean served(String a, String b) {
        return domestic(a) && domestic(b) || GATEWAYS.contains(a) && !domestic(b) || GATEWAYS.contains(b) && !domestic(a);
    }

    static int distance(Port a, Port b) {
        double p = Math.toRadians(b.lat - a.lat), q = Math.toRadians(b.lng - a.lng);
        double h = Math.pow(Math.sin(p / 2), 2) + Math.cos(Math.toRadians(a.lat)) * Math.cos(Math.toRadians(b.lat)) * Math.pow(Math.sin(q / 2), 2);
        return (int) (12742 * Math.asin(Math.sqrt(h)));
    }

    private static int hash(String s) {
        return s.hashCode() & 0x7fffffff;
    }

    static int round10(double v) {
        return (int) Math.round(v / 10) * 10;
    }

    private void build(String a, String b, Map<String, Integer> numbers) {
        boolean dom = domestic(a) && domestic(b);
        int h = hash(a + b), k = dom ? 3 + h % 3 : 2 + h % 2;
        for (int i = 0; i < k; i++) {
            Leg g = new Leg();
            g.from = cities.get(a).get(i % cities.get(a).size());
            g.to = cities.get(b).get((i + h) % cities.get(b).size());
            g.air = dom ? DOM_AIR.get((h + i) % 5) : CARRIER.get(i % 2 == 0 ? a : b);
            int n = numbers.merge(g.air + dom, 1, Integer::sum);
            g.no = g.air + (dom ? 5100 + n : 500 + n);
            g.dist = distance(g.from, g.to);
            g.dep = 7 * 60 + i * (dom ? 150 : 300) + h % 7 * 5;
            g.dur = g.dist * 60 / 750 + 35;
            if (dom && i == k - 1 && g.dist > 1000) {
                g.stop = new String[]{"武汉", "长沙", "郑州"}[h % 3];
                g.dur += 55;
            }
            g.days = a.equals("HKT") || b.equals("HKT") ? 0b1010101 : 0b1111111;
            g.craft = (dom ? new String[]{"A320", "B737", "A321"} : new String[]{"A330", "B787", "A350"})[(h + i) % 3];
            g.fare = round10(dom ? g.dist * 0.8 + 200 : g.dist * 0.55 + 900);
            routes.computeIfAbsent(a + b, x -> new ArrayList<>()).add(g);
            byNo.put(g.no, g);
        }
    }

    boolean operates(Leg g, LocalDate d) {
        return (g.days >> (d.getDayOfWeek().getValue() - 1) & 1) == 1;
    }

    static int tz(Port p) {
        return Integer.parseInt(COUNTRIES.get(p.country)[2]);
    }

    static OffsetDateTime depTime(Leg g, LocalDate d) {
        return OffsetDateTime.of(d.atTime(g.dep / 60, g.dep % 60), ZoneOffset.ofHours(tz(g.from)));
    }

    static OffsetDateTime arrTime(Leg g, LocalDate d) {
        return depTime(g, d).plusMinutes(g.dur).withOffsetSameInstant(ZoneOffset.ofHours(tz(g.to)));
    }

    /** The itineraries from city a to city b departing on d: direct flights, and (international) one change at HKG. */
    List<List<Leg>> itineraries(String a, String b, LocalDate d) {
        List<List<Leg>> out = new ArrayList<>();
        for (Leg g : routes.getOrDefault(a + b, l())) if (operates(g, d)) out.add(l(g));
        if (!(domestic(a) && domestic(b)) && !a.equals("HKG") && !b.equals("HKG"))
            transfer:
                    for (Leg g1 : routes.getOrDefault(a + "HKG", l()))
                        for (Leg g2 : routes.getOrDefault("HKG" + b, l()))
                            if (operates(g1, d) && operates(g2, d) && arrTime(g1, d).toLocalDate().equals(d)
                                    && depTime(g2, d).isAfter(arrTime(g1, d).plusMinutes(89))) {
                                out.add(l(g1, g2));
                                break transfer;
                            }
        return out;
    }

    // ------------------------------------------------------------------ fares

    private static final double[] DOM_DISC = {0.4, 0.5, 0.55, 0.6, 0.7, 0.8, 0.9}, INTL_DISC = {0.55, 0.6, 0.7, 0.75, 0.8, 0.85, 0.9};

    static double disc(Leg g, LocalDate d, boolean dom) {
        double[] t = dom ? DOM_DISC : INTL_DISC;
        return t[hash(g.no + d) % t.length];
    }

    static int seats(Leg g, LocalDate d) {
        return 1 + hash(d + g.no) % 9;
    }

    static Map<String, Object> price(int price, int tax, int q, double discount, int seats, int full) {
        return m("price", price, "discount", discount, "tax", "" + tax, "q", "" + q, "original_price", "" + full,
                "available_seat", "" + seats, "tax_price", price + tax + q, "fund_price", discount < 1 ? Math.floor(price * 0.02) : 0.0);
    }

    /** Domestic cabins of a flight on a date: code, name, adult price, child price, discount. */
    static List<Object[]> cabins(Leg g, LocalDate d) {
        double dc = disc(g, d, true);
        int y = g.fare, c = round10(y * 2.2), f = round10(y * 3.3);
        return l(new Object[]{"R", "经济舱", round10(y * dc), round10(y * 0.5), dc}, new Object[]{"Y", "经济舱", y, round10(y * 0.5), 1.0},
                new Object[]{"C", "公务舱", c, round10(c * 0.5), 1.0}, new Object[]{"F", "头等舱", f, round10(f * 0.5), 1.0});
    }

    static Map<String, Object> cabinPrices(Leg g, LocalDate d, Object[] cab) {
        int seats = "R".equals(cab[0]) ? seats(g, d) : 9;
        return m("2", price((int) cab[2], 50, 0, (double) cab[4], seats, g.fare), "3", price((int) cab[3], 0, 0, 1.0, seats, g.fare));
    }

    /** International fare of one or two itineraries (a round trip is 10% off the sum). */
    Map<String, Object> intlPrices(List<Leg> out, LocalDate d, List<Leg> back, LocalDate rd) {
        double p = 0;
        int tax = 0, q = 0, full = 0;
        for (int i = 0; i < 2; i++) {
            List<Leg> legs = i == 0 ? out : back;
            if (legs == null) continue;
            for (Leg g : legs) {
                p += g.fare * disc(legs.get(0), i == 0 ? d : rd, false);
                full += g.fare;
                tax += round10(50 + g.dist * 0.02);
                q += round10(g.dist * 0.03);
            }
        }
        int adult = round10(back == null ? p : p * 0.9);
        return m("2", price(adult, tax, q, Math.round(100.0 * adult / full) / 100.0, seats(out.get(0), d), full),
                "3", price(round10(adult * 0.75), tax, q, 1.0, seats(out.get(0), d), full));
    }

    // ------------------------------------------------------------------ JSON views

    private Map<String, Object> city(Port p) {
        return m("city_code", p.city, "city_cn_name", p.cityCn, "country_code", p.country, "country_cn_name", COUNTRIES.get(p.country)[1]);
    }

    private Map<String, Object> port(Port p) {
        return m("airport_id", p.iata, "iata_code", p.iata, "city_code", p.city, "cn_name", p.cn, "cn_short_name", p.cn.replace("国际机场", "").replace("机场", ""),
                "en_name", p.en, "city", city(p));
    }

    private Map<String, Object> segment(Leg g, LocalDate d, String routingId, String cabin, int seats, Leg next) {
        String[] air = AIRLINES.get(g.air);
        return m("segment_id", g.no + d, "routing_id", routingId, "carrier_code", g.air, "flight_number", g.no, "code_share", "0",
                "aircraft_number", (g.craft.startsWith("A") ? "空客" : "波音") + g.craft, "craft_type", g.craft, "cabin_desc", cabin,
                "available_seat", "" + seats, "dep_airport", g.from.iata, "dep_terminal", "T" + (1 + hash(g.no) % 2), "dep_time", depTime(g, d).format(DT),
                "arr_airport", g.to.iata, "arr_terminal", "T" + (1 + hash(g.no + "a") % 2), "arr_time", arrTime(g, d).format(DT),
                "duration_min", g.dur, "transfer_min", next == null ? 0 : (int) java.time.Duration.between(arrTime(g, d), depTime(next, d)).toMinutes(),
                "on_time_rate", "0." + (75 + hash(g.no) % 20), "meal", g.dur > 100 ? "1" : "0",
                "airline", m("iata_code", g.air, "cn_name", air[1], "cn_short_name", air[2], "en_name", g.air, "logo_image", server.img("airline-" + g.air)),
                "departure_airport", port(g.from), "arrival_airport", port(g.to), "stop_cities", g.stop == null ? l() : l(g.stop));
    }

    private List<Object> segments(List<Leg> legs, LocalDate d, String routingId, String cabin) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < legs.size(); i++) out.add(segment(legs.get(i), d, routingId, cabin, seats(legs.get(0), d), i + 1 < legs.size() ? legs.get(i + 1) : null));
        return out;
    }

    private static final String[][] RULES = {{"R", "起飞前收取票面价30%退票费", "起飞前收取票面价20%改期费", "不得签转", "免费托运行李20KG"},
            {"Y", "起飞前收取票面价10%退票费", "起飞前免费改期一次", "不得签转", "免费托运行李20KG"},
            {"C", "起飞前收取票面价5%退票费", "免费改期", "可签转", "免费托运行李30KG"}, {"F", "免费退票", "免费改期", "可签转", "免费托运行李40KG"},
            {"I", "起飞前收取800元退票费", "起飞前收取500元改期费", "不得签转", "免费托运行李2件，每件23KG"}};

    private static Map<String, Object> rule(String cabin, String routingId, String ticket) {
        for (String[] r : RULES)
            if (r[0].equals(cabin)) return m("ticket_id", ticket, "routing_id", routingId, "ticket_name", ticket.equals("3") ? "儿童" : "成人",
                    "refund", r[1], "change", r[2], "endorse", r[3], "baggage", r[4]);
        throw new IllegalArgumentException(cabin);
    }

    private static String rid(LocalDate d, List<Leg> legs) {
        StringBuilder sb = new StringBuilder(d.format(YMD)).append('.');
        for (Leg g : legs) sb.append(g.no).append(legs.indexOf(g) + 1 < legs.size() ? "_" : "");
        return sb.toString();
    }

    private Map<String, Object> route(String routingId, String cabin, Map<String, Object> adult, List<Object> segments, List<Object> tags) {
        Map<String, Object> r = rule(cabin, routingId, "2");
        r.remove("ticket_id");
        r.putAll(m("min_price", adult.get("price"), "show_price", m("price", adult.get("price"), "tax", adult.get("tax"), "q", adult.get("q"),
                "tax_price", adult.get("tax_price"), "discount", adult.get("discount"), "fund", adult.get("fund_price"),
                "available_seat", adult.get("available_seat"), "original_price", adult.get("original_price")), "segments", segments, "tags", tags));
        return r;
    }

    /** One FlightList: header fields, tickets and the filter computed from them. */
    private Map<String, Object> flightList(String a, String b, LocalDate d, LocalDate rd, List<Map<String, Object>> tickets, Map<String, Object> filter) {
        return m("trip_scope", domestic(a) && domestic(b) ? "1" : "2", "departure_city", a, "arrival_city", b,
                "departure_city_cn", cities.get(a).get(0).cityCn, "arrival_city_cn", cities.get(b).get(0).cityCn,
                "departure_date", d.toString(), "return_date", rd == null ? "" : rd.toString(), "routings", tickets, "filter", filter);
    }

    private Map<String, Object> domesticTicket(Leg g, LocalDate d) {
        Object[] cheapest = cabins(g, d).get(0);
        String routingId = "D." + d.format(YMD) + "." + g.no + ".R";
        Map<String, Object> adult = cast(cabinPrices(g, d, cheapest).get("2"));
        List<Object> segs = segments(l(g), d, routingId, "经济舱");
        return m("key", routingId, "segments", segs, "routes", l(route(routingId, "R", adult, segs, (double) cheapest[4] <= 0.5 ? l(m("name", "特价")) : l())));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    /** The filter options present in a set of itineraries, with their adult prices. */
    private Map<String, Object> filter(List<List<Leg>> itins, List<Integer> prices) {
        Set<String> airlines = new LinkedHashSet<>(), deps = new LinkedHashSet<>(), arrs = new LinkedHashSet<>(), crafts = new LinkedHashSet<>(), stops = new LinkedHashSet<>();
        for (List<Leg> it : itins) {
            for (Leg g : it) {
                airlines.add(g.air);
                crafts.add(g.craft);
            }
            deps.add(it.get(0).from.iata);
            arrs.add(it.get(it.size() - 1).to.iata);
            stops.add("" + (it.size() - 1 + (it.get(0).stop == null ? 0 : 1)));
        }
        List<Object> al = new ArrayList<>(), dl = new ArrayList<>(), arl = new ArrayList<>(), cl = new ArrayList<>(), sl = new ArrayList<>(), times = new ArrayList<>();
        for (String a : airlines) al.add(m("iata_code", a, "name", AIRLINES.get(a)[1], "logo_image", server.img("airline-" + a)));
        for (String p : deps) dl.add(m("iata_code", p, "name", ports.get(p).cn));
        for (String p : arrs) arl.add(m("iata_code", p, "name", ports.get(p).cn));
        for (String c : crafts) cl.add(m("name", (c.startsWith("A") ? "空客" : "波音") + c, "value", c));
        for (String s : new java.util.TreeSet<>(stops)) sl.add(m("stop", s));
        for (String[] t : new String[][]{{"凌晨", "00:00", "06:00"}, {"上午", "06:00", "12:00"}, {"下午", "12:00", "18:00"}, {"晚上", "18:00", "24:00"}})
            times.add(m("name", t[0] + " " + t[1] + "-" + t[2], "timebefore", t[1], "timeafter", t[2]));
        int lo = prices.stream().min(Integer::compare).orElse(0), hi = prices.stream().max(Integer::compare).orElse(0), mid = (lo + hi) / 2;
        return m("airlines", al, "aircraft", cl, "transfer", sl, "airports", m("dep_airports", dl, "arr_airports", arl), "time", m("dep_time", times, "arr_time", times),
                "expense", l(m("lowfare", "" + lo, "highfare", "" + mid), m("lowfare", "" + mid, "highfare", "" + hi)), "transfer_city", l());
    }

    // ------------------------------------------------------------------ routes

    void routes(Map<String, Function<BackendServer.Req, Object>> r) {
        r.put("app/v3/flight/cityList", this::cityList);
        r.put("app/v3/flight/nearbyAirports", this::nearby);
        r.put("app/v3/flight/search", this::search);
        r.put("app/v3/flight/CheapAirTicket", this::cheapTickets);
        r.put("app/v3/flight/CheapAirCalendar", this::cheapCalendar);
        r.put("app/v3/flight/detail", this::detail);
        r.put("app/v3/flight/saleInfo", q -> {
            boolean intl = INTL_PRODUCT.equals(q.p("product_id"));
            if (!intl && !DOM_PRODUCT.equals(q.p("product_id"))) return fail(400, "商品不存在");
            Accounts.Customer c = server.accounts.customer(q);
            return c == null ? Accounts.needLogin() : ok(m("sale_info", saleInfo(c, intl)));
        });
        r.put("app/v3/product/recommendProducts", this::insurance);
        r.put("app/v3/order/addFlightOrder", this::addOrder);
        r.put("app/v3/flight/flightstate", q -> ok(states(q, false)));
        r.put("app/v3/flight/preflightstate", q -> ok(states(q, true)));
        r.put("app/v3/flight/flightevolvement", this::evolvement);
        r.put("app/v3/flight/subscribestate", this::subscribe);
        r.put("app/v3/flight/unsubscribestate", this::unsubscribe);
        r.put("app/v3/flight/subscirbeflightlist", this::subscriptions);
    }

    private Object cityList(BackendServer.Req r) {
        List<Object> dom = new ArrayList<>(), intl = new ArrayList<>(), hot = new ArrayList<>();
        for (Port p : ports.values())
            ("CN".equals(p.country) ? dom : intl).add(m("airport_iata_code", p.iata, "airport_cn_name", p.cn, "airport_en_name", p.en + " Airport",
                    "city_iata_code", p.city, "city_cn_name", p.cityCn, "city_en_name", p.cityEn, "city_pinyin", p.pinyin));
        for (String c : l("SHA", "BJS", "CAN", "SZX", "CTU", "HGH", "TYO", "OSA", "SEL", "BKK", "SIN", "HKG"))
            hot.add(m("city_iata_code", c, "city_cn_name", cities.get(c).get(0).cityCn, "country_code", cities.get(c).get(0).country));
        return ok(m("from_airports", dom, "to_airports", intl, "hot_cities", hot));
    }

    private Object nearby(BackendServer.Req r) {
        Port here = new Port();
        try {
            here.lat = Double.parseDouble(r.p("lat"));
            here.lng = Double.parseDouble(r.p("lng"));
        } catch (NumberFormatException e) {
            return fail(400, "位置无效");
        }
        List<Port> all = new ArrayList<>(ports.values());
        all.sort(Comparator.comparingInt(p -> distance(here, p)));
        List<Object> out = new ArrayList<>();
        for (Port p : all.subList(0, 3)) out.add(m("airport_id", p.iata, "city_code", p.city));
        return ok(out);
    }

    /** The city a code names: a city code, or the city of an airport code; null if unknown. */
    String cityOf(String code) {
        return cities.containsKey(code) ? code : ports.containsKey(code) ? ports.get(code).city : null;
    }

    static LocalDate date(String s) {
        try {
            return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private Object search(BackendServer.Req r) {
        String a = cityOf(r.p("from_city")), b = cityOf(r.p("arrival_city"));
        LocalDate d = date(r.p("from_date")), rd = date(r.p("ret_date"));
        boolean round = "2".equals(r.p("trip_type"));
        if (a == null || b == null) return fail(400, "暂不支持该城市的航线查询");
        if (a.equals(b)) return fail(400, "出发城市和到达城市不能相同");
        if (d == null || d.isBefore(LocalDate.now()) || round && (rd == null || rd.isBefore(d))) return fail(400, "出行日期无效，请更改查询条件");
        boolean dom = domestic(a) && domestic(b);
        if (itineraries(a, b, d).isEmpty()) {
            if (routes.containsKey(a + b)) {
                LocalDate next = d.plusDays(1);
                while (itineraries(a, b, next).isEmpty()) next = next.plusDays(1);
                return fail(401, d + " 该航线无航班，最近可选日期 " + next, flightList(a, b, next, rd, l(), filter(l(), l())));
            }
            String alt = null;
            for (String g : GATEWAYS)
                if (!g.equals(b) && routes.containsKey(g + b) && (alt == null || distance(cities.get(a).get(0), cities.get(g).get(0)) < distance(cities.get(a).get(0), cities.get(alt).get(0)))) alt = g;
            return fail(402, "暂无" + cities.get(a).get(0).cityCn + "出发的航班", flightList(alt, b, d, rd, l(), filter(l(), l())));
        }
        if (round && itineraries(b, a, rd).isEmpty()) return fail(400, "返程日期无航班，请更改返程日期");
        if (dom) {
            if (!round) return ok(domesticList(a, b, d));
            Map<String, Object> data = flightList(a, b, d, rd, null, null);
            data.remove("routings");
            data.remove("filter");
            data.put("from", domesticList(a, b, d));
            data.put("ret", domesticList(b, a, rd));
            return ok(data);
        }
        List<Map<String, Object>> tickets = new ArrayList<>();
        List<List<Leg>> outs = itineraries(a, b, d), backs = round ? itineraries(b, a, rd) : l();
        List<Integer> outPrices = new ArrayList<>(), backPrices = new ArrayList<>();
        for (List<Leg> out : outs) {
            List<Object> routesOut = new ArrayList<>();
            for (List<Leg> back : round ? backs : l((List<Leg>) null)) {
                String routingId = "I." + rid(d, out) + (back == null ? "" : "." + rid(rd, back));
                Map<String, Object> adult = cast(intlPrices(out, d, back, rd).get("2"));
                routesOut.add(route(routingId, "I", adult, back == null ? segments(out, d, routingId, "经济舱") : segments(back, rd, routingId, "经济舱"), l()));
                outPrices.add((Integer) adult.get("tax_price"));
                backPrices.add((Integer) adult.get("tax_price"));
            }
            tickets.add(m("key", rid(d, out), "segments", segments(out, d, "I." + rid(d, out), "经济舱"), "routes", routesOut));
        }
        Map<String, Object> filter = filter(outs, outPrices);
        if (round) filter = m("from_filter", filter, "ret_filter", filter(backs, backPrices));
        return ok(flightList(a, b, d, rd, tickets, filter));
    }

    private Map<String, Object> domesticList(String a, String b, LocalDate d) {
        List<Map<String, Object>> tickets = new ArrayList<>();
        List<List<Leg>> itins = itineraries(a, b, d);
        List<Integer> prices = new ArrayList<>();
        for (List<Leg> it : itins) {
            tickets.add(domesticTicket(it.get(0), d));
            prices.add((Integer) cabins(it.get(0), d).get(0)[2]);
        }
        return flightList(a, b, d, null, tickets, filter(itins, prices));
    }

    /** The lowest adult fare from a to b on d (ex tax), or -1 when nothing flies. */
    int floor(String a, String b, LocalDate d) {
        int best = -1;
        for (List<Leg> it : itineraries(a, b, d)) {
            int p = domestic(a) && domestic(b) ? (int) cabins(it.get(0), d).get(0)[2] : (Integer) cast(intlPrices(it, d, null, null).get("2")).get("price");
            if (best < 0 || p < best) best = p;
        }
        return best;
    }

    private Map<String, Object> airTicket(String a, String b, LocalDate d, LocalDate rd, int price, int full) {
        return m("from_city", a, "to_city", b, "from_city_name", cities.get(a).get(0).cityCn, "to_city_name", cities.get(b).get(0).cityCn,
                "from_date", d.toString(), "ret_date", rd == null ? "" : rd.toString(), "trip_type", rd == null ? "1" : "2",
                "trip_scope", domestic(a) && domestic(b) ? "1" : "2", "floor_price", "" + price, "discount", "" + Math.min(1.0, Math.round(100.0 * price / full) / 100.0));
    }

    private Object cheapTickets(BackendServer.Req r) {
        List<Object> oneway = new ArrayList<>(), round = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (String code : new LinkedHashSet<>(l(r.p("dep_city").split("\\|")))) {
            String a = cityOf(code);
            if (a == null) continue;
            for (String b : cities.keySet()) {
                if (!routes.containsKey(a + b)) continue;
                LocalDate best = null;
                int bestPrice = 0;
                for (LocalDate d = today.plusDays(1); d.isBefore(today.plusDays(31)); d = d.plusDays(1)) {
                    int p = floor(a, b, d);
                    if (p > 0 && (best == null || p < bestPrice)) {
                        best = d;
                        bestPrice = p;
                    }
                }
                if (best == null) continue;
                int full = routes.get(a + b).get(0).fare, back = floor(b, a, best.plusDays(4));
                oneway.add(airTicket(a, b, best, null, bestPrice, full));
                if (back > 0) round.add(airTicket(a, b, best, best.plusDays(4), bestPrice + back, 2 * full));
            }
        }
        Comparator<Object> byPrice = Comparator.comparingInt(o -> Integer.parseInt((String) cast(o).get("floor_price")));
        oneway.sort(byPrice);
        round.sort(byPrice);
        return ok(m("oneway", oneway, "round_trip", round));
    }

    private Object cheapCalendar(BackendServer.Req r) {
        String a = cityOf(r.p("dep_city")), b = cityOf(r.p("arr_city"));
        LocalDate from = date(r.p("start_date")), to = date(r.p("end_date"));
        List<Object> days = new ArrayList<>();
        if (a != null && b != null && from != null && to != null && routes.containsKey(a + b)) {
            int count = r.i("count", 90);
            for (LocalDate d = from; !d.isAfter(to) && days.size() < count; d = d.plusDays(1)) {
                int p = floor(a, b, d);
                if (p > 0) days.add(airTicket(a, b, d, null, p, routes.get(a + b).get(0).fare));
            }
        }
        return ok(m("oneway", days, "round_trip", l()));
    }

    // ------------------------------------------------------------------ detail, sale info, orders

    /** A routing id's flights: [date, legs] per direction; null if it names no flight that operates. */
    private List<Object[]> parse(String routingId) {
        String[] f = routingId.split("\\.");
        List<Object[]> out = new ArrayList<>();
        try {
            for (int i = 1; i + 1 < f.length; i += 2) {
                LocalDate d = LocalDate.parse(f[i], YMD);
                List<Leg> legs = new ArrayList<>();
                for (String no : f[i + 1].split("_")) {
                    Leg g = byNo.get(no);
                    if (g == null || !operates(g, d) || !legs.isEmpty() && !legs.get(legs.size() - 1).to.city.equals(g.from.city)) return null;
                    legs.add(g);
                }
                out.add(new Object[]{d, legs});
            }
        } catch (DateTimeParseException e) {
            return null;
        }
        boolean dom = f[0].equals("D") && f.length == 4 && cabin(out.get(0), f[3]) != null;
        return out.isEmpty() || !dom && !(f[0].equals("I") && (f.length == 3 || f.length == 5)) ? null : out;
    }

    @SuppressWarnings("unchecked")
    private static List<Leg> legs(Object[] part) {
        return (List<Leg>) part[1];
    }

    private static Object[] cabin(Object[] part, String code) {
        for (Object[] c : cabins(legs(part).get(0), (LocalDate) part[0])) if (c[0].equals(code)) return c;
        return null;
    }

    /** The adult/child prices a routing id sells at (a domestic cabin or an international itinerary). */
    Map<String, Object> prices(String routingId) {
        List<Object[]> parts = parse(routingId);
        if (parts == null) return null;
        Object[] go = parts.get(0), back = parts.size() > 1 ? parts.get(1) : null;
        if (routingId.startsWith("D")) return cabinPrices(legs(go).get(0), (LocalDate) go[0], cabin(go, routingId.substring(routingId.lastIndexOf('.') + 1)));
        return intlPrices(legs(go), (LocalDate) go[0], back == null ? null : legs(back), back == null ? null : (LocalDate) back[0]);
    }

    private Map<String, Object> routing(String routingId, List<Leg> legs, LocalDate d, boolean dom) {
        Leg first = legs.get(0), last = legs.get(legs.size() - 1);
        return m("routing_id", routingId, "type", "1", "product_type", dom ? "21" : "31", "product_id", dom ? DOM_PRODUCT : INTL_PRODUCT,
                "departure_time", depTime(first, d).format(DT), "arrival_time", arrTime(last, d).format(DT), "trip_scope", dom ? "1" : "2",
                "departure_city", city(first.from), "arrival_city", city(last.to));
    }

    private Map<String, Object> domesticInfo(Leg g, LocalDate d) {
        List<Object> cabins = new ArrayList<>();
        for (Object[] c : cabins(g, d)) {
            String routingId = "D." + d.format(YMD) + "." + g.no + "." + c[0];
            cabins.add(m("cabin", c[0], "cabin_desc", c[1], "routing_id", routingId, "prices", cabinPrices(g, d, c),
                    "rules", l(rule((String) c[0], routingId, "2"), rule((String) c[0], routingId, "3"))));
        }
        String routingId = "D." + d.format(YMD) + "." + g.no + ".R";
        return m("trip_scope", "1", "routing", routing(routingId, l(g), d, true), "from_segments", segments(l(g), d, routingId, "经济舱"),
                "ret_segments", l(), "additional_routings", cabins, "rules", l());
    }

    private Object detail(BackendServer.Req r) {
        Accounts.Customer c = server.accounts.customer(r);
        String from = r.p("from_routing_id"), ret = r.p("ret_routing_id"), one = r.p("routing_id");
        List<Object[]> go = parse(one.isEmpty() ? from : one), back = one.isEmpty() ? parse(ret) : null;
        if (go == null || one.isEmpty() && (back == null || !from.startsWith("D") || !ret.startsWith("D"))) return fail(400, "该航班已售完或不存在，请重新查询");
        Map<String, Object> data;
        if (!one.isEmpty() && one.startsWith("D")) {
            data = domesticInfo(legs(go.get(0)).get(0), (LocalDate) go.get(0)[0]);
        } else if (one.isEmpty()) {
            data = m("trip_scope", "1", "from", domesticInfo(legs(go.get(0)).get(0), (LocalDate) go.get(0)[0]),
                    "ret", domesticInfo(legs(back.get(0)).get(0), (LocalDate) back.get(0)[0]), "from_segments", l(), "ret_segments", l());
        } else {
            LocalDate d = (LocalDate) go.get(0)[0];
            Object[] rt = go.size() > 1 ? go.get(1) : null;
            List<Object> rules = new ArrayList<>();
            for (String t : l("2", "3")) rules.add(rule("I", one, t));
            data = m("trip_scope", "2", "from_segments", segments(legs(go.get(0)), d, one, "经济舱"),
                    "ret_segments", rt == null ? l() : segments(legs(rt), (LocalDate) rt[0], one, "经济舱"),
                    "routing", routing(one, legs(go.get(0)), d, false), "rules", rules, "prices", prices(one));
        }
        boolean dom = !one.startsWith("I");
        data.put("product_id", dom ? DOM_PRODUCT : INTL_PRODUCT);
        data.put("product_type", dom ? "21" : "31");
        data.put("delivery_info", delivery());
        data.put("sale_info", saleInfo(c, !dom));
        return ok(data);
    }

    private static Map<String, Object> meta(String id, String type, String label, String hint, String regex, int order, String range) {
        return m("id", id, "input_type", type, "storage_field", id, "label", label, "hint", hint, "regex", regex, "display_order", "" + order,
                "default_value", "", "range", range, "group_title", "");
    }

    private static final String NATIONALITIES = "[{\"title\":\"中国\",\"value\":\"CN\",\"sort\":1},{\"title\":\"中国香港\",\"value\":\"HK\",\"sort\":2},"
            + "{\"title\":\"中国台湾\",\"value\":\"TW\",\"sort\":3},{\"title\":\"日本\",\"value\":\"JP\",\"sort\":0},{\"title\":\"韩国\",\"value\":\"KR\",\"sort\":0},"
            + "{\"title\":\"泰国\",\"value\":\"TH\",\"sort\":0},{\"title\":\"新加坡\",\"value\":\"SG\",\"sort\":0},{\"title\":\"美国\",\"value\":\"US\",\"sort\":0},"
            + "{\"title\":\"英国\",\"value\":\"GB\",\"sort\":0},{\"title\":\"澳大利亚\",\"value\":\"AU\",\"sort\":0}]";

    Map<String, Object> saleInfo(Accounts.Customer c, boolean intl) {
        String product = intl ? INTL_PRODUCT : DOM_PRODUCT;
        String certs = "[" + (intl ? "" : "{\"value\":\"ID\",\"title\":\"身份证\"},") + "{\"value\":\"PP\",\"title\":\"护照\"},"
                + "{\"value\":\"GA\",\"title\":\"港澳通行证\"},{\"value\":\"TW\",\"title\":\"台湾通行证\"}]";
        Map<String, Object> metas = new LinkedHashMap<>();
        for (Map<String, Object> item : l(meta("zh_name", "text", "中文姓名", "与证件一致", "[\\u4e00-\\u9fa5·]{2,20}", 1, ""),
                meta("last_name", "text", "姓(拼音)", "如 ZHANG", "[A-Za-z]+", 2, ""), meta("first_name", "text", "名(拼音)", "如 SAN", "[A-Za-z]+", 3, ""),
                meta("gender", "enum", "性别", "请选择", "", 4, "[{\"value\":\"1\",\"title\":\"男\"},{\"value\":\"0\",\"title\":\"女\"}]"),
                meta("nationality", "text", "国籍", "请选择", "", 5, NATIONALITIES), meta("certificate_type", "enum", "证件类型", "请选择", "", 6, certs),
                meta("id_number", "text", "证件号码", "请输入证件号码", "[A-Za-z0-9]{5,18}", 7, ""), meta("id_expire_date", "date", "证件有效期", "请选择", "", 8, ""),
                meta("birth_date", "date", "出生日期", "请选择", "", 9, "")))
            metas.put((String) item.get("id"), item);
        List<String> ids = intl ? l("last_name", "first_name", "gender", "nationality", "certificate_type", "id_number", "id_expire_date", "birth_date")
                : l("zh_name", "certificate_type", "id_number", "birth_date");
        Map<String, Object> used = new LinkedHashMap<>();
        for (String id : ids) used.put(id, metas.get(id));
        List<Object> passengers = new ArrayList<>(), addresses = new ArrayList<>();
        if (c != null) {
            for (Map<String, Object> p : c.passengers) passengers.add(new LinkedHashMap<>(p));
            for (Map<String, Object> a : c.addresses) addresses.add(new LinkedHashMap<>(a));
        }
        return m("ticket_types", m("2", ticketType(product, "2", "成人", "Adult", "12周岁以上"), "3", ticketType(product, "3", "儿童", "Child", "2-12周岁")),
                "sale_rule", m("product_id", product, "min_num", "1", "max_num", "9", "allow_use_coupon", "1"),
                "pax_rule", m("product_id", product, "need_passenger_num", "1", "id_map", m("2", ids, "3", ids)),
                "pax_meta", used, "contacts_info", c == null ? null : c.contact, "customer_passenger", passengers, "customer_address", addresses);
    }

    private static Map<String, Object> ticketType(String product, String id, String cn, String en, String desc) {
        return m("product_id", product, "ticket_id", id, "cn_name", cn, "en_name", en, "description", desc, "ticket_unit", "人",
                "ticket_type", m("ticket_id", id, "cn_name", cn, "en_name", en, "description", desc));
    }

    private Map<String, Object> delivery() {
        Map<String, Object> metas = new LinkedHashMap<>();
        String[][] f = {{"shipping_recipent", "收件人", ".+"}, {"shipping_mobile", "手机号码", "1[3-9]\\d{9}"}, {"shipping_postcode", "邮政编码", "\\d{6}"}, {"shipping_address", "详细地址", ".+"}};
        for (int i = 0; i < f.length; i++) metas.put(f[i][0], meta(f[i][0], "text", f[i][1], "请输入" + f[i][1], f[i][2], i + 1, ""));
        return m("product_id", DELIVERY_PRODUCT, "pax_rule", m("product_id", DELIVERY_PRODUCT, "id_map", m("1", new ArrayList<>(metas.keySet()))),
                "pax_meta", metas, "ticket_types", m("1", ticketType(DELIVERY_PRODUCT, "1", "行程单", "Itinerary", "快递行程单")),
                "show_prices", m("price", "20", "orig_price", "20", "title", "快递费"));
    }

    /** Insurance products: id, name, price per flight segment and person, product types it is sold with. */
    private static final String[][] INSURANCE = {{"9301", "航空意外险", "30", "21,31", "航空意外身故/伤残保障200万元"},
            {"9302", "航班延误险", "20", "21", "延误2小时以上赔付200元"}, {"9303", "境外旅行险", "60", "31", "境外医疗保障30万元，含紧急救援"}};

    private Object insurance(BackendServer.Req r) {
        List<Object> list = new ArrayList<>();
        for (String[] i : INSURANCE)
            if (i[3].contains(r.p("product_type")) && !r.p("product_type").isEmpty())
                list.add(m("product_id", i[0], "name", i[1], "summary", i[4], "description", i[4], "service_include", "<p>" + i[4] + "</p>",
                        "price", i[2], "ticket_id", "1", "need_passenger_num", "1", "fields", m()));
        return ok(m("32", list));
    }

    /** Places an order after checking customer, routings, passengers and coupon; the total is the server's own. */
    @SuppressWarnings("unchecked")
    private Object addOrder(BackendServer.Req r) {
        Map<String, Object> body = r.json();
        Accounts.Customer c = server.accounts.customers.get(s(body.get("customer_id")));
        if (c == null) return Accounts.needLogin();
        List<Map<String, Object>> products = (List<Map<String, Object>>) body.getOrDefault("products", l());
        double total = 0;
        int segments = 0, people = 0;
        String flightProduct = null;
        for (Map<String, Object> p : products) {
            String id = s(p.get("product_id"));
            Map<String, Object> qty = (Map<String, Object>) p.getOrDefault("quantities", m()), pax = (Map<String, Object>) p.getOrDefault("passengers", m());
            int n = 0;
            for (Object v : qty.values()) n += (int) Double.parseDouble(s(v));
            if (n <= 0 || pax.size() != n) return fail(400, "请选择乘机人");
            if (id.equals(DOM_PRODUCT) || id.equals(INTL_PRODUCT)) {
                Map<String, Object> prices = prices(s(p.get("routing_id")));
                if (prices == null) return fail(400, "航班已售完，请重新查询");
                for (Object o : pax.values())
                    if (byId(c, s(cast(o).get("customer_passenger_id"))) == null) return fail(400, "乘机人信息有误，请重新选择");
                for (Map.Entry<String, Object> e : qty.entrySet()) {
                    if (!prices.containsKey(e.getKey())) return fail(400, "票种无效");
                    total += (Integer) cast(prices.get(e.getKey())).get("tax_price") * Double.parseDouble(s(e.getValue()));
                }
                flightProduct = id;
                segments += parse(s(p.get("routing_id"))).stream().mapToInt(x -> legs(x).size()).sum();
                people = n;
            } else if (id.equals(DELIVERY_PRODUCT)) {
                total += 20;
            } else {
                String[] ins = null;
                for (String[] i : INSURANCE) if (i[0].equals(id)) ins = i;
                if (ins == null) return fail(400, "商品不存在");
                total += Double.parseDouble(ins[2]) * n * Math.max(1, segments);
            }
        }
        if (flightProduct == null || people == 0) return fail(400, "请选择航班");
        String code = s(body.get("coupon_code"));
        if (!code.isEmpty()) {
            Map<String, Object> coupon = null;
            for (Map<String, Object> k : server.accounts.usable(c)) if (code.equals(k.get("code"))) coupon = k;
            double d = coupon == null ? -1 : Accounts.discount(coupon, total, flightProduct);
            if (d < 0) return fail(400, "优惠券不可用");
            total -= d;
            c.usedCoupons.add(code);
        }
        String orderId = "" + nextOrder++;
        Map<String, Object> contact = (Map<String, Object>) body.get("address");
        if (contact != null) c.contact = contact;
        orders.put(orderId, m("order_id", orderId, "customer_id", c.id, "status", "unpaid", "total", Math.round(total * 100) / 100.0,
                "coupon_code", code, "address", contact, "products", products));
        return ok("下单成功", m("order_id", orderId));
    }

    private static Map<String, Object> byId(Accounts.Customer c, String passengerId) {
        return Accounts.byId(c.passengers, "customer_passenger_id", passengerId);
    }

    boolean hasOrder(String customerId) {
        for (Map<String, Object> o : orders.values()) if (customerId.equals(o.get("customer_id"))) return true;
        return false;
    }

    /** A passenger's ticket: "3" (child) when under 12 on the departure date of the routing, else "2". */
    String ticketFor(Map<String, Object> p, String routingId) {
        String birth = s(p.get("birth_date"));
        if ("ID".equals(s(p.get("certificate_type"))) && s(p.get("id_number")).length() >= 14) {
            String id = s(p.get("id_number"));
            birth = id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14);
        }
        LocalDate born = date(birth);
        List<Object[]> parts = parse(routingId);
        LocalDate dep = parts == null ? LocalDate.now() : (LocalDate) parts.get(0)[0];
        return born != null && born.plusYears(12).isAfter(dep) ? "3" : "2";
    }

    // ------------------------------------------------------------------ flight status and follows

    /** The flights a status query names (by number, or by route), on its date. */
    private List<Leg> find(BackendServer.Req r, LocalDate d) {
        List<Leg> out = new ArrayList<>();
        if (d == null) return out;
        String no = r.p("flight_no").toUpperCase(), dep = r.p("departure"), arr = r.p("arrival");
        if (!no.isEmpty()) {
            Leg g = byNo.get(no);
            if (g != null && operates(g, d)) out.add(g);
            return out;
        }
        for (List<Leg> legs : routes.values())
            for (Leg g : legs)
                if (operates(g, d) && (g.from.iata.equals(dep) || g.from.city.equals(dep)) && (g.to.iata.equals(arr) || g.to.city.equals(arr))) out.add(g);
        out.sort(Comparator.comparingInt(g -> g.dep));
        return out;
    }

    /** The flight that brings the aircraft: the same airline's last flight into g's departure city, landing an hour before g leaves. */
    private Leg previous(Leg g, LocalDate d) {
        Leg best = null;
        for (Leg p : byNo.values())
            if (p.air.equals(g.air) && p.to.city.equals(g.from.city) && operates(p, d) && arrTime(p, d).toLocalDate().equals(d)
                    && !arrTime(p, d).plusMinutes(60).isAfter(depTime(g, d)) && (best == null || arrTime(p, d).isAfter(arrTime(best, d)))) best = p;
        return best;
    }

    static int delay(Leg g, LocalDate d) {
        int h = hash(g.no + d + "state");
        return h % 5 == 0 ? 30 + h % 90 : 0;
    }

    static boolean cancelled(Leg g, LocalDate d) {
        return hash(g.no + d + "state") % 17 == 0;
    }

    /** Live state of a flight on a date, from the clock: planned, delayed, departed, arrived or cancelled. */
    Map<String, Object> state(Leg g, LocalDate d, Accounts.Customer c) {
        int h = hash(g.no + d), delay = delay(g, d);
        boolean cancelled = cancelled(g, d);
        OffsetDateTime now = OffsetDateTime.now(), dep = depTime(g, d), arr = arrTime(g, d), estDep = dep.plusMinutes(delay), estArr = arr.plusMinutes(delay);
        boolean departed = !cancelled && !now.isBefore(estDep), arrived = !cancelled && !now.isBefore(estArr);
        String state = cancelled ? "取消" : arrived ? "到达" : departed ? "起飞" : delay > 0 ? "延误" : "计划";
        int category = cancelled ? 4 : delay > 0 && !departed ? 3 : 0;
        String tip = cancelled ? "航班已取消，请联系航空公司改签或退票" : arrived ? "航班已于" + estArr.format(HM) + "到达" + g.to.cityCn
                : departed ? "航班已起飞，预计" + estArr.format(HM) + "到达" : delay > 0 ? "航班预计延误" + delay + "分钟，预计" + estDep.format(HM) + "起飞"
                : "航班计划" + dep.format(HM) + "起飞";
        String[] air = AIRLINES.get(g.air);
        String subscription = "";
        if (c != null)
            for (Map.Entry<String, Map<String, String>> e : c.subscriptions.entrySet())
                if (e.getValue().get("flight_no").equals(g.no) && e.getValue().get("date").equals(d.toString())) subscription = e.getKey();
        Leg prev = previous(g, d);
        return m("flight_no", g.no, "airline_name", air[1], "airline_abbr", air[2], "airline_logo", server.img("airline-" + g.air),
                "dep_city", g.from.cityCn, "arr_city", g.to.cityCn, "dep_airport", g.from.cn, "arr_airport", g.to.cn, "dep_code", g.from.iata, "arr_code", g.to.iata,
                "dep_plan_date", dep.format(DT), "arr_plan_date", arr.format(DT), "dep_plan_time", dep.format(HM), "arr_plan_time", arr.format(HM),
                "dep_estimate_date", estDep.format(DT), "arr_estimate_date", estArr.format(DT), "dep_estimate_time", estDep.format(HM), "arr_estimate_time", estArr.format(HM),
                "dep_actual_date", departed ? estDep.format(DT) : "", "dep_actual_time", departed ? estDep.format(HM) : "",
                "arr_actual_date", arrived ? estArr.format(DT) : "", "arr_actual_time", arrived ? estArr.format(HM) : "",
                "flight_state", state, "state_category", category, "flight_tip", tip, "checkin_table", "C" + (1 + h % 12), "board_gate", "" + (10 + h % 40),
                "stop_over", g.stop == null ? 0 : 1, "stop_city", g.stop == null ? "" : g.stop, "code_share", 0, "share_flight_no", "", "share_airline_abbr", "",
                "pre_flight_no", prev == null ? "" : prev.no, "date", d.toString(), "flight_url", server.baseUrl() + "m/flight_status/" + g.no + "/" + d,
                "subscribe_status", subscription.isEmpty() ? 0 : 1, "subscribe_id", subscription,
                "flight_progress", arrived ? 100 : departed ? 50 : 0);
    }

    private List<Object> states(BackendServer.Req r, boolean previous) {
        LocalDate d = date(r.p("date"));
        Accounts.Customer c = server.accounts.customer(r);
        List<Object> out = new ArrayList<>();
        for (Leg g : find(r, d)) {
            Leg s = previous ? previous(g, d) : g;
            if (s == null) continue;
            Map<String, Object> st = state(s, d, c);
            if (previous) st.put("subscribe_id", st.get("subscribe_id").equals("") ? 0 : Integer.parseInt((String) st.get("subscribe_id")));
            out.add(st);
        }
        return out;
    }

    private Object evolvement(BackendServer.Req r) {
        LocalDate d = date(r.p("date"));
        List<Leg> found = find(r, d);
        if (found.isEmpty()) return ok(l());
        Leg g = found.get(0);
        Map<String, Object> st = state(g, d, null);
        int delay = delay(g, d);
        OffsetDateTime plan = depTime(g, d), dep = plan.plusMinutes(delay), arr = arrTime(g, d).plusMinutes(delay), now = OffsetDateTime.now();
        TreeMap<OffsetDateTime, String[]> events = new TreeMap<>();
        events.put(plan.minusDays(1).isBefore(now) ? plan.minusDays(1) : now, new String[]{"航班计划", "计划" + plan.format(HM) + "起飞"});
        events.put(plan.minusMinutes(120), new String[]{"开始值机", "值机柜台 " + st.get("checkin_table")});
        if (cancelled(g, d)) {
            events.put(plan.minusMinutes(90), new String[]{"航班取消", (String) st.get("flight_tip")});
        } else {
            if (delay > 0) events.put(plan.minusMinutes(90), new String[]{"航班延误", "预计" + dep.format(HM) + "起飞"});
            events.put(dep.minusMinutes(40), new String[]{"开始登机", "登机口 " + st.get("board_gate")});
            events.put(dep, new String[]{"航班起飞", "已从" + g.from.cn + "起飞"});
            events.put(arr, new String[]{"航班到达", "已到达" + g.to.cn});
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<OffsetDateTime, String[]> e : events.entrySet())
            if (!e.getKey().isAfter(now)) out.add(m("time", e.getKey().format(DT).substring(5, 16), "hint", e.getValue()[0], "flight_tip", e.getValue()[1],
                    "timestamp", (int) e.getKey().toEpochSecond()));
        return ok(out);
    }

    private Object subscribe(BackendServer.Req r) {
        Accounts.Customer c = server.accounts.customer(r);
        if (c == null) return Accounts.needLogin();
        LocalDate d = date(r.p("date"));
        Leg g = byNo.get(r.p("flight_no").toUpperCase());
        if (d == null || g == null || !operates(g, d)) return fail(400, "航班不存在");
        for (Map.Entry<String, Map<String, String>> e : c.subscriptions.entrySet())
            if (e.getValue().get("flight_no").equals(g.no) && e.getValue().get("date").equals(d.toString())) return ok("已关注", m("subscribe_id", e.getKey()));
        String id = "" + nextSubscription++;
        Map<String, String> sub = new LinkedHashMap<>();
        for (String k : l("departure", "arrival", "share_flight_no", "pre_flight_no")) sub.put(k, r.p(k));
        sub.put("flight_no", g.no);
        sub.put("date", d.toString());
        c.subscriptions.put(id, sub);
        return ok("关注成功", m("subscribe_id", id));
    }

    private Object unsubscribe(BackendServer.Req r) {
        Accounts.Customer c = server.accounts.customer(r);
        if (c == null) return Accounts.needLogin();
        return c.subscriptions.remove(r.p("subscribe_id")) == null ? fail(400, "未关注该航班") : ok("已取消关注", "");
    }

    private Object subscriptions(BackendServer.Req r) {
        Accounts.Customer c = server.accounts.customer(r);
        if (c == null) return Accounts.needLogin();
        List<Object> out = new ArrayList<>();
        for (Map<String, String> sub : c.subscriptions.values()) {
            Leg g = byNo.get(sub.get("flight_no"));
            Map<String, Object> st = state(g, LocalDate.parse(sub.get("date")), c);
            st.put("flight_date", sub.get("date"));
            out.add(st);
        }
        out.sort(Comparator.comparing(o -> (String) cast(o).get("dep_estimate_date")));
        return ok(out);
    }
}
