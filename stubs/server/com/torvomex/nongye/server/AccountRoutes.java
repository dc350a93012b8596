/* Stand-in for the app's backend server (not part of the app): account routes - SMS codes,
 * register, password and SMS login, password reset, user info, third-party login and phone
 * binding, identity tags, profile, change password, agreements, feedback. Users live in the "user"
 * collection (new ones start from the data file's "newUser" record), codes in "sms"; the pages
 * in "agreement", the option lists in "companyCategory" and "goodsType", feedback in "feedback". */
package com.torvomex.nongye.server;

import com.torvomex.nongye.server.StandInServer.Fail;
import com.torvomex.nongye.server.StandInServer.Request;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

class AccountRoutes {
    private static final Random RANDOM = new Random();

    static void install(final StandInServer s) {
        // code_type: 1 注册, 2 找回密码, 3 短信登录, 6 绑定
        s.routes.put("user/getMsg", req -> {
            String phone = req.require("phone");
            String type = req.get("code_type");
            boolean registered = s.find("user", "phone", phone) != null;
            if ("1".equals(type) && registered) throw new Fail(400, "手机已经注册过!");
            if (("2".equals(type) || "3".equals(type)) && !registered) throw new Fail(400, "该手机号未注册");
            s.list("sms").removeAll(s.where("sms", "phone", phone));
            Map<String, Object> sms = new LinkedHashMap<>();
            sms.put("phone", phone);
            sms.put("code_type", type);
            sms.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
            s.add("sms", sms);
            // The code is printed to this process's console instead of being sent to the phone by
            // SMS, so a tester reads it from the server output.
            System.out.println("[stand-in] SMS code for " + phone + ": " + sms.get("code"));
            return null;
        });
        s.routes.put("user/register", req -> {
            String phone = req.require("phone");
            if (s.find("user", "phone", phone) != null) throw new Fail(400, "手机已经注册过!");
            checkCode(s, phone, req.require("verify_code"));
            Map<String, Object> user = newUser(s, phone);
            user.put("password", req.require("password"));
            user.put("token", UUID.randomUUID().toString());
            return view(s.add("user", user));
        });
        s.routes.put("user/pwdLogin", req -> {
            Map<String, Object> user = registered(s, req);
            if (!req.require("password").equals(user.get("password"))) throw new Fail(400, "密码错误");
            user.put("token", UUID.randomUUID().toString());
            return view(user);
        });
        s.routes.put("user/msgLogin", req -> {
            Map<String, Object> user = registered(s, req);
            checkCode(s, req.get("phone"), req.require("code"));
            user.put("token", UUID.randomUUID().toString());
            return view(user);
        });
        s.routes.put("user/reset", req -> {
            Map<String, Object> user = registered(s, req);
            checkCode(s, req.get("phone"), req.require("verify_code"));
            user.put("password", req.require("password"));
            return null;
        });
        s.routes.put("home/userinfo", req -> view(s.currentUser(req)));
        // 第三方登录：login_type 3 微信 4 QQ；没绑定手机号的授权答 410
        s.routes.put("user/thirdLogin", req -> {
            Map<String, Object> user = s.find("user", thirdKey(req), thirdId(req));
            if (user == null) throw new Fail(410, "该授权信息未绑定任何手机号码");
            user.put("token", UUID.randomUUID().toString());
            return view(user);
        });
        s.routes.put("user/bind", req -> {
            String phone = req.require("phone");
            checkCode(s, phone, req.require("verify_code"));
            Map<String, Object> user = s.find("user", "phone", phone);
            if (user == null) user = s.add("user", newUser(s, phone));
            user.put(thirdKey(req), thirdId(req));
            user.put("token", UUID.randomUUID().toString());
            return view(user);
        });
        s.routes.put("home/companyCategory", req -> s.list("companyCategory"));
        s.routes.put("home/goods_type", req -> s.list("goodsType"));
        s.routes.put("home/getUserTag", req -> {
            Map<String, Object> u = s.currentUser(req);
            Map<String, Object> tag = new LinkedHashMap<>();
            for (String k : TAG_FIELDS) tag.put(k, u.get(k));
            tag.put("com_type_name", u.get("com_type_name"));
            return tag;
        });
        // 选好标签后不再显示选择角色 (show_tag 0)
        s.routes.put("home/updateUserTag", req -> {
            Map<String, Object> u = s.currentUser(req);
            Map<String, Object> type = s.find("companyCategory", "com_type_id", req.require("com_type_id"));
            if (type == null) throw new Fail(400, "企业类型不存在");
            req.require("category_title");
            for (String k : TAG_FIELDS) {
                if (req.get(k) != null) u.put(k, req.get(k));
            }
            u.put("com_type_name", type.get("com_type_name"));
            u.put("show_tag", "0");
            return null;
        });
        s.routes.put("mine/upDateInfo", req -> {
            Map<String, Object> u = s.currentUser(req);
            String gender = req.get("gender");
            if (gender != null) {
                u.put("gender", gender);
                u.put("gender_text", "1".equals(gender) ? "男" : "2".equals(gender) ? "女" : "保密");
            }
            if (req.get("nickname") != null) u.put("name", req.get("nickname"));
            if (req.get("profile_photos") != null) u.put("profile", req.get("profile_photos"));
            for (String k : new String[]{"province", "city", "district", "address", "phone"}) {
                if (req.get(k) != null) u.put(k, req.get(k));
            }
            return null;
        });
        s.routes.put("user/changePwd", req -> {
            Map<String, Object> u = s.currentUser(req);
            if (!req.require("old_password").equals(u.get("password"))) throw new Fail(400, "原密码错误");
            String pwd = req.require("new_password");
            if (!pwd.equals(req.get("affirm_password"))) throw new Fail(400, "两次输入的密码不一致");
            u.put("password", pwd);
            return null;
        });
        // type: 1 用户协议 2 隐私政策 3 关于我们 4 发布协议
        s.routes.put("user/aboutUs", req -> agreement(s, req));
        s.routes.put("user/protocol", req -> agreement(s, req));
        s.routes.put("mine/feedback", req -> {
            Map<String, Object> u = s.currentUser(req);
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("user_id", u.get("id"));
            f.put("content", req.require("content"));
            f.put("image_path", req.get("image_path"));
            s.add("feedback", f);
            return null;
        });
    }

    private static final String[] TAG_FIELDS = {"gender", "suppose_user_type", "com_type_id", "category_title",
            "province", "city", "company_name"};

    private static Map<String, Object> agreement(StandInServer s, Request req) throws Fail {
        Map<String, Object> page = s.find("agreement", "type", req.require("type"));
        if (page == null) throw new Fail(400, "没有该协议");
        return page;
    }

    /** The user field that keeps the id of a third-party login: third_3 (WeChat) or third_4 (QQ). */
    private static String thirdKey(Request req) throws Fail {
        return "third_" + req.require("login_type");
    }

    private static String thirdId(Request req) throws Fail {
        String unionid = req.get("unionid");
        return unionid != null && !unionid.isEmpty() ? unionid : req.require("openid");
    }

    private static Map<String, Object> newUser(StandInServer s, String phone) {
        List<Map<String, Object>> template = s.list("newUser");
        Map<String, Object> user = new LinkedHashMap<>();
        if (!template.isEmpty()) user.putAll(template.get(0));
        user.put("phone", phone);
        user.put("username", phone);
        user.put("name", phone);
        return user;
    }

    private static Map<String, Object> registered(StandInServer s, Request req) throws Fail {
        Map<String, Object> user = s.find("user", "phone", req.require("phone"));
        if (user == null) throw new Fail(400, "该手机号未注册");
        return user;
    }

    /** The last code sent to the phone must match; it is used up on success. */
    private static void checkCode(StandInServer s, String phone, String code) throws Fail {
        Map<String, Object> sms = s.find("sms", "phone", phone);
        if (sms == null || !code.equals(sms.get("code"))) throw new Fail(400, "验证码错误");
        s.list("sms").remove(sms);
    }

    /** The user as the app sees it: without the password. */
    private static Map<String, Object> view(Map<String, Object> user) {
        Map<String, Object> v = new LinkedHashMap<>(user);
        v.remove("password");
        return v;
    }
}
