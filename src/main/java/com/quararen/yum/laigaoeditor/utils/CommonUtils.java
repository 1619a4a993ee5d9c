package com.quararen.yum.laigaoeditor.utils;

import java.util.Calendar;

public class CommonUtils {

    /**
     * Creates an instance of the class with the given full name through its no-argument
     * constructor. Returns null when the class can't be found or created.
     */
    public static Object getClassByName(String className) {
        try {
            return Class.forName(className).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 是否是夜间：18 点到次日 6 点之前
     */
    public static boolean isNight() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour >= 18 || hour < 6;
    }
}
