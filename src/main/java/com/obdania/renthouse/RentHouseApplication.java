/*
 * Serves as the process-wide application object. onCreate stores the instance for getInstance,
 * restores the saved uid, starts the ZXing, logging, xUtils, push and analytics libraries, and
 * builds the database config. The token and uid setters write through to SystemPreferences, and
 * each getHttpRequestParams overload reads the saved Authorization value from there to add a
 * Bearer header. getUserBean and setUserBean keep the current user both in memory and in
 * UserBeanDao, keyed by uid. Activities registered with addActivity are finished together by exit.
 */
package com.obdania.renthouse;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.code19.library.AppUtils;
import com.obdania.renthouse.constants.SystemPreferences;
import com.obdania.renthouse.db.UserBeanDao;
import com.obdania.renthouse.mode.Beans.QuickQueryViewBean;
import com.obdania.renthouse.mode.Beans.QuickQueryViewSelectBean;
import com.obdania.renthouse.mode.Beans.UserBean;
import com.obdania.renthouse.utils.NetUtils;
import com.socks.library.KLog;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RentHouseApplication extends MultiDexApplication {
    /**
     * Starts at 1 and is replaced in onCreate by the installed version code; AboutActivity shows
     * it in parentheses after the version name.
     */
    public static int AppVersion = 1;

    private static String tag = RentHouseApplication.class.getName();
    public static RentHouseApplication rentHouseApplication;
    private SharedPreferences sharedPreferences;
    private DbManager.DaoConfig daoCofnig;
    public String token;
    public int uid;
    /**
     * Created in onCreate, so addActivity must not be called before then; holds each activity at
     * most once for exit.
     */
    private List<Activity> activitys =  null;
    public static QuickQueryViewBean queryViewBean;
    public static QuickQueryViewSelectBean queryViewSelectBean;
    public static String registrationID;

    /**
     * Adds the activity unless it is already present; the contains check is skipped on an empty
     * list because nothing can be duplicated there.
     */
    public void  addActivity(Activity activity){
        if(activitys !=null &&activitys.size()>0){
            if(!activitys.contains(activity)){
                activitys.add(activity);
            }
        }else{
            activitys.add(activity);
        }
    }
    /**
     * Calls finish on every registered activity; the list keeps its entries afterwards.
     */
    public  void  exit(){
        if(activitys !=null &&activitys.size()>0){
            for(Activity activity:activitys){
                activity.finish();
            }
        }
    }
    public String getToken() {
        return token;
    }

    /**
     * Keeps the token in memory and persists it under Authorization, the key every
     * getHttpRequestParams overload reads for the Bearer header.
     */
    public void setToken(String token) {
        this.token = token;
        SystemPreferences.save("Authorization",token);
    }

    public int getUid() {
        return uid;
    }

    /**
     * Persisted under UID_KEY so onCreate can restore it on the next launch.
     */
    public void setUid(int uid) {
        this.uid = uid;
        SystemPreferences.save("UID_KEY",uid);
    }

    public SharedPreferences getPreferences(){
        return sharedPreferences;
    }

    public DbManager.DaoConfig getDaoCofnig() {
        return daoCofnig;
    }

    public static  RentHouseApplication getInstance(){
        return rentHouseApplication;
    }


    /**
     * Cached current user; null until it is set or first loaded from the database.
     */
    public UserBean userBean;
    @Override
    public void onCreate() {
        super.onCreate();
        rentHouseApplication=this;
        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(this);
        // the uid that setUid persisted in an earlier launch, so getUserBean finds the stored user
        uid=SystemPreferences.getInt("UID_KEY");
        ZXingLibrary.initDisplayOpinion(this);
        activitys =new ArrayList<>();
        KLog.init(false);
        // Initializes the xUtils runtime used below for the RequestParams and the DbManager
        // config.
        x.Ext.init(this);
        x.Ext.setDebug(false);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        JAnalyticsInterface.setDebugMode(false);
        JAnalyticsInterface.init(this);
        // Jpush 极光推送注册Id
        registrationID=JPushInterface.getRegistrationID(this);
        // Only builds the DaoConfig returned by getDaoCofnig; the database is not opened here.
        initDBConfig();
        // Overwrites the default of 1 with the installed package's version code.
        AppVersion=AppUtils.getAppVersionCode(rentHouseApplication,getPackageName());
        KLog.d("dlh","rentHouseApplication--token-->"+(TextUtils.isEmpty(token)?"empty":"***"));
    }
    /**
     * Returns the cached user only while the network is available. When the cache is empty or the
     * device is offline, it reloads from UserBeanDao by the current uid. For example, with a
     * cached user and no connection, the cache is replaced by the stored row for getUid().
     */
    public  UserBean getUserBean() {
        if(userBean==null||!NetUtils.isNetworkAvailable(rentHouseApplication)){
            userBean= UserBeanDao.getInstance().getUserBean(getUid());
        }
        return  userBean;
    }

    /**
     * Caches the user and, when it is not null, saves it to the database and adopts its uid, which
     * also persists UID_KEY. Passing null clears only the cache and leaves the stored uid as it
     * was.
     */
    public void setUserBean(UserBean b) {
      KLog.d("dlh",tag+"-setUserBean---->"+JSON.toJSON(b));
      userBean=b;
      if(userBean!=null){
          UserBeanDao.getInstance().saveOrUpdate(userBean);
          setUid(userBean.getUid());
      }
    }

    /**
     * Builds a UTF-8 request with no body; the Bearer header is added only when a non-empty token
     * is saved.
     */
    public RequestParams getHttpRequestParams(String url){
        RequestParams requestParams=new RequestParams(url);
        requestParams.setCharset("utf-8");
        KLog.d("dlh","-url--->"+url +"------setBodyContent------"+requestParams.getBodyContent());
        if(!TextUtils.isEmpty(SystemPreferences.getString("Authorization"))){
            KLog.d("dlh","toke------***");
            requestParams.addHeader("Authorization","Bearer "+SystemPreferences.getString("Authorization"));
        }
        return  requestParams;
    }
    /**
     * Serializes the map to a JSON body with fastjson and otherwise matches the one-argument
     * overload.
     */
    public RequestParams  getHttpRequestParams(String url,HashMap<String,Object> hashMap){
        RequestParams requestParams=new RequestParams(url);
        requestParams.setCharset("utf-8");
        requestParams.setBodyContent(JSON.toJSONString(hashMap));
        KLog.d("dlh","-url--->"+url +"------setBodyContent------"+requestParams.getBodyContent());
        if(!TextUtils.isEmpty(SystemPreferences.getString("Authorization"))){
            KLog.d("dlh","toke------***");
            requestParams.addHeader("Authorization","Bearer "+SystemPreferences.getString("Authorization"));
        }
        return  requestParams;
    }
    /**
     * Same as the map overload, but serializes any object to the JSON body. A HashMap argument
     * selects the map overload because that overload takes the more specific type.
     */
    public RequestParams  getHttpRequestParams(String url,Object obj){
        RequestParams requestParams=new RequestParams(url);
        requestParams.setCharset("utf-8");
        requestParams.setBodyContent(JSON.toJSONString(obj));
        KLog.d("dlh","-url--->"+url +"------setBodyContent------"+requestParams.getBodyContent());
        if(!TextUtils.isEmpty(SystemPreferences.getString("Authorization"))){
            KLog.d("dlh","toke------***");
            requestParams.addHeader("Authorization","Bearer "+SystemPreferences.getString("Authorization"));
        }
        return  requestParams;
    }
    /**
     * Describes database rentHouse at version 1 with two listeners. On open, it turns on
     * write-ahead logging. On upgrade, it drops the whole database, so raising setDbVersion
     * discards every stored row, including the saved user.
     */
    private void initDBConfig(){
        daoCofnig = new DbManager.DaoConfig()
                .setDbName("rentHouse")
                .setDbVersion(1)
                .setDbOpenListener(new DbManager.DbOpenListener() {
                    @Override
                    public void onDbOpened(DbManager db) {
                        // 开启WAL
                        db.getDatabase().enableWriteAheadLogging();
                    }
                })
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                        // Only a higher version drops data: going from 1 to 2 runs dropDb. If
                        // dropDb throws, the exception is printed and the upgrade carries on.
                        if(newVersion>oldVersion){
                            try {
                                db.dropDb();
                            } catch (DbException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
    }
}
