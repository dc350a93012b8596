/* Stand-in for the app's backend server (not part of the app): shops, factory sales, purchase
 * intents, tenders and bids. Collections: "shop" (one per user, id = shop_id), "sale", "intent",
 * "invite" (tenders), "competition" (bids), "shopFollow", "salePraise"; "packageCategory" is seed data.
 * Records keep the keys the app's models read; list answers are paged by pageIndex/pageSize. */
package com.torvomex.nongye.server;

import com.torvomex.nongye.server.StandInServer.Fail;
import com.torvomex.nongye.server.StandInServer.Request;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ShopRoutes {

    static void install(final StandInServer s) {
        // ---- shops ----
        s.routes.put("factorysale/shop_edit", req -> {
            Map<String, Object> u = s.currentUser(req);
            Map<String, Object> shop = s.find("shop", "user_id", u.get("id"));
            if (shop == null) {
                if (req.get("category_id") == null || req.get("category_id").isEmpty()) {
                    throw new Fail(400, "请选择主营类目");
                }
                shop = new LinkedHashMap<>();
                shop.put("user_id", u.get("id"));
                shop.put("shop_level", "1");
                shop.put("level_title", "V1");
                shop.put("browse_count", "0");
                shop.put("review_count", "0");
                shop.put("vip_status", vip(u));
                shop.put("create_time", now());
                s.add("shop", shop);
                shop.put("shop_id", shop.get("id"));
            }
            shop.put("shop_name", req.require("shop_name"));
            shop.put("contact_real_name", req.require("contact_real_name"));
            shop.put("contact_phone", req.require("contact_phone"));
            if (req.get("category_id") != null) {
                shop.put("category_id", req.get("category_id"));
                shop.put("sub_category_id", req.get("sub_category_id"));
                shop.put("shop_category", categoryName(s, first(req.get("sub_category_id"), req.get("category_id"))));
            }
            for (String k : new String[]{"shop_desc", "server_desc", "address", "longitude", "latitude"}) {
                if (req.get(k) != null) shop.put(k, req.get(k));
            }
            if (req.get("shop_logo") != null) shop.put("shop_logo_path", req.get("shop_logo"));
            // 图片是上传后的路径，逗号分隔；没送就保留原来的
            for (String k : new String[]{"shop_image", "server_image"}) {
                if (req.get(k) == null && shop.containsKey(k)) continue;
                List<Map<String, Object>> images = new ArrayList<>();
                for (String path : empty(req.get(k)) ? new String[0] : req.get(k).split(",")) {
                    Map<String, Object> image = new LinkedHashMap<>();
                    image.put("path_url", path);
                    images.add(image);
                }
                shop.put(k, images);
            }
            shop.put("share_title", shop.get("shop_name"));
            shop.put("share_desc", shop.get("shop_desc"));
            u.put("shop_status", "1");
            return null;
        });
        // 不带 shop_id 是我的店铺；看别人的店铺时浏览数加一
        s.routes.put("factorysale/shop_index", req -> {
            Map<String, Object> viewer = s.find("user", "token", req.get("token"));
            Map<String, Object> shop;
            if (empty(req.get("shop_id"))) {
                if (viewer == null) throw new Fail(401, "请先登录");
                shop = s.find("shop", "user_id", viewer.get("id"));
                if (shop == null) throw new Fail(400, "您还没有开通店铺");
            } else {
                shop = s.find("shop", req.get("shop_id"));
                if (shop == null) throw new Fail(400, "店铺不存在");
                if (viewer == null || !viewer.get("id").equals(shop.get("user_id"))) {
                    shop.put("browse_count", String.valueOf(Integer.parseInt((String) shop.get("browse_count")) + 1));
                }
            }
            return shopView(s, shop, viewer);
        });
        s.routes.put("factorysale/shop_follow", req -> toggleFollow(s, req, req.require("shop_id")));
        // type 1: 关注店铺（商品详情页），和 shop_follow 是同一个关注
        s.routes.put("factorysale/attention", req -> {
            if (!"1".equals(req.get("type"))) throw new Fail(400, "不支持的关注类型");
            return toggleFollow(s, req, req.require("user_or_article_id"));
        });
        s.routes.put("home/shop_list", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> shop : s.list("shop")) {
                if (!contains(shop.get("shop_name"), req.get("keyword"))) continue;
                if (!contains(shop.get("address"), req.get("province"))) continue;
                String cate = req.get("shop_category_id");
                if (!empty(cate) && !"0".equals(cate) && !cate.equals(shop.get("category_id"))
                        && !cate.equals(shop.get("sub_category_id"))) continue;
                Map<String, Object> row = new LinkedHashMap<>(shop);
                // 持续经营: days since the shop opened, the opening day counted
                LocalDate opened = LocalDate.parse(((String) shop.get("create_time")).substring(0, 10));
                row.put("day_sum", (ChronoUnit.DAYS.between(opened, LocalDate.now()) + 1) + "天");
                out.add(row);
            }
            return page(out, req);
        });

        // ---- sales ----
        s.routes.put("factorysale/sale_edit", req -> {
            Map<String, Object> u = s.currentUser(req);
            Map<String, Object> sale;
            if (!empty(req.get("sale_id"))) {
                sale = own(s, "sale", req.get("sale_id"), u);
            } else {
                sale = new LinkedHashMap<>();
                sale.put("user_id", u.get("id"));
                sale.put("sale_status", "1");
                sale.put("create_time", now());
                s.add("sale", sale);
                sale.put("sale_id", sale.get("id"));
            }
            String cate = req.require("category_id");
            sale.put("category_id", cate);
            sale.put("parent_category_id", parentCategory(s, cate));
            sale.put("category_name", categoryName(s, cate));
            sale.put("weight", req.require("weight"));
            sale.put("unit_price", req.require("unit_price"));
            for (String k : new String[]{"brand", "province", "city", "district", "longitude", "latitude", "quality_values"}) {
                sale.put(k, req.get(k));
            }
            sale.put("quality", req.get("quality_values"));
            sale.put("address", join(req.get("province"), req.get("city"), req.get("district"), req.get("address")));
            Map<String, Object> shop = s.find("shop", "user_id", u.get("id"));
            sale.put("shop_id", shop == null ? null : shop.get("id"));
            sale.put("shop_name", shop == null ? null : shop.get("shop_name"));
            sale.put("contact_phone", shop == null ? u.get("phone") : shop.get("contact_phone"));
            sale.put("shop_status", shop == null ? "0" : "1");
            sale.put("usertype", u.get("usertype"));
            sale.put("vip_status", vip(u));
            sale.put("share_title", sale.get("category_name"));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("sale_id", sale.get("id"));
            return r;
        });
        // type 4 + user_id: 这个用户的产品（按 sale_status）；否则只列在售的
        s.routes.put("factorysale/sale_index", req -> {
            String cate = req.get("category_id");
            if (!empty(req.get("invite_tenders_id"))) {
                Map<String, Object> invite = s.find("invite", req.get("invite_tenders_id"));
                if (invite != null) cate = (String) invite.get("category_id");
            }
            boolean mine = "4".equals(req.get("type")) && !empty(req.get("user_id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> sale : s.list("sale")) {
                if (mine) {
                    if (!req.get("user_id").equals(sale.get("user_id"))) continue;
                    if (!empty(req.get("sale_status")) && !req.get("sale_status").equals(sale.get("sale_status"))) continue;
                } else if (!"1".equals(sale.get("sale_status"))) continue;
                if (!inCategory(sale, cate)) continue;
                if (!contains(sale.get("category_name") + " " + sale.get("brand"), req.get("keyword"))) continue;
                out.add(sale);
            }
            return page(out, req);
        });
        s.routes.put("factorysale/sale_detail", req -> {
            Map<String, Object> sale = s.find("sale", req.require("sale_id"));
            if (sale == null) throw new Fail(400, "产品不存在");
            Map<String, Object> v = new LinkedHashMap<>(sale);
            Map<String, Object> viewer = s.find("user", "token", req.get("token"));
            v.put("is_collect", viewer != null && sale.get("shop_id") != null
                    && followOf(s, viewer, (String) sale.get("shop_id")) != null ? 1 : 0);
            return v;
        });
        s.routes.put("factorysale/sale_similar", req -> {
            Map<String, Object> sale = s.find("sale", req.require("sale_id"));
            if (sale == null) throw new Fail(400, "产品不存在");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : s.where("sale", "category_id", sale.get("category_id"))) {
                if (o != sale && "1".equals(o.get("sale_status"))) out.add(o);
            }
            return out;
        });
        // 推荐商家: the shops that have this product's category on sale; type 1 综合, 2 关注最多, 3 价格最低,
        // 4 离我最近 (from the longitude and latitude sent, when there are)
        s.routes.put("factorysale/sale_business", req -> {
            Map<String, Object> sale = s.find("sale", req.require("sale_id"));
            if (sale == null) throw new Fail(400, "产品不存在");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : s.where("sale", "category_id", sale.get("category_id"))) {
                Map<String, Object> shop = s.find("shop", "user_id", o.get("user_id"));
                if (shop == null || !"1".equals(o.get("sale_status"))) continue;
                Map<String, Object> r = new LinkedHashMap<>();
                for (String k : new String[]{"sale_id", "unit_price", "address", "longitude", "latitude", "usertype", "vip_status"}) {
                    r.put(k, o.get(k));
                }
                for (String k : new String[]{"shop_id", "shop_name", "level_title", "level_color"}) r.put(k, shop.get(k));
                r.put("phone", shop.get("contact_phone"));
                double km = km(r, req);
                r.put("distance", km < 0 ? "" : String.format("%.1fkm", km));
                out.add(r);
            }
            final String type = req.get("type");
            out.sort((a, b) -> "2".equals(type) ? followers(s, b) - followers(s, a)
                    : "3".equals(type) ? Double.compare(price(a), price(b))
                    : "4".equals(type) ? Double.compare(far(km(a, req)), far(km(b, req))) : 0);
            return page(out, req);
        });
        // 点赞: once per user and product
        s.routes.put("factorysale/ball", req -> {
            Map<String, Object> u = s.currentUser(req);
            Map<String, Object> sale = s.find("sale", req.require("sale_id"));
            if (sale == null) throw new Fail(400, "产品不存在");
            for (Map<String, Object> p : s.where("salePraise", "sale_id", sale.get("id"))) {
                if (u.get("id").equals(p.get("user_id"))) throw new Fail(400, "您已经赞过了");
            }
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("sale_id", sale.get("id"));
            p.put("user_id", u.get("id"));
            s.add("salePraise", p);
            return null;
        });
        // 上架 <-> 下架
        s.routes.put("shop/sale_status", req -> {
            Map<String, Object> sale = own(s, "sale", req.require("sale_id"), s.currentUser(req));
            sale.put("sale_status", "1".equals(sale.get("sale_status")) ? "2" : "1");
            return null;
        });

        // ---- purchase intents ----
        s.routes.put("factorysale/send_intent", req -> {
            Map<String, Object> u = s.currentUser(req);
            Map<String, Object> sale = s.find("sale", req.require("sale_id"));
            if (sale == null || !"1".equals(sale.get("sale_status"))) throw new Fail(400, "该产品已下架");
            if (u.get("id").equals(sale.get("user_id"))) throw new Fail(400, "不能向自己发送意向");
            String weight = req.require("weight");
            Map<String, Object> in = new LinkedHashMap<>();
            in.put("sale_id", sale.get("id"));
            in.put("buyer_id", u.get("id"));
            in.put("seller_id", sale.get("user_id"));
            for (String k : new String[]{"category_name", "unit_price", "quality"}) in.put(k, sale.get(k));
            in.put("weight", weight);
            in.put("total_price", total(weight, (String) sale.get("unit_price")));
            in.put("contact_real_name", req.require("contact_real_name"));
            in.put("contact_phone", req.require("contact_phone"));
            in.put("note", req.get("note"));
            in.put("begin_time", req.get("begin_time"));
            in.put("end_time", req.get("end_time"));
            in.put("create_time", now());
            setHandle(in, "0");
            s.add("intent", in);
            in.put("intent_id", in.get("id"));
            in.put("order_no", "YX" + in.get("id"));
            return null;
        });
        // type 1: 我发出的意向；2: 收到的（我是卖家）
        s.routes.put("shop/intent_list", req -> {
            Map<String, Object> u = s.currentUser(req);
            String who = "1".equals(req.get("type")) ? "buyer_id" : "seller_id";
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> in : s.where("intent", who, u.get("id"))) {
                if (contains(in.get("category_name"), req.get("keyword"))) out.add(forBuyer(s, in, u));
            }
            return page(out, req);
        });
        s.routes.put("shop/intent_detail", req -> {
            Map<String, Object> u = s.currentUser(req);
            Map<String, Object> in = s.find("intent", req.require("intent_id"));
            if (in == null || !(u.get("id").equals(in.get("buyer_id")) || u.get("id").equals(in.get("seller_id")))) {
                throw new Fail(400, "订单不存在");
            }
            return forBuyer(s, in, u);
        });
        // 卖家处理：1 确认，2 取消
        s.routes.put("shop/intent_status", req -> {
            Map<String, Object> u = s.currentUser(req);
            Map<String, Object> in = s.find("intent", req.require("intent_id"));
            if (in == null || !u.get("id").equals(in.get("seller_id"))) throw new Fail(400, "订单不存在");
            if (!"0".equals(in.get("handle_status"))) throw new Fail(400, "订单已处理");
            String st = req.require("intent_status");
            if (!"1".equals(st) && !"2".equals(st)) throw new Fail(400, "状态错误");
            setHandle(in, st);
            return null;
        });

        // ---- tenders ----
        s.routes.put("tenderer/invite_edit", req -> {
            Map<String, Object> u = s.currentUser(req);
            Map<String, Object> inv;
            if (!empty(req.get("invite_tenders_id"))) {
                inv = own(s, "invite", req.get("invite_tenders_id"), u);
            } else {
                inv = new LinkedHashMap<>();
                inv.put("user_id", u.get("id"));
                inv.put("tender_status", "1");
                inv.put("create_time", now());
                s.add("invite", inv);
                inv.put("invite_tenders_id", inv.get("id"));
            }
            String cate = req.require("category_id");
            inv.put("category_id", cate);
            inv.put("parent_category_id", parentCategory(s, cate));
            inv.put("category_name", categoryName(s, cate));
            inv.put("number", req.require("number"));
            inv.put("unit_price", req.require("unit_price"));
            for (String k : new String[]{"province", "city", "district", "longitude", "latitude", "begin_time", "end_time"}) {
                inv.put(k, req.get(k));
            }
            inv.put("quality", req.get("quality_values"));
            inv.put("address", join(req.get("province"), req.get("city"), req.get("district"), req.get("address")));
            inv.put("address_detail", req.get("address"));
            inv.put("comname", first((String) u.get("company_name"), (String) u.get("name")));
            inv.put("contact_phone", u.get("phone"));
            Map<String, Object> shop = s.find("shop", "user_id", u.get("id"));
            inv.put("shop_id", shop == null ? null : shop.get("id"));
            inv.put("shop_name", shop == null ? null : shop.get("shop_name"));
            inv.put("shop_status", shop == null ? "0" : "1");
            inv.put("usertype", u.get("usertype"));
            inv.put("user_vip_status", vip(u));
            inv.put("share_title", inv.get("category_name"));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("invite_tenders_id", inv.get("id"));
            return r;
        });
        // type 4 + user_id: 这个用户的招标；sale_id: 与该产品同品类的招标（发布产品后推荐）
        s.routes.put("tenderer/invite_index", req -> {
            String cate = req.get("category_id");
            if (!empty(req.get("sale_id"))) {
                Map<String, Object> sale = s.find("sale", req.get("sale_id"));
                if (sale != null) cate = (String) sale.get("category_id");
            }
            boolean byUser = "4".equals(req.get("type")) && !empty(req.get("user_id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> inv : s.list("invite")) {
                if (byUser && !req.get("user_id").equals(inv.get("user_id"))) continue;
                if (!inCategory(inv, cate)) continue;
                if (!contains(inv.get("category_name"), req.get("keyword"))) continue;
                out.add(inv);
            }
            return page(out, req);
        });
        s.routes.put("tenderer/invite_detail", req -> {
            Map<String, Object> inv = s.find("invite", req.require("invite_tenders_id"));
            if (inv == null) throw new Fail(400, "招标不存在");
            Map<String, Object> v = new LinkedHashMap<>(inv);
            v.put("history_count", String.valueOf(s.where("competition", "invite_tenders_id", inv.get("id")).size()));
            // is_edit 1: the edit form, which shows province, city and district apart from the address
            if ("1".equals(req.get("is_edit"))) v.put("address", inv.get("address_detail"));
            return v;
        });
        s.routes.put("tenderer/packageCage", req -> s.where("packageCategory", "type", req.get("type")));
        s.routes.put("tenderer/invite_competition", req -> {
            Map<String, Object> u = s.currentUser(req);
            Map<String, Object> inv = s.find("invite", req.require("invite_tenders_id"));
            if (inv == null) throw new Fail(400, "招标不存在");
            if (u.get("id").equals(inv.get("user_id"))) throw new Fail(400, "不能参与自己的招标");
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("invite_tenders_id", inv.get("id"));
            c.put("user_id", u.get("id"));
            c.put("owner_id", inv.get("user_id"));
            for (String k : new String[]{"category_name", "quality", "unit_price", "province", "city", "district", "address", "longitude", "latitude"}) {
                c.put(k, inv.get(k));
            }
            c.put("company_name", inv.get("comname"));
            c.put("contact_real_name", inv.get("comname"));
            String number = req.require("number");
            String price = req.require("unit_price");
            c.put("number", number);
            c.put("competition_number", number);
            c.put("competition_unit_price", price);
            c.put("total_price", total(number, price));
            c.put("competition_company_name", req.require("company_name"));
            c.put("competition_contact_real_name", req.require("contact_real_name"));
            c.put("competition_contact_phone", req.require("contact_phone"));
            for (String k : new String[]{"province", "city", "district", "address", "longitude", "latitude"}) {
                c.put("competition_" + k, req.get(k));
            }
            for (String k : new String[]{"package_type", "invoice_type", "pay_time", "remark"}) c.put(k, req.get(k));
            Map<String, Object> pack = s.find("packageCategory", req.get("package_type"));
            c.put("package_type_text", pack == null ? null : pack.get("title"));
            c.put("create_time", now());
            setCompetition(c, "0");
            s.add("competition", c);
            c.put("competition_id", c.get("id"));
            c.put("order_no", "JJ" + c.get("id"));
            c.put("competition_order_no", c.get("order_no"));
            return null;
        });
        // type 1: 我的报价；2: 对我的招标的报价
        s.routes.put("shop/competition_list", req -> {
            Map<String, Object> u = s.currentUser(req);
            String who = "1".equals(req.get("type")) ? "user_id" : "owner_id";
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : s.where("competition", who, u.get("id"))) {
                if (!contains(c.get("category_name"), req.get("keyword"))) continue;
                Map<String, Object> v = new LinkedHashMap<>(c);
                // the tenderer's list names the bidder
                if ("owner_id".equals(who)) v.put("company_name", c.get("competition_company_name"));
                out.add(v);
            }
            return page(out, req);
        });
        s.routes.put("shop/competition_detail", req -> {
            Map<String, Object> u = s.currentUser(req);
            Map<String, Object> c = s.find("competition", req.require("competition_id"));
            if (c == null || !(u.get("id").equals(c.get("user_id")) || u.get("id").equals(c.get("owner_id")))) {
                throw new Fail(400, "报价不存在");
            }
            return c;
        });
        // 招标方处理报价：1 中标，2 退回
        s.routes.put("shop/competition_status", req -> {
            Map<String, Object> u = s.currentUser(req);
            Map<String, Object> c = s.find("competition", req.require("competition_id"));
            if (c == null || !u.get("id").equals(c.get("owner_id"))) throw new Fail(400, "报价不存在");
            if (!"0".equals(c.get("competition_status"))) throw new Fail(400, "报价已处理");
            String st = req.require("competition_status");
            if (!"1".equals(st) && !"2".equals(st)) throw new Fail(400, "状态错误");
            setCompetition(c, st);
            return null;
        });
    }

    private static Object toggleFollow(StandInServer s, Request req, String shopId) throws Fail {
        Map<String, Object> u = s.currentUser(req);
        if (s.find("shop", shopId) == null) throw new Fail(400, "店铺不存在");
        Map<String, Object> f = followOf(s, u, shopId);
        if (f != null) {
            s.list("shopFollow").remove(f);
        } else {
            f = new LinkedHashMap<>();
            f.put("user_id", u.get("id"));
            f.put("shop_id", shopId);
            s.add("shopFollow", f);
        }
        return null;
    }

    private static int followers(StandInServer s, Map<String, Object> row) {
        return s.where("shopFollow", "shop_id", row.get("shop_id")).size();
    }

    /** Kilometres from the longitude and latitude of the request to the record's; -1 when one is missing. */
    private static double km(Map<String, Object> r, Request req) {
        try {
            double lat1 = Math.toRadians(Double.parseDouble(req.get("latitude")));
            double lat2 = Math.toRadians(Double.parseDouble((String) r.get("latitude")));
            double dLon = Math.toRadians(Double.parseDouble((String) r.get("longitude"))
                    - Double.parseDouble(req.get("longitude")));
            return 6371 * Math.acos(Math.min(1, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLon)));
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }

    private static double price(Map<String, Object> r) {
        return Double.parseDouble((String) r.get("unit_price"));
    }

    /** Unknown distances (-1) sort last. */
    private static double far(double km) {
        return km < 0 ? Double.MAX_VALUE : km;
    }

    /** The intent as the user sees it: to its buyer the contact is the seller's (the shop's contact, else the
     * user; none for the data file's products, which have no seller). */
    private static Map<String, Object> forBuyer(StandInServer s, Map<String, Object> in, Map<String, Object> u) {
        if (!u.get("id").equals(in.get("buyer_id"))) return in;
        Map<String, Object> v = new LinkedHashMap<>(in);
        Map<String, Object> shop = s.find("shop", "user_id", in.get("seller_id"));
        Map<String, Object> seller = s.find("user", (String) in.get("seller_id"));
        v.put("contact_real_name", shop != null ? shop.get("contact_real_name") : seller != null ? seller.get("name") : "");
        v.put("contact_phone", shop != null ? shop.get("contact_phone") : seller != null ? seller.get("phone") : "");
        return v;
    }

    private static Map<String, Object> followOf(StandInServer s, Map<String, Object> user, String shopId) {
        for (Map<String, Object> f : s.where("shopFollow", "shop_id", shopId)) {
            if (user.get("id").equals(f.get("user_id"))) return f;
        }
        return null;
    }

    private static Map<String, Object> shopView(StandInServer s, Map<String, Object> shop, Map<String, Object> viewer) {
        Map<String, Object> v = new LinkedHashMap<>(shop);
        v.put("follow_count", String.valueOf(s.where("shopFollow", "shop_id", shop.get("id")).size()));
        v.put("follow_status", viewer != null && followOf(s, viewer, (String) shop.get("id")) != null ? "1" : "0");
        return v;
    }

    /** The record of the collection with this id, owned by the user, or Fail. */
    private static Map<String, Object> own(StandInServer s, String collection, String id, Map<String, Object> u) throws Fail {
        Map<String, Object> r = s.find(collection, id);
        if (r == null || !u.get("id").equals(r.get("user_id"))) throw new Fail(400, "记录不存在");
        return r;
    }

    /** "1" for a VIP user (vip_type other than "0"), else "0". */
    private static String vip(Map<String, Object> u) {
        Object t = u.get("vip_type");
        return t == null || "0".equals(t) ? "0" : "1";
    }

    private static void setHandle(Map<String, Object> in, String st) {
        in.put("handle_status", st);
        in.put("handle_status_text", "1".equals(st) ? "已确认" : "2".equals(st) ? "已取消" : "待处理");
        in.put("handle_status_color", "1".equals(st) ? "3cb371" : "2".equals(st) ? "999999" : "f24230");
    }

    private static void setCompetition(Map<String, Object> c, String st) {
        c.put("competition_status", st);
        c.put("competition_status_text", "1".equals(st) ? "已中标" : "2".equals(st) ? "已退回" : "待处理");
        c.put("competition_status_color", "1".equals(st) ? "3cb371" : "2".equals(st) ? "999999" : "f24230");
    }

    // 品类：一级 {category_id, category_name, node:[{category_id, name}]}
    private static String categoryName(StandInServer s, String id) {
        for (Map<String, Object> c : s.list("category")) {
            if (String.valueOf(c.get("category_id")).equals(id)) return (String) c.get("category_name");
            for (Map<String, Object> n : nodes(c)) {
                if (String.valueOf(n.get("category_id")).equals(id)) {
                    return (String) (n.get("category_name") != null ? n.get("category_name") : n.get("name"));
                }
            }
        }
        return null;
    }

    private static String parentCategory(StandInServer s, String id) {
        for (Map<String, Object> c : s.list("category")) {
            for (Map<String, Object> n : nodes(c)) {
                if (String.valueOf(n.get("category_id")).equals(id)) return String.valueOf(c.get("category_id"));
            }
        }
        return id;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> nodes(Map<String, Object> c) {
        Object n = c.get("node");
        return n instanceof List ? (List<Map<String, Object>>) n : new ArrayList<Map<String, Object>>();
    }

    private static boolean inCategory(Map<String, Object> r, String cate) {
        return empty(cate) || "0".equals(cate) || cate.equals(r.get("category_id")) || cate.equals(r.get("parent_category_id"));
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, Request req) {
        int index = parse(req.get("pageIndex"), 1), size = parse(req.get("pageSize"), 10);
        int from = Math.min((index - 1) * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    private static int parse(String v, int def) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String total(String number, String price) throws Fail {
        try {
            return String.format("%.2f", Double.parseDouble(number) * Double.parseDouble(price));
        } catch (NumberFormatException | NullPointerException e) {
            throw new Fail(400, "数量或单价格式错误");
        }
    }

    private static boolean contains(Object text, String part) {
        return empty(part) || (text != null && String.valueOf(text).contains(part));
    }

    private static boolean empty(String v) {
        return v == null || v.isEmpty();
    }

    private static String first(String a, String b) {
        return empty(a) ? b : a;
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) if (p != null) sb.append(p);
        return sb.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
