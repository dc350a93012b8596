package com.torvomex.nongye.shop;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.home.factorysale.ShopDetailActivity;

import org.junit.Test;

/** A shop page, follow and unfollow. */
public class ShopPageFollowTest extends ShopTestBase {

    @Test
    public void followThenUnfollowShop() throws Exception {
        final String shopId = shop(user("13800000001"), "金谷粮行", "河南省郑州市");
        login("13800000002");
        final ShopDetailActivity a = shopPage("金谷粮行");
        final TextView name = (TextView) a.findViewById(R.id.tv_ep_name);
        final TextView attention = (TextView) a.findViewById(R.id.tv_attention);
        idleUntil(() -> "金谷粮行".equals(name.getText().toString()));
        assertEquals("关注", attention.getText().toString());

        click(a.findViewById(R.id.ll_bottom_attention));
        // Following asks for confirmation in a dialog first; unfollowing does the same with 确认取消.
        clickInDialog("确认");
        idleUntil(() -> "已关注".equals(attention.getText().toString()));
        assertEquals(1, server.where("shopFollow", "shop_id", shopId).size());
        // The count shows as 关注 plus the number of followers, which is 1 after this follow.
        assertEquals("关注1", ((TextView) a.findViewById(R.id.tv_attention_number)).getText().toString());

        click(a.findViewById(R.id.ll_bottom_attention));
        clickInDialog("确认取消");
        idleUntil(() -> "关注".equals(attention.getText().toString()));
        // Unfollowing removes the follow record outright.
        assertEquals(0, server.where("shopFollow", "shop_id", shopId).size());
    }
}
