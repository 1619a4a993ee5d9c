package com.quararen.yum.laigaoeditor.utils;

import android.text.TextUtils;

import com.quararen.yum.laigaoeditor.network.Network;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StringUtils {

    /**
     * null, "" and blank text count as empty.
     */
    public static boolean isEmpty(CharSequence input) {
        return input == null || input.toString().trim().length() == 0;
    }

    /**
     * A path the server returns ("/uploads/a.jpg" or "uploads/a.jpg") becomes a full url on the
     * server root; a full url (http/https) or an empty value is returned as it is.
     */
    public static String fullUrl(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return Network.YUM_ROOT_URL + (url.startsWith("/") ? url.substring(1) : url);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" turned into relative text: 刚刚, n分钟前, n小时前, 昨天, n天前, and the
     * date itself ("yyyy-MM-dd") from 30 days back. Text that does not parse is returned as it is.
     */
    public static String formatSomeAgo(String date) {
        Date time;
        try {
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return date;
        }
        long diff = System.currentTimeMillis() - time.getTime();
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        long day = 24 * hour;
        if (diff < minute) {
            return "刚刚";
        } else if (diff < hour) {
            return diff / minute + "分钟前";
        } else if (diff < day) {
            return diff / hour + "小时前";
        } else if (diff < 2 * day) {
            return "昨天";
        } else if (diff < 30 * day) {
            return diff / day + "天前";
        }
        return date.substring(0, 10);
    }

    /**
     * Suffix after the last dot, e.g. "a/b.jpg" gives "jpg"; "" when there is no dot.
     */
    public static String getExtension(String path) {
        int dot = path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1);
    }

    /**
     * File suffix of a url or path, as written (case kept), e.g. "x/Report.DOCX" gives "DOCX".
     */
    public static String getFile_suffix(String path) {
        return getExtension(path);
    }

    /**
     * http or https url, e.g. "http://a.example/x".
     */
    public static boolean isHttpUrl(String url) {
        return url != null && url.matches("(?i)^https?://\\S+$");
    }

    /**
     * Items joined with ",".
     */
    public static String listToString(List<String> list) {
        return TextUtils.join(",", list);
    }

    /**
     * Plain text form part.
     */
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
