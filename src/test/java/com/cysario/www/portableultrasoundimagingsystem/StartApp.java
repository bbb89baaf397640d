/*
 * Renders two screens with native graphics in a landscape 800x480 dp configuration and writes each
 * one as a PNG. start builds the main activity, then the report activity from an intent carrying
 * two measure items. It hands each activity to save, which draws the window's decor view into a
 * bitmap of the same size.
 */
package com.cysario.www.portableultrasoundimagingsystem;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cysario.www.imageengine.MeasureItem;
import com.cysario.www.portableultrasoundimagingsystem.activity.OBreportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Starts the app under Robolectric, its host here: opens the main screen, then the report screen
 * with two measured items, and saves a picture of each under target/. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land")
public class StartApp {

    @Test
    public void start() throws Exception {
        save(Robolectric.buildActivity(cysaRioImageShowMainActivity.class).setup().get(), "target/main-screen.png");

        ArrayList<MeasureItem> items = new ArrayList<>(Arrays.asList(
                new MeasureItem("BPD", "4.52 cm"), new MeasureItem("FL", "3.10 cm")));
        // The target is named by package and class name, so the intent needs no context.
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(
                "com.cysario.www.portableultrasoundimagingsystem", OBreportActivity.class.getName());
        intent.putExtra(OBreportActivity.EXTRA_MEASURE_ITEMS, items);
        save(Robolectric.buildActivity(OBreportActivity.class, intent).setup().get(), "target/report-screen.png");
    }

    private static void save(Activity activity, String path) throws Exception {
        View view = activity.getWindow().getDecorView();
        // The size is the one left by setup's layout; a width or height of zero makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target/ must already exist or
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + path);
    }
}
