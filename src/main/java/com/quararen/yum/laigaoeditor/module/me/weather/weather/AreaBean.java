/*
 * Holds a parsed weather response as nested beans that can only be read, one class per JSON
 * object: now, aqi.city, the daily_forecast entries and the suggestion indexes all sit under
 * HeWeather5Bean. IndexWeatherActivity wraps the same HeWeather5 list in several instances that
 * differ only in itemType. ApiManager turns an instance into Weather by way of a Gson JSON tree,
 * so the field names here also serve as the JSON keys that conversion depends on.
 */
package com.quararen.yum.laigaoeditor.module.me.weather.weather;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The weather of one city as WeatherApi returns it (HeWeather v5, key "HeWeather5"), and one row
 * of the weather page: itemType picks the row layout of MultipleItemQuickAdapter (1 temperature,
 * 3 suggestion, 4 air, 5 forecast). All values are strings, as the weather host sends them.
 */
public class AreaBean implements MultiItemEntity {

    /**
     * ApiManager's Gson conversion finds this list only under this exact name, which is the
     * alternate key on Weather; its first element holds the city's weather.
     */
    private List<HeWeather5Bean> HeWeather5;
    /**
     * Not part of the response: it is 0 until setItemType is called, and IndexWeatherActivity sets
     * it to 1, 3, 4 or 5. The Gson conversion carries it along as a key that Weather has no field
     * for.
     */
    private int itemType;

    public List<HeWeather5Bean> getHeWeather5() {
        return HeWeather5;
    }

    /**
     * Rows share this list reference rather than copies, so every row built from one response
     * shows the same data.
     */
    public void setHeWeather5(List<HeWeather5Bean> HeWeather5) {
        this.HeWeather5 = HeWeather5;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Below this level there are only getters, so nothing here changes the parsed values; a key
     * missing from the response leaves its getter returning null.
     */
    public static class HeWeather5Bean {

        /**
         * now and its tmp become HeWeatherDataService30.Now in ApiManager's conversion.
         */
        private NowBean now;
        private AqiBean aqi;
        /**
         * The name daily_forecast matches the SerializedName on
         * HeWeatherDataService30.dailyForecast, which is how the forecast reaches Weather.
         */
        private List<DailyForecastBean> daily_forecast;
        private SuggestionBean suggestion;

        public NowBean getNow() {
            return now;
        }

        public AqiBean getAqi() {
            return aqi;
        }

        public List<DailyForecastBean> getDaily_forecast() {
            return daily_forecast;
        }

        public SuggestionBean getSuggestion() {
            return suggestion;
        }

        /**
         * Current weather: tmp in degrees, cond the condition code and text.
         */
        public static class NowBean {

            private String tmp;
            private CondBean cond;

            public String getTmp() {
                return tmp;
            }

            public CondBean getCond() {
                return cond;
            }

            public static class CondBean {

                /**
                 * The code is kept as text; WeatherIconSelector takes codes in this form and
                 * returns weather_unknown for any that are not numeric.
                 */
                private String code;
                private String txt;

                public String getCode() {
                    return code;
                }

                public String getTxt() {
                    return txt;
                }
            }
        }

        public static class AqiBean {

            private CityBean city;

            public CityBean getCity() {
                return city;
            }

            /**
             * Air quality: aqi index, qlty its text, and the pollutant values.
             */
            public static class CityBean {

                private String aqi;
                private String qlty;
                private String pm25;
                private String no2;
                private String so2;
                private String co;
                private String o3;

                public String getAqi() {
                    return aqi;
                }

                public String getQlty() {
                    return qlty;
                }

                public String getPm25() {
                    return pm25;
                }

                public String getNo2() {
                    return no2;
                }

                public String getSo2() {
                    return so2;
                }

                public String getCo() {
                    return co;
                }

                public String getO3() {
                    return o3;
                }
            }
        }

        /**
         * One day of the forecast.
         */
        public static class DailyForecastBean {

            /**
             * The date is kept as the host's text; nothing here parses it.
             */
            private String date;
            private CondBean cond;
            private TmpBean tmp;
            private WindBean wind;

            public String getDate() {
                return date;
            }

            public CondBean getCond() {
                return cond;
            }

            public TmpBean getTmp() {
                return tmp;
            }

            public WindBean getWind() {
                return wind;
            }

            /**
             * Daytime condition code and text, and the night text (read by the home tab).
             */
            public static class CondBean {

                private String code_d;
                private String txt_d;
                /**
                 * txt_n has no getter, but the Gson conversion reads fields, so it still reaches
                 * Cond.txtN.
                 */
                private String txt_n;

                public String getCode_d() {
                    return code_d;
                }

                public String getTxt_d() {
                    return txt_d;
                }
            }

            public static class TmpBean {

                /**
                 * Like every value here these are strings, so a reader that needs numbers must
                 * parse them first.
                 */
                private String max;
                private String min;

                public String getMax() {
                    return max;
                }

                public String getMin() {
                    return min;
                }
            }

            /**
             * dir is the wind direction, sc the wind force.
             */
            public static class WindBean {

                private String dir;
                private String sc;

                public String getDir() {
                    return dir;
                }

                public String getSc() {
                    return sc;
                }
            }
        }

        public static class SuggestionBean {

            /**
             * Each suggestion key maps to the same IndexBean shape, so another index needs only a
             * field and a getter here.
             */
            private IndexBean comf;
            private IndexBean drsg;
            private IndexBean flu;
            private IndexBean sport;
            private IndexBean trav;

            public IndexBean getComf() {
                return comf;
            }

            public IndexBean getDrsg() {
                return drsg;
            }

            public IndexBean getFlu() {
                return flu;
            }

            public IndexBean getSport() {
                return sport;
            }

            public IndexBean getTrav() {
                return trav;
            }

            /**
             * One living index: brf is the short verdict, txt the advice.
             */
            public static class IndexBean {

                private String brf;
                private String txt;

                public String getBrf() {
                    return brf;
                }

                public String getTxt() {
                    return txt;
                }
            }
        }
    }
}
