package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the backend stand-in: the members and sessions, and the actions of each mod of
 * appbusiness.php (company, shops, products, orders, income, marketing, groups and markets).
 */
class Mods extends Store {
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    final List<String> verified = new ArrayList<>();
    private final Random random = new Random();

    String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        // This stub prints the one-time code to the console and sends no text message, so the code
        // must be read from the log to finish registration, password recovery or the other steps
        // that check it.
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return code;
    }

    boolean checkSms(String phone, String code) {
        return !code.isEmpty() && code.equals(smsCodes.get(phone));
    }

    JsonObject member(String phone) {
        return row("member", "me_mobile", phone);
    }

    String login(JsonObject m) {
        String sid = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Integer.toHexString(m.get("me_id").getAsInt());
        sessions.put(sid, m);
        return sid;
    }

    // ---- imember: no session ----
    JsonObject imember(String action, JsonObject p) {
        String phone = s(p, p.has("me_mobile") ? "me_mobile" : "me_username");
        JsonObject m = member(phone);
        switch (action) {
            case "regsendsmcode":
                if (!phone.matches("1\\d{10}")) return fail("手机号格式不正确");
                if (m != null) return fail("该手机号已注册");
                sendSms(phone);
                return ok("");
            case "regverifysmcode":
                if (!checkSms(phone, s(p, "aps_code"))) return fail("验证码错误");
                verified.add(phone);
                return ok("");
            case "regmember": {
                String pwd = s(p, "me_password");
                if (m != null) return fail("该手机号已注册");
                if (!verified.contains(phone)) return fail("请先验证手机号");
                if (pwd.length() < 6 || !pwd.equals(s(p, "me_password_verify"))) return fail("两次密码不一致或密码过短");
                m = obj("me_id", id(), "me_mobile", phone, "me_username", phone, "me_nickname", phone, "me_password", pwd,
                        "cotype", 0, "me_level", 1, "me_point", 0, "me_money", "0.00", "me_regtime", now());
                t("member").add(m);
                verified.remove(phone);
                smsCodes.remove(phone);
                return ok(login(m));
            }
            case "login": {
                if (m == null || !s(m, "me_password").equals(s(p, "me_password"))) return fail("用户名或密码错误");
                JsonObject data = m.deepCopy();
                data.remove("me_password");
                // 22: shops handed over to a member without a company, who is sent to fill one in
                if (row("company", "me_id", s(m, "me_id")) == null && !rows("shop", "me_id", s(m, "me_id")).isEmpty()) data.addProperty("cotype", 22);
                data.addProperty("sessionid", login(m));
                return ok(data);
            }
            case "retrieveloginpassword_sendsmcode":
                if (m == null) return fail("该手机号未注册");
                sendSms(phone);
                return ok("");
            case "retrieveloginpassword_authsmcode":
                if (m == null) return fail("该手机号未注册");
                if (!checkSms(phone, s(p, "smcode"))) return fail("验证码错误");
                if (s(p, "me_password").length() < 6) return fail("密码过短");
                m.addProperty("me_password", s(p, "me_password"));
                smsCodes.remove(phone);
                return ok("");
            default:
                return fail("未知操作 imember/" + action);
        }
    }

    // ---- everything behind a session ----
    JsonObject handle(String mod, String action, JsonObject p, JsonObject me, Map<String, String> form) {
        String pic = form.get("upt_pic");
        JsonElement shId = p.get("sh_id");
        if (shId != null && shId.isJsonPrimitive() && !mod.equals("ishop") && !mod.endsWith("_group")) {
            JsonObject sh = row("shop", "sh_id", shId.getAsString());
            if (sh == null || !s(sh, "me_id").equals(s(me, "me_id")) || i(sh, "sh_status") == 4) return fail("店铺不存在");
        }
        if (action.equals("addimginit")) return ok(uploadInit());
        if (action.equals("addimg")) {
            JsonArray slot = uploads.get(s(p, "upt_id"));
            String url = storeImage(pic);
            if (slot == null) return fail("上传标识无效");
            if (url == null) return fail("图片无效");
            slot.add(obj("url", url, "sh_imagename", s(p, "sh_imagename"), "sh_imagetype", s(p, "sh_imagetype"), "type", s(p, "type")));
            return ok(url);
        }
        switch (mod) {
            case "ibusiness": return business(action, p, me, pic);
            case "iarea_quarter_partition": return quarters(s(p, "ap_code"));
            case "itrade": return ok(trades());
            case "iarea_partition": return areas(action, p);
            case "ishop": return shop(action, p, me, pic);
            case "istored":
                if (action.equals("get_sales_stored_relation")) return ok(page(rows("ssr", "sh_id", s(p, "sh_id")), p));
                if (action.equals("shopman_stored_to_member")) {
                    if (s(p, "phone").isEmpty() || d(s(p, "money")) <= 0) return fail("请填写手机号和金额");
                    t("ssr").add(obj("ssr_id", id(), "sh_id", i(p, "sh_id"), "me_id", me.get("me_id"), "me_username", s(p, "phone"),
                            "me_nickname", s(p, "username"), "ssr_salePhone", s(me, "me_mobile"), "ssr_remark", s(p, "remark"),
                            "ssr_createTime", now(), "spst_id", 0, "spst_payMoney", s(p, "money"), "spst_giveMoney", "0.00", "spst_allMoney", s(p, "money")));
                    return ok("");
                }
                break;
            case "iog_discount":
                if (action.equals("addgroup_shop_member")) {
                    JsonObject m = member(s(p, "me_username"));
                    if (m == null) return fail("该用户不存在");
                    p.addProperty("me_nickname", s(m, "me_nickname"));
                    p.addProperty("me_head", s(m, "me_head"));
                }
                break;
            case "iproduct": case "iproduct_new": case "ismartproduct": case "ishop_custom_catalog":
            case "iproduct_dictionary": case "ibatchsmartputaway":
                return product(mod + "/" + action, p, pic);
            case "iorder": return order(action, p, me);
            case "ishop_finance": return finance(action, p);
            case "iorganization_group": return circle("og", action, p, me, pic);
            case "imarket_group": return circle("mg", action, p, me, pic);
            case "iapppush":
                t("device").removeAll(rows("device", "ab_channelid", s(p, "ab_channelid")));
                if (action.equals("bind")) t("device").add(copy(obj("me_id", me.get("me_id")), p));
                return ok("");
            case "iweixincutprice":
                if (action.equals("getcutpageqrcode")) return ok(obj("url", base + "/cut/" + s(p, "sh_id")));
                if (action.equals("get_member_shared_list")) return shared(p);
                // the app sends these counts as text ("" when unused); the list reads them as numbers
                for (String k : new String[]{"spwc_cutTimes", "spwc_number"}) if (p.has(k)) p.addProperty(k, i(p, k));
                break;
            default:
        }
        JsonObject r = generic(mod, action, p);
        return r != null ? r : fail("未知操作 " + mod + "/" + action);
    }

    // ---- cut price: the shop's shared page (end users) and the merchant's list of who shared/cut ----

    /** GET /cut/{sh_id}?spwc_id=&phone= : the registered member with this phone shares (first time) and cuts once. */
    JsonObject cut(String shId, Map<String, String> q) {
        JsonObject w = row("iweixincutprice", "spwc_id", q.getOrDefault("spwc_id", ""), "sh_id", shId, "spwc_state", 1);
        JsonObject m = member(q.getOrDefault("phone", ""));
        if (w == null || m == null) return fail("活动或会员不存在");
        double price = d(s(enrich(w.deepCopy()), "sku_price")), deal = d(s(w, "spwc_dealPrice"));
        JsonObject r = row("mwc", "spwc_id", s(w, "spwc_id"), "me_id", s(m, "me_id"));
        if (r == null) {
            t("mwc").add(r = obj("mwc_id", id(), "spwc_id", w.get("spwc_id"), "me_id", m.get("me_id"), "mwc_cutTimes", 0,
                    "mwc_cutNowPrice", String.format("%.2f", price), "mwc_state", 1, "mwc_createTime", now()));
            w.addProperty("share_count", String.valueOf(i(w, "share_count") + 1));
        }
        double min = d(s(w, "spwc_cutMinPrice")), cut = i(w, "spwc_flag") == 1 ? min + random.nextDouble() * (d(s(w, "spwc_cutMaxPrice")) - min)
                : (price - deal) / Math.max(1, i(w, "spwc_cutTimes"));
        double now = Math.max(deal, d(s(r, "mwc_cutNowPrice")) - cut);
        return ok(put(r, "mwc_cutTimes", i(r, "mwc_cutTimes") + 1, "mwc_cutNowPrice", String.format("%.2f", now), "mwc_state", now <= deal ? 2 : 1));
    }

    JsonObject shared(JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonObject r : page(rows("mwc", "spwc_id", s(p, "spwc_id")), p)) {
            JsonObject w = enrich(row("iweixincutprice", "spwc_id", s(r, "spwc_id")).deepCopy()), m = row("member", "me_id", s(r, "me_id"));
            double price = d(s(w, "sku_price")), deal = d(s(w, "spwc_dealPrice"));
            long left = 0;
            try {
                left = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s(w, "spwc_cutEnd")).getTime() - System.currentTimeMillis();
            } catch (java.text.ParseException e) {
                // no cut period
            }
            out.add(put(copy(w, r), "me_head", s(m, "me_head"), "me_nickname", s(m, "me_nickname"), "me_username", s(m, "me_username"),
                    "mwc_state_tip", i(r, "mwc_state") == 2 ? "已砍至保底价" : "砍价中",
                    "percent", String.valueOf(price > deal ? (price - d(s(r, "mwc_cutNowPrice"))) * 100 / (price - deal) : 100),
                    "spwc_begin_end_left", left <= 0 ? "已结束" : left / 86400000 + "天" + left / 3600000 % 24 + "小时" + left / 60000 % 60 + "分"));
        }
        return out.size() == 0 && firstPage(p) ? none("暂无分享记录") : ok(out);
    }

    // ---- company, areas, trades ----
    JsonObject business(String action, JsonObject p, JsonObject me, String pic) {
        JsonObject co = row("company", "me_id", s(me, "me_id"));
        switch (action) {
            case "getcompany": return co == null ? none("暂无商家") : ok(co);
            case "add":
                if (co != null) return fail("已创建商家");
                if (s(p, "co_name").isEmpty()) return fail("请填写商家名称");
                co = copy(obj("co_id", id(), "me_id", me.get("me_id"), "co_pic", upload(s(p, "upt_id_1")), "co_licensePic", upload(s(p, "upt_id_2")),
                        "co_legalPresonHandPic", upload(s(p, "upt_id_3")), "co_createTime", now()), p, "upt_id_1", "upt_id_2", "upt_id_3");
                t("company").add(co);
                return ok(co.get("co_id"));
            case "update":
                if (co == null || !s(co, "co_id").equals(s(p, "co_id"))) return fail("商家不存在");
                copy(co, p, "co_id");
                return ok("");
            case "updateimg": {
                String url = storeImage(pic);
                if (co == null) return fail("商家不存在");
                if (url == null) return fail("图片无效");
                co.addProperty(new String[]{"co_pic", "co_pic", "co_licensePic", "co_legalPresonHandPic"}[Math.max(0, Math.min(3, i(p, "type")))], url);
                return ok(url);
            }
            case "change_business_manager_sendsmcode":
                sendSms(s(me, "me_mobile"));
                return ok("");
            case "change_business_manager": {
                JsonObject shop = row("shop", "sh_id", s(p, "sh_id"), "me_id", s(me, "me_id"));
                JsonObject to = member(s(p, "new_phone"));
                if (!s(me, "me_password").equals(s(p, "login_password"))) return fail("登录密码错误");
                if (!checkSms(s(me, "me_mobile"), s(p, "sms_code"))) return fail("验证码错误");
                if (shop == null) return fail("店铺不存在");
                if (to == null || to == me) return fail("新店长手机号未注册");
                shop.add("me_id", to.get("me_id"));
                return ok("");
            }
            default: return fail("未知操作 ibusiness/" + action);
        }
    }

    JsonObject quarters(String city) {
        JsonArray out = new JsonArray();
        for (JsonObject q : rows("quarters", "aqp_parent_code", "0")) {
            if (!city.equals("0") && !s(q, "ap_code").startsWith(city)) continue;
            JsonArray kids = new JsonArray();
            for (JsonObject c : rows("quarters", "aqp_parent_code", s(q, "aqp_code"))) kids.add(c);
            out.add(put(q.deepCopy(), "list", kids));
        }
        return ok(out);
    }

    JsonArray trades() {
        JsonArray out = new JsonArray();
        for (JsonObject tr : rows("trades", "tr_parentId", 0)) {
            JsonArray kids = new JsonArray();
            for (JsonObject c : rows("trades", "tr_parentId", s(tr, "tr_id"))) kids.add(c);
            out.add(put(tr.deepCopy(), "list", kids));
        }
        return out;
    }

    JsonObject areas(String action, JsonObject p) {
        JsonArray out = new JsonArray();
        if (action.equals("arealist_cpt")) {
            for (JsonObject a : rows("areas", "ap_level", 2)) {
                out.add(obj("AreaCode", s(a, "ap_code"), "AreaName", s(a, "ap_name"), "AreaNamePY", s(a, "py"), "Id", i(a, "ap_id"),
                        "IsHot", i(a, "hot"), "ParentAreaCode", s(a, "ap_parent_")));
            }
            return ok(obj("list", out));
        }
        for (JsonObject a : rows("areas", "ap_parent_", s(p, "ap_code"))) {
            out.add(put(a.deepCopy(), "ap_status", 1, "ap_isHot", i(a, "hot"), "ap_isCooperation", 1));
        }
        return ok(out);
    }

    // ---- shops ----
    JsonObject shopOut(JsonObject sh) {
        JsonObject o = sh.deepCopy();
        JsonArray imgs = arr(sh, "imgs");
        o.remove("imgs");
        o.addProperty("sh_image", imgs.size() == 0 ? "" : imgs.toString());
        return o;
    }

    void shopFields(JsonObject sh, JsonObject p) {
        copy(sh, p, "upt_id_1", "upt_id_2", "sh_id");
        sh.addProperty("tr_name", name("trades", "tr_id", s(sh, "tr_id"), "tr_name"));
        sh.addProperty("tr_model", i(row("trades", "tr_id", s(sh, "tr_id")), "tr_model"));
        for (int k = 1; k <= 4; k++) sh.addProperty("sh_cityname" + k, name("areas", "ap_code", s(sh, "sh_citycode" + k), "ap_name"));
        sh.addProperty("sh_quartername", name("quarters", "aqp_code", s(sh, "sh_quartercode"), "aqp_name"));
        sh.addProperty("updateTime", now());
    }

    void addImages(JsonObject sh, String uptId) {
        JsonArray imgs = arr(sh, "imgs");
        for (JsonElement e : uploads.getOrDefault(uptId, new JsonArray())) {
            JsonObject u = e.getAsJsonObject();
            imgs.add(obj("sh_image", s(u, "url"), "sh_imagename", s(u, "sh_imagename"), "sh_imagetype", s(u, "sh_imagetype")));
        }
        sh.add("imgs", imgs);
    }

    JsonObject shop(String action, JsonObject p, JsonObject me, String pic) {
        String meId = s(me, "me_id");
        JsonObject sh = p.has("sh_id") ? row("shop", "sh_id", s(p, "sh_id")) : null;
        boolean mine = sh != null && s(sh, "me_id").equals(meId);
        switch (action) {
            case "list": {
                JsonArray out = new JsonArray();
                for (JsonObject r : page(where("shop", r -> s(r, "me_id").equals(meId) && i(r, "sh_status") != 4
                        && s(r, "sh_name").contains(s(p, "sh_name"))), p)) out.add(shopOut(r));
                return ok(out);
            }
            case "add": {
                if (s(p, "sh_name").isEmpty()) return fail("请填写店铺名称");
                sh = obj("sh_id", id(), "me_id", me.get("me_id"), "co_id", i(row("company", "me_id", meId), "co_id"), "sh_status", 2,
                        "sh_scoreAvg", "0", "sh_evaluateNum", 0, "sh_orderNum", 0, "sh_createTime", now(), "sh_pic", upload(s(p, "upt_id_1")),
                        "sh_settlementDay", 1, "sh_verify", 1);
                addImages(sh, s(p, "upt_id_2"));
                shopFields(sh, p);
                t("shop").add(sh);
                return ok(sh.get("sh_id"));
            }
            case "get_settlementrate": return obj("code", 1, "msg", "成功", "tip", "结算费率 0.6%" + (mine ? "，" + settleTip(i(sh, "sh_settlementDay")) : ""));
            case "select_bankofdeposit": {
                JsonArray out = new JsonArray();
                for (JsonObject b : t("banks")) {
                    if (i(p, "ishot") == 1 ? i(b, "hot") == 1 : s(b, "abifis_bankname").contains(s(p, "bankname"))) {
                        out.add(obj("abifis_bankname", s(b, "abifis_bankname"), "abifis_bankcode1", s(b, "abifis_bankcode1")));
                    }
                }
                return ok(out);
            }
            case "selectIbpsBankCodeInfoConf": {
                JsonArray out = new JsonArray();
                for (JsonObject b : rows("branches", "bankcode1", s(p, "bankcode1"))) {
                    if ((s(p, "citycode2").isEmpty() || s(b, "citycode2").equals(s(p, "citycode2"))) && s(b, "abici_bankfullname").contains(s(p, "bankfullname"))) {
                        out.add(obj("abici_id", i(b, "abici_id"), "abici_bankfullname", s(b, "abici_bankfullname"), "abici_bankfullcode", s(b, "abici_bankfullcode")));
                    }
                }
                return ok(out);
            }
            case "shopbindrelation_sendsmcode":
                sendSms(s(p, "me_mobile").isEmpty() ? s(me, "me_mobile") : s(p, "me_mobile"));
                return ok("");
            case "updateshop_server_time_state": case "updateshop_server_area_state": {
                String k = action.contains("time") ? "sst" : "ssa";
                for (JsonElement e : arr(p, k + "_id")) {
                    for (JsonObject r : rows(k, k + "_id", e.getAsString())) r.addProperty(k + "_state", i(p, k + "_state"));
                }
                return ok("");
            }
            case "get_shop_order_bill_send_list": {
                JsonArray out = new JsonArray();
                for (JsonObject r : rows("ssob", "sh_id", s(p, "sh_id"))) if (i(r, "ssob_state") != 9) out.add(r);
                return ok(out);
            }
            case "edit_shop_order_bill_send_info_state": case "edit_shop_order_bill_send_info": {
                JsonObject r = p.has("ssob_id") ? row("ssob", "ssob_id", s(p, "ssob_id"), "sh_id", s(p, "sh_id")) : null;
                if (p.has("ssob_id") && r == null) return fail("记录不存在");
                if (r == null) {
                    int type = i(p, "ssob_type");
                    if (type < 1 || type > 3) return fail("类型无效");
                    r = obj("ssob_id", id(), "sh_id", i(p, "sh_id"), "ssob_type", type, "ssob_type_text", new String[]{"", "短信", "邮件", "短信和邮件"}[type],
                            "ssob_state", 1, "ssob_createTime", now());
                    t("ssob").add(r);
                }
                copy(r, p, "ssob_id", "sh_id", "ssob_type");
                r.addProperty("ssob_state_text", i(r, "ssob_state") == 1 ? "已启用" : i(r, "ssob_state") == 2 ? "已停用" : "已删除");
                return ok("");
            }
            default:
        }
        if (!mine) {
            JsonObject r = generic("ishop", action, p);
            return r != null && !p.has("sh_id") ? r : fail(sh == null ? "店铺不存在" : "无权操作该店铺");
        }
        switch (action) {
            case "update": shopFields(sh, p); return ok("");
            case "updateshopstatus": sh.addProperty("sh_status", i(p, "sh_status")); return ok("");
            case "updateimg": {
                String url = storeImage(pic);
                if (url == null) return fail("图片无效");
                if (i(p, "type") == 1) sh.addProperty("sh_pic", url);
                else arr(sh, "imgs").add(obj("sh_image", url, "sh_imagename", s(p, "sh_imagename"), "sh_imagetype", s(p, "sh_imagetype")));
                return ok(url);
            }
            case "delimg": {
                JsonArray imgs = arr(sh, "imgs");
                for (int k = 0; k < imgs.size(); k++) {
                    if (s(imgs.get(k).getAsJsonObject(), "sh_image").endsWith("/" + s(p, "pic_name"))) { imgs.remove(k); return ok(""); }
                }
                return fail("图片不存在");
            }
            case "addshop_server_time": case "addshop_server_area": {
                boolean time = action.contains("time");
                String k = time ? "sst" : "ssa", field = time ? "sst_serviceTime" : "aqp_name";
                for (JsonElement e : arr(p, field)) {
                    t(k).add(obj(k + "_id", id(), "sh_id", i(p, "sh_id"), k + "_type", i(p, k + "_type"), field, e.getAsString(),
                            k + "_state", 1, k + "_ip", "127.0.0.1", k + "_time", now()));
                }
                return ok("");
            }
            case "select_bindrelation": {
                JsonArray out = new JsonArray();
                for (JsonObject c : rows("card", "sh_id", s(p, "sh_id"))) out.add(put(c.deepCopy(), "sh_settlementDay", i(sh, "sh_settlementDay"),
                        "sh_settlementrate", "0.006", "sh_settlementrate_tip", "结算费率 0.6%，" + settleTip(i(sh, "sh_settlementDay"))));
                return ok(out);
            }
            case "addbank_bindrelation_v2": {
                if (s(p, "sbb_bankCardNO").length() < 12 || s(p, "sbb_bankCardUserName").isEmpty()) return fail("请填写完整的银行卡信息");
                JsonObject c = row("card", "sbb_id", s(p, "sbb_id"), "sh_id", s(p, "sh_id"));
                if (i(p, "sbb_id") != 0) {
                    if (c == null) return fail("银行卡不存在");
                    if (!checkSms(s(p, "me_mobile"), s(p, "smcode"))) return fail("验证码错误");
                } else {
                    t("card").add(c = obj("sbb_id", id()));
                }
                copy(c, p, "sbb_id", "me_mobile", "smcode", "sh_settlementDay");
                if (p.has("sh_settlementDay")) sh.addProperty("sh_settlementDay", i(p, "sh_settlementDay"));
                return ok("");
            }
            case "update_shop_settlementDay": sh.addProperty("sh_settlementDay", i(p, "sh_settlementDay")); return ok("");
            case "get_common_url": return obj("code", 1, "msg", "成功", "url", base + "/img/card-" + s(p, "type") + "-" + s(p, "sh_id") + ".png");
            default:
        }
        JsonObject r = generic("ishop", action, p);
        if (r != null) return r;
        return fail("未知操作 ishop/" + action);
    }

    /** The add-account screen's radios: 0 is T+1, 1 is T+5, 15 is T+15. */
    static String settleTip(int day) {
        return "T+" + (day == 0 ? 1 : day == 1 ? 5 : day) + " 结算";
    }

    // ---- products ----
    List<Integer> ids(JsonArray a) {
        List<Integer> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsInt());
        return l;
    }

    JsonObject newProduct(JsonObject p, String pics) {
        int sku = id();
        JsonObject pd = obj("sku_id", sku, "pd_id", p.has("productid") && i(p, "productid") > 0 ? i(p, "productid") : sku, "sku_status", 1,
                "pd_salesNum", 0, "sku_createTime", now(), "pd_type", 1, "gold_price", "0.00", "silver_price", "0.00");
        productFields(pd, p);
        pd.addProperty("sku_pic", pics);
        t("product").add(pd);
        return pd;
    }

    /** How many of the product the shop's paid orders hold (order items name the sku). */
    int sold(JsonObject pd) {
        int n = 0;
        for (JsonObject o : rows("order", "sh_id", s(pd, "sh_id"))) {
            if (!paid(o)) continue;
            for (JsonElement it : arr(o, "list")) if (s(it.getAsJsonObject(), "sku_name").equals(s(pd, "sku_name"))) n += i(it.getAsJsonObject(), "ori_num");
        }
        return n;
    }

    void productFields(JsonObject pd, JsonObject p) {
        copy(pd, p, "sku_id", "pd_id", "upt_id", "upt_interpic", "productid", "scc_id", "pd_mainimg");
        if (p.has("scc_id")) pd.add("scc_ids", arr(p, "scc_id"));
        String price = s(p, "sku_price").isEmpty() ? "0.00" : s(p, "sku_price");
        put(pd, "sku_name", s(pd, "pd_name"), "sku_price", price, "sku_marketprice", price, "sku_content", s(pd, "pd_content"));
        if (s(pd, "sku_stock").isEmpty()) pd.addProperty("sku_stock", "-9999");
    }

    JsonObject product(String ma, JsonObject p, String pic) {
        JsonObject pd = p.has("sku_id") ? row("product", "sku_id", s(p, "sku_id")) : null;
        switch (ma) {
            case "iproduct_new/list": {
                int scc = i(p, "scc_id");
                List<JsonObject> l = where("product", r -> s(r, "sh_id").equals(s(p, "sh_id")) && i(r, "sku_status") == i(p, "sku_status")
                        && (scc == 0 || inCatalog(r, scc)));
                for (JsonObject r : l) r.addProperty("pd_salesNum", sold(r));
                int ob = i(p, "orderby");
                String key = ob <= 2 ? "sku_price" : ob <= 4 ? "sku_stock" : "pd_salesNum";
                l.sort(Comparator.comparingDouble(r -> d(s(r, key))));
                if (ob > 0 && ob % 2 == 0) java.util.Collections.reverse(l);
                JsonArray out = new JsonArray();
                for (JsonObject r : page(l, p)) out.add(put(enrich(r.deepCopy()), "sku_pic", s(r, "sku_pic").split(",")[0]));
                return out.size() == 0 && firstPage(p) ? none("暂无商品") : ok(out);
            }
            case "ismartproduct/addproduct": {
                if (s(p, "pd_name").isEmpty()) return fail("请填写商品名称");
                List<String> pics = new ArrayList<>();
                for (JsonElement e : uploads.getOrDefault(s(p, "upt_id"), new JsonArray())) pics.add(s(e.getAsJsonObject(), "url"));
                for (String u : s(p, "upt_interpic").split(",")) if (!u.isEmpty()) pics.add(u);
                return ok(newProduct(p, String.join(",", pics)).get("sku_id"));
            }
            case "ibatchsmartputaway/batchaddjdproduct": case "ismartproduct/batchaddcatering": case "ismartproduct/batchadddrug": {
                JsonArray list = arr(p, "pd_list");
                if (list.size() == 0) return fail("请选择商品");
                for (JsonElement e : list) {
                    JsonObject item = e.getAsJsonObject();
                    item.addProperty("sh_id", i(p, "sh_id"));
                    String pics = (s(item, "pd_mainimg") + "," + s(item, "upt_interpic")).replaceAll(",+", ",").replaceAll("^,|,$", "");
                    newProduct(item, pics);
                }
                return ok("");
            }
            case "ishop_custom_catalog/list": {
                JsonArray out = new JsonArray();
                for (JsonObject c : rows("scc", "sh_id", s(p, "sh_id"), "scc_parentId", 0)) {
                    JsonArray kids = new JsonArray();
                    for (JsonObject k : rows("scc", "scc_parentId", s(c, "scc_id"))) kids.add(k);
                    out.add(put(c.deepCopy(), "list", kids));
                }
                return ok(out);
            }
            case "ishop_custom_catalog/add":
                if (s(p, "scc_name").isEmpty()) return fail("请填写分类名称");
                t("scc").add(copy(obj("scc_id", id(), "scc_model", 1), p));
                return ok("");
            case "ishop_custom_catalog/update": case "ishop_custom_catalog/delete": {
                JsonObject c = row("scc", "scc_id", s(p, "scc_id"));
                if (c == null) return fail("分类不存在");
                if (ma.endsWith("update")) copy(c, p, "scc_id");
                else {
                    List<JsonObject> gone = rows("scc", "scc_parentId", s(c, "scc_id"));
                    gone.add(c);
                    t("scc").removeAll(gone);
                    for (JsonObject g : gone) for (JsonObject r : t("product")) {
                        JsonArray a = arr(r, "scc_ids");
                        a.remove(g.get("scc_id"));
                    }
                }
                return ok("");
            }
            case "iproduct_dictionary/searchpro": {
                JsonArray out = new JsonArray();
                for (JsonObject d : t("products")) {
                    boolean hit = !s(p, "barcode").isEmpty() ? s(d, "pd_barCode").equals(s(p, "barcode"))
                            : !s(p, "name").isEmpty() && s(d, "pd_name").contains(s(p, "name"));
                    if (hit) out.add(obj("pd_id", d.get("pd_id"), "pd_name", s(d, "pd_name"), "pd_mainImg", s(d, "pd_mainImg")));
                }
                return out.size() == 0 ? none("未找到商品") : ok(out);
            }
            case "iproduct_dictionary/prodetail": {
                JsonObject d = row("products", "pd_id", s(p, "pd_id"));
                return d == null ? none("未找到商品") : ok(d);
            }
            case "ismartproduct/smart_drug": {
                for (JsonObject d : t("drugs")) {
                    if (!s(p, "barcode").isEmpty() && s(d, "barcode").equals(s(p, "barcode"))
                            || !s(p, "medicinecode").isEmpty() && (s(d, "medicinecode").equals(s(p, "medicinecode"))
                            || s(d, "name").contains(s(p, "medicinecode")))) return ok(d); // the app's keyword search sends a name here
                }
                return none("未找到药品");
            }
            case "ismartproduct/drugclass": return ok(t("drugclasses"));
            case "ismartproduct/smartdrug": return pageOrNone(rows("drugs", "classid", s(p, "classid")), p);
            case "ismartproduct/cateringcategory": {
                JsonArray out = new JsonArray();
                for (JsonObject tr : rows("trades", "tr_parentId", 2)) out.add(obj("tr_id", tr.get("tr_id"), "tr_name", s(tr, "tr_name")));
                return ok(out);
            }
            case "ismartproduct/smartcatering": return pageOrNone(rows("foods", "cat_id", s(p, "cat_id")), p);
            case "ibatchsmartputaway/getcategory": {
                JsonArray out = new JsonArray();
                for (JsonObject c : t("jdcats")) {
                    if (i(p, "level") <= 1) out.add(obj("categoryid", c.get("categoryid"), "categoryname", s(c, "categoryname")));
                    else if (s(c, "categoryid").equals(s(p, "categoryid"))) out.add(c);
                }
                return ok(out);
            }
            case "ibatchsmartputaway/jdcategoryproductlist": return pageOrNone(rows("products", "pd_cat", s(p, "category")), p);
            default:
        }
        if (pd == null) return fail("商品不存在");
        switch (ma) {
            case "iproduct/getproduct": {
                JsonObject o = pd.deepCopy();
                JsonArray scc = new JsonArray();
                for (JsonElement e : arr(pd, "scc_ids")) scc.add(obj("scc_id", e, "scc_name", name("scc", "scc_id", e.getAsString(), "scc_name")));
                o.add("scclist", scc);
                JsonArray out = new JsonArray();
                out.add(o);
                return ok(out);
            }
            case "ismartproduct/updateproduct": productFields(pd, p); return ok("");
            case "iproduct/updateskustatus": pd.addProperty("sku_status", i(p, "sku_status")); return ok("");
            case "iproduct/delproduct": t("product").remove(pd); return ok("");
            case "iproduct/delimg": {
                List<String> pics = new ArrayList<>(List.of(s(pd, "sku_pic").split(",")));
                if (!pics.removeIf(u -> !u.isEmpty() && u.endsWith("/" + s(p, "pic_name")))) return fail("图片不存在");
                pd.addProperty("sku_pic", String.join(",", pics));
                return ok("");
            }
            case "iproduct/updateimg": {
                String url = storeImage(pic);
                if (url == null) return fail("图片无效");
                pd.addProperty("sku_pic", (s(pd, "sku_pic").isEmpty() ? "" : s(pd, "sku_pic") + ",") + url);
                return ok(url);
            }
            default: return fail("未知操作 " + ma);
        }
    }

    boolean inCatalog(JsonObject pd, int scc) {
        for (JsonElement e : arr(pd, "scc_ids")) {
            if (e.getAsInt() == scc || i(row("scc", "scc_id", e.getAsInt()), "scc_parentId") == scc) return true;
        }
        return false;
    }

    static JsonObject pageOrNone(List<JsonObject> l, JsonObject p) {
        List<JsonObject> pg = page(l, p);
        return pg.isEmpty() ? none("暂无数据") : ok(j(pg));
    }

    // ---- orders and income ----
    JsonObject order(String action, JsonObject p, JsonObject me) {
        if (action.equals("selectorder")) {
            List<JsonObject> l = where("order", r -> s(r, "sh_id").equals(s(p, "sh_id")) && i(r, "or_paymentFlag") == i(p, "or_paymentFlag")
                    && (i(p, "or_state") == 99 || i(r, "or_state") == i(p, "or_state")));
            return ok(j(page(l, p)));
        }
        JsonObject o = row("order", "or_id", s(p, "or_id"));
        JsonObject sh = o == null ? null : row("shop", "sh_id", s(o, "sh_id"));
        if (sh == null || !s(sh, "me_id").equals(s(me, "me_id"))) return fail("订单不存在");
        switch (action) {
            case "detail": {
                JsonArray out = new JsonArray();
                out.add(o);
                return ok(out);
            }
            case "sendgoods":
                if (i(o, "or_state") != 10 && i(o, "or_state") != 20) return fail("订单当前不能发货");
                o.addProperty("or_state", 30);
                return ok("");
            case "changeprice":
                if (i(o, "or_state") != 10) return fail("订单当前不能改价");
                if (d(s(p, "or_payment")) <= 0) return fail("价格无效");
                o.addProperty("or_payment", s(p, "or_payment"));
                return ok("");
            default: return fail("未知操作 iorder/" + action);
        }
    }

    JsonObject finance(String action, JsonObject p) {
        String sh = s(p, "sh_id");
        // Paid orders count as income; once shipped (30) or done (99) they can be withdrawn.
        double income = 0, settled = 0, withdrawn = 0;
        int orders = 0;
        for (JsonObject o : rows("order", "sh_id", sh)) {
            if (!paid(o)) continue;
            income += d(s(o, "or_payment"));
            orders++;
            if (i(o, "or_state") != 20) settled += d(s(o, "or_payment"));
        }
        for (JsonObject w : rows("withdraw", "sh_id", sh)) if (i(w, "sw_state") != 2 && i(w, "sw_state") != 4) withdrawn += d(s(w, "sw_withdraw"));
        switch (action) {
            case "myfinance":
                return ok(obj("sf_shopMoney", money(income), "sf_alreadyExportMoney", money(withdrawn), "sf_allowWithdrawMoney", money(settled - withdrawn),
                        "sf_surplusMoney", money(income - settled), "sf_allOrderCount", String.valueOf(orders)));
            case "everydayfinance": {
                if (i(p, "type") != 2) put(p, "startDate", "", "endDate", "");
                if (!(s(p, "startDate") + s(p, "endDate")).matches("(\\d{4}-\\d{2}-\\d{2})*")) return fail("日期格式不正确");
                java.time.LocalDate end = s(p, "endDate").isEmpty() ? java.time.LocalDate.now() : java.time.LocalDate.parse(s(p, "endDate"));
                java.time.LocalDate start = s(p, "startDate").isEmpty() ? end.minusDays(Math.max(1, i(p, "selectday")) - 1) : java.time.LocalDate.parse(s(p, "startDate"));
                JsonArray out = new JsonArray();
                for (java.time.LocalDate day = start; !day.isAfter(end) && out.size() < 366; day = day.plusDays(1)) {
                    double sum = 0;
                    int n = 0, num = 0;
                    for (JsonObject o : rows("order", "sh_id", sh)) {
                        if (paid(o) && s(o, "or_createTime").startsWith(day.toString())) {
                            sum += d(s(o, "or_payment"));
                            n++;
                            for (JsonElement it : arr(o, "list")) num += i(it.getAsJsonObject(), "ori_num");
                        }
                    }
                    out.add(obj("sfd_id", out.size() + 1, "sh_id", i(p, "sh_id"), "sfd_incomeDate", day.toString(), "sfd_shoppriceCount", sum,
                            "sfd_priceCount", sum, "sfd_deductCount", 0, "sfd_orderCount", n, "sfd_numCount", num, "sfd_createTime", day + " 00:00:00"));
                }
                return ok(out);
            }
            case "activewithdraw": {
                double v = d(s(p, "value"));
                if (row("card", "sbb_id", s(p, "sbb_id"), "sh_id", sh) == null) return obj("code", 0, "msg", "请先绑定银行卡", "data", -1);
                if (v <= 0 || v > settled - withdrawn + 1e-9) return obj("code", 0, "msg", "可提现金额不足", "data", -1);
                t("withdraw").add(obj("sw_id", id(), "sh_id", i(p, "sh_id"), "sbb_id", i(p, "sbb_id"), "sw_order", "W" + System.currentTimeMillis(),
                        "sw_state", 1, "sw_withdraw", money(v), "sw_handlingFee", "0.00", "sw_applyDate", now(), "sw_createTime", now()));
                return obj("code", 1, "msg", "提现申请已提交", "data", 1);
            }
            case "historywithdraw": {
                List<JsonObject> l = where("withdraw", w -> s(w, "sh_id").equals(sh) && (i(p, "sw_state") == -1 || i(w, "sw_state") == i(p, "sw_state")));
                java.util.Collections.reverse(l);
                return ok(j(page(l, p)));
            }
            default: return fail("未知操作 ishop_finance/" + action);
        }
    }

    /** Paid (20 and on) and not refunded (40). */
    static boolean paid(JsonObject o) {
        return i(o, "or_state") >= 20 && i(o, "or_state") != 40;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    // ---- groups (og) and markets (mg): one shape, two prefixes ----
    JsonObject circle(String g, String action, JsonObject p, JsonObject me, String pic) {
        String id = g + "_id", rel = g + "s", tr = g + "tr", st = rel + "_status", meId = s(me, "me_id");
        JsonObject c = p.has(id) ? row(g, id, s(p, id)) : null;
        List<String> myShops = new ArrayList<>();
        for (JsonObject sh : rows("shop", "me_id", meId)) myShops.add(s(sh, "sh_id"));
        switch (action) {
            case "mygrouplist": case "selectlist": case "myapplylist": {
                List<JsonObject> l = where(g, r -> {
                    if (action.equals("mygrouplist")) return s(r, "me_id").equals(meId) && (i(p, g + "_status") == -1 || s(r, g + "_status").equals(s(p, g + "_status")));
                    if (action.equals("selectlist")) return i(r, g + "_status") == 1 && s(r, g + "_name").contains(s(p, g + "_name"));
                    return !where(rel, x -> s(x, id).equals(s(r, id)) && myShops.contains(s(x, "sh_id"))
                            && (!p.has(st) || i(p, st) == -1 || s(x, st).equals(s(p, st)))).isEmpty();
                });
                if (p.has("og_type")) l.removeIf(r -> !s(r, "og_type").equals(s(p, "og_type")));
                JsonArray out = new JsonArray();
                for (JsonObject r : page(l, p)) out.add(circleOut(g, r));
                return ok(out);
            }
            case "add": {
                if (s(p, g + "_name").isEmpty()) return fail("请填写名称");
                c = obj(id, id(), "me_id", me.get("me_id"), "co_id", i(row("company", "me_id", meId), "co_id"), g + "_status", 1,
                        g + "_logo", upload(s(p, "upt_id")), g + "_createTime", now());
                circleFields(g, c, p);
                t(g).add(c);
                return ok(c.get(id));
            }
            case "iconmodellist": {
                JsonArray out = new JsonArray();
                for (JsonObject t : t("trades")) out.add(obj(g + "ti_id", t.get("tr_id"), g + "ti_name", s(t, "tr_name"), g + "ti_iconUrl", s(t, "tr_icon"), g + "ti_creatorId", 0));
                return ok(out);
            }
            case "applyorganization_group":
                if (c == null || !myShops.contains(s(p, "sh_id"))) return fail("店铺或圈子不存在");
                if (!where(rel, x -> s(x, id).equals(s(p, id)) && s(x, "sh_id").equals(s(p, "sh_id")) && i(x, st) != 4 && i(x, st) != 6 && i(x, st) != 8).isEmpty()) return fail("已申请或已加入");
                t(rel).add(copy(obj(rel + "_id", id(), rel + "_status", 1, rel + "_applyType", 1, rel + "_createTime", now(), tr + "_id", 0), p));
                return ok("");
            case "verifycompany": case "inviteshopprocess": {
                JsonObject x = row(rel, rel + "_id", s(p, rel + "_id"));
                if (x == null) return fail("申请不存在");
                copy(x, p, rel + "_id");
                put(x, rel + "_verifyTime", now(), rel + "_modifiedTime", now());
                return ok("");
            }
            case "toinviteshoplist": {
                List<JsonObject> l = where(rel, x -> i(x, rel + "_applyType") == 2 && myShops.contains(s(x, "sh_id")) && s(x, st).equals(s(p, st)));
                JsonArray out = new JsonArray();
                for (JsonObject x : page(l, p)) {
                    JsonObject o = x.deepCopy(), grp = row(g, id, s(x, id)), sh = row("shop", "sh_id", s(x, "sh_id"));
                    put(o, g + "_name", s(grp, g + "_name"), g + "_logo", s(grp, g + "_logo"), g + "_summary", s(grp, g + "_summary"),
                            g + "_type", i(grp, "og_type"), "sh_name", s(sh, "sh_name"), "sh_pic", s(sh, "sh_pic"));
                    out.add(o);
                }
                return ok(out);
            }
            case "updateshoptrade": {
                JsonObject nt = row(tr, tr + "_id", s(p, tr + "_id_new"));
                if (nt == null) return fail("分类不存在");
                // no group id is sent: the membership is the one in the new category's group
                List<JsonObject> l = where(rel, x -> s(x, "sh_id").equals(s(p, "sh_id")) && s(x, id).equals(s(nt, id)) && s(x, tr + "_id").equals(s(p, tr + "_id_old")) && member(x, rel));
                if (l.isEmpty()) return fail("店铺不在该分类");
                for (JsonObject x : l) x.addProperty(tr + "_id", i(p, tr + "_id_new"));
                return ok("");
            }
            case "updatetradestatus": {
                JsonObject t = row(tr, tr + "_id", s(p, tr + "_id"));
                if (t == null) return fail("分类不存在");
                t.addProperty(tr + "_status", i(p, tr + "_status"));
                if (i(t, tr + "_status") != 1) for (JsonObject x : rows(rel, tr + "_id", s(t, tr + "_id"))) x.addProperty(tr + "_id", 0);
                return ok("");
            }
            case "mygrouptradeshoplist": return catalog(g, where(rel, x -> s(x, tr + "_id").equals(s(p, tr + "_id")) && member(x, rel)), p);
            case "inviteshopsms":
                // Here the invitation is only printed to the console and no text message goes out.
                System.out.println("[backend] invitation SMS to " + s(p, "me_username") + " for " + s(p, g + "_name"));
                return ok("");
            default:
        }
        if (c == null) return fail("圈子不存在");
        String cid = s(c, id);
        boolean own = s(c, "me_id").equals(meId);
        switch (action) {
            case "tradelist": {
                List<JsonObject> l = rows(tr, id, s(c, id), tr + "_status", 1);
                return l.isEmpty() ? none("暂无分类") : ok(j(l));
            }
            case "myjoingroupshop": {
                JsonArray out = new JsonArray();
                for (JsonObject x : rows(rel, id, s(c, id))) {
                    if (myShops.contains(s(x, "sh_id")) && member(x, rel)) out.add(row("shop", "sh_id", s(x, "sh_id")));
                }
                return ok(out);
            }
            case "groupdetail": {
                JsonObject o = circleOut(g, c);
                JsonArray trades = new JsonArray();
                for (JsonObject t : rows(tr, id, s(c, id), tr + "_status", 1)) {
                    trades.add(put(t.deepCopy(), "countshop", where(rel, x -> s(x, tr + "_id").equals(s(t, tr + "_id")) && member(x, rel)).size()));
                }
                put(o, "tradelist", trades, "provincename", s(c, g + "_province_name"), "cityname", s(c, g + "_city_name"), "areaname", s(c, g + "_area_name"));
                return ok(o);
            }
            default:
        }
        if (!own) return fail("无权操作该圈子");
        switch (action) {
            case "update": circleFields(g, c, p); return ok("");
            case "updateimg": {
                String url = storeImage(pic);
                if (url == null) return fail("图片无效");
                c.addProperty(g + "_logo", url);
                return ok(url);
            }
            case "mygroupdetail": {
                JsonObject o = circleOut(g, c);
                JsonArray list = new JsonArray();
                for (JsonObject x : rows(rel, id, s(c, id))) {
                    if (i(p, st) != -1 && !s(x, st).equals(s(p, st)) || i(x, rel + "_applyType") == 2) continue; // applications, not invitations
                    JsonObject sh = row("shop", "sh_id", s(x, "sh_id")), co = row("company", "me_id", s(sh, "me_id"));
                    list.add(put(x.deepCopy(), "sh_name", s(sh, "sh_name"), "sh_pic", s(sh, "sh_pic"), "co_id", i(co, "co_id"), "co_name", s(co, "co_name")));
                }
                o.add("list", list);
                return ok(o);
            }
            case "addtrade": {
                if (s(p, tr + "_name").isEmpty()) return fail("请填写分类名称");
                JsonObject t = copy(obj(tr + "_id", id()), p);
                t.addProperty(tr + "_icon", name("trades", "tr_id", s(p, g + "ti_id"), "tr_icon"));
                t(tr).add(t);
                return ok("");
            }
            case "mygroupshoplist":
                return catalog(g, where(rel, x -> s(x, id).equals(cid) && member(x, rel) && i(x, tr + "_id") == 0), p);
            case "updategroupshopstatus": {
                List<JsonObject> l = where(rel, x -> s(x, id).equals(cid) && s(x, "sh_id").equals(s(p, "sh_id")) && member(x, rel));
                if (l.isEmpty()) return fail("店铺不在圈子中");
                for (JsonObject x : l) put(x, st, i(p, st), rel + "_modifiedTime", now());
                return ok("");
            }
            case "inviteshopinit": {
                JsonObject m = member(s(p, "me_username"));
                if (m == null) return none("该手机号未注册");
                JsonObject co = row("company", "me_id", s(m, "me_id"));
                JsonArray list = new JsonArray();
                for (JsonObject sh : rows("shop", "me_id", s(m, "me_id"))) {
                    if (i(sh, "sh_status") == 4 || !where(rel, x -> s(x, id).equals(cid) && s(x, "sh_id").equals(s(sh, "sh_id"))
                            && (i(x, st) == 1 || member(x, rel))).isEmpty()) continue;
                    JsonObject o = new JsonObject();
                    for (String k : new String[]{"sh_id", "sh_name", "sh_addr", "sh_pic", "sh_phone", "sh_memo", "sh_quartername", "tr_id", "tr_name", "tr_model"}) o.add(k, sh.get(k));
                    list.add(o);
                }
                return ok(obj("co_id", i(co, "co_id"), "co_name", s(co, "co_name"), "co_pic", s(co, "co_pic"), "co_telephone", s(m, "me_mobile"),
                        "co_type", 1, "me_id", m.get("me_id"), "list", list));
            }
            case "inviteshopsend": {
                JsonArray shops = arr(p, "sh_id");
                if (shops.size() == 0) return fail("请选择店铺");
                for (JsonElement e : shops) {
                    t(rel).add(obj(rel + "_id", id(), id, c.get(id), "sh_id", e, "co_id", i(p, "co_id"), tr + "_id", i(p, tr + "_id"),
                            st, 1, rel + "_applyType", 2, rel + "_createTime", now()));
                }
                return ok("");
            }
            default: return fail("未知操作 " + g + "/" + action);
        }
    }

    static boolean member(JsonObject x, String rel) {
        int st = i(x, rel + "_status");
        return st == 3 || st == 5;
    }

    void circleFields(String g, JsonObject c, JsonObject p) {
        copy(c, p, "upt_id", g + "_id");
        for (String k : new String[]{"province", "city", "area"}) c.addProperty(g + "_" + k + "_name", name("areas", "ap_code", s(c, g + "_" + k), "ap_name"));
        c.addProperty(g + "_modifiedTime", now());
    }

    JsonObject circleOut(String g, JsonObject c) {
        String rel = g + "s";
        JsonObject o = c.deepCopy();
        List<JsonObject> rs = rows(rel, g + "_id", s(c, g + "_id"));
        o.addProperty("countshop", (int) rs.stream().filter(x -> member(x, rel)).count());
        o.addProperty("waitcountshop", (int) rs.stream().filter(x -> i(x, rel + "_status") == 1 && i(x, rel + "_applyType") == 1).count());
        return o;
    }

    JsonObject catalog(String g, List<JsonObject> rels, JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonObject x : page(rels, p)) {
            JsonObject o = shopOut(row("shop", "sh_id", s(x, "sh_id")));
            String tr = g + "tr_id";
            put(o, g + "_id", x.get(g + "_id"), tr, i(x, tr), g + "tr_name", name(g + "tr", tr, s(x, tr), g + "tr_name"), g + "s_status", i(x, g + "s_status"));
            out.add(o);
        }
        return obj("code", 1, "msg", "成功", "catalog", out);
    }
}
