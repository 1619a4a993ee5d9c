// Stand-in for cc.fussen.cache.Cache (cachelibrary, not served by the registry): keeps objects as
// Gson JSON, one file per key under the app's files dir.
package cc.fussen.cache;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.ByteArrayOutputStream;

public class Cache {

    private static final Gson GSON = new Gson();
    private final File dir;

    private Cache(Context context) {
        dir = new File(context.getFilesDir(), "cache");
    }

    public static Cache with(Context context) {
        return new Cache(context);
    }

    /** Replaces what was kept under key. */
    public void saveCache(String key, Object obj) {
        dir.mkdirs();
        try {
            OutputStream out = new FileOutputStream(new File(dir, key));
            out.write(GSON.toJson(obj).getBytes("UTF-8"));
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** null when nothing was kept under key. */
    public <T> T getCache(String key, Class<T> clazz) {
        File file = new File(dir, key);
        if (!file.exists()) return null;
        try {
            InputStream in = new FileInputStream(file);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                bytes.write(buf, 0, n);
            }
            in.close();
            return GSON.fromJson(bytes.toString("UTF-8"), clazz);
        } catch (IOException e) {
            return null;
        }
    }
}
