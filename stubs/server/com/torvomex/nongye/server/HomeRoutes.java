/* Stand-in for the app's backend server (not part of the app): home routes - banners, the service
 * grid and "my services", info titles and feed blocks, click statistics, search (hot tags and
 * articles), daily sign-in and point tasks. Collections: "banner" (by nid), "service" (records with
 * a "group" are listed by server_all; "pick":"1" = default picks), "infoCateTitle", "homeIndex"
 * (feed blocks by category_id), "article", "searchHotTag", "scoreTask", "signRule"; written:
 * user "my_server" (picked ids), "click" (counts per type), "signLog" (one per user and day). */
package com.torvomex.nongye.server;

import com.torvomex.nongye.server.StandInServer.Fail;
import com.torvomex.nongye.server.StandInServer.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class HomeRoutes {
    static final String[] CLICKS = {"home_emotion", "home_number", "home_goods", "home_bean", "home_corn",
            "home_news", "home_stock", "home_selfsale", "home_map", "home_supply", "home_cms_top_first",
            "home_cms_hot_first", "home_fast_news", "home_talk", "home_shake_first"};

    /** Entries of the home tab's 更多功能 row: as many as one row of the grid holds. */
    static final int MORE_ROW = 5;

    static void install(final StandInServer s) {
        s.routes.put("home/banner", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : s.where("banner", "nid", req.get("nid"))) {
                if (req.get("source_type") == null || b.get("source_type") == null
                        || req.get("source_type").equals(b.get("source_type"))) out.add(b);
            }
            return out;
        });
        // 常用功能 = 用户选的服务（position top）；更多功能（bottom）是一行：其余分组服务的前几个，
        // 最后是不在分组里的"全部"（它列出每个分组服务）
        s.routes.put("home/utilities", req -> {
            List<Map<String, Object>> picks = picks(s, req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : picks) out.add(withPosition(p, "top"));
            List<Map<String, Object>> rest = new ArrayList<>();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> r : s.list("service")) {
                if (!grouped(r)) all.add(r);
                else if (!picks.contains(r)) rest.add(r);
            }
            rest = rest.subList(0, Math.max(0, Math.min(rest.size(), MORE_ROW - all.size())));
            for (Map<String, Object> r : rest) out.add(withPosition(r, "bottom"));
            for (Map<String, Object> r : all) out.add(withPosition(r, "bottom"));
            return out;
        });
        s.routes.put("home/my_server", req -> picks(s, req));
        s.routes.put("home/server_all", req -> {
            Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
            for (Map<String, Object> r : s.list("service")) {
                Object g = r.get("group");
                if (g == null || "".equals(g)) continue;
                List<Map<String, Object>> l = groups.get(String.valueOf(g));
                if (l == null) groups.put(String.valueOf(g), l = new ArrayList<>());
                l.add(r);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : groups.entrySet()) {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("name", e.getKey());
                group.put("data_list", e.getValue());
                out.add(group);
            }
            return out;
        });
        s.routes.put("home/edit_my_server", req -> {
            Map<String, Object> user = s.currentUser(req);
            List<String> ids = Arrays.asList(req.require("app_utilities_ids").split(","));
            for (String id : ids) {
                Map<String, Object> r = s.find("service", id);
                if (r == null || r.get("group") == null || "".equals(r.get("group"))) throw new Fail(400, "服务不存在");
            }
            user.put("my_server", req.get("app_utilities_ids"));
            return null;
        });
        s.routes.put("home/infoCateTitle", req -> s.where("infoCateTitle", "type", req.get("type")));
        // 工厂直销 (mark 5) lists the products on sale, newest first; 摇现货 (mark 4) the home videos,
        // the list that PlayVideoActivity pages through (businessDynamic4 type 1)
        s.routes.put("home/homeIndex", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : page(s.where("homeIndex", "category_id", req.get("category_id")), req)) {
                Map<String, Object> block = new LinkedHashMap<>(b);
                if ("5".equals(b.get("mark"))) {
                    List<Map<String, Object>> sales = s.where("sale", "sale_status", "1");
                    Collections.reverse(sales);
                    block.put("data_list", sales);
                } else if ("4".equals(b.get("mark"))) {
                    Request videos = new Request();
                    videos.form.put("type", "1");
                    block.put("data_list", s.routes.get("businessfragments/businessDynamic4").handle(videos));
                }
                out.add(block);
            }
            return out;
        });
        // home_shake_first, the first home video, is counted at census/ (ClickCountUtils.stock_url)
        for (final String type : CLICKS) {
            s.routes.put((type.equals("home_shake_first") ? "census/" : "click/") + type, req -> {
                Map<String, Object> c = s.find("click", "type", type);
                if (c == null) {
                    c = new LinkedHashMap<>();
                    c.put("type", type);
                    c.put("count", "0");
                    s.add("click", c);
                }
                c.put("count", String.valueOf(Integer.parseInt(String.valueOf(c.get("count"))) + 1));
                return null;
            });
        }
        s.routes.put("search/searchHotTag", req -> s.list("searchHotTag"));
        // 文章列表：按关键字（标题或标签含有）、分类、标签筛选，分页
        s.routes.put("article/article_list", req -> {
            String keyword = req.get("keyword");
            String cate = req.get("agc_id") != null ? req.get("agc_id") : req.get("acg_id");
            String tag = req.get("tags_id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : s.list("article")) {
                if (keyword != null && !contains(a.get("title"), keyword) && !contains(a.get("tags"), keyword)) continue;
                if (cate != null && !cate.isEmpty() && !cate.equals(a.get("agc_id"))) continue; // "" = all
                if (tag != null && !contains(a.get("tags_id"), tag)) continue;
                out.add(a);
            }
            return page(out, req);
        });
        s.routes.put("home/getScore", req -> {
            String type = req.get("type");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : s.list("scoreTask")) {
                if (type == null || t.get("ir_type") == null || type.equals(t.get("ir_type"))) out.add(t);
            }
            return out;
        });
        s.routes.put("sign/sign_in", req -> {
            Map<String, Object> user = s.currentUser(req);
            List<Map<String, Object>> log = s.where("signLog", "user_id", user.get("id"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("score", String.valueOf(user.get("score")));
            out.put("total_day", String.valueOf(log.size()));
            List<Map<String, Object>> week = new ArrayList<>();
            Calendar c = Calendar.getInstance();
            String today = day(c.getTime());
            c.setFirstDayOfWeek(Calendar.MONDAY);
            c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            for (int i = 0; i < 7; i++, c.add(Calendar.DATE, 1)) {
                String d = day(c.getTime());
                Map<String, Object> signed = null;
                for (Map<String, Object> l : log) if (d.equals(l.get("date"))) signed = l;
                Map<String, Object> w = new LinkedHashMap<>();
                w.put("date", new SimpleDateFormat("MM.dd", Locale.CHINA).format(c.getTime()));
                w.put("is_sign", signed != null ? "1" : "0");
                w.put("is_today", d.equals(today) ? "1" : "0");
                w.put("score", signed != null ? signed.get("score") : signScore(s));
                week.add(w);
            }
            out.put("week_list", week);
            return out;
        });
        // 签到：每人每天一次，积分加到用户的 score 上
        s.routes.put("home/signGainIntegral", req -> {
            Map<String, Object> user = s.currentUser(req);
            String today = day(new Date());
            for (Map<String, Object> l : s.where("signLog", "user_id", user.get("id"))) {
                if (today.equals(l.get("date"))) throw new Fail(400, "今天已经签到过了");
            }
            String score = signScore(s);
            Map<String, Object> l = new LinkedHashMap<>();
            l.put("user_id", user.get("id"));
            l.put("date", today);
            l.put("score", score);
            s.add("signLog", l);
            user.put("score", String.valueOf(Integer.parseInt(String.valueOf(user.get("score"))) + Integer.parseInt(score)));
            user.put("is_sign", "1");
            return null;
        });
    }

    /** The user's picked services (in the order saved), or the default picks when not logged in or never saved. */
    private static List<Map<String, Object>> picks(StandInServer s, Request req) {
        Map<String, Object> user = s.find("user", "token", req.get("token"));
        List<Map<String, Object>> out = new ArrayList<>();
        if (user != null && user.get("my_server") != null) {
            for (String id : String.valueOf(user.get("my_server")).split(",")) {
                Map<String, Object> r = s.find("service", id);
                if (r != null) out.add(r);
            }
            return out;
        }
        return s.where("service", "pick", "1");
    }

    /** A service under a group, as server_all lists them; the one without is 全部 itself. */
    private static boolean grouped(Map<String, Object> r) {
        return r.get("group") != null && !"".equals(r.get("group"));
    }

    private static Map<String, Object> withPosition(Map<String, Object> r, String position) {
        Map<String, Object> m = new LinkedHashMap<>(r);
        m.put("position", position);
        return m;
    }

    /** pageIndex (1-based) and pageSize; all when they are missing. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> all, Request req) {
        if (req.get("pageIndex") == null || req.get("pageSize") == null) return all;
        int size = Integer.parseInt(req.get("pageSize"));
        int from = (Integer.parseInt(req.get("pageIndex")) - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static boolean contains(Object field, String part) {
        return field != null && String.valueOf(field).contains(part);
    }

    private static String signScore(StandInServer s) {
        List<Map<String, Object>> rule = s.list("signRule");
        return rule.isEmpty() ? "0" : String.valueOf(rule.get(0).get("score"));
    }

    private static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d);
    }
}
