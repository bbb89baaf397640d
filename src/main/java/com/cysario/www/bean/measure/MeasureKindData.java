package com.cysario.www.bean.measure;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The measure kinds of one examination, as its data file lists them.
 */
public class MeasureKindData {

    public ArrayList<MeasureKindItem> items;

    /**
     * Reads {"items": [{"kindId", "key", "chineseName", "englishName", "measureType"}, ...]}.
     */
    public static MeasureKindData fromJson(JSONObject json) {
        MeasureKindData data = new MeasureKindData();
        data.items = new ArrayList<>();
        JSONArray items = json.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject o = items.optJSONObject(i);
            MeasureKindItem item = new MeasureKindItem();
            item.kindId = o.optInt("kindId");
            item.key = o.optString("key");
            item.chineseName = o.optString("chineseName");
            item.englishName = o.optString("englishName");
            item.measureType = o.optString("measureType");
            data.items.add(item);
        }
        return data;
    }

    public static class MeasureKindItem {
        public int kindId;
        public String key;
        public String chineseName;
        public String englishName;
        /** Dis, Dis_Y, Area, Area_Perimeter or Area_Free. */
        public String measureType;
        /** The measured result, empty while the kind is not measured. */
        public String result;
        public String selectedKey;
    }
}
