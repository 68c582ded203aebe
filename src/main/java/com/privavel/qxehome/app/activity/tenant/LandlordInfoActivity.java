/*
 * Shows a landlord's profile: it reads a landlord id from the launching intent, requests the
 * profile through TenantApi and, if the JSON reply parses, fills the header images, personal
 * details, badges, latest comment and a list of houses. mHandler moves emptyView through its
 * loading, error and content states, passing skipIds on each call. initView prepares the title,
 * the toolbar id in skipIds and the RecyclerView's layout manager that fillUI later relies on.
 * Tapping a house opens its detail screen for a stay from today to tomorrow.
 */
package com.privavel.qxehome.app.activity.tenant;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.activity.empty.EmptyActivity;
import com.privavel.qxehome.app.activity.popup.LandlordCommentPopupWindow;
import com.privavel.qxehome.app.adapter.tenant.LandlordHouseAdapter;
import com.privavel.qxehome.app.api.TenantApi;
import com.privavel.qxehome.app.base.BaseActivity;
import com.privavel.qxehome.app.bean.tenant.LandlordInfoBean;
import com.privavel.qxehome.app.utils.StringUtils;
import com.privavel.qxehome.app.utils.TimeUtils;
import com.privavel.qxehome.app.utils.UIHelper;
import com.privavel.qxehome.app.utils.imageprocess.ABImageProcess;
import com.privavel.qxehome.app.widget.FullyLinearLayoutManager;
import com.privavel.qxehome.app.widget.glide.GlideCircleTransform;
import com.privavel.qxehome.app.widget.recycler.divider.HorizontalDividerItemDecoration;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class LandlordInfoActivity extends BaseActivity implements LandlordHouseAdapter.onItemClickListener {
  /**
   * Intent extra key; callers store the landlord id under it as an int.
   */
  public static final String LANDLORD_INFO_ID = "LANDLORD_INFO_ID";
  @Bind(R.id.iv_landlord_photo_bg) ImageView ivLandlordPhotoBg;
  @Bind(R.id.civ_landlord_photo) ImageView civLandlordPhoto;
  @Bind(R.id.tv_landlord_name) TextView tvLandlordName;
  @Bind(R.id.tv_landlord_rates) TextView tvLandlordRates;
  @Bind(R.id.tv_landlord_date) TextView tvLandlordDate;
  @Bind(R.id.tv_landlord_city) TextView tvLandlordCity;
  @Bind(R.id.tv_landlord_gender) TextView tvLandlordGender;
  @Bind(R.id.tv_landlord_blood) TextView tvLandlordBlood;
  @Bind(R.id.tv_landlord_province) TextView tvLandlordProvince;
  @Bind(R.id.tv_landlord_age) TextView tvLandlordAge;
  @Bind(R.id.tv_landlord_education) TextView tvLandlordEducation;
  @Bind(R.id.tv_landlord_occupation) TextView tvLandlordOccupation;
  @Bind(R.id.tv_landlord_constellation) TextView tvLandlordConstellation;
  @Bind(R.id.tv_house_count) TextView tvHouseCount;
  @Bind(R.id.rv_landlord_house) RecyclerView rvLandlordHouse;
  @Bind(R.id.ll_landlord_comment) LinearLayout llLandlordComment;
  @Bind(R.id.tv_vertify_id) TextView tvVertifyId;
  @Bind(R.id.tv_vertify_face) TextView tvVertifyFace;
  @Bind(R.id.tv_vertify_landlord) TextView tvVertifyLandlord;
  @Bind(R.id.tv_vertify_true) TextView tvVertifyTrue;
  @Bind(R.id.rl_landlord_info) EmptyActivity emptyView;
  @Bind(R.id.tv_comment_count) TextView tvCommentCount;
  @Bind(R.id.tv_comment_percent) TextView tvCommentPercent;
  @Bind(R.id.tv_comment_date) TextView tvCommentDate;
  @Bind(R.id.tv_comment_info) TextView tvCommentInfo;
  @Bind(R.id.btn_comment_all) Button btnCommentAll;

  private LandlordInfoBean landlordInfoBean;
  private LandlordHouseAdapter mLandlordHouseAdapter;
  /**
   * Passed to every emptyView showLoading and showError call; initView adds the toolbar id to it.
   */
  List<Integer> skipIds = new ArrayList<>();
  /**
   * Kept so onItemClick can map an adapter position back to a house id; this is the same list the
   * adapter was given.
   */
  private List<LandlordInfoBean.HouseListEntity> mHouseListEntity;


  @Override protected int getLayoutId() {
    return R.layout.activity_landlord_info;
  }

  @Override public void initView() {
    getTvTitle().setText(R.string.title_landlord);
    skipIds.add(R.id.toolbar);
    // The layout manager and divider are set once here, and fillUI only attaches a new adapter.
    FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
    manager.setSmoothScrollbarEnabled(true);
    rvLandlordHouse.setLayoutManager(manager);
    rvLandlordHouse.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).build());
  }

  @Override public void initData() {
    Intent intent = getIntent();
    // A missing extra gives 0, and the request is still sent with id 0.
    int id = intent.getIntExtra(LANDLORD_INFO_ID, 0);
    TenantApi.getLandlordInfo(id, mHandler);
  }

  /**
   * Callbacks for the profile request. onStart shows loading, onSuccess parses and fills the
   * screen, onFailure shows an error whose button calls initData again (repeating the request with
   * the same intent id), and onFinish switches to content unless emptyView is in its empty or
   * error state.
   */
  private TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
    @Override public void onStart() {
      super.onStart();
      emptyView.showLoading(skipIds);
    }

    @Override public void onSuccess(int statusCode, Header[] headers, String responseString) {
      Gson gson = new Gson();
      // Gson returns null for an empty reply body, and fillUI is skipped in that case; malformed
      // JSON throws instead.
      landlordInfoBean = gson.fromJson(responseString, LandlordInfoBean.class);
      if (landlordInfoBean != null) {
        fillUI();
      }
    }

    @Override public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
      emptyView.showError(null, "", "网络请求失败，请检查你的网络", "重新加载", new View.OnClickListener() {
        @Override public void onClick(View v) {
          initData();
        }
      }, skipIds);
    }

    @Override public void onFinish() {
      super.onFinish();
      // onFinish runs after either outcome. After a failure isError keeps the error view on
      // screen; after a success the content is revealed.
      if (!(emptyView.isEmpty() || emptyView.isError())) {
        emptyView.showContent();
      }
    }
  };

  /**
   * Dereferences userInfo, the score entity and the house list without checks, so the reply must
   * contain all three.
   */
  private void fillUI() {
    final LandlordInfoBean.UserInfoEntity userInfo = landlordInfoBean.getUserInfo();
    LandlordInfoBean.HousemodelScoreEntity scoreEntity = landlordInfoBean.getHousemodelScore();
    // One Glide request manager, tied to the application context, serves both loads of the same
    // photo URL.
    RequestManager glideRequest = Glide.with(getApplicationContext());
    // The first load decodes a bitmap and overrides setResource, so the background shows
    // ABImageProcess.fastBlur's output rather than the raw photo.
    glideRequest.load(userInfo.getPhoto())
        .asBitmap()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .centerCrop()
        .into(new BitmapImageViewTarget(ivLandlordPhotoBg) {
          @Override protected void setResource(Bitmap resource) {
            ivLandlordPhotoBg.setImageBitmap(ABImageProcess.fastBlur(LandlordInfoActivity.this, resource, ivLandlordPhotoBg));
          }
        });
    // The second load is the circular avatar; avatar_shadow shows until it arrives.
    glideRequest.load(userInfo.getPhoto())
        .centerCrop()
        .placeholder(R.mipmap.avatar_shadow)
        .transform(new GlideCircleTransform(this))
        .into(civLandlordPhoto);
    tvLandlordName.setText(userInfo.getNickName());
    tvLandlordRates.setText(userInfo.getOnlineReply() + "%");
    tvLandlordDate.setText(userInfo.getAverageConfirmTime());
    tvLandlordCity.setText("所在地：" + userInfo.getProvinceName() + userInfo.getCityName());
    tvLandlordGender.setText("性别：" + userInfo.getGender());
    tvLandlordBlood.setText("血型：" + userInfo.getBloodType());
    tvLandlordProvince.setText("故乡：" + userInfo.getHomeTownProvinceName() + userInfo.getHomeTownCityName());
    // An age of 0 is shown as "保密" (confidential). For example, 0 gives "年龄：保密" and 28 gives
    // "年龄：28".
    tvLandlordAge.setText("年龄：" + (userInfo.getAge() == 0 ? "保密" : userInfo.getAge()));
    tvLandlordEducation.setText("学历：" + userInfo.getDegrees());
    tvLandlordOccupation.setText("职业：" + userInfo.getJob());
    tvLandlordConstellation.setText("星座：" + userInfo.getHoroscope());
    tvCommentCount.setText(landlordInfoBean.getHouseModelScoreSize() + "条评论");
    // Passes the full text, its percentage part and an ARGB colour literal to
    // StringUtils.spannableString. A score of 90 gives the text "会员推荐 90%" with "90%" as the part
    // passed separately.
    tvCommentPercent.setText(StringUtils.spannableString("会员推荐 " + userInfo.getRecommendScore() + "%", userInfo.getRecommendScore() + "%", 0xffffb400));
    tvCommentDate.setText(scoreEntity.getCheckinDate() + " - " + scoreEntity.getCheckoutDate() + "入住");
    tvCommentInfo.setText(scoreEntity.getComment());
    btnCommentAll.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The popup is created on each click from the landlord's id and photo, and centred over
        // the rl_landlord_info view.
        new LandlordCommentPopupWindow(LandlordInfoActivity.this, userInfo.getId(), userInfo.getPhoto())
            .showAtLocation(findViewById(R.id.rl_landlord_info), Gravity.CENTER, 0, 0);
      }
    });
    // The badges are only ever made visible here, so when a flag is not 1 the layout's own
    // visibility decides what shows.
    if (userInfo.getIsRealNameAuth() == 1) {
      tvVertifyId.setVisibility(View.VISIBLE);
    }
    if (userInfo.getIsPhotoAuth() == 1) {
      tvVertifyFace.setVisibility(View.VISIBLE);
    }
    // A roleId of 1 shows the badge with its layout text, 2 relabels it "管家" (steward), and any
    // other value leaves it untouched.
    if (userInfo.getRoleId() == 1) {
      tvVertifyLandlord.setVisibility(View.VISIBLE);
    } else if (userInfo.getRoleId() == 2) {
      tvVertifyLandlord.setText("管家");
      tvVertifyLandlord.setVisibility(View.VISIBLE);
    }
    // Only the block is hidden; the comment texts above it were still set from scoreEntity.
    if (landlordInfoBean.getHouseModelScoreSize() == 0) {
      llLandlordComment.setVisibility(View.GONE);
    }
    mHouseListEntity = landlordInfoBean.getHouseList();
    // The count comes from the list size, so 3 houses gives "3个房源".
    tvHouseCount.setText(mHouseListEntity.size() + "个房源");
    mLandlordHouseAdapter = new LandlordHouseAdapter(this, mHouseListEntity);
    mLandlordHouseAdapter.setOnItemClickListener(this);
    rvLandlordHouse.setAdapter(mLandlordHouseAdapter);
  }

  @Override public void onItemClick(View view, int postion) {
    String startDate = TimeUtils.getTime(System.currentTimeMillis());
    // 24 * 60 * 60 * 1000 is 86,400,000, which fits in an int, and is then added to the long
    // timestamp, so endDate is exactly one day after startDate.
    String endDate = TimeUtils.getTime(System.currentTimeMillis() + 24 * 60 * 60 * 1000);
    // The position is used directly as an index into mHouseListEntity, which matches the adapter
    // because both hold the same list.
    UIHelper.showHouseInfoActivity(view.getContext(), mHouseListEntity.get(postion).getId(), startDate, endDate);
  }
}
