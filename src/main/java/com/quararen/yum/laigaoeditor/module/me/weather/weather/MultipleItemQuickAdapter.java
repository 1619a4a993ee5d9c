/*
 * Binds weather data for one place to list rows of four kinds, with the BaseMultiItemQuickAdapter
 * library choosing each row's layout by its view type. The constructor maps type numbers to
 * layouts, and convert then fills the inflated views for each type. Every case reads only the
 * first entry of getHeWeather5(). Weather icons are found at runtime by turning a condition code
 * into a mipmap resource name through WeatherIconSelector. The air and forecast rows catch
 * exceptions, so incomplete data leaves the rest of that row unfilled instead of stopping the
 * list.
 */
package com.quararen.yum.laigaoeditor.module.me.weather.weather;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quararen.yum.laigaoeditor.R;

import java.util.List;

public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<AreaBean,BaseViewHolder>{

    /**
     * Kept so convert can look up resources by name, which needs the Resources object and the
     * package name.
     */
    private Context context;
    public MultipleItemQuickAdapter(List<AreaBean> data, Context context) {
            super(data);
            // view types: 1 temperature, 3 suggestion, 4 air info, 5 forecast
            addItemType(1, R.layout.item_temperature);

            addItemType(3, R.layout.item_suggestion);

            addItemType(4, R.layout.item_air_info);

            addItemType(5, R.layout.item_forecast);

            // Must be set before any row is bound, because convert uses it for cases 1 and 5.
            this.context = context;
            }


    @Override
    protected void convert(BaseViewHolder helper, AreaBean item) {
        // The type selects a registered layout, so each case may use only the view ids in that
        // layout. A type with no case gets no data.
        switch (helper.getItemViewType()) {
            case 1:
                // The code is mapped to an icon name, and getIdentifier resolves that name to a
                // mipmap id in this app's package.
                String t_icon = WeatherIconSelector.WeatherIconName(item.getHeWeather5().get(0).getNow().getCond().getCode());
                int t_rid = context.getResources().getIdentifier(t_icon, "mipmap", context.getApplicationContext().getPackageName());
                helper.setImageResource(R.id.T_weather_icon, t_rid);
                helper.setText(R.id.T_weather, item.getHeWeather5().get(0).getNow().getCond().getTxt());
                helper.setText(R.id.T_temperature, item.getHeWeather5().get(0).getNow().getTmp() + "℃");
                // The high and low come from the first daily forecast entry, not from the current
                // reading.
                helper.setText(R.id.T_max_temperature,item.getHeWeather5().get(0).getDaily_forecast()
                        .get(0).getTmp().getMax() + "℃");
                helper.setText(R.id.T_min_temperature,item.getHeWeather5().get(0).getDaily_forecast()
                        .get(0).getTmp().getMin() + "℃");
                // Cases 1 and 4 both show PM2.5 and air quality, but only case 4 is wrapped in a
                // try.
                helper.setText(R.id.T_pm25,"PM25:" + item.getHeWeather5().get(0).getAqi().getCity().getPm25());
                helper.setText(R.id.T_air,"空气质量:" + item.getHeWeather5().get(0).getAqi().getCity().getQlty());
                break;
            case 3:
                helper.setText(R.id.comf_brief,"舒适指数---" + item.getHeWeather5().get(0).getSuggestion()
                        .getComf().getBrf());
                helper.setText(R.id.comf_txt,item.getHeWeather5().get(0).getSuggestion()
                        .getComf().getTxt());
                helper.setText(R.id.cloth_brief,"穿衣指数---" + item.getHeWeather5().get(0).getSuggestion()
                        .getDrsg().getBrf());
                helper.setText(R.id.cloth_txt,item.getHeWeather5().get(0).getSuggestion()
                        .getDrsg().getTxt());
                helper.setText(R.id.flu_brief,"感冒指数---" + item.getHeWeather5().get(0).getSuggestion()
                        .getFlu().getBrf());
                helper.setText(R.id.flu_txt,item.getHeWeather5().get(0).getSuggestion()
                        .getFlu().getTxt());
                helper.setText(R.id.sport_brief,"运动指数---" + item.getHeWeather5().get(0).getSuggestion()
                        .getSport().getBrf());
                helper.setText(R.id.sport_txt,item.getHeWeather5().get(0).getSuggestion()
                        .getSport().getTxt());
                helper.setText(R.id.travel_brief,"旅游指数---" + item.getHeWeather5().get(0).getSuggestion()
                        .getTrav().getBrf());
                helper.setText(R.id.travel_txt,item.getHeWeather5().get(0).getSuggestion()
                        .getTrav().getTxt());
                break;
            case 4:
                try{
                helper.setText(R.id.air_aiq_tv, "空气指数:  " + item.getHeWeather5().get(0).getAqi().getCity().getAqi());
                helper.setText(R.id.air_qlty_tv, "空气质量:  " + item.getHeWeather5().get(0).getAqi().getCity().getQlty());
                helper.setText(R.id.air_pm25_tv, "PM25指数:  " + item.getHeWeather5().get(0).getAqi().getCity().getPm25());
                helper.setText(R.id.air_no2_tv, "二氧化氮指数:  " + item.getHeWeather5().get(0).getAqi().getCity().getNo2());
                helper.setText(R.id.air_so2_tv, "二氧化硫指数:  " + item.getHeWeather5().get(0).getAqi().getCity().getSo2());
                helper.setText(R.id.air_co_tv, "一氧化碳指数:  " + item.getHeWeather5().get(0).getAqi().getCity().getCo());
                helper.setText(R.id.air_o3_tv, "臭氧指数:  " + item.getHeWeather5().get(0).getAqi().getCity().getO3());
                }catch (Exception e){
                    // missing air data leaves the remaining fields unset
                }
                break;
            case 5:
                try{
                // i runs from 1 to 3 to match the numbered view ids, while the forecast list is
                // read at i-1. For example, i=2 reads entry 1 into forecast_date_2,
                // forecast_temp_2 and the other views ending in _2.
                for (int i = 1; i < 4; i++) {
                    String icon = WeatherIconSelector.WeatherIconName(item.getHeWeather5().get(0).getDaily_forecast().get(i-1).getCond().getCode_d());
                    int rid = context.getResources().getIdentifier(icon, "mipmap", context.getApplicationContext().getPackageName());
                    // View ids are found by name because the suffix changes on each pass. The
                    // first getIdentifier call finds the drawable, and this one finds the view.
                    helper.setImageResource(context.getResources().getIdentifier("forecast_icon_" + i, "id", context.getApplicationContext().getPackageName()),rid);
                    helper.setText(context.getResources().getIdentifier("forecast_date_" + i, "id", context.getApplicationContext().getPackageName()),item.getHeWeather5().get(0).getDaily_forecast().get(i-1).getDate());
                    // The low is shown before the high. A low of 12 and a high of 20 give
                    // "温度:12℃/20℃".
                    helper.setText(context.getResources().getIdentifier("forecast_temp_" + i, "id", context.getApplicationContext().getPackageName()),"温度:" + item.getHeWeather5().get(0).getDaily_forecast().get(i-1).getTmp().getMin() + "℃/" + item.getHeWeather5().get(0).getDaily_forecast().get(i-1).getTmp().getMax() + "℃");
                    // Joins the daytime condition text, the high, the wind direction and the wind
                    // scale into one line, with spaces between them.
                    helper.setText(context.getResources().getIdentifier("forecast_txt_" + i, "id", context.getApplicationContext().getPackageName()), item.getHeWeather5().get(0).getDaily_forecast().get(i-1).getCond().getTxt_d() + "  最高温度" + item.getHeWeather5().get(0).getDaily_forecast().get(i-1).getTmp().getMax() + "℃  " + item.getHeWeather5().get(0).getDaily_forecast().get(i-1).getWind().getDir()+"  风力" + item.getHeWeather5().get(0).getDaily_forecast().get(i-1).getWind().getSc());
                }
                }catch (Exception e){
                    // missing forecast data stops filling the remaining days
                }
                break;
        }
    }

}
