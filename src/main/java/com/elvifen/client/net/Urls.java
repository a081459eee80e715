package com.elvifen.client.net;

/**
 * 请求连接类
 */
public class Urls {

    /**
     * The paths below are relative. Resolved against this base, "Login.php" gives
     * .../Client/V1/Login.php, while a path starting with "/" would resolve from the host root and
     * drop Client/V1. The system property shop.api.url points it elsewhere, e.g. at the API
     * server stand-in on this machine.
     */
    public static final String BASE_URL = System.getProperty("shop.api.url", "https://www.shop.example/api/Client/V1/");
    /**
     * These fragments start with "&", so they only fit after a URL that already has a query, such
     * as URL_CHECK_OUT.
     */
    public static final String URL_APP_FLAG = "&app=1";
    public static final String URL_PLATFORM = "&platform=Android";
    /**
     * URL_TOKEN and URL_CUSTOMER_ID end with "=", so the value must be appended directly after
     * them.
     */
    public static final String URL_TOKEN = "&token=";
    public static final String URL_CUSTOMER_ID = "&customer_id=";

    //web page
    public static final String URL_PRIVACY = "https://www.shop.example/privacy.html";
    public static final String URL_CONTACT = "https://www.shop.example/contact_us";
    /**
     * These paths contain non-ASCII characters and need percent-encoding wherever an already
     * encoded URL is expected.
     */
    public static final String URL_INFO = "https://www.shop.example/分店資料";
    public static final String URL_NOTE = "https://www.shop.example/購買須知";
    public static final String URL_CHECK_OUT = "https://www.shop.example/index.php?route=checkout/checkout"; //结算账单界面

    // user
    public static final String URL_REGISTER = "Regist.php"; //注册账号
    public static final String URL_LOGIN = "Login.php"; //账号登录
    public static final String URL_GET_CODE = "account/getVerificationCode.php"; //获取注册验证码
    public static final String URL_PASSWORD_RESET = "account/forgetPassword.php"; //账号密码重置
    public static final String URL_PASSWORD_MODIFY = "account/editPassword.php"; //修改账号密码
    public static final String URL_USER_INFO = "account/getAccount.php"; //获取账号信息
    public static final String URL_USER_INFO_EDIT = "account/editAccount.php"; //修改账号信息

    // products
    public static final String URL_HOME = "Home.php"; //获取首页数据
    public static final String URL_PRODUCTS = "getScattered.php";
    public static final String URL_PACKAGE = "getSetMenu.php"; //整单比较特殊

    // orders and cart
    public static final String URL_ORDERS = "order/getOrderList.php"; //获取个人订单列表
    public static final String URL_ORDERS_DETAIL = "order/getOrderDetails.php"; //获取个人订单详情
    public static final String URL_CART = "cart/getCart.php"; //获取购物车详情
    public static final String URL_CART_EDIT = "cart/editCart.php"; //编辑购物车详情
    public static final String URL_CART_CLEAR = "cart/clearCart.php"; //清空购物车


    //local
    public static final String URL_NEWS = "message/getMessageList.php";//message
    public static final String URL_ADDRESS_AREA = "address/getZones.php"; //获取地区
    public static final String URL_ADDRESS_LIST = "address/getAddressList.php"; //获取地址列表
    public static final String URL_ADDRESS_DELETE = "address/deleteAddress.php"; //删除地址
    public static final String URL_ADDRESS_EDIT = "address/editAddress.php"; //修改地址
    public static final String URL_ADDRESS_ADD = "address/addAddress.php"; //新增地址
    public static final String URL_VERSION_INFO = "version/versionAndroid.php";
}
