/*
 * Holds app-wide constants: string keys, integer codes for screen modes, request codes, results,
 * states and message types, and four list-item colors. The static final primitives and strings are
 * compile-time constants, so their values are copied into the classes that use them and a change
 * needs those classes recompiled. The colors are plain static fields, parsed once when the class
 * is first loaded.
 */
package com.obdania.renthouse.constants;

import android.graphics.Color;

public class AppConfig {
    public static final String JPushAlias = "dd_";
    public static final String JPushAlias_Debug = "dd_dev_";


    public static final String UID_KEY = "UID_KEY";


    public final static String UPDATE_CONTENT_KEY = "update_content_key";
    public final static String UPDATE_CONTENT_TITLE_KEY = "UPDATE_CONTENT_TITLE_KEY";
    public final static String UPDATE_REQUESTCODE_KEY = "UPDATE_REQUESTCODE_KEY";

    //上次安装的的版本名
    public static final String APP_VERSION_KEY ="APP_VERSION_KEY";


    public final static int UPDATE_NICK = 100;

    public final static String IMAGE_CAHE = "renthouse_image_cache";

    /**
     * 访问网络
     */

    public final static int RESULT_FAIL = 0;
    /**
     * Result codes: RESULT_FAIL just above is 0, RESULT_ERROR is -1, success is 100 and loading is
     * 3; RESULT_SUCCESS_NOT_DATA holds 113, the same value as RESULT_CODE_113 below.
     */
    public final static int RESULT_ERROR = -1;
    public final static int RESULT_SUCCESS = 100;
    public final static int RESULT_LODING = 3;
    public final static int RESULT_SUCCESS_NOT_DATA = 113;

    public static final String MODE_KEY = "house_info_details_mode_key";

    /**
     * The name contains a full-width low line rather than an ASCII underscore, so every reference
     * must be typed with that same character.
     */
    public static final int ADD＿MODE = 0;
    public static final int EDID_MODE = 1;
    public static final int DISPLAY_MODE = 2;

    /**
     * These renew modes reuse 0 and 1, as the add and edit modes and the exit types do, so a value
     * only means something together with the key it travels under, such as Mode_RenewKey.
     */
    public static final int Mode_RenewHiosty = 0;
    public static final int Mode_RenewApply = 1;
    public static final String Mode_RenewKey = "Mode_RenewKey";
    public static final String mode_vacant = "vacant";
    public static final String mode_rental = "rental";



    /**
     * Distinct request codes, 2 and 6, so the replies for the two kinds of bean can be told apart.
     */
    public static final int requestCode_TenantInfoBean = 2;
    public static final int requestCode_DoorInfoBean = 6;
    public static final String requestCode_key = "requestCode_key";
    public static final String TenantInfoBean_key = "TenantInfoBean_key";
    public static final String DoorInfoBean_key = "DoorInfoBean_key";
    public static final String NotSendBillBean_key = "NotSendBillBean_key";


    public static final String haveContract_key = "haveContract_key";

    public final static int Mananger_Pressed = 1;
    public final static int Mananger_Normal = 0;

    public final static String PressPaymentKey = "PressPaymentKey";
    /**
     * Payment states rise from Not_Pay 1 through Pay 2 to Send_Been 3.
     */
    public final static int Send_Been = 3;
    public final static int Pay = 2;
    public final static int Not_Pay = 1;

    public final static int LOCKE_DOOR = 1;//布防

    public final static int OPEN_DOOR = 0;


    public static final String BillMode_Normal = "normal";
    public static final String BillMode_Debt = "debt";
    public static final String BillMode_Paid = "paid";


    public static final String BillBean_Key = "BillBean_Key";

    public static final String Bill_ID_Key = "Bill_ID_Key";

    public static final String BillDetailsType_key = "BillDetailsType_key";


    public static final String ExitRoomTypeKey = "ExitRoomTypeKey";
    public static final int ExitRoomApply = 0;
    public static final int ExitHistory = 1;

    /**
     * Not final, so any code can reassign them; parseColor turns each six-digit hex string into an
     * opaque ARGB int.
     */
    public static int notRentalItemColor = Color.parseColor("#FE9D2A");
    public static int rentalItemColor = Color.parseColor("#FF7B6C");
    public static int exitRoomitemColor = Color.parseColor("#F97DA1");
    public static int manageItemColor = Color.parseColor("#60A4EB");


    public static final String UserBean_Key = "UserBean_Key";



    //退肆状态
    public final static int ExitState0 = 0;//退肆申请
    public final static int ExitState1 = 1;//物业确认结算中
    public final static int ExitState2 = 2;//业主确认收房

    public final static String ISAlreadySolvedKey = "ISAlreadySolvedKey";

    public final static String MESSAGE_TYPE_KEY = "type_key";


    public static final int pageSize = 10;

    /**
     * Each three-letter message type string has a matching int code by name: MAN with 121, BIL
     * with 122, SYS with 123.
     */
    public static final String Message_Manage_KEY = "MAN";
    public static final String Message_Bill_KEY = "BIL";
    public static final String Message_System_KEY = "SYS";

    public static final int Message_Manage = 121;
    public static final int Message_Bill = 122;
    public static final int Message_System = 123;


    //重要消息
    public static final int important = 1;
    public static final int normal = 1;
    //怪异消息
    public static final int exception = 2;

    public static final int daichuli = 1001;
    public static final int yichuli = 1002;


    /**
     * 111 and 222 differ from each other; 111 also equals RESULT_CODE_111 below.
     */
    public static final int isHaveContractRequestCode = 111;
    public static final int notHaveContractRequestCode = 222;
    public static final String ContractBean_key = "ContractBean_key";
    public static final String ContractModeNormal = "normal";
    public static final String ContractModeBill = "bill";
    public static final String ContractModeRenew = "renew";
    public static final String ContractModeStored = "stored";

    public static final String Verify_Code_KEY = "Verify_Code_KEY";

    public final static int DB_CODE = 1;
    public final static String DB_NAME = "rentHouse";

    //帐单状态
    public final static int BillStateCreate = 1;//创建
    /**
     * Bill states rise from 1 to 4 in declaration order, from BillStateCreate to
     * BillStateLandlordOK.
     */
    public final static int BillStateCommunityOK = 2;
    public final static int BillStateCommunityPayRent = 3;
    public final static int BillStateLandlordOK = 4;


    /**
     * Has both a leading and a trailing slash, so joining it between a base path and a file name
     * needs no extra separator.
     */
    public final static String contractDirectory = "/contract/";

    public final static String PasswordKey = "PasswordKey";

    public final static String AccountsKey = "AccountsKey";

    public final static String RememberAccounts = "RememberAccounts";
    public final static String RememberPassword = "rememberPassword";


    public final static String QQVItemsKey = "QQVItemsKey";
    public final static String options1ItemsKey = "options1ItemsKey";
    public final static String options2ItemsKey = "options2ItemsKey";

    public final static String QQVItemsSelectKey = "QQVItemsSelectKey";

    /**
     * Its value is the standard HTTP header name, spelled exactly.
     */
    public final static String Authorization = "Authorization";

    /**
     * Each RESULT_CODE_n holds exactly n, in two runs: 111 to 116 here and 101 to 103 below.
     */
    public static final int RESULT_CODE_111 = 111;
    public static final int RESULT_CODE_112 = 112;
    public static final int RESULT_CODE_113 = 113;
    public static final int RESULT_CODE_114 = 114;
    public static final int RESULT_CODE_115 = 115;
    public static final int RESULT_CODE_116 = 116;


    public static final int RESULT_CODE_101 = 101;
    public static final int RESULT_CODE_102 = 102;
    public static final int RESULT_CODE_103 = 103;



    public static final String RoomBean_key = "RoomBean_key";
    public static final String phoneKey = "phonekey";


}
