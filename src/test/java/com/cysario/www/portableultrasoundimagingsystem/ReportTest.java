/*
 * Checks under Robolectric that the OB report screen lists the measure items handed to it in its
 * starting intent, and shows no rows when none are given. Both tests go through open, which builds
 * the intent, drives the activity through setup and returns the report RecyclerView.
 */
package com.cysario.www.portableultrasoundimagingsystem;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cysario.www.imageengine.MeasureItem;
import com.cysario.www.portableultrasoundimagingsystem.activity.OBreportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    private RecyclerView open(ArrayList<MeasureItem> items) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OBreportActivity.class);
        // A null list skips the extra entirely, so the activity starts with no items at all; the
        // empty test depends on this.
        if (items != null) {
            intent.putExtra(OBreportActivity.EXTRA_MEASURE_ITEMS, items);
        }
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // list is laid out and its row holders exist before the tests read them.
        return Robolectric.buildActivity(OBreportActivity.class, intent).setup().get().findViewById(R.id.rv_measure_report);
    }

    @Test
    public void theReportListsTheItemsItIsStartedWith() {
        RecyclerView list = open(new ArrayList<>(List.of(new MeasureItem("BPD", "4.52 cm"), new MeasureItem("FL", "3.10 cm"))));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A row that was not laid out has no holder, so this would throw rather than skip it.
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            rows.add(((TextView) row.findViewById(R.id.tv_measure_report_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_measure_report_value)).getText());
        }
        // List equality also checks order: BPD must come before FL, as in the input.
        assertEquals(List.of("BPD 4.52 cm", "FL 3.10 cm"), rows);
    }

    @Test
    public void withoutItemsTheReportIsEmpty() {
        // Counts child views rather than adapter items, so it checks that no row is drawn.
        assertEquals(0, open(null).getChildCount());
    }
}
