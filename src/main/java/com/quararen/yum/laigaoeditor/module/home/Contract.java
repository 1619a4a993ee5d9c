/*
 * Pairs the home presenter, which loads categories and refreshes weather, with the view that
 * displays the weather it receives.
 */
package com.quararen.yum.laigaoeditor.module.home;

import com.quararen.yum.laigaoeditor.base.BasePresenter;
import com.quararen.yum.laigaoeditor.module.me.weather.weather.api.entity.Weather;

public class Contract {


    public interface Presenter extends BasePresenter {

        void getCategory();
        void updateWeather();
    }

    public interface View {



        void showWeaterInfo(Weather weather);
    }


}
