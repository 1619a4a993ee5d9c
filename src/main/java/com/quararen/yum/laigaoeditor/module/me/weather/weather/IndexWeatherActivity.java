/*
 * Weather detail screen: it takes the one selected area from ApiManager and shows its name. It
 * then requests that area's weather in the background and, on the main thread, fills a vertical
 * list with one row per section. The same response is reused for every row, and only the item type
 * tells MultipleItemQuickAdapter which section to draw. The request is held in mDisposable and
 * disposed in onDestroy, so no result is delivered after the screen is gone.
 */
package com.quararen.yum.laigaoeditor.module.me.weather.weather;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.base.BackActivity;
import com.quararen.yum.laigaoeditor.module.me.weather.weather.api.ApiManager;
import com.quararen.yum.laigaoeditor.network.Network;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 天气详情：选中地区的实况、生活指数、空气质量和三天预报
 */
public class IndexWeatherActivity extends BackActivity {

    /**
     * Set once in initWidget; the screen has no refresh, so it makes one request per opening.
     */
    private Disposable mDisposable;

    @Override
    protected int getContentView() {
        return R.layout.activity_index_weather;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("天气");
        // loadSelectedArea always returns exactly one area, using its defaults when nothing is
        // stored, so get(0) always finds an element.
        ApiManager.Area area = ApiManager.loadSelectedArea(this).get(0);
        ((TextView) findViewById(R.id.tv_area)).setText(area.name);
        final RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDisposable = Network.getWeatherApi().getWeather(area.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AreaBean>() {
                    @Override
                    public void accept(AreaBean bean) throws Exception {
                        // 同一份数据按 4 种类型各显示一行：1 实况 3 生活指数 4 空气质量 5 预报
                        List<AreaBean> items = new ArrayList<>();
                        // Type 2 is not used, and the order of this array is the order of the rows
                        // on screen.
                        int[] types = {1, 3, 4, 5};
                        for (int type : types) {
                            AreaBean item = new AreaBean();
                            item.setHeWeather5(bean.getHeWeather5());
                            item.setItemType(type);
                            items.add(item);
                        }
                        // A new adapter is set once per response, and the list stays empty until
                        // then.
                        recyclerView.setAdapter(new MultipleItemQuickAdapter(items, IndexWeatherActivity.this));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure only a toast is shown, and the list stays empty.
                        BaseApplication.showToast("获取天气失败");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy, so the callbacks that touch this activity's views no
        // longer run during teardown.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
