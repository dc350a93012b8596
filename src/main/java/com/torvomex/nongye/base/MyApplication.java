/*
 * A process-wide Application. In onCreate it publishes itself through static fields, then sets up
 * Hawk storage, push, a greenDAO database, the map SDK, HTTP, downloads, analytics and
 * social-share settings. Afterwards its getters serve stored user data. Most getters read one key
 * through SPUtils and pass a fallback value; getFirst reads from Hawk instead. getContext,
 * getInstances and getDaoSession return null until onCreate has run, so code that runs before it
 * must not rely on them.
 */
package com.torvomex.nongye.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteDatabase;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.aliyun.common.httpfinal.QupaiHttpFinal;
import com.aliyun.downloader.DownloaderManager;
import com.baidu.mapapi.SDKInitializer;
import com.torvomex.nongye.greendao.gen.DaoMaster;
import com.torvomex.nongye.greendao.gen.DaoSession;
import com.torvomex.nongye.utils.SPUtils;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class MyApplication extends MultiDexApplication {
    /**
     * This field and instances point to the same object once onCreate has run. Before that, both
     * are null.
     */
    private static MyApplication mcontext;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    private SQLiteDatabase db;
    private DaoMaster.DevOpenHelper mHelper;
    public static MyApplication instances;

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";



    @Override
    public void onCreate() {
        super.onCreate();
        // The static references are assigned first, so the initialisers below and any getContext
        // call made during startup see a non-null context.
        mcontext = this;
        instances = this;
        MultiDex.install(this);
        // Hawk has to be initialised here before getFirst can read from it.
        Hawk.init(instances).build();
        JPushInterface.init(this);
        JPushInterface.setDebugMode(true);
        // 数据库初始化
        setDataBase();
        // 在使用 SDK 各组件之前初始化 context 信息，传入 ApplicationContext
        SDKInitializer.initialize(getApplicationContext());

        //初始化httpfinal，可以使用HttpFinal进行网络请求
        QupaiHttpFinal.getInstance().initOkHttpFinal();
        
        //初始化下载管理
        DownloaderManager.getInstance().init(this);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY","android",UMConfigure.DEVICE_TYPE_PHONE, "");
        //开启页面统计
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        UMConfigure.setLogEnabled(true);
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    public static Context getContext() {
        return mcontext;
    }
    /**
     * 设置数据库
     */
    private void setDataBase() {
        // Opens the database file city.db, creating it if it is absent. getWritableDatabase does
        // this on the calling thread, which here is the main thread during startup.
        mHelper = new DaoMaster.DevOpenHelper(this, "city.db", null);
        db = mHelper.getWritableDatabase();
        // 注意：该数据库连接属于 DaoMaster，所以多个 Session 指的是相同的数据库连接。
        daoMaster = new DaoMaster(db);
        // One session is created and kept, and getDaoSession hands out that same object, so every
        // caller shares one session and one connection.
        daoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public static MyApplication getInstances() {
        return instances;
    }

    /**
     * Reads the isfirst flag from Hawk and returns the string "0" when nothing was stored.
     */
    public String getFirst() {
        return Hawk.get("isfirst","0");
    }

    public String getRealName() {
        // Each profile getter reads one key through SPUtils with a fallback and casts the result
        // to String. The value stored under that key must therefore be a String, or the cast
        // fails.
        return (String) SPUtils.get(this,"realname","");
    }

    public String getName() {
        return (String) SPUtils.get(this,"name","");
    }

    public String getCompanyName() {
        return (String) SPUtils.get(this,"comname","");
    }

    public String getCompanyID() {
        return (String) SPUtils.get(this,"company_id","");
    }

    public String getToken() {
        return (String) SPUtils.get(this,"token","");
    }

    public String getUserId_2() {
        return (String) SPUtils.get(this,"user_id","");
    }

    /** 当前登录用户的 id，同 getUserId_2 */
    public String getCurrentUserId() {
        return getUserId_2();
    }

    public String getPhone() {
        return (String) SPUtils.get(this,"phone","");
    }

    public String getGender() {
        // Gender falls back to "0" rather than an empty string. The three counters for
        // competition, intent and transport do the same.
        return (String) SPUtils.get(this,"gender","0");
    }

    public String getGender_text() {
        return (String) SPUtils.get(this,"gender_text","");
    }

    public String getProvince() {
        return (String) SPUtils.get(this,"province","");
    }

    public String getCity() {
        return (String) SPUtils.get(this,"city","");
    }

    public String getdistrict() {
        return (String) SPUtils.get(this,"district","");
    }

    public String getLocation() {
        return (String) SPUtils.get(this,"location","");
    }

    public String getAtitude() {
        return (String) SPUtils.get(this,"atitude","");
    }

    public String getLongitude() {
        return (String) SPUtils.get(this,"longitude","");
    }

    public String getAddress() {
        return (String) SPUtils.get(this,"address","");
    }

    public String getIsSign() {
        return (String) SPUtils.get(this,"is_sign","");
    }

    public String getProfile() {
        return (String) SPUtils.get(this,"profile","");
    }

    public String getRules() {
        return (String) SPUtils.get(this,"rules","");
    }

    public String getStatus() {
        return (String) SPUtils.get(this,"individual_auth_status","");
    }

    public String getEpStatus() {
        return (String) SPUtils.get(this,"company_auth_status","");
    }

    public String getUserType() {
        return (String) SPUtils.get(this,"usertype","");
    }

    public String getVipType() {
        return (String) SPUtils.get(this,"vip_type","");
    }

    public String getVipDays() {
        return (String) SPUtils.get(this,"vip_days","");
    }

    public String getBalance() {
        return (String) SPUtils.get(this,"balance","");
    }

    public String getDeposit() {
        return (String) SPUtils.get(this,"deposit","");
    }

    public String getCoupon_count() {
        return (String) SPUtils.get(this,"coupon_count","");
    }

    public String getScore() {
        return (String) SPUtils.get(this,"score","");
    }

    public String getCompetition_number() {
        return (String) SPUtils.get(this,"competition_number","0");
    }

    public String getIntent_number() {
        return (String) SPUtils.get(this,"intent_number","0");
    }

    public String getTransport_number() {
        return (String) SPUtils.get(this,"transport_number","0");
    }

    public String getCreate_time() {
        return (String) SPUtils.get(this,"create_time","");
    }
    /**店铺状态**/
    public String getShop_status() {
        return (String) SPUtils.get(this,"shop_status","");
    }


    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // ANDs the manifest flags with FLAG_DEBUGGABLE. A nonzero result means the bit is set,
            // so the method returns true.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            // Any exception while reading the application info is treated as a non-debuggable
            // build.
            return false;
        }
    }
}
