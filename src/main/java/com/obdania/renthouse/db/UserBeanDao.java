/*
 * Wraps xUtils database calls for UserBean rows. Each method gets the database from x.getDb using
 * the application's DAO config and runs one save, update, delete or lookup. A DbException is
 * caught and printed, not rethrown, so callers get no failure signal from the write methods.
 */
package com.obdania.renthouse.db;

import com.obdania.renthouse.RentHouseApplication;
import com.obdania.renthouse.mode.Beans.UserBean;

import org.xutils.ex.DbException;
import org.xutils.x;

public class UserBeanDao {

    /**
     * Created on the first getInstance call and reused for every later call.
     */
    private static UserBeanDao instance = null;
    public static UserBeanDao getInstance() {
        if (instance == null) instance = new UserBeanDao();
        return instance;
    }

    /**
     * 保存用户对象到数据库
     * @param userBean 对象
     */
    public void save(UserBean userBean) {
        try {
            x.getDb(RentHouseApplication.getInstance().getDaoCofnig()).save(userBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存或更新用户对象到数据库
     * @param userBean 对象
     */
    public void saveOrUpdate(UserBean userBean) {
        try {
            // saveOrUpdate updates the row when one with the same id exists, otherwise it inserts
            // one.
            x.getDb(RentHouseApplication.getInstance().getDaoCofnig()).saveOrUpdate(userBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 从数据库中删除用户对象
     * @param userBean 对象
     */
    public void delete(UserBean userBean) {
        try {
            x.getDb(RentHouseApplication.getInstance().getDaoCofnig()).delete(userBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 从数据库中删除用户对象
     * @param uid 用户ID
     */
    public void delete(int uid) {
        try {
            // Deletes by primary key in UserBean's table, so the caller needs only the id and no
            // loaded object.
            x.getDb(RentHouseApplication.getInstance().getDaoCofnig()).deleteById(UserBean.class, uid);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户对象
     * @param uid 用户ID
     * @return 用户对象
     */
    public UserBean getUserBean(int uid) {
        // Stays null if findById throws. Callers get null both for a missing row and for a failed
        // query.
        UserBean userBean = null;
        try {
            userBean = x.getDb(RentHouseApplication.getInstance().getDaoCofnig()).findById(UserBean.class, uid);
        } catch (DbException e) {
            e.printStackTrace();
        }

        return userBean;
    }
}
