package com.privavel.qxehome.app.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

/**
 * Static request builders for the landlord screens. Each one only fills parameters and passes them
 * to ApiHttpClient, and the response arrives on the given handler.
 */
public class LandlordApi {

    /**
     * 房源列表
     *
     * @param userId           房东ID
     * @param pagenum          当前页数
     * @param row              一页多少条
     * @param type      标识 0：上线房源，1：下线房源，2：其他房源
     * @param handler
     */
    public static void getHouseList( int userId, int pagenum, int row, int type, ResponseHandlerInterface handler) {
        RequestParams params = new RequestParams();
        params.put("pagenum", pagenum);
        params.put("rows", row);
        // A type other than 0, 1 or 2 matches no case, so no request is sent and the handler is
        // never called.
        switch (type) {
            case 0:
                // The userId goes in the path, while the page number and size go as the query
                // values "pagenum" and "rows".
                ApiHttpClient.get("api/house/owner-online/" + userId, params, handler);
                break;
            case 1:
                ApiHttpClient.get("api/house/owner-offline/" + userId, params, handler);
                break;
            case 2:
                ApiHttpClient.get("api/house/owner-others/" + userId, params, handler);
                break;
        }

    }

    /**
     * 获取房间列表
     *
     * @param houseId
     * @param handler
     */
    public static void getRoomList(int houseId, ResponseHandlerInterface handler) {
        RequestParams params = new RequestParams();
        params.put("modelId", houseId);
        ApiHttpClient.get("api/room/selectlist", params, handler);
    }

    /**
     * 获取房间房态状态
     *
     * @param roomId  房间ID
     * @param year    获取年的天数据
     * @param month   获取月的天数据
     * @param handler
     */
    public static void getRoomStatus(int roomId, int  year, int month, ResponseHandlerInterface handler) {
        RequestParams params = new RequestParams();
        params.put("roomId", roomId);
        params.put("year", year);
        params.put("month", month);
        ApiHttpClient.get("api/room/getRoomStatus", params, handler);
    }

    /**
     * 更新房间价格
     *
     * @param modelId       房间ID
     * @param userId        userId
     * @param startTime     开始时间
     * @param endTime       结束时间
     * @param price         价格
     * @param surplusCount  剩余数量
     * @param status        状态
     * @param handler
     */
    public static void updateHousePrice( int modelId,int userId, String startTime, String endTime,
                                         String price,String surplusCount, int status, ResponseHandlerInterface handler) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("startDate", startTime);
        params.put("endDate", endTime);
        params.put("price", price);
        params.put("surplusCount", surplusCount);
        params.put("status", status);
        // A type of 1 marks a date-range price update. updateOtherPrice uses the same endpoint
        // with a type of 0.
        params.put("type", 1);
        ApiHttpClient.get("api/house/ajaxSetPrice/" + modelId, params, handler);
    }

    /**
     * 设置其他价格
     *
     * @param modelId
     * @param userId
     * @param price
     * @param otherPrice     仅在 otherPriceDate 大于0时提交
     * @param otherPriceDate
     * @param foregift       押金，为空时不提交
     * @param isBill
     * @param handler
     */
    public static void updateOtherPrice( int modelId, int userId,
                                        String price, String otherPrice, int otherPriceDate, String foregift, int isBill,
                                        ResponseHandlerInterface handler) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("price", price);
        // otherPrice is sent only when otherPriceDate is above 0. otherPriceDate itself is always
        // sent, even when it is 0.
        if (otherPriceDate > 0) {
            params.put("otherPrice", otherPrice);
        }
        params.put("otherPriceDate", otherPriceDate);
        // foregift must not be null, because equals is called on it. An empty string leaves the
        // field out.
        if (!foregift.equals("")) {
            params.put("foregift", foregift);
        }
        params.put("isBill", isBill);
        params.put("type", 0);
        ApiHttpClient.get("api/house/ajaxSetPrice/" + modelId, params, handler);
    }

    /**
     * 获取其他价格信息
     *
     * @param modelId
     * @param handler
     */
    public static void getOtherPriceData( int modelId, ResponseHandlerInterface handler) {
        ApiHttpClient.get("api/house/getOtherPriceData/" + modelId, handler);
    }

    /**
     * 获取房间信息（价格）
     *
     * @param modelId   房间ID
     * @param year      获取年的天数据
     * @param month     获取月的天数据
     * @param months    获取多少月的数据
     * @param handler
     */
    public static void getHouseDate( int modelId, int year, int month, int months, ResponseHandlerInterface handler) {
        RequestParams params = new RequestParams();
        params.put("modelId", modelId);
        params.put("year", year);
        params.put("month", month);
        // flag is sent only when months is exactly 6. Any other count, such as 3, sends no flag,
        // and months has no other effect on the request.
        if (months == 6)
            params.put("flag", months);
        ApiHttpClient.get("api/house/getPriceData", params, handler);
    }


    /**
     * 获取评价列表
     *
     * @param userId    userid(房东ID)
     * @param pagenum   当前页
     * @param row       每页数量
     * @param status    是否回复
     */
    public static void getCommentList(Context context, int userId, int pagenum, int row, int status, ResponseHandlerInterface handler) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("pagenum", pagenum);
        params.put("rows", row);
        params.put("status", status);
        // This call passes the context to ApiHttpClient, while sendComment below uses the overload
        // without one.
        ApiHttpClient.get(context,"housemodelScore/api/ownerscorelist", params, handler);
    }

    /**
     * 评论回复
     *
     * @param userId  userid
     * @param id      评论ID
     * @param comment 回复内容
     */
    public static void sendComment(int id,int userId, String comment, ResponseHandlerInterface handler) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("userId", userId);
        params.put("reply", comment);
        ApiHttpClient.get("housemodelScore/api/saveReply", params, handler);
    }

//======================= 订单列表接口===========================

    /**
     * 订单状态信息
     *
     * @param userId  用户id
     * @param handler
     */
    public static void getOrderStatus( int userId, ResponseHandlerInterface handler) {
        // There are no query parameters; the userId is carried only in the path.
        ApiHttpClient.get("api/fangdong/order/ownerStatusCountList/" + userId, handler);
    }

    /**
     * 订单列表
     *
     * @param userId
     * @param statusId 订单状态标识
     * @param pagenum
     * @param row
     * @param handler
     */
    public static void getOrderList(Context context,int userId, int statusId, int pagenum, int row, ResponseHandlerInterface handler) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        // statusId values 1 to 5 are sent as status "4", "0", "1", "2" and "3", not as the same
        // numbers. Values 6 and 7 send statusString instead. Any other value, such as 0, sends
        // neither key, so no status filter goes out.
        switch (statusId) {

            case 1:
                params.put("status", "4");
                break;
            case 2:
                params.put("status", "0");
                break;
            case 3:
                params.put("status", "1");
                break;
            case 4:
                params.put("status", "2");
                break;
            case 5:
                params.put("status", "3");
                break;
            case 6:
                params.put("statusString", "isCancle");
                break;
            case 7:
                params.put("statusString", "isExpire");
                break;
        }

        params.put("pagenum", pagenum);
        params.put("rows", row);
        ApiHttpClient.get(context,"api/fangdong/order/ownerList", params, handler);
    }

    /**
     * 订单确认
     *
     * @param orderId    订单ID
     * @param userid     当前用户ID
     * @param status     订单状态
     * @param cancelReason 取消原因，为空时不提交
     * @param handler
     */
    public static void updateOrder(int orderId, int userid, int status, String cancelReason, ResponseHandlerInterface handler) {
        RequestParams params = new RequestParams();
        params.put("userId", userid);
        params.put("status", status);

        // cancelReason must not be null, because equals is called on it. An empty string omits
        // it.
        if (!cancelReason.equals(""))
            params.put("cancelReason", cancelReason);
        ApiHttpClient.get("api/fangdong/order/confirmOrder/" + orderId, params, handler);
    }

    /**
     * 获取订单详情
     *
     * @param orderId
     * @param handler
     */
    public static void getOrderInfo(Context context,int orderId, ResponseHandlerInterface handler) {
        ApiHttpClient.get("api/fangdong/order/info/" + orderId, handler);
    }

    /**
     * 获取房东收益状态
     *
     * @param userId
     * @param handler
     */
    public static void getProfitInfo( int userId, ResponseHandlerInterface handler) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        // The userId is sent as a query value, not in the path as in getOrderStatus.
        ApiHttpClient.get("api/profit/info", params, handler);
    }


}
