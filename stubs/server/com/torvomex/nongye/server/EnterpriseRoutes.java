/* Stand-in for the app's backend server (not part of the app): enterprise routes - branch
 * companies ("branchCompany", added/edited by the app, owned by the user), bills ("epBill") and
 * deal orders ("dealOrder") with their deliveries ("epDelivery"), listed for their owner ("owner" =
 * user id), filtered and paged; a delivery's order detail with its tracking ("epTrack"); staff ("staff") added,
 * listed and deleted, with roles ("staffRole"); deals by period, stock, price trend and the money check are
 * computed from the deal orders. */
package com.torvomex.nongye.server;

import com.torvomex.nongye.server.StandInServer.Fail;
import com.torvomex.nongye.server.StandInServer.Request;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class EnterpriseRoutes {
    private EnterpriseRoutes() {
    }

    static void install(final StandInServer s) {
        s.routes.put("dataanalyse/addBranchCompany", req -> {
            Map<String, Object> u = s.currentUser(req);
            Map<String, Object> c;
            if (req.get("id") != null) {
                c = s.find("branchCompany", req.get("id"));
                if (c == null || !u.get("id").equals(c.get("owner"))) throw new Fail(400, "没有该公司");
            } else {
                req.require("comname");
                req.require("phone");
                if (!req.require("password").equals(req.require("affirm_password"))) throw new Fail(400, "两次密码不一致");
                c = new HashMap<>();
                c.put("owner", u.get("id"));
                c.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                s.add("branchCompany", c);
            }
            for (String k : new String[]{"comname", "phone", "legal_representative", "mobile", "province_id",
                    "city_id", "district_id", "address", "status"}) {
                String v = req.get(k);
                if (v != null && !v.isEmpty()) c.put(k, v);
            }
            boolean on = !"0".equals(c.get("status"));
            c.put("status_text", on ? "启用" : "停用");
            c.put("status_text_color", on ? "1AAD19" : "999999");
            return null;
        });
        // staff ("staff", owned by the user): listed and deleted by id (uid)
        s.routes.put("dataanalyse/getStaffList", req -> page(s.where("staff", "owner", s.currentUser(req).get("id")), req));
        s.routes.put("dataanalyse/deleteStaff", req -> {
            Map<String, Object> st = s.find("staff", req.require("uid"));
            if (st == null || !s.currentUser(req).get("id").equals(st.get("owner"))) throw new Fail(400, "没有该员工");
            s.list("staff").remove(st);
            return null;
        });
        s.routes.put("dataanalyse/getBranchCompany", req -> page(s.where("branchCompany", "owner", s.currentUser(req).get("id")), req));

        s.routes.put("businessbill/epBillList", req -> {
            Object owner = s.currentUser(req).get("id");
            String status = req.get("order_status"), keyword = req.get("keyword");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : s.where("epBill", "owner", owner)) {
                if (status != null && !"0".equals(status) && !status.equals(String.valueOf(b.get("payment_status")))) continue;
                if (keyword != null && !keyword.isEmpty() && !String.valueOf(b.get("transport_no")).contains(keyword)
                        && !String.valueOf(b.get("consignor_company_name")).contains(keyword)) continue;
                long t = stamp(b.get("create_time"));
                if (req.get("start_time") != null && t < Long.parseLong(req.get("start_time"))) continue;
                // end_time is the start of the end day: the whole day counts.
                if (req.get("end_time") != null && t >= Long.parseLong(req.get("end_time")) + 86400) continue;
                out.add(b);
            }
            Map<String, Object> result = new HashMap<>();
            result.put("list", page(out, req));
            List<Map<String, Object>> ls = new ArrayList<>();
            ls.add(result);
            return ls;
        });

        s.routes.put("businesscenter/getDealOrder", req -> {
            String status = req.get("order_status");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : s.where("dealOrder", "owner", s.currentUser(req).get("id"))) {
                // tab 1 = not confirmed (order_status "0"), tab 2 = confirmed ("1" confirmed, "2" done)
                boolean confirmed = !"0".equals(String.valueOf(o.get("order_status")));
                if (status == null || "0".equals(status) || "1".equals(status) != confirmed) out.add(o);
            }
            return page(out, req);
        });
        // the deliveries ("epDelivery", by order_id) of one of the user's deal orders
        s.routes.put("businesscenter/getEpDetail", req -> {
            Map<String, Object> o = s.find("dealOrder", req.require("order_id"));
            if (o == null || !s.currentUser(req).get("id").equals(o.get("owner"))) throw new Fail(400, "订单不存在");
            return page(s.where("epDelivery", "order_id", o.get("id")), req);
        });
        s.routes.put("businessbill/epBillDetail", req -> {
            Map<String, Object> b = s.find("epBill", req.require("transport_id"));
            if (b == null || !s.currentUser(req).get("id").equals(b.get("owner"))) throw new Fail(400, "账单不存在");
            return b;
        });
        // 进货排行：the user's deal orders (of the month date_time, seconds, or this month) by category - orders,
        // weight, share of weight
        s.routes.put("dataanalyse/getStock", req -> {
            String month = new SimpleDateFormat("yyyy-MM").format(at(req).getTime());
            Map<String, Map<String, Object>> byCategory = new java.util.LinkedHashMap<>();
            double sum = 0;
            for (Map<String, Object> o : s.where("dealOrder", "owner", s.currentUser(req).get("id"))) {
                if (!String.valueOf(o.get("create_time")).startsWith(month)) continue;
                double number = Double.parseDouble(String.valueOf(o.get("number")));
                Map<String, Object> c = byCategory.get(String.valueOf(o.get("category_name")));
                if (c == null) {
                    c = new HashMap<>();
                    c.put("category_name", o.get("category_name"));
                    c.put("color", COLORS[byCategory.size() % COLORS.length]);
                    c.put("count", 0);
                    c.put("weight", 0.0);
                    byCategory.put(String.valueOf(o.get("category_name")), c);
                }
                c.put("count", (Integer) c.get("count") + 1);
                c.put("weight", (Double) c.get("weight") + number);
                sum += number;
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : byCategory.values()) {
                double w = (Double) c.remove("weight");
                c.put("count", String.valueOf(c.get("count")));
                c.put("number", num(w));
                c.put("ratio", num(Math.round(w * 1000 / sum) / 10.0));
                list.add(c);
            }
            Map<String, Object> out = new HashMap<>();
            out.put("data_list", list);
            out.put("sum", num(sum));
            return out;
        });
        // 订单详情：one delivery of the user's order - the order's fields, what this delivery owes at the
        // order's unit price, and its tracking messages
        s.routes.put("businesscenter/epOrderDetail", req -> {
            Map<String, Object> d = s.find("epDelivery", req.require("transport_id"));
            Map<String, Object> o = d == null ? null : s.find("dealOrder", String.valueOf(d.get("order_id")));
            if (o == null || !s.currentUser(req).get("id").equals(o.get("owner"))) throw new Fail(400, "订单不存在");
            Map<String, Object> out = new HashMap<>(d);
            out.put("order_no", o.get("order_no"));
            out.put("comname", o.get("comname"));
            out.put("name", d.get("category_name"));
            double unit = d(o.get("total_price")) / d(o.get("number"));
            out.put("unit_price", num(round2(unit)));
            out.put("total_price", num(round2(unit * d(d.get("number")))));
            out.put("pay_price", num(d(d.get("pay_price"))));
            out.put("list", s.where("epTrack", "transport_id", d.get("id")));
            return out;
        });
        // 提示：how much of the order its deliveries have shipped
        s.routes.put("businesscenter/epMessageTip", req -> {
            Map<String, Object> o = s.find("dealOrder", req.require("order_id"));
            if (o == null || !s.currentUser(req).get("id").equals(o.get("owner"))) throw new Fail(400, "订单不存在");
            List<Map<String, Object>> ds = s.where("epDelivery", "order_id", o.get("id"));
            double sent = 0;
            for (Map<String, Object> d : ds) sent += d(d.get("number"));
            Map<String, Object> tip = new HashMap<>();
            tip.put("message", "已发货" + ds.size() + "车，共" + num(sent) + "，待发" + num(d(o.get("number")) - sent));
            return tip;
        });
        // 进货指数：type 1 day (points: 7 days), 2 month (its days), 3 year (its months), at date_time (seconds) or now;
        // count, weight and money of the period's orders and the weight's change from the period before
        s.routes.put("dataanalyse/epDataDeal", req -> {
            int t = req.get("type") == null ? 0 : Integer.parseInt(req.get("type")) - 1;
            Calendar c = at(req);
            SimpleDateFormat period = new SimpleDateFormat(new String[]{"yyyy-MM-dd", "yyyy-MM", "yyyy"}[t]);
            List<Map<String, Object>> orders = s.where("dealOrder", "owner", s.currentUser(req).get("id"));
            double[] now = sums(orders, period.format(c.getTime()));
            Calendar before = (Calendar) c.clone();
            before.add(new int[]{Calendar.DATE, Calendar.MONTH, Calendar.YEAR}[t], -1);
            double diff = now[1] - sums(orders, period.format(before.getTime()))[1];
            Map<String, Object> out = new HashMap<>();
            out.put("count", num(now[0]));
            out.put("sum_number", num(now[1]));
            out.put("price_sum", num(now[2]));
            out.put("difference_number", (diff > 0 ? "+" : "") + num(diff));
            out.put("difference_number_color", diff < 0 ? "1aad19" : "f24230");
            int n = 7;
            if (t == 0) c.add(Calendar.DATE, -6);
            else c.set(Calendar.DAY_OF_MONTH, 1);
            if (t == 1) n = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            if (t == 2) {
                c.set(Calendar.MONTH, 0);
                n = 12;
            }
            SimpleDateFormat key = new SimpleDateFormat(t == 2 ? "yyyy-MM" : "yyyy-MM-dd");
            SimpleDateFormat label = new SimpleDateFormat(t == 0 ? "MM-dd" : t == 1 ? "dd" : "MM");
            List<Map<String, Object>> points = new ArrayList<>();
            for (int i = 0; i < n; i++, c.add(t == 2 ? Calendar.MONTH : Calendar.DATE, 1)) {
                Map<String, Object> point = new HashMap<>();
                point.put("date", label.format(c.getTime()));
                point.put("number", num(sums(orders, key.format(c.getTime()))[1]));
                points.add(point);
            }
            out.put("data", points);
            return out;
        });
        // 价格趋势：unit prices (total_price / number) of the user's orders (of category_id) in the 7 (type 1), 30 (2)
        // or 90 (3) days up to date_time or today: highest, lowest, and each day's average beside the day before's
        s.routes.put("businessbill/getPriceTrend", req -> {
            int days = "1".equals(req.get("type")) ? 7 : "2".equals(req.get("type")) ? 30 : 90;
            Map<String, double[]> byDay = new HashMap<>();
            for (Map<String, Object> o : s.where("dealOrder", "owner", s.currentUser(req).get("id"))) {
                if (req.get("category_id") != null && !req.get("category_id").equals(String.valueOf(o.get("category_id")))) continue;
                String k = String.valueOf(o.get("create_time")).substring(0, 10);
                double price = d(o.get("total_price")) / d(o.get("number"));
                double[] v = byDay.get(k);
                if (v == null) byDay.put(k, v = new double[]{0, 0, 0, Double.MAX_VALUE});
                v[0] += price;
                v[1]++;
                v[2] = Math.max(v[2], price);
                v[3] = Math.min(v[3], price);
            }
            Calendar c = at(req);
            c.add(Calendar.DATE, -days);
            String last = "0";
            double max = 0, min = Double.MAX_VALUE;
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i <= days; i++, c.add(Calendar.DATE, 1)) {
                double[] v = byDay.get(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
                String avg = v == null ? "0" : num(round2(v[0] / v[1]));
                if (i > 0 && v != null) {
                    Map<String, Object> point = new HashMap<>();
                    point.put("date", new SimpleDateFormat("MM-dd").format(c.getTime()));
                    point.put("today_price", avg);
                    point.put("yesterday_price", last);
                    list.add(point);
                    max = Math.max(max, v[2]);
                    min = Math.min(min, v[3]);
                }
                last = avg;
            }
            Map<String, Object> out = new HashMap<>();
            out.put("max_unit_price", num(round2(max)));
            out.put("min_unit_price", list.isEmpty() ? "0" : num(round2(min)));
            out.put("list", list);
            return out;
        });
        // 资金对账：the month (date_time or now) of the user's orders: money, paid (pay_price), owed, and by week
        s.routes.put("dataanalyse/checkBill", req -> {
            Calendar c = at(req);
            String month = new SimpleDateFormat("yyyy-MM").format(c.getTime());
            List<Map<String, Object>> orders = s.where("dealOrder", "owner", s.currentUser(req).get("id"));
            double[] all = new double[2];
            List<Map<String, Object>> weeks = new ArrayList<>();
            int end = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int start = 1; start <= end; start += 7) {
                double[] w = new double[2];
                for (int day = start; day < start + 7 && day <= end; day++) {
                    String k = month + (day < 10 ? "-0" : "-") + day;
                    for (Map<String, Object> o : orders) {
                        if (!String.valueOf(o.get("create_time")).startsWith(k)) continue;
                        w[0] += d(o.get("total_price"));
                        w[1] += d(o.get("pay_price"));
                    }
                }
                Map<String, Object> week = new HashMap<>();
                week.put("week_start", String.valueOf(start));
                week.put("week_end", String.valueOf(Math.min(start + 6, end)));
                week.put("total_price", num(w[0]));
                week.put("pay_price", num(w[1]));
                weeks.add(week);
                all[0] += w[0];
                all[1] += w[1];
            }
            Map<String, Object> out = new HashMap<>();
            out.put("total_price", num(all[0]));
            out.put("pay_price", num(all[1]));
            out.put("surplus_price", num(all[0] - all[1]));
            out.put("week", weeks);
            return out;
        });
        // 新增/编辑员工：uid edits; a new one needs matching passwords. company_id is the user's own company
        // (the user id) or one of its branches; position_id a role.
        s.routes.put("dataanalyse/addStaff", req -> {
            Map<String, Object> u = s.currentUser(req);
            Map<String, Object> company = company(s, u, req.require("company_id"));
            Map<String, Object> role = s.find("staffRole", req.require("position_id"));
            if (company == null) throw new Fail(400, "没有该公司");
            if (role == null) throw new Fail(400, "没有该角色");
            Map<String, Object> st;
            if (req.get("uid") != null) {
                st = s.find("staff", req.get("uid"));
                if (st == null || !u.get("id").equals(st.get("owner"))) throw new Fail(400, "没有该员工");
            } else {
                if (!req.require("password").equals(req.require("affirm_password"))) throw new Fail(400, "两次密码不一致");
                st = new HashMap<>();
                st.put("owner", u.get("id"));
                st.put("password", req.get("password"));
                st.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                s.add("staff", st);
            }
            st.put("phone", req.require("phone"));
            st.put("name", req.require("username"));
            st.put("company_id", company.get("id"));
            st.put("comname", company.get("comname"));
            st.put("position_id", role.get("id"));
            st.put("position_name", role.get("name"));
            return null;
        });
        s.routes.put("dataanalyse/getStaffdDetail", req -> {
            Map<String, Object> st = s.find("staff", req.require("user_id"));
            if (st == null || !s.currentUser(req).get("id").equals(st.get("owner"))) throw new Fail(400, "没有该员工");
            Map<String, Object> out = new HashMap<>();
            out.put("company_id", st.get("company_id"));
            out.put("company_name", st.get("comname"));
            out.put("phone", st.get("phone"));
            out.put("position_id", st.get("position_id"));
            out.put("username", st.get("name"));
            return out;
        });
        s.routes.put("dataanalyse/getRolerList", req -> s.list("staffRole"));
        // the user's own company first, then its branches
        s.routes.put("dataanalyse/getCompanyList", req -> {
            Map<String, Object> u = s.currentUser(req);
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(company(s, u, String.valueOf(u.get("id"))));
            for (Map<String, Object> b : s.where("branchCompany", "owner", u.get("id"))) out.add(company(s, u, (String) b.get("id")));
            return out;
        });
    }

    /** {id, comname} of the user's own company (id = the user's id) or of one of its branches; null otherwise. */
    private static Map<String, Object> company(StandInServer s, Map<String, Object> u, String id) {
        Map<String, Object> c = new HashMap<>();
        c.put("id", id);
        if (id.equals(u.get("id"))) {
            c.put("comname", u.get("name"));
            return c;
        }
        Map<String, Object> b = s.find("branchCompany", id);
        if (b == null || !u.get("id").equals(b.get("owner"))) return null;
        c.put("comname", b.get("comname"));
        return c;
    }

    /** date_time (seconds) of the request, or now. */
    private static Calendar at(Request req) {
        Calendar c = Calendar.getInstance();
        if (req.get("date_time") != null) c.setTimeInMillis(Long.parseLong(req.get("date_time")) * 1000);
        return c;
    }

    /** {count, weight (number), money (total_price)} of the orders created in the period (create_time prefix). */
    private static double[] sums(List<Map<String, Object>> orders, String prefix) {
        double[] r = new double[3];
        for (Map<String, Object> o : orders) {
            if (!String.valueOf(o.get("create_time")).startsWith(prefix)) continue;
            r[0]++;
            r[1] += d(o.get("number"));
            r[2] += d(o.get("total_price"));
        }
        return r;
    }

    /** A number field; 0 when missing. */
    private static double d(Object v) {
        return v == null || String.valueOf(v).isEmpty() ? 0 : Double.parseDouble(String.valueOf(v));
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static final String[] COLORS = {"f24230", "1aad19", "fb7600", "3c8cf0"};

    /** 12.0 as "12", 12.5 as "12.5". */
    private static String num(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    /** create_time "yyyy-MM-dd[ HH:mm]" as seconds; 0 when it cannot be read. */
    private static long stamp(Object time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(String.valueOf(time)).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    /** pageIndex (1-based, "1" or "1.0") and pageSize; all when they are missing. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> all, Request req) {
        if (req.get("pageIndex") == null || req.get("pageSize") == null) return all;
        int size = Integer.parseInt(req.get("pageSize"));
        int from = ((int) Double.parseDouble(req.get("pageIndex")) - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
