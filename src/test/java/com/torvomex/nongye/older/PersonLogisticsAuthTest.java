/*
 * Fills the logistics company authentication reached through the points mall task 物流认证. It first
 * shows that a submit without photos is refused, then uploads three photos and submits. The checks
 * cover the logisticsCert record, info_dep_auth_status "3", and the absence of any enterpriseCert.
 * Reopening the task must then show AuthResultLogisticsActivity with 审核中.
 */
package com.torvomex.nongye.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.person.auth.AuthResultLogisticsActivity;
import com.torvomex.nongye.ui.person.auth.LogisticsActivity;
import com.torvomex.nongye.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Older screens: logistics company authentication, from the points mall's task 物流认证, then its result. */
public class PersonLogisticsAuthTest extends PersonSteps.Start {
    @Test
    public void logisticsCompanyIsSubmittedForReview() throws Exception {
        Map<String, Object> u = loggedIn(server, "individual_auth_status", "2");
        mineTabOpened();
        LogisticsActivity l = task("物流认证", LogisticsActivity.class);
        View page = l.getWindow().getDecorView();
        type(l, R.id.et_name, "顺达物流信息部");
        type(l, R.id.et_frdb, "赵六");
        type(l, R.id.et_phone, "13600000001");
        // All text fields are filled, yet the submit is refused because no photo upload has
        // answered.
        tap(l, R.id.bt);
        assertEquals("图片上传中,请稍后提交", ShadowToast.getTextOfLatestToast());
        PersonSteps.photo(l, page, R.id.auth_img1, l, "params_img1");
        PersonSteps.photo(l, page, R.id.auth_img2, l, "params_img2");
        PersonSteps.photo(l, page, R.id.auth_img3, l, "params_img3");
        tap(l, R.id.bt);
        idleUntil(() -> "3".equals(u.get("info_dep_auth_status")));
        Map<String, Object> cert = server.find("logisticsCert", "user_id", u.get("id"));
        assertEquals("顺达物流信息部", cert.get("company_name"));
        // The logistics form stores rz_type "4" on its cert.
        assertEquals("4", cert.get("rz_type"));
        assertTrue(((String) cert.get("zu_card")).startsWith("uploads/"));
        // This form writes only a logisticsCert, never a company cert.
        assertTrue(server.list("enterpriseCert").isEmpty());

        // the user is reloaded: the task now opens the result screen, under review
        idleUntil(() -> UserInfoUtils.getInstance().getAuthInfo() == 3);
        waitFor(again("物流认证", AuthResultLogisticsActivity.class), "审核中");
    }
}
