/*
 * Looks up the city DAO from the application's DAO session, returning nothing.
 */
package com.torvomex.nongye.greendao;

import com.torvomex.nongye.base.MyApplication;

public class QueryUtils {
    public static void getCityDao(){
        MyApplication.getInstances().getDaoSession().getCityDao();

    }
}
