/*
 * Holds ready-built greenDAO queries as static fields, each created from the DaoSession of
 * MyApplication.getInstances(). Static initializers run in declaration order on first use of the
 * class, so the application instance and its DaoSession must already exist by then, or class
 * loading fails. The filtered queries compare a column against "0". Their where conditions are
 * indexed in the order written, so for the addcheck queries Date is parameter 0 and the id column
 * is parameter 1 when rebinding with setParameter. The four desc queries have no filter and return
 * every row sorted by Time, largest first. A greenDAO Query belongs to the thread that built it,
 * so another thread should call forCurrentThread() first.
 */
package com.torvomex.nongye.greendao.query;

import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.greendao.gen.CarListModelDao;
import com.torvomex.nongye.greendao.gen.CityDao;
import com.torvomex.nongye.greendao.gen.CountyDao;
import com.torvomex.nongye.greendao.gen.GoodsModelDao;
import com.torvomex.nongye.greendao.gen.IndexModelDao;
import com.torvomex.nongye.greendao.gen.PurchaseModelDao;

import com.torvomex.nongye.greendao.City;
import com.torvomex.nongye.greendao.County;
import com.torvomex.nongye.greendao.Province;
import com.torvomex.nongye.retrofit.enity.CarListModel;
import com.torvomex.nongye.retrofit.enity.GoodsModel;
import com.torvomex.nongye.retrofit.enity.IndexModel;
import com.torvomex.nongye.retrofit.enity.PurchaseModel;

import org.greenrobot.greendao.query.Query;

/**
 * province has no initializer, so it is null until some other code assigns it.
 */
public class QueryUtils {
    /**
     * 地址查询
     */
    public static Query<Province> province;
    /**
     * Matches cities whose Pid equals "0"; calling setParameter(0, value) changes the compared
     * value before list().
     */
    public static Query<City> city = MyApplication.getInstances().getDaoSession().getCityDao().queryBuilder().where(CityDao.Properties.Pid.eq("0")).build();
    /**
     * Matches counties whose City_id equals "0"; parameter index 0 is that comparison.
     */
    public static Query<County> county = MyApplication.getInstances().getDaoSession().getCountyDao().queryBuilder().where(CountyDao.Properties.City_id.eq("0")).build();
    /**
     * 获取供应用户信息
     */
    public static Query<IndexModel> supply_addcheck = MyApplication.getInstances().getDaoSession().getIndexModelDao().queryBuilder().where(IndexModelDao.Properties.Date.eq("0"), IndexModelDao.Properties.Supply_id.eq("0")).build();
    /**
     * 获取采购用户信息
     */
    public static Query<PurchaseModel> purchase_addcheck = MyApplication.getInstances().getDaoSession().getPurchaseModelDao().queryBuilder().where(PurchaseModelDao.Properties.Date.eq("0"), PurchaseModelDao.Properties.Qiugou_id.eq("0")).build();
    /**
     * 获取物流货源用户信息
     */
    public static Query<GoodsModel> goods_addcheck = MyApplication.getInstances().getDaoSession().getGoodsModelDao().queryBuilder().where(GoodsModelDao.Properties.Date.eq("0"), GoodsModelDao.Properties.Id.eq("0")).build();
    /**
     * 获取物流运输车辆用户信息
     */
    public static Query<CarListModel> car_addcheck = MyApplication.getInstances().getDaoSession().getCarListModelDao().queryBuilder().where(CarListModelDao.Properties.Date.eq("0"),CarListModelDao.Properties.Car_id.eq("0")).build() ;
    /**
     * All supply rows, newest Time first, since no where clause is applied.
     */
    public static Query<IndexModel> supply_desc = MyApplication.getInstances().getDaoSession().getIndexModelDao().queryBuilder().orderDesc(IndexModelDao.Properties.Time).build();
    /**
     * All purchase rows ordered by Time, largest first.
     */
    public static Query<PurchaseModel> purchase_desc = MyApplication.getInstances().getDaoSession().getPurchaseModelDao().queryBuilder().orderDesc(PurchaseModelDao.Properties.Time).build();
    /**
     * All goods rows ordered by Time, largest first.
     */
    public static Query<GoodsModel> goods_desc = MyApplication.getInstances().getDaoSession().getGoodsModelDao().queryBuilder().orderDesc(GoodsModelDao.Properties.Time).build();
    /**
     * All car rows ordered by Time, largest first.
     */
    public static Query<CarListModel> car_desc = MyApplication.getInstances().getDaoSession().getCarListModelDao().queryBuilder().orderDesc(CarListModelDao.Properties.Time).build();

}
