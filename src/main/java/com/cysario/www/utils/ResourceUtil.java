package com.cysario.www.utils;

import com.cysario.www.imageengine.Common.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Strings and assets of the application, reached without a Context.
 */
public class ResourceUtil {

    public static String getString(int id) {
        return MyApplication.getContext().getString(id);
    }

    /**
     * Reads a JSON object from a file in the app's assets. The app can't run without its data
     * files, so a missing or broken one is an IllegalStateException.
     */
    public static JSONObject readJsonAsset(String name) {
        try (InputStream in = MyApplication.getContext().getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Can't read the asset " + name, e);
        }
    }
}
