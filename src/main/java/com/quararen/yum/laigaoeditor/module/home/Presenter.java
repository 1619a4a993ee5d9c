/*
 * Home presenter that loads weather for the first saved area and passes it to the view. Weather
 * requests go through an ApiManager listener callback instead of a held subscription.
 */
package com.quararen.yum.laigaoeditor.module.home;

import android.content.Context;

import com.quararen.yum.laigaoeditor.module.me.weather.weather.api.ApiManager;
import com.quararen.yum.laigaoeditor.module.me.weather.weather.api.entity.Weather;

import io.reactivex.disposables.Disposable;

public class Presenter implements Contract.Presenter {
    private Disposable mDisposable;
    private Context mContext;
    private Contract.View mView;

    public Presenter(Context context, Contract.View view) {
        mContext = context;
        mView = view;
    }



    @Override
    public void unsubscribe() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void getCategory() {

    }

    @Override
    public void updateWeather() {
        // Reads the first entry of the selected areas, so at least one area must be stored.
        ApiManager.Area area = ApiManager.loadSelectedArea(mContext).get(0);
        ApiManager.updateWeather(mContext, area.id, new ApiManager.ApiListener() {
            @Override
            public void onReceiveWeather(Weather weather, boolean updated) {
                // Results flagged not updated and weather ApiManager rejects are both skipped, so
                // the view changes only on fresh, accepted data.
                if (updated && ApiManager.acceptWeather(weather))
                    mView.showWeaterInfo(weather);
            }

            @Override
            public void onUpdateError() {

            }
        });
    }
}
