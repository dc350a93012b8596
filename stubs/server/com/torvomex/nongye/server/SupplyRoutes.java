/* Stand-in for the app's backend server (not part of the app): supply and demand routes - quality
 * standards of a sub-category, the supply / purchase board with its filters, details, publish and
 * edit, collect toggle, my posts and my collections. Collections: "supplyQuality" (seed: standards
 * by sub-category, with the filter ranges "se_array"), written: "supply" and "purchase" (posts),
 * "collect" (user_id, object_type 1 supply / 2 purchase, object_id). */
package com.torvomex.nongye.server;

import com.torvomex.nongye.server.StandInServer.Fail;
import com.torvomex.nongye.server.StandInServer.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SupplyRoutes {
    private static final String[] POST_FIELDS = {"category_id", "sub_category_id", "mass", "price", "pro_address",
            "pro_company", "province", "city", "district", "contact_user", "contact_phone", "company_name", "qua_mark"};

    static void install(final StandInServer s) {
        s.routes.put("supply/categoryQuality", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> q : s.where("supplyQuality", "category_id", req.require("category_id"))) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("quality_type_id", q.get("quality_type_id"));
                r.put("quality_type_name", q.get("quality_type_name"));
                r.put("quality_type_unit", q.get("quality_type_unit"));
                r.put("quality_value", "");
                out.add(r);
            }
            return out;
        });
        // 筛选用的质量标准：没有子品类时为空
        s.routes.put("home/categorySearchQuality", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            if (req.get("sub_category_id") == null) return out;
            for (Map<String, Object> q : s.where("supplyQuality", "category_id", req.get("sub_category_id"))) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("qt_id", q.get("quality_type_id"));
                r.put("qt_name", q.get("quality_type_name"));
                r.put("quality_type_unit", q.get("quality_type_unit"));
                r.put("cqt_id", q.get("id"));
                r.put("se_array", q.get("se_array"));
                out.add(r);
            }
            return out;
        });
        s.routes.put("supply/supply_edit", req -> {
            Map<String, Object> user = s.currentUser(req);
            req.require("category_id");
            req.require("mass");
            req.require("price");
            List<Map<String, Object>> quality = req.get("quality_type_ids") == null ? null : quality(s, req);
            Map<String, Object> post = save(s, "supply", user, req, firstOf(req, "id", "supply_id"));
            if (req.get("remark") != null) post.put("qua_mark", req.get("remark"));
            if (quality != null) post.put("quality_detail", quality);
            return null;
        });
        s.routes.put("supply/purchase_edit", req -> {
            Map<String, Object> user = s.currentUser(req);
            req.require("category_id");
            req.require("mass");
            save(s, "purchase", user, req, req.get("id"));
            return null;
        });
        // type 1 供应 2 求购；is_self 1 只看自己的
        s.routes.put("supply/supplyAndDemand", req -> {
            String type = req.require("type");
            List<Map<String, Object>> found = new ArrayList<>();
            Object self = "1".equals(req.get("is_self")) ? s.currentUser(req).get("id") : null;
            for (Map<String, Object> p : s.list(collection(type))) {
                if (self != null && !self.equals(p.get("user_id"))) continue;
                if (!matches(p, req)) continue;
                found.add(p);
            }
            sort(found, req.get("price_sort"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : page(found, req)) out.add(row(p, type));
            return out;
        });
        s.routes.put("mine/mySupplyAndDemand", req -> {
            String type = req.require("type");
            List<Map<String, Object>> mine = s.where(collection(type), "user_id", s.currentUser(req).get("id"));
            sort(mine, "0");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : page(mine, req)) out.add(row(p, type));
            return out;
        });
        s.routes.put("supply/supply_detail", req -> {
            Map<String, Object> p = post(s, "supply", firstOf(req, "id", "supply_id"));
            Map<String, Object> detail = new LinkedHashMap<>(p);
            detail.remove("quality_detail");
            detail.put("supply_id", p.get("id"));
            detail.put("supplier", poster(p));
            detail.put("realname", p.get("contact_user"));
            detail.put("phone", p.get("contact_phone"));
            detail.put("is_collect", collected(s, req, "1", p.get("id")) ? "1" : "0");
            share(detail, "supply", p);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("supply_detail", detail);
            out.put("quality_detail", p.containsKey("quality_detail") ? p.get("quality_detail") : new ArrayList<>());
            return out;
        });
        s.routes.put("supply/purchase_detail", req -> {
            Map<String, Object> p = post(s, "purchase", req.require("id"));
            Map<String, Object> out = new LinkedHashMap<>(p);
            out.put("qiugou_id", p.get("id"));
            out.put("purchaser", p.get("contact_user"));
            out.put("phone", p.get("contact_phone"));
            out.put("is_collect", collected(s, req, "2", p.get("id")) ? "1" : "0");
            share(out, "purchase", p);
            return out;
        });
        s.routes.put("supply/iscollect", req -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("status", collected(s, req, req.require("object_type"), req.require("object_id")) ? "1" : "0");
            return out;
        });
        // 收藏 / 取消收藏（切换）
        s.routes.put("supply/collect", req -> {
            Object uid = s.currentUser(req).get("id");
            String type = req.require("object_type");
            String oid = req.require("object_id");
            post(s, collection(type), oid);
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
        s.routes.put("mine/myCollectSupply", req -> collections(s, req, "1"));
        s.routes.put("mine/myCollect", req -> collections(s, req, "2"));
    }

    private static String collection(String type) throws Fail {
        if ("1".equals(type)) return "supply";
        if ("2".equals(type)) return "purchase";
        throw new Fail(400, "类型错误");
    }

    private static String firstOf(Request req, String a, String b) {
        return req.get(a) != null ? req.get(a) : req.get(b);
    }

    private static Map<String, Object> post(StandInServer s, String collection, String id) throws Fail {
        Map<String, Object> p = s.find(collection, id);
        if (p == null) throw new Fail(400, "信息不存在");
        return p;
    }

    /** Creates the post, or updates it when id names one of the user's own posts. */
    private static Map<String, Object> save(StandInServer s, String collection, Map<String, Object> user,
                                            Request req, String id) throws Fail {
        Map<String, Object> post;
        if (id != null) {
            post = post(s, collection, id);
            if (!user.get("id").equals(post.get("user_id"))) throw new Fail(403, "只能编辑自己发布的信息");
        } else {
            post = new LinkedHashMap<>();
            // the contact is the user unless the form names one (the older publish form has no contact fields)
            post.put("contact_user", user.get("name"));
            post.put("contact_phone", user.get("phone"));
        }
        for (String k : POST_FIELDS) {
            if (req.get(k) != null) post.put(k, req.get(k));
        }
        post.put("category_name", categoryName(s, req.get("category_id"), req.get("sub_category_id")));
        post.put("user_id", user.get("id"));
        post.put("usertype", user.get("usertype"));
        post.put("company_id", user.get("company_id") == null ? "0" : user.get("company_id"));
        post.put("create_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        return id != null ? post : s.add(collection, post);
    }

    /** The sub-category's name, or the category's when there is no sub-category. */
    @SuppressWarnings("unchecked")
    private static String categoryName(StandInServer s, String categoryId, String subId) throws Fail {
        Map<String, Object> cate = s.find("category", "category_id", categoryId);
        if (cate == null) throw new Fail(400, "品类不存在");
        if (subId != null) {
            for (Map<String, Object> node : (List<Map<String, Object>>) cate.get("node")) {
                if (subId.equals(node.get("category_id"))) return (String) node.get("category_name");
            }
        }
        return (String) cate.get("category_name");
    }

    /** quality_type_ids "3,7," and quality_values "12,5," as detail rows named from the standards; an empty list is none. */
    private static List<Map<String, Object>> quality(StandInServer s, Request req) throws Fail {
        String[] ids = req.get("quality_type_ids").split(",");
        String[] values = String.join("", ids).isEmpty() ? ids : req.require("quality_values").split(",");
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            if (ids[i].isEmpty()) continue;
            Map<String, Object> q = s.find("supplyQuality", "quality_type_id", ids[i]);
            if (q == null || i >= values.length) throw new Fail(400, "质量标准错误");
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("quality_type_id", ids[i]);
            r.put("quality_type_name", q.get("quality_type_name"));
            r.put("quality_type_unit", q.get("quality_type_unit"));
            r.put("quality_value", values[i]);
            out.add(r);
        }
        return out;
    }

    /** Filters: city_name (province, city or district), category_id, sub_category_id, quality ranges. */
    @SuppressWarnings("unchecked")
    private static boolean matches(Map<String, Object> p, Request req) {
        String place = req.get("city_name");
        if (place != null && !place.equals(p.get("province")) && !place.equals(p.get("city"))
                && !place.equals(p.get("district"))) return false;
        if (req.get("category_id") != null && !req.get("category_id").equals(p.get("category_id"))) return false;
        if (req.get("sub_category_id") != null && !req.get("sub_category_id").equals(p.get("sub_category_id"))) {
            return false;
        }
        if (req.get("s_qtid") == null) return true;
        String[] ids = req.get("s_qtid").split(",");
        String[] min = req.get("s_min_value").split(",");
        String[] max = req.get("s_max_value").split(",");
        List<Map<String, Object>> quality = (List<Map<String, Object>>) p.get("quality_detail");
        for (int i = 0; i < ids.length; i++) {
            boolean ok = false;
            for (Map<String, Object> q : quality == null ? new ArrayList<Map<String, Object>>() : quality) {
                if (!ids[i].equals(q.get("quality_type_id"))) continue;
                String v = (String) q.get("quality_value");
                try {
                    double d = Double.parseDouble(v);
                    ok = d >= Double.parseDouble(min[i]) && d <= Double.parseDouble(max[i]);
                } catch (NumberFormatException e) {
                    ok = v.equals(min[i]);
                }
            }
            if (!ok) return false;
        }
        return true;
    }

    /** price_sort 1 价格从低到高，2 从高到低，其他 最新在前 */
    private static void sort(List<Map<String, Object>> posts, final String priceSort) {
        Collections.sort(posts, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                if ("1".equals(priceSort)) return Double.compare(price(a), price(b));
                if ("2".equals(priceSort)) return Double.compare(price(b), price(a));
                return Integer.parseInt((String) b.get("id")) - Integer.parseInt((String) a.get("id"));
            }
        });
    }

    private static double price(Map<String, Object> p) {
        try {
            return Double.parseDouble(String.valueOf(p.get("price")));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, Request req) {
        if (req.get("pageIndex") == null || req.get("pageSize") == null) return all;
        int size = Integer.parseInt(req.get("pageSize"));
        int from = (Integer.parseInt(req.get("pageIndex")) - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A board / my-posts row. */
    private static Map<String, Object> row(Map<String, Object> p, String type) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", p.get("id"));
        r.put("type", type);
        r.put("category_name", p.get("category_name"));
        r.put("create_time", p.get("create_time"));
        r.put("mass", p.get("mass"));
        r.put("price", p.get("price"));
        r.put("location", location(p));
        r.put("supplier", poster(p));
        r.put("usertype", p.get("usertype"));
        return r;
    }

    private static String location(Map<String, Object> p) {
        StringBuilder b = new StringBuilder();
        for (String k : new String[]{"province", "city", "district"}) {
            if (p.get(k) != null) b.append(p.get(k));
        }
        return b.toString();
    }

    /** The company name when there is one, else the contact. */
    private static Object poster(Map<String, Object> p) {
        Object company = p.get("company_name");
        return company != null && !"".equals(company) ? company : p.get("contact_user");
    }

    private static void share(Map<String, Object> out, String kind, Map<String, Object> p) {
        out.put("share_title", p.get("category_name") + " " + p.get("mass"));
        out.put("share_desc", location(p));
        out.put("share_url", "share/" + kind + "?id=" + p.get("id"));
    }

    private static Map<String, Object> collectRecord(StandInServer s, Object uid, String type, Object oid) {
        for (Map<String, Object> c : s.where("collect", "user_id", uid)) {
            if (type.equals(c.get("object_type")) && oid.equals(c.get("object_id"))) return c;
        }
        return null;
    }

    /** Without a known token nothing is collected. */
    private static boolean collected(StandInServer s, Request req, String type, Object oid) {
        Map<String, Object> u = s.find("user", "token", req.get("token"));
        return u != null && collectRecord(s, u.get("id"), type, oid) != null;
    }

    /** The user's collected posts of one type, latest first, as the collection rows read them. */
    private static List<Map<String, Object>> collections(StandInServer s, Request req, String type) throws Fail {
        List<Map<String, Object>> collects = s.where("collect", "user_id", s.currentUser(req).get("id"));
        Collections.reverse(collects);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : collects) {
            if (!type.equals(c.get("object_type"))) continue;
            Map<String, Object> p = s.find(collection(type), (String) c.get("object_id"));
            if (p == null) continue;
            Map<String, Object> r = new LinkedHashMap<>(p);
            r.remove("quality_detail");
            r.put("collect_id", c.get("id"));
            r.put("address", location(p));
            r.put("create_time", p.get("create_time"));
            if ("1".equals(type)) {
                r.put("supply_id", p.get("id"));
                r.put("supplier", poster(p));
            } else {
                r.put("qiugou_id", p.get("id"));
                r.put("purchaser", p.get("contact_user"));
                r.put("phone", p.get("contact_phone"));
            }
            out.add(r);
        }
        return page(out, req);
    }
}
