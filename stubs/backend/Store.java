/*
 * Keeps an in-memory database of JSON rows: `seed()` fills named tables from a JSON file, taken
 * from the `backend.seed` property path or otherwise the classpath, and rewrites "/img/" values to
 * absolute URLs using `base`, so `base` must be set before seeding. `generic()` matches a module
 * and action against the `TABLES` lines and runs an add, update, delete or list on the matching
 * table, answering with the `ok`/`fail`/`none` envelopes (codes 1, 0 and 2). Listed rows are
 * filtered by the request fields, paged, and enriched with names joined from the product, scc and
 * trades tables. One `nextId` counter, shared by everything here, supplies row ids, image file
 * names and upload slot ids. The JSON helpers read a missing or unparsable field as "" or 0
 * instead of throwing.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Part of the backend stand-in: the in-memory tables (seeded from seed.json), the JSON helpers,
 * uploads and the generic add/update/list/delete mechanism the mods build on.
 */
abstract class Store {
    final Map<String, List<JsonObject>> db = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    final Map<String, JsonArray> uploads = new HashMap<>();
    int nextId = 1000;
    String base = "http://127.0.0.1";

    // ---- seed ----
    void seed() throws Exception {
        Path file = Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json"));
        InputStream in = Files.exists(file) ? Files.newInputStream(file) : Store.class.getResourceAsStream("seed.json");
        if (in == null) throw new IllegalStateException("seed.json not found: set backend.seed");
        JsonObject seed;
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            List<JsonObject> rows = t(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                rows.add(absolute(row.getAsJsonObject()));
            }
        }
    }

    // seed image paths are relative to the stand-in itself
    JsonObject absolute(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsString().startsWith("/img/")) {
                e.setValue(new JsonPrimitive(base + v.getAsString()));
            } else if (v.isJsonArray()) {
                for (JsonElement c : v.getAsJsonArray()) {
                    if (c.isJsonObject()) absolute(c.getAsJsonObject());
                }
            }
        }
        return o;
    }

    // ---- tables ----
    List<JsonObject> t(String name) {
        return db.computeIfAbsent(name, k -> new ArrayList<>());
    }

    int id() {
        return ++nextId;
    }

    /** Rows of a table whose fields equal the given key/value pairs (compared as text). */
    List<JsonObject> rows(String table, Object... kv) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : t(table)) {
            boolean m = true;
            for (int i = 0; i < kv.length; i += 2) {
                m &= s(r, (String) kv[i]).equals(String.valueOf(kv[i + 1]));
            }
            if (m) out.add(r);
        }
        return out;
    }

    JsonObject row(String table, Object... kv) {
        List<JsonObject> l = rows(table, kv);
        return l.isEmpty() ? null : l.get(0);
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : t(table)) if (p.test(r)) out.add(r);
        return out;
    }

    String name(String table, String key, String value, String field) {
        JsonObject r = value.isEmpty() ? null : row(table, key, value);
        return r == null ? "" : s(r, field);
    }

    // ---- JSON helpers ----
    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double d(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        JsonArray a = new JsonArray();
        if (e != null && e.isJsonArray()) return e.getAsJsonArray();
        if (e != null && !e.isJsonNull()) a.add(e);
        return a;
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object o : (List<?>) v) a.add(j(o));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], j(kv[k + 1]));
        return o;
    }

    static JsonObject put(JsonObject o, Object... kv) {
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], j(kv[k + 1]));
        return o;
    }

    /** Copies the params into a row; "yyyy-MM-dd HH:mm" dates are stored with seconds. */
    static JsonObject copy(JsonObject row, JsonObject p, String... skip) {
        outer:
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            for (String k : skip) if (k.equals(e.getKey())) continue outer;
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")) {
                v = new JsonPrimitive(v.getAsString() + ":00");
            }
            row.add(e.getKey(), v.deepCopy());
        }
        return row;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- replies ----
    static JsonObject ok(Object data) {
        return obj("code", 1, "msg", "成功", "data", data == null ? "" : data);
    }

    static JsonObject fail(String msg) {
        return obj("code", 0, "msg", msg);
    }

    static JsonObject none(String msg) {
        return obj("code", 2, "msg", msg, "data", new JsonArray());
    }

    /** A page of rows: page from 1, size under any of the names the app uses. */
    static List<JsonObject> page(List<JsonObject> l, JsonObject p) {
        int page = Math.max(1, i(p, p.has("page") ? "page" : "pageindex"));
        int size = i(p, p.has("pagesize") ? "pagesize" : "pageSize");
        if (size <= 0) return l;
        int from = Math.min(l.size(), (page - 1) * size);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    static boolean firstPage(JsonObject p) {
        return Math.max(1, i(p, p.has("page") ? "page" : "pageindex")) == 1;
    }

    // ---- uploads ----
    String storeImage(String base64) {
        byte[] bytes;
        try {
            bytes = java.util.Base64.getMimeDecoder().decode(base64 == null ? "" : base64);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (!isImage(bytes)) return null;
        String name = id() + ((bytes[0] & 0xff) == 0x89 ? ".png" : ".jpg");
        images.put(name, bytes);
        return base + "/img/" + name;
    }

    static boolean isImage(byte[] b) {
        return b.length > 3 && ((b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 || (b[0] & 0xff) == 0x89 && b[1] == 'P');
    }

    String uploadInit() {
        String id = "upt" + id();
        uploads.put(id, new JsonArray());
        return id;
    }

    /** First image of an upload slot, or "". */
    String upload(String uptId) {
        JsonArray a = uploads.get(uptId);
        return a == null || a.size() == 0 ? "" : a.get(0).getAsJsonObject().get("url").getAsString();
    }

    // ---- generic add / update / list / delete ----

    /**
     * One line per table: "mod table idKey action:op …". Ops: a add (one row per element of an
     * sku_id/scc_id array), u[/k1,k2] update the rows matching the keys (default the id), d delete,
     * l list (code 1 with [] when empty), L list (code 2 when the first page is empty);
     * "+field=value" sets a default on add.
     */
    static final String[] TABLES = {
        "icoupon icoupon spc_id addcoupon:a updatecoupon:u deletecoupon:d shopcoupon:l",
        "idiscount idiscount spd_id adddiscount:a updatediscount:u/sh_id,sku_id,spd_flag,spd_state selectdiscount:L detail:l updatestate:u/sh_id,sku_id,spd_flag",
        "iog_discount iog_discount spod_id addog_discount:a updateog_discount:u selectog_discount:L updatestate:u",
        "iog_discount ogsm ogsm_id selectgroup_shop_member:l addgroup_shop_member:a updategroup_shop_member:u +ogsm_state=0",
        "isecondkill isecondkill sps_id addsecondkill:a updatesecondkill:u/sku_id,sps_state selectsecondkill:l updatestate:u",
        "istored istored spst_id addstored:a updatestored:u selectstored:l updatestate:u",
        "iog_discount_all iog_discount_all spoda_id adddiscount_all:a updatediscount_all:u deletediscount_all:d shopdiscount_all:L",
        "iog_discount_catalog iog_discount_catalog spodc_id adddiscount_catalog:a updatediscount_catalog:u deletediscount_catalog:d shopdiscount_catalog:L",
        "idiscount_all idiscount_all spda_id adddiscount_all:a updatediscount_all:u deletediscount_all:d shopdiscount_all:L",
        "idiscount_catalog idiscount_catalog spdc_id adddiscount_catalog:a updatediscount_catalog:u deletediscount_catalog:d shopdiscount_catalog:L",
        "iweixincutprice iweixincutprice spwc_id getlist:L add:a update:u updatestate:u +share_count=0",
        "izzog_discount_all izzog_discount_all spzoda_id adddiscount_all:a updatediscount_all:u deletediscount_all:d shopdiscount_all:L",
        "izzog_discount_catalog izzog_discount_catalog spzodc_id adddiscount_catalog:a updatediscount_catalog:u deletediscount_catalog:d shopdiscount_catalog:L",
        "izzog_discount izzog_discount spzod_id adddiscount:a updatediscount:u deletediscount:d shopdiscount:L",
        "ishop sst sst_id selectshop_server_time:l",
        "ishop ssa ssa_id selectshop_server_area:l",
        "ishop sf sf_id selectshop_freight:l addshop_freight:a updateshop_freight:u",
    };

    /** Runs a generic action, or returns null when no table line names it. */
    JsonObject generic(String mod, String action, JsonObject p) {
        for (String line : TABLES) {
            String[] w = line.split(" ");
            if (!w[0].equals(mod)) continue;
            for (int k = 3; k < w.length; k++) {
                if (!w[k].startsWith(action + ":")) continue;
                String op = w[k].substring(action.length() + 1);
                String table = w[1], idKey = w[2], prefix = idKey.substring(0, idKey.length() - 2);
                if (op.equals("a")) {
                    JsonObject row = new JsonObject();
                    for (int x = 3; x < w.length; x++) {
                        if (w[x].startsWith("+")) row.addProperty(w[x].substring(1, w[x].indexOf('=')), w[x].substring(w[x].indexOf('=') + 1));
                    }
                    if (!row.has(prefix + "state")) row.addProperty(prefix + "state", 1);
                    row.addProperty(prefix + "createTime", now());
                    String fan = p.has("sku_id") ? "sku_id" : "scc_id";
                    JsonArray each = arr(p, fan);
                    for (JsonElement v : each) {
                        if (fan.equals("sku_id") && row("product", "sku_id", v.getAsString()) == null) return fail("商品不存在");
                    }
                    int last = -1;
                    for (JsonElement v : each.size() == 0 ? single() : each) {
                        JsonObject r = scalars(copy(row.deepCopy(), p));
                        if (!v.isJsonNull()) r.add(fan, v);
                        r.addProperty(idKey, last = id());
                        t(table).add(r);
                    }
                    return ok(last);
                }
                if (op.startsWith("u")) {
                    String[] keys = op.length() > 1 ? op.substring(2).split(",") : new String[]{idKey};
                    List<JsonObject> hit = where(table, r -> {
                        for (String key : keys) if (p.has(key) && !s(r, key).equals(s(p, key))) return false;
                        return true;
                    });
                    if (hit.isEmpty()) return fail("记录不存在");
                    for (JsonObject r : hit) {
                        scalars(copy(r, p, keys));
                        r.addProperty(prefix + "updateTime", now());
                    }
                    return ok("");
                }
                if (op.equals("d")) {
                    return t(table).removeAll(rows(table, idKey, s(p, idKey))) ? ok("") : fail("记录不存在");
                }
                List<JsonObject> l = where(table, r -> {
                    for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                        String v = s(p, e.getKey());
                        if (r.has(e.getKey()) && !v.isEmpty() && !v.equals("-1") && !e.getValue().isJsonArray() && !s(r, e.getKey()).equals(v)) return false;
                    }
                    return true;
                });
                JsonArray out = new JsonArray();
                for (JsonObject r : page(l, p)) out.add(enrich(r.deepCopy()));
                return out.size() == 0 && op.equals("L") && firstPage(p) ? none("暂无数据") : ok(out);
            }
        }
        return null;
    }

    private static JsonArray single() {
        JsonArray a = new JsonArray();
        a.add(JsonNull.INSTANCE);
        return a;
    }

    /** One-element arrays (spd_level:[1]) are stored as their element. */
    static JsonObject scalars(JsonObject r) {
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            if (e.getValue().isJsonArray() && e.getValue().getAsJsonArray().size() == 1) e.setValue(e.getValue().getAsJsonArray().get(0));
        }
        return r;
    }

    /** Adds the joined names a listed row carries: product, category, trade, state tips. */
    JsonObject enrich(JsonObject r) {
        if (r.has("sku_id")) {
            JsonObject pd = row("product", "sku_id", s(r, "sku_id"));
            if (pd != null) {
                String pic = s(pd, "sku_pic").split(",")[0];
                put(r, "sku_name", s(pd, "sku_name"), "sku_pic", pic, "pd_pic", pic, "sku_price", s(pd, "sku_price"),
                        "sku_stock", s(pd, "sku_stock"), "pd_id", i(pd, "pd_id"));
            }
        }
        if (r.has("scc_id")) r.addProperty("scc_name", name("scc", "scc_id", s(r, "scc_id"), "scc_name"));
        if (r.has("tr_id")) r.addProperty("tr_name", name("trades", "tr_id", s(r, "tr_id"), "tr_name"));
        for (String k : new ArrayList<>(r.keySet())) {
            if (k.endsWith("_useState")) r.addProperty(k + "_tip", i(r, k) == 1 ? "启用" : "禁用");
        }
        return r;
    }
}
