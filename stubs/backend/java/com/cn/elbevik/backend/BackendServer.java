/*
 * Stand-in for the app's backend server, which cannot be had here: the REST API under v1/ that
 * ApiService names (envelope {code, msg, data}; code 0 success, RELOGIN for a missing or stale
 * uid/token), the Alibaba OSS bucket the app uploads to (path-style PUT /bucket/key, as the OSS SDK
 * addresses an IP endpoint), the payment page, the APK download and placeholder images. One small
 * in-memory HTTP server on 127.0.0.1; goods, categories, banners, areas, card bags and configs load
 * from stubs/backend/data/backend.json. Tests: start() (returns the API base URL and sets the
 * system property elbevik.api.url, which ApiService.switchEnvironment() reads), reset(),
 * lastSmsCode(mobile), pay(orderId), ship(orderId). On its own: main (see README.md).
 */
package com.cn.elbevik.backend;

import com.google.gson.*;
import com.netease.nimlib.server.NimServer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

public final class BackendServer {
    public static final String URL_PROPERTY = "elbevik.api.url";
    public static final int OK = 0, FAIL = 1, RELOGIN = 401;
    static final Path DATA = Paths.get("stubs/backend/data/backend.json");
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final BigDecimal ZERO = BigDecimal.ZERO;
    static final Random RND = new Random();

    static HttpServer server;
    static String root; // http://127.0.0.1:port

    // ---- state (reset() rebuilds it) ----
    static JsonObject D;
    static int seq;
    static Map<String, User> users;
    static Map<String, String> sms, lastSms;
    static List<Friend> friends;
    static Map<String, Group> groups;
    static List<Addr> addrs;
    static Map<String, Order> orders;
    static List<Bag> bags;
    static List<Rec> recs;
    static Set<String> txIds;
    static Map<String, byte[]> objects;
    static Set<String> ossTokens;
    static Map<String, String> failing;

    static final class User {
        String id, mobile, password, payPassword, nickname, avatar = "", code, parentId = "", token = "";
        BigDecimal voucher = ZERO, pendingVoucher = ZERO, card = ZERO;
        Map<String, String> auth;
        String clockDay = "";
        int clockCur, clockStatus;
    }

    static final class Friend { String id, from, to, status; }

    static final class Group {
        String id, tid, name, icon = "", notice = "";
        int type, allowPrivateChat = 1;
        Map<String, Integer> members = new LinkedHashMap<>(); // userId -> role (0 member, 1 admin, 2 owner)
        List<String> applies = new ArrayList<>();
    }

    static final class Addr {
        String id, userId, name, phone, stateCode, stateName, cityCode, cityName, districtCode, districtName, address;
        boolean isDefault;
    }

    static final class Order {
        String id, no, userId, spuId, skuId, name, image, spec, time, remark, recipient, mobile, address;
        String logisticsName = "", logisticsNo = "", returnStatus = "", returnId = "", reason = "", proofImage = "";
        String returnCompany = "", returnNo = "";
        BigDecimal price, shippingFee, total, voucher = ZERO;
        int quantity, status; // 0 to pay, 1 to ship, 2 shipped, 3 received, 4 cancelled, 6 returning, 9 exchanging
        List<Map<String, Object>> trace = new ArrayList<>();
    }

    static final class Bag { String id, userId, typeId, time; int status, left; BigDecimal already = ZERO; } // 0 not active, 1 active, 2 done

    static final class Rec { String id, userId, subType, status, value, time; int mainType; } // mainType 1 voucher, 2 card

    static final class Fail extends RuntimeException {
        final int code;
        Fail(String msg) { this(FAIL, msg); }
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    // ---- start, reset, test hooks ----

    /** Starts the server once (any free port) and returns the API base URL, also set as elbevik.api.url. */
    public static synchronized String start() { return start(0); }

    public static synchronized String start(int port) {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.createContext("/", BackendServer::serve);
            server.start();
            root = "http://127.0.0.1:" + server.getAddress().getPort();
            reset();
        }
        String url = root + "/api/";
        System.setProperty(URL_PROPERTY, url);
        return url;
    }

    /** Forgets every user, order, upload... and reloads the data file. */
    public static synchronized void reset() {
        try {
            D = JsonParser.parseString(Files.readString(DATA)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        seq = 100000;
        users = new LinkedHashMap<>(); sms = new HashMap<>(); lastSms = new HashMap<>();
        friends = new ArrayList<>(); groups = new LinkedHashMap<>(); addrs = new ArrayList<>();
        orders = new LinkedHashMap<>(); bags = new ArrayList<>(); recs = new ArrayList<>();
        txIds = new HashSet<>(); objects = new HashMap<>(); ossTokens = new HashSet<>(); failing = new HashMap<>();
        NimServer.INSTANCE.reset();
        for (JsonElement e : D.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = newUser(s(o, "mobile"), s(o, "password"), "");
            u.payPassword = s(o, "payPassword").isEmpty() ? null : s(o, "payPassword");
            u.nickname = s(o, "nickname");
            u.code = s(o, "code");
            u.voucher = dec(s(o, "consumerVoucher"));
            u.card = dec(s(o, "consumerCard"));
            Im.user(u);
        }
    }

    /** The last SMS code sent to this phone, or null. */
    public static synchronized String lastSmsCode(String mobile) { return lastSms.get(mobile); }

    /** The payment service reports an order paid (status 0 to 1): only a test's own call pays an order. */
    public static synchronized void pay(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.status != 0) throw new IllegalStateException("order not waiting for payment: " + orderId);
        paid(o);
    }

    /** The next call to {@code endpoint} (such as "v1/myCommunityPage") answers FAIL with {@code msg}. */
    public static synchronized void failNext(String endpoint, String msg) { failing.put(endpoint, msg); }

    /** The merchant ships a paid order (status 1 to 2). */
    public static synchronized void ship(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.status != 1) throw new IllegalStateException("order not waiting for shipment: " + orderId);
        o.status = 2;
        o.logisticsName = "顺丰速运";
        o.logisticsNo = "SF" + (++seq);
        trace(o, "商家已发货，" + o.logisticsName + " " + o.logisticsNo);
    }

    public static void main(String[] args) {
        String url = start(Integer.getInteger("backend.port", 0));
        System.out.println("Backend stand-in: " + url + "  (run the app with -D" + URL_PROPERTY + "=" + url + ")");
        System.out.println("Seed user: 13800000001 / 123456, invite code EV0001. SMS codes are printed here.");
    }

    // ---- HTTP ----

    static void serve(HttpExchange x) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            String path = x.getRequestURI().getRawPath(), method = x.getRequestMethod();
            Map<String, String> q = query(x.getRequestURI().getRawQuery());
            byte[] in = x.getRequestBody().readAllBytes();
            synchronized (BackendServer.class) {
                if (path.startsWith("/api/")) {
                    out = api(x, method, path.substring(5), q, in);
                    if (out == null) status = 404;
                } else if (method.equals("PUT")) {
                    out = ossPut(x, unesc(path), in);
                    x.getResponseHeaders().add("x-oss-request-id", "req-" + (++seq));
                    type = "application/xml";
                    if (out.length > 0) status = 403; else x.getResponseHeaders().add("ETag", "\"" + md5(in) + "\"");
                } else if (path.startsWith("/img/")) {
                    out = png(path); type = "image/png";
                } else if (path.startsWith("/download/") && path.endsWith(".apk")) {
                    out = apk(); type = "application/vnd.android.package-archive";
                } else if (path.equals("/pay")) {
                    out = payPage(q); type = "text/html; charset=utf-8";
                } else if (path.equals("/invite")) {
                    out = html("邀请注册", "<p>邀请码：" + q.getOrDefault("code", "") + "</p>"); type = "text/html; charset=utf-8";
                } else if (D.getAsJsonObject("pages").has(path.substring(1))) {
                    out = html("", D.getAsJsonObject("pages").get(path.substring(1)).getAsString()); type = "text/html; charset=utf-8";
                } else {
                    String p = unesc(path).substring(1);
                    out = objects.getOrDefault(p, objects.get(p.substring(p.indexOf('/') + 1)));
                    type = "application/octet-stream";
                }
            }
            if (out == null) { status = 404; out = new byte[0]; }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        x.getResponseHeaders().add("Content-Type", type);
        x.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) x.getResponseBody().write(out);
        x.close();
    }

    interface H { Object run(Call c) throws Exception; }

    record Route(String method, boolean auth, H h) {}

    static final Map<String, Route> API = new HashMap<>();

    static void on(String method, String path, H h) { API.put(path, new Route(method, true, h)); }

    static void open(String method, String path, H h) { API.put(path, new Route(method, false, h)); }

    static byte[] api(HttpExchange x, String method, String path, Map<String, String> q, byte[] in) throws Exception {
        Route r = API.get(path);
        if (r == null || !r.method.equals(method)) return null;
        Map<String, Object> res = new LinkedHashMap<>();
        try {
            String text = new String(in, StandardCharsets.UTF_8).trim();
            JsonElement body = text.startsWith("{") ? JsonParser.parseString(text) : new JsonObject();
            Call c = new Call(body.getAsJsonObject(), q);
            if (failing.containsKey(path)) throw new Fail(failing.remove(path));
            if (r.auth) {
                User u = users.get(x.getRequestHeaders().getFirst("uid"));
                String token = x.getRequestHeaders().getFirst("token");
                if (u == null || u.token.isEmpty() || !u.token.equals(token)) throw new Fail(RELOGIN, "登录已失效，请重新登录");
                c.u = u;
            }
            Object data = r.h.run(c);
            res.put("code", OK); res.put("msg", c.msg); res.put("data", data == null ? "" : data);
        } catch (Fail f) {
            res.put("code", f.code); res.put("msg", f.getMessage()); res.put("data", null);
        }
        return GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
    }

    static final class Call {
        final JsonObject body;
        final Map<String, String> q;
        User u;
        String msg = "操作成功";

        Call(JsonObject body, Map<String, String> q) { this.body = body; this.q = q; }

        String s(String k) {
            JsonElement e = body.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return q.getOrDefault(k, "");
        }

        String need(String k, String msg) {
            String v = s(k).trim();
            if (v.isEmpty()) throw new Fail(msg);
            return v;
        }

        int i(String k, int def) {
            try { return (int) Double.parseDouble(s(k)); } catch (NumberFormatException e) { return def; }
        }

        BigDecimal amount(String k) {
            try {
                BigDecimal d = new BigDecimal(s(k).trim());
                if (d.signum() > 0) return d;
            } catch (NumberFormatException ignored) { }
            throw new Fail("请输入正确的数量");
        }

        boolean yes(String k) { return s(k).equals("true") || s(k).equals("1"); }
    }

    // ---- the endpoints ----
    static {
        // account
        open("GET", "v1/getSmsCode", c -> {
            String mobile = c.need("mobile", "请输入手机号");
            int type = c.i("type", 0);
            if (!mobile.matches("1\\d{10}")) throw new Fail("手机号格式错误");
            if (type == 1 && byMobile(mobile) != null) throw new Fail("该手机号已注册");
            if (type != 1 && byMobile(mobile) == null) throw new Fail("该手机号未注册");
            String code = String.format("%06d", RND.nextInt(1_000_000));
            sms.put(mobile + "#" + type, code);
            lastSms.put(mobile, code);
            System.out.println("SMS to " + mobile + " (type " + type + "): " + code);
            c.msg = "验证码发送成功";
            return null;
        });
        open("POST", "v1/register", c -> {
            String mobile = c.need("mobile", "请输入手机号"), pwd = c.need("password", "请输入密码");
            String invite = c.need("inviteCode", "请输入邀请码");
            if (!mobile.matches("1\\d{10}")) throw new Fail("手机号格式错误");
            if (byMobile(mobile) != null) throw new Fail("该手机号已注册");
            if (pwd.length() < 6) throw new Fail("密码不得少于6位");
            User parent = users.values().stream().filter(u -> u.code.equalsIgnoreCase(invite)).findFirst()
                    .orElseThrow(() -> new Fail("邀请码不存在"));
            useCode(mobile, 1, c.s("code"));
            return login(newUser(mobile, pwd, parent.id));
        });
        open("POST", "v1/login", c -> {
            User u = byMobile(c.need("mobile", "请输入手机号"));
            if (u == null || !u.password.equals(c.s("password").trim())) throw new Fail("账号或密码错误");
            return login(u);
        });
        open("POST", "v1/forgetPassword", c -> {
            String mobile = c.need("mobile", "请输入手机号"), pwd = c.need("newPassword", "请输入新密码");
            User u = byMobile(mobile);
            if (u == null) throw new Fail("该手机号未注册");
            if (pwd.length() < 6) throw new Fail("密码不得少于6位");
            useCode(mobile, 5, c.s("code"));
            u.password = pwd;
            return null;
        });
        on("POST", "v1/updatePayPassword", c -> {
            String pwd = c.need("newPayPassword", "请输入新密码");
            if (pwd.length() < 6) throw new Fail("密码不得少于6位");
            useCode(c.u.mobile, 4, c.s("code"));
            c.u.payPassword = pwd;
            return null;
        });
        on("GET", "v1/logout", c -> { c.u.token = ""; return null; });
        on("POST", "v1/sync", c -> { Im.user(c.u); return null; });
        on("POST", "v1/im/refresh", c -> {
            return Im.user(c.u);
        });
        on("GET", "v1/myCenterData", c -> {
            User u = c.u;
            Map<String, Integer> n = new HashMap<>();
            for (Order o : orders.values()) if (o.userId.equals(u.id)) n.merge(o.status >= 5 ? "refund" : "s" + o.status, 1, Integer::sum);
            return m("userId", u.id, "avatar", u.avatar, "nickname", u.nickname, "mobile", u.mobile, "code", u.code,
                    "directNum", children(u).size(), "totalConsumeCoupon", money(u.voucher), "totalConsumeCard", money(u.card),
                    "inviteUrl", root + "/invite?code=" + u.code,
                    "orderBadge", m("waitPay", n.getOrDefault("s0", 0), "waitSend", n.getOrDefault("s1", 0),
                            "waitReceive", n.getOrDefault("s2", 0), "received", n.getOrDefault("s3", 0), "refund", n.getOrDefault("refund", 0)));
        });
        on("POST", "v1/updateUserInfo", c -> {
            if (c.s("nickname").isBlank() && c.s("avatar").isBlank()) throw new Fail("昵称不可为空");
            if (!c.s("nickname").isBlank()) c.u.nickname = c.s("nickname").trim();
            if (!c.s("avatar").isBlank()) c.u.avatar = c.s("avatar");
            Im.user(c.u);
            return null;
        });
        on("GET", "v1/myAuth", c -> m("authStatus", c.u.auth == null ? 0 : 1, "authInfoVO", c.u.auth));
        on("POST", "v1/verifyRealName", c -> {
            String name = c.need("name", "请输入姓名"), id = c.need("idCard", "请输入身份证号").toUpperCase();
            String mobile = c.need("mobile", "请输入手机号码");
            if (c.u.auth != null) throw new Fail("您已完成实名认证");
            if (!id.matches("\\d{17}[\\dX]")) throw new Fail("请输入正确身份证号");
            if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确手机号码");
            if (users.values().stream().anyMatch(u -> u.auth != null && u.auth.get("idCard").equals(id))) throw new Fail("该身份证已被认证");
            c.u.auth = new LinkedHashMap<>(Map.of("name", name, "idCard", id, "mobile", mobile, "address", "",
                    "birthday", id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14),
                    "sex", (id.charAt(16) - '0') % 2 == 1 ? "男" : "女", "res", "一致", "description", "认证通过"));
            return null;
        });

        // configs, version, OSS, pay types
        open("GET", "v1/getConfig", c -> {
            JsonElement v = D.getAsJsonObject("configs").get(c.need("key", "缺少key"));
            if (v == null) throw new Fail("配置不存在");
            return (v.isJsonPrimitive() ? v.getAsString() : v.toString()).replace("{root}", root);
        });
        open("GET", "v1/getAppVersion", c -> {
            JsonObject v = D.getAsJsonObject("version").getAsJsonObject(c.s("platform"));
            if (v == null) throw new Fail("暂无版本信息");
            return m("versionCode", v.get("versionCode").getAsInt(), "versionName", s(v, "versionName"), "isForce", v.get("isForce").getAsInt(),
                    "updateContent", s(v, "updateContent"), "downloadUrl", root + "/download/elbevik-" + s(v, "versionName") + ".apk");
        });
        on("GET", "v1/oss/sts", c -> {
            String key = "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16), token = UUID.randomUUID().toString();
            ossTokens.add(token);
            JsonObject oss = D.getAsJsonObject("oss");
            return m("host", root, "bucket", s(oss, "bucket"), "path", s(oss, "path"), "requestId", "req-" + (++seq),
                    "credentials", m("accessKeyId", key, "accessKeySecret", UUID.randomUUID().toString(), "securityToken", token,
                            "expiration", LocalDateTime.now().plusHours(1).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME) + "Z"),
                    "assumedRoleUser", m("arn", "acs:ram::stand-in:role/app-upload/" + c.u.id, "assumedRoleId", "role:" + c.u.id));
        });
        open("GET", "v1/pay/all", c -> list(D.getAsJsonArray("payTypes"), o -> true,
                o -> m("channel", o.get("channel").getAsInt(), "type", s(o, "type"), "title", s(o, "title"), "icon", url(s(o, "icon")))));

        // goods
        open("GET", "v1/product/category", c -> list(D.getAsJsonArray("categories"), o -> true,
                o -> m("id", s(o, "id"), "name", s(o, "name"), "description", s(o, "description"), "imageUrl", url(s(o, "image")),
                        "createTime", "2024-01-01 00:00:00", "isDeleted", 0, "updateTime", "")));
        open("GET", "v1/home/banner", c -> list(D.getAsJsonArray("banners"),
                o -> c.s("positionType").isEmpty() || c.s("positionType").equals(s(o, "positionType")),
                o -> m("id", o.get("id").getAsInt(), "imageUrl", url(s(o, "image")), "positionType", s(o, "positionType"),
                        "bannerType", s(o, "bannerType"), "checkDetail", "", "status", "1")));
        open("POST", "v1/product/listPage", c -> {
            String cat = c.s("categoryId"), name = c.s("name").trim(), bag = c.s("careBagId");
            return page(c, list(D.getAsJsonArray("goods"), g -> (cat.isEmpty() || cat.equals(s(g, "categoryId")))
                    && (bag.isEmpty() || bag.equals(s(g, "cardBagId"))) && (s(g, "title") + s(g, "name")).contains(name), g -> goods(g, false)));
        });
        open("GET", "v1/product/detail", c -> {
            JsonObject g = find(D.getAsJsonArray("goods"), "id", c.s("productSpuId"));
            if (g == null) throw new Fail("商品不存在");
            Map<String, Object> out = goods(g, true);
            JsonObject st = find(D.getAsJsonArray("stores"), "id", s(g, "storesId"));
            Map<String, Object> store = new LinkedHashMap<>();
            for (String k : List.of("address", "cityCode", "cityName", "createTime", "districtCode", "districtName", "id", "isDeleted",
                    "logo", "openingDate", "ownerName", "phone", "stateCode", "stateName", "status", "storeName", "updateTime", "userId", "userName"))
                store.put(k, st == null ? "" : k.equals("logo") ? url(s(st, k)) : s(st, k));
            out.put("storesInfo", store);
            List<Object> skus = new ArrayList<>();
            for (JsonElement e : g.getAsJsonArray("skus")) skus.add(sku(g, e.getAsJsonObject()));
            out.put("productsSkuList", skus);
            return out;
        });

        // addresses
        open("GET", "v1/address/allArea", c -> areas(D.getAsJsonArray("areas"), "0", 1));
        on("GET", "v1/address/myAddress", c -> addrs.stream().filter(a -> a.userId.equals(c.u.id))
                .sorted(Comparator.comparing(a -> !a.isDefault)).map(BackendServer::addr).collect(Collectors.toList()));
        on("POST", "v1/address/addOrUpdateAddress", c -> {
            String name = c.need("recipientName", "请输入收货人姓名"), phone = c.need("recipientPhone", "请输入收货人手机号码");
            String code = c.need("district_code", "请选择地址"), detail = c.need("address", "请输入详细地址");
            if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的收货人手机号码");
            JsonObject[] path = areaPath(D.getAsJsonArray("areas"), code);
            if (path == null) throw new Fail("地区不存在");
            Addr a;
            if (!c.s("id").isEmpty()) a = myAddr(c, c.s("id"));
            else { a = new Addr(); a.id = id(); a.userId = c.u.id; addrs.add(a); }
            a.name = name; a.phone = phone; a.address = detail;
            a.stateCode = s(path[0], "code"); a.stateName = s(path[0], "name");
            a.cityCode = s(path[1], "code"); a.cityName = s(path[1], "name");
            a.districtCode = s(path[2], "code"); a.districtName = s(path[2], "name");
            boolean only = addrs.stream().noneMatch(x -> x.userId.equals(c.u.id) && x != a);
            if (c.yes("isDefault") || only) setDefault(a);
            else if (a.isDefault) { a.isDefault = false; firstDefault(c.u.id); }
            return null;
        });
        on("GET", "v1/address/deleteAddress", c -> {
            Addr a = myAddr(c, c.s("userAddressId"));
            addrs.remove(a);
            if (a.isDefault) firstDefault(c.u.id);
            return null;
        });
        on("GET", "v1/address/setDefaultAddress", c -> { setDefault(myAddr(c, c.s("userAddressId"))); return null; });

        // orders
        on("POST", "v1/order/confirmOrder", c -> {
            Order o = draft(c);
            return m("productPrice", money(o.price.multiply(BigDecimal.valueOf(o.quantity))), "shippingFee", money(o.shippingFee),
                    "orderTotalAmount", money(o.total));
        });
        on("POST", "v1/order/add", c -> {
            Order o = draft(c);
            Addr a = addrs.stream().filter(x -> x.userId.equals(c.u.id) && x.id.equals(c.s("userAddressId"))).findFirst()
                    .orElseThrow(() -> new Fail("请选择收货地址"));
            JsonObject sku = skuObj(o.skuId);
            sku.addProperty("stock", sku.get("stock").getAsInt() - o.quantity);
            o.id = id();
            o.no = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + o.id;
            o.userId = c.u.id; o.time = now(); o.remark = c.s("remark");
            o.recipient = a.name; o.mobile = a.phone;
            o.address = a.stateName + a.cityName + a.districtName + a.address;
            orders.put(o.id, o);
            trace(o, "订单已提交，等待付款");
            return m("orderId", o.id);
        });
        on("POST", "v1/order/myOrder", c -> {
            int type = c.i("type", 0);
            return page(c, orders.values().stream().filter(o -> o.userId.equals(c.u.id) && (type == 4 ? o.status >= 5 : o.status == type))
                    .sorted(Comparator.comparing((Order o) -> Long.parseLong(o.id)).reversed()).map(o -> m("orderId", o.id, "orderNo", o.no,
                            "orderProductName", o.name, "productCover", o.image, "productPrice", money(o.price), "productCount", o.quantity,
                            "productSkuId", o.skuId, "productSkuSpec", o.spec, "productSpuId", o.spuId, "status", o.status,
                            "shippingFee", money(o.shippingFee), "orderAmount", money(o.total), "logisticsNo", o.logisticsNo,
                            "logisticsName", o.logisticsName, "returnExchangeLogisticsStatus", o.returnStatus,
                            "returnExchangeRecordEntityId", o.returnId)).collect(Collectors.toList()));
        });
        on("GET", "v1/order/detail", c -> {
            Order o = myOrder(c);
            return m("userAddress", m("recipientName", o.recipient, "mobile", o.mobile, "address", o.address),
                    "orderInfo", m("orderNo", o.no, "orderStatus", o.status, "orderTime", o.time, "orderTotalAmount", money(o.total),
                            "productImage", o.image, "productName", o.name, "productPrice", money(o.price), "productSpec", o.spec,
                            "productTotalAmount", money(o.price.multiply(BigDecimal.valueOf(o.quantity))), "quantity", o.quantity,
                            "shippingFee", money(o.shippingFee), "logisticsNo", o.logisticsNo, "logisticsName", o.logisticsName,
                            "returnExchangeLogisticsStatus", o.returnStatus, "returnExchangeRecordEntityId", o.returnId));
        });
        on("GET", "v1/order/cancel", c -> {
            Order o = myOrder(c);
            if (o.status > 1) throw new Fail("当前订单不可取消");
            JsonObject sku = skuObj(o.skuId);
            sku.addProperty("stock", sku.get("stock").getAsInt() + o.quantity);
            if (o.status == 1) {
                c.u.pendingVoucher = c.u.pendingVoucher.subtract(o.voucher);
                rec(c.u, 1, "订单取消", "已退回", o.voucher.negate());
                trace(o, "订单已取消，款项原路退回");
            } else trace(o, "订单已取消");
            o.status = 4;
            return null;
        });
        on("POST", "v1/order/getPaymentUrl", c -> {
            Order o = myOrder(c);
            String type = c.need("type", "请选择支付方式");
            if (find(D.getAsJsonArray("payTypes"), "type", type) == null) throw new Fail("不支持的支付方式");
            if (o.status != 0) throw new Fail("订单状态已变更");
            return m("payUrl", root + "/pay?orderId=" + o.id + "&type=" + type);
        });
        on("GET", "v1/order/complete", c -> {
            Order o = myOrder(c);
            if (o.status != 1) throw new Fail(o.status == 0 ? "订单未支付" : "订单状态已变更");
            c.msg = "支付成功";
            return null;
        });
        on("GET", "v1/order/confirmReceipt", c -> {
            Order o = myOrder(c);
            if (o.status != 2) throw new Fail("订单尚未发货");
            o.status = 3;
            c.u.pendingVoucher = c.u.pendingVoucher.subtract(o.voucher);
            c.u.voucher = c.u.voucher.add(o.voucher);
            rec(c.u, 1, "消费返券", "已到账", o.voucher);
            trace(o, "已确认收货");
            return null;
        });
        on("GET", "v1/order/orderLogistics", c -> {
            Order o = myOrder(c);
            List<Object> t = new ArrayList<>(o.trace);
            Collections.reverse(t);
            return m("orderId", o.id, "logisticsName", o.logisticsName, "logisticsNo", o.logisticsNo, "list", t);
        });
        on("POST", "v1/returnOrExchange/applyRefund", c -> {
            Order o = myOrder(c);
            if (o.status != 3) throw new Fail("当前订单不可申请退换货");
            int type = c.i("refundType", 1);
            o.status = type == 2 ? 9 : 6; // the stand-in approves at once and waits for the return parcel
            o.returnStatus = "1"; o.returnId = id(); o.reason = c.s("reason"); o.proofImage = c.s("proofImage");
            trace(o, (type == 2 ? "换货" : "退货") + "申请已通过，请寄回商品并填写物流单号");
            return null;
        });
        on("GET", "v1/returnOrExchange/submitReturnExpress", c -> {
            Order o = myOrder(c);
            String no = c.need("logisticsNumber", "请输入物流单号"), company = c.need("logisticsCompany", "请输入物流公司");
            if (!o.returnStatus.equals("1")) throw new Fail("当前订单无需填写退货物流");
            o.returnNo = no; o.returnCompany = company; o.returnStatus = "2";
            trace(o, "买家已寄回商品，" + company + " " + no);
            return null;
        });

        // vouchers, cards, card bags
        on("GET", "v1/exchangePage", c -> {
            JsonObject ex = D.getAsJsonObject("exchange");
            return m("consumerVoucher", money(c.u.voucher), "consumerCard", money(c.u.card),
                    "consumerVoucherExchangeVO", GSON.fromJson(ex.get("voucherExchange"), Map.class),
                    "consumerCardExchangeVO", GSON.fromJson(ex.get("cardExchange"), Map.class),
                    "consumerVoucherTransferVO", GSON.fromJson(ex.get("voucherTransfer"), Map.class),
                    "consumerCardTransferVO", GSON.fromJson(ex.get("cardTransfer"), Map.class),
                    "list", GSON.fromJson(ex.get("list"), List.class));
        });
        on("POST", "v1/consumerVoucher/exchange", c -> convert(c, true, null));
        on("POST", "v1/consumerVoucher/exchangeCard", c -> convert(c, false, null));
        on("POST", "v1/consumerVoucher/transfer", c -> convert(c, true, c.need("mobile", "请输入转赠对方的手机号")));
        on("POST", "v1/consumerVoucher/transferCard", c -> convert(c, false, c.need("mobile", "请输入转赠对方的手机号")));
        on("GET", "v1/myAsset/consumerVoucherTop", c -> m("consumerVoucher", money(c.u.voucher),
                "pendingConsumerVoucher", money(c.u.pendingVoucher), "totalConsumerVoucher", money(c.u.voucher.add(c.u.pendingVoucher))));
        on("GET", "v1/myAsset/consumerCardTop", c -> {
            BigDecimal pending = ZERO;
            for (Bag b : myBags(c.u)) if (b.status < 2) pending = pending.add(dec(s(bagType(b.typeId), "outputValue")).subtract(b.already));
            return m("consumerCard", money(c.u.card), "pendingConsumerCard", money(pending), "totalConsumerCard", money(c.u.card.add(pending)));
        });
        on("POST", "v1/myAsset/consumerVoucherPage", c -> page(c, recs.stream()
                .filter(r -> r.userId.equals(c.u.id) && r.mainType == c.i("mainType", 1)).sorted(Comparator.comparing((Rec r) -> Long.parseLong(r.id)).reversed())
                .map(r -> m("id", r.id, "createTime", r.time, "mainType", String.valueOf(r.mainType), "status", r.status,
                        "subType", r.subType, "value", r.value)).collect(Collectors.toList())));
        on("GET", "v1/myCardBag/topData", c -> m("consumerCoupon", money(c.u.voucher), "consumerCard", money(c.u.card),
                "cardBagNum", (int) myBags(c.u).stream().filter(b -> b.status < 2).count()));
        on("POST", "v1/cardBagList", c -> page(c, list(D.getAsJsonArray("cardBags"), t -> true, t -> {
            List<Bag> mine = myBags(c.u).stream().filter(b -> b.typeId.equals(s(t, "id")) && b.status < 2).collect(Collectors.toList());
            String button = c.u.auth == null ? "0" : mine.stream().anyMatch(b -> b.status == 0) ? "1"
                    : mine.size() < t.get("maxHold").getAsInt() ? "2" : "3";
            return bagOut(t, null, mine.size(), button);
        })));
        on("POST", "v1/myCardBagList", c -> page(c, myBags(c.u).stream().map(b -> bagOut(bagType(b.typeId), b,
                (int) myBags(c.u).stream().filter(x -> x.typeId.equals(b.typeId) && x.status < 2).count(), c.u.auth == null ? "0" : ""))
                .collect(Collectors.toList())));
        on("POST", "v1/cardBagConvert", c -> {
            JsonObject t = bagType(c.need("cardBagId", "请选择卡包"));
            int num = Math.max(1, c.i("num", 1));
            if (c.u.auth == null) throw new Fail("请先完成实名认证");
            if (myBags(c.u).stream().filter(b -> b.typeId.equals(s(t, "id")) && b.status < 2).count() + num > t.get("maxHold").getAsInt())
                throw new Fail("已达到该卡包的持有上限");
            BigDecimal cost = dec(s(t, "consumerVoucher")).multiply(BigDecimal.valueOf(num));
            payPassword(c);
            if (c.u.voucher.compareTo(cost) < 0) throw new Fail("消费券不足");
            c.u.voucher = c.u.voucher.subtract(cost);
            rec(c.u, 1, "兑换" + s(t, "name"), "已扣除", cost.negate());
            for (int k = 0; k < num; k++) {
                Bag b = new Bag();
                b.id = id(); b.userId = c.u.id; b.typeId = s(t, "id"); b.time = now(); b.left = t.get("outputPeriod").getAsInt();
                bags.add(b);
            }
            c.msg = "兑换成功";
            return null;
        });

        // daily clock-in by reward ads
        on("GET", "v1/ad/clockDetail", c -> {
            clockDay(c.u);
            return m("adObject", m("current", c.u.clockCur, "total", D.get("clockTotal").getAsInt(), "status", c.u.clockStatus),
                    "clockRule", D.getAsJsonObject("configs").get("clock_rules").getAsString(), "consumerVoucher", money(c.u.voucher),
                    "h5ActivityList", list(D.getAsJsonArray("h5Activities"), o -> true, o -> m("icon", url(s(o, "icon")),
                            "title", s(o, "title"), "subTitle", s(o, "subTitle"), "type", o.get("type").getAsInt(),
                            "url", s(o, "url").isEmpty() ? "" : url(s(o, "url")))));
        });
        open("GET", "v1/ad/callback", c -> {
            User u = users.get(c.need("userId", "缺少用户"));
            String tx = c.need("txId", "缺少交易号");
            if (u == null) throw new Fail("用户不存在");
            if (!txIds.add(tx)) throw new Fail("该奖励已发放");
            clockDay(u);
            if (u.clockCur < D.get("clockTotal").getAsInt()) u.clockCur++;
            return null;
        });
        on("POST", "v1/ad/clock", c -> {
            User u = c.u;
            clockDay(u);
            if (u.clockStatus == 1) throw new Fail("当前您已完成今日打卡任务");
            if (u.clockCur < D.get("clockTotal").getAsInt()) throw new Fail("请先完成今日视频任务");
            u.clockStatus = 1;
            BigDecimal got = ZERO;
            for (Bag b : myBags(u)) {
                if (b.status != 1) continue;
                JsonObject t = bagType(b.typeId);
                BigDecimal total = dec(s(t, "outputValue"));
                BigDecimal day = b.left == 1 ? total.subtract(b.already)
                        : total.divide(BigDecimal.valueOf(t.get("outputPeriod").getAsInt()), 2, RoundingMode.DOWN);
                b.already = b.already.add(day);
                if (--b.left == 0) b.status = 2;
                got = got.add(day);
            }
            u.card = u.card.add(got);
            if (got.signum() > 0) rec(u, 2, "打卡奖励", "已到账", got);
            c.msg = "打卡成功，获得消费卡" + money(got);
            return null;
        });

        // community
        on("GET", "v1/myCommunityTop", c -> m("levelStr", levelStr(c.u), "totalDirectNum", children(c.u).size(),
                "validDirectNum", (int) children(c.u).stream().filter(u -> u.auth != null).count(),
                "contributionValue", money(contribution(c.u)), "communityContributionValue", money(community(c.u))));
        on("POST", "v1/myCommunityPage", c -> page(c, children(c.u).stream().map(u -> m("id", u.id, "avatar", u.avatar,
                "mobile", u.mobile, "nickname", u.nickname, "level", level(u), "levelStr", levelStr(u), "directCount", children(u).size(),
                "contribution", money(contribution(u)), "communityContribution", money(community(u)),
                "isClock", u.clockDay.equals(LocalDate.now().toString()) && u.clockStatus == 1 ? 1 : 0, "isAuth", u.auth == null ? 0 : 1))
                .collect(Collectors.toList())));

        // friends
        on("POST", "v1/im/friend/list", c -> {
            Group g = c.s("groupId").isEmpty() ? null : groups.get(c.s("groupId"));
            return page(c, friends.stream().filter(f -> f.from.equals(c.u.id) || f.to.equals(c.u.id)).map(f -> {
                User o = users.get(f.from.equals(c.u.id) ? f.to : f.from);
                return o.nickname.contains(c.s("keyword").trim()) || o.mobile.contains(c.s("keyword").trim())
                        ? m("id", f.id, "userId", o.id, "nickname", o.nickname, "avatar", o.avatar, "friendStatus", f.status,
                        "fromUserId", f.from, "toUserId", f.to, "inGroup", g != null && g.members.containsKey(o.id)) : null;
            }).filter(Objects::nonNull).collect(Collectors.toList()));
        });
        on("POST", "v1/im/friend/search", c -> {
            String k = c.s("keyword").trim();
            return page(c, users.values().stream().filter(u -> u != c.u && (u.mobile.equals(k) || u.id.equals(k) || u.nickname.contains(k)))
                    .map(u -> {
                        Friend f = friend(c.u.id, u.id);
                        return m("id", u.id, "userId", u.id, "nickname", u.nickname, "avatar", u.avatar,
                                "friendStatus", f == null ? "" : f.status, "fromUserId", f == null ? "" : f.from,
                                "toUserId", f == null ? "" : f.to, "inGroup", false);
                    }).collect(Collectors.toList()));
        });
        on("POST", "v1/im/friend/add", c -> {
            User o = users.get(c.need("friendId", "请选择好友"));
            if (o == null) throw new Fail("用户不存在");
            if (o == c.u) throw new Fail("不能添加自己为好友");
            Friend f = friend(c.u.id, o.id);
            if (f != null && f.status.equals("1")) throw new Fail("当前你们已是好友");
            if (f != null && f.from.equals(c.u.id)) throw new Fail("申请中,请勿重复申请");
            if (f != null) { f.status = "1"; Im.friend(f.from, f.to, true); return null; } // the other side had asked already
            f = new Friend();
            f.id = id(); f.from = c.u.id; f.to = o.id; f.status = "0";
            friends.add(f);
            c.msg = "申请成功";
            return null;
        });
        on("POST", "v1/im/friend/opera", c -> {
            Friend f = friend(c.u.id, c.s("friendId"));
            if (f == null || !f.status.equals("0") || !f.to.equals(c.u.id)) throw new Fail("好友申请不存在");
            if (c.i("opera", 0) == 1) { f.status = "1"; Im.friend(f.from, f.to, true); }
            else friends.remove(f);
            return null;
        });
        on("POST", "v1/im/friend/delete", c -> {
            Friend f = friend(c.u.id, c.s("friendId"));
            if (f == null) throw new Fail("你们暂时还不是好友");
            friends.remove(f);
            if (f.status.equals("1")) Im.friend(f.from, f.to, false);
            return null;
        });

        // groups
        on("POST", "v1/im/group/create", c -> {
            String name = c.need("name", "请输入群聊名称");
            List<String> ids = ids(c.need("userIds", "请选择您的好友进群"));
            for (String id : ids) if (friend(c.u.id, id) == null || !friend(c.u.id, id).status.equals("1")) throw new Fail("只能邀请好友进群");
            Group g = new Group();
            g.id = id(); g.name = name; g.type = c.i("type", 1);
            g.members.put(c.u.id, 2);
            for (String id : ids) g.members.put(id, 0);
            groups.put(g.id, g);
            g.tid = Im.create(g, c.u.id);
            return m("groupId", g.id, "tid", g.tid);
        });
        on("POST", "v1/im/group/myList", c -> page(c, groups.values().stream()
                .filter(g -> g.members.containsKey(c.u.id) && g.name.contains(c.s("keyword").trim())).map(g -> groupOut(g, c.u)).collect(Collectors.toList())));
        on("POST", "v1/im/group/search", c -> {
            String k = c.s("keyword").trim();
            return page(c, groups.values().stream().filter(g -> g.id.equals(k) || g.name.contains(k)).map(g -> groupOut(g, c.u)).collect(Collectors.toList()));
        });
        on("POST", "v1/im/group/apply", c -> {
            Group g = group(c);
            if (g.members.containsKey(c.u.id)) throw new Fail("您已在该群内");
            if (g.applies.contains(c.u.id)) throw new Fail("您已申请,等待审核");
            if (g.members.size() >= D.get("groupMaxNum").getAsInt()) throw new Fail("该群已满员");
            g.applies.add(c.u.id);
            c.msg = "申请成功";
            return null;
        });
        on("POST", "v1/im/group/applyList", c -> {
            Group g = group(c, 1);
            return page(c, g.applies.stream().map(id -> member(users.get(id), 0)).collect(Collectors.toList()));
        });
        on("POST", "v1/im/group/agree", c -> {
            Group g = group(c, 1);
            String id = c.s("userId");
            if (!g.applies.remove(id)) throw new Fail("申请不存在");
            if (g.members.size() >= D.get("groupMaxNum").getAsInt()) throw new Fail("该群已满员");
            g.members.put(id, 0);
            Im.members(g, List.of(id), true);
            return null;
        });
        on("POST", "v1/im/group/invite", c -> {
            Group g = group(c, 1);
            List<String> ids = ids(c.need("userIds", "请选择您的好友进群"));
            for (String id : ids) if (friend(c.u.id, id) == null || !friend(c.u.id, id).status.equals("1")) throw new Fail("只能邀请好友进群");
            if (g.members.size() + ids.size() > D.get("groupMaxNum").getAsInt()) throw new Fail("该群已满员");
            for (String id : ids) { g.members.putIfAbsent(id, 0); g.applies.remove(id); }
            Im.members(g, ids, true);
            return null;
        });
        on("POST", "v1/im/group/kick", c -> {
            Group g = group(c, 1);
            int me = g.members.get(c.u.id);
            for (String id : ids(c.need("userIds", "请选择您要移除的成员"))) {
                Integer role = g.members.get(id);
                if (role == null) throw new Fail("该用户不在群内");
                if (role >= me) throw new Fail("您暂无权限移除该成员");
            }
            for (String id : ids(c.s("userIds"))) g.members.remove(id);
            Im.members(g, ids(c.s("userIds")), false);
            return null;
        });
        on("POST", "v1/im/group/addAdmin", c -> admin(c, 1));
        on("POST", "v1/im/group/removeAdmin", c -> admin(c, 0));
        on("POST", "v1/im/group/update", c -> {
            Group g = group(c, 1);
            if (c.body.has("name")) g.name = c.need("name", "请输入群名称");
            if (c.body.has("notice")) g.notice = c.need("notice", "请输入群公告");
            if (c.body.has("icon")) g.icon = c.s("icon");
            if (c.body.has("allowPrivateChat")) g.allowPrivateChat = c.i("allowPrivateChat", 1);
            Im.update(g);
            return null;
        });
        on("POST", "v1/im/group/allMembers", c -> {
            Group g = group(c, 0);
            return page(c, g.members.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
                    .map(e -> member(users.get(e.getKey()), e.getValue())).collect(Collectors.toList()));
        });
        on("POST", "v1/im/group/dismiss", c -> {
            Group g = group(c, 2);
            groups.remove(g.id);
            Im.dismiss(g);
            return null;
        });
        on("POST", "v1/im/group/exit", c -> {
            Group g = group(c, 0);
            if (g.members.get(c.u.id) == 2) throw new Fail("群主不能退出群聊，请解散该群");
            g.members.remove(c.u.id);
            Im.members(g, List.of(c.u.id), false);
            return null;
        });
        on("GET", "v1/im/group/info", c -> {
            Group g = group(c, 0);
            return m("groupId", g.id, "tid", g.tid, "name", g.name, "icon", g.icon, "notice", g.notice, "type", g.type,
                    "allowPrivateChat", g.allowPrivateChat, "num", g.members.size(), "role", g.members.get(c.u.id),
                    "members", g.members.entrySet().stream().map(e -> {
                        User u = users.get(e.getKey());
                        return m("userId", u.id, "nickname", u.nickname, "avatar", u.avatar, "role", e.getValue());
                    }).collect(Collectors.toList()));
        });
        on("GET", "v1/im/group/identity", c -> {
            Group g = group(c, 0);
            Integer to = g.members.get(c.s("userId"));
            return m("myRole", String.valueOf(g.members.get(c.u.id)), "toRole", to == null ? "" : String.valueOf(to));
        });
        on("GET", "v1/im/user/info", c -> {
            User u = users.get(c.s("userId"));
            if (u == null) throw new Fail("用户不存在");
            return m("id", u.id, "avatar", u.avatar, "nickname", u.nickname, "code", u.code, "level", level(u), "levelStr", levelStr(u));
        });
    }

    // ---- IM stand-in registration: the one place where the backend tells the IM server about
    // accounts, friendships and teams (the real backend calls NetEase's server API here). ----
    /** The IM server's side of users, friends and groups: the IM stand-in's NimServer. */
    static final class Im {
        static final NimServer IM = NimServer.INSTANCE;

        /** Registers the account (or updates its card) and returns its IM token. */
        static String user(User u) { return IM.addUser(u.id, u.nickname, url(u.avatar), null); }

        static void friend(String a, String b, boolean add) { if (add) IM.addFriend(a, b); else IM.removeFriend(a, b); }

        /** Creates the team; its extServer carries {groupId, tid} for the team chat page. */
        static String create(Group g, String owner) {
            String tid = IM.createTeam(owner, g.name, url(g.icon), g.members.keySet());
            IM.updateTeam(tid, null, null, null, GSON.toJson(m("groupId", g.id, "tid", tid)));
            IM.setMembers(tid, g.members);
            return tid;
        }

        /** The group's members and roles, as the callers have just changed them. */
        static void members(Group g, Collection<String> ids, boolean add) { IM.setMembers(g.tid, g.members); }

        static void role(Group g, String id, int role) { IM.setMembers(g.tid, g.members); }

        static void update(Group g) { IM.updateTeam(g.tid, g.name, url(g.icon), g.notice, null); }

        static void dismiss(Group g) { IM.dismissTeam(g.tid); }
    }

    // ---- helpers ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) map.put((String) kv[k], kv[k + 1]);
        return map;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static BigDecimal dec(String v) { return v.isEmpty() ? ZERO : new BigDecimal(v); }

    static String money(BigDecimal d) { return d.setScale(2, RoundingMode.DOWN).toPlainString(); }

    static String id() { return String.valueOf(++seq); }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    static String url(String rel) { return rel.isEmpty() || rel.startsWith("http") ? rel : root + "/" + rel; }

    static String unesc(String path) { return URLDecoder.decode(path.replace("+", "%2B"), StandardCharsets.UTF_8); }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String p : raw.split("&")) {
            int k = p.indexOf('=');
            if (k > 0) q.put(unesc(p.substring(0, k)), URLDecoder.decode(p.substring(k + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    static List<Map<String, Object>> list(JsonArray a, Predicate<JsonObject> keep, java.util.function.Function<JsonObject, Map<String, Object>> f) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : a) if (keep.test(e.getAsJsonObject())) out.add(f.apply(e.getAsJsonObject()));
        return out;
    }

    static JsonObject find(JsonArray a, String k, String v) {
        for (JsonElement e : a) if (s(e.getAsJsonObject(), k).equals(v)) return e.getAsJsonObject();
        return null;
    }

    static Map<String, Object> page(Call c, List<?> all) {
        int cur = Math.max(1, c.i("current", 1)), size = Math.max(1, c.i("size", 10));
        int from = Math.min(all.size(), (cur - 1) * size), to = Math.min(all.size(), from + size);
        return m("current", cur, "size", size, "total", all.size(), "pages", (all.size() + size - 1) / size,
                "records", new ArrayList<>(all.subList(from, to)));
    }

    static User byMobile(String mobile) {
        return users.values().stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null);
    }

    static User newUser(String mobile, String pwd, String parentId) {
        User u = new User();
        u.id = id(); u.mobile = mobile; u.password = pwd; u.parentId = parentId;
        u.nickname = "用户" + mobile.substring(mobile.length() - 4);
        do u.code = Long.toString(60466176L + RND.nextInt(2_000_000_000), 36).toUpperCase();
        while (users.values().stream().anyMatch(x -> x.code.equals(u.code)));
        users.put(u.id, u);
        Im.user(u);
        return u;
    }

    static void useCode(String mobile, int type, String code) {
        String k = mobile + "#" + type;
        if (code.isEmpty() || !code.equals(sms.get(k))) throw new Fail("验证码错误");
        sms.remove(k);
    }

    static Map<String, Object> login(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        return m("id", u.id, "token", u.token, "mobile", u.mobile, "nickname", u.nickname, "avatar", u.avatar, "code", u.code,
                "level", level(u), "parentId", u.parentId);
    }

    static void payPassword(Call c) {
        if (c.u.payPassword == null) throw new Fail("请先设置支付密码");
        if (!c.u.payPassword.equals(c.s("payPassword").trim())) throw new Fail("支付密码错误");
    }

    static void rec(User u, int mainType, String subType, String status, BigDecimal v) {
        Rec r = new Rec();
        r.id = id(); r.userId = u.id; r.mainType = mainType; r.subType = subType; r.status = status; r.time = now();
        r.value = (v.signum() >= 0 ? "+" : "") + money(v);
        recs.add(r);
    }

    static List<User> children(User u) {
        return users.values().stream().filter(x -> x.parentId.equals(u.id)).collect(Collectors.toList());
    }

    static BigDecimal contribution(User u) {
        BigDecimal v = ZERO;
        for (Bag b : myBags(u)) if (b.status > 0) v = v.add(dec(s(bagType(b.typeId), "contributionValue")));
        return v;
    }

    static BigDecimal community(User u) {
        BigDecimal v = ZERO;
        for (User x : children(u)) v = v.add(contribution(x)).add(community(x));
        return v;
    }

    static int level(User u) {
        int level = 0, k = 0;
        BigDecimal v = community(u);
        for (JsonElement e : D.getAsJsonArray("levels")) {
            if (v.compareTo(e.getAsJsonObject().get("min").getAsBigDecimal()) >= 0) level = k;
            k++;
        }
        return level;
    }

    static String levelStr(User u) { return s(D.getAsJsonArray("levels").get(level(u)).getAsJsonObject(), "name"); }

    static Map<String, Object> goods(JsonObject g, boolean detail) {
        List<String> covers = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("covers")) covers.add(url(e.getAsString()));
        return m("productSpuId", s(g, "id"), "categoryId", s(g, "categoryId"), "storesId", s(g, "storesId"), "cardBagId", s(g, "cardBagId"),
                "name", s(g, "name"), "title", s(g, "title"), "subtitle", s(g, "subtitle"), "price", s(g, "price"), "oldPrice", s(g, "oldPrice"),
                "sales", g.get("sales").getAsInt(), "productCover", detail ? String.join(",", covers) : covers.get(0),
                "details", s(g, "details").replace("{root}", root), "isDeleted", 0, "isPublish", 1,
                "createTime", "2024-01-01 00:00:00", "publishTime", "2024-01-01 00:00:00", "updateTime", "");
    }

    static Map<String, Object> sku(JsonObject g, JsonObject k) {
        return m("productSkuId", s(k, "id"), "spuId", s(g, "id"), "cardBagId", s(g, "cardBagId"), "description", s(k, "description"),
                "price", s(k, "price"), "oldPrice", s(k, "oldPrice"), "stock", k.get("stock").getAsInt(),
                "sales", k.has("sales") ? k.get("sales").getAsInt() : 0, "productCover", url(g.getAsJsonArray("covers").get(0).getAsString()),
                "specifications", s(k, "description"), "isDeleted", 0, "isEnabled", 1, "version", 1,
                "createTime", "2024-01-01 00:00:00", "updateTime", "");
    }

    static JsonObject skuObj(String skuId) {
        for (JsonElement g : D.getAsJsonArray("goods")) {
            JsonObject k = find(g.getAsJsonObject().getAsJsonArray("skus"), "id", skuId);
            if (k != null) { k.addProperty("spu", s(g.getAsJsonObject(), "id")); return k; }
        }
        return null;
    }

    static Order draft(Call c) {
        JsonObject k = skuObj(c.need("productSkuId", "请选择商品规格"));
        if (k == null) throw new Fail("商品规格不存在");
        JsonObject g = find(D.getAsJsonArray("goods"), "id", s(k, "spu"));
        Order o = new Order();
        o.quantity = c.i("quantity", 1);
        if (o.quantity < 1) throw new Fail("请选择购买数量");
        if (k.get("stock").getAsInt() < o.quantity) throw new Fail("库存不足");
        o.skuId = s(k, "id"); o.spuId = s(g, "id"); o.name = s(g, "title"); o.spec = s(k, "description");
        o.image = url(g.getAsJsonArray("covers").get(0).getAsString());
        o.price = dec(s(k, "price"));
        o.shippingFee = dec(D.get("shippingFee").getAsString());
        o.total = o.price.multiply(BigDecimal.valueOf(o.quantity)).add(o.shippingFee);
        return o;
    }

    static Order myOrder(Call c) {
        Order o = orders.get(c.s("orderId"));
        if (o == null || !o.userId.equals(c.u.id)) throw new Fail("订单不存在");
        return o;
    }

    static void trace(Order o, String text) { o.trace.add(m("ftime", now(), "context", text)); }

    /** Payment done (pay(orderId), a test's call): vouchers become pending, a bought card-bag gift activates a bag. */
    static void paid(Order o) {
        User u = users.get(o.userId);
        o.status = 1;
        o.voucher = o.total.multiply(dec(D.get("voucherRate").getAsString()));
        u.pendingVoucher = u.pendingVoucher.add(o.voucher);
        rec(u, 1, "消费返券", "待释放", o.voucher);
        JsonObject k = skuObj(o.skuId), g = find(D.getAsJsonArray("goods"), "id", o.spuId);
        k.addProperty("sales", (k.has("sales") ? k.get("sales").getAsInt() : 0) + o.quantity);
        g.addProperty("sales", g.get("sales").getAsInt() + o.quantity);
        myBags(u).stream().filter(b -> b.status == 0 && b.typeId.equals(s(g, "cardBagId"))).findFirst().ifPresent(b -> {
            b.status = 1;
            BigDecimal first = dec(s(bagType(b.typeId), "firstJhValue"));
            u.card = u.card.add(first);
            rec(u, 2, "卡包激活", "已到账", first);
        });
        trace(o, "订单已支付，等待商家发货");
    }

    static Object convert(Call c, boolean voucher, String mobile) {
        BigDecimal amount = c.amount(voucher ? "consumerVoucher" : "consumerCard");
        User to = mobile == null ? c.u : byMobile(mobile);
        if (to == null) throw new Fail("对方账号不存在");
        if (to == c.u && mobile != null) throw new Fail("不能转赠给自己");
        payPassword(c);
        if ((voucher ? c.u.voucher : c.u.card).compareTo(amount) < 0) throw new Fail(voucher ? "消费券不足" : "消费卡不足");
        JsonObject cfg = D.getAsJsonObject("exchange").getAsJsonObject((voucher ? "voucher" : "card") + (mobile == null ? "Exchange" : "Transfer"));
        // fee: for an exchange the share taken, for a transfer the share that arrives (as ExchangeForwardFragment reads it)
        BigDecimal share = mobile == null ? BigDecimal.ONE.subtract(dec(s(cfg, "fee"))) : dec(s(cfg, "fee"));
        BigDecimal got = amount.multiply(share).multiply(dec(s(cfg, "exchangeRate"))).setScale(2, RoundingMode.DOWN);
        String what = mobile == null ? "兑换" : "转赠";
        if (voucher) c.u.voucher = c.u.voucher.subtract(amount); else c.u.card = c.u.card.subtract(amount);
        rec(c.u, voucher ? 1 : 2, what, "已扣除", amount.negate());
        boolean gotVoucher = mobile == null ? !voucher : voucher;
        if (gotVoucher) to.voucher = to.voucher.add(got); else to.card = to.card.add(got);
        rec(to, gotVoucher ? 1 : 2, mobile == null ? what : "收到转赠", "已到账", got);
        c.msg = mobile == null ? "兑换成功" : "转赠成功";
        return null;
    }

    static JsonObject bagType(String id) {
        JsonObject t = find(D.getAsJsonArray("cardBags"), "id", id);
        if (t == null) throw new Fail("卡包不存在");
        return t;
    }

    static List<Bag> myBags(User u) { return bags.stream().filter(b -> b.userId.equals(u.id)).collect(Collectors.toList()); }

    static Map<String, Object> bagOut(JsonObject t, Bag b, int hold, String button) {
        return m("id", b == null ? s(t, "id") : b.id, "name", s(t, "name"), "maxHold", t.get("maxHold").getAsInt(), "hold", hold,
                "consumerVoucher", s(t, "consumerVoucher"), "contributionValue", s(t, "contributionValue"), "firstJhValue", s(t, "firstJhValue"),
                "outputValue", s(t, "outputValue"), "outputPeriod", t.get("outputPeriod").getAsInt(),
                "outputPeriodLeft", b == null ? t.get("outputPeriod").getAsInt() : b.left, "outputValueAlready", money(b == null ? ZERO : b.already),
                "forgetClockPeriod", 0, "forgetClockPeriodMax", t.get("forgetClockPeriodMax").getAsInt(), "makeUpClockNum", 0,
                "status", b == null ? 0 : b.status, "button", button);
    }

    static void clockDay(User u) {
        String today = LocalDate.now().toString();
        if (!today.equals(u.clockDay)) { u.clockDay = today; u.clockCur = 0; u.clockStatus = 0; }
    }

    static List<Map<String, Object>> areas(JsonArray a, String parent, int level) {
        return list(a, o -> true, o -> m("code", s(o, "code"), "name", s(o, "name"), "parentCode", parent, "regionLevel", level,
                "children", o.has("children") ? areas(o.getAsJsonArray("children"), s(o, "code"), level + 1) : List.of()));
    }

    static JsonObject[] areaPath(JsonArray provinces, String code) {
        for (JsonElement p : provinces) for (JsonElement c : p.getAsJsonObject().getAsJsonArray("children"))
            for (JsonElement d : c.getAsJsonObject().getAsJsonArray("children"))
                if (s(d.getAsJsonObject(), "code").equals(code)) return new JsonObject[]{p.getAsJsonObject(), c.getAsJsonObject(), d.getAsJsonObject()};
        return null;
    }

    static Map<String, Object> addr(Addr a) {
        return m("id", a.id, "recipientName", a.name, "recipientPhone", a.phone, "stateCode", a.stateCode, "stateName", a.stateName,
                "cityCode", a.cityCode, "cityName", a.cityName, "districtCode", a.districtCode, "districtName", a.districtName,
                "address", a.address, "isDefault", a.isDefault);
    }

    static Addr myAddr(Call c, String id) {
        return addrs.stream().filter(a -> a.userId.equals(c.u.id) && a.id.equals(id)).findFirst().orElseThrow(() -> new Fail("地址不存在"));
    }

    static void setDefault(Addr a) {
        for (Addr x : addrs) if (x.userId.equals(a.userId)) x.isDefault = x == a;
    }

    static void firstDefault(String userId) {
        addrs.stream().filter(a -> a.userId.equals(userId)).findFirst().ifPresent(BackendServer::setDefault);
    }

    static Friend friend(String a, String b) {
        return friends.stream().filter(f -> f.from.equals(a) && f.to.equals(b) || f.from.equals(b) && f.to.equals(a)).findFirst().orElse(null);
    }

    static List<String> ids(String s) {
        return Arrays.stream(s.split("[,\\s\\[\\]]+")).filter(x -> !x.isEmpty()).distinct().collect(Collectors.toList());
    }

    static Group group(Call c) {
        Group g = groups.get(c.s("groupId"));
        if (g == null) throw new Fail("该群不存在");
        return g;
    }

    /** The group, when the caller is a member with at least this role (0 member, 1 admin, 2 owner). */
    static Group group(Call c, int role) {
        Group g = group(c);
        Integer mine = g.members.get(c.u.id);
        if (mine == null) throw new Fail("您不在该群内");
        if (mine < role) throw new Fail("只有群主或者群管理才可操作");
        return g;
    }

    static Object admin(Call c, int role) {
        Group g = group(c, 2);
        Integer now = g.members.get(c.s("toUserId"));
        if (now == null || now == 2) throw new Fail("该用户不是普通群成员或管理员");
        g.members.put(c.s("toUserId"), role);
        Im.role(g, c.s("toUserId"), role);
        return null;
    }

    static Map<String, Object> groupOut(Group g, User u) {
        Integer role = g.members.get(u.id);
        return m("groupId", g.id, "tid", g.tid, "name", g.name, "icon", g.icon, "type", g.type, "num", g.members.size(),
                "maxNum", D.get("groupMaxNum").getAsInt(), "role", role == null ? 0 : role,
                "applyNum", role != null && role > 0 ? g.applies.size() : 0,
                "status", role != null ? "1" : g.applies.contains(u.id) ? "0" : "");
    }

    static Map<String, Object> member(User u, int role) {
        return m("userId", u.id, "nickname", u.nickname, "avatar", u.avatar, "role", role, "level", level(u), "levelStr", levelStr(u));
    }

    // ---- non-API pages and files ----

    /** An OSS PutObject in path style: /bucket/key, signed with credentials from v1/oss/sts. Empty answer = stored. */
    static byte[] ossPut(HttpExchange x, String path, byte[] in) {
        // Only checks that the security token is one that v1/oss/sts handed out. The request
        // signature is never verified, unlike OSS, which rejects a PutObject whose signature does
        // not match the credentials' secret.
        String token = x.getRequestHeaders().getFirst("x-oss-security-token");
        if (token == null || !ossTokens.contains(token))
            return "<Error><Code>InvalidAccessKeyId</Code><Message>unknown security token</Message></Error>".getBytes(StandardCharsets.UTF_8);
        String p = path.substring(1);
        // The bucket segment is dropped and the object is stored under the rest of the path,
        // whatever the bucket name. OSS instead answers NoSuchBucket for a bucket that does not
        // exist.
        objects.put(p.substring(p.indexOf('/') + 1), in);
        return new byte[0];
    }

    /** The payment page: the order and its amount, and whether it is paid (only pay(orderId) pays it). */
    static byte[] payPage(Map<String, String> q) {
        Order o = orders.get(q.getOrDefault("orderId", ""));
        if (o == null) return html("支付", "<p>订单不存在</p>");
        return html("支付", "<p>订单号：" + o.no + "</p><p>应付金额：￥" + money(o.total) + "</p><p>" + (o.status == 0 ? "未支付" : "已支付") + "</p>");
    }

    static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body.replace("{root}", root)
                + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** A solid placeholder picture, its colour taken from the name. */
    static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int y = 0; y < 160; y++) for (int x = 0; x < 160; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The update package: a zip named .apk carrying the offered version. */
    static byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            z.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            z.write(("Manifest-Version: 1.0\nVersion: " + D.getAsJsonObject("version").toString() + "\n").getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
        }
        return out.toByteArray();
    }

    static String md5(byte[] in) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(in)) sb.append(String.format("%02X", b));
        return sb.toString();
    }
}
