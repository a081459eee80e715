/*
 * Retrofit interface with one call per server endpoint, each sent as a form-encoded POST. The @Url
 * argument takes a path from Urls, such as Urls.URL_LOGIN, which Retrofit resolves against its
 * base URL. The @FieldMap argument takes the shared fields built by
 * RequestParamsUtils.getCommonParams with the matching KEY_ constant. The named @Field arguments
 * add the fields specific to that endpoint. Each method returns an unexecuted Call that the caller
 * must execute or enqueue.
 */
package com.elvifen.client.net;

import com.elvifen.client.entity.AddressInterfaceBean;
import com.elvifen.client.entity.AreaInterfaceBean;
import com.elvifen.client.entity.CartInterfaceBean;
import com.elvifen.client.entity.CommonBean;
import com.elvifen.client.entity.HomeInterfaceBean;
import com.elvifen.client.entity.LoginInterfaceBean;
import com.elvifen.client.entity.NewsInterfaceBean;
import com.elvifen.client.entity.OrderDetailInterfaceBean;
import com.elvifen.client.entity.OrdersInterfaceBean;
import com.elvifen.client.entity.PackageInterfaceBean;
import com.elvifen.client.entity.ProductsInterfaceBean;
import com.elvifen.client.entity.UserInfoInterfaceBean;
import com.elvifen.client.entity.VersionInterfaceBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface RequestApi {

    // create account
    @FormUrlEncoded
    @POST
    Call<CommonBean> register(@Url String url,
                              @FieldMap Map<String, String> signMap,
                              @Field("firstname") String firstname,
                              @Field("telephone") String telephone,
                              @Field("email") String email,
                              @Field("password") String password,
                              @Field("confirm") String confirm);

    // account login
    @FormUrlEncoded
    @POST
    Call<LoginInterfaceBean> login(@Url String url,
                                   @FieldMap Map<String, String> map,
                                   @Field("account") String account,
                                   @Field("password") String password);

    // reset or forget password 1
    @FormUrlEncoded
    @POST
    Call<CommonBean> getCode(@Url String url,
                             @FieldMap Map<String, String> map,
                             @Field("email") String email);

    // reset or forget password 2
    @FormUrlEncoded
    @POST
    Call<CommonBean> resetPassword(@Url String url,
                                   @FieldMap Map<String, String> map,
                                   @Field("email") String email,
                                   @Field("code") String code,
                                   @Field("password") String password,
                                   @Field("confirm") String confirm);

    // modify password
    @FormUrlEncoded
    @POST
    Call<CommonBean> modifyPassword(@Url String url,
                                    @FieldMap Map<String, String> map,
                                    @Field("old_password") String oldPassword,
                                    @Field("password") String password,
                                    @Field("confirm") String confirm);

    // home page
    @FormUrlEncoded
    @POST
    Call<HomeInterfaceBean> getHome(@Url String url,
                                    @FieldMap Map<String, String> map
    );

    /**
     * Product list call, paired with Urls.URL_PRODUCTS and RequestParamsUtils.KEY_PRODUCTS. The
     * category, search text and limit are all sent as strings, so a numeric limit must be
     * converted by the caller. Passing null for any of them omits that field from the form body
     * instead of sending an empty value. The response is parsed into ProductsInterfaceBean.
     */
    @FormUrlEncoded
    @POST
    Call<ProductsInterfaceBean> getProducts(@Url String url,
                                            @FieldMap Map<String, String> map,
                                            @Field("category_id") String categoryId,
                                            @Field("search") String searchInfo,
                                            @Field("limit") String limit);

    /**
     * Set-menu call, paired with Urls.URL_PACKAGE and RequestParamsUtils.KEY_PACKAGE. It sends
     * only the common parameters, which always contain at least seven entries, so the form body is
     * never empty. The response's data list holds CommonProductBean items.
     */
    @FormUrlEncoded
    @POST
    Call<PackageInterfaceBean> getPackage(@Url String url,
                                          @FieldMap Map<String, String> map);

    // get user info,
    @FormUrlEncoded
    @POST
    Call<UserInfoInterfaceBean> getUserInfo(@Url String url,
                                            @FieldMap Map<String, String> map
    );

    // edit user info,
    @FormUrlEncoded
    @POST
    Call<CommonBean> editUserInfo(@Url String url,
                                  @FieldMap Map<String, String> map,
                                  @Field("firstname") String firstname,
                                  @Field("telephone") String telephone,
                                  @Field("email") String email
    );

    // get orders
    @FormUrlEncoded
    @POST
    Call<OrdersInterfaceBean> getOrder(@Url String url,
                                       @FieldMap Map<String, String> map,
                                       @Field("type") String type,
                                       @Field("search") String search,
                                       @Field("limit") String limit);

    // get order detail
    @FormUrlEncoded
    @POST
    Call<OrderDetailInterfaceBean> getOrderDetail(@Url String url,
                                                  @FieldMap Map<String, String> map,
                                                  @Field("order_id") String orderId);

    // get cart
    @FormUrlEncoded
    @POST
    Call<CartInterfaceBean> getCart(@Url String url,
                                    @FieldMap Map<String, String> map
    );

    // edit cart
    @FormUrlEncoded
    @POST
    Call<CommonBean> editCart(@Url String url,
                              @FieldMap Map<String, String> map,
                              @Field("product_id") String productId,
                              @Field("quantity") String quantity,
                              @Field("operation") String operation
    );

    // clear cart
    @FormUrlEncoded
    @POST
    Call<CommonBean> clearCart(@Url String url,
                               @FieldMap Map<String, String> map
    );

    // get address list
    @FormUrlEncoded
    @POST
    Call<AddressInterfaceBean> getAddress(@Url String url,
                                          @FieldMap Map<String, String> map
    );

    // delete address
    @FormUrlEncoded
    @POST
    Call<CommonBean> deleteAddress(@Url String url,
                                   @FieldMap Map<String, String> map,
                                   @Field("address_id") String addressId
    );

    // edit address
    @FormUrlEncoded
    @POST
    Call<CommonBean> editAddress(@Url String url,
                                 @FieldMap Map<String, String> map,
                                 @Field("firstname") String firstname,
                                 @Field("telephone") String telephone,
                                 @Field("zone_id") String zoneId,
                                 @Field("address") String address,
                                 @Field("default") String defaultFlag,
                                 @Field("address_id") String addressId
    );

    // add address
    @FormUrlEncoded
    @POST
    Call<CommonBean> addAddress(@Url String url,
                                @FieldMap Map<String, String> map,
                                @Field("firstname") String firstname,
                                @Field("telephone") String telephone,
                                @Field("zone_id") String zoneId,
                                @Field("address") String address,
                                @Field("default") String defaultFlag
    );

    // get area
    @FormUrlEncoded
    @POST
    Call<AreaInterfaceBean> getArea(@Url String url,
                                    @FieldMap Map<String, String> map
    );

    // get news
    @FormUrlEncoded
    @POST
    Call<NewsInterfaceBean> getNews(@Url String url,
                                    @FieldMap Map<String, String> map,
                                    @Field("type") String type
    );

    // get version info
    @FormUrlEncoded
    @POST
    Call<VersionInterfaceBean> getVersionInfo(@Url String url,
                                              @FieldMap Map<String, String> map
    );
}
