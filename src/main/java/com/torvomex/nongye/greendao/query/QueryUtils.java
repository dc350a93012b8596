package com.torvomex.nongye.greendao.query;

import com.torvomex.nongye.MyApplication;
import com.torvomex.nongye.greendao.gen.CarListModelDao;
import com.torvomex.nongye.greendao.gen.CityDao;
import com.torvomex.nongye.greendao.gen.CountyDao;
import com.torvomex.nongye.greendao.gen.GoodsModelDao;
import com.torvomex.nongye.greendao.gen.IndexModelDao;
import com.torvomex.nongye.greendao.gen.PurchaseModelDao;

import org.greenrobot.greendao.query.Query;

/**
 * Shared prebuilt greenDAO queries; every field but province is built during class initialization,
 * so MyApplication and both DAO sessions must exist before first use.
 */
public class QueryUtils {
    /**
     * 地址查询
     */
    public static Query province;
    /**
     * Placeholder parameter "0"; callers are expected to rebind it to the wanted parent id before
     * listing.
     */
    public static Query city = MyApplication.getInstances().getDaoSession().getCityDao().queryBuilder().where(CityDao.Properties.Province_id.eq("0")).build();
    public static Query county = MyApplication.getInstances().getDaoSession().getCountyDao().queryBuilder().where(CountyDao.Properties.City_id.eq("0")).build();
    /**
     * 获取供应用户信息
     */
    public static Query supply_addcheck = MyApplication.getInstances().getDaoSession2().getIndexModelDao().queryBuilder().where(IndexModelDao.Properties.Date.eq("0"), IndexModelDao.Properties.Supply_id.eq("0")).build();
    /**
     * 获取采购用户信息
     */
    public static Query purchase_addcheck = MyApplication.getInstances().getDaoSession2().getPurchaseModelDao().queryBuilder().where(PurchaseModelDao.Properties.Date.eq("0"), PurchaseModelDao.Properties.Qiugou_id.eq("0")).build();
    /**
     * 获取物流货源用户信息
     */
    public static Query goods_addcheck = MyApplication.getInstances().getDaoSession2().getGoodsModelDao().queryBuilder().where(GoodsModelDao.Properties.Date.eq("0"), GoodsModelDao.Properties.Id.eq("0")).build();
    /**
     * 获取物流运输车辆用户信息
     */
    public static Query car_addcheck = MyApplication.getInstances().getDaoSession2().getCarListModelDao().queryBuilder().where(CarListModelDao.Properties.Date.eq("0"),CarListModelDao.Properties.Car_id.eq("0")).build() ;
    /**
     * Newest first by Time, for listing the locally stored records.
     */
    public static Query supply_desc = MyApplication.getInstances().getDaoSession2().getIndexModelDao().queryBuilder().orderDesc(IndexModelDao.Properties.Time).build();
    public static Query purchase_desc = MyApplication.getInstances().getDaoSession2().getPurchaseModelDao().queryBuilder().orderDesc(PurchaseModelDao.Properties.Time).build();
    public static Query goods_desc = MyApplication.getInstances().getDaoSession2().getGoodsModelDao().queryBuilder().orderDesc(GoodsModelDao.Properties.Time).build();
    public static Query car_desc = MyApplication.getInstances().getDaoSession2().getCarListModelDao().queryBuilder().orderDesc(CarListModelDao.Properties.Time).build();

}
