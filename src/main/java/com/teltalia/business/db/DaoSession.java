/*
 * Holds one instance of each of the eighteen DAOs for a single session and gives callers access to
 * them. The constructor takes the configs that DaoMaster registered, copies each one, gives the
 * copy the requested identity scope, builds the DAO on that copy and registers the DAO under its
 * entity class. The copies belong to this session, so the cache of loaded entities lives per
 * session and is not shared with other sessions from the same master. The getters return DAOs that
 * are fixed at construction, and clear empties every cache of this session at once.
 */
package com.teltalia.business.db;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession
{
    /**
     * These are clones owned by this session. clear reaches each identity scope through them, so
     * every DAO built below must use the matching field.
     */
    private final DaoConfig jokesDaoConfig;
    private final DaoConfig categoriesDaoConfig;
    private final DaoConfig hotwordsDaoConfig;
    private final DaoConfig searchResultDaoConfig;
    private final DaoConfig citysDaoConfig;
    private final DaoConfig commentsDaoConfig;
    private final DaoConfig favoritesDaoConfig;
    private final DaoConfig messagesDaoConfig;
    private final DaoConfig ordersDaoConfig;
    private final DaoConfig ordersItemDaoConfig;
    private final DaoConfig homePageDaoConfig;
    private final DaoConfig promotionItemDaoConfig;
    private final DaoConfig couponsItemDaoConfig;
    private final DaoConfig myAccountDaoConfig;
    private final DaoConfig weizhangDaoConfig;
    private final DaoConfig myCarDaoConfig;
    private final DaoConfig statisticOrderDaoConfig;
    private final DaoConfig productDataDaoConfig;

    /**
     * Final fields set once in the constructor. Callers get the same DAO instance for the whole
     * life of the session.
     */
    private final JokesDao jokesDao;
    private final CategoriesDao categoriesDao;
    private final HotwordsDao hotwordsDao;
    private final SearchResultDao searchResultDao;
    private final CitysDao citysDao;
    private final CommentsDao commentsDao;
    private final FavoritesDao favoritesDao;
    private final MessagesDao messagesDao;
    private final OrdersDao ordersDao;
    private final OrdersItemDao ordersItemDao;
    private final HomePageDao homePageDao;
    private final PromotionItemDao promotionItemDao;
    private final CouponsItemDao couponsItemDao;
    private final MyAccountDao myAccountDao;
    private final WeizhangDao weizhangDao;
    private final MyCarDao myCarDao;
    private final StatisticOrderDao statisticOrderDao;
    private final ProductDataDao productDataDao;

    /**
     * The getters do no lookup work. Each returns the field built in the constructor, so repeated
     * calls give the same DAO and share its identity scope.
     */
    public CategoriesDao getCategoriesDao()
    {
        return categoriesDao;
    }

    public CitysDao getCitysDao()
    {
        return citysDao;
    }

    public CommentsDao getCommentsDao()
    {
        return commentsDao;
    }

    public CouponsItemDao getCouponsItemDao()
    {
        return couponsItemDao;
    }

    public FavoritesDao getFavoritesDao()
    {
        return favoritesDao;
    }

    public HomePageDao getHomePageDao()
    {
        return homePageDao;
    }

    public HotwordsDao getHotwordsDao()
    {
        return hotwordsDao;
    }

    public JokesDao getJokesDao()
    {
        return jokesDao;
    }

    public MessagesDao getMessagesDao()
    {
        return messagesDao;
    }

    public MyAccountDao getMyAccountDao()
    {
        return myAccountDao;
    }

    public MyCarDao getMyCarDao()
    {
        return myCarDao;
    }

    public OrdersDao getOrdersDao()
    {
        return ordersDao;
    }

    public OrdersItemDao getOrdersItemDao()
    {
        return ordersItemDao;
    }

    public ProductDataDao getProductDataDao()
    {
        return productDataDao;
    }

    public PromotionItemDao getPromotionItemDao()
    {
        return promotionItemDao;
    }

    public SearchResultDao getSearchResultDao()
    {
        return searchResultDao;
    }

    public StatisticOrderDao getStatisticOrderDao()
    {
        return statisticOrderDao;
    }

    public WeizhangDao getWeizhangDao()
    {
        return weizhangDao;
    }

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap)
    {
        // The base class keeps the database and the entity-to-DAO registry that the registerDao
        // calls below fill.
        super(db);

        // Each DAO gets its own copy of the config with the requested identity scope
        jokesDaoConfig = daoConfigMap.get(JokesDao.class).clone();
        // The clone comes first so that this call sets a scope only on this session's copy.
        // Without the clone, every session from the same DaoMaster would share one cache, and one
        // session's loaded objects would appear in another. A missing map entry fails at
        // get(...).clone() above with a NullPointerException, so DaoMaster must register all these
        // classes.
        jokesDaoConfig.initIdentityScope(type);
        categoriesDaoConfig = daoConfigMap.get(CategoriesDao.class).clone();
        categoriesDaoConfig.initIdentityScope(type);
        hotwordsDaoConfig = daoConfigMap.get(HotwordsDao.class).clone();
        hotwordsDaoConfig.initIdentityScope(type);
        searchResultDaoConfig = daoConfigMap.get(SearchResultDao.class).clone();
        searchResultDaoConfig.initIdentityScope(type);
        citysDaoConfig = daoConfigMap.get(CitysDao.class).clone();
        citysDaoConfig.initIdentityScope(type);
        commentsDaoConfig = daoConfigMap.get(CommentsDao.class).clone();
        commentsDaoConfig.initIdentityScope(type);
        favoritesDaoConfig = daoConfigMap.get(FavoritesDao.class).clone();
        favoritesDaoConfig.initIdentityScope(type);
        messagesDaoConfig = daoConfigMap.get(MessagesDao.class).clone();
        messagesDaoConfig.initIdentityScope(type);
        ordersDaoConfig = daoConfigMap.get(OrdersDao.class).clone();
        ordersDaoConfig.initIdentityScope(type);
        ordersItemDaoConfig = daoConfigMap.get(OrdersItemDao.class).clone();
        ordersItemDaoConfig.initIdentityScope(type);
        homePageDaoConfig = daoConfigMap.get(HomePageDao.class).clone();
        homePageDaoConfig.initIdentityScope(type);
        promotionItemDaoConfig = daoConfigMap.get(PromotionItemDao.class).clone();
        promotionItemDaoConfig.initIdentityScope(type);
        couponsItemDaoConfig = daoConfigMap.get(CouponsItemDao.class).clone();
        couponsItemDaoConfig.initIdentityScope(type);
        myAccountDaoConfig = daoConfigMap.get(MyAccountDao.class).clone();
        myAccountDaoConfig.initIdentityScope(type);
        weizhangDaoConfig = daoConfigMap.get(WeizhangDao.class).clone();
        weizhangDaoConfig.initIdentityScope(type);
        myCarDaoConfig = daoConfigMap.get(MyCarDao.class).clone();
        myCarDaoConfig.initIdentityScope(type);
        statisticOrderDaoConfig = daoConfigMap.get(StatisticOrderDao.class).clone();
        statisticOrderDaoConfig.initIdentityScope(type);
        productDataDaoConfig = daoConfigMap.get(ProductDataDao.class).clone();
        productDataDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its scope, because each DAO reads its
        // config, scope included, when it is constructed. Passing this links each DAO back to the
        // session.
        jokesDao = new JokesDao(jokesDaoConfig, this);
        categoriesDao = new CategoriesDao(categoriesDaoConfig, this);
        hotwordsDao = new HotwordsDao(hotwordsDaoConfig, this);
        searchResultDao = new SearchResultDao(searchResultDaoConfig, this);
        citysDao = new CitysDao(citysDaoConfig, this);
        commentsDao = new CommentsDao(commentsDaoConfig, this);
        favoritesDao = new FavoritesDao(favoritesDaoConfig, this);
        messagesDao = new MessagesDao(messagesDaoConfig, this);
        ordersDao = new OrdersDao(ordersDaoConfig, this);
        ordersItemDao = new OrdersItemDao(ordersItemDaoConfig, this);
        homePageDao = new HomePageDao(homePageDaoConfig, this);
        promotionItemDao = new PromotionItemDao(promotionItemDaoConfig, this);
        couponsItemDao = new CouponsItemDao(couponsItemDaoConfig, this);
        myAccountDao = new MyAccountDao(myAccountDaoConfig, this);
        weizhangDao = new WeizhangDao(weizhangDaoConfig, this);
        myCarDao = new MyCarDao(myCarDaoConfig, this);
        statisticOrderDao = new StatisticOrderDao(statisticOrderDaoConfig, this);
        productDataDao = new ProductDataDao(productDataDaoConfig, this);

        // Maps each entity class to its DAO, so the session's generic insert, update, delete and
        // load methods taking an entity or entity class find the right table. An entity class left
        // unregistered cannot be used through those generic methods.
        registerDao(Jokes.class, jokesDao);
        registerDao(Categories.class, categoriesDao);
        registerDao(Hotwords.class, hotwordsDao);
        registerDao(SearchResult.class, searchResultDao);
        registerDao(Citys.class, citysDao);
        registerDao(Comments.class, commentsDao);
        registerDao(Favorites.class, favoritesDao);
        registerDao(Messages.class, messagesDao);
        registerDao(Orders.class, ordersDao);
        registerDao(OrdersItem.class, ordersItemDao);
        registerDao(HomePage.class, homePageDao);
        registerDao(PromotionItem.class, promotionItemDao);
        registerDao(CouponsItem.class, couponsItemDao);
        registerDao(MyAccount.class, myAccountDao);
        registerDao(Weizhang.class, weizhangDao);
        registerDao(MyCar.class, myCarDao);
        registerDao(StatisticOrder.class, statisticOrderDao);
        registerDao(ProductData.class, productDataDao);
    }

    /**
     * Only cached objects are dropped; database rows are untouched. After this, a load by key
     * reads the row again and returns a new object, and objects handed out earlier are no longer
     * tracked by the session.
     */
    public void clear()
    {
        // The order of the clears does not matter, since the scopes are independent.
        jokesDaoConfig.getIdentityScope().clear();
        categoriesDaoConfig.getIdentityScope().clear();
        hotwordsDaoConfig.getIdentityScope().clear();
        searchResultDaoConfig.getIdentityScope().clear();
        citysDaoConfig.getIdentityScope().clear();
        commentsDaoConfig.getIdentityScope().clear();
        favoritesDaoConfig.getIdentityScope().clear();
        messagesDaoConfig.getIdentityScope().clear();
        ordersDaoConfig.getIdentityScope().clear();
        ordersItemDaoConfig.getIdentityScope().clear();
        homePageDaoConfig.getIdentityScope().clear();
        promotionItemDaoConfig.getIdentityScope().clear();
        couponsItemDaoConfig.getIdentityScope().clear();
        myAccountDaoConfig.getIdentityScope().clear();
        weizhangDaoConfig.getIdentityScope().clear();
        myCarDaoConfig.getIdentityScope().clear();
        statisticOrderDaoConfig.getIdentityScope().clear();
        productDataDaoConfig.getIdentityScope().clear();
    }
}
