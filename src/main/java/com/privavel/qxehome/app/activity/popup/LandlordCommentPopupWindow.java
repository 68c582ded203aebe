/*
 * Loads paged comments about a landlord into a popup list. The constructor sets up the list,
 * attaches a load-more listener and requests page 1. The shared mHandler creates the adapter from
 * the first parsed response and appends the items of later ones. An empty later page turns off
 * load-more. The listener raises mPageNum before each request, and the failure path lowers it
 * again, so a failed page is asked for once more on the next pull.
 */
package com.privavel.qxehome.app.activity.popup;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.adapter.tenant.CommentLandlordAdapter;
import com.privavel.qxehome.app.api.TenantApi;
import com.privavel.qxehome.app.base.BasePopupWindow;
import com.privavel.qxehome.app.bean.tenant.LandlordCommentBean;
import com.privavel.qxehome.app.utils.ToastUtils;
import com.privavel.qxehome.app.widget.recycler.LoadMoreRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;

import org.apache.http.Header;

public class LandlordCommentPopupWindow extends BasePopupWindow{

    private View mMenuView;

    private LoadMoreRecyclerView mPopupComment;
    private Context mContext;
    private CommentLandlordAdapter mCommentAdapter;

    /**
     * Starts at 1 and is never reset. Together with mRow it selects the slice to fetch: page 2
     * with 20 rows covers items 21 to 40.
     */
    private int mPageNum = 1;
    private int mRow = 20;

    private int id;
    private String photo;
    private ProgressBar mProgressBar;

    private List<LandlordCommentBean.HouseModelScoreListEntity> modelScoreListEntities;

    public LandlordCommentPopupWindow(Activity context, int id, String photo) {
        super(context);
        mContext = context;
        this.id = id;
        this.photo = photo;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popup_comment_landlord, null);
        mProgressBar = (ProgressBar) mMenuView.findViewById(R.id.loading);
        mPopupComment = (LoadMoreRecyclerView) mMenuView.findViewById(R.id.popup_comment_rv);
        mPopupComment.setLinearLayout();
        // The page is raised before the request is sent. For example, from page 1 a pull asks for
        // page 2.
        mPopupComment.setOnPullLoadMoreListener(new LoadMoreRecyclerView.PullLoadMoreListener() {

            @Override
            public void onLoadMore() {
                mPageNum = mPageNum + 1;
                TenantApi.getLandlordComment(id, mPageNum, mRow, mHandler);
            }
        });
        // 设置LandlordCommentPopupWindow的View
        this.setContentView(mMenuView);
        // This must follow the view lookups, because it shows mProgressBar and the handler later
        // hides it.
        initDate();
    }

    private void initDate() {
        mProgressBar.setVisibility(View.VISIBLE);
        TenantApi.getLandlordComment(id, mPageNum, mRow, mHandler);
    }

    /**
     * As a field initializer, this runs before the constructor body that calls initDate, so the
     * request always has a handler.
     */
    private TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Gson gson = new Gson();
            LandlordCommentBean mCommentBean = gson.fromJson(responseString, LandlordCommentBean.class);
            // A null parse result, as for an empty body, is skipped. Malformed JSON throws.
            if (mCommentBean != null){
                if (mCommentAdapter == null){
                    // No header exists here, so the first response only creates the adapter and
                    // hands it the photo.
                    mCommentAdapter = new CommentLandlordAdapter(mContext, mCommentBean.getHouseModelScoreList(), photo);
                    mPopupComment.setAdapter(mCommentAdapter);
                }else{
                    // A later page with zero items shows a toast and calls setHasMore(false).
                    // mPageNum keeps the empty page's number.
                    if (mCommentBean.getHouseModelScoreList().size() == 0 && mPageNum > 1){
                        ToastUtils.showShort("没有更多评论！");
                        mPopupComment.setHasMore(false);
                    }else{
                        // The new page is added to the adapter's own list, then everything is
                        // redrawn.
                        mCommentAdapter.getmHousescoreList().addAll(mCommentBean.getHouseModelScoreList());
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
            super.onFinish();
            // This runs after success or failure and clears both the load-more state and the
            // spinner.
            mPopupComment.setPullLoadMoreCompleted();
            mProgressBar.setVisibility(View.GONE);
        }
    };

}
