/* Stand-in for the app's backend server (not part of the app): routes of the older boards - the
 * supply ("index") and purchase boards over SupplyRoutes' "supply" / "purchase" posts, goods for
 * transport and trucks (publish, board, detail, my posts, favourites), search with its hot
 * keywords, the SMS code check of the older password reset, the customer-service number. The older
 * screens send user_id instead of token: on the current paths they share, user_id is turned into
 * the user's token. Seeds from the data file: "olderCarCategory", "olderCarType",
 * "olderCarLength", "olderCarPlate". Collections written: "olderGoods", "olderCar", "hotKeyword",
 * and "collect" rows with object_type 3 (goods) / 4 (truck). */
package com.torvomex.nongye.server;

import com.torvomex.nongye.server.StandInServer.Fail;
import com.torvomex.nongye.server.StandInServer.Handler;
import com.torvomex.nongye.server.StandInServer.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class OlderBoardRoutes {
    private static final String[] GOODS_FIELDS = {"category_id", "fahuodi", "mudidi", "number", "freight", "depute",
            "car_length_id", "car_type_id", "remark"};
    private static final String[] CAR_FIELDS = {"category_id", "car_plate_id", "car_type_id", "car_length_id",
            "pay_load", "expect_freight", "note", "plate_number", "source_province", "source_city", "source_district",
            "destination_province", "destination_city", "destination_district"};

    static void install(final StandInServer s) {
        // current routes, called with user_id (and qiugou_id for a purchase)
        for (String path : new String[]{"supply/supply_edit", "supply/supply_detail",
                "mine/myCollectSupply", "mine/myCollect", "home/userinfo", "supply/purchase_edit",
                "supply/purchase_detail"}) {
            final Handler current = s.routes.get(path);
            s.routes.put(path, req -> {
                s.tokenFromUserId(req);
                if (req.get("id") == null && req.get("qiugou_id") != null) req.form.put("id", req.get("qiugou_id"));
                return current.handle(req);
            });
        }
        // 收藏：3 货源、4 车源在这里，1 供应、2 求购 交给 SupplyRoutes
        final Handler collect = s.routes.get("supply/collect");
        s.routes.put("supply/collect", req -> {
            s.tokenFromUserId(req);
            String type = req.get("object_type");
            if (!"3".equals(type) && !"4".equals(type)) return collect.handle(req);
            Object uid = s.currentUser(req).get("id");
            String oid = req.require("object_id");
            record(s, collection(type), oid);
            Map<String, Object> c = collectRecord(s, uid, type, oid);
            Map<String, Object> out = new LinkedHashMap<>();
            if (c != null) {
                s.list("collect").remove(c);
                out.put("collect_status", "0");
            } else {
                c = new LinkedHashMap<>();
                c.put("user_id", uid);
                c.put("object_type", type);
                c.put("object_id", oid);
                s.add("collect", c);
                out.put("collect_status", "1");
            }
            return out;
        });

        // ---- supply and purchase boards ----
        s.routes.put("index", req -> board(s, req, "1"));
        s.routes.put("purchase", req -> board(s, req, "2"));

        // ---- goods for transport and trucks ----
        s.routes.put("pub", req -> {
            Map<String, Object> u = user(s, req);
            req.require("number");
            req.require("fahuodi");
            req.require("mudidi");
            Map<String, Object> g = own(s, "olderGoods", u, req.get("id"));
            for (String k : GOODS_FIELDS) if (req.get(k) != null) g.put(k, req.get(k));
            Map<String, Object> cate = s.find("goodsCategory", "id", g.get("category_id"));
            g.put("category_name", cate == null ? "" : cate.get("name"));
            g.put("car_type_name", name(s, "olderCarType", "car_type_id", g.get("car_type_id"), "car_type_name"));
            g.put("car_length_value", name(s, "olderCarLength", "car_length_id", g.get("car_length_id"), "car_length_value"));
            g.put("realname", u.get("name"));
            g.put("phone", u.get("phone"));
            g.put("created_time", today());
            if (req.get("id") == null) s.add("olderGoods", g);
            return null;
        });
        s.routes.put("carPub", req -> {
            Map<String, Object> u = user(s, req);
            req.require("plate_number");
            Map<String, Object> c = own(s, "olderCar", u, req.get("car_id"));
            for (String k : CAR_FIELDS) if (req.get(k) != null) c.put(k, req.get(k));
            c.put("category_name", name(s, "olderCarCategory", "category_id", c.get("category_id"), "category_name"));
            c.put("car_plate_type", name(s, "olderCarPlate", "car_plate_id", c.get("car_plate_id"), "car_plate_type"));
            c.put("car_type_name", name(s, "olderCarType", "car_type_id", c.get("car_type_id"), "car_type_name"));
            c.put("car_length_value", name(s, "olderCarLength", "car_length_id", c.get("car_length_id"), "car_length_value"));
            c.put("driver", u.get("name"));
            c.put("phone", u.get("phone"));
            c.put("create_time", today());
            if (req.get("car_id") == null) c.put("car_id", s.add("olderCar", c).get("id"));
            return null;
        });
        s.routes.put("goods", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            Object self = mineOnly(s, req);
            count(s, "3", req.get("global_search"));
            for (Map<String, Object> g : s.list("olderGoods")) {
                if (self != null && !self.equals(g.get("user_id"))) continue;
                if (!has(g.get("fahuodi"), req.get("fahuodi")) || !has(g.get("mudidi"), req.get("mudidi"))) continue;
                if (!same(g, req, "car_length_id") || !same(g, req, "car_type_id") || !same(g, req, "depute")) continue;
                if (!found(req, g, "category_name", "fahuodi", "mudidi", "remark")) continue;
                out.add(0, g);
            }
            return page(out, req);
        });
        s.routes.put("carList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            Object self = mineOnly(s, req);
            count(s, "4", req.get("global_search"));
            for (Map<String, Object> c : s.list("olderCar")) {
                if (self != null && !self.equals(c.get("user_id"))) continue;
                if (!same(c, req, "source_province") || !same(c, req, "source_city") || !same(c, req, "source_district")
                        || !same(c, req, "destination_province") || !same(c, req, "destination_city")
                        || !same(c, req, "destination_district") || !same(c, req, "car_length_id")
                        || !same(c, req, "car_type_id")) continue;
                if (!found(req, c, "category_name", "source_city", "destination_city", "note", "plate_number")) {
                    continue;
                }
                out.add(0, c);
            }
            return page(out, req);
        });
        s.routes.put("goodsDetail", req -> detail(s, req, "3", record(s, "olderGoods", req.require("id")), "goods"));
        s.routes.put("carDetail", req -> detail(s, req, "4", record(s, "olderCar", req.require("car_id")), "car"));
        s.routes.put("collect3", req -> collected(s, req, "3"));
        s.routes.put("collect4", req -> collected(s, req, "4"));
        s.routes.put("carCategory", req -> s.list("olderCarCategory"));
        s.routes.put("carType", req -> s.list("olderCarType"));
        s.routes.put("carLength", req -> s.list("olderCarLength"));
        s.routes.put("carPlate", req -> s.list("olderCarPlate"));
        // 司机认证时登记的车辆
        s.routes.put("getDriver", req -> {
            Map<String, Object> car = s.find("carCert", "user_id", user(s, req).get("id"));
            if (car == null) return null;
            Map<String, Object> out = new LinkedHashMap<>(car);
            out.put("car_type_name", name(s, "olderCarType", "car_type_id", car.get("car_type_id"), "car_type_name"));
            out.put("car_length_value", name(s, "olderCarLength", "car_length_id", car.get("car_length_id"), "car_length_value"));
            return out;
        });

        // ---- search: news by title, hot keywords (key_type 1 供应 2 求购 3 货源 4 车源 6 资讯) ----
        final Handler news = s.routes.get("news");
        s.routes.put("news", req -> {
            String word = req.get("global_search");
            if (word == null || news == null) return news == null ? null : news.handle(req);
            Request all = copy(req, "pageIndex", "pageSize");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object n : (List<?>) news.handle(all)) {
                @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) n;
                if (String.valueOf(m.get("title")).contains(word)) out.add(m);
            }
            count(s, "6", word);
            return page(out, req);
        });
        s.routes.put("hot_keyword", req -> {
            List<Map<String, Object>> out = s.where("hotKeyword", "key_type", req.require("key_type"));
            Collections.sort(out, (a, b) -> (Integer) b.get("k_count") - (Integer) a.get("k_count"));
            return out;
        });

        // ---- older password reset: the code is checked here and used up by user/reset ----
        s.routes.put("codeVerify", req -> {
            Map<String, Object> sms = s.find("sms", "phone", req.require("phone"));
            if (sms == null || !req.require("verify_code").equals(sms.get("code"))) throw new Fail(400, "验证码错误");
            return null;
        });
        s.routes.put("customerServiceTel", req -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("tel", s.list("config").isEmpty() ? "" : s.list("config").get(0).get("customer_service_hotline"));
            return out;
        });
    }

    /** Supply (type 1) or purchase (type 2) rows in the older form, through supply/supplyAndDemand. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> board(StandInServer s, Request req, String type) throws Fail {
        s.tokenFromUserId(req);
        Request sub = copy(req, "pageIndex", "pageSize", "global_search", "user_id", "is_mine", "province_name");
        sub.form.put("type", type);
        if ("1".equals(req.get("is_mine"))) sub.form.put("is_self", "1");
        if (sub.get("city_name") == null && req.get("province_name") != null) {
            sub.form.put("city_name", req.get("province_name"));
        }
        String collection = "1".equals(type) ? "supply" : "purchase";
        count(s, type, req.get("global_search"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : (List<Map<String, Object>>) s.routes.get("supply/supplyAndDemand").handle(sub)) {
            Map<String, Object> p = s.find(collection, (String) row.get("id"));
            if (!found(req, p, "category_name", "province", "city", "district", "company_name", "contact_user")) {
                continue;
            }
            Map<String, Object> r = new LinkedHashMap<>(p);
            r.remove("quality_detail");
            r.put("distract", p.get("district"));
            if ("1".equals(type)) {
                r.put("supply_id", p.get("id"));
                r.put("supplier", row.get("supplier"));
            } else {
                r.put("qiugou_id", p.get("id"));
                r.put("purchaser", p.get("contact_user"));
                r.put("phone", p.get("contact_phone"));
            }
            out.add(r);
        }
        return page(out, req);
    }

    /** Without a global_search every record matches. */
    private static boolean found(Request req, Map<String, Object> r, String... fields) {
        String word = req.get("global_search");
        if (word == null || word.isEmpty()) return true;
        for (String f : fields) {
            if (r.get(f) != null && String.valueOf(r.get(f)).contains(word)) return true;
        }
        return false;
    }

    /** A search counts once for its keyword under the board's key_type. */
    private static void count(StandInServer s, String keyType, String word) {
        if (word == null || word.isEmpty()) return;
        Map<String, Object> k = null;
        for (Map<String, Object> h : s.where("hotKeyword", "keyword", word)) {
            if (keyType.equals(h.get("key_type"))) k = h;
        }
        if (k == null) {
            k = new LinkedHashMap<>();
            k.put("keyword", word);
            k.put("key_type", keyType);
            k.put("k_count", 0);
            k.put("is_hot", "0");
            s.add("hotKeyword", k);
        }
        k.put("k_count", (Integer) k.get("k_count") + 1);
    }

    private static Map<String, Object> detail(StandInServer s, Request req, String type, Map<String, Object> r,
                                              String kind) {
        Map<String, Object> out = new LinkedHashMap<>(r);
        Map<String, Object> u = s.find("user", req.get("user_id"));
        out.put("is_collect", u != null && collectRecord(s, u.get("id"), type, r.get("id")) != null ? "1" : "0");
        out.put("order_number", kind.toUpperCase() + r.get("id"));
        out.put("share_title", r.get("category_name"));
        out.put("share_desc", "goods".equals(kind) ? r.get("fahuodi") + " → " + r.get("mudidi")
                : r.get("source_city") + " → " + r.get("destination_city"));
        out.put("share_url", "share/" + kind + "?id=" + r.get("id"));
        return out;
    }

    private static List<Map<String, Object>> collected(StandInServer s, Request req, String type) throws Fail {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.where("collect", "user_id", user(s, req).get("id"))) {
            if (!type.equals(c.get("object_type"))) continue;
            Map<String, Object> r = s.find(collection(type), (String) c.get("object_id"));
            if (r != null) out.add(0, r);
        }
        return page(out, req);
    }

    private static String collection(String type) {
        return "3".equals(type) ? "olderGoods" : "olderCar";
    }

    /** The user's own record to edit (id given), or a new one owned by the user. */
    private static Map<String, Object> own(StandInServer s, String collection, Map<String, Object> u, String id)
            throws Fail {
        if (id == null) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("user_id", u.get("id"));
            return r;
        }
        Map<String, Object> r = record(s, collection, id);
        if (!u.get("id").equals(r.get("user_id"))) throw new Fail(403, "只能编辑自己发布的信息");
        return r;
    }

    private static Map<String, Object> record(StandInServer s, String collection, String id) throws Fail {
        Map<String, Object> r = s.find(collection, id);
        if (r == null) throw new Fail(400, "信息不存在");
        return r;
    }

    private static Object name(StandInServer s, String collection, String key, Object id, String field) {
        Map<String, Object> r = s.find(collection, key, id);
        return r == null ? null : r.get(field);
    }

    /** is_mine 1: the user's id (the request must name a user), else null (everyone's). */
    private static Object mineOnly(StandInServer s, Request req) throws Fail {
        return "1".equals(req.get("is_mine")) ? user(s, req).get("id") : null;
    }

    private static boolean same(Map<String, Object> r, Request req, String key) {
        return req.get(key) == null || req.get(key).equals(r.get(key));
    }

    private static boolean has(Object value, String part) {
        return part == null || (value != null && String.valueOf(value).contains(part));
    }

    private static Map<String, Object> user(StandInServer s, Request req) throws Fail {
        Map<String, Object> u = s.find("user", req.get("user_id"));
        if (u == null) u = s.find("user", "token", req.get("token"));
        if (u == null) throw new Fail(401, "请先登录");
        return u;
    }

    private static Request copy(Request req, String... without) {
        Request out = new Request();
        out.form.putAll(req.form);
        for (String k : without) out.form.remove(k);
        return out;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, Request req) {
        if (req.get("pageIndex") == null || req.get("pageSize") == null) return all;
        int size = Integer.parseInt(req.get("pageSize"));
        int from = (Integer.parseInt(req.get("pageIndex")) - 1) * size;
        if (from >= all.size() || from < 0) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static Map<String, Object> collectRecord(StandInServer s, Object uid, String type, Object oid) {
        for (Map<String, Object> c : s.where("collect", "user_id", uid)) {
            if (type.equals(c.get("object_type")) && oid.equals(c.get("object_id"))) return c;
        }
        return null;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
