/*
 * Robolectric tests of the main screen's parameter list. Each test starts the activity and drives
 * it through the Freeze and PW check boxes and taps on rows. It then compares every row, shown as
 * "name: value" with a star on the highlighted one, and the parameter control's text. The expected
 * values are those of parameters.json for the probe and preset each test selects.
 */
package com.cysario.www.portableultrasoundimagingsystem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cysario.www.imageengine.Common.MyApplication;
import com.cysario.www.portableultrasoundimagingsystem.adapter.MainParameterAdapter;
import com.cysario.www.utils.ModeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1200dp")
public class MainScreenTest {

    private cysaRioImageShowMainActivity activity;

    private void start() {
        activity = Robolectric.buildActivity(cysaRioImageShowMainActivity.class).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // idle() runs the work that the click posted to the main looper, so the views are current
        // before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.rv_main_parameter);
    }

    private TextView name(int row) {
        return list().findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_item_main_parameter_name);
    }

    private void tap(int row) {
        list().findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ll_item_main_parameter_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each row as "name: value", and "*" after the highlighted ones. */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            View row = list().findViewHolderForAdapterPosition(i).itemView;
            // A row counts as highlighted when its name's background is a ColorDrawable of
            // color_parameter_show_text; a background of any other drawable type fails the cast.
            boolean selected = ((ColorDrawable) name(i).getBackground()).getColor() == activity.getColor(R.color.color_parameter_show_text);
            rows.add(name(i).getText() + " " + ((TextView) row.findViewById(R.id.tv_item_main_parameter_num)).getText() + (selected ? "*" : ""));
        }
        return rows;
    }

    private String control() {
        TextView control = activity.findViewById(R.id.tv_parameter_control);
        return control.getVisibility() == View.VISIBLE ? control.getText().toString() : "hidden";
    }

    @Test
    public void bRowsShowTheProbeDefaultsAndATapMovesTheHighlight() {
        start();
        assertEquals(List.of("Gain: 60*", "Dynamic Range: 70", "Enhancement: 2", "Persistence: 3", "Gray Map: 4", "Colorize: 1"), rows());
        assertEquals("hidden", control());

        // Colorize is listed as 1, but the control starts at 0: the listed value minus one, which
        // is what ParameterControls.getBControlValue does for the pseudocolor level. Dynamic Range
        // keeps its 70.
        tap(5);
        assertEquals(List.of("Gain: 60", "Dynamic Range: 70", "Enhancement: 2", "Persistence: 3", "Gray Map: 4", "Colorize: 1*"), rows());
        assertEquals("Colorize: 0", control());
        tap(1);
        assertEquals("Dynamic Range: 70", control());
    }

    @Test
    public void frozenRowsAreGreyAndIgnoreTaps() {
        start();
        // While frozen, a B tap shows no control and Gain loses its star; unfreezing puts the star
        // back.
        click(R.id.cb_freeze);
        tap(3);
        assertEquals("hidden", control());
        assertEquals(activity.getColor(R.color.color_measure_show_text_freeze), name(0).getCurrentTextColor());
        assertEquals("Gain: 60", rows().get(0));

        click(R.id.cb_freeze);
        assertEquals("Gain: 60*", rows().get(0));
    }

    @Test
    public void pwOnATypeOneProbeListsLaunchDeflectionAndAngleStaysSelectableWhileFrozen() {
        start();
        click(R.id.cb_pw);
        assertEquals(List.of("Gain: 50", "Dynamic Range: 40", "PRF: 2.0K", "Wall Filter: 2", "Angle: 0",
                "Time Scale: H", "Steer: 10", "SV: 2"), rows());

        // Even while frozen, PW lets Angle in row 4 be tapped, though a tap on Gain in row 0 is
        // ignored.
        click(R.id.cb_freeze);
        tap(0);
        assertEquals("hidden", control());
        tap(4);
        assertEquals("Angle: 0", control());
        assertEquals("Angle: 0*", rows().get(4));

        // Unchecking PW sets mode 1 and brings back the six B rows.
        click(R.id.cb_pw);
        assertEquals(1, ModeUtil.getMode());
        assertEquals(6, list().getAdapter().getItemCount());
    }

    @Test
    public void pwOnAnotherProbeHasNoLaunchDeflectionRow() {
        start();
        // Selected after start() but before PW is checked, so the PW rows come from probe 2,
        // preset 1, which has no Steer row.
        MyApplication.selectProbe(2, 1);
        click(R.id.cb_pw);
        assertEquals(List.of("Gain: 45", "Dynamic Range: 50", "PRF: 3.0K", "Wall Filter: 1", "Angle: 30",
                "Time Scale: M", "SV: 3"), rows());
    }

    @Test
    public void aProbeAndPresetWithNoDataShowNoValues() {
        // Selected before start() so the first list already reads probe 9, preset 9, which the
        // data lacks: the values show as null and the probe type is 0.
        MyApplication.selectProbe(9, 9);
        start();
        assertEquals("Gain: null*", rows().get(0));
        assertEquals(0, ModeUtil.getProbeType(9, 9));
        tap(1);
        assertEquals("Dynamic Range: null", control());

        click(R.id.cb_pw);
        assertEquals(List.of("PRF: null", "Time Scale: null"), List.of(rows().get(2), rows().get(5)));
        tap(2);
        assertEquals("PRF: null", control());
    }

    @Test
    public void prfCodesAndTimeScaleLevelsMapToTheirLabels() {
        start();
        ((MainParameterAdapter) list().getAdapter()).setScale(48);
        // Checked with the scale at 48, set just above; the PRF codes 5, 6, 7, 8 and 3 give the
        // labels listed.
        assertEquals(List.of("8.0K", "6.0K", "4.0K", "3.0K", "16.0K"), List.of(MainParameterAdapter.formatScale(5),
                MainParameterAdapter.formatScale(6), MainParameterAdapter.formatScale(7),
                MainParameterAdapter.formatScale(8), MainParameterAdapter.formatScale(3)));
        // Time scale levels 4, 6 and 5 read H, M and L.
        assertEquals(List.of("H", "M", "L"), List.of(MainParameterAdapter.getTimeScaleLabel(4),
                MainParameterAdapter.getTimeScaleLabel(6), MainParameterAdapter.getTimeScaleLabel(5)));
    }

    @Test
    public void scrollToSelectedRefreshesTheSelectedRow() {
        start();
        tap(5);
        List<Integer> changed = new ArrayList<>();
        // The observer is added after the tap, so only the changes made by scrollToSelected are
        // recorded. The payload overload also receives plain notifyItemChanged calls, which pass a
        // null payload.
        list().getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                changed.add(positionStart);
            }
        });
        ((MainParameterAdapter) list().getAdapter()).scrollToSelected();
        assertEquals(List.of(5), changed);
    }
}
