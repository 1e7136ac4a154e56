/*
 * Robolectric tests that drive the skin editor the way a user does: each test opens it from the
 * main screen on a generated skin, clicks part, side, layer and tool buttons, and taps the grid
 * with synthetic touch events. It then checks the editor's public fields, the grid bitmap and the
 * skin handed back on Back. The helpers build on one another: openEditor stores the controller
 * that recreation needs, tap sends a down and an up, and returned decodes the result. Statics are
 * cleared before each test but not between two openEditor calls in one test, so the saved colour
 * and tool carry over.
 */
package ru.solrevia.skineditorforminecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.solrevia.skineditorforminecraft.TestSupport.colorAt;
import static ru.solrevia.skineditorforminecraft.TestSupport.decode;
import static ru.solrevia.skineditorforminecraft.TestSupport.idle;
import static ru.solrevia.skineditorforminecraft.TestSupport.png;
import static ru.solrevia.skineditorforminecraft.TestSupport.shown;
import static ru.solrevia.skineditorforminecraft.TestSupport.skin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import ru.solrevia.bestskineditorforminecraft.R;

@RunWith(RobolectricTestRunner.class)
public class SkinEditorActivityTest {

    /**
     * Text colour of labels that are not selected; selected labels use SELECTED.
     */
    private static final int WHITE = 0xFFFFFFFF;
    private static final int SELECTED = 0xFFFFC107;

    /**
     * Set by openEditor and used by the recreation test; after a second openEditor it holds the
     * later editor.
     */
    private ActivityController<SkinEditorActivity> controller;

    @Before
    public void setUp() {
        // The saved preferences and the FileProvider's path cache outlive one test's app, so
        // without this a colour or tool saved by an earlier test would leak in.
        TestSupport.resetStatics();
    }

    /** Opens the editor as a tap on the main screen's part does, on the given skin. */
    private SkinEditorActivity openEditor(int partView, Bitmap skin) {
        // The editor is reached through the main screen so that it gets the same intent a real tap
        // builds, with the skin and the chosen part.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Request code 101 with EXTRA_SKIN stands for an imported skin; with null the main screen
        // keeps the skin it starts with.
        if (skin != null)
            main.onActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("EXTRA_SKIN", png(skin)));
        main.findViewById(partView).performClick();
        // setup() runs create, start and resume, and idle() then runs anything they posted.
        controller = Robolectric.buildActivity(SkinEditorActivity.class, shadowOf(main).getNextStartedActivity())
                .setup();
        idle();
        return controller.get();
    }

    private static void touch(SkinEditorActivity editor, int action, float x, float y) {
        // Down time and event time are both 0 and the coordinates are in the grid's own pixels.
        editor.skinGrid.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static void tap(SkinEditorActivity editor, float x, float y) {
        touch(editor, MotionEvent.ACTION_DOWN, x, y);
        touch(editor, MotionEvent.ACTION_UP, x, y);
    }

    private static Bitmap returned(SkinEditorActivity editor) {
        // Back is how the editor returns its skin: it must set RESULT_OK and finish, with the PNG
        // bytes in EXTRA_SKIN.
        editor.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(editor.isFinishing());
        return decode(shadowOf(editor).getResultIntent().getByteArrayExtra("EXTRA_SKIN"));
    }

    private static int textColor(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    private static Bitmap grid(SkinEditorActivity editor) {
        return shown(editor.skinGrid);
    }

    @Test
    public void choosingAPartAndASideShowsThatFace() {
        SkinEditorActivity editor = openEditor(R.id.iv_head, skin(64, 64));
        assertEquals(0, editor.bodyPart);
        // Side 2 is the front, which is where the editor starts.
        assertEquals(2, editor.side);
        assertEquals("Head\nFront", ((TextView) editor.findViewById(R.id.tv_current)).getText().toString());

        editor.findViewById(R.id.btn_rl).performClick();
        editor.findViewById(R.id.btn_top).performClick();

        assertEquals(5, editor.bodyPart);
        assertEquals(4, editor.side);
        // The right leg's top face sits at skin pixel (20, 48) and is 4x4.
        assertEquals(20, editor.offsetX);
        assertEquals(48, editor.offsetY);
        assertTrue(SkinRegionExtractor.extractRegion20_48_4x4(editor.skinBitmap).sameAs(grid(editor)));
        assertTrue(SkinRegionExtractor.extractRegion20_48_4x4(editor.skinBitmap)
                .sameAs(shown((ImageView) editor.findViewById(R.id.iv_top))));
        assertEquals("Right leg\nTop", ((TextView) editor.findViewById(R.id.tv_current)).getText().toString());
        assertEquals(SELECTED, textColor(editor, R.id.tv_rl));
        assertEquals(WHITE, textColor(editor, R.id.tv_head));
        assertEquals(SELECTED, textColor(editor, R.id.tv_top));
        assertEquals(WHITE, textColor(editor, R.id.tv_front));
    }

    @Test
    public void everyPartSideAndLayerPlacesTheGridOnTheFaceItShows() {
        SkinEditorActivity editor = openEditor(R.id.iv_head, skin(64, 64));
        int[] parts = {R.id.btn_head, R.id.btn_body, R.id.btn_la, R.id.btn_ra, R.id.btn_ll, R.id.btn_rl};
        int[] sides = {R.id.btn_left, R.id.btn_right, R.id.btn_front, R.id.btn_back, R.id.btn_top, R.id.btn_bottom};
        int[] layers = {R.id.btn_select_body, R.id.btn_select_clothes};
        List<String> faces = new ArrayList<>();
        for (int layer : layers)
            for (int part : parts)
                for (int side = 0; side < sides.length; side++) {
                    editor.findViewById(layer).performClick();
                    editor.findViewById(part).performClick();
                    editor.findViewById(sides[side]).performClick();
                    Bitmap face = grid(editor);
                    // Each skin pixel is drawn as a 6x6 cell, so a cell's centre is at x*6+3,
                    // y*6+3.
                    int width = face.getWidth() / 6, height = face.getHeight() / 6;
                    for (int x = 0; x < width; x++)
                        for (int y = 0; y < height; y++) {
                            // The bottom face is shown upside down.
                            int skinY = editor.offsetY + (side == 5 ? height - 1 - y : y);
                            assertEquals(editor.skinBitmap.getPixel(editor.offsetX + x, skinY),
                                    face.getPixel(x * 6 + 3, y * 6 + 3));
                        }
                    faces.add(editor.offsetX + "," + editor.offsetY);
                }
        // Two layers times six parts times six sides gives 72 faces, and each must start at its
        // own offset.
        assertEquals(72, new java.util.HashSet<>(faces).size());
    }

    @Test
    public void clothesLayerShowsTheBodyFaceBehindIt() {
        SkinEditorActivity editor = openEditor(R.id.iv_body, skin(64, 64));
        // The body layer has no background, and the clothes layer puts the body face behind it.
        assertNull(editor.skinGrid.getBackground());

        editor.findViewById(R.id.btn_select_clothes).performClick();

        assertEquals(20, editor.offsetX);
        assertEquals(36, editor.offsetY);
        assertTrue(SkinRegionExtractor.extractRegion20_36_8x12(editor.skinBitmap).sameAs(grid(editor)));
        assertNotNull(editor.skinGrid.getBackground());
        assertEquals(SELECTED, textColor(editor, R.id.tv_select_clothes));
        assertEquals(WHITE, textColor(editor, R.id.tv_select_body));
    }

    @Test
    public void pencilPaintsTheSkinPixelUnderTheCellAndBackReturnsTheEditedSkin() {
        SkinEditorActivity editor = openEditor(R.id.iv_head, skin(64, 64));
        int color = editor.pickedColor;

        // A tap at (13, 19) lands in cell (2, 3), which is head front pixel (8+2, 8+3).
        tap(editor, 13, 19);
        editor.findViewById(R.id.btn_bottom).performClick();
        // Cell (0, 0) of the head's bottom face, which starts at (16, 0) and is 8 tall.
        tap(editor, 1, 1);

        assertEquals(color, grid(editor).getPixel(0, 0));
        Bitmap result = returned(editor);
        assertEquals(color, result.getPixel(8 + 2, 8 + 3));
        // The bottom face is upside down: its top row is the skin's row 7.
        assertEquals(color, result.getPixel(16, 7));
        // The pixel at the face's other end stays as it was, which shows the flip.
        assertEquals(colorAt(16, 0), result.getPixel(16, 0));
        assertEquals(colorAt(8 + 3, 8 + 3), result.getPixel(8 + 3, 8 + 3));
    }

    @Test
    public void eraserPaintsTheSkinPixelWhite() {
        SkinEditorActivity editor = openEditor(R.id.iv_left_arm, skin(64, 64));
        editor.findViewById(R.id.ib_eraser).performClick();

        tap(editor, 7, 7);

        // On the grid the erased cell shows as transparent, while the skin that comes back holds
        // white.
        assertEquals(Color.TRANSPARENT, grid(editor).getPixel(7, 7));
        // Cell (1, 1) of the left arm's front face, which starts at (44, 20).
        assertEquals(WHITE, returned(editor).getPixel(44 + 1, 20 + 1));
    }

    @Test
    public void eyedropperTakesTheCellColourAndIgnoresATransparentCell() {
        SkinEditorActivity editor = openEditor(R.id.iv_head, skin(64, 64));
        editor.findViewById(R.id.ib_colorize).performClick();

        // A tap at (20, 30) is cell (3, 5), which is head pixel (11, 13).
        tap(editor, 20, 30);
        assertEquals(colorAt(8 + 3, 8 + 5), editor.pickedColor);
        assertEquals(colorAt(8 + 3, 8 + 5), PreferenceUtils.getInt(editor, "PREF_COLOR", 0));

        Bitmap skin = skin(64, 64);
        // Pixel (43, 13) is the same cell on the head's clothes face, which starts at (40, 8).
        skin.setPixel(40 + 3, 8 + 5, Color.TRANSPARENT);
        editor = openEditor(R.id.iv_head, skin);
        editor.findViewById(R.id.btn_select_clothes).performClick();
        tap(editor, 20, 30);
        // The colour is still the one picked above, because the saved colour carries over to the
        // second editor and the transparent cell changes nothing.
        assertEquals(colorAt(8 + 3, 8 + 5), editor.pickedColor);
    }

    @Test
    public void fillPaintsTheWholeFace() {
        SkinEditorActivity editor = openEditor(R.id.iv_right_arm, skin(64, 64));
        editor.findViewById(R.id.ib_fill).performClick();
        editor.findViewById(R.id.btn_back).performClick();

        // In fill mode a click on the grid paints the whole face, with no touch position needed.
        editor.skinGrid.performClick();

        Bitmap result = returned(editor);
        // The right arm's back face covers x 44 to 47 and y 52 to 63; the columns on either side,
        // 43 and 48, stay as they were.
        for (int x = 44; x < 48; x++)
            for (int y = 52; y < 64; y++)
                assertEquals(editor.pickedColor, result.getPixel(x, y));
        assertEquals(colorAt(43, 52), result.getPixel(43, 52));
        assertEquals(colorAt(48, 52), result.getPixel(48, 52));
    }

    @Test
    public void aSwatchPicksItsAnalogousColour() {
        SkinEditorActivity editor = openEditor(R.id.iv_head, null);
        int color = editor.pickedColor;
        float[] before = new float[3];
        Color.colorToHSV(color, before);

        editor.findViewById(R.id.iv_color_1).performClick();

        float[] after = new float[3];
        Color.colorToHSV(editor.pickedColor, after);
        // The first swatch is the hue turned by 300 degrees, which is 60 back, with saturation and
        // value kept.
        assertEquals((before[0] + 300) % 360, after[0], 1);
        assertEquals(before[1], after[1], 0.01);
        assertEquals(before[2], after[2], 0.01);
        // Picking a swatch makes it the current colour shown in the third swatch, and it is saved.
        assertEquals(editor.pickedColor,
                ((ColorDrawable) editor.findViewById(R.id.iv_color_3).getBackground()).getColor());
        assertEquals(editor.pickedColor, PreferenceUtils.getInt(editor, "PREF_COLOR", 0));
    }

    @Test
    public void theColourPickerHandsItsColourBack() {
        SkinEditorActivity editor = openEditor(R.id.iv_head, null);

        editor.findViewById(R.id.ib_color).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<SeekBar> sliders = new ArrayList<>();
        collectSliders(dialog.getWindow().getDecorView(), sliders);
        // The first three sliders found are taken as red, green and blue, so 255, 0, 0 should give
        // opaque red.
        sliders.get(0).setProgress(255);
        sliders.get(1).setProgress(0);
        sliders.get(2).setProgress(0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(0xFFFF0000, editor.pickedColor);
        assertEquals(0xFFFF0000, PreferenceUtils.getInt(editor, "PREF_COLOR", 0));
        tap(editor, 1, 1);
        // A tap on cell (0, 0) of the head front paints skin pixel (8, 8) with the colour from the
        // dialog.
        assertEquals(0xFFFF0000, returned(editor).getPixel(8, 8));
    }

    private static void collectSliders(View view, List<SeekBar> sliders) {
        // A depth-first walk in child order that does not look inside a SeekBar, so the sliders
        // come out in layout order.
        if (view instanceof SeekBar) sliders.add((SeekBar) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectSliders(((ViewGroup) view).getChildAt(i), sliders);
    }

    @Test
    public void theToolAndTheColourAreRememberedOnTheNextStart() {
        SkinEditorActivity editor = openEditor(R.id.iv_head, skin(64, 64));
        editor.findViewById(R.id.ib_eraser).performClick();
        editor.findViewById(R.id.iv_color_5).performClick();
        int color = editor.pickedColor;

        // No statics are cleared here, so the eraser and swatch colour saved by the first editor
        // should come back in the second.
        SkinEditorActivity next = openEditor(R.id.iv_head, skin(64, 64));

        assertEquals(color, next.pickedColor);
        tap(next, 1, 1);
        // White here shows that the eraser, not the pencil, was restored.
        assertEquals(WHITE, returned(next).getPixel(8, 8));
    }

    @Test
    public void recreationKeepsThePartTheSideAndTheEditedSkin() {
        SkinEditorActivity editor = openEditor(R.id.iv_head, skin(64, 64));
        // Part 4 with side 3 is the left leg's back face, which starts at (12, 20).
        editor.findViewById(R.id.btn_ll).performClick();
        editor.findViewById(R.id.btn_back).performClick();
        tap(editor, 1, 1);
        byte[] edited = editor.skinBytes;

        controller.recreate();
        idle();
        SkinEditorActivity recreated = controller.get();

        // A new instance is needed; if the same editor were kept, nothing would show that state
        // was saved.
        assertNotEquals(editor, recreated);
        assertEquals(4, recreated.bodyPart);
        assertEquals(3, recreated.side);
        // The skin must be restored with the edit in it, not reloaded from the intent.
        assertTrue(decode(edited).sameAs(decode(recreated.skinBytes)));
        assertTrue(SkinRegionExtractor.extractRegion12_20_4x12(recreated.skinBitmap).sameAs(grid(recreated)));
        // The tap made before recreation is still in the skin that is returned.
        assertEquals(recreated.pickedColor, returned(recreated).getPixel(12, 20));
    }
}
