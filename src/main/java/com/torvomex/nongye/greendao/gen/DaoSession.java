package com.torvomex.nongye.greendao.gen;

import com.torvomex.nongye.greendao.City;
import com.torvomex.nongye.greendao.County;
import com.torvomex.nongye.greendao.Province;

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

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        cityDao = new CityDao(config(daoConfigMap, CityDao.class, type), this);
        countyDao = new CountyDao(config(daoConfigMap, CountyDao.class, type), this);
        provinceDao = new ProvinceDao(config(daoConfigMap, ProvinceDao.class, type), this);
        registerDao(City.class, cityDao);
        registerDao(County.class, countyDao);
        registerDao(Province.class, provinceDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map, Class<? extends AbstractDao<?, ?>> dao, IdentityScopeType type) {
        DaoConfig config = map.get(dao).clone();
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
}
