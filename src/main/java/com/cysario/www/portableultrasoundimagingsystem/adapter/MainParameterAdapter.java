/*
 * Feeds a RecyclerView of imaging parameters, each shown as a name and a value, and picks the B or
 * PW set from ModeUtil.getMode(), where 34 selects PW. Values come from the activity's maps or,
 * when the activity has none, from MyApplication.parameterManager for the current probe and
 * preset. Row order comes from separate key lists. loadBParameters runs in the constructor, while
 * loadPwParameters must be called before PW rows can be counted or bound. Tapping a row name makes
 * it the selected key and asks the activity to show a control for it. While the activity is
 * frozen, every row but the PW angle is grayed and ignores taps.
 */
package com.cysario.www.portableultrasoundimagingsystem.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cysario.www.utils.AppLog;
import com.cysario.www.utils.ModeUtil;
import com.cysario.www.utils.ParameterControls;
import com.cysario.www.utils.ResourceUtil;
import com.cysario.www.imageengine.BParameterInfo;
import com.cysario.www.imageengine.Common.MyApplication;
import com.cysario.www.imageengine.PwParameterInfo;
import com.cysario.www.portableultrasoundimagingsystem.R;
import com.cysario.www.portableultrasoundimagingsystem.cysaRioImageShowMainActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * B型的参数
 */

public class MainParameterAdapter extends RecyclerViewBaseAdapter {

    /**
     * Display names keyed by the resource strings that serve as parameter keys; built lazily and
     * shared by all instances.
     */
    static HashMap<String, String> bShowNames;
    static HashMap<String, String> pwShowNames;
    public cysaRioImageShowMainActivity activity;
    /**
     * Key-to-value maps; rows follow the order of bKeys and pwKeys, not the map order.
     */
    private LinkedHashMap<String, Integer> pwParameters;
    private LinkedHashMap<String, Integer> bParameters;
    private ArrayList<String> bKeys;
    private ArrayList<String> pwKeys;
    /**
     * Records which parameter set was tapped last, "B" or "PW"; what is drawn is decided by
     * ModeUtil.getMode(), not by this field.
     */
    private String mode = "B";

    private String selectedKey;
    /**
     * Base value for the PRF rate on the PRF row; it is static, so setScale on any instance
     * changes it for all.
     */
    private static float scale;
    public MainParameterAdapter(cysaRioImageShowMainActivity activity) {
        this.activity = activity;
        // Gain starts as the selected key, so its row is highlighted before any tap.
        selectedKey = activity.getString(R.string.gainEN);
        loadBParameters();
    }

    public String getMode() {
        // A null or empty mode reads back as "B".
        return TextUtils.isEmpty(mode) ? "B" : mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getSelectedKey() {
        return selectedKey;
    }

    public void setSelectedKey(String selectedKey) {
        this.selectedKey = selectedKey;
    }

    /**
     * Only the B map and key list are emptied, so B rows drop to zero while PW data stays.
     */
    public void clearParameters() {
        bParameters.clear();
        bKeys.clear();
        notifyDataSetChanged();
    }


    public void putBValue(String key, int value) {
        // Each put redraws every row; a key that is not in bKeys is stored but gets no row.
        this.bParameters.put(key, value);
        notifyDataSetChanged();
    }

    public void putPwValue(String key, int value) {
        this.pwParameters.put(key, value);
        notifyDataSetChanged();
    }


    public void loadBParameters() {
        // A non-null map from the activity is kept as it is rather than copied, so later puts go
        // into that same map.
        LinkedHashMap<String, Integer> bParameterValues = activity.getBParameters();

        // The order of these adds is the row order: gain, dynamic range, image enhancement,
        // correlation, gray level, pseudocolor level.
        bKeys = new ArrayList<>();
        bKeys.add(ResourceUtil.getString(R.string.gainEN));
        bKeys.add(ResourceUtil.getString(R.string.dynamicRangeEN));
        bKeys.add(ResourceUtil.getString(R.string.imageEnhancementEN));
        bKeys.add(ResourceUtil.getString(R.string.correlationEN));
        bKeys.add(ResourceUtil.getString(R.string.grayLevelEN));
        bKeys.add(ResourceUtil.getString(R.string.pseudocolorLevelEN));

        if (bParameterValues == null) {
            BParameterInfo bParaInfo = MyApplication.parameterManager.getBParameterInfo(MyApplication.getProbeId(1), MyApplication.getPresetId(1));
            bParameters = new LinkedHashMap<>();
            // With no info from the parameter manager the map stays empty, and each B row shows
            // "null" as its value.
            if (bParaInfo != null) {
                bParameters.put(ResourceUtil.getString(R.string.gainEN), bParaInfo.getGain());
                bParameters.put(ResourceUtil.getString(R.string.correlationEN), bParaInfo.getPersistence());
                bParameters.put(ResourceUtil.getString(R.string.dynamicRangeEN), bParaInfo.getDR());
                bParameters.put(ResourceUtil.getString(R.string.imageEnhancementEN), bParaInfo.getSRI());
                bParameters.put(ResourceUtil.getString(R.string.grayLevelEN), bParaInfo.getGrayMap());
                // The stored pseudocolor value is one more than the info's colorize map; for
                // example, 0 is shown as 1.
                bParameters.put(ResourceUtil.getString(R.string.pseudocolorLevelEN), bParaInfo.getColorizeMap() + 1);
            }
        } else {
            bParameters = bParameterValues;
        }
        AppLog.debug("ContentValues", "getBParameters" + bParameters);
    }


    public void loadPwParameters() {
        LinkedHashMap<String, Integer> pwParameterValues = activity.getPwParameters();

        pwKeys = new ArrayList<>();
        pwKeys.add(ResourceUtil.getString(R.string.gain_Pw_EN));
        pwKeys.add(ResourceUtil.getString(R.string.dynamicRange_Pw_EN));
        pwKeys.add(ResourceUtil.getString(R.string.PRF_Pw_EN));
        pwKeys.add(ResourceUtil.getString(R.string.WallFilter_Pw_EN));
        pwKeys.add(ResourceUtil.getString(R.string.Angle_Pw_EN));
        pwKeys.add(ResourceUtil.getString(R.string.TimeScale_Pw_EN));
        // The launch deflection row exists only for probe type 1; for other probes its value is
        // still stored but not shown.
        if(ModeUtil.getProbeType(MyApplication.getProbeId(1),MyApplication.getPresetId(1))==1){
            pwKeys.add(ResourceUtil.getString(R.string.LaunchDeflection_Pw_EN));
        }

        // Sampling volume is always the last row, after launch deflection when that row is
        // present.
        pwKeys.add(ResourceUtil.getString(R.string.SamplingVolume_Pw_EN));

        if (pwParameterValues == null) {
            PwParameterInfo pwInfo = MyApplication.parameterManager.getPwParameterInfo(MyApplication.getProbeId(1), MyApplication.getPresetId(1));
            pwParameters = new LinkedHashMap<>();
            if (pwInfo != null){
                pwParameters.put(ResourceUtil.getString(R.string.gain_Pw_EN), pwInfo.getGain());
                pwParameters.put(ResourceUtil.getString(R.string.dynamicRange_Pw_EN), pwInfo.getDynamicRange());
                pwParameters.put(ResourceUtil.getString(R.string.PRF_Pw_EN), pwInfo.getPrf());
                pwParameters.put(ResourceUtil.getString(R.string.WallFilter_Pw_EN), pwInfo.getWallFilter());
                pwParameters.put(ResourceUtil.getString(R.string.Angle_Pw_EN), pwInfo.getAngle());
                pwParameters.put(ResourceUtil.getString(R.string.TimeScale_Pw_EN), pwInfo.getTimeScale());
                pwParameters.put(ResourceUtil.getString(R.string.LaunchDeflection_Pw_EN), pwInfo.getLaunchDeflection());
                pwParameters.put(ResourceUtil.getString(R.string.SamplingVolume_Pw_EN), pwInfo.getSamplingVolume());
            }
        } else {
            pwParameters = pwParameterValues;
        }
        AppLog.debug("ContentValues", "getPwParameters" + pwParameters);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = View.inflate(activity, R.layout.item_main_parameter, null);
        return new MainParameterHolder(view);
    }

    public void scrollToSelected() {
        // Redraws only the selected row of the current list; indexOf gives -1 when the key is not
        // in that list.
        notifyItemChanged((ModeUtil.getMode() == 34 ? pwKeys : bKeys).indexOf(selectedKey));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MainParameterHolder mainParameterHolder = (MainParameterHolder) holder;
        final String key;

        // The mode is read on each bind, so after a mode change the other list appears only once
        // the adapter is told to redraw.
        if (ModeUtil.getMode() == 34) {
            key = pwKeys.get(position);
            if (key.equals(ResourceUtil.getString(R.string.PRF_Pw_EN)) && pwParameters.get(key) != null) {
                // PRF is shown as a rate derived from scale, time scale as an H/M/L label, and
                // other values as raw numbers. A missing value shows as "null", as on other rows.
                mainParameterHolder.tvItemMainParameterNum.setText(formatScale(pwParameters.get(key)));
            } else if (key.equals(ResourceUtil.getString(R.string.TimeScale_Pw_EN)) && pwParameters.get(key) != null) {
                mainParameterHolder.tvItemMainParameterNum.setText(getTimeScaleLabel(pwParameters.get(key)));
            } else {
                // String concatenation turns a missing value into the text "null" instead of
                // throwing.
                mainParameterHolder.tvItemMainParameterNum.setText("" + pwParameters.get(key));
            }
        } else{
            key = bKeys.get(position);
            mainParameterHolder.tvItemMainParameterNum.setText("" + bParameters.get(key));
        }


        // A key with no display name falls back to the key itself.
        String name = ModeUtil.getMode() == 34 ? getPwShowName(key) : getBShowName(key);

        mainParameterHolder.tvItemMainParameterName.setText(name + ":");

        // The PW angle row keeps its normal colors and stays selectable while frozen; every other
        // row is grayed and loses its highlight.
        if(activity.isFreeze&&!(ResourceUtil.getString(R.string.Angle_Pw_EN).equals(key))) {
            //冻结后字的颜色灰色
            mainParameterHolder.tvItemMainParameterNum.setTextColor(activity.getResources().getColor(R.color.color_measure_show_text_freeze));
            mainParameterHolder.tvItemMainParameterName.setBackgroundColor(activity.getResources().getColor(R.color.colorTransparent));
            mainParameterHolder.tvItemMainParameterName.setTextColor(activity.getResources().getColor(R.color.color_measure_show_text_freeze));
        } else {
            mainParameterHolder.tvItemMainParameterNum.setTextColor(activity.getResources().getColor(R.color.color_parameter_show_text));
            // Only the row whose key equals selectedKey gets the inverted colors.
            if (key.equals(selectedKey)) {
                mainParameterHolder.tvItemMainParameterName.setBackgroundColor(activity.getResources().getColor(R.color.color_parameter_show_text));
                mainParameterHolder.tvItemMainParameterName.setTextColor(activity.getResources().getColor(R.color.color_background_black));
            } else {
                mainParameterHolder.tvItemMainParameterName.setBackgroundColor(activity.getResources().getColor(R.color.colorTransparent));
                mainParameterHolder.tvItemMainParameterName.setTextColor(activity.getResources().getColor(R.color.color_parameter_show_text));
            }
        }


        // key is final, so the listener made for this row remembers its parameter even after the
        // holder is reused for another row.
        mainParameterHolder.llItemMainParameterName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppLog.debug("ContentValues", "activity.isFreeze :" + activity.isFreeze + "   key:" + key );

                // Same rule as the coloring: taps are ignored while frozen, except on the angle
                // row.
                if (!activity.isFreeze|| (ResourceUtil.getString(R.string.Angle_Pw_EN).equals(key))) {
                    selectedKey = key;
                    // In modes other than 1, 33 and 34 the key is still selected, but no control
                    // is shown.
                    if (ModeUtil.getMode() == 1 || ModeUtil.getMode() == 33) {

                        mode = "B";

                            // ParameterControls turns the stored value into a control value before
                            // the activity shows it.
                            activity.showParameterControlItem(selectedKey, ParameterControls.getBControlValue(selectedKey, bParameters.get(key)));
                    } else if (ModeUtil.getMode() == 34) {

                        mode = "PW";

                        activity.showParameterControlItem(selectedKey, ParameterControls.getPwControlValue(selectedKey, pwParameters.get(key)));
                    }
                    // Redraws all rows so the old selection loses its highlight and the new one
                    // gains it.
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Drops both name maps, so the next lookup builds them again from the string resources.
     */
    public static synchronized void clearCaches() {
        bShowNames = null;
        pwShowNames = null;
    }

    public synchronized static String getBShowName(String key) {
        // An empty map is treated like a missing one and rebuilt; the lookup is synchronized
        // because the map is static and shared.
        if (bShowNames == null || bShowNames.size() == 0) {
            bShowNames = new HashMap<>();
            bShowNames.put(ResourceUtil.getString(R.string.gainEN), ResourceUtil.getString(R.string.Gain_Show));
            // Depth gets a display name even though bKeys has no depth row.
            bShowNames.put(ResourceUtil.getString(R.string.depthEN), ResourceUtil.getString(R.string.Depth_Show));
            bShowNames.put(ResourceUtil.getString(R.string.dynamicRangeEN), ResourceUtil.getString(R.string.dynamicRange_Show));
            bShowNames.put(ResourceUtil.getString(R.string.correlationEN), ResourceUtil.getString(R.string.Correlation_Show));
            bShowNames.put(ResourceUtil.getString(R.string.imageEnhancementEN), ResourceUtil.getString(R.string.imageEnhancement_Show));
            bShowNames.put(ResourceUtil.getString(R.string.grayLevelEN), ResourceUtil.getString(R.string.grayLevel_Show));
            bShowNames.put(ResourceUtil.getString(R.string.pseudocolorLevelEN), ResourceUtil.getString(R.string.pseudocolorLevel_Show));
        }

        String showName = bShowNames.get(key);

        if (showName != null) {
            return showName;
        }
        return key;
    }

    public synchronized static String getPwShowName(String key) {
        if (pwShowNames == null||pwShowNames.size() == 0) {
            pwShowNames = new HashMap<>();
            pwShowNames.put(ResourceUtil.getString(R.string.gain_Pw_EN), ResourceUtil.getString(R.string.gain_Pw_Show));
            pwShowNames.put(ResourceUtil.getString(R.string.dynamicRange_Pw_EN), ResourceUtil.getString(R.string.dynamicRange_Pw_Show));
            pwShowNames.put(ResourceUtil.getString(R.string.PRF_Pw_EN), ResourceUtil.getString(R.string.PRF_Pw_Show));
            // Baseline also has a display name but no row in pwKeys.
            pwShowNames.put(ResourceUtil.getString(R.string.Baseline_Pw_EN), ResourceUtil.getString(R.string.Baseline_Pw_Show));
            pwShowNames.put(ResourceUtil.getString(R.string.WallFilter_Pw_EN), ResourceUtil.getString(R.string.WallFilter_Pw_Show));
            pwShowNames.put(ResourceUtil.getString(R.string.Angle_Pw_EN), ResourceUtil.getString(R.string.Angle_Pw_Show));
            pwShowNames.put(ResourceUtil.getString(R.string.TimeScale_Pw_EN), ResourceUtil.getString(R.string.TimeScale_Pw_Show));
            pwShowNames.put(ResourceUtil.getString(R.string.LaunchDeflection_Pw_EN), ResourceUtil.getString(R.string.LaunchDeflection_Pw_Show));
            pwShowNames.put(ResourceUtil.getString(R.string.SamplingVolume_Pw_EN), ResourceUtil.getString(R.string.SamplingVolume_Pw_Show));
        }

        String showName = pwShowNames.get(key);


        if (showName != null) {
            return showName;
        }

        return key;
    }
    /**
     * "#0.0" keeps at least one integer digit and exactly one decimal; for example, 0.5 becomes
     * "0.5" and 12 becomes "12.0".
     */
    private static DecimalFormat decimalFormat = new DecimalFormat("#0.0");


    /**
     * Divides scale by a divisor chosen from the PRF level and appends "K". Levels 5 to 8 use 6,
     * 8, 12 and 16, and any other level is itself the divisor. With scale 48, level 5 gives 48/6 =
     * "8.0K" and level 4 gives 48/4 = "12.0K".
     */
    public static String formatScale(Integer prf) {

        float result;
        if (prf == 5) {
            result = scale / 6;
        } else if (prf == 6) {
            result = scale / 8;
        } else if (prf == 7) {
            result = scale / 12;
        } else if (prf == 8) {
            result = scale / 16;
        } else {
            result = scale / prf;
        }


        return decimalFormat.format(result) + "K";

    }

    /**
     * Level 4 maps to "H", level 6 to "M", and every other level, such as 5, to "L".
     */
    public static String getTimeScaleLabel(Integer level) {

        if (level == 4)
            return "H";
        else if (level == 6)
            return "M";

        return "L";

    }

    @Override
    public int getItemCount() {
        // Only modes 1, 49 and 50 count B rows, and only mode 34 counts PW rows; any other mode
        // shows nothing. A key list that is not yet loaded counts as zero.
        int count = 0;
        if (ModeUtil.getMode() == 1 || ModeUtil.getMode() == 49 || ModeUtil.getMode() == 50)
            count = bKeys == null ? 0 : bKeys.size();
        else if (ModeUtil.getMode() == 34)
            count = pwKeys == null ? 0 : pwKeys.size();


        return count;
    }

    /**
     * Holder for one row: a clickable name area plus the name and value text views, bound by
     * ButterKnife.
     */
    class MainParameterHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.ll_item_main_parameter_name)
        LinearLayout llItemMainParameterName;
        @BindView(R.id.tv_item_main_parameter_name)
        TextView tvItemMainParameterName;
        @BindView(R.id.tv_item_main_parameter_num)
        TextView tvItemMainParameterNum;

        public MainParameterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setScale(float scale) {
        MainParameterAdapter.scale = scale;
    }
}
