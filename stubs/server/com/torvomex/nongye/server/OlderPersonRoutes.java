/* Stand-in for the app's backend server (not part of the app): routes of the older screens -
 * settings and password, profile, real-name / company / logistics / driver certification, VIP
 * plans and orders, the points mall, news and famous companies. The older screens send user_id
 * instead of token: on paths the current app also uses, such a request is answered here and every
 * other request goes on to the route already installed. Orders are never paid here (pay_status
 * "0"). Seeds from the data file: "integralType", "goldMemberTime", "news", "brand" (and "jfgoods").
 * Collections written: personCert, enterpriseCert, logisticsCert, carCert, order, exchange. */
package com.torvomex.nongye.server;

import com.torvomex.nongye.server.StandInServer.Fail;
import com.torvomex.nongye.server.StandInServer.Handler;
import com.torvomex.nongye.server.StandInServer.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers handlers on the server's shared route map and reads and writes the same collections
 * the other routes use. The older() helper captures whatever handler is already at a path and
 * chains to it, so install must run after the current routes are registered; asUser additionally
 * expects such a handler to exist, and turns user_id into a token before delegating to it.
 * Certification handlers keep one record per user per collection via mine(), mark it under review
 * and set the user's matching status to "3". List routes share page(), which slices by 1-based
 * pageIndex and returns everything when either paging field is absent.
 */
class OlderPersonRoutes {

    static void install(final StandInServer s) {
        // ---- password and profile ----
        older(s, "user/changePwd", req -> {
            Map<String, Object> u = user(s, req);
            if (!req.require("old_password").equals(u.get("password"))) throw new Fail(400, "原密码错误");
            u.put("password", req.require("new_password"));
            return null;
        });
        older(s, "mine/upDateInfo", req -> {
            Map<String, Object> u = user(s, req);
            if (req.get("profile_photos") != null) u.put("profile", req.get("profile_photos"));
            for (String k : new String[]{"province", "city", "district", "address", "qq", "email"}) {
                if (req.get(k) != null) u.put(k, req.get(k));
            }
            return null;
        });

        // ---- certification: 3 审核中 (no reviewer here) ----
        older(s, "mine/individualCertification", req -> {
            Map<String, Object> u = user(s, req);
            Map<String, Object> r = mine(s, "personCert", u);
            r.put("faren", req.require("real_name"));
            r.put("id_card", req.require("id_card"));
            for (String k : new String[]{"ye_card", "zu_card", "sw_card"}) r.put(k, req.require(k));
            checking(r);
            u.put("individual_auth_status", "3");
            return null;
        });
        older(s, "mine/personCertificationResult", req -> submitted(s, "personCert", user(s, req)));
        // rz_type 2 企业认证, 4 物流信息部认证
        older(s, "mine/enterpriseCertification", req -> {
            Map<String, Object> u = user(s, req);
            String type = req.require("rz_type");
            Map<String, Object> r = mine(s, companyCollection(type), u);
            r.put("rz_type", type);
            r.put("company_name", req.require("company_name"));
            r.put("faren", req.require("owner"));
            r.put("phone", req.require("phone"));
            for (String k : new String[]{"ye_card", "zu_card", "sw_card"}) r.put(k, req.require(k));
            checking(r);
            u.put("2".equals(type) ? "company_auth_status" : "info_dep_auth_status", "3");
            return null;
        });
        older(s, "mine/enterpriseCertificationResult",
                req -> submitted(s, companyCollection(req.require("rz_type")), user(s, req)));
        s.routes.put("driverCertification", req -> {
            Map<String, Object> u = user(s, req);
            Map<String, Object> r = mine(s, "carCert", u);
            for (String k : new String[]{"real_name", "id_card", "id_card_front", "id_card_back", "id_card_person",
                    "driver_license", "plate_type_id", "plate_number", "car_type_id", "car_length_id", "pay_load",
                    "car_license"}) {
                r.put(k, req.require(k));
            }
            checking(r);
            u.put("car_auth_status", "3");
            return null;
        });

        // ---- VIP: plans and orders (never paid here) ----
        s.routes.put("GoldMemberTimeList", req -> s.list("goldMemberTime"));
        older(s, "mine/wxPay", req -> {
            Map<String, Object> o = vipOrder(s, req);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("order_no", o.get("order_no"));
            r.put("partnerid", "");
            r.put("prepayid", "");
            r.put("package", "Sign=WXPay");
            r.put("noncestr", String.valueOf(o.get("id")));
            r.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            r.put("sign", "");
            return r;
        });
        older(s, "account/alipay_pay", req -> {
            Map<String, Object> o = vipOrder(s, req);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("order_no", o.get("order_no"));
            r.put("orderstr", "out_trade_no=" + o.get("order_no") + "&total_amount=" + o.get("money"));
            return r;
        });
        asUser(s, "account/checkPay");

        // ---- points ----
        asUser(s, "mine/myScore");
        asUser(s, "mine/pointlog");
        asUser(s, "mine/exchange");
        asUser(s, "integral/addIntegralLog");
        s.routes.put("integralType", req -> s.list("integralType"));
        // 积分商城：按类型，再按名称里的关键词
        s.routes.put("point", req -> {
            List<Map<String, Object>> goods = s.where("jfgoods", "type_id", req.get("type_id"));
            String keyword = req.get("keyword");
            if (keyword != null) goods.removeIf(g -> !String.valueOf(g.get("gname")).contains(keyword));
            return page(req, goods);
        });
        // 已兑换：用户兑换过的商品
        s.routes.put("userGoodsList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : s.where("exchange", "user_id", user(s, req).get("id"))) {
                Map<String, Object> g = s.find("jfgoods", String.valueOf(e.get("goods_id")));
                if (g != null) out.add(g);
            }
            return page(req, out);
        });
        s.routes.put("delete", req -> {
            Map<String, Object> u = user(s, req);
            String sn = req.require("goods_sn");
            for (Map<String, Object> e : s.where("exchange", "user_id", u.get("id"))) {
                Map<String, Object> g = s.find("jfgoods", String.valueOf(e.get("goods_id")));
                if (g != null && sn.equals(g.get("goods_sn"))) {
                    s.list("exchange").remove(e);
                    return null;
                }
            }
            throw new Fail(400, "没有该兑换记录");
        });

        // ---- news (type_id: 11 早报, 12 周刊, 13 月刊, 14 书库) and famous companies ----
        s.routes.put("news", req -> {
            String types = req.get("type_id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : s.list("news")) {
                if (types == null || Arrays.asList(types.split(",")).contains(String.valueOf(n.get("type_id")))) {
                    out.add(0, n);
                }
            }
            return page(req, out);
        });
        s.routes.put("newsDetail", req -> found(s.find("news", req.require("id")), "资讯不存在"));
        s.routes.put("morning", req -> {
            List<Map<String, Object>> l = s.where("news", "type_id", "11");
            return l.isEmpty() ? null : l.get(l.size() - 1);
        });
        s.routes.put("brand", req -> {
            String key = req.get("global_search");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : s.list("brand")) {
                if (key == null || String.valueOf(b.get("comname")).contains(key)) out.add(b);
            }
            return page(req, out);
        });
        s.routes.put("detail_brand", req -> found(s.find("brand", "company_id", req.require("company_id")), "企业不存在"));
    }

    // ---- helpers ----

    /** A request of the older screens: user_id and no token. */
    private static boolean isOlder(Request req) {
        return req.get("token") == null && req.get("user_id") != null;
    }

    /** Older requests on this path go to `older`, all others to the route already there. */
    private static void older(StandInServer s, String path, Handler older) {
        final Handler current = s.routes.get(path);
        s.routes.put(path, req -> isOlder(req) || current == null ? older.handle(req) : current.handle(req));
    }

    /** The current route answers older requests too, for the user that user_id names. */
    private static void asUser(StandInServer s, String path) {
        final Handler current = s.routes.get(path);
        older(s, path, req -> {
            s.tokenFromUserId(req);
            return current.handle(req);
        });
    }

    private static Map<String, Object> user(StandInServer s, Request req) throws Fail {
        Map<String, Object> u = s.find("user", req.get("user_id"));
        if (u == null) throw new Fail(401, "请先登录");
        return u;
    }

    private static Map<String, Object> mine(StandInServer s, String collection, Map<String, Object> u) {
        Map<String, Object> r = s.find(collection, "user_id", u.get("id"));
        if (r == null) {
            r = new LinkedHashMap<>();
            r.put("user_id", u.get("id"));
            s.add(collection, r);
        }
        return r;
    }

    private static void checking(Map<String, Object> r) {
        r.put("is_check", "3");
        r.put("check_result", "审核中");
    }

    private static Map<String, Object> submitted(StandInServer s, String collection, Map<String, Object> u) throws Fail {
        return found(s.find(collection, "user_id", u.get("id")), "尚未提交认证");
    }

    private static String companyCollection(String rzType) throws Fail {
        if ("2".equals(rzType)) return "enterpriseCert";
        if ("4".equals(rzType)) return "logisticsCert";
        throw new Fail(400, "认证类型不正确");
    }

    private static Map<String, Object> found(Map<String, Object> r, String msg) throws Fail {
        if (r == null) throw new Fail(400, msg);
        return r;
    }

    /** An unpaid VIP order (order_type 2) for the plan gmt_id, at the plan's price. */
    private static Map<String, Object> vipOrder(StandInServer s, Request req) throws Fail {
        Map<String, Object> u = user(s, req);
        Map<String, Object> plan = found(s.find("goldMemberTime", "gmt_id", req.require("gmt_id")), "会员套餐不存在");
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("user_id", u.get("id"));
        o.put("order_type", req.require("order_type"));
        o.put("object_id", plan.get("gmt_id"));
        o.put("money", plan.get("price"));
        o.put("pay_status", "0");
        o.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        s.add("order", o);
        o.put("order_no", new SimpleDateFormat("yyyyMMdd").format(new Date()) + o.get("id"));
        return o;
    }

    /** pageIndex (from 1) and pageSize of the list; all of it without them. */
    private static List<Map<String, Object>> page(Request req, List<Map<String, Object>> all) {
        if (req.get("pageIndex") == null || req.get("pageSize") == null) return all;
        int size = Integer.parseInt(req.get("pageSize"));
        int from = (Integer.parseInt(req.get("pageIndex")) - 1) * size;
        if (from >= all.size() || from < 0) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
