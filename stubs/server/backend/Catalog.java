/*
 * Serves the product catalogue from fixed pipe-separated tables. The constructor splits the
 * product and destination rows into id-keyed maps, and product rows keep trailing empty fields so
 * column 8 always exists. routes() binds each request path to a handler that reads fields through
 * Req.p or Req.i and answers with the ok or fail envelope. card() turns one product row into the
 * map that detail, category, district, search, home and the resort handlers copy or extend.
 * Category and destination-tab lists go through page(), which keeps rows matching any listed
 * dest_code, sorts by price when order is given (descending when it starts with "2") and cuts
 * pages of 10, so page 2 of 23 hits holds zero-based items 10 to 19. Favourites live on the
 * Accounts customers: mark() adds or removes an id there, and favCount() adds one per customer
 * holding the id to a base derived from the id's hash, with every handler running under the lock
 * that serve() takes.
 */
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.l;
import static backend.BackendServer.m;
import static backend.BackendServer.ok;
import static backend.BackendServer.s;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Part of the backend stand-in (see BackendServer): products and their details, categories with
 * filters and paging, destinations, passes, search, the home feed, and the Xingye resort pages.
 */
final class Catalog {

    /** Destinations: code|name|English|pinyin|country (a country's own row has itself as country). */
    private static final String[] DESTS = {"JP|日本|Japan|riben|JP", "TH|泰国|Thailand|taiguo|TH", "KR|韩国|Korea|hanguo|KR", "SG|新加坡|Singapore|xinjiapo|SG",
            "TYO|东京|Tokyo|dongjing|JP", "OSA|大阪|Osaka|daban|JP", "KYO|京都|Kyoto|jingdu|JP", "BKK|曼谷|Bangkok|mangu|TH", "CNX|清迈|Chiang Mai|qingmai|TH",
            "HKT|普吉岛|Phuket|pujidao|TH", "SEL|首尔|Seoul|shouer|KR", "CJU|济州岛|Jeju|jizhoudao|KR", "SIN|新加坡|Singapore|xinjiapo|SG"};

    /** Products: id|type|city|name|price|orig price|tags|summary|departure city (round-trip trips) or pass id. */
    private static final String[] PRODUCTS = {
            "1001|1|TYO|东京迪士尼乐园门票|520|600|热卖,亲子|东京迪士尼乐园一日门票，电子票扫码入园|", "1002|1|TYO|东京晴空塔展望台门票|150|180|热门推荐,夜景|350米展望台俯瞰东京全景|",
            "1003|5|TYO|富士山河口湖一日游|480|560|热卖,中文导游|新宿出发，含午餐|", "1004|2|OSA|大阪环球影城门票+快速通行证|980|1199.5|热卖,亲子|含快速通行证4项|",
            "1005|3|OSA|大阪周游卡一日券|210|240|性价比|免费乘坐地铁及40余处景点|", "1006|5|KYO|京都岚山嵯峨野一日游|420|500|赏枫|竹林小径、渡月桥与小火车|",
            "1007|1|KYO|京都清水寺和服体验|260|320|拍照|含和服租赁与发型设计|", "1008|1|BKK|曼谷大皇宫门票|90|120|热门推荐|含中文语音导览|",
            "1009|5|BKK|曼谷丹嫩沙多水上市场半日游|190|260|热卖|含往返酒店接送|", "1010|5|CNX|清迈丛林飞跃一日游|560|650|刺激|含接送及午餐|",
            "1011|13|HKT|普吉岛皇帝岛浮潜一日游|380|450|海岛,热卖|快艇出海，含午餐与浮潜装备|", "1012|28|TYO|日本4G随身WIFI|15|20|出行必备|不限流量，机场自取|",
            "1013|29|BKK|泰国8天上网卡|60|80|出行必备|4G高速流量|", "1014|20|SEL|首尔仁川机场接机|280|320|接送|专车接机，航班延误免费等待|",
            "1015|1|SEL|首尔乐天世界门票|260|300|亲子|室内外主题乐园|", "1016|10|CJU|济州岛包车一日游|720|800|包车|中文司机，行程自由|",
            "1017|1|SIN|新加坡环球影城门票|380|420|热卖,亲子|圣淘沙名胜世界|", "1018|5|SIN|新加坡夜间野生动物园|220|260|夜游|含游园小火车|",
            "1019|7|TYO|东京新宿华盛顿酒店|680|800|酒店|新宿站步行5分钟|", "1020|9|OSA|关西5日游|3980|4600|跟团|大阪、京都、奈良深度游|",
            "1101|26|HGH|杭州西湖景+酒2日|899|1099|周边游|西湖边精品酒店一晚，含游船|SHA", "1102|26|HGH|千岛湖度假酒店+游船|1099|1299|周边游|湖景房一晚，含双人游船|SHA",
            "1103|26|BJS|古北水镇景+酒2日|1299|1499|周边游|长城脚下的水镇，含门票|BJS", "1104|9|BJS|承德避暑山庄2日游|799|999|跟团|含门票与导游|BJS",
            "1105|26|CAN|清远温泉景+酒|699|899|温泉|温泉酒店一晚，含双人温泉|CAN", "1106|15|SYX|三亚机+酒5日|3299|3999|海岛|往返机票与海景酒店4晚|CAN",
            "1201|23|TYO|东京地铁72小时通票|150|180|PASS|72小时内不限次乘坐东京地铁|3002", "1202|23|OSA|关西PASS|560|680|PASS|关西热门景点任选|3001",
            "1301|7|KYO|虹夕诺雅京都2晚|6800|7600|度假|岚山溪畔的度假酒店|", "1302|7|TYO|星野轻井泽度假村2晚|4800|5600|度假|森林中的温泉度假村|"};
    private static final Map<String, String> TYPE_NAMES = new HashMap<>();

    static {
        for (String t : "1=单票,2=组合票,3=通票,5=一日游,7=酒店,9=多日游,10=包车,13=套餐,15=机+酒,20=接送机,23=PASS商品,26=景+酒,28=WIFI,29=电话卡".split(","))
            TYPE_NAMES.put(t.split("=")[0], t.split("=")[1]);
    }

    /** Category tabs: column value, title, product types. */
    private static final String[][] TYPE_TABS = {{"1", "门票", "1,2,3,23"}, {"5", "一日游", "5,9,13"}, {"10", "包车接送", "10,20"}, {"28", "WIFI电话卡", "28,29"}, {"7", "酒店", "7"}},
            AREA_TABS = {{"1", "上海出发", "SHA"}, {"2", "北京出发", "BJS"}, {"3", "广州出发", "CAN"}};

    private final BackendServer server;
    private final Map<String, String[]> products = new LinkedHashMap<>(), dests = new LinkedHashMap<>();

    Catalog(BackendServer server) {
        this.server = server;
        for (String p : PRODUCTS) products.put(p.split("\\|")[0], p.split("\\|", -1));
        for (String d : DESTS) dests.put(d.split("\\|")[0], d.split("\\|"));
    }

    private static boolean around(String[] p) {
        return p[8].length() == 3;
    }

    private String passOf(String[] p) {
        return p[1].equals("23") ? p[8] : "";
    }

    /** A product as a card: the fields every list view of a product reads. */
    Map<String, Object> card(String id) {
        String[] p = products.get(id);
        List<Object> tags = new ArrayList<>(), names = new ArrayList<>();
        for (String t : p[6].split(",")) {
            tags.add(m("product_id", id, "tag_id", "" + Math.abs(t.hashCode() % 1000), "name", t, "tag", m("name", t, "en_name", "", "image_url", "", "display_order", "1")));
            names.add(m("name", t));
        }
        Map<String, Object> prices = m("price", p[4], "orig_price", p[5], "title", "起");
        return m("product_id", id, "name", p[3], "product_name", p[3], "summary", p[7], "brief", p[7], "type", p[1], "type_name", TYPE_NAMES.get(p[1]),
                "product_type_name", TYPE_NAMES.get(p[1]), "image_url", server.img("product-" + id), "cover_image", server.img("product-" + id),
                "images", l(m("image_url", server.img("product-" + id), "name", p[3], "short_desc", p[7])), "price", p[4], "orig_price", p[5],
                "min_price", p[4], "show_prices", prices, "tags", tags, "in_tags", names, "tag", l(p[6].split(",")), "pass_id", passOf(p),
                "sales_num", 100 + Math.abs(id.hashCode() % 900), "ticket_unit", p[1].equals("7") ? "晚" : "份", "dep_city", around(p) ? p[8] : "",
                "arr_city", p[2], "display_order", id, "link_url", server.baseUrl() + "m/product/" + id, "airlines", l(), "info", l());
    }

    void routes(Map<String, Function<BackendServer.Req, Object>> r) {
        r.put("app/v3/product/productDetailData", this::detail);
        r.put("app/v3/home/category", this::category);
        r.put("app/v3/city/cityData", this::district);
        r.put("app/v3/home/homeData", this::home);
        r.put("app/v3/home/popup", q -> ok(m("popup_id", "7", "image_url", server.img("popup-7"), "type", "PRODUCT", "button_label", "立即抢购",
                "button_fg_color", "#FFFFFF", "button_bg_color", "#F02F45", "button_link", "1004", "refractory_period", "24")));
        r.put("app/v3/home/navigate", this::navigate);
        r.put("app/v3/home/navSearch", this::navSearch);
        r.put("apps/v3/home/historyproducts", q -> {
            List<Object> out = new ArrayList<>();
            for (String id : q.p("history_product_ids").split(",")) if (products.containsKey(id.trim())) out.add(card(id.trim()));
            return ok(out);
        });
        r.put("apps/v3/home/Search", this::search);
        r.put("public/Dream/CheckCode", q -> ACTIVITY_CODES.containsKey(q.p("code").toUpperCase()) ? ok("口令有效", "") : fail(400, "口令无效"));
        r.put("app/v3/home/clipBoardToPopup", this::clipboard);
        r.put("app/v3/mark/passCardList", this::passList);
        r.put("app/v3/mark/passCardInfo", this::passDetail);
        r.put("public/activity/GetJapProductData", q -> q.p("group_id").isEmpty() ? xingyeHome() : season(q));
        r.put("public/activity/GetTourgroup", this::tourGroup);
        r.put("public/activity/GetPoiInfo", this::poi);
        r.put("public/activity/JapFavoriteProductList", this::favourites);
        r.put("public/activity/AddFavoritePoi", q -> mark(q, true, true));
        r.put("public/activity/DeleteFavoritePoi", q -> mark(q, true, false));
        r.put("public/activity/AddFavoriteProduct", q -> mark(q, false, true));
        r.put("public/activity/DeleteFavoriteProduct", q -> mark(q, false, false));
    }

    // ------------------------------------------------------------------ product detail

    private Object detail(BackendServer.Req r) {
        String id = r.p("product_id");
        String[] p = products.get(id);
        if (p == null) return fail(404, "商品不存在或已下架");
        Map<String, Object> card = card(id);
        boolean trip = l("9", "15", "26").contains(p[1]);
        List<Object> days = new ArrayList<>();
        for (int d = 1; d <= (trip ? 2 : 1); d++) {
            List<Object> groups = new ArrayList<>();
            for (int g = 1; g <= 2; g++)
                groups.add(m("group_id", id + d + g, "display_order", "" + g, "title", g == 1 ? "上午" : "下午", "time", g == 1 ? "09:00" : "14:00",
                        "items", l(m("item_id", id + d + g, "image_url", server.img("detail-" + id + "-" + d + g), "image_h", 400, "display_order", "1",
                                "title", p[3] + (trip ? " 第" + d + "天" : ""), "description", p[7], "group_id", id + d + g))));
            days.add(m("the_day", "D" + d, "product_id", id, "display_order", d - 1, "title", "第" + d + "天", "groups", groups));
        }
        List<Object> related = new ArrayList<>();
        for (String[] o : products.values())
            if (o[2].equals(p[2]) && !o[0].equals(id) && related.size() < 4) {
                Map<String, Object> c = card(o[0]);
                c.put("in_tags", l(m("name", o[6].split(",")[0])));
                related.add(c);
            }
        List<Object> lands = new ArrayList<>();
        if (p[1].equals("3"))
            for (String land : new String[]{"大阪城天守阁", "梅田蓝天大厦空中庭园", "道顿堀观光船"})
                lands.add(m("name", land, "en_name", "", "reason", "凭卡免费入场", "pass_benefit", "免费", "image_url", server.img("land-" + land.hashCode()), "image_h", 300));
        Map<String, Object> data = m("type", p[1], "buy_label", "立即预订", "disable_label", false, "recommend_reason", p[7],
                "product_base", m("name", p[3], "price", p[4], "orig_price", p[5], "sold_quantity", "" + card.get("sales_num"), "unit_lable", card.get("ticket_unit"),
                        "images", m("cover_image", card.get("cover_image"), "sliders", l(m("image_url", card.get("cover_image"), "name", p[3], "short_desc", p[7]))),
                        "tags", card.get("in_tags"), "related_activities", l()),
                "picture_text", m("title", "产品介绍", "type", trip ? 3 : 2, "data", days),
                "service_include", l(m("title", "费用包含", "detail", p[7]), m("title", "费用不含", "detail", "个人消费及未提及的费用")),
                "please_read", "请在出行前确认预订信息，凭电子凭证使用。", "booking_step", "选择日期与数量，填写出行人信息，在线支付后即可收到凭证。",
                "booking_notice", l(m("title", "退改规则", "detail", "使用日期前3天可免费取消")), "redeem_usage", "出示电子凭证即可使用",
                "landinfo_groups", lands, "related_products", related, "flight_info", l(), "hotel_info", l());
        if (p[1].equals("15")) {
            Map<String, Object> go = seg(id, "上海", "三亚", "08:00", "11:05", "MU6301"), back = seg(id, "三亚", "上海", "15:30", "18:20", "MU6302");
            data.put("flight_info", l(m("group_title", "推荐航班", "flights", l(m("product_id", id, "departure_city", "SHA", "arrival_city", "SYX", "departure_time", "08:00",
                    "arrival_time", "11:05", "flight_sequence_number", 1, "recommend_flight", "MU6301", "group_title", "推荐航班", "segments", m("departure", l(go), "return", l(back)))))));
            List<Object> hotels = new ArrayList<>();
            for (String[] h : new String[][]{{"推荐酒店", "三亚湾海景酒店", "三亚湾路88号"}, {"度假村", "亚龙湾度假村", "亚龙湾路1号"}})
                hotels.add(m("group_title", h[0], "city_code", "SYX", "city_name", "三亚", "hotels", l(m("product_id", id, "name", h[1], "address", h[2],
                        "check_in_time", "14:00", "check_out_time", "12:00", "summary", "一线海景", "has_breakfast", "1", "has_wifi", "1", "hotel_stars", "5", "nights_description", "4晚",
                        "city_code", "SYX", "phone_no", "0898-88888888", "nights", "4", "group_title", h[0], "hotel_sequence_number", 1, "display_order", "1",
                        "images", l(m("display_order", "1", "image_url", server.img("hotel-" + id)))))));
            data.put("hotel_info", hotels);
        }
        return ok(data);
    }

    private static Map<String, Object> seg(String id, String from, String to, String dep, String arr, String flight) {
        return m("product_id", id, "departure_city", from, "arrival_city", to, "departure_time", dep, "arrival_time", arr, "travel_date", "D1",
                "airline_name", "东方航空", "airline_logo", "", "pass_city", "", "duration_min", "185", "recommend_flight", flight);
    }

    // ------------------------------------------------------------------ categories and destinations

    /** Filter columns every product list offers: destination (multi-select) and sort order (single: sort_type "1" in the app's panels). */
    private List<Object> filters(List<String[]> list) {
        Map<String, String> cities = new LinkedHashMap<>();
        for (String[] p : list) cities.put(p[2], dests.containsKey(p[2]) ? dests.get(p[2])[1] : server.flights.cities.get(p[2]).get(0).cityCn);
        return l(m("title", "目的地", "column", "dest_code", "sort_type", "2", "options", cities),
                m("title", "排序", "column", "order", "sort_type", "1", "options", m("1", "价格从低到高", "2", "价格从高到低")));
    }

    /** Applies the request's filter columns (AND across, OR within) and order, then cuts page `page` of 10. */
    private Map<String, Object> page(BackendServer.Req r, List<String[]> list) {
        List<String[]> hits = new ArrayList<>();
        for (String[] p : list) if (r.p("dest_code").isEmpty() || l(r.p("dest_code").split(",")).contains(p[2])) hits.add(p);
        if (!r.p("order").isEmpty()) hits.sort(Comparator.comparingInt((String[] p) -> Integer.parseInt(p[4]) * (r.p("order").startsWith("2") ? -1 : 1)));
        int page = Math.max(1, r.i("page", 1));
        List<Object> cards = new ArrayList<>();
        for (int i = (page - 1) * 10; i < Math.min(hits.size(), page * 10); i++) cards.add(card(hits.get(i)[0]));
        return m("products", cards, "products_count", "" + hits.size(), "sorts", filters(list));
    }

    private Object category(BackendServer.Req r) {
        String id = r.p("category_id");
        boolean byArea = id.equals("11") || r.json().containsKey("dep_area_id");
        if (!l("1", "4", "10", "11").contains(id)) return fail(404, "分类不存在");
        String[][] tabs = byArea ? AREA_TABS : TYPE_TABS;
        String column = byArea ? "dep_area_id" : "type_id";
        int value = r.i(column, 0);
        List<String[]> list = new ArrayList<>();
        for (String[] p : products.values()) {
            boolean inTab = value == 0;
            for (String[] t : tabs) if (t[0].equals("" + value)) inTab = byArea ? p[8].equals(t[2]) : l(t[2].split(",")).contains(p[1]);
            if (inTab && byArea == around(p)) list.add(p);
        }
        Map<String, Object> data = page(r, list);
        List<Object> sorts = new ArrayList<>();
        for (String[] t : tabs) sorts.add(m("column", column, "value", Integer.parseInt(t[0]), "title", t[1], "type_id", t[0], "sorts", data.get("sorts")));
        data.put("sorts", sorts);
        data.put("category_name", byArea ? "周边游" : "当地玩乐");
        data.put("categories", l());
        return ok(data);
    }

    private Map<String, Object> hotDest(String code) {
        String[] d = dests.get(code);
        return m("dest_code", code, "dest_cn_name", d[1], "dest_en_name", d[2], "type", code.equals(d[4]) ? "2" : "3",
                "want_to_num", "" + (1000 + Math.abs(code.hashCode() % 9000)), "cover_url", server.img("dest-" + code));
    }

    private boolean inDest(String[] p, String code) {
        return p[2].equals(code) || dests.containsKey(p[2]) && dests.get(p[2])[4].equals(code);
    }

    /** A destination page: overview (tab 4) with blocks, or the products of one product-type tab. */
    private Object district(BackendServer.Req r) {
        String code = r.p("city_code");
        String[] d = dests.get(code);
        if (d == null) return fail(404, "目的地不存在");
        boolean country = code.equals(d[4]);
        List<String[]> all = new ArrayList<>();
        for (String[] p : products.values()) if (inDest(p, code)) all.add(p);
        List<Object> tabs = l(m("name", "推荐", "tab_id", 4));
        for (String[] t : TYPE_TABS)
            for (String[] p : all)
                if (l(t[2].split(",")).contains(p[1])) {
                    tabs.add(m("name", t[1], "tab_id", Integer.parseInt(t[0])));
                    break;
                }
        int tab = r.i("tab_id", 0);
        Map<String, Object> info;
        if (tab == 0 || tab == 4) {
            List<Object> categories = new ArrayList<>(), tagGroups = new ArrayList<>(), essentials = new ArrayList<>();
            for (String[] t : TYPE_TABS) {
                List<Object> ps = new ArrayList<>();
                for (String[] p : all) if (l(t[2].split(",")).contains(p[1])) ps.add(card(p[0]));
                if (ps.isEmpty()) continue;
                categories.add(m("category_id", t[0], "category_name", t[1], "summary", d[1] + t[1], "image_url", server.img("cat-" + t[0]),
                        "products_count", "" + ps.size(), "block_id", code + "1", "tab_id", Integer.parseInt(t[0]), "products", ps));
                tagGroups.add(m("id", t[0], "code", t[0], "title", t[1], "type", t[0], "display_order", t[0], "products", ps));
            }
            // trip types: the product types of tab 5, which the app opens filtered by type_id
            for (String type : TYPE_TABS[1][2].split(","))
                for (String[] p : all)
                    if (p[1].equals(type)) {
                        essentials.add(m("type_id", type, "category_id", "5", "name", TYPE_NAMES.get(type), "min_price", p[4],
                                "image_url", server.img("type-" + type), "type_description", d[1] + TYPE_NAMES.get(type), "display_order", type));
                        break;
                    }
            List<Object> themes = new ArrayList<>();
            for (String t : l("精选", "美食"))
                themes.add(m("group_id", "" + (900 + Math.abs((code + t).hashCode() % 99)), "type", "1", "title", d[1] + t, "short_desc", "当季玩法推荐",
                        "end_date", LocalDate.now().plusDays(60).toString(), "route_desc", d[1], "h5_image_url", server.img("theme-" + code + t.length()),
                        "pc_image_url", server.img("theme-" + code + t.length()), "recommend_reason", "编辑推荐", "tag_desc", t, "show_type", "1"));
            info = m("blocks", l(m("block_id", code + "1", "dest_name", d[1], "dest_code", code, "title", d[1] + "热门", "end_date", LocalDate.now().plusDays(60).toString(),
                    "dest_type", country ? 2 : 3, "categories", categories, "groups", l())), "essentials", essentials, "themes", themes,
                    "tag_groups", country ? l() : tagGroups, "products", l(), "products_count", "0", "sorts", filters(all));
        } else {
            List<String[]> list = new ArrayList<>();
            for (String[] t : TYPE_TABS) if (t[0].equals("" + tab)) for (String[] p : all) if (l(t[2].split(",")).contains(p[1])) list.add(p);
            if (!r.p("type_id").isEmpty()) list.removeIf(p -> !l(r.p("type_id").split(",")).contains(p[1]));
            info = page(r, list);
        }
        List<Object> hot = new ArrayList<>();
        for (String[] c : dests.values()) if (country && c[4].equals(code) && !c[0].equals(code)) hot.add(hotDest(c[0]));
        return ok(m("base_info", m("dest_code", code, "cn_name", d[1], "en_name", d[2], "country_code", d[4], "pinyin", d[3], "description", d[1] + "旅行：玩乐、美食与住宿",
                "h5_image_url", server.img("dest-" + code), "pc_image_url", server.img("dest-" + code), "link_url", server.baseUrl() + "m/dest/" + code,
                "dest_type", country ? 2 : 3), "tabs", tabs, "tab_info", info, "hot_dests", hot, "relation_cities", l()));
    }

    private Object navigate(BackendServer.Req r) {
        List<Object> areas = new ArrayList<>();
        for (String[] area : new String[][]{{"1", "东亚", "JP,KR"}, {"2", "东南亚", "TH,SG"}}) {
            List<Object> subs = new ArrayList<>(), hots = new ArrayList<>();
            for (String country : area[2].split(",")) {
                List<Object> cities = new ArrayList<>();
                for (String[] c : dests.values())
                    if (c[4].equals(country) && !c[0].equals(country)) {
                        cities.add(nav(c, "3"));
                        hots.add(m("id", c[0], "code", c[0], "title", c[1], "brief", c[2], "icon", server.img("dest-" + c[0]), "image_url", server.img("dest-" + c[0]),
                                "link_url", "", "type", "3", "category", "dest", "display_order", "1"));
                    }
                Map<String, Object> n = nav(dests.get(country), "2");
                n.put("subs", cities);
                subs.add(n);
            }
            areas.add(m("id", area[0], "title", area[1], "code", area[0], "icon", "", "brief", "", "link_url", "", "display_order", area[0], "type", "1",
                    "category", "area", "subs", subs, "hots", hots));
        }
        return ok(areas);
    }

    private Map<String, Object> nav(String[] d, String type) {
        return m("id", d[0], "code", d[0], "title", d[1], "brief", d[2], "icon", server.img("dest-" + d[0]), "link_url", "", "display_order", "1",
                "type", type, "category", "dest", "subs", l());
    }

    private Object navSearch(BackendServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (String[] d : dests.values())
            if (!d[0].equals(d[4])) {
                String[] c = dests.get(d[4]);
                out.add(m("city_code", d[0], "country_code", d[4], "cn_name", d[1], "en_name", d[2], "city_name", d[1], "country_name", c[2],
                        "country_cn_name", c[1], "iata_code", d[0], "pinyin", d[3]));
            }
        return ok(out);
    }

    // ------------------------------------------------------------------ home, search, clipboard

    private Object home(BackendServer.Req r) {
        Accounts.Customer c = server.accounts.customer(r);
        List<Object> groups = new ArrayList<>();
        String[][] g = {{"51", "日本必玩", "东京、大阪、京都人气体验", "1001,1004,1003,1006,1201"}, {"52", "东南亚海岛", "阳光沙滩与夜市", "1011,1009,1017,1008"},
                {"53", "周末周边游", "说走就走的短途旅行", "1101,1103,1105,1106"}};
        for (String[] grp : g) {
            List<Object> ps = new ArrayList<>();
            for (String id : grp[3].split(",")) ps.add(card(id));
            groups.add(m("group_id", grp[0], "title", grp[1], "short_desc", grp[2], "type", "1", "show_type", 1, "h5_image_url", server.img("group-" + grp[0]),
                    "pc_image_url", server.img("group-" + grp[0]), "route_desc", grp[2], "recommend_reason", grp[2], "tag_desc", "精选",
                    "end_date", LocalDate.now().plusDays(30).toString(), "products", ps));
        }
        List<Object> hot = new ArrayList<>();
        for (String code : l("TYO", "OSA", "KYO", "BKK", "HKT", "SEL", "CJU", "SIN")) hot.add(hotDest(code));
        return ok(m("banner_list", l(banner("1", "大阪环球影城限时特惠", "PRODUCT", "1004"), banner("2", "关西PASS 一卡畅游", "PASS", "3001"),
                banner("3", "夏日海岛季", "LINK", "")), "groups", groups, "hot_dests", hot, "block_list", l(),
                "is_new_user", c == null || !c.giftClaimed ? "1" : "0", "is_show_new_user_coupon", c == null || !c.giftClaimed ? "1" : "0"));
    }

    private Map<String, Object> banner(String id, String title, String type, String parseId) {
        return m("banner_id", id, "title", title, "brief", title, "h5_image_url", server.img("banner-" + id), "pc_image_url", server.img("banner-" + id),
                "link_url", server.baseUrl() + "m/topic/" + id, "link_type", m("parse_type", type, "parse_id", parseId), "end_date", LocalDate.now().plusDays(30).toString());
    }

    private Object search(BackendServer.Req r) {
        String key = r.p("key_word").toLowerCase();
        if (key.isEmpty()) return fail(400, "请输入搜索关键词");
        String[] dest = null;
        for (String[] d : dests.values())
            if (d[0].equalsIgnoreCase(key) || d[1].contains(key) || d[2].equalsIgnoreCase(key) || d[3].equals(key)) {
                dest = d;
                break;
            }
        List<Object> found = new ArrayList<>();
        Map<String, List<String>> groups = new LinkedHashMap<>();
        for (String[] p : products.values()) {
            boolean hit = p[3].toLowerCase().contains(key) || p[7].contains(key) || p[6].contains(key) || dest != null && inDest(p, dest[0]);
            if (!hit) continue;
            Map<String, Object> card = card(p[0]);
            String category = p[1].equals("23") ? "8" : around(p) ? "11" : "4";
            card.put("category_id", category);
            card.put("category_name", category.equals("8") ? "PASS" : category.equals("11") ? "周边游" : "当地玩乐");
            card.put("tags", card.get("tag"));
            found.add(card);
            groups.computeIfAbsent(category + "|" + card.get("category_name"), k -> new ArrayList<>()).add(p[0]);
        }
        if (found.isEmpty() && dest == null) return fail(404, "没有找到与“" + r.p("key_word") + "”相关的结果，换个关键词试试");
        List<Object> tabs = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : groups.entrySet())
            tabs.add(m("category_id", e.getKey().split("\\|")[0], "name", e.getKey().split("\\|")[1], "product_ids", e.getValue()));
        Object destView = null;
        if (dest != null) {
            boolean country = dest[0].equals(dest[4]);
            String iata = country ? "" : server.flights.cities.containsKey(dest[0]) ? dest[0] : dest[0].equals("KYO") ? "OSA" : "";
            destView = m("city_code", country ? "" : dest[0], "country_code", dest[4], "city_name", country ? "" : dest[1], "country_name", dests.get(dest[4])[1],
                    "iata_code", iata, "info_level", country ? "2" : "3");
        }
        return ok(m("dest", destView, "groups", tabs, "products", found));
    }

    /** Clipboard activity codes and the product each one shows. */
    private static final Map<String, String> ACTIVITY_CODES = Map.of("SUMMER", "1011", "KANSAI", "1202");

    private Object clipboard(BackendServer.Req r) {
        String text = r.p("c_string");
        int a = text.indexOf("_wt_"), b = text.lastIndexOf("_wt_");
        String code = a >= 0 && b > a ? text.substring(a + 4, b).toUpperCase() : "";
        String id = ACTIVITY_CODES.get(code);
        if (id == null) return fail(404, "口令无效或活动已结束");
        Map<String, Object> c = card(id);
        String link = c.get("pass_id").equals("") ? "hitour://www.wantu.cn/product?product_id=" + id : "hitour://www.wantu.cn/pass?pass_id=" + c.get("pass_id");
        return ok(m("show_type", 1, "title", "口令专享", "button_text", "立即查看", "link", link, "cover_image", c.get("cover_image"), "type", c.get("type_name"),
                "tags", c.get("tag"), "name", c.get("name"), "sub_name", c.get("summary"), "price", c.get("price"), "orig_price", c.get("orig_price")));
    }

    // ------------------------------------------------------------------ passes

    /** Passes: id|name|brief|price|orig price|region|product id sold as the pass. */
    private static final String[] PASSES = {"3001|关西PASS|大阪、京都、奈良热门景点任选3项|560|680|日本|1202", "3002|东京PASS|东京地铁72小时+热门景点|380|450|日本|1201",
            "3003|曼谷PASS|大皇宫、水上市场与夜市美食|260|320|东南亚|1009", "3004|首尔PASS|乐天世界与首尔塔任选|420|500|韩国|1015"};

    private String[] pass(String id) {
        for (String p : PASSES) if (p.startsWith(id + "|")) return p.split("\\|");
        return null;
    }

    private Map<String, Object> priceTitle(String price, String orig) {
        return m("price", price, "orig_price", orig, "title", "起");
    }

    private Object passList(BackendServer.Req r) {
        Map<String, List<Object>> regions = new LinkedHashMap<>();
        for (String row : PASSES) {
            String[] p = row.split("\\|");
            regions.computeIfAbsent(p[5], k -> new ArrayList<>()).add(m("pass_id", p[0], "title", p[1], "brief", p[2], "image", server.img("pass-" + p[0]),
                    "sales_num", "" + (500 + Integer.parseInt(p[0]) % 100 * 37), "show_price", priceTitle(p[3], p[4])));
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : regions.entrySet()) {
            List<Object> cityPasses = new ArrayList<>();
            for (String[] p : products.values())
                if (p[1].equals("3") && e.getKey().equals("日本"))
                    cityPasses.add(m("product_id", p[0], "title", p[3], "brief", p[7], "image", server.img("product-" + p[0]), "city_pass_title", "城市通票",
                            "show_price", priceTitle(p[4], p[5])));
            list.add(m("title", e.getKey(), "pass", e.getValue(), "city_pass_title", "城市通票", "city_pass", cityPasses));
        }
        return ok(m("pass_list", list, "sell_point", l(m("title", "一卡多用", "brief", "热门景点自由组合", "num", "1"),
                m("title", "省钱", "brief", "比单买节省30%以上", "num", "2"), m("title", "免排队", "brief", "电子凭证快速入园", "num", "3"))));
    }

    private Object passDetail(BackendServer.Req r) {
        String[] p = pass(r.p("pass_id"));
        if (p == null) return fail(404, "PASS不存在");
        List<Object> items = new ArrayList<>();
        int pos = 0;
        String countries = Map.of("日本", "JP", "韩国", "KR", "东南亚", "TH,SG").get(p[5]);
        for (String[] prod : products.values())
            if (dests.containsKey(prod[2]) && countries.contains(dests.get(prod[2])[4]) && !prod[1].equals("23"))
                items.add(m("product_group_id", p[0] + "1", "position", pos++, "type", prod[1], "city_name", dests.get(prod[2])[1], "city_code", prod[2],
                        "product_id", prod[0], "brief", prod[7], "image_url", server.img("product-" + prod[0]), "product_name", prod[3], "show_price", prod[4]));
        Map<String, Object> pkg = m("group_id", p[0] + "1", "show_type", "1", "title", "可选景点", "name", "可选景点", "product_num", "" + items.size(), "group_show_type", "1",
                "products", l(m("name", p[5], "code", p[0], "products", items)));
        Map<String, Object> wt = m("title", "玩途专享券", "brief", "购买PASS即送", "back_image", server.img("coupons"), "coupons", l(m("coupon_id", "NEW50", "name", "新人立减50元",
                "code", "NEW50", "type", "F", "discount", "50", "discount_upper_limit", "0", "total", "300", "product_min", "0", "product_max", "0", "date_end", LocalDate.now().plusDays(90).toString(),
                "use_desc", "满300元可用", "description", "满300元可用")));
        Map<String, Object> card = m("card_id", p[0] + "9", "image", server.img("card-" + p[0]), "type", "1", "card_name", p[1] + "商户优惠", "en_name", "Partner",
                "city_name", p[5], "content", "凭PASS享9折", "telephone", "400-000-0000", "discount", "9折", "end_date", LocalDate.now().plusDays(180).toString(),
                "fav_type", "1", "condition", "出示PASS电子凭证", "pass_id", p[0], "store_ref", l());
        return ok(m("title", m("title", p[1], "brief", p[2], "back_image", server.img("pass-" + p[0]), "card_image", server.img("pass-" + p[0]),
                        "sales_num", "" + (500 + Integer.parseInt(p[0]) % 100 * 37), "info", l(m("id", "1", "pass_id", p[0], "text", "电子凭证，即买即用",
                                "icon", "data:image/png;base64," + Base64.getEncoder().encodeToString(BackendServer.png(1, null))))),
                "ad", l(m("icon", server.img("icon-2"), "num", "3", "title", "任选3项", "brief", p[2])),
                "customer_chat", l(m("id", "1", "pass_id", p[0], "head_image", server.img("avatar-1"), "name", "小玩", "brief", "旅行达人", "text", "很划算，一天玩了三个景点")),
                "customer_report", l(), "qa", l(m("q", "PASS有效期多久？", "a", "激活后连续72小时内有效")),
                "product_group", l(m("group_id", p[0] + "1", "group_show_type", "1", "title", "可选景点", "product_num", "" + items.size(), "package", l(pkg))),
                "intro", l(m("id", "1", "pass_id", p[0], "title", p[1], "brief", p[2], "image", server.img("pass-" + p[0]), "market_price", p[4], "orig_price", p[4],
                        "discount_price", p[3], "item", l(m("price", p[3], "number", "3", "brief", "任选3项")))),
                "how_to_use", l(m("title", "购买", "brief", "在线下单支付"), m("title", "兑换", "brief", "凭电子凭证到景点入园")),
                "discounts", m("title", "更多优惠", "brief", "PASS用户专享", "wt_coupons", wt, "discount_group", m("title", "商户优惠", "brief", "吃喝玩乐享折扣",
                        "back_image", server.img("cards"), "cards", l(card)), "product_group", l()),
                "products", m("product_id", p[6], "show_prices", m("price", p[3], "orig_price", p[4], "title", "起"), "special_info", p[0].equals("3001")
                                ? l(m("name", "任选3项", "pass_id", p[0], "price", p[3]), m("name", "任选5项", "pass_id", p[0], "price", "780")) : l(),
                        "ticket_types", m("1", m("ticket_id", "1", "cn_name", "成人", "en_name", "Adult", "description", "", "product_id", p[6], "ticket_unit", "张"))),
                "share", m("title", p[1], "brief", p[2])));
    }

    // ------------------------------------------------------------------ Xingye (resorts)

    /** Tour groups (resorts) id|name|English; their lists id|group|tab|desc; points of interest id|list|name|short|lat|lng. */
    private static final String[] TOUR_GROUPS = {"11|轻井泽|Karuizawa", "12|京都|Kyoto"},
            LISTS = {"111|11|森林|在森林中慢下来", "112|11|温泉|泡汤与美食", "121|12|岚山|溪谷与竹林", "122|12|古都|寺社与町屋"},
            POIS = {"P1|111|野鸟之森|观鸟步道|36.36|138.60", "P2|111|白丝瀑布|森林中的瀑布|36.43|138.59", "P3|112|蜻蜓之汤|森林温泉|36.36|138.61",
                    "P4|112|榆树街小镇|餐厅与小店|36.36|138.60", "P5|121|竹林小径|岚山竹林|35.02|135.67", "P6|121|渡月桥|大堰川上的古桥|35.01|135.68",
                    "P7|122|清水寺|世界遗产|34.99|135.78", "P8|122|祇园花见小路|古老的町屋街|35.00|135.78"},
            SEASONS = {"21|春樱季|1302,1301|111,121", "22|红叶季|1301,1302|112,122"};

    private String[] row(String[] table, String id) {
        for (String t : table) if (t.startsWith(id + "|")) return t.split("\\|");
        return null;
    }

    private int favCount(boolean poi, String id) {
        int n = 20 + Math.abs(id.hashCode() % 80);
        for (Accounts.Customer c : server.accounts.customers.values()) if ((poi ? c.favPois : c.favProducts).contains(id)) n++;
        return n;
    }

    private int isFav(Accounts.Customer c, boolean poi, String id) {
        return c != null && (poi ? c.favPois : c.favProducts).contains(id) ? 1 : 0;
    }

    /** A product as the Xingye pages show it (int id, sale dates in Unix seconds, this customer's favourite). */
    private Map<String, Object> xingyeProduct(String id, Accounts.Customer c) {
        Map<String, Object> card = card(id);
        long from = LocalDate.now().atStartOfDay().toEpochSecond(ZoneOffset.ofHours(8));
        card.putAll(m("product_id", Integer.parseInt(id), "is_favorite", isFav(c, false, id), "favorite_num", favCount(false, id),
                "favorite_count", "" + favCount(false, id), "from_date", from, "to_date", from + 180L * 86400, "high_light", card.get("tag"),
                "favorite_info", l(m("avatar_url", server.img("avatar-1"), "nick_name", "小玩")), "sales_info", l(), "fav_type", 1, "pre_sale", 0));
        return card;
    }

    private Map<String, Object> poiView(String[] p, Accounts.Customer c) {
        return m("poi_id", p[0], "poi_name", p[2], "poi_short_desc", p[3], "poi_desc", "<p>" + p[2] + "：" + p[3] + "</p>", "poi_star", p[0].compareTo("P5") < 0 ? "3" : "2",
                "is_favorite", isFav(c, true, p[0]), "favorite_count", "" + favCount(true, p[0]), "poi_staytime", "2小时", "name", p[2],
                "cover_image", server.img("poi-" + p[0]), "img", l(m("img_url", server.img("poi-" + p[0]), "poi_id", p[0], "display_order", "1")));
    }

    private Object xingyeHome() {
        List<Object> groups = new ArrayList<>(), seasons = new ArrayList<>();
        for (String g : TOUR_GROUPS) {
            String[] t = g.split("\\|");
            List<Object> names = new ArrayList<>();
            for (String p : POIS) if (p.split("\\|")[1].startsWith(t[0])) names.add(p.split("\\|")[2]);
            groups.add(m("tour_group_id", t[0], "cn_name", t[1], "en_name", t[2], "img", server.img("group-" + t[0]), "poi_count", names.size(), "poi_name", names));
        }
        for (String s : SEASONS) {
            String[] t = s.split("\\|");
            seasons.add(m("group_id", t[0], "group_name", t[1], "h5_image_url", server.img("season-" + t[0]), "pc_image_url", server.img("season-" + t[0])));
        }
        return ok(m("tour_group", groups, "season", seasons));
    }

    private Object season(BackendServer.Req r) {
        String[] s = row(SEASONS, r.p("group_id"));
        if (s == null) return fail(404, "旅季不存在");
        Accounts.Customer c = server.accounts.customer(r);
        List<Object> main = new ArrayList<>(), lists = new ArrayList<>(), local = new ArrayList<>();
        for (String id : s[2].split(",")) main.add(xingyeProduct(id, c));
        for (String id : s[3].split(",")) {
            String[] t = row(LISTS, id);
            int count = 0;
            for (String p : POIS) if (p.split("\\|")[1].equals(id)) count++;
            lists.add(m("group_id", Integer.parseInt(t[1]), "list_id", id, "show_name", row(TOUR_GROUPS, t[1])[1] + "·" + t[2], "show_pic", server.img("list-" + id), "poi_count", "" + count));
        }
        for (String id : l("1003", "1006", "1007")) local.add(xingyeProduct(id, c));
        return ok(m("main_products", l(m("group_id", s[0], "group_name", s[1], "title", s[1] + "·星野度假", "route_desc", "日本四季度假", "h5_image_url", server.img("season-" + s[0]),
                        "pc_image_url", server.img("season-" + s[0]), "products", main)), "season_list", lists,
                "articles", l(m("name", s[1] + "旅行指南", "tag", "攻略", "desc", "当季最值得体验的事", "cover", server.img("article-" + s[0]), "link", server.baseUrl() + "m/article/" + s[0], "style", "light")),
                "local_products", l(m("group_id", s[0], "group_name", "当地玩乐", "products", local))));
    }

    private Object tourGroup(BackendServer.Req r) {
        String[] g = row(TOUR_GROUPS, r.p("group_id"));
        if (g == null) return fail(404, "清单不存在");
        Accounts.Customer c = server.accounts.customer(r);
        List<Object> lists = new ArrayList<>();
        for (String row : LISTS) {
            String[] t = row.split("\\|");
            if (!t[1].equals(g[0])) continue;
            List<Object> pois = new ArrayList<>(), ps = new ArrayList<>();
            for (String p : POIS) if (p.split("\\|")[1].equals(t[0])) pois.add(poiView(p.split("\\|"), c));
            for (String id : l("1301", "1302")) ps.add(xingyeProduct(id, c));
            lists.add(m("list_id", t[0], "group_id", t[1], "tab_name", t[2], "desc", t[3], "display_order", t[0], "poi", pois, "product_info", ps));
        }
        return ok(m("cn_name", g[1], "img", server.img("group-" + g[0]), "tour_list", lists));
    }

    private Object poi(BackendServer.Req r) {
        String[] p = row(POIS, r.p("poi_id"));
        if (p == null) return fail(404, "体验不存在");
        Accounts.Customer c = server.accounts.customer(r);
        Map<String, Object> v = poiView(p, c);
        List<Object> ps = new ArrayList<>();
        for (String id : l("1301", "1302")) ps.add(xingyeProduct(id, c));
        v.putAll(m("city_code", "JP", "poi_lat", Double.parseDouble(p[4]), "poi_lng", Double.parseDouble(p[5]), "poi_detail", "<p>建议游玩2小时</p>", "display_order", "1",
                "poi_stastic_img", server.img("map-" + p[0]), "product_info", ps));
        return ok(m("poi_info", v));
    }

    private Object favourites(BackendServer.Req r) {
        Accounts.Customer c = server.accounts.customer(r);
        if (c == null) return Accounts.needLogin();
        List<Object> out = new ArrayList<>();
        for (String id : c.favProducts) if (products.containsKey(id)) out.add(xingyeProduct(id, c));
        for (String id : c.favPois) {
            Map<String, Object> v = poiView(row(POIS, id), c);
            v.putAll(m("fav_type", 6, "product_id", 0, "type", "", "price", "", "orig_price", "", "from_date", 0, "to_date", 0, "tag", l(), "pre_sale", 0));
            out.add(v);
        }
        return ok(m("favorite_products", out));
    }

    private Object mark(BackendServer.Req r, boolean poi, boolean add) {
        Accounts.Customer c = server.accounts.customer(r);
        if (c == null) return Accounts.needLogin();
        String id = poi ? r.p("poi_id") : r.p("product_id");
        if (poi ? row(POIS, id) == null : !products.containsKey(id)) return fail(404, "收藏对象不存在");
        if (add) (poi ? c.favPois : c.favProducts).add(id);
        else (poi ? c.favPois : c.favProducts).remove(id);
        return ok(add ? "收藏成功" : "已取消收藏", m("favorite_count", "" + favCount(poi, id)));
    }
}
