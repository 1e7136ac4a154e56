/*
 * Moving any slider rebuilds the colour at once from the three slider values and keeps the alpha
 * of the starting colour, so dragging red to 255 from 0x80000000 hands the listener 0x80FF0000.
 * Slider moves made before cancelling stay in the field, so the next show() starts from them.
 */
package com.azeesoft.lib.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Stand-in for the colour picker library (not served here): a small dialog on the framework's
 * widgets. A slider for each of red, green and blue starts at the colour given with
 * setInitialColor, a swatch shows the colour chosen, and the pick button (setPositiveActionText)
 * hands it to the listener; the cancel button (setNegativeActionText) just closes the dialog.
 */
public class ColorPickerDialog {

    public interface OnColorPickedListener {
        void onColorPicked(int color);
    }

    private final Context context;
    private final int themeResId;
    private OnColorPickedListener listener;
    private int color = Color.BLACK;
    private String cancelLabel;
    private String pickLabel;

    private ColorPickerDialog(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
    }

    public static ColorPickerDialog createColorPickerDialog(Context context, int themeResId) {
        return new ColorPickerDialog(context, themeResId);
    }

    public void setOnColorPickedListener(OnColorPickedListener listener) {
        this.listener = listener;
    }

    public void setInitialColor(int color) {
        this.color = color;
    }

    public void setNegativeActionText(String cancelLabel) {
        this.cancelLabel = cancelLabel;
    }

    public void setPositiveActionText(String pickLabel) {
        this.pickLabel = pickLabel;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final View swatch = new View(context);
        swatch.setBackgroundColor(color);
        layout.addView(swatch, ViewGroup.LayoutParams.MATCH_PARENT, 96);

        final SeekBar[] sliders = new SeekBar[3];
        SeekBar.OnSeekBarChangeListener onChange = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                color = Color.argb(Color.alpha(color), sliders[0].getProgress(),
                        sliders[1].getProgress(), sliders[2].getProgress());
                swatch.setBackgroundColor(color);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        int[] channels = {Color.red(color), Color.green(color), Color.blue(color)};
        for (int i = 0; i < sliders.length; i++) {
            sliders[i] = new SeekBar(context);
            sliders[i].setMax(255);
            sliders[i].setProgress(channels[i]);
            layout.addView(sliders[i]);
        }
        for (SeekBar slider : sliders)
            slider.setOnSeekBarChangeListener(onChange);

        new AlertDialog.Builder(context, themeResId)
                .setView(layout)
                .setNegativeButton(cancelLabel, null)
                .setPositiveButton(pickLabel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onColorPicked(color);
                    }
                })
                .show();
    }
}
