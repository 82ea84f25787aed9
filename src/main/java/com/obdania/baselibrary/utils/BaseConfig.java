/*
 * Shared constants: numeric codes in an HRM group (201–204, 301) and a USER group (205–210,
 * 302–304), Chinese label strings for bill and rental dates, payment-type names and codes, and key
 * strings. No two numeric codes share a value.
 */
package com.obdania.baselibrary.utils;

public class BaseConfig {
    //编号
    public final static int HRM_201 = 201;
    public final static int HRM_202 = 202;
    public final static int HRM_203 = 203;
    public final static int HRM_204 = 204;
    public final static int HRM_301 = 301;
    public final static int USER_205 = 205;
    public final static int USER_206 = 206;
    public final static int USER_207 = 207;
    public final static int USER_208 = 208;
    public final static int USER_209 = 209;
    public final static int USER_210 = 210;
    public final static int USER_302 = 302;
    public final static int USER_303 = 303;
    public final static int USER_304 = 304;
    public static final String BillAmount = "账单金额";
    public static final String MonthlyRent = "月租金";
    //到期日
    public static final String ExpiringDate = "到期日";
    //搬离日
    public static final String MoveOutDate = "搬离日";

    /*======================================pay==================================*/
    public static final String payTypeKey = "payTypeKey";
    public static final String unionpay = "unionpay";
    public static final String wechat = "wechat";
    public static final String aliPay = "alipay";
    /**
     * Integer codes 110–112 for the three payment types, outside the ranges of the codes above.
     */
    public static final int CodeUnionpay = 110;
    public static final int CodeAlipay = 111;
    public static final int CodeWechat = 112;

    /**
     * Uppercase channel tags, kept separate from the lowercase payment names above.
     */
    public static final String ALI = "ALI";
    public static final String WX = "WX";
    //获取收账编号
    public static final String ReceivAccountKey = "ReceivAccount";
}
