package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.imageio.ImageIO;

/**
 * A stand-in for the app's backend, for runs and tests on this machine: it serves every path the
 * app's Retrofit services call (and the captcha and placeholder images) from its own small data set
 * and in-memory state, with the {code, msg, data} envelope the app's callers read (success 200).
 * The customer is identified by the customer_id the app sends with each user-scoped call.
 * Start it with {@link #start(int)} (0 picks a free port) or from the command line:
 * {@code java -cp ... backend.BackendServer 8080}.
 */
public final class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    final Accounts accounts = new Accounts(this);
    final Flights flights = new Flights(this);
    final Catalog catalog = new Catalog(this);

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        accounts.routes(routes);
        flights.routes(routes);
        catalog.routes(routes);
    }

    public static BackendServer start(int port) throws IOException {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The code drawn in the last captcha image served for this telephone (what its reader sees). */
    public String captcha(String telephone) {
        return accounts.captchas.get(telephone);
    }

    /** The last SMS code sent to this telephone (what its owner reads on the phone). */
    public String smsCode(String telephone) {
        Accounts.Sms sms = accounts.sms.get(telephone);
        return sms == null ? null : sms.code;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req req = new Req(ex);
            Object result;
            // pictures, and the static maps of the scene page (GoogleMapUtils' setting points here)
            if (req.path.startsWith("img/") || req.path.equals("maps/api/staticmap")) {
                result = png(req.path.hashCode(), null);
            } else {
                Function<Req, Object> route = routes.get(req.path);
                if (route == null) {
                    ex.sendResponseHeaders(404, -1);
                    ex.close();
                    return;
                }
                synchronized (this) {
                    result = route.apply(req);
                }
            }
            if (result instanceof byte[]) {
                out = (byte[]) result;
                type = "image/png";
            } else {
                out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = GSON.toJson(fail(500, "服务器错误")).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** One request: query and form fields in p, a JSON body (if any) in body. */
    static final class Req {
        final String method, path;
        final Map<String, String> p = new LinkedHashMap<>();
        JsonElement body;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            parse(ex.getRequestURI().getRawQuery());
            byte[] raw;
            try (InputStream in = ex.getRequestBody()) {
                raw = in.readAllBytes();
            }
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(raw, StandardCharsets.UTF_8);
            if (ct.contains("json") && !text.isEmpty()) body = new JsonParser().parse(text);
            else if (ct.contains("form")) parse(text);
        }

        private void parse(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
                p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        /** A field's value, trimmed; "" when absent. JSON bodies' top-level scalars count as fields. */
        String p(String k) {
            String v = p.get(k);
            if (v == null && body != null && body.isJsonObject() && body.getAsJsonObject().has(k)) {
                JsonElement e = body.getAsJsonObject().get(k);
                v = e.isJsonPrimitive() ? e.getAsString() : null;
            }
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return (int) Double.parseDouble(p(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        @SuppressWarnings("unchecked")
        Map<String, Object> json() {
            return body != null && body.isJsonObject() ? GSON.fromJson(body, Map.class) : new LinkedHashMap<>();
        }
    }

    // ------------------------------------------------------------------ helpers shared by the parts

    static Map<String, Object> ok(Object data) {
        return ok("ok", data);
    }

    static Map<String, Object> ok(String msg, Object data) {
        return m("code", 200, "msg", msg, "data", data);
    }

    static Map<String, Object> fail(int code, String msg) {
        return m("code", code, "msg", msg, "data", null);
    }

    static Map<String, Object> fail(int code, String msg, Object data) {
        return m("code", code, "msg", msg, "data", data);
    }

    /** A JSON object from key/value pairs, in order. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    @SafeVarargs
    static <T> List<T> l(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** A value of a parsed JSON map as text; whole numbers lose Gson's ".0". */
    static String s(Object v) {
        if (v == null) return "";
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return String.valueOf(v).trim();
    }

    /** Absolute URL of a placeholder image this server serves. */
    String img(String key) {
        return baseUrl() + "img/" + key + ".png";
    }

    private static final int[] DIGITS = {0x7B6F, 0x2C97, 0x73E7, 0x73CF, 0x5BC9, 0x79CF, 0x79EF, 0x7249, 0x7BEF, 0x7BCF};

    /**
     * A PNG: a solid colour from seed, with the digits of code (if any) drawn in a 3x5 pixel font,
     * scaled up, so no system fonts are needed.
     */
    static byte[] png(int seed, String code) {
        int s = 6, w = code == null ? 64 : (code.length() * 4 + 1) * s, h = code == null ? 40 : 7 * s;
        BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int bg = code == null ? 0x808080 | (seed & 0x7F7F7F) : 0xF0F0F0;
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) im.setRGB(x, y, bg);
        for (int c = 0; code != null && c < code.length(); c++) {
            int bits = DIGITS[code.charAt(c) - '0'];
            for (int r = 0; r < 5; r++) for (int col = 0; col < 3; col++) {
                if ((bits >> (14 - r * 3 - col) & 1) == 0) continue;
                for (int dy = 0; dy < s; dy++) for (int dx = 0; dx < s; dx++) im.setRGB((c * 4 + 1 + col) * s + dx, (r + 1) * s + dy, 0x1A3A8A);
            }
        }
        try {
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            ImageIO.write(im, "png", o);
            return o.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
