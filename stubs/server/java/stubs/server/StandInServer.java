/*
 * Stand-in for the app's two servers: the app server (HttpConfig.APP_URL: the routes of http/ApiService that
 * something calls, the api/Files upload and image bytes, the update download) and the channel server
 * (HttpConfig.CHANNER_URL: api/Servers, api/Servers/RegisterUrl, api/Servers/IntelligentCustomerUrls), both on
 * ONE HttpServer at http://127.0.0.1:<port>/. State is in memory; dictionaries, products and one seller customer
 * come from stubs/server/seed.json. Answers are HTTP 200 with {"status","message","result"}; status 401 when a
 * logged-in route gets no known Authorization token. Settings (system properties): stub.port (8088; 0 = any free
 * port), stub.seed (seed file), stub.latestVersion (version the update check offers), stub.apk (file it serves);
 * an empty one counts as unset.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class StandInServer {
    static final Gson G = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final long MIN = 60_000L, DAY = 24 * 60 * MIN;

    @SuppressWarnings("serial")
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) { super(message); this.status = status; }
    }

    static final class Raw {
        final String mime; final byte[] data;

        Raw(String mime, byte[] data) { this.mime = mime; this.data = data; }
    }

    static final class Customer {
        int id, integral; String phone, password, tradePassword, inviter, name = "", emergencyPhone = "", realName, idCard;
        boolean identity; double popularize, contract;
        final Map<String, JsonObject> accounts = new LinkedHashMap<>();
        final Map<String, Integer> coins = new LinkedHashMap<>();
        final List<JsonObject> integralRows = new ArrayList<>(), popularizeRows = new ArrayList<>(), contractRows = new ArrayList<>();
    }

    static final class Product { int id, start, end; JsonObject seed; } // start, end: sale window in minutes of the day

    /** A customer product (a unit held): transferStatus 0 held, 1 matched to a buyer, 2 transferred, 3 cancelled. */
    static final class Unit {
        int id, transferStatus; final Customer owner; final Product product; final double amount; final long created, expires;
        final String originNo; Order order;

        Unit(int id, Customer owner, Product product, double amount, long created, long expires, String originNo) {
            this.id = id; this.owner = owner; this.product = product; this.amount = amount;
            this.created = created; this.expires = expires; this.originNo = originNo;
        }
    }

    /** A buyer's order: status 0 ongoing (领养中), 1 adopted (已领养), 2 cancelled (已取消). */
    static final class Order {
        String no, proof; Product product; Customer buyer, seller; Unit unit; int status; boolean needPay = true;
        long created = System.currentTimeMillis(), payBy, checkBy, expires;
    }

    static final class Spike { String no, result = "None"; Product product; Customer buyer; int polls; }

    static final class Booking { Customer customer; Product product; int cost; long created = System.currentTimeMillis(); }

    static final class Notice { // customerId null: for everybody
        int id, type; Integer customerId; String title, content; long created = System.currentTimeMillis();
        final List<Integer> readBy = new ArrayList<>();
    }

    static final class Req {
        String method, path; final Map<String, String> query = new HashMap<>(), params = new HashMap<>();
        Headers headers; byte[] raw; JsonObject body = new JsonObject(); Customer me;

        String q(String k) { return query.get(k.toLowerCase()); }

        String s(String k) {
            JsonElement e = body.get(k);
            return e == null || e.isJsonNull() ? null : e.getAsString().trim();
        }

        String need(String k, String message) {
            if (s(k) == null || s(k).isEmpty()) throw new Fail(400, message);
            return s(k);
        }

        double d(String k) {
            try {
                return s(k) == null ? 0 : Double.parseDouble(s(k));
            } catch (NumberFormatException e) { throw new Fail(400, k + "格式错误"); }
        }

        int p(String k) {
            try {
                return Integer.parseInt(params.get(k));
            } catch (NumberFormatException e) { throw new Fail(404, "记录不存在"); }
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Route {
        final String method; final String[] parts; final boolean auth; final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method; this.parts = pattern.split("/"); this.auth = auth; this.handler = handler;
        }
    }

    private final SignInService signIn = new SignInService();
    private final List<Route> routes = new ArrayList<>();
    private final List<Customer> customers = new ArrayList<>();
    private final Map<String, Customer> tokens = new HashMap<>();
    private final List<Product> products = new ArrayList<>();
    private final List<Unit> units = new ArrayList<>(); // oldest first
    private final List<Order> orders = new ArrayList<>(); // newest first, as all lists below
    private final Map<String, Spike> spikes = new HashMap<>();
    private final List<Booking> bookings = new ArrayList<>();
    private final List<Notice> notices = new ArrayList<>();
    private final List<JsonObject> questions = new ArrayList<>();
    private final Map<String, Raw> files = new HashMap<>();
    private JsonObject seed;
    private String latestVersion, url;
    private int nextId = 1;
    private HttpServer http;
    private ExecutorService pool;

    public static void main(String[] args) throws IOException {
        System.out.println("Stand-in app server and channel server on " + start(Integer.getInteger("stub.port", 8088)).url());
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.url = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
        s.load(property("stub.seed", "stubs/server/seed.json"));
        s.routes();
        s.http.createContext("/", s::serve);
        s.http.setExecutor(s.pool = Executors.newCachedThreadPool());
        s.http.start();
        return s;
    }

    /** The system property, or the value given when it is unset or empty (as the README's start passes an unset one). */
    static String property(String name, String unset) {
        String value = System.getProperty(name, "");
        return value.isEmpty() ? unset : value;
    }

    public int port() { return http.getAddress().getPort(); }

    /** Base URL with a trailing slash: the value for server_url and for the channel server setting. */
    public String url() { return url; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Test hook: the SMS code the sign-in service last made for the phone (what its console shows). */
    public String lastSmsCode(String phone) { return signIn.lastSms(phone); }

    /** Test hook: the picture code of checkSign, or of the newest picture when checkSign is null. */
    public String lastPictureCode(String checkSign) { return signIn.lastPicture(checkSign); }

    public String lastPictureCode() { return signIn.lastPicture(null); }

    /** Test hook: the version the update check offers (default: seed latestVersion or stub.latestVersion). */
    public synchronized void setLatestVersion(String version) { latestVersion = version; }

    private volatile Integer channelStatus;

    /** Test hook: the channel server (api/Servers...) answers with this status (200: with a null result), or drops the connection when 0; null: as usual. */
    public void setChannelStatus(Integer status) { channelStatus = status; }

    // ------------------------------------------------------------------------------------------------ seed

    private void load(String seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        latestVersion = property("stub.latestVersion", str(seed, "latestVersion"));
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("products")) {
            Product p = new Product();
            p.seed = e.getAsJsonObject();
            p.id = p.seed.get("productId").getAsInt();
            if (p.seed.has("startIn")) { // window relative to the stand-in's start, kept inside today
                p.start = Math.max(0, Math.min(1439, secondOfDay() / 60 + p.seed.get("startIn").getAsInt()));
                p.end = Math.min(1439, p.start + p.seed.get("minutes").getAsInt());
            } else {
                p.start = minutes(str(p.seed, "startTime"));
                p.end = minutes(str(p.seed, "endTime"));
            }
            products.add(p);
        }
        for (JsonElement e : seed.getAsJsonArray("customers")) {
            JsonObject o = e.getAsJsonObject();
            Customer c = newCustomer(str(o, "phone"), str(o, "password"), str(o, "tradePassword"), null);
            c.name = str(o, "name");
            c.integral = o.get("integral").getAsInt();
            o.getAsJsonObject("coins").entrySet().forEach(coin -> c.coins.put(coin.getKey(), coin.getValue().getAsInt()));
            for (JsonElement a : o.getAsJsonArray("accounts")) {
                JsonObject acc = account(a.getAsJsonObject());
                if (str(acc, "fileNo") != null) // the QR picture: the account number drawn as digits
                    files.put(str(acc, "fileNo"), new Raw("image/png", signIn.png(str(acc, "accountNo"), false)));
                c.accounts.put(str(acc, "accountType"), acc);
            }
            for (Product p : products) // held past their contract, so they are for sale
                for (int i = 0; i < o.get("unitsPerProduct").getAsInt(); i++)
                    units.add(new Unit(nextId++, c, p, p.seed.get("minAmount").getAsDouble(), now - (days(p) + 1) * DAY, now - DAY,
                            "SEED"));
        }
        for (JsonElement e : seed.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject();
            notice(null, n.get("notificationType").getAsInt(), str(n, "title"), str(n, "content"));
        }
    }

    static int secondOfDay() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND);
    }

    static int minutes(String hm) { return Integer.parseInt(hm.split(":")[0]) * 60 + Integer.parseInt(hm.split(":")[1]); }

    static String hm(int minutes) { return String.format("%d:%02d", minutes / 60, minutes % 60); }

    static String str(JsonObject o, String k) { return o.get(k) == null || o.get(k).isJsonNull() ? null : o.get(k).getAsString(); }

    static String ts(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    static String now() { return ts(System.currentTimeMillis()); }

    static String remain(long until) {
        long s = Math.max(0, until - System.currentTimeMillis()) / 1000;
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    static String money(double v) { return String.format("%.2f", v); }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], G.toJsonTree(kv[i + 1]));
        return j;
    }

    private int setting(String k) { return seed.get(k).getAsInt(); }

    // ------------------------------------------------------------------------------------------------ rules

    private Customer newCustomer(String phone, String password, String tradePassword, String inviter) {
        Customer c = new Customer();
        c.id = nextId++;
        c.phone = phone;
        c.password = password;
        c.tradePassword = tradePassword;
        c.inviter = inviter;
        customers.add(c);
        return c;
    }

    private Customer byPhone(String phone) { return customers.stream().filter(c -> c.phone.equals(phone)).findFirst().orElse(null); }

    private List<Customer> team(Customer c) { return customers.stream().filter(x -> c.phone.equals(x.inviter)).collect(Collectors.toList()); }

    /** The level follows the number of customers one invited (seed levels). */
    private String level(Customer c) {
        String text = "";
        for (JsonElement e : seed.getAsJsonArray("levels"))
            if (team(c).size() >= e.getAsJsonObject().get("minTeam").getAsInt()) text = str(e.getAsJsonObject(), "text");
        return text;
    }

    private void integral(Customer c, int count, String description) {
        c.integral += count;
        c.integralRows.add(0, o("description", description, "integrationCount", count, "createdTime", now()));
    }

    private static void profit(List<JsonObject> rows, double amount, String description) {
        rows.add(0, o("description", description, "profitAmount", money(amount), "createdTime", now()));
    }

    private void notice(Integer customerId, int type, String title, String content) {
        Notice n = new Notice();
        n.id = nextId++;
        n.customerId = customerId;
        n.type = type;
        n.title = title;
        n.content = content;
        notices.add(0, n);
    }

    private JsonObject dictionary(String key, String field, String value, String message) {
        for (JsonElement e : seed.getAsJsonArray(key)) if (str(e.getAsJsonObject(), field).equals(value)) return e.getAsJsonObject();
        throw new Fail(400, message);
    }

    /** A payment account as stored: its type must be a seed account type, which gives the text. */
    private JsonObject account(JsonObject in) {
        JsonObject t = dictionary("accountTypes", "name", str(in, "accountType"), "账户类型错误");
        if (str(in, "accountNo") == null || str(in, "accountName") == null) throw new Fail(400, "请填写账号和收款人姓名");
        return o("accountType", str(t, "name"), "accountTypeText", str(t, "text"), "accountNo", str(in, "accountNo"), "accountName",
                str(in, "accountName"), "fileNo", str(in, "fileNo"), "bankName", str(in, "bankName"), "branchBankName", str(in, "branchBankName"));
    }

    private static String name(Product p) { return str(p.seed, "productName"); }

    private static int days(Product p) { return p.seed.get("dayofProfit").getAsInt(); }

    private static double ratio(Product p) { return Double.parseDouble(str(p.seed, "profitRatio").replace("%", "")) / 100; }

    /** A unit is for sale when its owner holds it (status 0) and its contract has run out; the oldest goes first. */
    private Unit available(Product p, Customer buyer) {
        return units.stream().filter(u -> u.product == p && u.transferStatus == 0 && u.expires <= System.currentTimeMillis()
                && u.owner != buyer).findFirst().orElse(null);
    }

    /** Order before the window, Sale within it (SaleOut when no unit is for sale), Produce after it. */
    private String status(Product p) {
        int now = secondOfDay();
        return now < p.start * 60 ? "Order" : now > p.end * 60 ? "Produce" : available(p, null) == null ? "SaleOut" : "Sale";
    }

    private Product product(int id) {
        return products.stream().filter(p -> p.id == id).findFirst().orElseThrow(() -> new Fail(404, "产品不存在"));
    }

    /** The draw is decided at the second poll of a spike: Match takes the oldest unit for sale from another customer. */
    private void draw(Spike s) {
        if (!"None".equals(s.result) || ++s.polls < 2) return;
        Unit u = available(s.product, s.buyer);
        s.result = u == null ? "UnMatch" : "Match";
        if (u == null) return;
        Order o = new Order();
        o.no = "D" + (100000 + nextId++);
        o.product = s.product;
        o.buyer = s.buyer;
        o.seller = u.owner;
        o.unit = u;
        o.payBy = o.created + setting("payMinutes") * MIN;
        orders.add(0, o);
        u.transferStatus = 1;
        u.order = o;
        notice(u.owner.id, 1, "转让匹配成功", "订单" + o.no + "(" + name(o.product) + ")已匹配买家，请等待付款。");
        notice(s.buyer.id, 1, "抢购成功", "订单" + o.no + "(" + name(o.product) + ")请在" + setting("payMinutes") + "分钟内付款。");
    }

    /** Orders not paid in time are cancelled: the seller's record goes to 3 and the unit is for sale again. */
    private void expire() {
        for (Order o : orders)
            if (o.status == 0 && o.needPay && System.currentTimeMillis() > o.payBy) {
                o.status = 2;
                o.unit.transferStatus = 3;
                units.add(new Unit(nextId++, o.seller, o.product, o.unit.amount, o.unit.created, o.unit.expires, o.unit.originNo));
            }
    }

    /**
     * The seller confirmed the payment: the order is adopted for the product's days, the buyer holds a new unit, the
     * seller earns amount x profitRatio (contract profit), the buyer gets the product's prizes (coins) and the buyer's
     * inviter amount x popularizeRate (referral profit).
     */
    private void complete(Order o) {
        double amount = o.unit.amount, gain = amount * ratio(o.product);
        o.status = 1;
        o.expires = System.currentTimeMillis() + days(o.product) * DAY;
        o.unit.transferStatus = 2;
        units.add(new Unit(nextId++, o.buyer, o.product, amount, System.currentTimeMillis(), o.expires, o.no));
        o.seller.contract += gain;
        profit(o.seller.contractRows, gain, name(o.product) + "合约收益(订单" + o.no + ")");
        for (JsonElement e : o.product.seed.getAsJsonArray("prizes")) {
            JsonObject prize = e.getAsJsonObject();
            o.buyer.coins.merge(str(prize.getAsJsonObject("coin"), "name"), prize.get("prize").getAsInt(), Integer::sum);
        }
        Customer inviter = byPhone(o.buyer.inviter);
        double reward = amount * seed.get("popularizeRate").getAsDouble();
        if (inviter != null) {
            inviter.popularize += reward;
            profit(inviter.popularizeRows, reward, "推荐收益(" + o.buyer.phone + "领养" + name(o.product) + ")");
        }
        notice(o.buyer.id, 1, "领养成功", "订单" + o.no + "(" + name(o.product) + ")卖家已确认收款。");
        notice(o.seller.id, 1, "转让完成", "订单" + o.no + "已完成，收益" + money(gain) + "已到账。");
    }

    private JsonObject product(Product p) {
        JsonObject o = p.seed.deepCopy();
        o.remove("startIn");
        o.remove("minutes");
        o.addProperty("startTime", hm(p.start));
        o.addProperty("endTime", hm(p.end));
        o.addProperty("status", status(p));
        o.addProperty("statusText", str(seed.getAsJsonObject("statusTexts"), status(p)));
        return o;
    }

    private JsonObject orderRow(Order o) {
        Product p = o.product;
        return o("number", o.no, "productName", name(p), "statusText", new String[]{"领养中", "已领养", "已取消"}[o.status],
                "amount", money(o.unit.amount), "dayofProfit", days(p), "profitRatio", str(p.seed, "profitRatio"),
                "dayofProfitAmount", money(o.unit.amount * ratio(p) / days(p)), "createdTime", ts(o.created),
                "contractExpiredTime", o.status == 1 ? ts(o.expires) : "", "needPay", o.status == 0 && o.needPay,
                "remainPayTime", o.status != 0 ? "" : remain(o.needPay ? o.payBy : o.checkBy));
    }

    private JsonObject unitRow(Unit u) {
        Product p = u.product;
        Order o = u.order;
        boolean paid = o != null && !o.needPay;
        return o("customerProductId", u.id, "orderNo", o != null ? o.no : u.originNo, "productName", name(p),
                "amount", money(u.amount), "dayofProfit", days(p), "profitRatio", str(p.seed, "profitRatio"),
                "dayofProfitAmount", money(u.amount * ratio(p) / days(p)), "contractExpiredTime",
                ts(u.expires), "createdTime", ts(u.created), "isPaid", paid, "remainPayTime", o != null && !paid ? remain(o.payBy) : "",
                "remainCheckTime", paid && o.status == 0 ? remain(o.checkBy) : "");
    }

    private static JsonObject party(Order o) {
        return o("createdTime", ts(o.created), "sellerName", o.seller.name, "sellerPhone", o.seller.phone,
                "buyerName", o.buyer.name, "buyerPhone", o.buyer.phone, "amount", money(o.unit.amount));
    }

    private static JsonObject notice(Notice n) {
        return o("notificationId", n.id, "notificationType", n.type, "title", n.title, "content", n.content, "createdTime", ts(n.created));
    }

    /** One page (query offset, limit) of the rows. */
    private static JsonArray page(Stream<?> rows, Req r) {
        JsonArray a = new JsonArray();
        rows.skip(r.q("offset") == null ? 0 : Long.parseLong(r.q("offset")))
                .limit(r.q("limit") == null ? Long.MAX_VALUE : Long.parseLong(r.q("limit"))).forEach(x -> a.add(G.toJsonTree(x)));
        return a;
    }

    /** True when the query has no such key or its value is the given one. */
    private static boolean is(Req r, String key, int value) { return r.q(key) == null || Integer.parseInt(r.q(key)) == value; }

    private void tradePassword(Customer c, Req r) {
        if (!c.tradePassword.equals(r.need("tradePassword", "请输入资金密码"))) throw new Fail(400, "资金密码错误");
    }

    private void sms(Req r) {
        if (!signIn.useSms(r.need("phone", "请输入手机号"), r.need("verificationCode", "请输入验证码"))) throw new Fail(400, "验证码错误");
    }

    private Order order(Req r, Boolean buyer) {
        Order o = orders.stream().filter(x -> x.no.equals(r.params.get("orderNo"))).findFirst().orElseThrow(() -> new Fail(404, "订单不存在"));
        if (buyer == null ? o.buyer != r.me && o.seller != r.me : (buyer ? o.buyer : o.seller) != r.me) throw new Fail(403, "无权操作该订单");
        return o;
    }

    // ------------------------------------------------------------------------------------------------ routes

    private void route(String method, String pattern, boolean auth, Handler h) { routes.add(new Route(method, pattern, auth, h)); }

    private void routes() {
        JsonObject ok = new JsonObject();
        // sign-in, register, password reset, update check (no token needed)
        route("POST", "api/Notifications/verificationcode", false, r -> signIn.newPicture());
        route("POST", "api/Messages", false, r -> {
            signIn.sendSms(r.need("phone", "请输入手机号"));
            return ok;
        });
        route("POST", "api/Customers", false, r -> {
            String phone = r.need("phone", "请输入手机号"), password = r.need("password", "请输入密码");
            String trade = r.need("tradePassword", "请输入资金密码");
            Customer inviter = byPhone(r.need("expandPhone", "请输入邀请人"));
            if (byPhone(phone) != null) throw new Fail(400, "手机号已注册");
            if (inviter == null) throw new Fail(400, "邀请人不存在");
            sms(r);
            Customer c = newCustomer(phone, password, trade, inviter.phone);
            integral(c, setting("registerIntegral"), "注册赠送积分");
            inviter.popularize += setting("inviteReward");
            profit(inviter.popularizeRows, setting("inviteReward"), "邀请" + phone + "注册奖励");
            return o("customerId", c.id);
        });
        route("POST", "api/Customers/auth", false, r -> {
            String sign = r.s("checkSign"), code = r.need("verificationCode", "请输入验证码");
            if (!signIn.picture(sign, code, false)) throw new Fail(400, "图片验证码错误");
            Customer c = byPhone(r.need("phone", "请输入手机号"));
            if (c == null || !c.password.equals(r.s("password"))) throw new Fail(400, "账号或密码错误");
            signIn.picture(sign, code, true);
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, c);
            return o("token", token, "customerId", c.id);
        });
        route("PUT", "api/Customers/{customerId}/password", false, r -> { // id 0: forgotten password, found by phone
            Customer c = byPhone(r.need("phone", "请输入手机号"));
            if (r.p("customerId") != 0 && r.me == null) throw new Fail(401, "登录已失效，请重新登录");
            if (r.p("customerId") != 0 && r.p("customerId") != r.me.id) throw new Fail(403, "无权操作其他用户");
            if (r.p("customerId") != 0 && r.me != c) throw new Fail(400, "手机号与账号不符");
            if (c == null) throw new Fail(400, "账号不存在");
            String password = r.need("password", "请输入新密码");
            sms(r);
            c.password = password;
            tokens.values().removeIf(x -> x == c);
            return ok;
        });
        route("POST", "api/Apps/{currentversion}", false, r -> {
            boolean newer = version(latestVersion).compareTo(version(r.params.get("currentversion"))) > 0;
            return o("upgrade", newer, "downLoadUrl", url + "download/app.apk", "latestVersion", latestVersion);
        });
        // channel server
        route("GET", "api/Servers", false, r -> JsonParser.parseString(
                seed.getAsJsonArray("servers").toString().replace("{self}", url.substring(0, url.length() - 1))));
        route("GET", "api/Servers/RegisterUrl", false, r -> o("registerUrl", url + "register"));
        route("GET", "api/Servers/IntelligentCustomerUrls", false, r -> o("bot4ParadigmPageUrl", url + "service"));
        // dictionaries
        route("GET", "api/Common/exchangetypes/popularize", true, r -> seed.get("exchangeTypes"));
        route("GET", "api/Common/accounttypes", true, r -> seed.get("accountTypes"));
        route("GET", "api/CallCenter/servicetypes", true, r -> seed.get("serviceTypes"));
        route("GET", "api/Orders/status", true, r -> seed.get("orderStatuses"));
        route("GET", "api/Products/transferstatus", true, r -> seed.get("transferStatuses"));
        // files: multipart part "filePath" in, raw bytes out
        route("POST", "api/Files", true, r -> {
            byte[] data = part(r.raw, r.headers.getFirst("Content-Type"), "filePath");
            if (data == null || data.length == 0) throw new Fail(400, "请选择文件");
            String fileNo = "F" + nextId++;
            files.put(fileNo, new Raw(mime(data), data));
            return o("fileNo", fileNo);
        });
        route("GET", "api/Files/{fileNo}", true, r -> {
            if (!files.containsKey(r.params.get("fileNo"))) throw new Fail(404, "文件不存在");
            return files.get(r.params.get("fileNo"));
        });
        // products, booking (once per product, spends orderCoinAmount integral), snap-buy
        route("GET", "api/Products", true, r -> page(products.stream().map(this::product), r));
        route("POST", "api/Products/{productId}/order", true, r -> {
            if ((int) r.d("customerId") != r.me.id) throw new Fail(403, "用户不匹配");
            Product p = product(r.p("productId"));
            if (!"Order".equals(status(p))) throw new Fail(400, "当前不在预约时间");
            if (bookings.stream().anyMatch(b -> b.customer == r.me && b.product == p)) throw new Fail(400, "您已预约该产品");
            Booking b = new Booking();
            b.cost = p.seed.get("orderCoinAmount").getAsInt();
            if (r.me.integral < b.cost) throw new Fail(400, "积分不足");
            integral(r.me, -b.cost, "预约" + name(p));
            b.customer = r.me;
            b.product = p;
            bookings.add(0, b);
            return ok;
        });
        route("POST", "api/Products/{productId}/spike", true, r -> {
            if ((int) r.d("customerId") != r.me.id) throw new Fail(403, "用户不匹配");
            Product p = product(r.p("productId"));
            String status = status(p);
            if (!"Sale".equals(status))
                throw new Fail(400, "SaleOut".equals(status) ? "已售罄" : "Order".equals(status) ? "未到抢购时间" : "抢购已结束");
            Spike s = new Spike();
            s.no = "S" + nextId++;
            s.product = p;
            s.buyer = r.me;
            spikes.put(s.no, s);
            return o("spikeNo", s.no);
        });
        route("GET", "api/Products/{productId}/spike", true, r -> {
            Spike s = spikes.get(r.q("spikeNo"));
            if (s == null || s.buyer != r.me || s.product.id != r.p("productId")) throw new Fail(404, "抢购记录不存在");
            draw(s);
            return o("result", s.result);
        });
        // orders (buyer side)
        route("GET", "api/Orders", true, r -> {
            if (!is(r, "CustomerId", r.me.id)) throw new Fail(403, "无权操作其他用户");
            return page(orders.stream().filter(o -> o.buyer == r.me && is(r, "Status", o.status)).map(this::orderRow), r);
        });
        route("GET", "api/Orders/{orderNo}", true, r -> {
            Order o = order(r, null);
            JsonObject d = party(o);
            d.addProperty("fileNo", o.proof);
            d.add("sellerAccounts", G.toJsonTree(o.seller.accounts.values()));
            return d;
        });
        route("POST", "api/Orders/{orderNo}/topay", true, r -> {
            Order o = order(r, true);
            if (o.status != 0 || !o.needPay) throw new Fail(400, "订单无需付款");
            tradePassword(r.me, r);
            if (!files.containsKey(r.need("fileNo", "请上传付款凭证"))) throw new Fail(400, "付款凭证不存在");
            o.proof = r.s("fileNo");
            o.needPay = false;
            o.checkBy = System.currentTimeMillis() + setting("checkMinutes") * MIN;
            notice(o.seller.id, 1, "买家已付款", "订单" + o.no + "的买家已上传付款凭证，请确认收款。");
            return ok;
        });
        route("POST", "api/Orders/{orderNo}/payment", true, r -> {
            Order o = order(r, false);
            if (o.status != 0 || o.needPay) throw new Fail(400, "买家尚未付款");
            tradePassword(r.me, r);
            complete(o);
            return ok;
        });
        // notifications: for everybody or for one customer; unread until the PUT marks them read
        route("GET", "api/Notifications", true, r -> page(notices.stream().filter(n -> (n.customerId == null
                || n.customerId == r.me.id) && is(r, "NotificationType", n.type)).map(StandInServer::notice), r));
        route("GET", "api/Notifications/{customerId}", true, r -> {
            Customer c = r.me;
            return page(notices.stream().filter(n -> (n.customerId == null || n.customerId == c.id) && !n.readBy.contains(c.id))
                    .map(StandInServer::notice), r);
        });
        route("PUT", "api/Notifications/{noticeId}", true, r -> {
            Notice n = notices.stream().filter(x -> x.id == r.p("noticeId") && (x.customerId == null || x.customerId == r.me.id))
                    .findFirst().orElseThrow(() -> new Fail(404, "通知不存在"));
            if (!n.readBy.contains(r.me.id)) n.readBy.add(r.me.id);
            return ok;
        });
        // profile, wallet, real name, trade password
        route("GET", "api/Customers/{customerId}", true, r -> {
            Customer c = r.me;
            JsonArray prizes = new JsonArray();
            c.coins.forEach((coin, count) -> prizes.add(o("coin", o("name", coin), "prize", count)));
            return o("customerId", c.id, "name", c.name, "phone", c.phone, "displayNam", c.name.isEmpty() ? c.phone : c.name,
                    "customerLevelText", level(c), "emergencyPhone", c.emergencyPhone, "account",
                    o("totalAmount", money(c.contract + c.popularize), "totalContractAmount", money(c.contract),
                            "totalPopularizeAmount", money(c.popularize), "integrationCount", String.valueOf(c.integral), "prizes", prizes));
        });
        route("PUT", "api/Customers/{customerId}", true, r -> {
            Customer c = r.me;
            if (r.s("name") != null) c.name = r.s("name");
            if (r.s("emergencyPhone") != null) c.emergencyPhone = r.s("emergencyPhone");
            return ok;
        });
        route("POST", "api/Customers/{customerId}/identityverification", true, r -> {
            Customer c = r.me;
            c.realName = r.need("name", "请输入真实姓名");
            c.idCard = r.need("idCard", "请输入身份证号码");
            c.identity = true;
            return ok;
        });
        route("GET", "api/Customers/{customerId}/identityverification", true, r -> {
            Customer c = r.me;
            return o("identity", c.identity, "isIdentity", c.identity, "name", c.realName, "idCard", c.idCard);
        });
        route("PUT", "api/Customers/{customerId}/tradepassword", true, r -> {
            Customer c = r.me;
            if (!c.phone.equals(r.need("phone", "请输入手机号"))) throw new Fail(400, "手机号与账号不符");
            String password = r.need("password", "请输入新密码");
            sms(r);
            c.tradePassword = password;
            return ok;
        });
        // integral
        route("GET", "api/Integrations", true, r -> {
            if (!is(r, "customerId", r.me.id)) throw new Fail(403, "无权操作其他用户");
            return page(r.me.integralRows.stream(), r);
        });
        route("POST", "api/Customers/{customerId}/integration/transfer", true, r -> {
            Customer c = r.me, to = byPhone(r.need("transferPhone", "请输入对方手机号"));
            int count = (int) r.d("integrationCount");
            if (count <= 0) throw new Fail(400, "转赠数量必须大于0");
            if (to == null) throw new Fail(400, "对方账号不存在");
            if (to == c) throw new Fail(400, "不能转赠给自己");
            if (c.integral < count) throw new Fail(400, "积分不足");
            integral(c, -count, "转赠给" + to.phone);
            integral(to, count, "收到" + c.phone + "转赠");
            notice(to.id, 1, "积分到账", "收到" + c.phone + "转赠的" + count + "积分。");
            return ok;
        });
        // payment accounts: one per account type; saving needs the trade password and an SMS code
        route("GET", "api/Customers/{customerId}/accounts", true, r -> G.toJsonTree(r.me.accounts.values()));
        route("POST", "api/Customers/{customerId}/accounts", true, r -> {
            Customer c = r.me;
            JsonElement list = r.body.get("accounts");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new Fail(400, "请填写账户");
            List<JsonObject> accounts = new ArrayList<>();
            for (JsonElement e : list.getAsJsonArray()) accounts.add(account(e.getAsJsonObject()));
            for (JsonObject a : accounts)
                if (str(a, "fileNo") != null && !files.containsKey(str(a, "fileNo"))) throw new Fail(400, "收款二维码图片不存在");
            tradePassword(c, r);
            sms(r);
            accounts.forEach(a -> c.accounts.put(str(a, "accountType"), a));
            return ok;
        });
        // profits; selling referral profit turns it into integral at the exchange type's rate
        route("GET", "api/Customers/{customerId}/profit/popularizes", true, r -> page(r.me.popularizeRows.stream(), r));
        route("GET", "api/Customers/{customerId}/profit/contracts", true, r -> page(r.me.contractRows.stream(), r));
        route("PUT", "api/Customers/{customerId}/profit/popularizes", true, r -> {
            Customer c = r.me;
            double amount = r.d("profitAmount");
            if (amount <= 0) throw new Fail(400, "出售数量必须大于0");
            tradePassword(c, r);
            JsonObject type = dictionary("exchangeTypes", "name", r.s("exchangeType"), "兑换类型错误");
            if (amount > c.popularize + 1e-9) throw new Fail(400, "可出售收益不足");
            c.popularize -= amount;
            profit(c.popularizeRows, -amount, "出售收益(" + str(type, "text") + ")");
            integral(c, (int) Math.floor(amount * type.get("rate").getAsDouble()), "收益兑换积分");
            return ok;
        });
        // seller side (newest first), bookings, team
        route("GET", "api/Customers/{customerId}/products", true, r -> {
            Customer c = r.me;
            List<Unit> mine = units.stream().filter(u -> u.owner == c && is(r, "transferStatus", u.transferStatus)).collect(Collectors.toList());
            Collections.reverse(mine);
            return page(mine.stream().map(this::unitRow), r);
        });
        route("GET", "api/Customers/{customerId}/products/{customerProductId}", true, r -> {
            Customer c = r.me;
            Unit u = units.stream().filter(x -> x.id == r.p("customerProductId") && x.owner == c).findFirst()
                    .orElseThrow(() -> new Fail(404, "记录不存在"));
            if (u.order == null) throw new Fail(400, "该记录没有订单");
            return o("order", party(u.order), "voucher", o("fileNo", u.order.proof),
                    "payAccount", c.accounts.values().stream().findFirst().orElse(o("fileNo", null)));
        });
        route("GET", "api/Customers/{customerId}/bookingorders", true, r -> {
            Customer c = r.me;
            return page(bookings.stream().filter(b -> b.customer == c).map(b -> o("productName", name(b.product), "createdTime",
                    ts(b.created), "statusText", str(seed.getAsJsonObject("bookingTexts"), status(b.product)),
                    "description", "预约" + name(b.product) + " 抢购时间" + hm(b.product.start) + "-" + hm(b.product.end),
                    "integrationCount", b.cost)), r);
        });
        route("GET", "api/Customers/{customerId}/team", true, r -> page(team(r.me).stream().map(m -> o("teamScale",
                team(m).size(), "name", m.name, "phone", m.phone, "customerLevelText", level(m))), r));
        // customer service: the desk answers each question at once (comment, modifier, time and a reply picture)
        route("POST", "api/CallCenter/servicetypes/{servicetype}", true, r -> {
            JsonObject type = dictionary("serviceTypes", "value", r.params.get("servicetype"), "问题类型不存在");
            String phone = r.need("customerPhone", "请输入联系电话"), text = r.need("description", "请输入问题描述");
            if (r.s("fileNo") != null && !files.containsKey(r.s("fileNo"))) throw new Fail(400, "图片不存在");
            int id = nextId++;
            String replyNo = "F" + nextId++;
            files.put(replyNo, new Raw("image/png", signIn.png(String.valueOf(id), false)));
            questions.add(0, o("id", id, "customerId", r.me.id, "type", str(type, "text"), "statusText", "已回复",
                    "customerPhone", phone, "description", text, "fileNo", r.s("fileNo"), "createdTime", now(),
                    "comments", "您好，您的" + str(type, "text") + "(工单" + id + ")已收到，客服将致电" + phone + "处理。",
                    "modifier", "客服", "modifiedTime", now(), "commentFileNo", replyNo));
            return ok;
        });
        route("POST", "api/CallCenter/{customerId}/supports", true, r -> {
            Customer c = r.me;
            return page(questions.stream().filter(q -> q.get("customerId").getAsInt() == c.id), r);
        });
        // pages for the invite QR and the service WebView, and the update download
        route("GET", "register", false, r -> html("<h3>邀请注册</h3><p>邀请人：" + (r.q("phone") + "").replaceAll("\\D", "")
                + "</p><p>请安装App，注册时填写邀请人手机号。"));
        route("GET", "service", false, r -> html("<h3>在线客服</h3><p>您好，这里是在线客服。请在“提交问题”中选择问题类型并描述问题，客服会尽快回复。"));
        route("GET", "download/app.apk", false, r -> {
            String apk = property("stub.apk", "");
            return new Raw("application/vnd.android.package-archive",
                    apk.isEmpty() ? "not an apk".getBytes(StandardCharsets.UTF_8) : Files.readAllBytes(Paths.get(apk)));
        });
    }

    /** "1.2.10" -> "00001.00002.00010.00000": versions compare as strings. */
    static String version(String v) {
        String[] p = (v + ".0.0.0").split("\\.");
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 4; i++) b.append(String.format("%05d.", Integer.parseInt("0" + p[i].replaceAll("\\D.*", ""))));
        return b.toString();
    }

    // ------------------------------------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        Integer fault = ex.getRequestURI().getPath().startsWith("/api/Servers") ? channelStatus : null;
        if (fault != null && fault == 0) { ex.close(); return; }
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").trim().replaceAll("^/+|/+$", "");
            if (fault != null) throw new Fail(fault, "渠道服务不可用");
            String query = ex.getRequestURI().getRawQuery();
            for (String kv : query == null ? new String[0] : query.split("&"))
                if (kv.indexOf('=') > 0) r.query.put(URLDecoder.decode(kv.substring(0, kv.indexOf('=')), "UTF-8").toLowerCase(),
                        URLDecoder.decode(kv.substring(kv.indexOf('=') + 1), "UTF-8"));
            r.headers = ex.getRequestHeaders();
            r.raw = read(ex.getRequestBody());
            out = dispatch(r);
        } catch (Fail f) {
            out = o("status", f.status, "message", f.getMessage(), "result", f.status == 200 ? null : "");
        } catch (Exception e) {
            out = o("status", 500, "message", "服务器错误: " + e, "result", "");
        }
        Raw raw = out instanceof Raw ? (Raw) out : new Raw("application/json; charset=utf-8", G.toJson(out).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.mime);
        ex.sendResponseHeaders(200, raw.data.length == 0 ? -1 : raw.data.length);
        ex.getResponseBody().write(raw.data);
        ex.close();
    }

    private synchronized Object dispatch(Req r) throws Exception {
        expire();
        String[] parts = r.path.split("/");
        for (Route rt : routes) {
            if (!rt.method.equals(r.method) || rt.parts.length != parts.length) continue;
            r.params.clear();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++)
                if (rt.parts[i].startsWith("{")) r.params.put(rt.parts[i].substring(1, rt.parts[i].length() - 1), parts[i]);
                else match = rt.parts[i].equalsIgnoreCase(parts[i]);
            if (!match) continue;
            String token = r.headers.getFirst("Authorization"), type = r.headers.getFirst("Content-Type");
            r.me = token == null ? null : tokens.get(token.trim());
            if (rt.auth && r.me == null) throw new Fail(401, "登录已失效，请重新登录");
            if (rt.auth && r.params.containsKey("customerId") && r.p("customerId") != r.me.id) throw new Fail(403, "无权操作其他用户");
            if (r.raw.length > 0 && (type == null || !type.startsWith("multipart"))) {
                JsonElement b = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8));
                if (b.isJsonObject()) r.body = b.getAsJsonObject();
            }
            Object result = rt.handler.handle(r);
            return result instanceof Raw ? result : o("status", 200, "message", "success", "result", result);
        }
        throw new Fail(404, "接口不存在: " + r.method + " " + r.path);
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The bytes of the multipart/form-data part with the given name. */
    static byte[] part(byte[] body, String contentType, String name) {
        int i = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (i < 0) return null;
        byte[] sep = ("--" + contentType.substring(i + 9).split(";")[0].replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        for (int pos = indexOf(body, sep, 0), next; pos >= 0; pos = next) {
            int start = pos + sep.length + 2, headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if ((next = indexOf(body, sep, start)) < 0) break;
            String head = headEnd > 0 && headEnd < next ? new String(body, start, headEnd - start, StandardCharsets.UTF_8) : "";
            if (head.contains("name=\"" + name + "\"")) return Arrays.copyOfRange(body, headEnd + 4, next - 2);
        }
        return null;
    }

    static int indexOf(byte[] a, byte[] n, int from) {
        outer:
        for (int i = from; i <= a.length - n.length; i++) {
            for (int j = 0; j < n.length; j++) if (a[i + j] != n[j]) continue outer;
            return i;
        }
        return -1;
    }

    static String mime(byte[] d) {
        if (d.length > 11 && d[8] == 'W') return "image/webp";
        return d.length > 3 && d[1] == 'P' ? "image/png" : d.length > 3 && d[0] == 'G' ? "image/gif" : "image/jpeg";
    }

    static Raw html(String body) {
        return new Raw("text/html; charset=utf-8", ("<!DOCTYPE html><meta charset='utf-8'>" + body).getBytes(StandardCharsets.UTF_8));
    }
}
