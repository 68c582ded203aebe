/*
 * Turns tenant-side operations (login, registration, password reset, profile, house and landlord
 * lookups, search, orders, saved guests, favourites, comments and feedback) into request
 * parameters and hands them to ApiHttpClient's get or post. The one exception, getFindList, goes
 * through OkHttpUtils with an absolute URL. Every method returns void, and results reach the
 * caller only through the handler or callback it passes in. The class holds no state of its own.
 * Several methods read the logged-in uid from the AppContext singleton at call time instead of
 * taking it as an argument. Many optional fields are left out of the request when they are zero or
 * empty, so the server sees an absent key rather than a zero.
 */
package com.privavel.qxehome.app.api;

import android.content.Context;

import com.privavel.qxehome.app.AppConfig;
import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.api.okhttp.OkHttpUtils;
import com.privavel.qxehome.app.api.okhttp.callback.Callback;
import com.privavel.qxehome.app.bean.User;
import com.privavel.qxehome.app.bean.tenant.CommentInfoBean;
import com.privavel.qxehome.app.bean.tenant.LivePersonBean;
import com.privavel.qxehome.app.utils.StringUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import java.util.Locale;

public class TenantApi {

    /**
     * Posts the user name and password together with the fixed flag value shown, to the checklogin
     * endpoint.
     */
    public static void login(String name, String pwd, ResponseHandlerInterface handler) {
        RequestParams params = new RequestParams();
        params.put("username", name);
        params.put("pwd", pwd);
        params.put("flag", "YHDL_FLAG");
        ApiHttpClient.post("Account/checklogin", params, handler);
    }

    /**
     * Asks for an SMS code for the given number. reg later sends such a code under the key
     * valdatenum.
     */
    public static void getSMS(String phoneNumber, ResponseHandlerInterface handler) {
        RequestParams params = new RequestParams();
        params.put("phonenum", phoneNumber);
        ApiHttpClient.post("Account/getsmsvalidate", params, handler);
    }

    /**
     * pwd is sent twice, as password and as passwordagain, so the server always gets matching
     * values. Any check that the user typed the same password twice has to happen before this
     * call.
     */
    public static void reg(String phoneNumber, String code, String pwd, String name, ResponseHandlerInterface handler) {
        RequestParams params = new RequestParams();
        params.put("phonenum", phoneNumber);
        params.put("valdatenum", code);
        params.put("password", pwd);
        params.put("passwordagain", pwd);
        params.put("nickname", name);
        ApiHttpClient.post("Account/registeruser", params, handler);
    }

    /**
     * Differs from getSMS only in its endpoint. forgetPwd sends the code from this request, also
     * as valdatenum.
     */
    public static void getBackSMS(String phoneNumber, ResponseHandlerInterface handler) {
        RequestParams params = new RequestParams();
        params.put("phonenum", phoneNumber);
        ApiHttpClient.post("Account/getbackpawordcode", params, handler);
    }

    /**
     * Duplicates pwd into password and passwordagain the same way reg does, but sends no nickname.
     */
    public static void forgetPwd(String phoneNumber, String code, String pwd, ResponseHandlerInterface handler) {
        RequestParams params = new RequestParams();
        params.put("phonenum", phoneNumber);
        params.put("valdatenum", code);
        params.put("password", pwd);
        params.put("passwordagain", pwd);
        ApiHttpClient.post("Account/getpassword", params, handler);
    }

    /**
     * The uid goes into the path, and the request adds only a fixed flag.
     */
    public static void getUserInfo(int uid, ResponseHandlerInterface handler) {
        RequestParams params = new RequestParams();
        params.put("flag", "YHID_FLAG");
        ApiHttpClient.get("Account/getuserinfoById/" + uid, params, handler);
    }

    /**
     * id, photo, nickName, name, birthday and job are always sent. Each numeric id field is sent
     * only when it is above 0, so 0 means "not chosen" and omits the key; for example, genderId 0
     * sends no gender.
     */
    public static void updateUserInfo(User user, ResponseHandlerInterface handler) {
        RequestParams params = new RequestParams();
        params.put("id", user.getId());
        params.put("photo", user.getPhoto());
        params.put("nickName", user.getNickName());
        params.put("name", user.getName());
        // getEmail must not return null, because equals is called on it. The email is left out
        // when it equals the literal shown.
        if (!user.getEmail().equals("未设置"))
            params.put("email", user.getEmail());
        if (user.getGenderId() > 0)
            params.put("gender", user.getGenderId());
        params.put("birthday", user.getBirthday());
        if (user.getProvinceId() > 0)
            params.put("provinceId", user.getProvinceId());
        if (user.getCityId() > 0)
            params.put("cityId", user.getCityId());

        if (user.getHomeTownProvinceId() > 0)
            params.put("homeTownProvinceId", user.getHomeTownProvinceId());
        if (user.getHomeTownCityId() > 0)
            params.put("homeTownCityId", user.getHomeTownCityId());
        if (user.getBloodTypeId() > 0)
            params.put("bloodType", user.getBloodTypeId());
        if (user.getHoroscopeId() > 0)
            params.put("horoscope", user.getHoroscopeId());
        params.put("job", user.getJob());
        if (user.getDegreesId() > 0)
            params.put("degree", user.getDegreesId());

        ApiHttpClient.get("updateInfoApi", params, handler);
    }

    /**
     * Uses OkHttpUtils instead of ApiHttpClient and attaches the context as the request tag. The
     * response is delivered to callback, not to a ResponseHandlerInterface.
     */
    public static void getFindList(Context context, Callback callback) {
        OkHttpUtils
                .get()
                .url("http://www.homestay.example/indexapi")
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * The house id goes into the path. userId comes from AppContext at call time, not from the
     * caller.
     */
    public static void getHouseInfo(Context context, int id, ResponseHandlerInterface resp) {
        RequestParams params = new RequestParams();
        params.put("userId", AppContext.getInstance().getLoginUid());
        ApiHttpClient.get(context, "houseDetailapi/" + id, params, resp);
    }

    public static void getParamApi(ResponseHandlerInterface resp) {
        ApiHttpClient.get("getParamApi", resp);
    }

    /**
     * The house id goes into the path, and pagenum and rows page through the comments.
     */
    public static void getHouseComment(int id, int pagenum, int rows, ResponseHandlerInterface resp) {
        RequestParams params = new RequestParams();
        params.put("pagenum", pagenum);
        params.put("rows", rows);
        ApiHttpClient.get("houseScoreapi/" + id, params, resp);
    }


    /**
     * Hits the same ownerscorelist endpoint as LandlordApi.getCommentList, but status is fixed at
     * 1 and no context is passed.
     */
    public static void getLandlordComment(int id, int pagenum, int rows, ResponseHandlerInterface resp) {
        RequestParams params = new RequestParams();
        params.put("userId", id);
        params.put("pagenum", pagenum);
        params.put("rows", rows);
        params.put("status", 1);
        ApiHttpClient.get("housemodelScore/api/ownerscorelist", params, resp);
    }

    public static void getLandlordInfo(int id, ResponseHandlerInterface resp) {
        ApiHttpClient.get("fangdong/api/" + id, resp);
    }

    /**
     * Searches by city name. Every argument is sent as given, even when empty, and no flag is
     * added.
     */
    public static void getSearchRealList(Context context, String cityName, String startTime, String endTime, int pagenum, ResponseHandlerInterface resp) {
        RequestParams params = new RequestParams();
        params.put("cityName", cityName);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("pagenum", pagenum);
        params.put("userId", AppContext.getInstance().getLoginUid());
        ApiHttpClient.get(context,"searchjson", params, resp);
    }

    /**
     * The filtered city search. cityName and pagenum are always sent. The string filters are
     * dropped when StringUtils.isEmpty is true, and the numeric ones when they are 0 or less. For
     * example, startPrice 0 with endPrice 500 sends only endPrice=500.
     */
    public static void getSearchRealList(Context context, String cityName, String startTime, String endTime,
                                         int personsAmount, String chuzuType, String roomCount, int startPrice, int endPrice,
                                         String buildType, String servs, int pagenum, ResponseHandlerInterface res) {
        RequestParams params = new RequestParams();
        params.put("cityName", cityName);
        if (!StringUtils.isEmpty(startTime))
            params.put("startTime", startTime);
        if (!StringUtils.isEmpty(endTime))
            params.put("endTime", endTime);

        if (personsAmount > 0)
            params.put("personsAmount", personsAmount);
        if (!StringUtils.isEmpty(chuzuType))
            params.put("chuzuType", chuzuType);
        if (!StringUtils.isEmpty(roomCount))
            params.put("roomCount", roomCount);
        if (startPrice > 0)
            params.put("startPrice", startPrice);
        if (endPrice > 0)
            params.put("endPrice", endPrice);
        if (!StringUtils.isEmpty(buildType))
            params.put("buildType", buildType);
        if (!StringUtils.isEmpty(servs))
            params.put("servs", servs);

        params.put("pagenum", pagenum);
        params.put("userId", AppContext.getInstance().getLoginUid());
        ApiHttpClient.get(context,"searchjson", params, res);
    }

    /**
     * Replaces cityName with lng and lat and adds the fixed flag shown. The dates are sent as
     * given, even when empty.
     */
    public static void getSearchRealList(Context context, String lng, String lat, String startTime, String endTime, int pagenum, ResponseHandlerInterface resp) {
        RequestParams params = new RequestParams();
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("pagenum", pagenum);
        params.put("flag", "FYLB_FLAG");
        params.put("userId", AppContext.getInstance().getLoginUid());
        ApiHttpClient.get(context,"searchjson", params, resp);
    }

    /**
     * Applies the same omission rules as the filtered city search, but locates by lng and lat and
     * adds the same fixed flag as the plain coordinate search.
     */
    public static void getSearchRealList(Context context, String lng, String lat, String startTime, String endTime,
                                         int personsAmount, String chuzuType, String roomCount, int startPrice, int endPrice,
                                         String buildType, String servs, int pagenum, ResponseHandlerInterface res) {
        RequestParams params = new RequestParams();
        params.put("lng", lng);
        params.put("lat", lat);

        if (!StringUtils.isEmpty(startTime))
            params.put("startTime", startTime);
        if (!StringUtils.isEmpty(endTime))
            params.put("endTime", endTime);

        if (personsAmount > 0)
            params.put("personsAmount", personsAmount);

        if (!StringUtils.isEmpty(chuzuType))
            params.put("chuzuType", chuzuType);
        if (!StringUtils.isEmpty(roomCount))
            params.put("roomCount", roomCount);
        if (startPrice > 0)
            params.put("startPrice", startPrice);
        if (endPrice > 0)
            params.put("endPrice", endPrice);
        if (!StringUtils.isEmpty(buildType))
            params.put("buildType", buildType);
        if (!StringUtils.isEmpty(servs))
            params.put("servs", servs);

        params.put("pagenum", pagenum);
        params.put("flag", "FYLB_FLAG");
        params.put("userId", AppContext.getInstance().getLoginUid());
        ApiHttpClient.get(context,"searchjson", params, res);
    }

    /**
     * The server receives roomId under the key modelId and personsAmount under the key
     * surplusCount.
     */
    public static void validateOrderRoom(int roomId, String startTime, String endTime, int personsAmount, ResponseHandlerInterface resp) {
        RequestParams params = new RequestParams();
        params.put("modelId", roomId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("surplusCount", personsAmount);
        ApiHttpClient.get("api/order/validateOrderRoom", params, resp);
    }

    /**
     * Posts every field unconditionally, including zero counts and prices.
     */
    public static void postSaveOrder(int uid, int modelID, String startTime, String
            endTime, String name, String phone, double price, String email, int checkinroomCount, int checkinCount,
                                     String dataJSON, double realPrice, int stewardId, double bedPrice, int bedCount, int iscook,
                                     int foregift, double insurancePrice, ResponseHandlerInterface res) {
        RequestParams params = new RequestParams();
        params.put("userId", uid);
        params.put("modelId", modelID);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("contactName", name);
        params.put("contactPhone", phone);
        params.put("price", price);
        params.put("contactEmail", email);
        params.put("checkinroomCount", checkinroomCount);
        params.put("checkinCount", checkinCount);
        params.put("dataJson", dataJSON);
        params.put("realPrice", realPrice);
        params.put("stewardId", stewardId);
        params.put("bedPrice", bedPrice);
        params.put("bedCount", bedCount);
        params.put("iscook", iscook);
        params.put("foregift", foregift);
        // The price is formatted to two decimals with a dot whatever the device's locale, so 12.5
        // becomes "12.50". The other doubles are passed to params unformatted.
        params.put("insurancePrice", String.format(Locale.US, "%.2f", insurancePrice));
        // orderType is fixed at 3 for every order placed through this method.
        params.put("orderType", 3);
        ApiHttpClient.post("api/order/saveorder", params, res);

    }

    /**
     * Sent as a POST with no parameters. The order id goes into the path.
     */
    public static void getOrderStatuInfo(int orderid, ResponseHandlerInterface resp) {
        ApiHttpClient.post("api/order/info/" + orderid, resp);
    }

    /**
     * type 0 sends status "isOn". Any other value, for example 1 or -1, sends "isOver".
     */
    public static void getOrderList(Context context, int uId, int type, int pagenum, int row, ResponseHandlerInterface res) {
        RequestParams params = new RequestParams();
        params.put("userId", uId);
        params.put("status", type == 0 ? "isOn" : "isOver");
        params.put("pagenum", pagenum);
        params.put("rows", row);
        ApiHttpClient.get(context,"api/fangke/order/fangkeList", params, res);
    }

    /**
     * status comes from AppConfig.ORDER_STATUS_TENANT_CANCEL. reason is put as given, with no
     * empty check, unlike cancelReason in LandlordApi.updateOrder.
     */
    public static void getOrderCancel(int id, int uid, String reason, ResponseHandlerInterface res) {
        RequestParams params = new RequestParams();
        params.put("userId", uid);
        params.put("status", AppConfig.ORDER_STATUS_TENANT_CANCEL);
        params.put("cancelReason", reason);
        ApiHttpClient.get("api/fangke/order/confirmOrder/" + id, params, res);
    }

    /**
     * Goes to the fangke order-info path, where LandlordApi.getOrderInfo uses the fangdong one.
     */
    public static void getOrderInfo(Context context, int id, ResponseHandlerInterface res) {
        ApiHttpClient.get(context,"api/fangke/order/info/" + id, res);
    }

    /**
     * id is sent as userId, with pagenum and rows for paging.
     */
    public static void getCollectionList(int id, int pagenum, int row, ResponseHandlerInterface res) {
        RequestParams params = new RequestParams();
        params.put("userId", id);
        params.put("pagenum", pagenum);
        params.put("rows", row);
        ApiHttpClient.get("usercollection/collectionListApi", params, res);
    }

    /**
     * Sends the same two ids on every call. What the endpoint does with an existing entry is
     * decided by the server.
     */
    public static void setCollectionRoom(int userId, int modelId, ResponseHandlerInterface res) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("modelId", modelId);
        ApiHttpClient.get("usercollection/collectionRoom", params, res);
    }

    /**
     * Paging is fixed at page 1 with 100 rows, so a single call can return no more than what that
     * one page holds.
     */
    public static void getCustomerList(int userId, ResponseHandlerInterface res) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("pagenum", 1);
        params.put("rows", 100);
        ApiHttpClient.get("api/customerinfo/list", params, res);
    }

    /**
     * Only the customer id, in the path, identifies which entry to delete.
     */
    public static void deleteCustomer(int id, ResponseHandlerInterface res) {
        ApiHttpClient.get("api/customerinfo/ajaxdelete/" + id, res);
    }

    /**
     * id is put only when it is positive, so an entity with id 0 reaches the save endpoint without
     * one. isCommonCustomer is always 1.
     */
    public static void addCustomer(LivePersonBean.CustomerListEntity entity, ResponseHandlerInterface res) {
        RequestParams params = new RequestParams();
        if (entity.getId() > 0)
            params.put("id", entity.getId());
        params.put("userId", entity.getUserId());
        params.put("nickName", entity.getNickName());
        params.put("cardType", entity.getCardType());
        params.put("idCard", entity.getIdCard());
        params.put("gender", entity.getGender());
        params.put("birthday", entity.getBirthday());
        params.put("isCommonCustomer", 1);
        ApiHttpClient.get("api/customerinfo/save", params, res);
    }

    /**
     * The tenant counterpart of LandlordApi.getCommentList. It uses lodgerscorelist instead of
     * ownerscorelist and takes the same paging and status arguments.
     */
    public static void getCommentList(Context context, int userId, int pagenum, int row, int status, ResponseHandlerInterface res) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("pagenum", pagenum);
        params.put("rows", row);
        params.put("status", status);
        ApiHttpClient.get(context, "housemodelScore/api/lodgerscorelist", params, res);
    }

    /**
     * The order id goes into the path, not a comment id.
     */
    public static void getCommentInfo(int orderId, ResponseHandlerInterface res) {
        ApiHttpClient.get("housemodelScore/api/info/" + orderId, res);
    }

    /**
     * Copies the user, order and model ids, six rating fields and the comment text from entity.
     * Every field is sent, with no filtering.
     */
    public static void sendComment(CommentInfoBean.HouseScoreInfoEntity entity, ResponseHandlerInterface res) {
        RequestParams params = new RequestParams();
        params.put("userId", entity.getUId());
        params.put("orderId", entity.getOId());
        params.put("modelId", entity.getMId());
        params.put("clean", entity.getClean());
        params.put("traffic", entity.getTraffic());
        params.put("service", entity.getService());
        params.put("furniture", entity.getFurniture());
        params.put("environment", entity.getEnvironment());
        params.put("renovation", entity.getRenovation());
        params.put("comment", entity.getComment());
        ApiHttpClient.get("housemodelScore/api/save", params, res);
    }

    /**
     * msg goes out as content and contact as information. phone and type are passed through
     * unchanged.
     */
    public static void feedback(String msg, String contact, String phone, int type, ResponseHandlerInterface resp) {
        RequestParams params = new RequestParams();
        params.put("content", msg);
        params.put("information", contact);
        params.put("phone", phone);
        params.put("type", type);
        // systype is always 1.
        params.put("systype", 1);
        ApiHttpClient.get("api/feedback/save", params, resp);
    }

    public static void getOrderDate(int modelId, int year, int month, int dateCount, ResponseHandlerInterface resp) {
        RequestParams params = new RequestParams();
        params.put("modelId", modelId);
        params.put("year", year);
        params.put("month", month);
        // flag is always 6 here, the value LandlordApi.getHouseDate sends only when months is 6.
        // orderFlag 1 is added, and dateCount goes out as surplusCount.
        params.put("flag", 6);
        params.put("orderFlag", 1);
        params.put("surplusCount", dateCount);
        ApiHttpClient.get("api/house/getPriceData", params, resp);
    }


}
