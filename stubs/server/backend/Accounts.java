/*
 * Customers, captchas, SMS codes and coupons live only in these in-memory maps. The constructor
 * seeds them with one full account and one phone-only account. Every change is lost when the
 * process ends, unlike a backend that stores its data.
 */
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.l;
import static backend.BackendServer.m;
import static backend.BackendServer.ok;
import static backend.BackendServer.s;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;

/**
 * Part of the backend stand-in (see BackendServer): customers, logins, captcha and SMS codes,
 * passengers, addresses, coupons and one-time grants, push/user-info sync, version check, payment.
 */
final class Accounts {

    /** One customer and everything the server keeps for them. */
    static final class Customer {
        final String id;
        String email = "", telephone = "", passwordHash = "", firstname = "", lastname = "", wxOpenid = "";
        final List<Map<String, Object>> passengers = new ArrayList<>(), addresses = new ArrayList<>();
        final List<Map<String, Object>> coupons = new ArrayList<>();
        final Set<String> usedCoupons = new LinkedHashSet<>(), favProducts = new LinkedHashSet<>(), favPois = new LinkedHashSet<>();
        final Map<String, Map<String, String>> subscriptions = new LinkedHashMap<>();
        boolean giftClaimed, japClaimed;
        Map<String, Object> contact;

        Customer(String id) {
            this.id = id;
        }
    }

    static final class Sms {
        final String code;
        final long sentAt = System.currentTimeMillis();

        Sms(String code) {
            this.code = code;
        }
    }

    static final String LATEST_APP_VERSION = "1.0";
    private static final String MOBILE = "1[3-9]\\d{9}", EMAIL = "[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+";

    private final BackendServer server;
    final Map<String, Customer> customers = new LinkedHashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 10001, nextRecord = 501;

    Accounts(BackendServer server) {
        this.server = server;
        Customer c = add();
        c.email = "traveller@example.com";
        c.telephone = "13800138000";
        c.passwordHash = hash("hitour123");
        c.firstname = "张三";
        c.passengers.add(m("customer_passenger_id", "" + nextRecord++, "customer_id", c.id, "zh_name", "张三", "last_name", "ZHANG",
                "first_name", "SAN", "certificate_type", "ID", "id_number", "310101198801011234", "birth_date", "1988-01-01",
                "gender", "1", "nationality", "CN", "nationality_cn", "中国", "mobile", "13800138000", "id_expire_date", "", "ticket_id", "2"));
        c.passengers.add(m("customer_passenger_id", "" + nextRecord++, "customer_id", c.id, "zh_name", "张小明", "last_name", "ZHANG",
                "first_name", "XIAOMING", "certificate_type", "PP", "id_number", "E12345678", "birth_date", "2018-06-01",
                "gender", "1", "nationality", "CN", "nationality_cn", "中国", "mobile", "", "id_expire_date", "2030-06-01", "ticket_id", "3"));
        c.addresses.add(m("address_id", "" + nextRecord++, "customer_id", c.id, "firstname", "张三", "telephone", "13800138000",
                "post_code", "200000", "address", "上海市黄浦区人民大道100号", "email", c.email, "country_code", "CN"));
        grant(c, COUPONS.get(2));
        add().telephone = "13900139000";
    }

    private Customer add() {
        Customer c = new Customer("" + nextId++);
        customers.put(c.id, c);
        return c;
    }

    /** The customer a request names by customer_id, or null (logged out or unknown). */
    Customer customer(BackendServer.Req r) {
        return customers.get(r.p("customer_id"));
    }

    static Map<String, Object> needLogin() {
        return fail(401, "请先登录");
    }

    private Customer find(String account) {
        for (Customer c : customers.values())
            if (!account.isEmpty() && (account.equalsIgnoreCase(c.email) || account.equals(c.telephone))) return c;
        return null;
    }

    static String hash(String password) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The login object: the customer with every value a string. */
    private static Map<String, Object> login(Customer c, boolean isNew) {
        return m("customer_id", c.id, "account", c.telephone.isEmpty() ? c.email : c.telephone, "email", c.email, "telephone", c.telephone,
                "firstname", c.firstname, "lastname", c.lastname, "first_name", c.firstname, "last_name", c.lastname,
                "password", c.passwordHash, "avatar_url", "", "wx_openid", c.wxOpenid,
                "bind_phone", c.telephone.isEmpty() ? "0" : "1", "bind_email", c.email.isEmpty() ? "0" : "1", "new_registered", isNew ? "1" : "0");
    }

    void routes(Map<String, Function<BackendServer.Req, Object>> r) {
        r.put("app/v3/account/login", this::login);
        r.put("app/v3/account/register", this::register);
        r.put("app/v3/account/wxLogin", this::wxLogin);
        r.put("app/v3/account/showCaptcha", this::captcha);
        r.put("app/v3/account/sendVerifyCode", this::sendSms);
        r.put("app/v3/account/changeTelephone", this::changeTelephone);
        r.put("app/v3/account/changeEmail", this::changeEmail);
        r.put("app/v3/account/changePassword", this::changePassword);
        r.put("app/v3/account/resetPassword", this::resetPassword);
        r.put("app/v3/account/customerAddress", this::saveAddress);
        r.put("app/v3/account/customerPassenger", this::savePassenger);
        r.put("app/v3/flight/DeletePassenger", this::deletePassenger);
        r.put("app/v3/account/availableCouponList", this::availableCoupons);
        r.put("app/v3/account/allCoupons", this::allCoupons);
        r.put("app/v3/account/newUserGiftCouponInfo", this::giftInfo);
        r.put("app/v3/account/grantNewUserCouponByChannel", this::grantGift);
        r.put("public/activity/GetCouponInfo", q -> ok(m("wantu_first_order_300_coupon", l(couponView(COUPONS.get(3))),
                "wantu_first_order_gift_50_coupon", l(couponView(COUPONS.get(4)), couponView(COUPONS.get(5))))));
        r.put("public/activity/userStatus", this::userStatus);
        r.put("public/activity/GrantJapCouponForApp", this::grantJap);
        r.put("app/v3/push/setDeviceInfo", q -> ok(""));
        r.put("app/v3/push/setPushStatus", q -> ok(""));
        r.put("node-eagle/api/user", q -> customers.containsKey(q.p("hi_uid")) ? ok("") : needLogin());
        r.put("node-eagle/api/app/version-info", this::version);
        r.put("app/v3/order/updatePayment", this::paymentUrl);
        r.put("app/v3/order/payCode", this::paymentCode);
    }

    // ------------------------------------------------------------------ login and account

    private Object login(BackendServer.Req r) {
        String account = r.p("account");
        if (r.p.containsKey("verify_code")) {
            Sms code = sms.get(account);
            if (code == null || System.currentTimeMillis() - code.sentAt > 600_000 || !code.code.equals(r.p("verify_code")))
                return fail(400, "验证码错误");
            sms.remove(account);
            Customer c = find(account);
            boolean isNew = c == null;
            if (isNew) (c = add()).telephone = account;
            return ok("登录成功", login(c, isNew));
        }
        Customer c = find(account);
        if (c == null || c.passwordHash.isEmpty() || !c.passwordHash.equals(hash(r.p("password")))) return fail(400, "账号或密码错误");
        return ok("登录成功", login(c, false));
    }

    private Object register(BackendServer.Req r) {
        String email = r.p("account"), password = r.p("password");
        if (!email.matches(EMAIL)) return fail(400, "邮箱格式不正确");
        if (find(email) != null) return fail(400, "该邮箱已注册");
        if (password.length() < 6) return fail(400, "密码至少6位");
        if (!password.equals(r.p("confirm"))) return fail(400, "两次输入的密码不一致");
        Customer c = add();
        c.email = email;
        c.passwordHash = hash(password);
        return ok("注册成功", login(c, true));
    }

    private Object wxLogin(BackendServer.Req r) {
        String code = r.p("code");
        if (code.isEmpty()) return fail(400, "微信授权失败");
        // WeChat is never asked. The openid is made from the hash of the code, so the same code
        // always gives the same account. WeChat's own login turns the code into an openid through
        // its API.
        String openId = "o" + Integer.toHexString(code.hashCode());
        for (Customer c : customers.values()) if (openId.equals(c.wxOpenid)) return ok("登录成功", login(c, false));
        Customer c = add();
        c.wxOpenid = openId;
        c.firstname = "微信用户" + c.id;
        return ok("登录成功", login(c, true));
    }

    /** A new captcha for the telephone on every request, served as a PNG with the code drawn in it. */
    private Object captcha(BackendServer.Req r) {
        String code = String.format("%04d", random.nextInt(10000));
        captchas.put(r.p("telephone"), code);
        return BackendServer.png(0, code);
    }

    private Object sendSms(BackendServer.Req r) {
        String phone = r.p("account");
        if (!phone.matches(MOBILE)) return fail(400, "手机号码格式不正确");
        String expected = captchas.get(phone);
        if (expected == null || !expected.equalsIgnoreCase(r.p("captcha"))) return fail(400, "图片验证码错误");
        Sms last = sms.get(phone);
        if (last != null && System.currentTimeMillis() - last.sentAt < 60_000) return fail(400, "发送过于频繁，请稍后再试");
        captchas.remove(phone);
        Sms code = new Sms(String.format("%06d", random.nextInt(1_000_000)));
        sms.put(phone, code);
        // No SMS is sent. The six-digit code is only printed to the server's console, and it must
        // be read from there to log in with verify_code or to bind the phone.
        System.out.println("[backend] SMS to " + phone + ": " + code.code);
        return ok("验证码已发送", "");
    }

    private Object changeTelephone(BackendServer.Req r) {
        Customer c = customer(r);
        if (c == null) return needLogin();
        String phone = r.p("telephone");
        Sms code = sms.get(phone);
        if (code == null || System.currentTimeMillis() - code.sentAt > 600_000 || !code.code.equals(r.p("verify_code"))) return fail(400, "验证码错误");
        Customer other = find(phone);
        if (other != null && other != c) return fail(400, "该手机号已绑定其他账号");
        sms.remove(phone);
        c.telephone = phone;
        return ok("绑定成功", login(c, false));
    }

    private Object changeEmail(BackendServer.Req r) {
        Customer c = customer(r);
        if (c == null) return needLogin();
        String email = r.p("email");
        if (!email.matches(EMAIL)) return fail(400, "邮箱格式不正确");
        Customer other = find(email);
        if (other != null && other != c) return fail(400, "该邮箱已被使用");
        c.email = email;
        return ok("设置成功", "");
    }

    private Object changePassword(BackendServer.Req r) {
        Customer c = customer(r);
        if (c == null) return needLogin();
        if (!c.passwordHash.isEmpty() && !c.passwordHash.equals(hash(r.p("old_password")))) return fail(400, "原密码错误");
        if (r.p("password").length() < 6) return fail(400, "密码至少6位");
        if (!r.p("password").equals(r.p("confirm"))) return fail(400, "两次输入的密码不一致");
        c.passwordHash = hash(r.p("password"));
        return ok("设置成功", "");
    }

    private Object resetPassword(BackendServer.Req r) {
        String email = r.p("account");
        Customer c = find(email);
        if (c == null || !email.equalsIgnoreCase(c.email)) return fail(400, "该邮箱未注册");
        // No mail is sent and the password stays as it is. Only the reply says that a reset mail
        // went out.
        return ok("重置邮件已发送至" + c.email, "");
    }

    // ------------------------------------------------------------------ passengers and addresses

    private Object saveAddress(BackendServer.Req r) {
        Customer c = customer(r);
        if (c == null) return needLogin();
        Map<String, Object> a = r.json();
        a.remove("is_selected");
        for (String k : l("firstname", "telephone", "address"))
            if (s(a.get(k)).isEmpty()) return fail(400, "请填写完整的收件信息");
        if (!s(a.get("telephone")).matches(MOBILE)) return fail(400, "手机号码格式不正确");
        String id = s(a.get("address_id"));
        Map<String, Object> old = byId(c.addresses, "address_id", id);
        if (!id.isEmpty() && old == null) return fail(400, "地址不存在");
        if (old == null) {
            a.put("address_id", id = "" + nextRecord++);
            c.addresses.add(a);
        } else {
            old.putAll(a);
        }
        return ok("保存成功", m("address_id", id));
    }

    static Map<String, Object> byId(List<Map<String, Object>> list, String key, String id) {
        for (Map<String, Object> item : list) if (!id.isEmpty() && id.equals(s(item.get(key)))) return item;
        return null;
    }

    /** Adds or updates a passenger; the flat form (no "passenger") carries nothing to save. */
    private Object savePassenger(BackendServer.Req r) {
        Map<String, Object> body = r.json();
        @SuppressWarnings("unchecked")
        Map<String, Object> p = (Map<String, Object>) body.get("passenger");
        if (p == null) return customers.containsKey(s(body.get("customer_id"))) ? ok("") : needLogin();
        Customer c = customers.get(s(p.get("customer_id")));
        if (c == null) return needLogin();
        for (String k : l("flightPrice", "backFlightPrice", "is_selected")) p.remove(k);
        boolean byPassport = "31".equals(s(body.get("product_type")));
        if (s(p.get(byPassport ? "last_name" : "zh_name")).isEmpty() || s(p.get("id_number")).isEmpty())
            return fail(400, "请填写乘机人姓名和证件号码");
        if ("ID".equals(s(p.get("certificate_type"))) && !s(p.get("id_number")).matches("\\d{17}[\\dXx]"))
            return fail(400, "身份证号码格式不正确");
        String ticket = s(p.get("ticket_id"));
        if (!ticket.equals("2") && !ticket.equals("3"))
            p.put("ticket_id", ticket = server.flights.ticketFor(p, s(body.get("routing_id"))));
        String id = s(p.get("customer_passenger_id"));
        Map<String, Object> old = byId(c.passengers, "customer_passenger_id", id);
        if (!id.isEmpty() && old == null) return fail(400, "乘机人不存在");
        if (old == null) {
            p.put("customer_passenger_id", id = "" + nextRecord++);
            c.passengers.add(p);
        } else {
            old.putAll(p);
        }
        return ok("保存成功", m("customer_passenger_id", id, "ticket_id", ticket));
    }

    private Object deletePassenger(BackendServer.Req r) {
        for (Customer c : customers.values()) {
            Map<String, Object> p = byId(c.passengers, "customer_passenger_id", r.p("customer_passenger_id"));
            if (p != null) {
                c.passengers.remove(p);
                return ok("删除成功", "");
            }
        }
        return fail(400, "乘机人不存在");
    }

    // ------------------------------------------------------------------ coupons and grants

    /** Coupon kinds: code prefix, name, type (P percent, other fixed), discount, cap, minimum, product ids (none = any), use note. */
    static final List<String[]> COUPONS = l(
            new String[]{"NEW50", "新人立减50元", "F", "50", "0", "300", "", "满300元可用"},
            new String[]{"NEW10P", "新人9折券", "P", "10", "100", "0", "", "最高抵用100元"},
            new String[]{"FLY30", "机票立减30元", "F", "30", "0", "500", "9021,9031", "机票满500元可用"},
            new String[]{"JP300", "自由行首单立减300元", "F", "300", "0", "3000", "", "自由行线路满3000元可用"},
            new String[]{"JP50A", "当地玩乐券50元", "F", "50", "0", "200", "", "当地玩乐满200元可用"},
            new String[]{"JP50B", "当地玩乐券150元", "F", "150", "0", "800", "", "当地玩乐满800元可用"});

    private static Map<String, Object> couponView(String[] k) {
        return m("coupon_id", k[0], "code", k[0], "discount", k[3], "use_desc", k[7]);
    }

    private void grant(Customer c, String[] k) {
        LocalDate today = LocalDate.now();
        c.coupons.add(m("coupon_id", k[0], "name", k[1], "description", k[7], "code", k[0] + "-" + c.id, "type", k[2], "discount", k[3],
                "discount_upper_limit", k[4], "product_min", k[5], "product_max", "0", "total", k[5], "use_desc", k[7],
                "date_start", today.toString(), "date_end", today.plusDays(90).toString(), "limit_ids", k[6].isEmpty() ? l() : l(k[6].split(",")),
                "is_flight", k[6].isEmpty() ? 0 : 1, "could_use", 1, "expired", 0, "used_times", 0));
    }

    List<Map<String, Object>> usable(Customer c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> k : c.coupons)
            if (!c.usedCoupons.contains(s(k.get("code"))) && !LocalDate.parse(s(k.get("date_end"))).isBefore(LocalDate.now())) out.add(k);
        return out;
    }

    /** The discount a coupon gives on total, by the app's own rule; -1 when it does not apply. */
    static double discount(Map<String, Object> k, double total, String productId) {
        List<?> ids = (List<?>) k.get("limit_ids");
        if (total < Double.parseDouble(s(k.get("product_min"))) || !ids.isEmpty() && !ids.contains(productId)) return -1;
        double d = Double.parseDouble(s(k.get("discount"))), cap = Double.parseDouble(s(k.get("discount_upper_limit")));
        if ("P".equals(k.get("type"))) d = cap == 0 ? total * d / 100 : Math.min(total * d / 100, cap);
        return Math.min(d, total);
    }

    private Object availableCoupons(BackendServer.Req r) {
        Customer c = customer(r);
        if (c == null) return m("code", "401", "msg", "请先登录", "data", l());
        double total = Double.parseDouble(r.p("sub_total").isEmpty() ? "0" : r.p("sub_total"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> k : usable(c)) {
            double d = discount(k, total, r.p("product_id"));
            if (d >= 0) {
                Map<String, Object> view = new LinkedHashMap<>(k);
                view.put("discount_price", String.valueOf(Math.round(d)));
                out.add(view);
            }
        }
        return m("code", "200", "msg", "ok", "data", out);
    }

    private Object allCoupons(BackendServer.Req r) {
        Customer c = customer(r);
        if (c == null) return needLogin();
        return ok("1".equals(r.p("can_use")) ? usable(c) : c.coupons);
    }

    private Object giftInfo(BackendServer.Req r) {
        Customer c = customer(r);
        List<Map<String, Object>> groups = new ArrayList<>();
        for (String[] g : new String[][]{{"当地玩乐", "新人专享当地玩乐", "1001,1002,1005,1008"}, {"出行必备", "WIFI、电话卡与接送机", "1012,1013,1014"}}) {
            List<Object> ids = new ArrayList<>(), products = new ArrayList<>();
            for (String id : g[2].split(",")) {
                ids.add(Integer.parseInt(id));
                products.add(server.catalog.card(id));
            }
            groups.add(m("title", g[0], "summary", g[1], "product_ids", ids, "products", products));
        }
        return ok(m("id", "1", "title", "新人礼包", "coupon_ids", "NEW50,NEW10P", "type", c != null && c.giftClaimed ? "2" : "1",
                "channel", r.p("channel"), "popup_image", server.img("gift-popup"), "coupon_image", server.img("gift-coupon"),
                "coupon_success_image", server.img("gift-success"), "recommend_groups", groups));
    }

    private Object grantGift(BackendServer.Req r) {
        Customer c = customer(r);
        if (c == null) return needLogin();
        if (c.giftClaimed) return fail(400, "您已领取过新人礼包");
        c.giftClaimed = true;
        grant(c, COUPONS.get(0));
        grant(c, COUPONS.get(1));
        return ok("领取成功，优惠券已放入您的账户", "");
    }

    private Object userStatus(BackendServer.Req r) {
        Customer c = customer(r);
        boolean ordered = c != null && server.flights.hasOrder(c.id);
        return ok(m("is_logged", c != null, "user_growth", m("has_gfit_coupon", c != null && c.japClaimed && ordered,
                "has_first_coupon", c != null && c.japClaimed, "has_flight_order", ordered)));
    }

    private Object grantJap(BackendServer.Req r) {
        Customer c = customer(r);
        if (c == null) return needLogin();
        if (c.japClaimed) return fail(400, "您已领取过该优惠券");
        c.japClaimed = true;
        grant(c, COUPONS.get(3));
        return ok("领取成功", "");
    }

    // ------------------------------------------------------------------ version and payment

    /** Offers the upgrade (a URL and the newer version) only when the app's version is older. */
    private Object version(BackendServer.Req r) {
        boolean older = compare(r.p("app_version"), LATEST_APP_VERSION) < 0;
        return ok(m("is_upgrade", older, "app_force_upgrade", false, "app_version", older ? LATEST_APP_VERSION : r.p("app_version"),
                "js_version", "1", "package_url", "", "app_upgrade_url", older ? server.baseUrl() + "download/app.apk" : ""));
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Object paymentUrl(BackendServer.Req r) {
        Map<String, Object> order = server.flights.orders.get(r.p("order_id"));
        if (order == null) return fail(400, "订单不存在");
        if (!"unpaid".equals(order.get("status"))) return fail(400, "订单已支付");
        return ok(m("payment_url", server.baseUrl() + "app/v3/order/payCode?order_id=" + r.p("order_id")));
    }

    /** The SDK payload for an unpaid order; the order stays unpaid (no payment can complete here). */
    private Object paymentCode(BackendServer.Req r) {
        Map<String, Object> order = server.flights.orders.get(r.p("order_id"));
        if (order == null) return fail(400, "订单不存在");
        // Nothing is registered with WeChat Pay or Alipay. The app ids and the partner id are
        // fixed, and the prepay id is built from the order id and the time. Each sign is a SHA-256
        // hex of these local values, not a signature under a merchant key, so neither payment SDK
        // can complete a payment from this payload.
        String nonce = Long.toHexString(random.nextLong()), stamp = "" + System.currentTimeMillis() / 1000, prepay = "wx" + r.p("order_id") + stamp;
        if ("alipay_app".equals(r.p("payment_method")))
            return ok("app_id=2019000000000000&out_trade_no=" + r.p("order_id") + "&total_amount=" + order.get("total") + "&timestamp=" + stamp + "&sign=" + hash(prepay));
        return ok(m("appid", "wx0000000000000000", "partnerid", "1900000109", "prepayid", prepay, "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", stamp, "sign", hash(prepay + nonce).substring(0, 32).toUpperCase()));
    }
}
