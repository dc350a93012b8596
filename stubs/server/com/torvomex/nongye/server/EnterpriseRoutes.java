/* Stand-in for the app's backend server (not part of the app): enterprise routes - branch
 * companies ("branchCompany", added/edited by the app, owned by the user), bills ("epBill") and
 * deal orders ("dealOrder"), listed for their owner ("owner" = user id), filtered and paged. */
package com.torvomex.nongye.server;

import com.torvomex.nongye.server.StandInServer.Fail;
import com.torvomex.nongye.server.StandInServer.Request;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
                if (status == null || "0".equals(status) || status.equals(String.valueOf(o.get("order_status")))) out.add(o);
            }
            return page(out, req);
        });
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
