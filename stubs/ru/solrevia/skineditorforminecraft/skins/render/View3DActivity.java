package ru.solrevia.skineditorforminecraft.skins.render;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the 3D skin renderer (not part of this code): it shows the skin it is given
 * (EXTRA_FILE, PNG bytes) flat, under its name (EXTRA_FILENAME).
 */
public class View3DActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView name = new TextView(this);
        name.setText(getIntent().getStringExtra("EXTRA_FILENAME"));
        layout.addView(name);

        byte[] skin = getIntent().getByteArrayExtra("EXTRA_FILE");
        if (skin != null) {
            ImageView image = new ImageView(this);
            image.setImageBitmap(BitmapFactory.decodeByteArray(skin, 0, skin.length));
            layout.addView(image);
        }
        setContentView(layout);
    }
}
