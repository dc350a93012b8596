/* Stand-in for the app's backend server (not part of the app): "mine" tab routes - real-name and
 * company certification, VIP plans and payments, balance, bills, withdrawals, bank cards,
 * delivery addresses and points. Nothing here ever pays an Alipay or WeChat order: an order stays
 * unpaid (pay_status "0"); only balance_pay moves money (a VIP plan or a paid query, whose record
 * it marks paid), and it fails when the balance is too low. Seeds from the data file: "vipInfo"
 * (one record), "bank", "enterpriseCate", "scoreTask", "jfgoods". Collections written: personCert, enterpriseCert, order, trans,
 * bankcard, withdraw, receiveAddress, pointlog, exchange. */
package com.torvomex.nongye.server;

import com.torvomex.nongye.server.StandInServer.Fail;
import com.torvomex.nongye.server.StandInServer.Request;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MineRoutes {

    static void install(final StandInServer s) {
        // ---- certification: status 0 未认证, 1 审核失败, 2 已认证, 3 审核中 (no reviewer here) ----
        s.routes.put("mine/individualCertification", req -> {
            Map<String, Object> u = s.currentUser(req);
            Map<String, Object> r = mine(s, "personCert", u);
            r.put("faren", req.require("real_name"));
            r.put("id_card", req.require("id_card"));
            r.put("id_face", req.require("id_face"));
            r.put("id_back", req.require("id_back"));
            r.put("is_check", "3");
            u.put("individual_auth_status", "3");
            return null;
        });
        s.routes.put("mine/personCertificationResult", req -> submitted(s, "personCert", s.currentUser(req)));
        s.routes.put("mine/enterpriseCate", req -> s.list("enterpriseCate"));
        s.routes.put("mine/enterpriseCertification", req -> {
            Map<String, Object> u = s.currentUser(req);
            Map<String, Object> cate = s.find("enterpriseCate", "com_type_id", req.require("com_type_id"));
            if (cate == null) throw new Fail(400, "企业类型不存在");
            Map<String, Object> r = mine(s, "enterpriseCert", u);
            r.put("company_name", req.require("company_name"));
            r.put("com_type_id", cate.get("com_type_id"));
            r.put("com_type_name", cate.get("com_type_name"));
            r.put("faren", req.require("owner"));
            r.put("phone", req.require("phone"));
            r.put("ye_card", req.require("ye_card"));
            r.put("username", req.require("username"));
            r.put("is_check", "3");
            u.put("company_auth_status", "3");
            return null;
        });
        s.routes.put("mine/enterpriseCertificationResult", req -> submitted(s, "enterpriseCert", s.currentUser(req)));

        // ---- VIP and payments ----
        s.routes.put("mine/vipInfo", req -> {
            Map<String, Object> u = s.currentUser(req);
            Map<String, Object> v = new LinkedHashMap<>(plans(s));
            v.put("expire_date", str(u.get("vip_expire")));
            v.put("experience_switch", "1".equals(u.get("trial_used")) ? "0" : "1");
            return v;
        });
        s.routes.put("mine/aliPay", req -> alipay(newOrder(s, req, "2", req.require("vip_temp_id"))));
        s.routes.put("mine/wxPay", req -> wxpay(newOrder(s, req, "2", req.require("vip_temp_id"))));
        s.routes.put("account/alipay_pay", req -> alipay(newOrder(s, req, req.require("order_type"), req.get("object_id"))));
        s.routes.put("account/wx_pay", req -> wxpay(newOrder(s, req, req.require("order_type"), req.get("object_id"))));
        s.routes.put("account/checkPay", req -> {
            Map<String, Object> u = s.currentUser(req);
            Map<String, Object> o = s.find("order", "order_no", req.require("order_no"));
            if (o == null || !u.get("id").equals(o.get("user_id"))) throw new Fail(400, "订单不存在");
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("pay_status", o.get("pay_status"));
            return r;
        });
        s.routes.put("mine/balance_pay", req -> {
            Map<String, Object> u = s.currentUser(req);
            String type = req.require("order_type");
            String object = req.require("object_id");
            if (!"2".equals(type) && !"3".equals(type)) throw new Fail(400, "不支持的订单类型");
            BigDecimal money = orderMoney(s, req, type, object);
            BigDecimal balance = new BigDecimal(str(u.get("balance"), "0"));
            if (balance.compareTo(money) < 0) throw new Fail(400, "余额不足");
            u.put("balance", balance.subtract(money).setScale(2).toPlainString());
            Map<String, Object> o = order(s, u, type, object, money);
            o.put("pay_status", "1");
            o.put("pay_way", "balance");
            boolean query = "3".equals(type);
            trans(s, u, "-" + money.setScale(2).toPlainString(), "2", query ? "付费查询" : "购买会员", "1", "已完成");
            if (query) owned(s, req, "credentialQuery", object, "查询不存在").put("pay_status", "1");
            else grantVip(s, u, object);
            return o;
        });

        // ---- balance, bills, withdrawals, bank cards ----
        s.routes.put("account/my_account", req -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("balance", str(s.currentUser(req).get("balance"), "0.00"));
            return r;
        });
        s.routes.put("account/trans_list", req -> page(req, newestFirst(s.where("trans", "user_id", s.currentUser(req).get("id")))));
        s.routes.put("account/bankcard", req -> s.where("bankcard", "user_id", s.currentUser(req).get("id")));
        s.routes.put("mine/bank_list", req -> s.list("bank"));
        s.routes.put("account/add_withdraw", req -> {
            Map<String, Object> u = s.currentUser(req);
            Map<String, Object> card = s.find("bankcard", "bankcard_id", req.require("bankcard_id"));
            if (card == null || !u.get("id").equals(card.get("user_id"))) throw new Fail(400, "银行卡不存在");
            BigDecimal money = amount(req.require("money"));
            BigDecimal balance = new BigDecimal(str(u.get("balance"), "0"));
            if (balance.compareTo(money) < 0) throw new Fail(400, "余额不足");
            Map<String, Object> sms = s.find("sms", "phone", u.get("phone"));
            if (sms == null || !"4".equals(sms.get("code_type")) || !req.require("verify_code").equals(sms.get("code"))) {
                throw new Fail(400, "验证码错误");
            }
            s.list("sms").remove(sms);
            u.put("balance", balance.subtract(money).setScale(2).toPlainString());
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("user_id", u.get("id"));
            w.put("bankcard_id", card.get("bankcard_id"));
            w.put("money", money.setScale(2).toPlainString());
            w.put("create_time", now());
            s.add("withdraw", w);
            trans(s, u, "-" + money.setScale(2).toPlainString(), "3", "提现", "0", "审核中");
            return null;
        });

        // ---- delivery addresses ----
        s.routes.put("account/receive_address_list", req -> page(req, s.where("receiveAddress", "user_id", s.currentUser(req).get("id"))));
        s.routes.put("account/receive_address_details", req -> address(s, req));
        s.routes.put("account/receive_address_edit", req -> {
            Map<String, Object> u = s.currentUser(req);
            Map<String, Object> a;
            if (req.get("id") != null && !req.get("id").isEmpty()) {
                a = address(s, req);
            } else {
                a = new LinkedHashMap<>();
                a.put("user_id", u.get("id"));
                a.put("default", "0");
            }
            for (String k : new String[]{"contact_name", "contact_phone", "province", "city", "distract", "address"}) {
                a.put(k, req.require(k));
            }
            if (a.get("id") == null) s.add("receiveAddress", a);
            return null;
        });
        s.routes.put("account/del_receive_address", req -> {
            s.list("receiveAddress").remove(address(s, req));
            return null;
        });
        s.routes.put("account/default_address", req -> {
            Map<String, Object> a = address(s, req);
            for (Map<String, Object> r : s.where("receiveAddress", "user_id", a.get("user_id"))) {
                r.put("default", r == a ? "1" : "0");
            }
            return null;
        });

        // ---- points ----
        s.routes.put("integral/addIntegralLog", req -> {
            Map<String, Object> u = s.currentUser(req);
            Map<String, Object> rule = s.find("scoreTask", "ir_id", req.require("ir_id"));
            if (rule == null) rule = s.find("scoreTask", "ir_mark", req.get("ir_id")); // the older screens send the rule's mark
            if (rule == null) throw new Fail(400, "积分规则不存在");
            int score = Integer.parseInt(str(rule.get("ir_score"), "0"));
            u.put("score", String.valueOf(Integer.parseInt(str(u.get("score"), "0")) + score));
            pointlog(s, u, str(rule.get("ir_name")), "获得积分", str(rule.get("ir_image")), "+" + score);
            return null;
        });
        s.routes.put("mine/pointlog", req -> newestFirst(s.where("pointlog", "user_id", s.currentUser(req).get("id"))));
        s.routes.put("mine/myScore", req -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("available", str(s.currentUser(req).get("score"), "0"));
            r.put("integral_regulation", s.list("scoreTask"));
            r.put("jfgoods", s.list("jfgoods"));
            return r;
        });
        s.routes.put("mine/exchange", req -> {
            Map<String, Object> u = s.currentUser(req);
            Map<String, Object> g = s.find("jfgoods", req.require("goods_id"));
            if (g == null) throw new Fail(400, "商品不存在");
            if (str(u.get("address")).isEmpty()) throw new Fail(405, "请先完善地址");
            int have = Integer.parseInt(str(u.get("score"), "0"));
            int cost = Integer.parseInt(str(g.get("orderjf"), "0"));
            if (have < cost) throw new Fail(400, "积分不足");
            u.put("score", String.valueOf(have - cost));
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("user_id", u.get("id"));
            e.put("goods_id", g.get("id"));
            e.put("create_time", now());
            s.add("exchange", e);
            pointlog(s, u, str(g.get("gname")), "积分兑换", str(g.get("image")), "-" + cost);
            return null;
        });
    }

    // ---- helpers ----

    /** The user's record in the collection, made empty when there is none yet. */
    private static Map<String, Object> mine(StandInServer s, String collection, Map<String, Object> u) {
        Map<String, Object> r = s.find(collection, "user_id", u.get("id"));
        if (r == null) {
            r = new LinkedHashMap<>();
            r.put("user_id", u.get("id"));
            s.add(collection, r);
        }
        return r;
    }

    private static Map<String, Object> submitted(StandInServer s, String collection, Map<String, Object> u) throws Fail {
        Map<String, Object> r = s.find(collection, "user_id", u.get("id"));
        if (r == null) throw new Fail(400, "尚未提交认证");
        return r;
    }

    private static Map<String, Object> plans(StandInServer s) throws Fail {
        List<Map<String, Object>> l = s.list("vipInfo");
        if (l.isEmpty()) throw new Fail(400, "暂无会员套餐");
        return l.get(0);
    }

    /** Price of an order: 1 充值 (money field), 2 会员 (the plan named by object_id), 3 查询 (the query's price),
     *  4 保证金 and 5 运费 (the waybill's deposit and total_freight). */
    private static BigDecimal orderMoney(StandInServer s, Request req, String type, String object) throws Fail {
        if ("1".equals(type)) return amount(req.require("money"));
        if ("2".equals(type)) {
            Map<String, Object> p = plans(s);
            if (object != null && object.equals(str(p.get("vip_temp_id")))) return amount(str(p.get("price")));
            if (object != null && object.equals(str(p.get("experience_vip_temp_id")))) {
                return amount(str(p.get("experience_day_price")));
            }
            throw new Fail(400, "会员套餐不存在");
        }
        if ("3".equals(type)) return amount(str(owned(s, req, "credentialQuery", object, "查询不存在").get("price")));
        if ("4".equals(type) || "5".equals(type)) {
            Map<String, Object> w = owned(s, req, "transportOrder", object, "运单不存在");
            return amount(str(w.get("4".equals(type) ? "deposit" : "total_freight")));
        }
        throw new Fail(400, "不支持的订单类型");
    }

    /** The user's record of this id in the collection. */
    private static Map<String, Object> owned(StandInServer s, Request req, String collection, String id, String missing) throws Fail {
        Map<String, Object> r = s.find(collection, id);
        if (r == null || !s.currentUser(req).get("id").equals(r.get("user_id"))) throw new Fail(400, missing);
        return r;
    }

    private static Map<String, Object> newOrder(StandInServer s, Request req, String type, String object) throws Fail {
        Map<String, Object> u = s.currentUser(req);
        return order(s, u, type, object, orderMoney(s, req, type, object));
    }

    private static Map<String, Object> order(StandInServer s, Map<String, Object> u, String type, String object, BigDecimal money) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("user_id", u.get("id"));
        o.put("order_type", type);
        o.put("object_id", object);
        o.put("money", money.setScale(2).toPlainString());
        o.put("pay_status", "0");
        o.put("create_time", now());
        s.add("order", o);
        o.put("order_no", new SimpleDateFormat("yyyyMMdd").format(new Date()) + o.get("id"));
        return o;
    }

    /** What the Alipay SDK is handed: the order as a query string (no Alipay account here). */
    private static Map<String, Object> alipay(Map<String, Object> o) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("order_no", o.get("order_no"));
        // The Alipay app SDK expects an order string signed with the merchant's key and carrying
        // fields such as app_id, method and sign. This unsigned pair of fields is not one it can
        // pay, so the order stays at pay_status "0".
        r.put("orderstr", "out_trade_no=" + o.get("order_no") + "&total_amount=" + o.get("money"));
        return r;
    }

    /** What the WeChat SDK is handed for PayReq (no merchant account here, so nothing is signed). */
    private static Map<String, Object> wxpay(Map<String, Object> o) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("order_no", o.get("order_no"));
        r.put("partnerid", "");
        r.put("prepayid", "");
        r.put("package", "Sign=WXPay");
        r.put("noncestr", String.valueOf(o.get("id")));
        r.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The WeChat SDK checks that partnerId, prepayId and sign are non-empty before it sends a
        // PayReq. With these empty values the request fails that check and no payment screen
        // opens.
        r.put("sign", "");
        return r;
    }

    /** A paid plan: the year plan makes a 高级会员 (vip_type 2), the trial plan a 体验会员 (1). */
    private static void grantVip(StandInServer s, Map<String, Object> u, String planId) throws Fail {
        Map<String, Object> p = plans(s);
        boolean year = planId.equals(str(p.get("vip_temp_id")));
        int days = Integer.parseInt(str(year ? p.get("vip_days") : p.get("experience_days"), "0"));
        if (year) {
            u.put("vip_type", "2");
        } else {
            u.put("trial_used", "1");
            if (!"2".equals(u.get("vip_type"))) u.put("vip_type", "1");
        }
        int left = Integer.parseInt(str(u.get("vip_days"), "0")) + days;
        u.put("vip_days", String.valueOf(left));
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, left);
        u.put("vip_expire", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
    }

    private static void trans(StandInServer s, Map<String, Object> u, String amount, String type, String typeText,
                              String status, String statusText) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("user_id", u.get("id"));
        t.put("amount", amount);
        t.put("trade_type", type);
        t.put("trade_type_text", typeText);
        t.put("trans_status", status);
        t.put("trans_status_text", statusText);
        t.put("create_time", now());
        s.add("trans", t);
    }

    private static void pointlog(StandInServer s, Map<String, Object> u, String title, String detail, String image, String useup) {
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("user_id", u.get("id"));
        l.put("title", title);
        l.put("detail", detail);
        l.put("image", image);
        l.put("useup", useup);
        l.put("create_time", now());
        s.add("pointlog", l);
    }

    private static Map<String, Object> address(StandInServer s, Request req) throws Fail {
        Map<String, Object> u = s.currentUser(req);
        Map<String, Object> a = s.find("receiveAddress", req.require("id"));
        if (a == null || !u.get("id").equals(a.get("user_id"))) throw new Fail(400, "地址不存在");
        return a;
    }

    private static BigDecimal amount(String text) throws Fail {
        try {
            BigDecimal m = new BigDecimal(text);
            if (m.signum() <= 0 || m.scale() > 2) throw new Fail(400, "金额不正确");
            return m;
        } catch (NumberFormatException e) {
            throw new Fail(400, "金额不正确");
        }
    }

    /** pageIndex (from 1) and pageSize of the list; all of it without them. */
    private static List<Map<String, Object>> page(Request req, List<Map<String, Object>> all) {
        if (req.get("pageIndex") == null || req.get("pageSize") == null) return all;
        int size = Integer.parseInt(req.get("pageSize"));
        int from = (Integer.parseInt(req.get("pageIndex")) - 1) * size;
        if (from >= all.size() || from < 0) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> l) {
        Collections.reverse(l);
        return l;
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    private static String str(Object o, String dflt) {
        return o == null || String.valueOf(o).isEmpty() ? dflt : String.valueOf(o);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
