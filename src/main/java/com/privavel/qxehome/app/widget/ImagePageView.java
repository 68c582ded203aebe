/*
 * Shows an image banner. setTopEntities builds one page per URL, plus a copy of the last image
 * before them and a copy of the first after them, so the ViewPager holds len + 2 pages with the
 * real images at 1..len. When a scroll comes to rest on either copy, the page-change listener
 * jumps without animation to the matching real page, which lets swiping wrap around. A Handler
 * runnable advances one page every 5000 ms while isAutoPlay is set; dragging clears that flag
 * until the scroll settles. setTopEntities must run before startPlay, since the pager field is
 * only assigned while pages are built.
 */
package com.privavel.qxehome.app.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 头部广告
 */

public class ImagePageView extends FrameLayout implements View.OnClickListener {

    /**
     * Replaced on each setTopEntities call, because the layout is inflated again.
     */
    private ViewPager vp;
    private TextView pager_tv;
    //图片轮播视图
    private List<View> views;
    //自动播放延时
    private int delayTime;

    /**
     * Set by startPlay and by scroll-state changes. While it is false the runnable still reposts
     * itself; it only skips advancing.
     */
    private boolean isAutoPlay;
    private List<String> imageUrls;
    private Context context;

    /**
     * Bound to the looper of the thread that constructs the view, so the runnable and its
     * ViewPager calls run on that thread.
     */
    private Handler handler = new Handler();
    private OnItemClickListener mItemClickListener;
    /**
     * Adapter index the runnable advances from. It is synced from the pager whenever a scroll
     * comes to rest.
     */
    private int currentItem;


    //触发线程
    private final Runnable task = new Runnable() {

        public void run() {
            // Example with 3 URLs: 1→2, 2→3, 3→4 (the copy of the first image), and 4 % 4 + 1 = 1
            // if the idle handler has not already snapped back. Every pass reposts the task, so
            // once started the loop keeps running.
            if (isAutoPlay) {
                currentItem = (currentItem % (imageUrls.size() + 1)) + 1;
                if (currentItem == 0) {
                    vp.setCurrentItem(currentItem, false);
                    handler.post(task);
                } else {
                    vp.setCurrentItem(currentItem);
                    handler.postDelayed(task, 5000);
                }
            } else {
                handler.postDelayed(task, 5000);
            }
        }
    };


    public ImagePageView(Context context) {
        this(context, null);

    }

    public ImagePageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }


    public ImagePageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.imageUrls = new ArrayList<>();
        initView();

    }

    /**
     * 初始化View
     */
    private void initView() {
        this.views = new ArrayList<>();
        this.delayTime = 3000;

    }

    /**
     * 设置数据
     *
     * @param topEntities
     */
    public void setTopEntities(List<String> topEntities) {
        // The list must hold at least one URL: initUI reads index len - 1, which throws on an
        // empty list. Each call rebuilds every page in place of the earlier ones.
        this.imageUrls = topEntities;
        // Clears the old pages and child views, then builds new ones from this list.
        reset();
    }

    private void reset() {


        /**初始化*/
        views.clear();
        // 去掉上次的轮播布局，initUI 会重新加入
        removeAllViews();
        // removeAllViews drops the previous ViewPager, so the page-change listener added in initUI
        // is never stacked on the same pager twice.
        initUI();
    }


    /**
     * 初始化轮播图
     */
    private void initUI() {

        /**初始化布局*/
        View view = LayoutInflater.from(context).inflate(R.layout.image_pageview, this, true);
        /**加载控件*/
        vp = (ViewPager) view.findViewById(R.id.image_vp);
        pager_tv = (TextView) view.findViewById(R.id.pager_tv);
        pager_tv.setTextSize(16);
        // Must be at least 1. The loop below makes len + 2 pages from it.
        int len = imageUrls.size();

        // 首尾各加一页，用于循环滑动
        for (int i = 0; i <= len + 1; i++) {
            View page = LayoutInflater.from(context).inflate(R.layout.image_content_pager, null);

            ImageView iv = (ImageView) page.findViewById(R.id.iv_title);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Page 0 mirrors the last URL and page len + 1 mirrors the first. With URLs a, b, c
            // the pages are c, a, b, c, a.
            if (i == 0) {
                Glide.with(context)
                        .load(imageUrls.get(len - 1))
                        .centerCrop()
                        .placeholder(R.mipmap.favorites_nopicture_icon)
                        .crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iv);
            } else if (i == len + 1) {
                Glide.with(context)
                        .load(imageUrls.get(0))
                        .centerCrop()
                        .placeholder(R.mipmap.favorites_nopicture_icon)
                        .crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);


            } else {
                Glide.with(context)
                        .load(imageUrls.get(i - 1))
                        .centerCrop()
                        .placeholder(R.mipmap.favorites_nopicture_icon)
                        .crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);


            }

            // Every page reports clicks to this view's onClick, which maps the pager position back
            // to a list index.
            page.setOnClickListener(this);
            views.add(page);

        }
        vp.setAdapter(new MyPagerAdapter());

        vp.setFocusable(true);
        // Starts on the first real page, not on the leading copy.
        vp.setCurrentItem(1);
        currentItem = 1;
        // Set directly here. Later updates come from onPageSelected through the
        // viewpager_indicator string.
        pager_tv.setText("1/" + len);
        vp.addOnPageChangeListener(new MyOnPageChangeListener());

    }


    /**
     * 开始自动播放
     */
    public void startPlay() {
        isAutoPlay = true;
        handler.postDelayed(task, delayTime);
    }

    /**
     * item监听
     *
     * @param listener
     */
    public void setOnItemClickListener(
            OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }


    /**
     * viewpage适配器
     */

    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Equals len + 2, counting both copy pages.
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are built up front; the adapter only attaches and detaches them. The key
            // returned is the view itself, which is why isViewFromObject compares by identity.
            container.addView(views.get(position));

            return views.get(position);

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    ;

    /***
     *Viewpage监听器
     */

    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {

                // With 3 URLs, coming to rest on page 0 jumps to 3 and resting on page 4 jumps to
                // 1, both without animation. currentItem then follows, so auto play resumes from
                // the page the user left.
                case ViewPager.SCROLL_STATE_IDLE:
                    //滑动停止，首尾占位页跳回对应的真实页
                    if (vp.getCurrentItem() == 0) {
                        vp.setCurrentItem(imageUrls.size(), false);
                    } else if (vp.getCurrentItem() == imageUrls.size() + 1) {
                        vp.setCurrentItem(1, false);
                    }
                    currentItem = vp.getCurrentItem();
                    isAutoPlay = true;
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    // Stops the runnable from advancing while the finger is down. Settling or idle
                    // turns it back on.
                    isAutoPlay = false;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    isAutoPlay = true;
                    break;
            }

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


        }

        @Override
        public void onPageSelected(int position) {
            Logger.i("onPageSelected", "" + position);
            // Passes the raw adapter position and the URL count as format arguments. While a copy
            // page is selected, the position is 0 or len + 1 until the idle jump.
            CharSequence text = context.getString(R.string.viewpager_indicator,
                    position, imageUrls.size());
            pager_tv.setText(text);
        }


    }

    ;


    /**
     * item点击自定义监听接口
     */
    public interface OnItemClickListener {
        /**
         * position is the 0-based index into the URL list.
         */
        void click(View view, int position);
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            //减去首位的占位页
            int position = vp.getCurrentItem() - 1;
            mItemClickListener.click(v, position);

        }
    }


}
