/* Stand-in for the app's backend server (not part of the app): information centre and market
 * count routes - content sections of an info category ("info_section", seeded), fast news
 * ("info_flash", seeded, grouped by date), article tags ("info_tag"), article detail (from
 * "article"), questions ("ask", seeded; attitudes in "ask_attitude"), market-mood votes
 * ("count_vote"), spot prices ("spot_price", seeded) and the goods categories of the count screens
 * ("goodsCategory"). Comments, replies and praise are SocialRoutes' ("social_comment",
 * "social_praise"); getAskComment is extended here to list the replies of one comment (pid). */
package com.torvomex.nongye.server;

import com.torvomex.nongye.server.StandInServer.Fail;
import com.torvomex.nongye.server.StandInServer.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

class InfoRoutes {

    static void install(final StandInServer s) {
        s.routes.put("count/infoContentType", req -> page(s.where("info_section", "category_id", req.get("category_id")), req));
        // 快讯按日期分组，新的在前；分页按组
        s.routes.put("information/fastInfoList", req -> {
            Map<String, List<Map<String, Object>>> byDate = new TreeMap<>(Collections.reverseOrder());
            for (Map<String, Object> f : s.list("info_flash")) {
                String date = str(f.get("create_time")).split(" ")[0];
                if (!byDate.containsKey(date)) byDate.put(date, new ArrayList<Map<String, Object>>());
                byDate.get(date).add(f);
            }
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : byDate.entrySet()) {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("date", e.getKey());
                g.put("flash_list", e.getValue());
                groups.add(g);
            }
            return page(groups, req);
        });
        s.routes.put("information/getTags", req -> s.where("info_tag", "type", req.get("type")));
        s.routes.put("article/article_details", req -> {
            Map<String, Object> a = s.find("article", req.require("id"));
            if (a == null) throw new Fail(400, "文章不存在");
            a.put("views", String.valueOf(num(a.get("views")) + 1));
            Map<String, Object> out = new LinkedHashMap<>();
            for (String k : new String[]{"web_url", "share_title", "share_desc", "share_url"}) out.put(k, a.get(k));
            return out;
        });
        // 没有 id 时为最新的话题
        s.routes.put("information/getAskDetail", req -> {
            Map<String, Object> me = s.find("user", "token", req.get("token"));
            String id = req.get("id");
            Map<String, Object> ask = null;
            if (id == null || id.isEmpty()) {
                List<Map<String, Object>> all = s.list("ask");
                if (!all.isEmpty()) ask = all.get(all.size() - 1);
            } else {
                ask = s.find("ask", id);
            }
            if (ask == null) throw new Fail(400, "话题不存在");
            Map<String, Object> d = new LinkedHashMap<>(ask);
            int support = s.where("ask_attitude", "ask_id", ask.get("id")).size();
            int nonsupport = 0;
            for (Map<String, Object> a : s.where("ask_attitude", "ask_id", ask.get("id"))) {
                if ("2".equals(a.get("attitude"))) nonsupport++;
            }
            // 支持、反对各占的百分比
            int supportPercent = support == 0 ? 0 : (int) Math.round((support - nonsupport) * 100.0 / support);
            d.put("support_number", String.valueOf(supportPercent));
            d.put("nonsupport_number", String.valueOf(support == 0 ? 0 : 100 - supportPercent));
            d.put("comments", String.valueOf(topComments(s, ask.get("id")).size()));
            boolean praised = false;
            for (Map<String, Object> p : s.where("social_praise", "target_id", ask.get("id"))) {
                if (me != null && me.get("id").equals(p.get("user_id"))) praised = true;
            }
            d.put("is_praise", praised ? "1" : "0");
            return d;
        });
        // attitude 1 支持, 2 反对；每人一次
        s.routes.put("information/setAttitude", req -> {
            Map<String, Object> me = s.currentUser(req);
            Map<String, Object> ask = s.find("ask", req.require("id"));
            if (ask == null) throw new Fail(400, "话题不存在");
            String attitude = req.require("attitude");
            if (!"1".equals(attitude) && !"2".equals(attitude)) throw new Fail(400, "参数错误");
            for (Map<String, Object> a : s.where("ask_attitude", "ask_id", ask.get("id"))) {
                if (me.get("id").equals(a.get("user_id"))) throw new Fail(400, "您已经投过票了");
            }
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("ask_id", ask.get("id"));
            a.put("user_id", me.get("id"));
            a.put("attitude", attitude);
            s.add("ask_attitude", a);
            return null;
        });
        // 回复线：有 pid 时列出该评论的回复
        final StandInServer.Handler comments = s.routes.get("information/getAskComment");
        s.routes.put("information/getAskComment", req -> {
            String pid = req.get("pid");
            if (pid == null || pid.isEmpty()) return comments.handle(req);
            Map<String, Object> me = s.find("user", "token", req.get("token"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : page(s.where("social_comment", "pid", pid), req)) {
                Map<String, Object> item = new LinkedHashMap<>(c);
                Map<String, Object> u = s.find("user", str(c.get("user_id")));
                Map<String, Object> to = s.find("user", str(c.get("passivity_user_id")));
                item.put("image", "");
                item.put("realname", u == null ? "" : u.get("name"));
                item.put("profile_photos", u == null ? "" : u.get("profile"));
                item.put("passivity_realname", to == null ? "" : to.get("name"));
                List<Map<String, Object>> likes = s.where("social_praise", "target_id", c.get("id"));
                item.put("likes", String.valueOf(likes.size()));
                String praised = "0";
                for (Map<String, Object> p : likes) if (me != null && me.get("id").equals(p.get("user_id"))) praised = "1";
                item.put("praise_type", praised);
                out.add(item);
            }
            return out;
        });
        s.routes.put("count/goodsCategory", req -> s.where("goodsCategory", "mark", req.get("mark")));
        // 情绪指数：今天各票的比例，近 30 天每天的比例（新的在前）；stop_vote 0 = 今天还可以投
        s.routes.put("count/getEmotionCount", req -> {
            Map<String, Object> me = s.find("user", "token", req.get("token"));
            String cate = req.require("category_id");
            String today = day(new Date());
            Map<String, int[]> byDate = new TreeMap<>(Collections.reverseOrder());
            boolean voted = false;
            for (Map<String, Object> v : s.where("count_vote", "category_id", cate)) {
                String d = str(v.get("date"));
                if (!byDate.containsKey(d)) byDate.put(d, new int[3]);
                byDate.get(d)[Integer.parseInt(str(v.get("vote"))) - 1]++;
                if (me != null && today.equals(d) && me.get("id").equals(v.get("user_id"))) voted = true;
            }
            int[] t = byDate.containsKey(today) ? byDate.get(today) : new int[3];
            Map<String, Object> todayBean = new LinkedHashMap<>();
            String[] names = {"rise", "steady", "fall"};
            for (int i = 0; i < 3; i++) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("ratio", ratio(t, i));
                todayBean.put(names[i], r);
            }
            List<Map<String, Object>> month = new ArrayList<>();
            for (Map.Entry<String, int[]> e : byDate.entrySet()) {
                if (month.size() == 30) break;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("date", e.getKey());
                for (int i = 0; i < 3; i++) m.put(names[i], ratio(e.getValue(), i));
                month.add(m);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("today", todayBean);
            out.put("month", month);
            out.put("stop_vote", me == null || voted ? "1" : "0");
            return out;
        });
        // vote 1 涨, 2 平, 3 跌；每人每天每个品种一次
        s.routes.put("count/setVote", req -> {
            Map<String, Object> me = s.currentUser(req);
            String cate = req.require("category_id");
            String vote = req.require("vote");
            if (!vote.matches("[123]")) throw new Fail(400, "请选择");
            String today = day(new Date());
            for (Map<String, Object> v : s.where("count_vote", "category_id", cate)) {
                if (today.equals(v.get("date")) && me.get("id").equals(v.get("user_id"))) throw new Fail(400, "今天已经投过票了");
            }
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("user_id", me.get("id"));
            v.put("category_id", cate);
            v.put("vote", vote);
            v.put("date", today);
            s.add("count_vote", v);
            return null;
        });
        // 现货指数：某品种（缺省第一个）某天（缺省最近一天）各地价格，及每天的平均价走势
        s.routes.put("count/getSpotGoods", req -> {
            String cate = req.get("category_id");
            if (cate == null || cate.isEmpty()) {
                List<Map<String, Object>> cates = s.where("goodsCategory", "mark", "2");
                if (cates.isEmpty()) throw new Fail(400, "暂无数据");
                cate = str(cates.get(0).get("id"));
            }
            List<Map<String, Object>> prices = s.where("spot_price", "category_id", cate);
            String province = req.get("province"); // 地区：如 吉林省 取 吉林 的价格
            if (province != null) prices.removeIf(p -> !province.startsWith(str(p.get("region"))));
            if (prices.isEmpty()) throw new Fail(400, "暂无数据");
            TreeMap<String, List<Map<String, Object>>> byDate = new TreeMap<>();
            for (Map<String, Object> p : prices) {
                String d = str(p.get("date"));
                if (!byDate.containsKey(d)) byDate.put(d, new ArrayList<Map<String, Object>>());
                byDate.get(d).add(p);
            }
            String date = req.get("date");
            if (date == null || !byDate.containsKey(date)) date = byDate.lastKey();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : byDate.get(date)) {
                double diff = Double.parseDouble(str(p.get("today_price"))) - Double.parseDouble(str(p.get("yesterday_price")));
                Map<String, Object> l = new LinkedHashMap<>();
                l.put("category_name", p.get("category_name"));
                l.put("region", p.get("region"));
                l.put("today_price", p.get("today_price"));
                l.put("difference", String.format(Locale.US, "%+.2f", diff));
                l.put("difference_color", diff > 0 ? "f24230" : diff < 0 ? "1aad19" : "333333");
                list.add(l);
            }
            List<Map<String, Object>> year = new ArrayList<>();
            double max = 0, min = Double.MAX_VALUE;
            for (Map.Entry<String, List<Map<String, Object>>> e : byDate.entrySet()) {
                double today = 0, yesterday = 0;
                for (Map<String, Object> p : e.getValue()) {
                    today += Double.parseDouble(str(p.get("today_price")));
                    yesterday += Double.parseDouble(str(p.get("yesterday_price")));
                }
                today /= e.getValue().size();
                yesterday /= e.getValue().size();
                max = Math.max(max, Math.max(today, yesterday));
                min = Math.min(min, Math.min(today, yesterday));
                Map<String, Object> y = new LinkedHashMap<>();
                y.put("create_time", e.getKey());
                y.put("today_price", String.format(Locale.US, "%.2f", today));
                y.put("yesterday_price", String.format(Locale.US, "%.2f", yesterday));
                year.add(y);
            }
            String articleId = "spot" + cate;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("category_id", cate);
            out.put("category_name", byDate.get(date).get(0).get("category_name"));
            out.put("article_id", articleId);
            out.put("comments", String.valueOf(topComments(s, articleId).size()));
            out.put("list", list);
            out.put("year", year);
            out.put("max", (int) Math.ceil(max));
            out.put("min", (int) Math.floor(min));
            out.put("share_title", out.get("category_name") + "现货价格");
            out.put("share_desc", date);
            out.put("share_url", "https://m.example.com/spot/" + cate);
            return out;
        });
    }

    private static List<Map<String, Object>> topComments(StandInServer s, Object targetId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.where("social_comment", "target_id", targetId)) {
            if ("0".equals(c.get("pid"))) out.add(c);
        }
        return out;
    }

    private static String ratio(int[] counts, int i) {
        int total = counts[0] + counts[1] + counts[2];
        return total == 0 ? "0%" : String.format(Locale.US, "%.1f%%", counts[i] * 100.0 / total);
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, Request req) {
        int index = req.get("pageIndex") == null ? 1 : Integer.parseInt(req.get("pageIndex"));
        int size = req.get("pageSize") == null ? all.size() : Integer.parseInt(req.get("pageSize"));
        int from = Math.min((index - 1) * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    private static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d);
    }

    private static int num(Object o) {
        try {
            return Integer.parseInt(str(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }
}
