/* Stand-in for the app's backend server (not part of the app): trade-circle routes - posts and
 * questions (publish, list by tab mark, detail, praise, comments and replies), short videos,
 * follows of users and articles, my posts/comments and their deletion, article and system
 * messages. Collections: "social_post" (article_type 1 post, 3 question), "social_video" (seeded;
 * recording is not available), "social_tag" (seeded), "social_comment", "social_praise",
 * "social_follow" (type 1 user, 2 article), "social_read" (articles and notices read), "social_sysmsg"
 * (notices: user_id absent = everyone; a follow or comment adds one for the person concerned);
 * articles come from "article", users from "user". */
package com.torvomex.nongye.server;

import com.torvomex.nongye.server.StandInServer.Fail;
import com.torvomex.nongye.server.StandInServer.Request;
import com.torvomex.nongye.server.StandInServer.Upload;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class SocialRoutes {

    static void install(final StandInServer s) {
        // mark: 1 我关注的人的动态, 2 推荐（按赞数）, 3 最新动态, 5 问答
        s.routes.put("businessfragments/businessDynamic", req -> {
            Map<String, Object> me = s.find("user", "token", req.get("token"));
            String mark = req.require("mark");
            List<Map<String, Object>> posts = new ArrayList<>();
            for (Map<String, Object> p : newestFirst(s.list("social_post"))) {
                String type = str(p.get("article_type"));
                if ("5".equals(mark) ? type.equals("3")
                        : type.equals("1") && (!"1".equals(mark) || follows(s, me, "1", p.get("user_id")))) {
                    posts.add(p);
                }
            }
            if ("2".equals(mark)) {
                Collections.sort(posts, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> a, Map<String, Object> b) {
                        return likes(s, b) - likes(s, a);
                    }
                });
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : page(posts, req)) out.add(postItem(s, me, p));
            return out;
        });
        // type: 1 首页, 2 全部视频, 3 某人（uid，缺省为自己）的视频
        s.routes.put("businessfragments/businessDynamic4", req -> {
            List<Map<String, Object>> videos = newestFirst(s.list("social_video"));
            if ("3".equals(req.get("type"))) {
                String uid = req.get("uid");
                if (uid == null || uid.isEmpty()) uid = str(s.currentUser(req).get("id"));
                videos = filter(videos, "user_id", uid);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> v : page(videos, req)) {
                Map<String, Object> item = new LinkedHashMap<>(v);
                Map<String, Object> author = s.find("user", str(v.get("user_id")));
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("userName", author == null ? "" : author.get("name"));
                user.put("avatarUrl", author == null ? "" : author.get("profile"));
                item.put("user", user);
                out.add(item);
            }
            return out;
        });
        s.routes.put("information/businessDetail", req -> {
            Map<String, Object> me = s.find("user", "token", req.get("token"));
            Map<String, Object> p = post(s, req.require("id"));
            p.put("views", String.valueOf(Integer.parseInt(str(p.get("views"))) + 1));
            Map<String, Object> d = postItem(s, me, p);
            d.put("address", p.get("address"));
            List<Map<String, Object>> praise = new ArrayList<>();
            for (Map<String, Object> pr : s.where("social_praise", "target_id", p.get("id"))) {
                Map<String, Object> u = s.find("user", str(pr.get("user_id")));
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("ap_user_id", pr.get("user_id"));
                b.put("ap_name", u == null ? "" : u.get("name"));
                b.put("ap_profile_photos", u == null ? "" : u.get("profile"));
                praise.add(b);
            }
            d.put("praise", praise);
            return d;
        });
        // 点赞 / 取消点赞（动态或评论），返回新的赞数
        s.routes.put("information/praise", req -> {
            Map<String, Object> me = s.currentUser(req);
            String id = req.require("id");
            Map<String, Object> mine = null;
            for (Map<String, Object> pr : s.where("social_praise", "target_id", id)) {
                if (pr.get("user_id").equals(me.get("id"))) mine = pr;
            }
            if (mine != null) {
                s.list("social_praise").remove(mine);
            } else {
                Map<String, Object> pr = new LinkedHashMap<>();
                pr.put("user_id", me.get("id"));
                pr.put("target_id", id);
                pr.put("praise_type", req.get("praise_type"));
                s.add("social_praise", pr);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("likes", String.valueOf(s.where("social_praise", "target_id", id).size()));
            return out;
        });
        // 关注 / 取消关注：type 1 用户, 2 文章；type 1 的 id 不是用户时交给之前装的（店铺关注）
        final StandInServer.Handler shopFollow = s.routes.get("factorysale/attention");
        s.routes.put("factorysale/attention", req -> {
            String target = req.require("user_or_article_id");
            String type = req.require("type");
            if ("1".equals(type) && s.find("user", target) == null && shopFollow != null) return shopFollow.handle(req);
            Map<String, Object> me = s.currentUser(req);
            if ("1".equals(type) && target.equals(me.get("id"))) throw new Fail(400, "不能关注自己");
            Map<String, Object> f = follow(s, me, type, target);
            if (f != null) {
                s.list("social_follow").remove(f);
            } else {
                f = new LinkedHashMap<>();
                f.put("user_id", me.get("id"));
                f.put("type", type);
                f.put("target_id", target);
                f.put("create_time", now());
                s.add("social_follow", f);
                if ("1".equals(type)) notice(s, target, "新的关注", me.get("name") + " 关注了你");
            }
            return null;
        });
        // type 1 评论动态（id = 动态）, 2 回复评论（id = 评论）
        s.routes.put("information/pubComment", req -> {
            Map<String, Object> me = s.currentUser(req);
            String content = req.require("content");
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("user_id", me.get("id"));
            c.put("content", content);
            c.put("create_time", now());
            if ("2".equals(req.get("type"))) {
                Map<String, Object> parent = s.find("social_comment", req.require("id"));
                if (parent == null) throw new Fail(400, "评论不存在");
                c.put("pid", parent.get("id"));
                c.put("target_id", parent.get("target_id"));
                c.put("passivity_user_id", parent.get("user_id"));
            } else {
                c.put("pid", "0");
                c.put("target_id", req.require("id"));
            }
            s.add("social_comment", c);
            Map<String, Object> p = s.find("social_post", str(c.get("target_id")));
            if (p != null) notice(s, str(p.get("user_id")), "新的评论", me.get("name") + " 评论了你的动态：" + content);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", c.get("id"));
            return out;
        });
        s.routes.put("information/getAskComment", req -> {
            Map<String, Object> me = s.find("user", "token", req.get("token"));
            List<Map<String, Object>> top = new ArrayList<>();
            for (Map<String, Object> c : newestFirst(s.where("social_comment", "target_id", req.require("id")))) {
                if ("0".equals(c.get("pid"))) top.add(c);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : page(top, req)) {
                Map<String, Object> item = commentItem(s, me, c);
                List<Map<String, Object>> children = new ArrayList<>();
                for (Map<String, Object> r : newestFirst(s.where("social_comment", "pid", c.get("id")))) {
                    children.add(commentItem(s, me, r));
                }
                item.put("children", children);
                item.put("comments", String.valueOf(children.size()));
                out.add(item);
            }
            return out;
        });
        // 发布动态或问题（multipart）：文字、图片 images[]、标签 id、地点
        s.routes.put("mine/pubAtricle", req -> {
            Map<String, Object> me = s.currentUser(req);
            String description = req.get("description");
            List<Map<String, Object>> images = new ArrayList<>();
            for (Upload f : req.files.values()) {
                Request one = new Request();
                one.files.put("upload", f);
                Map<String, Object> image = new LinkedHashMap<>();
                image.put("url", ((List<Map<String, Object>>) s.routes.get("mine/upload").handle(one)).get(0).get("path"));
                images.add(image);
            }
            if ((description == null || description.isEmpty()) && images.isEmpty()) throw new Fail(400, "请完善发布内容");
            String type = req.require("article_type");
            if (!"1".equals(type) && !"3".equals(type)) throw new Fail(400, "类型错误");
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("user_id", me.get("id"));
            p.put("article_type", type);
            p.put("description", description);
            p.put("address", req.get("address"));
            Map<String, Object> tag = req.get("tags") == null ? null : s.find("social_tag", req.get("tags"));
            p.put("tags", tag == null ? "" : tag.get("name"));
            p.put("images", images);
            p.put("views", "0");
            p.put("article_status", "1");
            p.put("create_time", now());
            s.add("social_post", p);
            return null;
        });
        s.routes.put("mine/getTag", req -> filter(s.list("social_tag"), "type", req.get("type")));
        s.routes.put("dynamic/myDynamic", req -> {
            String uid = req.get("uid");
            if (uid == null || uid.isEmpty()) uid = str(s.currentUser(req).get("id"));
            return page(filter(newestFirst(s.list("social_post")), "user_id", uid), req);
        });
        // type 1 动态, 2 视频；ids 逗号分隔，只能删自己的
        s.routes.put("dynamic/deleteDynamic", req -> {
            Map<String, Object> me = s.currentUser(req);
            String collection = "2".equals(req.get("type")) ? "social_video" : "social_post";
            for (String id : req.require("ids").split(",")) {
                Map<String, Object> r = s.find(collection, id);
                if (r == null || !me.get("id").equals(r.get("user_id"))) throw new Fail(400, "内容不存在");
                s.list(collection).remove(r);
                s.list("social_comment").removeAll(s.where("social_comment", "target_id", id));
            }
            return null;
        });
        s.routes.put("dynamic/getMyComment", req -> {
            Map<String, Object> me = s.currentUser(req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : page(filter(newestFirst(s.list("social_comment")), "user_id", str(me.get("id"))), req)) {
                Map<String, Object> item = commentItem(s, me, c);
                item.put("article_id", c.get("target_id"));
                item.put("article_type", "");
                item.put("title", "");
                // what was commented: article_type 1 an article, 2 a post or question, 3 a topic (ask)
                String[] kinds = {"article", "social_post", "ask"};
                for (int k = 0; k < kinds.length; k++) {
                    Map<String, Object> t = s.find(kinds[k], str(c.get("target_id")));
                    if (t == null) continue;
                    item.put("article_type", String.valueOf(k + 1));
                    item.put("title", t.get(k == 1 ? "description" : "title"));
                    for (String f : new String[]{"web_url", "share_title", "share_desc", "share_url"}) item.put(f, t.get(f));
                }
                item.put("name", me.get("name"));
                out.add(item);
            }
            return out;
        });
        s.routes.put("dynamic/deleteComment", req -> {
            Map<String, Object> me = s.currentUser(req);
            for (String id : req.require("ids").split(",")) {
                if (id.isEmpty()) continue;
                Map<String, Object> c = s.find("social_comment", id);
                if (c == null || !me.get("id").equals(c.get("user_id"))) throw new Fail(400, "评论不存在");
                s.list("social_comment").remove(c);
                s.list("social_comment").removeAll(s.where("social_comment", "pid", id));
            }
            return null;
        });
        // 我关注的人：id 为对方用户 id
        s.routes.put("follow/myFollow", req -> {
            Map<String, Object> me = s.currentUser(req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : page(follows(s, me, "1"), req)) {
                Map<String, Object> u = s.find("user", str(f.get("target_id")));
                if (u == null) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", u.get("id"));
                item.put("name", u.get("name"));
                item.put("profile_photos", u.get("profile"));
                item.put("account_type", accountType(u));
                item.put("title", u.get("company_name"));
                item.put("create_time", f.get("create_time"));
                out.add(item);
            }
            return out;
        });
        s.routes.put("follow/myFollowArticle", req -> {
            Map<String, Object> me = s.currentUser(req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : page(follows(s, me, "2"), req)) {
                Map<String, Object> a = s.find("article", str(f.get("target_id")));
                if (a != null) out.add(a);
            }
            return out;
        });
        s.routes.put("follow/userDetail", req -> {
            Map<String, Object> me = s.find("user", "token", req.get("token"));
            Map<String, Object> u = s.find("user", req.require("uid"));
            if (u == null) throw new Fail(400, "用户不存在");
            int views = 0;
            int comments = 0;
            for (Map<String, Object> p : s.where("social_post", "user_id", u.get("id"))) {
                views += Integer.parseInt(str(p.get("views")));
                comments += s.where("social_comment", "target_id", p.get("id")).size();
            }
            int fans = 0;
            for (Map<String, Object> f : s.where("social_follow", "target_id", u.get("id"))) {
                if ("1".equals(f.get("type"))) fans++;
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("name", u.get("name"));
            d.put("profile_photos", u.get("profile"));
            d.put("usertype", str(u.get("usertype")).isEmpty() ? "0" : u.get("usertype"));
            d.put("address", u.get("address"));
            d.put("views", String.valueOf(views));
            d.put("comments", String.valueOf(comments));
            d.put("attention", String.valueOf(fans));
            d.put("is_follow", follows(s, me, "1", u.get("id")) ? "1" : "0");
            d.put("is_myself", me != null && me.get("id").equals(u.get("id")) ? "1" : "0");
            d.put("share_title", u.get("name"));
            d.put("share_desc", u.get("name"));
            d.put("share_url", "share/user?id=" + u.get("id"));
            return d;
        });
        // 文章消息：文章（新的在前），列出后记为已读
        s.routes.put("mine/articleMessage", req -> {
            Map<String, Object> me = s.currentUser(req);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : page(newestFirst(s.list("article")), req)) {
                Map<String, Object> m = new LinkedHashMap<>();
                for (String k : new String[]{"id", "title", "image", "tags", "comments", "web_url"}) m.put(k, a.get(k));
                m.put("date", a.get("create_time"));
                list.add(m);
            }
            Map<String, Object> out = messages(s, me, list);
            for (Map<String, Object> m : list) read(s, me, "article_id", m.get("id"));
            return out;
        });
        // 系统消息：the notices of the page, listed, are read
        s.routes.put("mine/systemMessage", req -> {
            Map<String, Object> me = s.currentUser(req);
            List<Map<String, Object>> shown = page(notices(s, me), req);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : shown) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("title", m.get("title"));
                item.put("content", m.get("content"));
                item.put("create_time", m.get("create_time"));
                list.add(item);
            }
            Map<String, Object> out = messages(s, me, list);
            for (Map<String, Object> m : shown) read(s, me, "notice_id", m.get("id"));
            return out;
        });
        // 我的 tab's badge: the user's unread articles and notices
        final StandInServer.Handler userinfo = s.routes.get("home/userinfo");
        s.routes.put("home/userinfo", req -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> u = (Map<String, Object>) userinfo.handle(req);
            int[] unread = unread(s, s.currentUser(req));
            u.put("unread_message", String.valueOf(unread[0] + unread[1]));
            return u;
        });
    }

    // ---- helpers ----

    private static Map<String, Object> messages(StandInServer s, Map<String, Object> me, List<Map<String, Object>> list) {
        int[] unread = unread(s, me);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("message_list", list);
        out.put("unread_article_message", String.valueOf(unread[0]));
        out.put("unread_forthwith_message", "0");
        out.put("unread_system_message", String.valueOf(unread[1]));
        return out;
    }

    /** The user's unread {articles, notices}. */
    private static int[] unread(StandInServer s, Map<String, Object> me) {
        int[] unread = new int[2];
        for (Map<String, Object> a : s.list("article")) {
            if (!isRead(s, me, "article_id", a.get("id"))) unread[0]++;
        }
        for (Map<String, Object> m : notices(s, me)) {
            if (!isRead(s, me, "notice_id", m.get("id"))) unread[1]++;
        }
        return unread;
    }

    /** The notices to everyone and to the user, newest first. */
    private static List<Map<String, Object>> notices(StandInServer s, Map<String, Object> me) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> m : newestFirst(s.list("social_sysmsg"))) {
            if (m.get("user_id") == null || m.get("user_id").equals(me.get("id"))) mine.add(m);
        }
        return mine;
    }

    /** field: article_id or notice_id. */
    private static boolean isRead(StandInServer s, Map<String, Object> me, String field, Object id) {
        for (Map<String, Object> r : s.where("social_read", field, id)) {
            if (r.get("user_id").equals(me.get("id"))) return true;
        }
        return false;
    }

    private static void read(StandInServer s, Map<String, Object> me, String field, Object id) {
        if (isRead(s, me, field, id)) return;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("user_id", me.get("id"));
        r.put(field, id);
        s.add("social_read", r);
    }

    private static void notice(StandInServer s, String userId, String title, String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", userId);
        m.put("title", title);
        m.put("content", content);
        m.put("create_time", now());
        s.add("social_sysmsg", m);
    }

    private static Map<String, Object> post(StandInServer s, String id) throws Fail {
        Map<String, Object> p = s.find("social_post", id);
        if (p == null) throw new Fail(400, "动态不存在");
        return p;
    }

    /** A post as the lists show it (BusinessItemModel), seen by me (null = not logged in). */
    private static Map<String, Object> postItem(StandInServer s, Map<String, Object> me, Map<String, Object> p) {
        Map<String, Object> u = s.find("user", str(p.get("user_id")));
        Map<String, Object> item = new LinkedHashMap<>();
        for (String k : new String[]{"id", "user_id", "description", "images", "tags", "views", "create_time"}) {
            item.put(k, p.get(k));
        }
        item.put("name", u == null ? "" : u.get("name"));
        item.put("profile_photos", u == null ? "" : u.get("profile"));
        item.put("account_type", u == null ? "1" : accountType(u));
        item.put("likes", String.valueOf(likes(s, p)));
        item.put("comments", String.valueOf(s.where("social_comment", "target_id", p.get("id")).size()));
        item.put("is_praise", praised(s, me, p.get("id")) ? "1" : "0");
        item.put("is_follow", follows(s, me, "1", p.get("user_id")) ? "1" : "0");
        item.put("mark_status", "0");
        return item;
    }

    /** A comment as AskCommentListModel / MyCommentMdoel read it. */
    private static Map<String, Object> commentItem(StandInServer s, Map<String, Object> me, Map<String, Object> c) {
        Map<String, Object> u = s.find("user", str(c.get("user_id")));
        Map<String, Object> to = c.get("passivity_user_id") == null ? null : s.find("user", str(c.get("passivity_user_id")));
        Map<String, Object> item = new LinkedHashMap<>();
        for (String k : new String[]{"id", "user_id", "pid", "content", "create_time", "passivity_user_id"}) {
            item.put(k, c.get(k));
        }
        item.put("image", "");
        item.put("realname", u == null ? "" : u.get("name"));
        item.put("profile_photos", u == null ? "" : u.get("profile"));
        item.put("passivity_realname", to == null ? "" : to.get("name"));
        item.put("likes", String.valueOf(s.where("social_praise", "target_id", c.get("id")).size()));
        item.put("praise_type", praised(s, me, c.get("id")) ? "1" : "0");
        return item;
    }

    private static String accountType(Map<String, Object> u) {
        String t = str(u.get("usertype"));
        return "2".equals(t) || "3".equals(t) ? "2" : "1";
    }

    private static int likes(StandInServer s, Map<String, Object> p) {
        return s.where("social_praise", "target_id", p.get("id")).size();
    }

    private static boolean praised(StandInServer s, Map<String, Object> me, Object id) {
        if (me == null) return false;
        for (Map<String, Object> pr : s.where("social_praise", "target_id", id)) {
            if (pr.get("user_id").equals(me.get("id"))) return true;
        }
        return false;
    }

    private static Map<String, Object> follow(StandInServer s, Map<String, Object> me, String type, Object target) {
        if (me == null) return null;
        for (Map<String, Object> f : s.where("social_follow", "user_id", me.get("id"))) {
            if (type.equals(f.get("type")) && f.get("target_id").equals(target)) return f;
        }
        return null;
    }

    private static boolean follows(StandInServer s, Map<String, Object> me, String type, Object target) {
        return follow(s, me, type, target) != null;
    }

    private static List<Map<String, Object>> follows(StandInServer s, Map<String, Object> me, String type) {
        return filter(newestFirst(s.where("social_follow", "user_id", me.get("id"))), "type", type);
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> in, String field, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : in) {
            if (value == null || value.equals(r.get(field))) out.add(r);
        }
        return out;
    }

    /** Newest first: records stored later first (the data file's seeds are stored before any new one). */
    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> in) {
        List<Map<String, Object>> out = new ArrayList<>(in);
        Collections.reverse(out);
        return out;
    }

    /** pageIndex (from 1) and pageSize of the request. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> in, Request req) {
        int index = Integer.parseInt(req.get("pageIndex") == null ? "1" : req.get("pageIndex"));
        int size = Integer.parseInt(req.get("pageSize") == null ? "10" : req.get("pageSize"));
        int from = Math.min(in.size(), (index - 1) * size);
        return new ArrayList<>(in.subList(from, Math.min(in.size(), from + size)));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }
}
