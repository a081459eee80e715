/*
 * Builds the common form fields that every RequestApi call sends, signed with a SHA-1 hex digest.
 * Each KEY_ constant names one endpoint and is passed to getCommonParams as that request's key.
 * The digest covers the key and the current time, so each call produces a new signature.
 */
package com.elvifen.client.net;

import com.elvifen.client.app.MyApplication;
import com.elvifen.client.app.UserManager;
import com.elvifen.client.utils.VersionUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class RequestParamsUtils {
    /**
     * Each constant goes out unchanged as field k and also feeds the signature, so changing one
     * changes both.
     */
    public static final String KEY_REGISTER = "@!Regist$#!";
    public static final String KEY_LOGIN = "@!Login$#!";
    public static final String KEY_GET_CODE = "@!getVerificateCode$#!";
    public static final String KEY_PASSWORD_RESET = "@!forgePassword$#!";
    public static final String KEY_PASSWORD_MODIFY = "@!editPassword$#!";
    public static final String KEY_HOME = "@!Home$#!";
    public static final String KEY_PRODUCTS = "@!getScattered$#!";
    public static final String KEY_PACKAGE = "@!getSetMenu$#!";
    public static final String KEY_USER_INFO = "@!getAccount$#!";
    public static final String KEY_USER_INFO_EDIT = "@!editAccount$#!";
    public static final String KEY_ORDERS = "@!getOrderList$#!";
    public static final String KEY_ORDERS_DETAIL = "@!getOrderDetails$#!";
    public static final String KEY_CART = "@!getCart$#!";
    public static final String KEY_CART_EDIT = "@!editCart$#!";
    public static final String KEY_CART_CLEAR = "@!clearCart$#!";
    public static final String KEY_ADDRESS_LIST = "@!getAddressList$#!";
    public static final String KEY_ADDRESS_DELETE = "@!deleteAddress$#!";
    public static final String KEY_ADDRESS_EDIT = "@!editAddress$#!";
    public static final String KEY_ADDRESS_ADD = "@!addAddress$#!";
    public static final String KEY_NEWS = "@!getMessageList$#!";
    public static final String KEY_ADDRESS_AREA = "@!getZones$#!";
    public static final String KEY_VERSION_INFO = "@!versionAndroid$#!";

    /**
     * 获取公共的请求参数
     * @return 公共参数
     */
    public static Map<String,String> getCommonParams(String key) {
        // Worked case: with key "K" and time "123", t is "123" and s is SHA1("K123K").
        String time = String.valueOf(System.currentTimeMillis());
        Map<String, String> map = new HashMap<>();
        map.put("k", key);
        map.put("t", time);
        map.put("s", SHA1(key + time + key));
        map.put("lang", "3");
        map.put("source", "app");
        map.put("platform", "Android");
        map.put("platform_version", VersionUtils.getVersionName(MyApplication.mApplication));
        // Only a logged-in user adds customer_id and token; anonymous requests carry neither
        // field.
        if (UserManager.isLogin()) {
            map.put("customer_id", MyApplication.mUserInfo.getCustomer_id());
            map.put("token", MyApplication.mUserInfo.getToken());
        }
        return map;
    }

    public static String SHA1(String decript) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            digest.update(decript.getBytes());
            byte messageDigest[] = digest.digest();
            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            // 字节数组转换为 十六进制 数
            for (int i = 0; i < messageDigest.length; i++) {
                // The & 0xFF turns the signed byte into 0 to 255. For example, byte -1 becomes
                // 255, giving "ff". Byte 10 gives "a", which the check below pads to "0a". The 20
                // digest bytes always yield 40 hex characters.
                String shaHex = Integer.toHexString(messageDigest[i] & 0xFF);
                if (shaHex.length() < 2) {
                    hexString.append(0);
                }
                hexString.append(shaHex);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // If SHA-1 is unavailable the result is "", and the request goes out with an empty s.
        return "";
    }
}
