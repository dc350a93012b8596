/* Stand-in for the app's backend server (not part of the app): logistics routes - goods sources
 * ("lnhyGoods"), their waybills ("transportOrder", made by drivers, so only seeded), ratings
 * ("transportComment"), paid vehicle queries ("credentialQuery", unpaid until a payment marks them
 * paid; only MineRoutes' balance_pay does here), complaints ("report"). Pick lists come from the
 * data file: "vehicleCategory", "reviewCategory", "vehiclePlate", "queryCategory", "logisticServices",
 * "vehicleTrack" (points by plate_number and time). */
package com.torvomex.nongye.server;

import com.torvomex.nongye.server.StandInServer.Fail;
import com.torvomex.nongye.server.StandInServer.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class LogisticsRoutes {
    private static final String[] MARK_TEXT = {"", "已派车", "运输中", "已完成"};

    static void install(final StandInServer s) {
        // ---- goods sources ----
        s.routes.put("lnhy/pubGoods", req -> {
            Map<String, Object> user = s.currentUser(req);
            for (String k : new String[]{"source", "destination", "number", "freight", "category_name"}) {
                req.require(k);
            }
            Map<String, Object> goods;
            if (req.get("id") != null) {
                goods = own(s, user, req.get("id"));
            } else {
                goods = new LinkedHashMap<>();
                goods.put("user_id", user.get("id"));
                goods.put("goods_status", "1");
                goods.put("created_time", now());
                goods.put("order_number", "HY" + System.currentTimeMillis());
                s.add("lnhyGoods", goods);
            }
            goods.putAll(req.form);
            goods.remove("token");
            // an edit that keeps the vehicle type sends no id: the name stays
            if (req.get("vehicle_category_id") != null || goods.get("vehicle_category_name") == null) {
                goods.put("vehicle_category_name", name(s, "vehicleCategory", req.get("vehicle_category_id")));
            }
            return null;
        });
        s.routes.put("lnhy/myTransport", req -> {
            Map<String, Object> user = s.currentUser(req);
            String status = req.get("status");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : s.where("lnhyGoods", "user_id", user.get("id"))) {
                boolean open = "1".equals(g.get("goods_status"));
                // 0 全部，1 未完成（开启中），2 已完成（已关闭）
                if (("1".equals(status) && !open) || ("2".equals(status) && open)) continue;
                out.add(transport(s, g));
            }
            return page(out, req);
        });
        s.routes.put("lnhy/switchGoods", req -> {
            Map<String, Object> g = own(s, s.currentUser(req), req.require("id"));
            g.put("goods_status", "1".equals(g.get("goods_status")) ? "2" : "1");
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("goods_status", g.get("goods_status"));
            return r;
        });
        s.routes.put("lnhy/myGoodsDetail", req -> {
            Map<String, Object> g = own(s, s.currentUser(req), req.require("id"));
            Map<String, Object> r = new LinkedHashMap<>(g);
            r.put("freight_pay_type_text", payTypeText(g.get("freight_pay_type")));
            r.put("invoice_type_text", "1".equals(g.get("invoice_type")) ? "需要发票" : "不需要发票");
            return r;
        });
        // 货源大厅：type 1 找车中，2 已派车，3 已完成
        s.routes.put("lnhy/lnhyList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : s.list("lnhyGoods")) {
                Map<String, Object> b = board(s, g);
                if (b.get("type").equals(req.get("type"))) out.add(b);
            }
            return page(out, req);
        });
        s.routes.put("lnhy/lnhyDetail", req -> {
            Map<String, Object> g = s.find("lnhyGoods", req.require("id"));
            if (g == null) throw new Fail(400, "货源不存在");
            return board(s, g);
        });
        s.routes.put("lnhy/vehicle_category", req -> s.list("vehicleCategory"));

        // ---- waybills: status 0 全部，1 已派车，2 运输中，3 已完成 (= mark) ----
        s.routes.put("lnhy/myTransportOrder", req -> {
            Map<String, Object> user = s.currentUser(req);
            String status = req.get("status");
            String goodsId = req.get("goods_source_id") != null ? req.get("goods_source_id") : req.get("id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : s.where("transportOrder", "user_id", user.get("id"))) {
                if (goodsId != null && !goodsId.isEmpty() && !goodsId.equals(o.get("goods_source_id"))) continue;
                if (status != null && !"0".equals(status) && !status.equals(o.get("mark"))) continue;
                out.add(order(s, o));
            }
            return page(out, req);
        });
        s.routes.put("lnhy/myTransportOrderDetail", req -> order(s, ownOrder(s, req, req.require("id"))));
        s.routes.put("lnhy/review_category", req -> s.list("reviewCategory"));
        s.routes.put("lnhy/request_comment", req -> {
            Map<String, Object> o = ownOrder(s, req, req.require("transport_id"));
            if (!"3".equals(o.get("mark"))) throw new Fail(400, "运单未完成");
            if ("1".equals(o.get("review_status"))) throw new Fail(400, "已评价");
            Map<String, Object> c = new LinkedHashMap<>(req.form);
            c.remove("token");
            c.put("user_id", s.currentUser(req).get("id"));
            c.put("create_time", now());
            s.add("transportComment", c);
            o.put("review_status", "1");
            return null;
        });
        s.routes.put("lnhy/comment_detail", req -> {
            ownOrder(s, req, req.require("transport_id"));
            Map<String, Object> c = s.find("transportComment", "transport_id", req.get("transport_id"));
            if (c == null) throw new Fail(400, "暂无评价");
            Map<String, Object> r = new LinkedHashMap<>(c);
            r.put("start_list", stars(s, c));
            return r;
        });
        s.routes.put("businesscenter/epLogisticsTrack", req -> {
            Map<String, Object> o = ownOrder(s, req, req.require("id"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("transport_no", o.get("transport_no"));
            info.put("create_time", o.get("create_time"));
            info.put("estimate_time", o.get("estimate_time"));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("info", info);
            r.put("log_list", s.where("transportLog", "transport_id", o.get("id")));
            return r;
        });

        // ---- services page ----
        s.routes.put("newlogistics/server_index", req -> s.list("logisticServices"));
        s.routes.put("newlogistics/server_comment", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : s.list("transportComment")) {
                Map<String, Object> u = s.find("user", (String) c.get("user_id"));
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("content", c.get("content"));
                r.put("create_time", c.get("create_time"));
                r.put("image_path", c.get("image_path"));
                r.put("nickname", u == null ? "" : u.get("name"));
                r.put("profile_photos", u == null ? "" : u.get("profile_photos"));
                int sum = 0, n = 0;
                for (Map<String, Object> st : stars(s, c)) {
                    sum += (int) Float.parseFloat((String) st.get("star"));
                    n++;
                }
                r.put("star", n == 0 ? 0 : Math.round((float) sum / n));
                out.add(0, r);
            }
            return page(out, req);
        });

        // ---- paid vehicle queries ----
        s.routes.put("newlogistics/vehicle_plate", req -> s.list("vehiclePlate"));
        s.routes.put("newlogistics/query_category", req -> s.where("queryCategory", "type", req.get("type")));
        s.routes.put("newlogistics/query_credentials", req -> {
            Map<String, Object> user = s.currentUser(req);
            Map<String, Object> cate = s.find("queryCategory", req.require("query_category_id"));
            if (cate == null) throw new Fail(400, "请选择查询类型");
            Map<String, Object> q = new LinkedHashMap<>(req.form);
            req.require("plate_number");
            q.remove("token");
            q.put("user_id", user.get("id"));
            q.put("price", cate.get("price"));
            q.put("pay_status", "0");
            s.add("credentialQuery", q);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("query_id", q.get("id"));
            r.put("price", q.get("price"));
            return r;
        });
        s.routes.put("newlogistics/query_credentials_result", req -> {
            Map<String, Object> q = paidQuery(s, req);
            Map<String, Object> cate = s.find("queryCategory", (String) q.get("query_category_id"));
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(pair("查询类型", cate == null ? "" : cate.get("name")));
            out.add(pair("车牌号", q.get("plate_number")));
            if (q.get("owner_name") != null) out.add(pair("车主", q.get("owner_name")));
            return out;
        });
        s.routes.put("newlogistics/get_vehicle_track", req -> {
            Map<String, Object> q = paidQuery(s, req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : s.where("vehicleTrack", "plate_number", q.get("plate_number"))) {
                String t = (String) p.get("time");
                if (q.get("begin_time") != null && t.compareTo((String) q.get("begin_time")) < 0) continue;
                if (q.get("end_time") != null && t.compareTo((String) q.get("end_time")) > 0) continue;
                out.add(p);
            }
            return out;
        });
        s.routes.put("newlogistics/get_vehicle_location", req -> {
            Map<String, Object> q = paidQuery(s, req);
            List<Map<String, Object>> pts = s.where("vehicleTrack", "plate_number", q.get("plate_number"));
            return pts.isEmpty() ? null : pts.get(pts.size() - 1);
        });

        // ---- complaints: type 1 我投诉的 ----
        s.routes.put("newlogistics/report", req -> {
            // 没有 transport_id 的是"其他投诉"
            Map<String, Object> o = req.get("transport_id") == null ? new LinkedHashMap<>() : ownOrder(s, req, req.get("transport_id"));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("user_id", s.currentUser(req).get("id"));
            r.put("transport_id", o.get("id"));
            r.put("content", req.require("content"));
            r.put("image_path", req.get("image_path"));
            r.put("plate_number", o.get("plate_number"));
            r.put("driver_real_name", o.get("driver_real_name"));
            r.put("create_time", now());
            r.put("report_status", "0");
            r.put("report_status_text", "处理中");
            s.add("report", r);
            return null;
        });
        s.routes.put("newlogistics/report_history", req -> {
            Map<String, Object> user = s.currentUser(req);
            List<Map<String, Object>> out = new ArrayList<>();
            if ("1".equals(req.get("type"))) {
                for (Map<String, Object> r : s.where("report", "user_id", user.get("id"))) {
                    Map<String, Object> v = new LinkedHashMap<>(r);
                    v.put("report_id", r.get("id"));
                    out.add(0, v);
                }
            }
            return page(out, req);
        });
        s.routes.put("newlogistics/report_detail", req -> {
            Map<String, Object> r = s.find("report", req.require("report_id"));
            if (r == null || !r.get("user_id").equals(s.currentUser(req).get("id"))) throw new Fail(400, "投诉不存在");
            return r;
        });
    }

    private static Map<String, Object> own(StandInServer s, Map<String, Object> user, String id) throws Fail {
        Map<String, Object> g = s.find("lnhyGoods", id);
        if (g == null || !user.get("id").equals(g.get("user_id"))) throw new Fail(400, "货源不存在");
        return g;
    }

    private static Map<String, Object> ownOrder(StandInServer s, Request req, String id) throws Fail {
        Map<String, Object> o = s.find("transportOrder", id);
        if (o == null || !s.currentUser(req).get("id").equals(o.get("user_id"))) throw new Fail(400, "运单不存在");
        return o;
    }

    private static Map<String, Object> paidQuery(StandInServer s, Request req) throws Fail {
        Map<String, Object> q = s.find("credentialQuery", req.require("query_id"));
        if (q == null || !s.currentUser(req).get("id").equals(q.get("user_id"))) throw new Fail(400, "查询不存在");
        if (!"1".equals(q.get("pay_status"))) throw new Fail(400, "请先支付");
        return q;
    }

    private static Map<String, Object> transport(StandInServer s, Map<String, Object> g) {
        Map<String, Object> r = new LinkedHashMap<>(g);
        int cars = s.where("transportOrder", "goods_source_id", g.get("id")).size();
        boolean open = "1".equals(g.get("goods_status"));
        r.put("goods_status_text", open ? "找车中" : "已关闭");
        r.put("goods_status_color", open ? "3cb371" : "999999");
        r.put("car_number", cars + "车");
        r.put("surplus_number", g.get("number"));
        return r;
    }

    private static Map<String, Object> board(StandInServer s, Map<String, Object> g) {
        Map<String, Object> r = new LinkedHashMap<>(g);
        Map<String, Object> user = s.find("user", (String) g.get("user_id"));
        List<Map<String, Object>> orders = s.where("transportOrder", "goods_source_id", g.get("id"));
        boolean finished = !orders.isEmpty();
        for (Map<String, Object> o : orders) finished &= "3".equals(o.get("mark"));
        r.put("type", orders.isEmpty() ? "1" : finished ? "3" : "2");
        r.put("realname", g.get("source_realname"));
        r.put("phone", g.get("source_phone"));
        r.put("profile_photos", user == null ? "" : user.get("profile_photos"));
        r.put("depute", "0");
        return r;
    }

    private static Map<String, Object> order(StandInServer s, Map<String, Object> o) {
        Map<String, Object> r = new LinkedHashMap<>(o);
        Map<String, Object> g = s.find("lnhyGoods", (String) o.get("goods_source_id"));
        if (g != null) {
            r.put("fahuodi", g.get("source"));
            r.put("mudidi", g.get("destination"));
            r.put("source_address", g.get("source") + " " + g.get("source_detail"));
            r.put("source_real_name", g.get("source_realname"));
            r.put("source_phone", g.get("source_phone"));
            r.put("destination_address", g.get("destination") + " " + g.get("destination_detail"));
            r.put("destination_real_name", g.get("destination_realname"));
            r.put("destination_phone", g.get("destination_phone"));
            r.put("consignor_freight_pay_type", g.get("freight_pay_type"));
            r.put("consignor_freight_pay_type_text", payTypeText(g.get("freight_pay_type")));
            r.put("unit_freight", g.get("freight"));
        }
        int mark = Integer.parseInt((String) o.get("mark"));
        r.put("transport_status_value", MARK_TEXT[mark]);
        r.put("transport_status_value_color", mark == 3 ? "999999" : "3cb371");
        return r;
    }

    private static List<Map<String, Object>> stars(StandInServer s, Map<String, Object> c) {
        List<Map<String, Object>> out = new ArrayList<>();
        String ids = (String) c.get("review_category_id");
        String values = (String) c.get("star");
        if (ids == null || values == null) return out;
        String[] id = ids.split(","), star = values.split(",");
        for (int i = 0; i < id.length && i < star.length; i++) {
            Map<String, Object> cate = s.find("reviewCategory", "review_category_id", id[i]);
            out.add(pair2("title", cate == null ? "" : cate.get("title"), "star", star[i]));
        }
        return out;
    }

    private static String payTypeText(Object type) {
        return "2".equals(type) ? "预付" : "3".equals(type) ? "月结" : "到付";
    }

    private static String name(StandInServer s, String collection, String id) {
        if (id == null) return "";
        for (Map<String, Object> r : s.list(collection)) {
            if (id.equals(String.valueOf(r.get("id")).replaceAll("\\.0$", ""))) return (String) r.get("name");
        }
        return "";
    }

    private static Map<String, Object> pair(String title, Object value) {
        return pair2("title", title, "value", value);
    }

    private static Map<String, Object> pair2(String k1, Object v1, String k2, Object v2) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(k1, v1);
        m.put(k2, v2);
        return m;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, Request req) {
        int index = req.get("pageIndex") == null ? 1 : Integer.parseInt(req.get("pageIndex"));
        int size = req.get("pageSize") == null ? all.size() : Integer.parseInt(req.get("pageSize"));
        int from = Math.min(all.size(), (index - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
