/*
 * Robolectric tests of the OB measure kinds on the main screen. A tap on a kind sets the body
 * name, the measure view's type and the measure mode. A kind turns to the finish colour once it
 * has a result or once its fade has run. The check list shows its boxes from row two and keeps
 * each box's state by position when rows are rebound.
 */
package com.cysario.www.portableultrasoundimagingsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cysario.www.bean.measure.MeasureKindData;
import com.cysario.www.imageengine.Common.view.MeasureView;
import com.cysario.www.imageengine.Common.view.MeasureView.MeasureType;
import com.cysario.www.measure.MeasureMode;
import com.cysario.www.portableultrasoundimagingsystem.adapter.MainMeasureKindAdapter;
import com.cysario.www.portableultrasoundimagingsystem.adapter.MainSMeasureKindAdapter;
import com.cysario.www.utils.ModeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1200dp")
public class MeasureKindTest {

    private cysaRioImageShowMainActivity activity;

    private void start() {
        activity = Robolectric.buildActivity(cysaRioImageShowMainActivity.class).setup().get();
    }

    private RecyclerView kinds() {
        return activity.findViewById(R.id.rv_main_s_measure_kind);
    }

    private TextView kind(int row) {
        return kinds().findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_main_measure_kind);
    }

    /** Taps a kind; the animation that it starts runs on idle(). */
    private void tap(int row) {
        // getChildAt counts laid-out children, which match adapter positions only while the list
        // is unscrolled; no idle runs here, so a tap's fade stays pending until idle().
        kinds().getChildAt(row).findViewById(R.id.ll_main_measure_kind).performClick();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < kinds().getAdapter().getItemCount(); i++) {
            names.add(kind(i).getText().toString());
        }
        return names;
    }

    private String bodyName() {
        return ((TextView) activity.findViewById(R.id.tv_body_name)).getText().toString();
    }

    private MeasureType measureType() {
        return ((MeasureView) activity.findViewById(R.id.measure_view)).getMeasureType();
    }

    @Test
    public void tappingAKindSelectsItAndASecondTapWaitsForTheAnimation() {
        start();
        assertEquals(List.of("GS", "CRL", "BPD", "HC", "AC", "FL"), names());

        // The second tap comes while BPD's fade is still pending, so BPD stays the body name and
        // the type stays its DISTANCE_MEASURE_Y.
        tap(2);
        tap(3);
        assertEquals("BPD", bodyName());
        assertEquals(MeasureType.DISTANCE_MEASURE_Y, measureType());
        // The tap sets both the global measure mode and the activity's field to OB.
        assertEquals(MeasureMode.OB, ModeUtil.getMeasureMode());
        assertEquals(MeasureMode.OB, activity.measureMode);
        // Once the fade runs, BPD turns to the finish colour and HC keeps the plain list colour.
        idle();
        assertEquals(activity.getColor(R.color.color_ob_list_finish), kind(2).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.color_ob_list), kind(3).getCurrentTextColor());

        // Tapped again after idle, HC is taken with the perimeter type, and BPD goes back to the
        // plain colour.
        tap(3);
        idle();
        assertEquals("HC", bodyName());
        assertEquals(MeasureType.PERIMETER_MEASURE, measureType());
        assertEquals(activity.getColor(R.color.color_ob_list), kind(2).getCurrentTextColor());
    }

    @Test
    @Config(qualifiers = "zh")
    public void chineseShowsChineseNames() {
        start();
        assertEquals(List.of("孕囊", "头臀长", "双顶径", "头围", "腹围", "股骨长"), names());
        tap(0);
        assertEquals("孕囊", bodyName());
    }

    @Test
    public void eachMeasureTypeSetsItsMeasureViewType() {
        start();
        // Each measureType string in the data maps to one MeasureView type; Map.get gives null for
        // any other string.
        Map<String, MeasureType> types = Map.of("Dis", MeasureType.DISTANCE_MEASURE, "Dis_Y", MeasureType.DISTANCE_MEASURE_Y,
                "Area", MeasureType.AREA_MEASURE, "Area_Perimeter", MeasureType.PERIMETER_MEASURE, "Area_Free", MeasureType.FREE_MEASURE);
        MainSMeasureKindAdapter adapter = (MainSMeasureKindAdapter) kinds().getAdapter();
        List<String> seen = new ArrayList<>();
        for (MeasureKindData.MeasureKindItem item : adapter.measureKinds.items) {
            adapter.selectMeasureKindItem(item);
            // The item's key is the failure message, so a failure names the kind whose type is
            // wrong.
            assertEquals(item.key, types.get(item.measureType), measureType());
            seen.add(item.measureType);
        }
        // Fails unless the data file uses all five measure types, so every mapping is exercised.
        assertTrue(seen.containsAll(types.keySet()));
    }

    @Test
    public void aMeasuredKindShowsInTheFinishColour() {
        start();
        MainSMeasureKindAdapter adapter = (MainSMeasureKindAdapter) kinds().getAdapter();
        // A non-empty result alone marks AC in row 4 as measured; FL in row 5 has none and keeps
        // the plain colour.
        adapter.measureKinds.items.get(4).result = "10.2 cm";
        adapter.notifyDataSetChanged();
        idle();
        assertEquals(activity.getColor(R.color.color_ob_list_finish), kind(4).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.color_ob_list), kind(5).getCurrentTextColor());
    }

    @Test
    public void checkListShowsKindsFromRowTwo() {
        start();
        RecyclerView list = activity.findViewById(R.id.rv_main_measure_kind);
        // The check list has 40 rows; only rows 0, 1, 2 and 39 are examined.
        assertEquals(40, list.getAdapter().getItemCount());
        for (int row : new int[] {0, 1, 2, 39}) {
            // Scrolling and then idling lays the row out, so findViewHolderForAdapterPosition
            // finds it.
            list.scrollToPosition(row);
            idle();
            View item = list.findViewHolderForAdapterPosition(row).itemView;
            TextView box = item.findViewById(R.id.cb_main_measure_kind);
            assertEquals(View.GONE, item.findViewById(R.id.ll_main_measure_kind).getVisibility());
            assertEquals(row < 2 ? View.GONE : View.VISIBLE, box.getVisibility());
            if (row >= 2) {
                // From row two on, the box text is the fixed prefix followed by the row number.
                assertEquals("种类" + row, box.getText().toString());
            }
        }

        list.scrollToPosition(2);
        idle();
        MainMeasureKindAdapter adapter = (MainMeasureKindAdapter) list.getAdapter();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(2);
        CheckBox box = holder.itemView.findViewById(R.id.cb_main_measure_kind);
        box.performClick();
        // Rebinding the same holder to position 5 clears the box, and rebinding it to 2 checks it
        // again, so the checked state is kept per position and not in the recycled view.
        adapter.onBindViewHolder(holder, 5);
        assertFalse(box.isChecked());
        adapter.onBindViewHolder(holder, 2);
        assertTrue(box.isChecked());
    }
}
