/*
 * Checks under Robolectric that the app starts with MyApplication and that its greenDAO city table
 * stores rows, finds them by parent code and reads them all back.
 */
package com.torvomex.nongye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.greendao.City;
import com.torvomex.nongye.greendao.gen.CityDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsAndCityTableReadsBack() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        CityDao dao = MyApplication.getInstances().getDaoSession().getCityDao();
        dao.insertInTx(Arrays.asList(new City(null, "北京", "110000", "100000"),
                new City(null, "海淀区", "110108", "110000")));
        // Of the two rows only 海淀区 is expected to match Pid 110000, so the parent code is the
        // fourth constructor argument.
        List<City> cities = dao.queryBuilder().where(CityDao.Properties.Pid.eq("110000")).list();
        assertEquals(1, cities.size());
        assertEquals("海淀区", cities.get(0).getName());
        // The id is expected to be 110108, 海淀区's code, although null was passed as the first
        // argument.
        assertEquals(110108, cities.get(0).getId());
        // The filter removes nothing from the table; two rows hold only when the table was empty
        // before this test.
        assertEquals(2, dao.loadAll().size());
    }
}
