/*
 * When constructed, builds one DAO per entity type from the configs DaoMaster registered. Each DAO
 * gets its own copy of the config with the chosen identity scope. registerDao links each entity
 * class to its DAO so the generic AbstractDaoSession operations find the right one. The getters
 * return these same instances for the whole life of the session.
 */
package com.torvomex.nongye.greendao.gen;

import com.torvomex.nongye.greendao.City;
import com.torvomex.nongye.greendao.County;
import com.torvomex.nongye.greendao.Province;
import com.torvomex.nongye.retrofit.enity.IndexModel;
import com.torvomex.nongye.retrofit.enity.PurchaseModel;
import com.torvomex.nongye.retrofit.enity.GoodsModel;
import com.torvomex.nongye.retrofit.enity.CarListModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity of the schema.
 */
public class DaoSession extends AbstractDaoSession {
    private final CityDao cityDao;
    private final CountyDao countyDao;
    private final ProvinceDao provinceDao;
    private final IndexModelDao indexModelDao;
    private final PurchaseModelDao purchaseModelDao;
    private final GoodsModelDao goodsModelDao;
    private final CarListModelDao carListModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Each DAO receives this session, so all DAOs built here share one database and one
        // session.
        cityDao = new CityDao(config(daoConfigMap, CityDao.class, type), this);
        countyDao = new CountyDao(config(daoConfigMap, CountyDao.class, type), this);
        provinceDao = new ProvinceDao(config(daoConfigMap, ProvinceDao.class, type), this);
        // Without this mapping, generic calls on the session, such as insert(entity), could not
        // find the DAO for the entity's class.
        registerDao(City.class, cityDao);
        registerDao(County.class, countyDao);
        registerDao(Province.class, provinceDao);
        indexModelDao = new IndexModelDao(config(daoConfigMap, IndexModelDao.class, type), this);
        registerDao(IndexModel.class, indexModelDao);
        purchaseModelDao = new PurchaseModelDao(config(daoConfigMap, PurchaseModelDao.class, type), this);
        registerDao(PurchaseModel.class, purchaseModelDao);
        goodsModelDao = new GoodsModelDao(config(daoConfigMap, GoodsModelDao.class, type), this);
        registerDao(GoodsModel.class, goodsModelDao);
        carListModelDao = new CarListModelDao(config(daoConfigMap, CarListModelDao.class, type), this);
        registerDao(CarListModel.class, carListModelDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map, Class<? extends AbstractDao<?, ?>> dao, IdentityScopeType type) {
        // Clones the shared config so the identity scope set up next belongs to this session only.
        // For a DAO class that DaoMaster did not register, map.get returns null and the clone call
        // throws NullPointerException.
        DaoConfig config = map.get(dao).clone();
        // With IdentityScopeType.None no cache is kept. With Session, entities are cached by key
        // for the life of this session.
        config.initIdentityScope(type);
        return config;
    }

    public CityDao getCityDao() {
        return cityDao;
    }

    public CountyDao getCountyDao() {
        return countyDao;
    }

    public ProvinceDao getProvinceDao() {
        return provinceDao;
    }

    public IndexModelDao getIndexModelDao() {
        return indexModelDao;
    }

    public PurchaseModelDao getPurchaseModelDao() {
        return purchaseModelDao;
    }

    public GoodsModelDao getGoodsModelDao() {
        return goodsModelDao;
    }

    public CarListModelDao getCarListModelDao() {
        return carListModelDao;
    }
}
