/*
 * Reuses the car verification result screen, swapping in the logistics title and the auth-info
 * status code from UserInfoUtils.
 */
package com.torvomex.nongye.ui.person.auth;

import com.torvomex.nongye.utils.UserInfoUtils;

/**
 * 物流信息部认证结果：1 审核失败，2 已认证，3 审核中
 */
public class AuthResultLogisticsActivity extends AuthResultCarActivity {

    @Override
    protected String title() {
        return "物流信息部认证";
    }

    @Override
    protected int status() {
        return UserInfoUtils.getInstance().getAuthInfo();
    }
}
