package com.torvomex.nongye.info;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torvomex.nongye.models.user.UserInfoModel;
import com.torvomex.nongye.server.StandInServer;
import com.torvomex.nongye.utils.UserInfoUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Shared steps of the information and count tests. */
final class Info {
    private Info() {
    }

    /** A registered user who is logged in: stores what LoginActivity stores after pwdLogin. */
    static Map<String, Object> loggedIn(StandInServer server, String name) {
        Map<String, Object> u = new LinkedHashMap<>(server.list("newUser").get(0));
        u.put("phone", "137" + (10000000 + server.list("user").size()));
        u.put("name", name);
        u.put("password", "abc123");
        u.put("token", UUID.randomUUID().toString());
        server.add("user", u);
        Gson gson = new Gson();
        UserInfoModel model = gson.fromJson(gson.toJson(u), UserInfoModel.class);
        UserInfoUtils.saveInfo(RuntimeEnvironment.getApplication(), Collections.singletonList(model));
        return u;
    }

    /** Whether a shown TextView under root has exactly this text. */
    static boolean shows(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (shows(g.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
