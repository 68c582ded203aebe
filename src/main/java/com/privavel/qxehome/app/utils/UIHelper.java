package com.privavel.qxehome.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.activity.BrowserActivity;
import com.privavel.qxehome.app.activity.ForgetPasswordActivity;
import com.privavel.qxehome.app.activity.LoginActivity;
import com.privavel.qxehome.app.activity.RegActivity;
import com.privavel.qxehome.app.activity.SimpleBackActivity;
import com.privavel.qxehome.app.activity.SimpleBackPage;
import com.privavel.qxehome.app.activity.SwitchMainActivity;
import com.privavel.qxehome.app.activity.UserInfoActivity;
import com.privavel.qxehome.app.activity.UserInfoInputActivity;
import com.privavel.qxehome.app.activity.landlord.MainLandlordActivity;
import com.privavel.qxehome.app.activity.landlord.OrderInfoLandlordActivity;
import com.privavel.qxehome.app.activity.landlord.UpdataHouseActivity;
import com.privavel.qxehome.app.activity.landlord.UpdataOtherActivity;
import com.privavel.qxehome.app.activity.landlord.ViewCalendarActivity;
import com.privavel.qxehome.app.activity.tenant.CitySearchActivity;
import com.privavel.qxehome.app.activity.tenant.CollectionActivity;
import com.privavel.qxehome.app.activity.tenant.CommentInfoActivity;
import com.privavel.qxehome.app.activity.tenant.CommentViewPagerActivity;
import com.privavel.qxehome.app.activity.tenant.HouseInfoActivity;
import com.privavel.qxehome.app.activity.tenant.HouseMapActivity;
import com.privavel.qxehome.app.activity.tenant.ImagePagerActivity;
import com.privavel.qxehome.app.activity.tenant.LandlordInfoActivity;
import com.privavel.qxehome.app.activity.tenant.LivePersonEditActivity;
import com.privavel.qxehome.app.activity.tenant.LivePersonManageActivity;
import com.privavel.qxehome.app.activity.tenant.MainTenantActivity;
import com.privavel.qxehome.app.activity.tenant.OrderEditActivity;
import com.privavel.qxehome.app.activity.tenant.OrderInfoTenantActivity;
import com.privavel.qxehome.app.activity.tenant.OrderInsuranceActivity;
import com.privavel.qxehome.app.activity.tenant.OrderStatuActivity;
import com.privavel.qxehome.app.activity.tenant.PayMethodActivity;
import com.privavel.qxehome.app.activity.tenant.SearchNearbyActivity;
import com.privavel.qxehome.app.activity.tenant.SelectCalendarActivity;
import com.privavel.qxehome.app.activity.tenant.SelectMoreActivity;
import com.privavel.qxehome.app.bean.tandlord.CalendarBean;
import com.privavel.qxehome.app.bean.tenant.HouseInfoBean;
import com.privavel.qxehome.app.bean.tenant.LivePersonBean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 界面跳转帮助类，封装了界面跳转的方法
 */
public class UIHelper {

	/**
	 * 跳转到主界面
	 * 
	 * @param context
	 * @param isLandlord false为租客，true为房东
	 */
	public static void showMainAactivity(Context context, boolean isLandlord) {
		Intent intent = new Intent();
		// true opens the landlord home screen and false opens the tenant home screen.
		if (isLandlord) {
			intent.setClass(context, MainLandlordActivity.class);
		} else {
			intent.setClass(context, MainTenantActivity.class);
		}
		context.startActivity(intent);
	}

	/**
	 * 跳转到身份选择界面
	 * 
	 * @param context
	 */
	public static void showSwitchMainActivity(Context context) {
		Intent intent = new Intent(context, SwitchMainActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 登录界面
	 * 
	 * @param context
	 */
	public static void showLoginActivity(Activity context, int requestCode) {
		Intent intent = new Intent(context, LoginActivity.class);
		// The Activity parameter is required because startActivityForResult needs one.
		context.startActivityForResult(intent, requestCode);
	}

	/**
	 * 注册界面
	 * 
	 * @param context
	 */
	public static void showRegActivity(Context context) {
		Intent intent = new Intent(context, RegActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 忘记密码界面
	 * 
	 * @param context
	 */
	public static void showForgetPwdActivity(Context context) {
		Intent intent = new Intent(context, ForgetPasswordActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 跳转到用户信息界面
	 * 
	 * @param context
	 */
	public static void showUserInfoActivity(Context context) {
		Intent intent = new Intent(context, UserInfoActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 跳转到资料输入
	 * 
	 * @param context
	 * @param type 判断是哪项资料,传过来值判断请求码
	 * @param title 标题名字
	 */
	public static void showUserInfoInputActivity(Activity context, int type, String title, String info) {
		Intent intent = new Intent(context, UserInfoInputActivity.class);
		intent.putExtra("USER_TYPE", type);
		intent.putExtra("USER_TITLE", title);
		intent.putExtra("USER_INFO", info);
		// The same type value is sent as the USER_TYPE extra and used as the request code, so the
		// caller can tell which field came back.
		context.startActivityForResult(intent, type);
	}

	/**
	 * 跳转到搜索附近房源
	 * 
	 * @param context
	 */
	public static void showSearchNearbyActivity(Context context) {
		Intent intent = new Intent(context, SearchNearbyActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 跳转到城市搜索page
	 * 
	 * @param context
	 * @param titleCity
	 */
	public static void showCitySearchActivity(Context context, String titleCity, String startDate, String endDate) {
		// This overload sets no TYPE_SEARCH extra, so CitySearchActivity sees whatever default it
		// reads for a missing key.
		Intent intent = new Intent(context, CitySearchActivity.class);
		intent.putExtra("CITY_TITLE_CITY", titleCity);
		intent.putExtra("CITY_START_DATE", startDate);
		intent.putExtra("CITY_END_DATE", endDate);
		context.startActivity(intent);
	}

	/**
	 * 跳转到搜索page
	 * @param context
	 * @param type 跳转page类型
	 * @param titleCity 标题显示名字
	 * @param lng
	 * @param lat
	 * @param startDate
	 * @param endDate
	 */
	public static void showCitySearchActivity(Context context, int type,
			String titleCity, String lng, String lat, String startDate, String endDate) {
		Intent intent = new Intent(context, CitySearchActivity.class);
		intent.putExtra("TYPE_SEARCH", type);
		intent.putExtra("CITY_TITLE_CITY", titleCity);
		intent.putExtra("CITY_NEARBY_LNG", lng);
		intent.putExtra("CITY_NEARBY_LAT", lat);
		intent.putExtra("CITY_START_DATE", startDate);
		intent.putExtra("CITY_END_DATE", endDate);
		context.startActivity(intent);
	}

	/**
	 * 跳转到房源详情界面
	 * 
	 * @param context
	 * @param houseId 房源ID
	 */
	public static void showHouseInfoActivity(Context context, int houseId,
			String startDate, String endDate) {
		Intent intent = new Intent(context, HouseInfoActivity.class);
		intent.putExtra("HOUSE_INFO_ID", houseId);
		// The date keys match those of the city search, so dates chosen there carry over to the
		// house details unchanged.
		intent.putExtra("CITY_START_DATE", startDate);
		intent.putExtra("CITY_END_DATE", endDate);
		context.startActivity(intent);
	}

	/**
	 * 跳转到查看图片
	 * 
	 * @param context
	 * @param position 滑动到的位置
	 * @param pictureListEntities 图片数据
	 */
	public static void showImageBrower(Context context, int position,
			List<HouseInfoBean.PictureListEntity> pictureListEntities) {
		Intent intent = new Intent(context, ImagePagerActivity.class);
		Bundle bundle = new Bundle();
		// The cast throws ClassCastException unless the list's runtime class is Serializable, for
		// example ArrayList. A null list is stored as null.
		bundle.putSerializable("image_urls", (Serializable) pictureListEntities);
		intent.putExtras(bundle);
		intent.putExtra("image_index", position);
		context.startActivity(intent);
	}

	/**
	 * 地图界面
	 * 
	 * @param context
	 * @param city
	 * @param lng
	 * @param lat
	 */
	public static void showHouseMapActivity(Context context, String city, String lng, String lat) {
		Intent intent = new Intent(context, HouseMapActivity.class);
		intent.putExtra("HOUSE_MAP_CITY", city);
		intent.putExtra("HOUSE_MAP_LNG", lng);
		intent.putExtra("HOUSE_MAP_LAT", lat);
		context.startActivity(intent);
	}

	/**
	 * 日历界面
	 * 
	 * @param context
	 * @param requestCode 请求码
	 * @param startDate
	 * @param endDate
	 */
	public static void showSelectCalendarActivity(Activity context, int requestCode,
			String startDate, String endDate, int calenderType, int modelId, int surplusCount) {
		Intent intent = new Intent(context, SelectCalendarActivity.class);
		intent.putExtra("START_DATE", startDate);
		intent.putExtra("END_DATE", endDate);
		intent.putExtra("CALENDER_TYPE", calenderType);
		intent.putExtra("MODEL_ID", modelId);
		intent.putExtra("SURPLUS_COUNT", surplusCount);
		// The request code is not sent as an extra.
		context.startActivityForResult(intent, requestCode);
	}

	/**
	 * 更多界面
	 * @param context
	 * @param requestCode
	 * @param startDate
	 * @param endDate
	 */
	public static void showMoreSelectActivity(Activity context, int requestCode,
			String startDate, String endDate) {
		Intent intent = new Intent(context, SelectMoreActivity.class);
		intent.putExtra("START_DATE", startDate);
		intent.putExtra("END_DATE", endDate);
		// The request code is not sent as an extra.
		context.startActivityForResult(intent, requestCode);
	}

	/**
	 * 跳转到个人信息界面
	 * 
	 * @param context
	 * @param id 个人ID
	 */
	public static void showLandlordInfoActivity(Context context, int id) {
		Intent intent = new Intent(context, LandlordInfoActivity.class);
		intent.putExtra("LANDLORD_INFO_ID", id);
		context.startActivity(intent);
	}

	/**
	 * 跳转到预订界面
	 * 
	 * @param context
	 * @param houseModel 房源数据
	 * @param id
	 * @param mStratDate 开始时间
	 * @param mEndDate 结束时间
	 * @param roleId
	 */
	public static void showOrderEditActivity(Context context,
			HouseInfoBean.HouseModelEntity houseModel, int id, String mStratDate,
			String mEndDate, int roleId) {
		Intent intent = new Intent(context, OrderEditActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("BUNDLE_KEY_ENTITY", houseModel);
		intent.putExtras(bundle);
		intent.putExtra("BUNDLE_KEY_ID", id);
		intent.putExtra("BUNDLE_KEY_STARTDATE", mStratDate);
		intent.putExtra("BUNDLE_KEY_ENDDATE", mEndDate);
		intent.putExtra("BUNDLE_KEY_ROLEID", roleId);
		context.startActivity(intent);
	}

	/**
	 * 订单状态界面
	 * 
	 * @param context
	 * @param orderId
	 */
	public static void showOrderStatuActivity(Context context, int orderId) {
		Intent intent = new Intent(context, OrderStatuActivity.class);
		intent.putExtra("BUNDLE_KEY_ORDERID", orderId);
		context.startActivity(intent);
	}

	/**
	 * 保险浮层
	 * 
	 * @param context
	 * @param customerList
	 * @param dayCount
	 * @param insuranceCount
	 */
	public static void showOrderInsuranceActivity(Activity context,
			List<LivePersonBean.CustomerListEntity> customerList, int dayCount, int insuranceCount) {
		Intent intent = new Intent(context, OrderInsuranceActivity.class);
		Bundle bundle = new Bundle();
		// The list must be a Serializable implementation here too, or the cast fails before the
		// screen starts.
		bundle.putSerializable("BUNDLE_KEY_LIST", (Serializable) customerList);
		intent.putExtras(bundle);
		intent.putExtra("BUNDLE_KEY_DAY", dayCount);
		intent.putExtra("BUNDLE_KEY_PERSON", insuranceCount);
		// The request code is fixed at OrderEditActivity.REQUEST_INSYRANCE, so the caller's
		// onActivityResult must check for it to receive this screen's result.
		context.startActivityForResult(intent, OrderEditActivity.REQUEST_INSYRANCE);
	}

	/**
	 * 浏览器界面
	 * 
	 * @param context
	 * @param url
	 */
	public static void showBrowserActivity(Context context, String url) {
		Intent intent = new Intent(context, BrowserActivity.class);
		intent.putExtra("BROWSER_URL", url);
		context.startActivity(intent);
	}

	/**
	 * 租客订单详情
	 * 
	 * @param context
	 * @param id 查询id
	 */
	public static void showOrderInfoTenantActivity(Context context, int id) {
		Intent intent = new Intent(context, OrderInfoTenantActivity.class);
		intent.putExtra("ORDER_INFO_ID", id);
		context.startActivity(intent);
	}

	/**
	 * 房东订单详情
	 * 
	 * @param context
	 * @param id 查询id
	 */
	public static void showOrderInfoLandlordActivity(Context context, int id) {
		Intent intent = new Intent(context, OrderInfoLandlordActivity.class);
		intent.putExtra("ORDER_INFO_ID", id);
		context.startActivity(intent);
	}

	/**
	 * 跳转到我的收藏
	 * 
	 * @param context
	 */
	public static void showCollectionActivity(Context context) {
		Intent intent = new Intent(context, CollectionActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 住人管理
	 * 
	 * @param context
	 * @param state 0 为预览  1使用
	 * @param isSelected
	 */
	public static void showLivePersonManageActivity(Activity context,
			int state, HashMap<Integer, Boolean> isSelected) {
		Intent intent = new Intent(context, LivePersonManageActivity.class);
		intent.putExtra("BUNDLE_KEY_STATE", state);
		// State 0 opens the list for viewing only, with no result expected. State 1 passes the
		// current selection map and waits for a result with request code
		// OrderEditActivity.REQUEST_PERSON. Any other state starts nothing.
		if (state == 0) {
			context.startActivity(intent);
		} else if (state == 1) {
			Bundle mBundle = new Bundle();
			mBundle.putSerializable("BUNDLE_KEY_SELECT", isSelected);
			intent.putExtras(mBundle);
			context.startActivityForResult(intent, OrderEditActivity.REQUEST_PERSON);
		}
	}

	/**
	 * 住人编辑
	 * 
	 * @param context
	 * @param postion 下标
	 * @param customerListEntity 住人信息
	 */
	public static void showLivePersonEditActivity(Activity context,
			int postion, LivePersonBean.CustomerListEntity customerListEntity) {
		Intent intent = new Intent(context, LivePersonEditActivity.class);
		intent.putExtra("EDIT_POSTION", postion);
		Bundle mBundle = new Bundle();
		mBundle.putSerializable("EDIT_ENTITY", customerListEntity);
		intent.putExtras(mBundle);
		// The request code is fixed at LivePersonManageActivity.REQUEST_CODE, and the edited
		// position travels back only if the target returns it.
		context.startActivityForResult(intent, LivePersonManageActivity.REQUEST_CODE);
	}

	/**
	 * 发送App崩溃报告
	 * 
	 * @param context
	 */
	public static void sendAppCrashReport(final Context context) {
		new MaterialDialog.Builder(context).title("程序发生异常").positiveText(R.string.ok).negativeText(R.string.cancel).callback(new MaterialDialog.ButtonCallback() {
			@Override
			public void onPositive(MaterialDialog dialog) {
				// Confirming ends the whole process at once with a nonzero status, and no activity
				// lifecycle callbacks run. Cancel only dismisses the dialog, and the app keeps
				// running.
				System.exit(-1);
			}
		}).show();
	}

	/**
	 * 订单评价界面
	 * 
	 * @param context
	 */
	public static void showCommentViewPagerActivity(Context context) {
		Intent intent = new Intent(context, CommentViewPagerActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 订单评价界面
	 * 
	 * @param context
	 * @param orderId 订单ID
	 * @param typeId
	 */
	public static void showCommentInfoActivity(Context context, int orderId, int typeId) {
		Intent intent = new Intent(context, CommentInfoActivity.class);
		intent.putExtra("COMMENT_ORDER_ID", orderId);
		intent.putExtra("COMMENT_TYPE_ID", typeId);

		context.startActivity(intent);
	}

	/**
	 * 启动简单容器界面
	 * 
	 * @param context
	 * @param page
	 */
	public static void showSimpleBack(Context context, SimpleBackPage page) {
		Intent intent = new Intent(context, SimpleBackActivity.class);
		// The page travels as its getValue() result rather than as the enum itself, so
		// SimpleBackActivity must map that value back to a page.
		intent.putExtra("BUNDLE_KEY_PAGE", page.getValue());
		context.startActivity(intent);
	}

	/**
	 * 启动简单容器界面
	 * @param context
	 * @param page
	 * @param args
	 */
	public static void showSimpleBack(Context context, SimpleBackPage page,
			Bundle args) {
		Intent intent = new Intent(context, SimpleBackActivity.class);
		// The args Bundle is nested under its own key rather than merged into the intent extras.
		// It may be null when the caller has no arguments.
		intent.putExtra("BUNDLE_KEY_ARGS", args);
		intent.putExtra("BUNDLE_KEY_PAGE", page.getValue());
		context.startActivity(intent);
	}

	/**
	 * 启动简单容器界面
	 * 
	 * @param context
	 * @param page
	 * @param args
	 * @param title 简单容器界面标题
	 */
	public static void showSimpleBack(Context context, SimpleBackPage page,
			Bundle args, String title) {
		Intent intent = new Intent(context, SimpleBackActivity.class);
		intent.putExtra("BUNDLE_KEY_ARGS", args);
		intent.putExtra("BUNDLE_KEY_PAGE", page.getValue());
		intent.putExtra("BUNDLE_KEY_TITLE", title);

		context.startActivity(intent);
	}

	/**
	 * 日历界面
	 * 
	 * @param context
	 * @param id
	 * @param title
	 * @param name
	 * @param type
	 */
	public static void showViewCalendarActivity(Context context, int id, int title, String name, int type) {
		Intent intent = new Intent(context, ViewCalendarActivity.class);
		intent.putExtra("BUNDLE_KEY_ID", id);
		// Here BUNDLE_KEY_TITLE holds an int, while showSimpleBack stores a String under the same
		// key. Each receiver must read it with the type its sender used.
		intent.putExtra("BUNDLE_KEY_TITLE", title);
		intent.putExtra("BUNDLE_KEY_NAME", name);
		intent.putExtra("BUNDLE_KEY_TYPE", type);
		context.startActivity(intent);
	}

	/**
	 * 房东更新房源日历
	 * 
	 * @param context
	 * @param id 预订id
	 * @param entity 日历数据
	 * @param requestCode 请求码
	 */
	public static void showUpdataHouseActivity(Activity context, int id,
			CalendarBean.ItemlistEntity.ItemEntity entity, int requestCode) {
		Intent intent = new Intent(context, UpdataHouseActivity.class);
		intent.putExtra("BUNDLE_KEY_ID", id);
		Bundle bundle = new Bundle();
		bundle.putSerializable("BUNDLE_KEY_ENTITY", entity);
		intent.putExtras(bundle);
		// The caller picks the request code, so it must use a code that differs from those of its
		// other launched screens.
		context.startActivityForResult(intent, requestCode);
	}

	/**
	 * 房东更新其他日历
	 * 
	 * @param context
	 * @param id 预订id
	 * @param requestCode
	 */
	public static void showUpdataOtherActivity(Activity context, int id,
			int requestCode) {
		Intent intent = new Intent(context, UpdataOtherActivity.class);
		intent.putExtra("BUNDLE_KEY_ID", id);
		context.startActivityForResult(intent, requestCode);
	}

	/**
	 * 设置->App
	 *
	 * @param context
	 */
	public static void showSetting(Context context) {
		// Settings, About and Feedback all open inside the SimpleBack container, chosen by page.
		showSimpleBack(context, SimpleBackPage.SETTING);
	}

	/**
	 * 关于趣享e家
	 *
	 * @param context
	 */
	public static void showAboutQXEJ(Context context) {
		showSimpleBack(context, SimpleBackPage.ABOUT_QXEJ);
	}

	public static void showFeedBack(Context context) {
		showSimpleBack(context, SimpleBackPage.FEED_BACK);
	}

	/**
	 * 清除app缓存
	 * 
	 * @param activity
	 */
	public static void clearAppCache(Activity activity) {

		// This Handler takes the Looper of the thread that calls clearAppCache, so the method must
		// be called from the main thread. That way the result toast is shown on the UI thread, not
		// on the worker thread.
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 1) {
					ToastUtils.showShort("缓存清除成功");
				} else {
					ToastUtils.showShort("缓存清除失败");
				}
			}
		};
		// The cache is cleared on a background thread so the file work does not block the UI. Any
		// exception is caught here and reported as a failure.
		new Thread() {
			@Override
			public void run() {
				// Exactly one message is sent per run, on success or failure. Only what == 1
				// counts as success; any other value, including -1, shows the failure toast.
				Message msg = new Message();
				try {
					AppContext.getInstance().clearAppCache();
					msg.what = 1;
				} catch (Exception e) {
					e.printStackTrace();
					msg.what = -1;
				}
				handler.sendMessage(msg);
			}
		}.start();
	}

	/**
	 * 支付方式
	 * 
	 * @param context
	 * @param orderId 订单id
	 * @param orderNum  订单号
	 * @param modelName 房源名字
	 * @param date 入住时间
	 * @param sumPrice 价格
	 */
	public static void showPayMethodActivity(Context context, int orderId,
			String orderNum, String modelName, String date, double sumPrice) {
		Intent intent = new Intent(context, PayMethodActivity.class);
		// This key is the same one showOrderStatuActivity uses for the order id, and it holds an
		// int in both places.
		intent.putExtra("BUNDLE_KEY_ORDERID", orderId);
		intent.putExtra("BUNDLE_KEY_ORDERNUM", orderNum);
		intent.putExtra("BUNDLE_KEY_HOUSENAME", modelName);
		intent.putExtra("BUNDLE_KEY_CHECKDATE", date);
		// The price is stored as a double, so the receiver must read it with getDoubleExtra, or it
		// gets the default value.
		intent.putExtra("BUNDLE_KEY_TOTALPRICE", sumPrice);
		context.startActivity(intent);
	}
}
