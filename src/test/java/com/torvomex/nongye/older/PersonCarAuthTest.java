/*
 * Walks the two-step vehicle authentication. DriverFragment takes the name, ID number and four
 * photos. CarFragment then takes plate type, car type, length, plate number, load and one photo.
 * Each photo step waits until the fragment's upload field is set. After the second submit, the
 * test checks the test server's carCert record and the user's car_auth_status "3". Reopening the
 * task must then show AuthResultCarActivity with 审核中.
 */
package com.torvomex.nongye.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.person.auth.AuthResultCarActivity;
import com.torvomex.nongye.ui.person.auth.CarActivity;
import com.torvomex.nongye.ui.person.auth.CarFragment;
import com.torvomex.nongye.ui.person.auth.DriverFragment;
import com.torvomex.nongye.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Older screens: driver and vehicle authentication, from the points mall's task 车辆认证, then its result. */
public class PersonCarAuthTest extends PersonSteps.Start {
    @Test
    public void driverAndVehicleAreSubmittedForReview() throws Exception {
        Map<String, Object> u = loggedIn(server, "individual_auth_status", "2");
        mineTabOpened();
        CarActivity car = task("车辆认证", CarActivity.class);
        DriverFragment driver = PersonSteps.fragment(car, DriverFragment.class);
        View d = driver.getView();
        type(d, R.id.et_name, "王五");
        type(d, R.id.et_idcard, "23010119800101123X");
        for (int i = 1; i <= 4; i++) {
            // Slot i pairs auth_img i with the form field params_img i. For example, i = 3 taps
            // auth_img3 and then waits on params_img3.
            int slot = new int[]{R.id.auth_img1, R.id.auth_img2, R.id.auth_img3, R.id.auth_img4}[i - 1];
            PersonSteps.photo(car, d, slot, driver, "params_img" + i);
        }
        click(d.findViewById(R.id.bt));

        CarFragment vehicle = PersonSteps.fragment(car, CarFragment.class);
        View c = vehicle.getView();
        click(c.findViewById(R.id.bt2));
        // Submitting before any choice is refused, and the first check reported is the plate type.
        assertEquals("请选择车牌类型", ShadowToast.getTextOfLatestToast());
        click(c.findViewById(R.id.cplx));
        // pick(1) and pick(2) select the second and third entries. The cert later stores
        // plate_type_id "2" and car_type_id "3", one above each picked position.
        pick(1);
        click(c.findViewById(R.id.cartype));
        pick(2);
        click(c.findViewById(R.id.carlength));
        pick(0);
        type(c, R.id.et_numcp, "黑A12345");
        type(c, R.id.et_zdzz, "30");
        PersonSteps.photo(car, c, R.id.auth_img1, vehicle, "params_img1");
        click(c.findViewById(R.id.bt2));
        idleUntil(() -> "3".equals(u.get("car_auth_status")));
        Map<String, Object> cert = server.find("carCert", "user_id", u.get("id"));
        assertEquals("王五", cert.get("real_name"));
        assertEquals("2", cert.get("plate_type_id"));
        assertEquals("3", cert.get("car_type_id"));
        assertEquals("黑A12345", cert.get("plate_number"));
        // The driver's license is stored as an uploaded path under uploads/.
        assertTrue(((String) cert.get("driver_license")).startsWith("uploads/"));

        // the user is reloaded: the task now opens the result screen, under review
        idleUntil(() -> UserInfoUtils.getInstance().getAuthCar() == 3);
        waitFor(again("车辆认证", AuthResultCarActivity.class), "审核中");
    }
}
