/*
 * Shows one house listing to a tenant and starts the related actions. initData requests the house
 * by the id from the intent; the optional stay dates from the intent are kept for booking.
 * mHandler drives the loading, error and content states, and fillUI fills the banner, text,
 * landlord, comment summary, service list and the info rows built by getHouseInfos. Clicks do
 * nothing until the house has loaded. They open the map, landlord, description, comments or
 * facilities panel, toggle the favourite through mHandlerLike, or start booking; the favourite and
 * booking paths send logged-out users to login first. A changed favourite is broadcast for other
 * screens.
 */
package com.privavel.qxehome.app.activity.tenant;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.activity.empty.EmptyActivity;
import com.privavel.qxehome.app.activity.popup.AboutHousePopupWindow;
import com.privavel.qxehome.app.activity.popup.CommentPopupWindow;
import com.privavel.qxehome.app.activity.popup.ParameterPopupWindow;
import com.privavel.qxehome.app.adapter.tenant.HouseBedAdapter;
import com.privavel.qxehome.app.adapter.tenant.HouseServiceAdapter;
import com.privavel.qxehome.app.api.TenantApi;
import com.privavel.qxehome.app.base.BaseActivity;
import com.privavel.qxehome.app.bean.tenant.CollectionBean;
import com.privavel.qxehome.app.bean.tenant.HouseInfoBean;
import com.privavel.qxehome.app.bean.tenant.ParameterListBean;
import com.privavel.qxehome.app.utils.StringUtils;
import com.privavel.qxehome.app.utils.ToastUtils;
import com.privavel.qxehome.app.utils.UIHelper;
import com.privavel.qxehome.app.widget.FullyLinearLayoutManager;
import com.privavel.qxehome.app.widget.ImagePageView;
import com.privavel.qxehome.app.widget.glide.GlideCircleTransform;
import com.privavel.qxehome.app.widget.recycler.divider.HorizontalDividerItemDecoration;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 房源详情：图片轮播、房源信息、房东、描述、点评、配套设施、增值服务、房屋信息，收藏与预订
 */
public class HouseInfoActivity extends BaseActivity {

    public static final String HOUSE_INFO_ID = "HOUSE_INFO_ID";
    public static final String CITY_START_DATE = "CITY_START_DATE";
    public static final String CITY_END_DATE = "CITY_END_DATE";

    private EmptyActivity emptyView;
    private ImagePageView ipvHouseBanner;
    private TextView tvHouseName;
    private TextView tvHousePrice;
    private TextView tvHouseType;
    private TextView tvHouseAddress;
    private ImageView ivLandlordPhoto;
    private TextView tvLandlordName;
    private TextView tvHouseAbout;
    private TextView tvHouseComment;
    private TextView tvHouseLike;
    private RecyclerView rvHouseService;
    private RecyclerView rvHouseInfo;

    private int mHouseId;
    private String mStartDate;
    private String mEndDate;
    private HouseInfoBean mHouseInfoBean;
    /**
     * Set from the server's flag on each load and flipped locally after each successful toggle.
     */
    private boolean isCollect;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_info;
    }

    @Override
    public void initView() {
        getTvTitle().setText("房源详情");
        mHouseId = getIntent().getIntExtra(HOUSE_INFO_ID, 0);
        // The dates may be absent; they are passed on unchanged to the booking screen.
        mStartDate = getIntent().getStringExtra(CITY_START_DATE);
        mEndDate = getIntent().getStringExtra(CITY_END_DATE);

        emptyView = (EmptyActivity) findViewById(R.id.rl_house_info);
        ipvHouseBanner = (ImagePageView) findViewById(R.id.ipv_house_banner);
        tvHouseName = (TextView) findViewById(R.id.tv_house_name);
        tvHousePrice = (TextView) findViewById(R.id.tv_house_price);
        tvHouseType = (TextView) findViewById(R.id.tv_house_type);
        tvHouseAddress = (TextView) findViewById(R.id.tv_house_address);
        ivLandlordPhoto = (ImageView) findViewById(R.id.iv_landlord_photo);
        tvLandlordName = (TextView) findViewById(R.id.tv_landlord_name);
        tvHouseAbout = (TextView) findViewById(R.id.tv_house_about);
        tvHouseComment = (TextView) findViewById(R.id.tv_house_comment);
        tvHouseLike = (TextView) findViewById(R.id.tv_house_like);
        rvHouseService = (RecyclerView) findViewById(R.id.rv_house_service);
        rvHouseInfo = (RecyclerView) findViewById(R.id.rv_house_info);
        // Every clickable section shares this activity's onClick, which switches on the view id.
        for (int id : new int[]{R.id.ll_house_map, R.id.ll_house_landlord, R.id.tv_house_about,
                R.id.tv_house_comment, R.id.tv_house_parameter, R.id.tv_house_like, R.id.btn_house_book}) {
            findViewById(id).setOnClickListener(this);
        }
        rvHouseService.setLayoutManager(new FullyLinearLayoutManager(this));
        rvHouseService.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).build());
        rvHouseInfo.setLayoutManager(new FullyLinearLayoutManager(this));
        rvHouseInfo.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).build());
        // 房东查看自己的房源时没有入住日期，不显示收藏与预订
        if (AppContext.getInstance().isLandlord()) {
            findViewById(R.id.ll_house_bottom).setVisibility(View.GONE);
        }
        ipvHouseBanner.setOnItemClickListener(new ImagePageView.OnItemClickListener() {
            @Override
            public void click(View view, int position) {
                // Reads mHouseInfoBean at tap time, so it uses the same picture list the banner
                // was filled from.
                UIHelper.showImageBrower(HouseInfoActivity.this, position, mHouseInfoBean.getPictureList());
            }
        });
    }

    @Override
    public void initData() {
        // Also called by the error panel's reload button, which repeats the whole loading cycle.
        TenantApi.getHouseInfo(this, mHouseId, mHandler);
    }

    private TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
        @Override
        public void onStart() {
            super.onStart();
            emptyView.showLoading();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            mHouseInfoBean = new Gson().fromJson(responseString, HouseInfoBean.class);
            if (null != mHouseInfoBean) {
                fillUI();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            emptyView.showError(null, "", "网络请求失败，请检查你的网络", "重新加载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            });
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Keeps an error panel shown by onFailure from being replaced by content, since
            // onFinish runs after failures too.
            if (!emptyView.isEmpty() && !emptyView.isError()) {
                emptyView.showContent();
            }
        }
    };

    private void fillUI() {
        HouseInfoBean.HouseModelEntity house = mHouseInfoBean.getHouseModel();
        HouseInfoBean.FangdongEntity fangdong = mHouseInfoBean.getFangdong();

        // 轮播图与图片浏览用同一个 pictureList，点击的下标一致
        List<HouseInfoBean.PictureListEntity> pictureList = mHouseInfoBean.getPictureList();
        // With a null or empty list the banner is neither filled nor started.
        if (pictureList != null && !pictureList.isEmpty()) {
            List<String> urls = new ArrayList<>();
            for (HouseInfoBean.PictureListEntity picture : pictureList) {
                urls.add(picture.getPicture());
            }
            ipvHouseBanner.setTopEntities(urls);
            ipvHouseBanner.startPlay();
        }

        tvHouseName.setText(house.getName());
        tvHousePrice.setText(getString(R.string.house_price_text, StringUtils.toString(house.getPrice())));
        // Example: 2 rooms, 1 hall, 1 toilet, 80 ㎡ and 4 persons give the type text followed by "
        // · 2室1厅1卫 · 80㎡ · 宜住4人".
        tvHouseType.setText(house.getChuzuType() + " · " + house.getRoomCount() + "室" + house.getHallCount() + "厅"
                + house.getToiletCount() + "卫 · " + house.getHouseSquare() + "㎡ · 宜住" + house.getPersonsAmount() + "人");
        tvHouseAddress.setText(house.getCityName() + house.getDistrictName() + house.getAddress());

        Glide.with(getApplicationContext()).load(fangdong.getPhoto()).placeholder(R.mipmap.avatar_shadow)
                .transform(new GlideCircleTransform(this)).into(ivLandlordPhoto);
        // Prefers the landlord's nickname and falls back to the house's steward name when the
        // nickname is empty.
        tvLandlordName.setText("房东：" + (StringUtils.isEmpty(fangdong.getNickName()) ? house.getStewardName() : fangdong.getNickName()));

        tvHouseAbout.setText(house.getDescription());
        tvHouseComment.setText("房客点评（" + mHouseInfoBean.getScoreCount() + "）  " + house.getCommentScore() + "分 >");

        // Only a flag of 1 counts as favourited; any other value shows the plain favourite label.
        isCollect = mHouseInfoBean.getCollectFlag() == 1;
        updateLike();

        rvHouseService.setAdapter(new HouseServiceAdapter(this, mHouseInfoBean.getServiceList()));
        // The rows are stored back on the bean, and the adapter then reads them from the bean.
        mHouseInfoBean.setHouseInfos(getHouseInfos(house));
        rvHouseInfo.setAdapter(new HouseBedAdapter(this, mHouseInfoBean.getHouseInfos()));
    }

    /**
     * 房屋信息行：床位、可住人数、押金，最后是交易规则（id 为免费取消天数，点击看退款规则）
     */
    private List<HouseInfoBean.HouseInfo> getHouseInfos(HouseInfoBean.HouseModelEntity house) {
        List<HouseInfoBean.HouseInfo> houseInfos = new ArrayList<>();
        if (mHouseInfoBean.getBedList() != null) {
            for (HouseInfoBean.BedListEntity bed : mHouseInfoBean.getBedList()) {
                // One row per bed, with the count and an optional remark; for example, a count of
                // 2 and an empty remark give "2张".
                houseInfos.add(newHouseInfo(bed.getId(), bed.getName(), bed.getCount() + "张"
                        + (StringUtils.isEmpty(bed.getRemark()) ? "" : "  " + bed.getRemark()), false));
            }
        }
        houseInfos.add(newHouseInfo(0, "可住人数", house.getPersonsAmount() + "人", false));
        houseInfos.add(newHouseInfo(0, "押金", house.getForegift() + "元", false));
        // Only isRefund 1 counts as refundable: 3 free days give "入住前3天可免费取消", anything else gives
        // "不可退款", and only a refundable rule row is marked as such.
        boolean isRefund = house.getIsRefund() == 1;
        houseInfos.add(newHouseInfo(house.getFreeCancleDays(), "交易规则",
                isRefund ? "入住前" + house.getFreeCancleDays() + "天可免费取消" : "不可退款", isRefund));
        return houseInfos;
    }

    private HouseInfoBean.HouseInfo newHouseInfo(int id, String name, String info, boolean isRefund) {
        HouseInfoBean.HouseInfo houseInfo = new HouseInfoBean.HouseInfo();
        houseInfo.setId(id);
        houseInfo.setName(name);
        houseInfo.setInfo(info);
        houseInfo.setIsRefund(isRefund);
        return houseInfo;
    }

    private void updateLike() {
        tvHouseLike.setText(isCollect ? "已收藏" : "收藏");
        tvHouseLike.setTextColor(isCollect ? 0xffe14536 : 0xff666666);
    }

    @Override
    public void onClick(View v) {
        // Every case below reads the loaded bean, so clicks before the first successful load are
        // dropped.
        if (mHouseInfoBean == null) {
            return;
        }
        HouseInfoBean.HouseModelEntity house = mHouseInfoBean.getHouseModel();
        // All popups anchor to the state layout and open at the bottom of the screen.
        View root = findViewById(R.id.rl_house_info);
        switch (v.getId()) {
            case R.id.ll_house_map:
                UIHelper.showHouseMapActivity(this, house.getCityName(), house.getLng(), house.getLat());
                break;
            case R.id.ll_house_landlord:
                UIHelper.showLandlordInfoActivity(this, mHouseInfoBean.getFangdong().getId());
                break;
            case R.id.tv_house_about:
                new AboutHousePopupWindow(this, house.getDescription(), house.getXijieFangyuan(),
                        house.getXijieJiequ(), house.getXijieChuxing()).showAtLocation(root, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_house_comment:
                new CommentPopupWindow(this, mHouseId, mHouseInfoBean.getFangdong().getPhoto())
                        .showAtLocation(root, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_house_parameter:
                new ParameterPopupWindow(this, getParameterList(), false, null).showAtLocation(root, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_house_like:
                if (AppContext.getInstance().isLogin()) {
                    // The request carries no desired state; on success mHandlerLike flips the
                    // local flag to match.
                    TenantApi.setCollectionRoom(AppContext.getInstance().getLoginUid(), mHouseId, mHandlerLike);
                } else {
                    UIHelper.showLoginActivity(this, 0);
                }
                break;
            case R.id.btn_house_book:
                if (AppContext.getInstance().isLogin()) {
                    UIHelper.showOrderEditActivity(this, house, mHouseId, mStartDate, mEndDate,
                            mHouseInfoBean.getFangdong().getRoleId());
                } else {
                    UIHelper.showLoginActivity(this, 0);
                }
                break;
        }
    }

    /**
     * 房源的设施转成设施浮层使用的类型
     */
    private List<ParameterListBean.ParamListEntity> getParameterList() {
        List<ParameterListBean.ParamListEntity> paramList = new ArrayList<>();
        // A null list gives an empty list, so the facilities popup still opens.
        if (mHouseInfoBean.getParameterList() != null) {
            for (HouseInfoBean.ParameterListEntity parameter : mHouseInfoBean.getParameterList()) {
                ParameterListBean.ParamListEntity param = new ParameterListBean.ParamListEntity();
                param.setId(parameter.getId());
                param.setName(parameter.getName());
                param.setLogo(parameter.getLogo());
                paramList.add(param);
            }
        }
        return paramList;
    }

    private TextHttpResponseHandler mHandlerLike = new TextHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            CollectionBean result = new Gson().fromJson(responseString, CollectionBean.class);
            // A flag1 of 1 means success; any other value leaves isCollect unchanged and shows a
            // failure toast.
            if (result.getFlag1() == 1) {
                isCollect = !isCollect;
                updateLike();
                // 通知搜索列表切换最近点开的房源卡片的收藏状态
                Intent intent = new Intent("com.privavel.action.HOUSE_LIKE");
                // The extra carries the state after the flip, so receivers get the new favourite
                // state.
                intent.putExtra("like", isCollect);
                sendBroadcast(intent);
            } else {
                ToastUtils.showShort("收藏失败");
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // A network failure leaves isCollect and the label unchanged.
            ToastUtils.showShort("网络异常");
        }
    };
}
