// A stand-in for the shop's API server (not part of the app), used by the tests and the start command.
package example.shop;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Serves every call of the app's RequestApi at /api/Client/V1/ on 127.0.0.1, working on in-memory
 * state loaded from shop-data.json, and a placeholder PNG at /image/*.
 */
public class ShopApiServer {

    /** The loaded data, public so a test can change it (e.g. data.version.get(0).version_code). */
    public final Data data;

    private static final String API = "/api/Client/V1/";
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mP4P4MBK2IYWhIAAeBlwSqlQ7AAAAAASUVORK5CYII=");

    private final HttpServer mServer;
    private final String mImageBase;
    private final Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom mRandom = new SecureRandom();
    private final Map<String, Route> mRoutes = new HashMap<>();
    private final Map<String, String> mTokens = new HashMap<>();                 // customer_id -> token
    private final Map<String, Map<String, Integer>> mCarts = new HashMap<>();    // customer_id -> product_id -> quantity
    private final Map<String, String> mCodes = new HashMap<>();                  // e-mail -> verification code
    private int mSeq = 100;                                                      // ids of new customers and addresses

    public static class Data {
        public List<Category> categories;
        public List<Product> products;
        public String currency, product_url;
        public List<String> hot, good, set_menu;
        public List<Tab> res;
        public List<News> news;
        public List<Zone> zones;
        public List<Version> version;
        public List<Customer> customers;
        public List<Address> addresses;
        public List<Order> orders;
    }
    public static class Category { public String category_id, name; }
    public static class Product { public String product_id, name, price, stock, option, image, category_id; }
    public static class Tab { public String title; public List<String> products; }
    public static class News { public String type, date, time, title, content; }
    public static class Zone { public String zone_id, name; }
    public static class Version { public String version_no, version_code, isChecked, version_content; }
    public static class Customer { public String customer_id, firstname, telephone, email, password; }
    public static class Address {
        public String address_id, customer_id, firstname, telephone, zone_id, address;
        @SerializedName("default") public String default_; // "default" is a Java keyword
    }
    public static class Order {
        public String order_id, customer_id, order_no, date_added, status, status_name, status_color;
        public String shipping_info, payment_method, shipping_method;
        public List<Item> products;
    }
    public static class Item { public String product_id, quantity; }

    /** A refused call: answered with status "0" and this message. */
    private static class Fail extends RuntimeException {
        Fail(String msg) { super(msg); }
    }

    private interface Action { Object run(Map<String, String> p, Customer c); }

    private record Route(String key, boolean login, Action action) { }

    public ShopApiServer(int port) {
        try (InputStreamReader in = new InputStreamReader(
                ShopApiServer.class.getResourceAsStream("shop-data.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, Data.class);
            mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        mImageBase = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/image/";
        mServer.createContext(API, this::handleApi);
        mServer.createContext("/image/", ex -> send(ex, 200, "image/png", PNG));

        route("Regist.php", "@!Regist$#!", false, this::register);
        route("Login.php", "@!Login$#!", false, this::login);
        route("account/getVerificationCode.php", "@!getVerificateCode$#!", false, this::getCode);
        route("account/forgetPassword.php", "@!forgePassword$#!", false, this::resetPassword);
        route("account/editPassword.php", "@!editPassword$#!", true, this::modifyPassword);
        route("account/getAccount.php", "@!getAccount$#!", true, (p, c) -> ok("", "data",
                map("firstname", c.firstname, "telephone", c.telephone, "email", c.email)));
        route("account/editAccount.php", "@!editAccount$#!", true, this::editAccount);
        route("Home.php", "@!Home$#!", false, (p, c) -> ok("",
                "hot", map("product", products(data.hot)), "good", map("product", products(data.good)),
                "res", map("data", data.res.stream().map(t -> map("title", t.title, "products", products(t.products)))
                        .collect(Collectors.toList()))));
        route("getScattered.php", "@!getScattered$#!", false, this::getProducts);
        route("getSetMenu.php", "@!getSetMenu$#!", false, (p, c) -> ok("", "data", products(data.set_menu)));
        route("order/getOrderList.php", "@!getOrderList$#!", true, this::getOrders);
        route("order/getOrderDetails.php", "@!getOrderDetails$#!", true, this::getOrderDetail);
        route("cart/getCart.php", "@!getCart$#!", true, this::getCart);
        route("cart/editCart.php", "@!editCart$#!", true, this::editCart);
        route("cart/clearCart.php", "@!clearCart$#!", true, (p, c) -> {
            mCarts.remove(c.customer_id);
            return ok("購物車已清空");
        });
        route("address/getAddressList.php", "@!getAddressList$#!", true, this::getAddresses);
        route("address/addAddress.php", "@!addAddress$#!", true, (p, c) -> saveAddress(p, c, new Address()));
        route("address/editAddress.php", "@!editAddress$#!", true, (p, c) -> saveAddress(p, c, address(p, c)));
        route("address/deleteAddress.php", "@!deleteAddress$#!", true, (p, c) -> {
            data.addresses.remove(address(p, c));
            return ok("地址已刪除");
        });
        route("address/getZones.php", "@!getZones$#!", false, (p, c) -> ok("", "data", data.zones));
        route("message/getMessageList.php", "@!getMessageList$#!", false, (p, c) -> ok("", "data",
                data.news.stream().filter(n -> n.type.equals(p.get("type"))).collect(Collectors.toList())));
        route("version/versionAndroid.php", "@!versionAndroid$#!", false, (p, c) -> ok("", "data", data.version));
    }

    public ShopApiServer start() {
        mServer.start();
        return this;
    }

    public void stop() {
        mServer.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        new ShopApiServer(port).start();
        // the server's dispatcher thread keeps the program running
        System.out.println("http://127.0.0.1:" + port + API);
    }

    private void route(String path, String key, boolean login, Action action) {
        mRoutes.put(API + path, new Route(key, login, action));
    }

    private synchronized void handleApi(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                p.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        Object answer;
        try {
            Route route = mRoutes.get(ex.getRequestURI().getPath());
            if (route == null) throw new Fail("Unknown API");
            if (!route.key.equals(p.get("k"))) throw new Fail("請求無效 (k)");
            if (!sha1(p.get("k") + p.get("t") + p.get("k")).equals(p.get("s"))) throw new Fail("簽名錯誤");
            Customer c = null;
            if (route.login) {
                String id = p.get("customer_id");
                c = customerWhere(x -> x.customer_id.equals(id));
                if (c == null || p.get("token") == null || !p.get("token").equals(mTokens.get(id))) {
                    throw new Fail("請先登入");
                }
            }
            answer = route.action.run(p, c);
        } catch (Fail f) {
            answer = map("status", "0", "msg", f.getMessage());
        }
        send(ex, 200, "application/json; charset=utf-8", mGson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- accounts

    private Object register(Map<String, String> p, Customer none) {
        need(p, "firstname", "telephone", "email", "password", "confirm");
        samePassword(p);
        uniqueEmail(p.get("email"), null);
        Customer c = new Customer();
        c.customer_id = String.valueOf(++mSeq);
        c.firstname = p.get("firstname");
        c.telephone = p.get("telephone");
        c.email = p.get("email");
        c.password = p.get("password");
        data.customers.add(c);
        return ok("註冊成功");
    }

    private Object login(Map<String, String> p, Customer none) {
        Customer c = customerWhere(x -> x.email.equalsIgnoreCase(p.get("account")) && x.password.equals(p.get("password")));
        if (c == null) throw new Fail("賬號或密碼錯誤");
        byte[] bytes = new byte[16];
        mRandom.nextBytes(bytes);
        String token = hex(bytes);
        mTokens.put(c.customer_id, token);
        return ok("登入成功", "data", map("customer_id", c.customer_id, "token", token, "name", c.firstname, "account", c.email));
    }

    private Object getCode(Map<String, String> p, Customer none) {
        Customer c = customerWhere(x -> x.email.equalsIgnoreCase(p.get("email")));
        if (c == null) throw new Fail("此電郵未註冊");
        String code = String.format("%06d", mRandom.nextInt(1000000));
        mCodes.put(c.email, code);
        System.out.println("verification code for " + c.email + ": " + code);
        return ok("驗證碼已發送");
    }

    private Object resetPassword(Map<String, String> p, Customer none) {
        need(p, "email", "code", "password", "confirm");
        Customer c = customerWhere(x -> x.email.equalsIgnoreCase(p.get("email")));
        if (c == null || !p.get("code").equals(mCodes.get(c.email))) throw new Fail("驗證碼錯誤");
        samePassword(p);
        c.password = p.get("password");
        mCodes.remove(c.email);
        return ok("密碼已重設");
    }

    private Object modifyPassword(Map<String, String> p, Customer c) {
        need(p, "old_password", "password", "confirm");
        if (!c.password.equals(p.get("old_password"))) throw new Fail("舊密碼錯誤");
        samePassword(p);
        c.password = p.get("password");
        return ok("密碼已修改");
    }

    private Object editAccount(Map<String, String> p, Customer c) {
        need(p, "firstname", "telephone", "email");
        uniqueEmail(p.get("email"), c);
        c.firstname = p.get("firstname");
        c.telephone = p.get("telephone");
        c.email = p.get("email");
        return ok("資料已更新");
    }

    private void samePassword(Map<String, String> p) {
        if (!p.get("password").equals(p.get("confirm"))) throw new Fail("兩次輸入的密碼不一致");
    }

    private void uniqueEmail(String email, Customer self) {
        if (customerWhere(x -> x != self && x.email.equalsIgnoreCase(email)) != null) throw new Fail("此電郵已被註冊");
    }

    private Customer customerWhere(Predicate<Customer> test) {
        return data.customers.stream().filter(test).findFirst().orElse(null);
    }

    // ---- catalogue and cart

    private Object getProducts(Map<String, String> p, Customer none) {
        String category = p.getOrDefault("category_id", "");
        String search = p.getOrDefault("search", "").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> list = data.products.stream()
                .filter(x -> category.isEmpty() || category.equals(x.category_id))
                .filter(x -> x.name.toLowerCase(Locale.ROOT).contains(search))
                .limit(limit(p)).map(this::productJson).collect(Collectors.toList());
        return ok("", "categories", data.categories, "data", list);
    }

    private Object getCart(Map<String, String> p, Customer c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        int count = 0;
        BigDecimal total = BigDecimal.ZERO;
        for (Map.Entry<String, Integer> e : mCarts.getOrDefault(c.customer_id, Map.of()).entrySet()) {
            Product x = product(e.getKey());
            Map<String, Object> row = productJson(x);
            row.put("stock", "1".equals(x.stock) ? "true" : "false");
            row.put("quantity", String.valueOf(e.getValue()));
            rows.add(row);
            count += e.getValue();
            total = total.add(new BigDecimal(x.price).multiply(BigDecimal.valueOf(e.getValue())));
        }
        return ok("", "product", rows, "total_q", String.valueOf(count), "total_p", money(total), "currency", data.currency);
    }

    private Object editCart(Map<String, String> p, Customer c) {
        Product x = product(p.get("product_id"));
        if (x == null) throw new Fail("找不到此產品");
        int quantity;
        try {
            quantity = Integer.parseInt(p.get("quantity"));
        } catch (NumberFormatException e) {
            quantity = 0;
        }
        if (quantity <= 0) throw new Fail("數量無效");
        Map<String, Integer> cart = mCarts.computeIfAbsent(c.customer_id, k -> new LinkedHashMap<>());
        if ("add".equals(p.get("operation"))) {
            cart.merge(x.product_id, quantity, Integer::sum);
            return ok("已加入購物車");
        }
        if (!"dec".equals(p.get("operation")) || !cart.containsKey(x.product_id)) throw new Fail("操作無效");
        int left = cart.get(x.product_id) - quantity;
        if (left > 0) cart.put(x.product_id, left); else cart.remove(x.product_id);
        return ok("購物車已更新");
    }

    private Product product(String id) {
        return data.products.stream().filter(x -> x.product_id.equals(id)).findFirst().orElse(null);
    }

    private List<Map<String, Object>> products(List<String> ids) {
        return ids.stream().map(this::product).map(this::productJson).collect(Collectors.toList());
    }

    private String image(Product x) {
        return mImageBase + x.image + ".png";
    }

    private Map<String, Object> productJson(Product x) {
        return map("product_id", x.product_id, "name", x.name, "image", image(x), "price", x.price,
                "currency", data.currency, "stock", x.stock, "option", x.option, "url", data.product_url + x.product_id);
    }

    // ---- orders

    private Object getOrders(Map<String, String> p, Customer c) {
        String type = p.getOrDefault("type", "0");
        String search = p.getOrDefault("search", "").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> list = data.orders.stream()
                .filter(o -> o.customer_id.equals(c.customer_id))
                .filter(o -> type.isEmpty() || type.equals("0") || type.equals(o.status))
                .filter(o -> o.order_no.toLowerCase(Locale.ROOT).contains(search) || o.products.stream()
                        .anyMatch(i -> product(i.product_id).name.toLowerCase(Locale.ROOT).contains(search)))
                .limit(limit(p))
                .map(o -> map("order_id", o.order_id, "order_no", o.order_no, "date_added", o.date_added,
                        "status_name", o.status_name, "status_color", o.status_color, "currency", data.currency,
                        "total", money(total(o)), "products", o.products.stream().map(i -> {
                            Product x = product(i.product_id);
                            return map("name", x.name, "image", image(x), "price", x.price,
                                    "total", money(new BigDecimal(x.price).multiply(new BigDecimal(i.quantity))),
                                    "currency", data.currency, "quantity", i.quantity);
                        }).collect(Collectors.toList())))
                .collect(Collectors.toList());
        return ok("", "data", list);
    }

    private Object getOrderDetail(Map<String, String> p, Customer c) {
        Order o = data.orders.stream().filter(x -> x.customer_id.equals(c.customer_id)
                && x.order_id.equals(p.get("order_id"))).findFirst().orElseThrow(() -> new Fail("找不到此訂單"));
        return ok("", "data", map("status_name", o.status_name, "status_color", o.status_color,
                "shipping_info", o.shipping_info, "order_number", o.order_no, "payment_method", o.payment_method,
                "shipping_method", o.shipping_method, "date_added", o.date_added,
                "total", data.currency + money(total(o)), "product_data", o.products.stream().map(i -> {
                    Product x = product(i.product_id);
                    return map("product_name", x.name, "image", image(x), "price", x.price,
                            "currency", data.currency, "quantity", i.quantity, "url", data.product_url + x.product_id);
                }).collect(Collectors.toList())));
    }

    private BigDecimal total(Order o) {
        return o.products.stream().map(i -> new BigDecimal(product(i.product_id).price).multiply(new BigDecimal(i.quantity)))
                .reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    // ---- addresses

    private Object getAddresses(Map<String, String> p, Customer c) {
        return ok("", "data", data.addresses.stream().filter(a -> a.customer_id.equals(c.customer_id))
                .map(a -> map("address_id", a.address_id, "firstname", a.firstname, "telephone", a.telephone,
                        "zone_id", a.zone_id, "zone", zone(a.zone_id).name, "address", a.address, "default", a.default_))
                .collect(Collectors.toList()));
    }

    /** Fills a (new or the customer's own) address from the request and keeps at most one default. */
    private Object saveAddress(Map<String, String> p, Customer c, Address a) {
        need(p, "firstname", "telephone", "zone_id", "address");
        if (zone(p.get("zone_id")) == null) throw new Fail("地區無效");
        boolean isNew = a.address_id == null;
        if (isNew) {
            a.address_id = String.valueOf(++mSeq);
            a.customer_id = c.customer_id;
            data.addresses.add(a);
        }
        a.firstname = p.get("firstname");
        a.telephone = p.get("telephone");
        a.zone_id = p.get("zone_id");
        a.address = p.get("address");
        a.default_ = "1".equals(p.get("default")) ? "1" : "0";
        if (a.default_.equals("1")) {
            data.addresses.stream().filter(x -> x != a && x.customer_id.equals(c.customer_id)).forEach(x -> x.default_ = "0");
        }
        return ok(isNew ? "地址已新增" : "地址已修改");
    }

    private Address address(Map<String, String> p, Customer c) {
        return data.addresses.stream().filter(a -> a.customer_id.equals(c.customer_id)
                && a.address_id.equals(p.get("address_id"))).findFirst().orElseThrow(() -> new Fail("找不到此地址"));
    }

    private Zone zone(String id) {
        return data.zones.stream().filter(z -> z.zone_id.equals(id)).findFirst().orElse(null);
    }

    // ---- helpers

    private static void need(Map<String, String> p, String... names) {
        for (String name : names) {
            if (p.getOrDefault(name, "").isEmpty()) throw new Fail("Missing field: " + name);
        }
    }

    private static long limit(Map<String, String> p) {
        try {
            long limit = Long.parseLong(p.get("limit"));
            return limit < 0 ? Long.MAX_VALUE : limit;
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static Map<String, Object> ok(String msg, Object... pairs) {
        Map<String, Object> answer = map("status", "1", "msg", msg.isEmpty() ? "success" : msg);
        answer.putAll(map(pairs));
        return answer;
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    private static String sha1(String text) {
        try {
            return hex(MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }
}
