/* Stand-in for the app's backend server (not part of the app): account routes - SMS codes,
 * register, password and SMS login, password reset, user info. Users live in the "user"
 * collection (new ones start from the data file's "newUser" record), codes in "sms". */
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
            System.out.println("[stand-in] SMS code for " + phone + ": " + sms.get("code"));
            return null;
        });
        s.routes.put("user/register", req -> {
            String phone = req.require("phone");
            if (s.find("user", "phone", phone) != null) throw new Fail(400, "手机已经注册过!");
            checkCode(s, phone, req.require("verify_code"));
            List<Map<String, Object>> template = s.list("newUser");
            Map<String, Object> user = new LinkedHashMap<>();
            if (!template.isEmpty()) user.putAll(template.get(0));
            user.put("phone", phone);
            user.put("username", phone);
            user.put("name", phone);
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
