/*
 * Checks that the bank card screen lists only the logged-in user's cards, with the number masked.
 * It also checks that the edit button toggles the delete bar and that choosing a bank on the list
 * returns its name as an activity result.
 */
package com.torvomex.nongye.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.mine.ChooseBankActivity;
import com.torvomex.nongye.ui.mine.MyBankCardActivity;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

/** My bank cards, edit mode, and the bank list for adding one. */
public class BankCardTest extends ServerTest {
    /**
     * The card number doubles as the card id. user_id decides whose list the card appears in.
     */
    private void card(Object userId, String no) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("user_id", userId);
        c.put("bankcard_id", no);
        c.put("bank_name", "中国农业银行");
        c.put("card_no", no);
        server.add("bankcard", c);
    }

    @Test
    public void listsOwnCardsAndPicksABankToAdd() throws Exception {
        Map<String, Object> u = loggedIn(server);
        card(u.get("id"), "6688");
        // This card belongs to another user and must never be listed.
        card("someone-else", "1234");
        MyBankCardActivity a = next(Mine.open(launch(), R.id.ll_bank), MyBankCardActivity.class);
        // A card shows as three masked groups followed by its number.
        idleUntil(() -> texts(a.findViewById(R.id.recyclerView)).contains("**** **** **** 6688"));
        assertFalse(texts(a.findViewById(R.id.recyclerView)).contains("1234"));

        // Each tap on tv_edit flips the delete bar, from gone to visible and back again.
        tap(a, R.id.tv_edit);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_delete).getVisibility());
        tap(a, R.id.tv_edit);
        assertEquals(View.GONE, a.findViewById(R.id.ll_delete).getVisibility());

        tap(a, R.id.tv_add_card);
        // The bank list is started for a result. The test opens that screen itself from the
        // recorded intent.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        ChooseBankActivity banks = screen(ChooseBankActivity.class, pick);
        idleUntil(() -> texts(banks.findViewById(R.id.easyrecycleview)).contains("中国工商银行"));
        // Row 1 is the second bank, which must come back with RESULT_OK and its name under
        // bank_name.
        click(row(banks.findViewById(R.id.easyrecycleview), 1));
        assertEquals(Activity.RESULT_OK, shadowOf(banks).getResultCode());
        assertEquals("中国工商银行", shadowOf(banks).getResultIntent().getStringExtra("bank_name"));
    }
}
