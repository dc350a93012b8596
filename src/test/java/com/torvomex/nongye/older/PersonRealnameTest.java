/*
 * Walks real-name authentication and then company authentication. Each form gets three photos,
 * each waited on until uploaded, before its text and submit. Each submit sets its status to "3"
 * and stores a cert. The second test opens the screen directly and shows three refusals, each
 * reported by a toast, with nothing stored.
 */
package com.torvomex.nongye.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.person.auth.RealnameActivity;
import com.torvomex.nongye.ui.person.auth.RealnameFragment1;
import com.torvomex.nongye.ui.person.auth.RealnameFragment2;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Older screens: real-name and company authentication, from the points mall's task 实名认证. */
public class PersonRealnameTest extends PersonSteps.Start {
    @Test
    public void realNameThenCompanyAreSubmittedForReview() throws Exception {
        Map<String, Object> u = loggedIn(server);
        RealnameActivity r = task("实名认证", RealnameActivity.class);
        RealnameFragment1 person = PersonSteps.fragment(r, RealnameFragment1.class);
        View p = person.getView();
        // Photos go in before the text fields so the submit finds every upload answered.
        PersonSteps.photo(r, p, R.id.auth_img1, person, "params_img1");
        PersonSteps.photo(r, p, R.id.auth_img2, person, "params_img2");
        PersonSteps.photo(r, p, R.id.auth_img3, person, "params_img3");
        type(p, R.id.et_name, "李四");
        type(p, R.id.et_idcard, "41010119900101123X");
        click(p.findViewById(R.id.bt));
        idleUntil(() -> "3".equals(u.get("individual_auth_status")));
        Map<String, Object> cert = server.find("personCert", "user_id", u.get("id"));
        // The person cert keeps the real name in faren.
        assertEquals("李四", cert.get("faren"));
        assertTrue(((String) cert.get("sw_card")).startsWith("uploads/"));

        // ln_company switches the screen to the company form, RealnameFragment2.
        tap(r, R.id.ln_company);
        RealnameFragment2 company = PersonSteps.fragment(r, RealnameFragment2.class);
        View c = company.getView();
        PersonSteps.photo(r, c, R.id.auth_img1, company, "params_img1");
        PersonSteps.photo(r, c, R.id.auth_img2, company, "params_img2");
        PersonSteps.photo(r, c, R.id.auth_img3, company, "params_img3");
        type(c, R.id.et_name, "绿源农业有限公司");
        type(c, R.id.et_frdb, "李四");
        type(c, R.id.et_phone, "13700000001");
        click(c.findViewById(R.id.bt));
        idleUntil(() -> "3".equals(u.get("company_auth_status")));
        assertEquals("绿源农业有限公司", server.find("enterpriseCert", "user_id", u.get("id")).get("company_name"));
    }

    /** Empty fields and photos still uploading are refused on the screen; nothing is sent. */
    @Test
    public void requiredFieldsAndPhotos() throws Exception {
        loggedIn(server);
        // The screen is opened directly with an empty Intent, skipping the points mall.
        RealnameActivity r = screen(RealnameActivity.class, new Intent());
        View p = PersonSteps.fragment(r, RealnameFragment1.class).getView();
        // With every field empty, the name is the first check to refuse.
        click(p.findViewById(R.id.bt));
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        type(p, R.id.et_name, "李四");
        type(p, R.id.et_idcard, "41010119900101123X");
        // Name and ID are filled but no photo is uploaded, so the submit is refused for the
        // pending uploads.
        click(p.findViewById(R.id.bt));
        assertEquals("图片上传中,请稍后提交", ShadowToast.getTextOfLatestToast());
        tap(r, R.id.ln_company);
        View c = PersonSteps.fragment(r, RealnameFragment2.class).getView();
        type(c, R.id.et_name, "绿源农业有限公司");
        // The company form is refused when only the name is filled, and the legal representative
        // is reported missing.
        click(c.findViewById(R.id.bt));
        assertEquals("请输入法人代表", ShadowToast.getTextOfLatestToast());
        // None of the refused submits stored a cert on the test server.
        assertTrue(server.list("personCert").isEmpty() && server.list("enterpriseCert").isEmpty());
    }
}
