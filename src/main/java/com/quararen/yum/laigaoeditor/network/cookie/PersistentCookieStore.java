package com.quararen.yum.laigaoeditor.network.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cookie store kept in SharedPreferences, so a session survives a restart.
 * <p>
 * Every instance works on one process-wide set of cookies: Network's cookie manager and
 * AccountHelper each make their own instance, and the cookies the network layer receives at login
 * must be the ones AccountHelper reads. Creating an instance (re)loads that set from storage, which
 * always holds what the set holds.
 */
public class PersistentCookieStore implements CookieStore {

    private static final String PREFS_NAME = "CookiePrefsFile";
    private static final Gson GSON = new Gson();

    /** key (host|name|domain|path) -> cookie */
    private static final Map<String, StoredCookie> COOKIES = new LinkedHashMap<>();
    private static SharedPreferences sPrefs;

    public PersistentCookieStore(Context context) {
        synchronized (COOKIES) {
            sPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            COOKIES.clear();
            for (Map.Entry<String, ?> entry : sPrefs.getAll().entrySet()) {
                COOKIES.put(entry.getKey(), GSON.fromJson((String) entry.getValue(), StoredCookie.class));
            }
            removeExpired();
        }
    }

    /**
     * Keeps cookie for uri's host, replacing one with the same name, domain and path.
     */
    @Override
    public void add(URI uri, HttpCookie cookie) {
        synchronized (COOKIES) {
            StoredCookie stored = new StoredCookie(uri.getHost(), cookie);
            String key = stored.host + "|" + cookie.getName() + "|" + cookie.getDomain() + "|" + cookie.getPath();
            if (cookie.getMaxAge() == 0) {
                COOKIES.remove(key);
                sPrefs.edit().remove(key).apply();
            } else {
                COOKIES.put(key, stored);
                sPrefs.edit().putString(key, GSON.toJson(stored)).apply();
            }
        }
    }

    /**
     * Cookies that were set by uri's host or whose domain matches it.
     */
    @Override
    public List<HttpCookie> get(URI uri) {
        String host = uri.getHost();
        List<HttpCookie> result = new ArrayList<>();
        synchronized (COOKIES) {
            removeExpired();
            for (StoredCookie stored : COOKIES.values()) {
                HttpCookie cookie = stored.toHttpCookie();
                if (host != null && (host.equalsIgnoreCase(stored.host)
                        || HttpCookie.domainMatches(cookie.getDomain(), host))) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    @Override
    public List<HttpCookie> getCookies() {
        List<HttpCookie> result = new ArrayList<>();
        synchronized (COOKIES) {
            removeExpired();
            for (StoredCookie stored : COOKIES.values()) {
                result.add(stored.toHttpCookie());
            }
        }
        return result;
    }

    @Override
    public List<URI> getURIs() {
        List<URI> result = new ArrayList<>();
        synchronized (COOKIES) {
            for (StoredCookie stored : COOKIES.values()) {
                URI uri = URI.create("http://" + stored.host);
                if (!result.contains(uri)) {
                    result.add(uri);
                }
            }
        }
        return result;
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        synchronized (COOKIES) {
            Iterator<Map.Entry<String, StoredCookie>> it = COOKIES.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, StoredCookie> entry = it.next();
                if (entry.getValue().toHttpCookie().equals(cookie)
                        && (uri == null || uri.getHost().equalsIgnoreCase(entry.getValue().host))) {
                    it.remove();
                    sPrefs.edit().remove(entry.getKey()).apply();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Forgets every cookie, in memory and in storage (logout).
     */
    @Override
    public boolean removeAll() {
        synchronized (COOKIES) {
            boolean had = !COOKIES.isEmpty();
            COOKIES.clear();
            sPrefs.edit().clear().apply();
            return had;
        }
    }

    private static void removeExpired() {
        Iterator<Map.Entry<String, StoredCookie>> it = COOKIES.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, StoredCookie> entry = it.next();
            if (entry.getValue().isExpired()) {
                it.remove();
                sPrefs.edit().remove(entry.getKey()).apply();
            }
        }
    }

    /**
     * What is kept of a cookie. expiry is an absolute time in ms, -1 for a session cookie (kept
     * until removed).
     */
    private static class StoredCookie {
        String host;
        String name;
        String value;
        String domain;
        String path;
        boolean secure;
        int version;
        long expiry;

        StoredCookie(String host, HttpCookie cookie) {
            this.host = host;
            name = cookie.getName();
            value = cookie.getValue();
            domain = cookie.getDomain();
            path = cookie.getPath();
            secure = cookie.getSecure();
            version = cookie.getVersion();
            expiry = cookie.getMaxAge() < 0 ? -1 : System.currentTimeMillis() + cookie.getMaxAge() * 1000;
        }

        boolean isExpired() {
            return expiry != -1 && expiry <= System.currentTimeMillis();
        }

        HttpCookie toHttpCookie() {
            HttpCookie cookie = new HttpCookie(name, value);
            cookie.setDomain(domain);
            cookie.setPath(path);
            cookie.setSecure(secure);
            cookie.setVersion(version);
            cookie.setMaxAge(expiry == -1 ? -1 : (expiry - System.currentTimeMillis()) / 1000);
            return cookie;
        }
    }
}
