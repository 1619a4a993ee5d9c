/*
 * Shows the home tab: a title bar inset below the status bar, a pager with an indicator, and a
 * weather readout that opens the weather screen when tapped. HomeTabFragment_ViewBinding assigns
 * its views. initData creates the presenter and asks it for categories and weather at once, and
 * weather comes back through showWeaterInfo. Clicks on the bound views are routed to onClick.
 */
package com.quararen.yum.laigaoeditor.module.home;

import android.content.Intent;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.base.fragments.BaseFragment;
import com.quararen.yum.laigaoeditor.model.entities.RefreshNewsFragmentEvent;
import com.quararen.yum.laigaoeditor.module.me.weather.android.util.UiUtil;
import com.quararen.yum.laigaoeditor.module.me.weather.weather.IndexWeatherActivity;
import com.quararen.yum.laigaoeditor.module.me.weather.weather.api.ApiManager;
import com.quararen.yum.laigaoeditor.module.me.weather.weather.api.entity.Cond;
import com.quararen.yum.laigaoeditor.module.me.weather.weather.api.entity.HeWeatherDataService30;
import com.quararen.yum.laigaoeditor.module.me.weather.weather.api.entity.Weather;
import com.quararen.yum.laigaoeditor.utils.CommonUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页 Tab
 */

public class HomeTabFragment extends BaseFragment implements Contract.View {
    /**
     * Assigned by HomeTabFragment_ViewBinding, which needs them non-private; they are null before
     * binding and after unbind.
     */
    LinearLayout mTitleBar;
    MagicIndicator mMagicIndicator;
    ViewPager mViewPager;
    ImageView mWeatherIcon;
    TextView mWeatherInfo;

    public static HomeTabFragment newInstance() {
        return new HomeTabFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On API 19 and above the status bar height is assigned, not added, as the top margin, so
        // repeated resumes do not grow it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int height = UiUtil.getStatusBarHeight();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mTitleBar.getLayoutParams();
            layoutParams.topMargin = height;
            mTitleBar.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

    }
    /**
     * Relies on the presenter that initData creates.
     */
    public void refreshCate() {
        ((Contract.Presenter) mPresenter).getCategory();
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter must exist before the two requests; weather is requested once here, not on
        // every resume.
        mPresenter = new Presenter(getContext(), this);
        ((Contract.Presenter) mPresenter).getCategory();
        ((Contract.Presenter) mPresenter).updateWeather();

    }


    @Override
    public void showWeaterInfo(Weather weather) {

        // Rejected weather leaves the previous text and icon in place.
        if (!ApiManager.acceptWeather(weather)) return;
        HeWeatherDataService30 dataService = weather.get();
        String degree = dataService.now.tmp;
        boolean night = CommonUtils.isNight();
        // Only the first daily forecast entry is read, and its night or day text picks the icon;
        // the temperature comes from current conditions.
        Cond cond = dataService.dailyForecast.get(0).cond;
        String weatherInfo = night ? cond.txtN : cond.txtD;
        mWeatherInfo.setText(getResources().getString(R.string.temperature,degree));
        BaseApplication.setWeatherImageSmall(mWeatherIcon,weatherInfo);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news;
    }



    /**
     * Any other id falls through with no action, including the search box that the binding also
     * routes here.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.add_btn:
                EventBus.getDefault().post(new RefreshNewsFragmentEvent(1));
                break;
            case R.id.weather_layout:
                Intent intent = new Intent(getContext(), IndexWeatherActivity.class);
                startActivity(intent);
                break;
        }
    }
}
