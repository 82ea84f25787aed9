package com.obdania.renthouse.constants;

/**
 * Server addresses. The host is the server stand-in on this machine (stubs/server); its port comes
 * from the system property "renthouse.port" (default 18089), read once when this class loads, so
 * none of these values is a compile-time constant.
 */
public class ApiConfig {

    public static final String HOST = "http://127.0.0.1:" + System.getProperty("renthouse.port", "18089") + "/";

    // user and session
    public static final String UserLogin = HOST + "api/user/login";
    public static final String UserLogout = HOST + "api/user/logout";
    public static final String UserInfo = HOST + "api/user/info";
    public static final String UpdateUserInfo = HOST + "api/user/update";
    public static final String uploadUserPhoto = HOST + "api/user/portrait";
    public static final String UserSendVerify = HOST + "api/user/sendVerify";
    public static final String UserfindPassWord = HOST + "api/user/findPassword";

    // files and app version
    public static final String upload = HOST + "api/file/upload";
    public static final String checkUpdate = HOST + "api/app/checkUpdate";

    // messages
    public static final String MessageList = HOST + "api/message/list";
    public static final String MessageSetRead = HOST + "api/message/setRead";
    public static final String MessageDelete = HOST + "api/message/delete";
    /** Mass notice to the tenants of all or some units (PropertyManagementModeImpl.setMessage). */
    public static final String MassNotice = HOST + "api/message/massNotice";

    // communities, houses, dashboard counts
    public static final String GetHrCommunity = HOST + "api/community/list";
    public static final String GetHouseList = HOST + "api/house/list";
    public static final String GetContractStatus = HOST + "api/contract/status";

    // contracts
    public static final String getContractRefer = HOST + "api/contract/refer";
    public static final String contractCreate = HOST + "api/contract/create";
    public static final String contractContent = HOST + "api/contract/content";
    public static final String contractContinue = HOST + "api/contract/continue";
    public static final String getContractList = HOST + "api/contract/list";
    public static final String openOrLockDoor = HOST + "api/contract/door";

    // bills
    public static final String getBillingRefer = HOST + "api/bill/refer";
    public static final String SaveBill = HOST + "api/bill/save";
    public static final String getBillDetail = HOST + "api/bill/detail";
    public static final String hrBillCancelBill = HOST + "api/bill/cancel";
    public static final String getBillList = HOST + "api/bill/list";
    public static final String confirmBillReceive = HOST + "api/bill/confirm";
    public static final String pressPayment = HOST + "api/bill/press";
    /** Monthly rent statistics (RentPreviewModeImpl). */
    public static final String RentStatistic = HOST + "api/bill/statistic";

    // checkouts
    public static final String getCheckoutList = HOST + "api/checkout/list";
    public static final String getCheckoutDetail = HOST + "api/checkout/detail";
    public static final String confirmCheckout = HOST + "api/checkout/confirm";

    // receivable accounts (UserRentAccountModeImpl)
    public static final String ReceivAccountList = HOST + "api/account/list";
    public static final String ReceivAccountAdd = HOST + "api/account/add";
    public static final String ReceivAccountUpdate = HOST + "api/account/update";
    public static final String ReceivAccountDelete = HOST + "api/account/delete";

    /** Where an uploaded file's key (the "accessName" of an upload) can be loaded from, without login. */
    public static String getFile(String key) {
        return HOST + "api/file/get/" + key;
    }
}
