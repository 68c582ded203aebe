/*
 * Shows one order's review and lets the user write it or answer it, depending on the landlord flag
 * and the comment type in the intent. initView sets which panels and rating bars are editable.
 * initData requests the review, and mHandler parses the response into CommentInfoBean for fillUI,
 * which stores the score entity and fills the views. The buttons validate input, copy values into
 * that entity or read its ids, and post through mHandlerSend, whose success path toasts,
 * broadcasts and closes the screen.
 */
package com.privavel.qxehome.app.activity.tenant;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.api.LandlordApi;
import com.privavel.qxehome.app.api.TenantApi;
import com.privavel.qxehome.app.base.BaseActivity;
import com.privavel.qxehome.app.bean.Result;
import com.privavel.qxehome.app.bean.tenant.CommentInfoBean;
import com.privavel.qxehome.app.utils.StringUtils;
import com.privavel.qxehome.app.utils.TDevice;
import com.privavel.qxehome.app.utils.ToastUtils;
import com.privavel.qxehome.app.utils.UIHelper;
import com.privavel.qxehome.app.utils.log.Logger;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/**
 * 订单评论（租客评论 / 房东回复）
 */
public class CommentInfoActivity extends BaseActivity {
    /**
     * Intent extra keys. COMMENT_TYPE_ID selects the tenant's view mode (1) or write mode (2), and
     * COMMENT_ORDER_ID carries the order whose review is loaded; both read as 0 when absent.
     */
    public static final String COMMENT_TYPE_ID = "COMMENT_TYPE_ID";
    public static final String COMMENT_ORDER_ID = "COMMENT_ORDER_ID";
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.iv_house_img)
    ImageView ivHouseImg;
    @Bind(R.id.tv_house_title)
    TextView tvHouseTitle;
    @Bind(R.id.tv_house_date)
    TextView tvHouseDate;
    @Bind(R.id.tv_house_type)
    TextView tvHouseType;
    @Bind(R.id.tv_house_price)
    TextView tvHousePrice;
    @Bind(R.id.rb_total_clean)
    RatingBar rbTotalClean;
    @Bind(R.id.rb_total_traffic)
    RatingBar rbTotalTraffic;
    @Bind(R.id.rb_total_service)
    RatingBar rbTotalService;
    @Bind(R.id.rb_total_furniture)
    RatingBar rbTotalFurniture;
    @Bind(R.id.rb_total_environment)
    RatingBar rbTotalEnvironment;
    @Bind(R.id.rb_total_renovation)
    RatingBar rbTotalRenovation;
    @Bind(R.id.et_comment_message)
    EditText etCommentMessage;
    @Bind(R.id.btn_send_comment)
    Button btnSendComment;
    @Bind(R.id.rl_comment_send)
    RelativeLayout rlCommentSend;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.tv_reply_date)
    TextView tvReplyDate;
    @Bind(R.id.tv_reply)
    TextView tvReply;
    @Bind(R.id.ll_comment)
    View llComment;
    @Bind(R.id.rl_landlord_reply)
    View rlReply;
    @Bind(R.id.rl_reply_send)
    View rlReplySend;
    @Bind(R.id.et_reply_message)
    EditText etReplyMessage;
    @Bind(R.id.btn_reply_comment)
    Button btnReplyComment;
    /**
     * Set only by fillUI from a loaded response and null until the load succeeds, which is why
     * both validators refuse to send while it is null. The tenant send writes its edits into this
     * object and posts it whole.
     */
    private CommentInfoBean.HouseScoreInfoEntity entity;
    /**
     * Order id from the intent, reused by the order-details click.
     */
    private int mOrderId;

    /**
     * Handles the initial load. It shows the wait dialog on start and hides it on finish whatever
     * the outcome. A parsed bean goes to fillUI, while a failure only shows a network error toast
     * and leaves the views unfilled.
     */
    private TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
        @Override
        public void onStart() {
            super.onStart();
            showWaitDialog();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Logger.i("responseString", responseString);
            Gson gson = new Gson();
            // Gson returns null for an empty body, hence the check; a body that is not valid JSON
            // throws instead.
            CommentInfoBean details = gson.fromJson(responseString, CommentInfoBean.class);
            if (details != null) {
                fillUI(details);
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            ToastUtils.showShort("网络异常");
        }

        @Override
        public void onFinish() {
            hideWaitDialog();
            super.onFinish();
        }
    };
    /**
     * Shared by the tenant comment post and the landlord reply post. It does not override onStart,
     * so the caller shows the wait dialog before sending; onFinish hides it either way.
     */
    private TextHttpResponseHandler mHandlerSend = new TextHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Gson gson = new Gson();
            Result result = gson.fromJson(responseString, Result.class);
            // The server reports success through the Result flag. When the flag is false, the
            // server's message is shown and the screen stays open, so the user can send again.
            if (result.getFlag()) {
                handleCommentSuccess();
            } else {
                ToastUtils.showShort(result.getMessage());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            ToastUtils.showShort("网络异常");
            throwable.printStackTrace();
        }

        @Override
        public void onFinish() {
            hideWaitDialog();
            super.onFinish();
        }
    };

    /**
     * The broadcast carries only the action string and no extras; the screen then closes, whether
     * the post was a comment or a reply.
     */
    private void handleCommentSuccess() {
        ToastUtils.showShort("评论成功");
        sendBroadcast(new Intent("com.privavel.action.COMMENT"));
        this.finish();
    }

    /**
     * The stay is built from separate month and day fields. For example, check-in 3/5, check-out
     * 3/8 and daySize 3 produce "3月5-3月8  共3晚". Each rating is cast to float for its bar.
     */
    private void fillUI(CommentInfoBean details) {
        entity = details.getHouseScoreInfo();
        tvOrderNumber.setText("订单号：" + entity.getOrderNum());
        Glide
                .with(this)
                .load(entity.getHousePicture()).centerCrop()
                .placeholder(R.color.text_color)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivHouseImg);
        tvHouseTitle.setText(entity.getName());
        tvHouseDate.setText(entity.getCheckinmonth() + "月" + entity.getCheckinday() +
                "-" + entity.getCheckoutmonth() + "月" + entity.getCheckoutday() +
                "  共" + entity.getDaySize() + "晚");
        tvHouseType.setText(entity.getBuildType() + "  " + entity.getCheckinroomCount() + "套");
        tvHousePrice.setText("订单总价：" + StringUtils.currencyCount() + StringUtils.toString(entity.getSumPrice()));
        rbTotalClean.setRating((float) entity.getClean());
        rbTotalTraffic.setRating((float) entity.getTraffic());
        rbTotalService.setRating((float) entity.getService());
        rbTotalFurniture.setRating((float) entity.getFurniture());
        rbTotalEnvironment.setRating((float) entity.getEnvironment());
        rbTotalRenovation.setRating((float) entity.getRenovation());
        // In landlord mode an empty reply means no answer exists yet, so the screen becomes a
        // write screen: the reply display is hidden and the reply input is shown. When a reply
        // exists, only the title changes. In tenant mode only the empty reply block is hidden. The
        // three texts below are set in every case, even when empty.
        if (AppContext.getInstance().isLandlord()) {
            if (StringUtils.isEmpty(entity.getReply())) {
                getTvTitle().setText(R.string.title_activity_comment_write);
                rlReply.setVisibility(View.GONE);
                rlReplySend.setVisibility(View.VISIBLE);
            } else {
                getTvTitle().setText(R.string.title_activity_comment_info);
            }

        } else {
            if (StringUtils.isEmpty(entity.getReply())) {
                rlReply.setVisibility(View.GONE);
            }
        }
        tvComment.setText(entity.getComment());
        tvReplyDate.setText(entity.getReplyTime());
        tvReply.setText(entity.getReply());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_info;
    }

    @Override
    public void initView() {
        // Defaults to 0 when missing, which matches neither tenant branch and leaves the layout's
        // own visibility and editability.
        int commentType = getIntent().getIntExtra(COMMENT_TYPE_ID, 0);

        // In landlord mode the ratings are display-only through setIsIndicator, and the comment
        // input is replaced by the comment text, whatever commentType is.
        if (AppContext.getInstance().isLandlord()) {
            rbTotalClean.setIsIndicator(true);
            rbTotalTraffic.setIsIndicator(true);
            rbTotalService.setIsIndicator(true);
            rbTotalFurniture.setIsIndicator(true);
            rbTotalEnvironment.setIsIndicator(true);
            rbTotalRenovation.setIsIndicator(true);
            rlCommentSend.setVisibility(View.GONE);
            llComment.setVisibility(View.VISIBLE);
        } else {
            if (commentType == 1) {
                getTvTitle().setText(R.string.title_activity_comment_info);
                rbTotalClean.setIsIndicator(true);
                rbTotalTraffic.setIsIndicator(true);
                rbTotalService.setIsIndicator(true);
                rbTotalFurniture.setIsIndicator(true);
                rbTotalEnvironment.setIsIndicator(true);
                rbTotalRenovation.setIsIndicator(true);
                rlCommentSend.setVisibility(View.GONE);
                llComment.setVisibility(View.VISIBLE);
            } else if (commentType == 2) {
                getTvTitle().setText(R.string.title_activity_comment_write);
                rlCommentSend.setVisibility(View.VISIBLE);
                llComment.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void initData() {
        // A missing extra gives 0, and that value is still passed on as the order id.
        mOrderId = getIntent().getIntExtra(COMMENT_ORDER_ID, 0);
        TenantApi.getCommentInfo(mOrderId, mHandler);
    }


    @Override
    @OnClick({R.id.btn_send_comment, R.id.ll_order, R.id.btn_reply_comment})
    public void onClick(View view) {
        // All three clickable views arrive here through the binder, so the branch is chosen by
        // view id.
        switch (view.getId()) {
            case R.id.ll_order:
                UIHelper.showOrderInfoTenantActivity(this, mOrderId);
                break;
            case R.id.btn_send_comment:
                if (validateTenantComment()) {
                    // The ratings and text are written into the loaded entity itself, so a failed
                    // send leaves the edited values on it and a later send overwrites them.
                    entity.setClean(rbTotalClean.getRating());
                    entity.setTraffic(rbTotalTraffic.getRating());
                    entity.setService(rbTotalService.getRating());
                    entity.setFurniture(rbTotalFurniture.getRating());
                    entity.setEnvironment(rbTotalEnvironment.getRating());
                    entity.setRenovation(rbTotalRenovation.getRating());
                    entity.setComment(etCommentMessage.getText().toString());
                    showWaitDialog();
                    TenantApi.sendComment(entity, mHandlerSend);
                }
                break;
            case R.id.btn_reply_comment:
                if (validateLandlordComment()) {
                    String reply = etReplyMessage.getText().toString();
                    showWaitDialog();
                    // The reply is addressed by the loaded comment's id and user id; the text is
                    // passed on its own rather than stored on entity.
                    LandlordApi.sendComment(entity.getId(), entity.getUserId(), reply, mHandlerSend);
                }
                break;
        }
    }


    /**
     * 校验租客评论信息
     */
    private boolean validateTenantComment() {
        // The checks run in order and stop at the first failure, so only one message shows: no
        // network, not loaded, empty text (the button shakes instead of a toast), fewer than 10 or
        // more than 500 characters, then any category still at zero. For example, 9 characters
        // give the too-short toast, while 10 to 500 go on to the rating check.
        boolean valid = false;
        if (!TDevice.hasInternet()) {
            ToastUtils.showShort(R.string.tip_no_internet);
        } else if (entity == null) {
            ToastUtils.showShort("网络异常");
        } else if (TextUtils.isEmpty(etCommentMessage.getText())) {
            btnSendComment.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_error));
        } else if (etCommentMessage.getText().length() < 10) {
            ToastUtils.showShort("亲！太短了。");
        } else if (etCommentMessage.getText().length() > 500) {
            ToastUtils.showShort("亲！太长了。");
        } else if (rbTotalClean.getRating() == 0 || rbTotalTraffic.getRating() == 0 || rbTotalService.getRating() == 0
                || rbTotalFurniture.getRating() == 0 || rbTotalEnvironment.getRating() == 0 || rbTotalRenovation.getRating() == 0) {
            ToastUtils.showShort("请评价一下！");
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * 校验房东回复信息
     */
    private boolean validateLandlordComment() {
        // Same order and length limits as the tenant check, without the rating check.
        boolean valid = false;
        if (!TDevice.hasInternet()) {
            ToastUtils.showShort(R.string.tip_no_internet);
        } else if (entity == null) {
            ToastUtils.showShort("网络异常");
        } else if (TextUtils.isEmpty(etReplyMessage.getText())) {
            btnReplyComment.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_error));
        } else if (etReplyMessage.getText().length() < 10) {
            ToastUtils.showShort("亲！太短了。");
        } else if (etReplyMessage.getText().length() > 500) {
            ToastUtils.showShort("亲！太长了。");
        } else {
            valid = true;
        }
        return valid;
    }


}
