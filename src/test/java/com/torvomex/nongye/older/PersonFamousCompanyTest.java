/*
 * Opens the famous-company list from 全部 without logging in. It searches 农机 and checks that the
 * list drops 北方粮食贸易公司 and shows 吉林丰收农机合作社. It then opens the first row and checks the detail's
 * name, scope and place.
 */
package com.torvomex.nongye.older;

import static org.junit.Assert.assertEquals;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.home.famous_company.FamousCompanyActivity;
import com.torvomex.nongye.ui.home.famous_company.FamousCompanyDetailActivity;

import org.junit.Test;

/** Older screens: famous companies, searched, and a company's detail, from 全部's service entry 名企. */
public class PersonFamousCompanyTest extends ServerTest {
    @Test
    public void searchedCompanyAndItsDetail() throws Exception {
        FamousCompanyActivity list = next(fromAll("名企"), FamousCompanyActivity.class);
        PersonSteps.shows(list, R.id.recyclerView, "北方粮食贸易公司");
        type(list, R.id.search, "农机");
        // Each pass draws a frame so the list can redraw. Waiting for the unmatched company to
        // vanish proves the search result replaced the full list.
        idleUntil(() -> {
            frame(list);
            return !texts(list.findViewById(R.id.recyclerView)).contains("北方粮食贸易公司");
        });
        PersonSteps.shows(list, R.id.recyclerView, "吉林丰收农机合作社");
        // After filtering, row 0 is the matching cooperative.
        click(PersonSteps.row(list, list.findViewById(R.id.recyclerView), 0));
        FamousCompanyDetailActivity d = next(list, FamousCompanyDetailActivity.class);
        // The detail fields are filled from an answer, so the test waits on the name before it
        // reads scope and place.
        idleUntil(() -> "吉林丰收农机合作社".equals(text(d.getWindow().getDecorView(), R.id.detail_company)));
        assertEquals("农机租赁、代耕代收", text(d.getWindow().getDecorView(), R.id.detail_scope));
        assertEquals("吉林省长春市", text(d.getWindow().getDecorView(), R.id.detail_place));
    }
}
