package com.cysario.www.imageengine;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * The default parameters of each probe and preset, from the data file parameters.json:
 * {"probes": [{"id", "type", "presets": [{"id", "b": {...}, "pw": {...}}]}]}.
 */
public class ParameterManager {

    private final HashMap<String, JSONObject> presets = new HashMap<>();
    private final HashMap<String, Integer> probeTypes = new HashMap<>();
    private int firstProbeId;
    private int firstPresetId;

    public ParameterManager(JSONObject data) {
        JSONArray probes = data.optJSONArray("probes");
        for (int i = 0; probes != null && i < probes.length(); i++) {
            JSONObject probe = probes.optJSONObject(i);
            JSONArray probePresets = probe.optJSONArray("presets");
            for (int j = 0; probePresets != null && j < probePresets.length(); j++) {
                JSONObject preset = probePresets.optJSONObject(j);
                String key = key(probe.optInt("id"), preset.optInt("id"));
                if (presets.isEmpty()) {
                    firstProbeId = probe.optInt("id");
                    firstPresetId = preset.optInt("id");
                }
                presets.put(key, preset);
                probeTypes.put(key, probe.optInt("type"));
            }
        }
    }

    private static String key(int probeId, int presetId) {
        return probeId + "/" + presetId;
    }

    public int getFirstProbeId() {
        return firstProbeId;
    }

    public int getFirstPresetId() {
        return firstPresetId;
    }

    /** 0 for a probe and preset that the data doesn't hold. */
    public int getProbeType(int probeId, int presetId) {
        Integer type = probeTypes.get(key(probeId, presetId));
        return type == null ? 0 : type;
    }

    /** null for a probe and preset that the data doesn't hold. */
    public BParameterInfo getBParameterInfo(int probeId, int presetId) {
        JSONObject preset = presets.get(key(probeId, presetId));
        return preset == null ? null : new BParameterInfo(preset.optJSONObject("b"));
    }

    /** null for a probe and preset that the data doesn't hold. */
    public PwParameterInfo getPwParameterInfo(int probeId, int presetId) {
        JSONObject preset = presets.get(key(probeId, presetId));
        return preset == null ? null : new PwParameterInfo(preset.optJSONObject("pw"));
    }
}
