/*
 * Loads paged house reviews into a popup with a header of category ratings. The constructor binds
 * the header's seven rating rows, attaches a load-more listener to the list and requests page 1.
 * Every response goes to the shared mHandler. If no adapter exists yet, fillUI sets the ratings
 * and creates one. Otherwise the page's items are appended, or further loading is stopped when a
 * later page comes back empty. The load-more listener and the handler share mPageNum: the listener
 * raises it before each request, and the failure path lowers it again.
 */
package com.privavel.qxehome.app.activity.popup;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.adapter.tenant.CommentAdapter;
import com.privavel.qxehome.app.api.TenantApi;
import com.privavel.qxehome.app.base.BasePopupWindow;
import com.privavel.qxehome.app.bean.tenant.CommentBean;
import com.privavel.qxehome.app.utils.ToastUtils;
import com.privavel.qxehome.app.widget.recycler.LoadMoreRecyclerView;
import com.privavel.qxehome.app.widget.recycler.RecyclerViewHeader;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;

import org.apache.http.Header;

public class CommentPopupWindow extends BasePopupWindow{

    /**
     * The inflated root, kept after it becomes the popup's content view.
     */
    private View mMenuView;

    private LoadMoreRecyclerView mPopupComment;
    private Context mContext;
    private CommentAdapter mCommentAdapter;

    /**
     * The page number starts at 1 and goes up by one for each load-more request; a failed request
     * takes it back down. It is never reset.
     */
    private int mPageNum = 1;
    /**
     * Page size sent as the row count on every request, so page 3 asks for items 41 to 60.
     */
    private int mRow = 20;

    /**
     * fillUI makes a row visible only when its score is above zero. Other rows keep whatever
     * visibility the layout gives them.
     */
    RelativeLayout rlTotalSum;
    RelativeLayout rlTotalClean;
    RelativeLayout rlTotalTraffic;
    RelativeLayout rlTotalService;
    RelativeLayout rlTotalFurniture;
    RelativeLayout rlTotalEnvironment;
    RelativeLayout rlTotalRenovation;
    RatingBar rbTotalSum;
    RatingBar rbTotalClean;
    RatingBar rbTotalTraffic;
    RatingBar rbTotalService;
    RatingBar rbTotalFurniture;
    RatingBar rbTotalEnvironment;
    RatingBar rbTotalRenovation;

    /**
     * The house id is sent with every comment request. The photo is passed unchanged to the
     * adapter.
     */
    private int id;
    private String photo;
    private ProgressBar mProgressBar;

    private List<CommentBean.HousescoreEntity> mHousescore;

    public CommentPopupWindow(Activity context, int id, String photo) {
        super(context);
        mContext = context;
        this.id = id;
        this.photo = photo;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popup_comment, null);
        // The rating views are looked up inside the header view. That same header is then given to
        // the list as its header view.
        RecyclerViewHeader header = (RecyclerViewHeader) mMenuView.findViewById(R.id.header);
        rlTotalSum = (RelativeLayout) header.findViewById(R.id.rl_total_sum);
        rlTotalClean = (RelativeLayout) header.findViewById(R.id.rl_total_clean);
        rlTotalTraffic = (RelativeLayout) header.findViewById(R.id.rl_total_traffic);
        rlTotalService = (RelativeLayout) header.findViewById(R.id.rl_total_service);
        rlTotalFurniture = (RelativeLayout) header.findViewById(R.id.rl_total_furniture);
        rlTotalEnvironment = (RelativeLayout) header.findViewById(R.id.rl_total_environment);
        rlTotalRenovation = (RelativeLayout) header.findViewById(R.id.rl_total_renovation);
        rbTotalSum = (RatingBar) header.findViewById(R.id.rb_total_sum);
        rbTotalClean = (RatingBar) header.findViewById(R.id.rb_total_clean);
        rbTotalTraffic = (RatingBar) header.findViewById(R.id.rb_total_traffic);
        rbTotalService = (RatingBar) header.findViewById(R.id.rb_total_service);
        rbTotalFurniture = (RatingBar) header.findViewById(R.id.rb_total_furniture);
        rbTotalEnvironment = (RatingBar) header.findViewById(R.id.rb_total_environment);
        rbTotalRenovation = (RatingBar) header.findViewById(R.id.rb_total_renovation);
        mProgressBar = (ProgressBar) mMenuView.findViewById(R.id.loading);
        mPopupComment = (LoadMoreRecyclerView) mMenuView.findViewById(R.id.popup_comment_rv);
        mPopupComment.setLinearLayout();
        mPopupComment.setHeaderView(header);
        // The page is raised before the request is sent, so the handler sees the page being
        // fetched. For example, from page 1 the first pull asks for page 2.
        mPopupComment.setOnPullLoadMoreListener(new LoadMoreRecyclerView.PullLoadMoreListener() {

            @Override
            public void onLoadMore() {
                mPageNum = mPageNum + 1;
                TenantApi.getHouseComment(id, mPageNum, mRow, mHandler);
            }
        });
        // 设置CommentPopupWindow的View
        this.setContentView(mMenuView);
        // This must run after mProgressBar and mPopupComment are found, because it shows the
        // progress bar and the response hides it.
        initDate();
    }

    private void initDate() {
        mProgressBar.setVisibility(View.VISIBLE);
        TenantApi.getHouseComment(id, mPageNum, mRow, mHandler);
    }

    /**
     * For each category, a positive score shows its row and sets the bar's rating. For example,
     * getTotalClean() of 4 shows the clean row with rating 4, while 0 leaves that row untouched.
     */
    private void fillUI(CommentBean commentBean) {
        if (commentBean.getTotalSum() > 0){
            rlTotalSum.setVisibility(View.VISIBLE);
            rbTotalSum.setRating(commentBean.getTotalSum());
        }

        if (commentBean.getTotalClean() > 0){
            rlTotalClean.setVisibility(View.VISIBLE);
            rbTotalClean.setRating(commentBean.getTotalClean());
        }

        if (commentBean.getTotalTraffic() > 0){
            rlTotalTraffic.setVisibility(View.VISIBLE);
            rbTotalTraffic.setRating(commentBean.getTotalTraffic());
        }

        if (commentBean.getTotalService() > 0){
            rlTotalService.setVisibility(View.VISIBLE);
            rbTotalService.setRating(commentBean.getTotalService());
        }

        if (commentBean.getTotalFurniture() > 0){
            rlTotalFurniture.setVisibility(View.VISIBLE);
            rbTotalFurniture.setRating(commentBean.getTotalFurniture());
        }

        if (commentBean.getTotalEnvironment() > 0){
            rlTotalEnvironment.setVisibility(View.VISIBLE);
            rbTotalEnvironment.setRating(commentBean.getTotalEnvironment());
        }

        if (commentBean.getTotalRenovation() > 0){
            rlTotalRenovation.setVisibility(View.VISIBLE);
            rbTotalRenovation.setRating(commentBean.getTotalRenovation());
        }
        //适配器
        mCommentAdapter = new CommentAdapter(mContext, commentBean.getHousescore(), photo);
        mPopupComment.setAdapter(mCommentAdapter);

    }

    /**
     * As a field initializer, this runs right after super(context) and before the rest of the
     * constructor, so the handler already exists when initDate uses it.
     */
    private TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Gson gson = new Gson();
            // A null result, as Gson gives for an empty body, is skipped. Malformed JSON throws
            // instead of returning null.
            CommentBean mCommentBean = gson.fromJson(responseString, CommentBean.class);
            if (mCommentBean != null){
                if (mCommentAdapter == null){
                    fillUI(mCommentBean);
                }else{
                    // An empty page past the first ends paging. For example, page 3 with zero
                    // items shows a toast and calls setHasMore(false), and mPageNum stays 3.
                    if (mCommentBean.getHousescore().size() == 0 && mPageNum > 1){
                        ToastUtils.showShort("没有更多评论！");
                        mPopupComment.setHasMore(false);
                    }else{
                        // The new items go after the existing ones, then the whole list is
                        // redrawn.
                        mCommentAdapter.getmHousescoreList().addAll(mCommentBean.getHousescore());
                        mCommentAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            ToastUtils.showShort("网络异常");
            // The next load-more asks for the failed page again.
            if (mPageNum > 1) {
                mPageNum = mPageNum - 1;
            }
        }

        @Override
        public void onFinish() {
            // This runs after both success and failure. It hides the first-load spinner and ends
            // the load-more state so another pull can start.
            super.onFinish();
            mProgressBar.setVisibility(View.GONE);
            mPopupComment.setPullLoadMoreCompleted();
        }
    };

}
