/*
 * Shows a full-screen paged walkthrough with one image page per TutorialItem passed in the
 * starting Intent. initWidget reads the list, installs an adapter that creates one ImageView per
 * page, and keeps the bottom button's label in step with the current page. onClick either advances
 * one page or, on skip or past the last page, opens WelcomeActivity and finishes.
 */
package com.quararen.yum.laigaoeditor.module.start.wedget;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BaseActivity;
import com.quararen.yum.laigaoeditor.module.start.welcome.WelcomeActivity;

import java.util.List;

/**
 * 引导页：首次启动时由 WelcomeActivity 打开（extra "tutorial_items"）。
 * 跳过或看完最后一页后，重新进入欢迎页，由它按之后启动的方式进入主页面或登录。
 */
public class MaterialTutorialActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager mViewPager;
    private Button mBtnNext;
    private List<TutorialItem> mItems;

    @Override
    protected int getContentView() {
        return R.layout.activity_tutorial;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The list must be put in the Intent under this exact key, because the adapter, the label
        // logic and onClick all read mItems afterwards.
        mItems = getIntent().getParcelableArrayListExtra("tutorial_items");
        mViewPager = findViewById(R.id.view_pager);
        mBtnNext = findViewById(R.id.btn_next);
        findViewById(R.id.tv_skip).setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mItems.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is the ImageView itself, so the key returned from instantiateItem is
                // compared by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TutorialItem item = mItems.get(position);
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // backgroundColor holds a color resource id that is resolved here; the color shows
                // through any transparent parts of the image.
                imageView.setBackgroundColor(getResources().getColor(item.getBackgroundColor()));
                imageView.setImageResource(item.getDrawable());
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes exactly the view added in instantiateItem, so ViewPager can drop
                // offscreen pages without leaving stale children.
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The last page gets the final label and every other page gets "next"; with 3
                // items, position 2 shows the final label.
                mBtnNext.setText(position == mItems.size() - 1 ? "立即体验" : "下一步");
            }
        });
        // onPageSelected does not fire for the initial page, so the first label is set here; with
        // a single item, that page is already the last.
        mBtnNext.setText(mItems.size() == 1 ? "立即体验" : "下一步");
    }

    @Override
    public void onClick(View v) {
        // next is the index the pager would move to; with 3 items on page 2, next is 3, so even
        // the next button falls through to the else branch.
        int next = mViewPager.getCurrentItem() + 1;
        // The skip view shares this listener and fails the id check, so it ends the walkthrough
        // from any page.
        if (v.getId() == R.id.btn_next && next < mItems.size()) {
            mViewPager.setCurrentItem(next);
        } else {
            // 引导结束：欢迎页的首次标记已清除，再次进入即按用户进入主页面
            WelcomeActivity.show(this);
            finish();
        }
    }
}
