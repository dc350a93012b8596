/*
 * Covers the account level screen and the two authentication forms. A trial user upgrades through
 * real-name authentication, a personal user through company authentication, and an enterprise user
 * sees its level with no upgrade. Photos are placed in the device gallery and uploaded before
 * submitting. Results are checked in the server's personCert and enterpriseCert records and in the
 * user map's status fields.
 */
package com.torvomex.nongye.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.ui.mine.AuthSuccessActivity;
import com.torvomex.nongye.ui.mine.AuthenActivity;
import com.torvomex.nongye.ui.mine.PersonAuthActivity;
import com.torvomex.nongye.ui.mine.PersonAuthResultActivity;
import com.torvomex.nongye.viewholders.mine.AccountUpDateActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** Account level and upgrade, real-name authentication, company authentication. */
public class CertificationTest extends ServerTest {
    @Before
    public void grantCameraAndStorage() {
        // Camera and storage are granted so that picking and uploading photos does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Picks a new photo from the device gallery and waits for its upload. */
    private void photo(android.app.Activity a, int pickId, int placeholderId, String name) throws Exception {
        // The picked file must exist before the tap. The placeholder going gone is the sign the
        // test waits for that the upload finished.
        photoOnDevice(name);
        tap(a, pickId);
        idleUntil(() -> a.findViewById(placeholderId).getVisibility() == View.GONE);
    }

    @Test
    public void trialAccountUpgradesThroughRealNameAuthentication() throws Exception {
        Map<String, Object> u = loggedIn(server);
        AccountUpDateActivity level = next(Mine.open(launch(), R.id.ll_cer), AccountUpDateActivity.class);
        tap(level, R.id.tv_toUpdate);
        AuthenActivity authen = next(level, AuthenActivity.class);
        tap(authen, R.id.tv_person);
        PersonAuthActivity a = next(authen, PersonAuthActivity.class);

        photo(a, R.id.rl_card_front, R.id.ll_card_front, "front.png");
        photo(a, R.id.rl_card_back, R.id.ll_card_back, "back.png");
        type(a, R.id.et_name, "张三");
        type(a, R.id.et_identity, "41010119900101123X");
        tap(a, R.id.tv_submit);
        // Status "3" is the under-review state, which the result screen later shows as 审核中.
        idleUntil(() -> "3".equals(u.get("individual_auth_status")));
        Map<String, Object> cert = server.find("personCert", "user_id", u.get("id"));
        assertEquals("张三", cert.get("faren"));
        assertEquals("41010119900101123X", cert.get("id_card"));
        // Both image fields must hold uploads/ paths, showing that the form sent the uploaded
        // paths.
        assertTrue(((String) cert.get("id_face")).startsWith("uploads/"));
        assertTrue(((String) cert.get("id_back")).startsWith("uploads/"));

        // the refreshed status now leads to the result screen: under review
        idleUntil(() -> "3".equals(MyApplication.getInstances().getStatus()));
        // The same AuthenActivity is tapped again. With status 3 it now opens the result screen
        // instead of the form.
        tap(authen, R.id.tv_person);
        PersonAuthResultActivity result = next(authen, PersonAuthResultActivity.class);
        assertEquals("审核中", text(result, R.id.tv_state));
    }

    @Test
    public void enterpriseAccountShowsItsLevelAndNoUpgrade() throws Exception {
        // usertype 3 together with company_auth_status 2 is what the level screen shows as an
        // enterprise account.
        loggedIn(server, "usertype", "3", "company_auth_status", "2");
        AccountUpDateActivity level = next(Mine.open(launch(), R.id.ll_cer), AccountUpDateActivity.class);
        assertTrue(shows(level, "企业账户"));
        // isShown is true only when the view and all its ancestors are visible, so a hidden parent
        // also counts as not shown.
        assertFalse(level.findViewById(R.id.tv_toUpdate).isShown());
        assertTrue(level.findViewById(R.id.ll_privilege_enterprise).isShown());
        assertFalse(level.findViewById(R.id.ll_privilege_test).isShown() || level.findViewById(R.id.ll_privilege_person).isShown());
    }

    @Test
    public void realNameFormNeedsEverythingAndAnEighteenCharacterId() throws Exception {
        loggedIn(server);
        // The form opens directly with no intent, skipping the navigation the first test covers.
        PersonAuthActivity a = screen(PersonAuthActivity.class, null);
        type(a, R.id.et_name, "张三");
        type(a, R.id.et_identity, "41010119900101123X");
        // With the name and id filled but no photos, the submit is refused first.
        tap(a, R.id.tv_submit);
        assertTrue(dialogText().contains("请上传完整信息"));
        photo(a, R.id.rl_card_front, R.id.ll_card_front, "front.png");
        photo(a, R.id.rl_card_back, R.id.ll_card_back, "back.png");
        // With both photos now uploaded, a 16-character id is still refused, and no personCert
        // record is created.
        type(a, R.id.et_identity, "4101011990010112");
        tap(a, R.id.tv_submit);
        assertTrue(dialogText().contains("请输入正确的身份证号"));
        assertTrue(server.list("personCert").isEmpty());
    }

    @Test
    public void personalAccountUpgradesThroughCompanyAuthentication() throws Exception {
        // usertype 1 with individual status 2 is a certified personal account, so upgrading leads
        // to the company form.
        Map<String, Object> u = loggedIn(server, "usertype", "1", "individual_auth_status", "2");
        AccountUpDateActivity level = next(Mine.open(launch(), R.id.ll_cer), AccountUpDateActivity.class);
        tap(level, R.id.tv_toUpdate);
        AuthSuccessActivity a = next(level, AuthSuccessActivity.class);
        tap(a, R.id.tv_submit);
        assertTrue(dialogText().contains("请填写完整信息"));

        // The private field cateName is read by reflection. More than one entry means the loaded
        // types are in, so option 1 exists. Choosing it shows 农产品加工企业, which is stored as
        // com_type_id "2".
        idleUntil(() -> ReflectionHelpers.<List<?>>getField(a, "cateName").size() > 1); // types loaded
        tap(a, R.id.rl_enterprise_type);
        chooseOption(1);
        assertEquals("农产品加工企业", text(a, R.id.tv_enterprise_type));
        photoOnDevice("licence.png");
        tap(a, R.id.rl_select_image);
        // The second entry of the image source picker takes the photo from the gallery.
        pick(1); // 相册
        idleUntil(() -> a.findViewById(R.id.transview).getVisibility() == View.GONE);
        type(a, R.id.et_enterprise_name, "绿源农产品有限公司");
        type(a, R.id.et_owner_name, "李四");
        type(a, R.id.et_owner_phone, "13700000000");
        type(a, R.id.et_enterprise_accountName, "lvyuan");
        tap(a, R.id.tv_submit);
        idleUntil(() -> "3".equals(u.get("company_auth_status")));
        Map<String, Object> cert = server.find("enterpriseCert", "user_id", u.get("id"));
        assertEquals("2", cert.get("com_type_id"));
        assertEquals("李四", cert.get("faren"));

        // the result screen (opened with type 1 by the level screen's 详情 once certified) reads back what was stored
        Intent show = new Intent(RuntimeEnvironment.getApplication(), AuthSuccessActivity.class).putExtra("type", "1");
        // Opening with type "1" makes the same activity a read-only view that loads the stored
        // company record.
        AuthSuccessActivity result = screen(AuthSuccessActivity.class, show);
        idleUntil(() -> "绿源农产品有限公司".equals(text(result, R.id.tv_name)));
        // The type is shown with a label prefix, unlike the name field.
        assertEquals("企业类型：农产品加工企业", text(result, R.id.tv_identity));
        assertEquals("13700000000", text(result, R.id.et_owner_phone));
    }
}
