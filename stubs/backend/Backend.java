package backend;

import com.garlebex.qymerchant.config.AppConfig;
import com.garlebex.qymerchant.util.Pbkdf2;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend server (appbusiness.php and its neighbours): one JDK HTTP server on
 * 127.0.0.1 that the JVM's proxy setting routes every made-up host to. It speaks the app's
 * protocol (form client=android&data=HEX(AES(JSON))), keeps its tables in memory (Mods, Store) and
 * also answers the crash-log upload, the update check and download, image upload and serving, and
 * the bank-card and ID-card recognition calls, and the shop's cut-price share page (/cut/) that end users open.
 */
public final class Backend {
    private static Backend running;
    private final HttpServer server;
    private final Mods mods = new Mods();
    private final SecretKeySpec key;
    private final IvParameterSpec iv;
    private volatile String crashLog;

    private Backend() throws Exception {
        key = new SecretKeySpec(Pbkdf2.deriveKey(AppConfig.aesKey, AppConfig.aesIv), 0, 32, "AES");
        iv = new IvParameterSpec(AppConfig.aesIv.getBytes());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("backend.port", 18090)), 0);
        server.createContext("/", this::serve);
        mods.base = "http://127.0.0.1:" + port();
        mods.seed();
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("http.nonProxyHosts", "");
        System.out.println("[backend] listening on 127.0.0.1:" + port());
    }

    /** Starts the stand-in once per JVM and returns the running instance. */
    public static synchronized Backend start() {
        if (running == null) {
            try {
                running = new Backend();
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in failed to start", e);
            }
        }
        return running;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The last SMS code generated for the phone, or null. */
    public String lastSmsCode(String phone) {
        return mods.smsCodes.get(phone);
    }

    /**
     * For tests: a buyer places an order at the shop (paymentFlag 1 cash on delivery, 2 online; state
     * 10 unpaid, 20 paid) for num of one item; returns its or_id.
     */
    public int addOrder(int shopId, int paymentFlag, int state, String skuName, int num, String unitPrice) {
        synchronized (mods) {
            int id = mods.id();
            String price = Mods.money(num * Double.parseDouble(unitPrice));
            com.google.gson.JsonArray items = new com.google.gson.JsonArray();
            items.add(Store.obj("ori_id", mods.id(), "or_id", id, "sh_id", shopId, "sku_name", skuName, "sku_pic", "", "ori_num", num,
                    "ori_price", unitPrice, "ori_promotion", "0.00", "ori_createTime", Store.now()));
            mods.t("order").add(Store.obj("or_id", id, "or_code", "OR" + id, "sh_id", shopId, "or_paymentFlag", paymentFlag, "or_state", state,
                    "me_id", 0, "me_username", "buyer" + id, "me_mobile", "13900000000", "or_forname", "buyer" + id, "or_mobile", "13900000000",
                    "or_address1", "北京市", "or_address2", "长安街1号", "or_memo", "", "or_price", price, "or_payment", price,
                    "or_createTime", Store.now(), "list", items));
            return id;
        }
    }

    /** For tests: the rows of a table whose fields equal the given key/value pairs (e.g. "device", "me_id", 1001). */
    public List<JsonObject> rows(String table, Object... kv) {
        synchronized (mods) {
            return mods.rows(table, kv);
        }
    }

    /** The text of the last crash log uploaded, or null. */
    public String lastCrashLog() {
        return crashLog;
    }

    public void stop() {
        synchronized (Backend.class) {
            server.stop(0);
            if (running == this) running = null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    // ---- protocol ----

    /** (mod, action) pairs whose sender decrypts the reply (send/sendInternal); the rest get plain JSON. */
    static boolean encrypted(String mod, String action) {
        switch (mod) {
            case "imember": case "imarket_group": case "iorder": case "iapppush": case "iarea_partition":
                return true;
            case "ishop":
                return !action.contains("bill_send");
            case "istored":
                return action.equals("get_sales_stored_relation");
            default:
                return false;
        }
    }

    String hex(String text) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, key, iv);
        StringBuilder b = new StringBuilder();
        for (byte x : c.doFinal(text.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02X", x));
        return b.toString();
    }

    String unhex(String hex) throws Exception {
        byte[] bytes = new byte[hex.length() / 2];
        for (int k = 0; k < bytes.length; k++) bytes[k] = (byte) Integer.parseInt(hex.substring(2 * k, 2 * k + 2), 16);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, key, iv);
        return new String(c.doFinal(bytes), StandardCharsets.UTF_8);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), query = String.valueOf(ex.getRequestURI().getQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> form = form(ex.getRequestHeaders().getFirst("Content-Type"), body);
            synchronized (mods) {
                if (path.endsWith("/appbusiness.php") || path.endsWith("/app.do") && !form.isEmpty()) {
                    api(ex, form);
                } else if (path.endsWith("/app.do")) {
                    send(ex, 200, "text/xml; charset=utf-8", ("<?xml version=\"1.0\" encoding=\"utf-8\"?><update><version>"
                            + System.getProperty("backend.appVersion", "1.0") + "</version><url>" + mods.base + "/download/qymerchant.apk</url>"
                            + "<description>新版本</description></update>").getBytes(StandardCharsets.UTF_8));
                } else if (path.endsWith("/member.php") && query.contains("mod=app_exception")) {
                    boolean ok = "exception".equals(form.get("action")) && form.get("data") != null && !form.get("data").isEmpty();
                    if (ok) crashLog = form.get("data");
                    json(ex, ok ? Store.ok("") : Store.fail("日志为空"));
                } else if (path.startsWith("/download/")) {
                    String apk = System.getProperty("backend.apk");
                    send(ex, 200, "application/vnd.android.package-archive", apk != null ? Files.readAllBytes(Paths.get(apk)) : apk());
                } else if (path.startsWith("/img/")) {
                    String name = path.substring(5);
                    byte[] img = mods.images.get(name);
                    if (img == null && (name.startsWith("seed-") || name.startsWith("card-"))) img = png(mods.base + "/" + name);
                    if (img == null) send(ex, 404, "text/plain", new byte[0]);
                    else send(ex, 200, Store.isImage(img) && img[0] == (byte) 0x89 ? "image/png" : "image/jpeg", img);
                } else if (path.endsWith("/recogliu.do") || path.endsWith("/faceliu.do")) {
                    json(ex, ocr(path.endsWith("/faceliu.do"), form));
                } else if (path.startsWith("/cut/")) {
                    json(ex, mods.cut(path.substring(5), form(null, query.getBytes(StandardCharsets.UTF_8))));
                } else {
                    send(ex, 404, "text/plain", ("no such page: " + path).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, Map<String, String> form) throws Exception {
        JsonObject req;
        try {
            req = JsonParser.parseString(unhex(form.getOrDefault("data", ""))).getAsJsonObject();
        } catch (Exception e) {
            json(ex, Store.fail("请求数据无法解密"));
            return;
        }
        String mod = Store.s(req, "mod"), action = Store.s(req, "action");
        JsonObject p = req.has("params") && req.get("params").isJsonObject() ? req.getAsJsonObject("params") : new JsonObject();
        JsonObject reply;
        if (mod.equals("imember")) {
            reply = mods.imember(action, p);
        } else {
            JsonObject me = mods.sessions.get(Store.s(req, "sessionid"));
            reply = me == null ? Store.fail("登录已失效，请重新登录") : mods.handle(mod, action, p, me, form);
        }
        if (encrypted(mod, action)) send(ex, 200, "text/plain; charset=utf-8", hex(reply.toString()).getBytes(StandardCharsets.UTF_8));
        else json(ex, reply);
    }

    private static void json(HttpExchange ex, JsonObject o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The posted fields: url-encoded, or multipart (file parts as Base64, as the app posts images). */
    static Map<String, String> form(String type, byte[] body) throws Exception {
        Map<String, String> m = new HashMap<>();
        if (type != null && type.startsWith("multipart/form-data")) {
            String raw = new String(body, StandardCharsets.ISO_8859_1), boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : raw.split(boundary)) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0 || !part.contains("name=\"")) continue;
                String head = part.substring(0, split), name = head.replaceAll("(?s).*?name=\"([^\"]*)\".*", "$1");
                byte[] value = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
                m.put(name, head.contains("filename=") ? Base64.getEncoder().encodeToString(value) : new String(value, StandardCharsets.UTF_8));
            }
            return m;
        }
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) m.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return m;
    }

    // ---- generated files ----

    /** A QR code image of the text (shop table cards, seed pictures). */
    static byte[] png(String text) throws Exception {
        BitMatrix bits = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) img.setRGB(x, y, bits.get(x, y) ? 0 : 0xffffff);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A minimal package for the update download when no real one is configured. */
    static byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write("<manifest package=\"com.garlebex.qymerchant\"/>".getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    // ---- recognition service ----

    /**
     * Bank card (img) or ID card + face (img1, img2). A readable picture yields fields derived from
     * its bytes; a missing or unreadable one gets status 1.
     */
    JsonObject ocr(boolean face, Map<String, String> form) throws Exception {
        byte[] a = decode(form.get(face ? "img1" : "img")), b = face ? decode(form.get("img2")) : a;
        if (!Store.isImage(a) || !Store.isImage(b) || form.getOrDefault("key", "").isEmpty()) {
            return Store.obj("message", Store.obj("status", 1, "value", "未识别到有效图片"));
        }
        byte[] h = MessageDigest.getInstance("SHA-256").digest(a);
        StringBuilder digits = new StringBuilder();
        for (byte x : h) digits.append((x & 0xff) % 10);
        com.google.gson.JsonArray items = new com.google.gson.JsonArray();
        if (face) {
            JsonObject county = mods.rows("areas", "ap_level", 3).get(0);
            String id17 = county.get("ap_code").getAsString() + "19" + (70 + (h[0] & 0xff) % 30) + String.format("%02d%02d", 1 + (h[1] & 0xff) % 12, 1 + (h[2] & 0xff) % 28) + digits.substring(0, 3);
            String[] fields = {"判定结果", "是", "姓名", "持证人" + digits.substring(3, 5), "性别", (id17.charAt(16) - '0') % 2 == 1 ? "男" : "女", "民族", "汉",
                "出生", id17.substring(6, 10) + "-" + id17.substring(10, 12) + "-" + id17.substring(12, 14), "住址", county.get("ap_name").getAsString(), "公民身份号码", id17 + idCheck(id17)};
            for (int k = 0; k < fields.length; k += 2) items.add(Store.obj("desc", fields[k], "content", fields[k + 1]));
        } else {
            List<JsonObject> banks = mods.t("banks");
            JsonObject bank = banks.get((h[0] & 0xff) % banks.size());
            String no = Store.s(bank, "bin") + digits.substring(0, 9);
            no += luhn(no);
            String[] fields = {"卡号", no, "银行卡类型", "借记卡", "银行卡名称", Store.s(bank, "abifis_bankname") + "借记卡", "银行名称", Store.s(bank, "abifis_bankname"), "银行编号", Store.s(bank, "abifis_bankcode1")};
            for (int k = 0; k < fields.length; k += 2) items.add(Store.obj("desc", fields[k], "content", fields[k + 1]));
        }
        com.google.gson.JsonArray cards = new com.google.gson.JsonArray();
        cards.add(Store.obj("items", items));
        return Store.obj("message", Store.obj("status", 0, "value", "识别完成"), "cardsinfo", cards);
    }

    static byte[] decode(String base64) {
        try {
            return Base64.getMimeDecoder().decode(base64 == null ? "" : base64);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    static int luhn(String s) {
        int sum = 0;
        for (int k = 0; k < s.length(); k++) {
            int v = s.charAt(s.length() - 1 - k) - '0';
            if (k % 2 == 0) v = v * 2 > 9 ? v * 2 - 9 : v * 2;
            sum += v;
        }
        return (10 - sum % 10) % 10;
    }

    static char idCheck(String id17) {
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int k = 0; k < 17; k++) sum += (id17.charAt(k) - '0') * w[k];
        return "10X98765432".charAt(sum % 11);
    }
}
