/*
 * Lets the user page left and right through a house's pictures in full screen. It starts at the
 * page given by the image_index extra. The list comes from the image_urls extra, and the toolbar
 * title tracks the current page. Each page is a plain ImageView that Glide fills from the picture
 * URL.
 */
package com.privavel.qxehome.app.activity.tenant;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.base.BaseActivity;
import com.privavel.qxehome.app.bean.tenant.HouseInfoBean;
import com.privavel.qxehome.app.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源图片浏览：从 image_index 开始左右滑动，标题显示 "图片标题 (第几张/共几张)"
 */
public class ImagePagerActivity extends BaseActivity {

    private List<HouseInfoBean.PictureListEntity> mPictureList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_pager;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initView() {
        // A missing extra becomes an empty list, so getCount returns 0 and showTitle's bounds
        // check leaves the title untouched.
        mPictureList = (List<HouseInfoBean.PictureListEntity>) getIntent().getSerializableExtra("image_urls");
        if (mPictureList == null) {
            mPictureList = new ArrayList<>();
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_image);
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        // ViewPager clamps this index to the adapter's range. The title is then set from
        // getCurrentItem rather than from the raw extra, and it is set directly here instead of
        // waiting for a selection event.
        int index = getIntent().getIntExtra("image_index", 0);
        viewPager.setCurrentItem(index);
        showTitle(viewPager.getCurrentItem());
    }

    /**
     * Builds the title as an optional picture title plus a 1-based counter. For example, position
     * 1 of 5 with title "Bedroom" gives "Bedroom (2/5)", and an empty title gives "(2/5)".
     * Positions at or past the list size are ignored.
     */
    private void showTitle(int position) {
        if (position < mPictureList.size()) {
            String title = mPictureList.get(position).getTitle();
            getTvTitle().setText((StringUtils.isEmpty(title) ? "" : title + " ")
                    + "(" + (position + 1) + "/" + mPictureList.size() + ")");
        }
    }

    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPictureList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Creates a fresh ImageView for each page, starts an asynchronous Glide load with a
         * placeholder, and adds it to the container at full size. The view itself is returned as
         * the page key, which is why isViewFromObject compares by identity and destroyItem removes
         * the same object.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(ImagePagerActivity.this)
                    .load(mPictureList.get(position).getPicture())
                    .placeholder(R.mipmap.favorites_nopicture_icon)
                    .into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
