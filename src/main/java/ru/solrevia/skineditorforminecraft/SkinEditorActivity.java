/*
 * Runs the skin editor screen. It decodes a skin image that comes from the launching intent or
 * from saved state. The user picks a body part and one of its six faces, and that face is shown in
 * skinGrid from either the base layer or the clothes overlay. refreshView is the central step: the
 * layer selectors call it after changing overlayEnabled, and it rebuilds the edited face, the face
 * thumbnails, the part previews and the texture offsets. The tool buttons swap the listener
 * attached to skinGrid and store the choice in preferences. Pressing back hands the current
 * skinBytes to the caller.
 */
package ru.solrevia.skineditorforminecraft;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.azeesoft.lib.colorpicker.ColorPickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.solrevia.bestskineditorforminecraft.R;

public class SkinEditorActivity extends Activity {

    /**
     * Current paint color. onCreate loads it from PREF_COLOR and uses it to fill brushPixels and
     * to build the swatch scheme; openColorPicker also passes it as the picker's starting color.
     */
    int pickedColor;
    /**
     * Color for unselected labels and tool icons. The highlight code uses only two states,
     * whiteColor and accentColor.
     */
    int whiteColor;
    /**
     * Both are read from color resources in onCreate. The clear*Highlight methods find the
     * previous selection by comparing each label's current text color with accentColor.
     */
    private int accentColor, transparentColor;
    /**
     * Top-left corner, in skin texture pixels, of the face shown in skinGrid. updateOffsets
     * rewrites both values on every refreshView. The starting values 8, 8 are the ones
     * updateOffsets gives to the base head front.
     */
    int offsetX = 8, offsetY = 8;

    private TextView headLabel, bodyLabel, leftArmLabel, rightArmLabel, leftLegLabel, rightLegLabel;
    private TextView frontLabel, backLabel, leftLabel, rightLabel, topLabel, bottomLabel;
    private TextView currentLabel, selectBodyLabel, selectClothesLabel;

    private ImageView headPreview, bodyPreview, leftArmPreview, rightArmPreview, leftLegPreview, rightLegPreview;
    private ImageView frontView, backView, leftView, rightView, topView, bottomView;
    private ImageView selectBodyIcon, selectClothesIcon;

    private ImageButton colorizeButton, brushButton, eraserButton, fillButton;

    private ImageView colorSwatch1, colorSwatch2, colorSwatch3, colorSwatch4, colorSwatch5;

    /**
     * Editing surface. refreshView sets its image to sideBitmap, and in overlay mode its
     * background to the matching base face. The select*Tool methods attach exactly one tool
     * listener to it.
     */
    GridImageView skinGrid;

    /**
     * All extractors read from skinBitmap. sideBitmap holds the single face that refreshView last
     * handed to skinGrid.
     */
    Bitmap sideBitmap, skinBitmap;
    /**
     * Encoded skin as it was received. It is saved across recreation and sent back by
     * returnResult. skinBitmap is decoded from it only once, in onCreate, so the result includes
     * an edit only after that edit has been written into these bytes.
     */
    byte[] skinBytes;

    /**
     * bodyPart and side select cases in refreshView, updateOffsets and the get*Base and
     * get*Overlay methods. Each must stay in the range 0 to 5 for those methods to produce a face.
     */
    int bodyPart, side, sizeFactor = 6;

    /**
     * Both arrays hold 36 entries. onCreate fills brushPixels with pickedColor and eraserPixels
     * with transparentColor.
     */
    int[] brushPixels = new int[36];
    int[] eraserPixels = new int[36];

    List<Integer> colorScheme;                  // generated colors from the picked one

    /**
     * False means the base layer is edited and true means the clothes overlay. refreshView and
     * updateOffsets both branch on this flag, so it must be set before either runs. It is not part
     * of the saved instance state.
     */
    private boolean overlayEnabled = false;

    /**
     * Finds every view, sets icons, loads colors and preferences, and attaches the listeners. It
     * then picks the skin source and, only when bytes exist, draws the editor and restores the
     * last tool and layer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skineditor);
        // Hides the status bar for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        skinGrid = findViewById(R.id.skin_layout);

        ImageButton colorButton = findViewById(R.id.ib_color);
        brushButton = findViewById(R.id.ib_brush);
        colorizeButton = findViewById(R.id.ib_colorize);
        eraserButton = findViewById(R.id.ib_eraser);
        fillButton = findViewById(R.id.ib_fill);

        LinearLayout btnHead = findViewById(R.id.btn_head);
        LinearLayout btnBody = findViewById(R.id.btn_body);
        LinearLayout btnLeftArm = findViewById(R.id.btn_la);
        LinearLayout btnRightArm = findViewById(R.id.btn_ra);
        LinearLayout btnRightLeg = findViewById(R.id.btn_rl);
        LinearLayout btnLeftLeg = findViewById(R.id.btn_ll);

        colorSwatch1 = findViewById(R.id.iv_color_1);
        colorSwatch2 = findViewById(R.id.iv_color_2);
        colorSwatch3 = findViewById(R.id.iv_color_3);
        colorSwatch4 = findViewById(R.id.iv_color_4);
        colorSwatch5 = findViewById(R.id.iv_color_5);

        LinearLayout btnFront = findViewById(R.id.btn_front);
        LinearLayout btnBack = findViewById(R.id.btn_back);
        LinearLayout btnLeft = findViewById(R.id.btn_left);
        LinearLayout btnRight = findViewById(R.id.btn_right);
        LinearLayout btnTop = findViewById(R.id.btn_top);
        LinearLayout btnBottom = findViewById(R.id.btn_bottom);

        headLabel = findViewById(R.id.tv_head);
        bodyLabel = findViewById(R.id.tv_body);
        rightArmLabel = findViewById(R.id.tv_ra);
        leftArmLabel = findViewById(R.id.tv_la);
        rightLegLabel = findViewById(R.id.tv_rl);
        leftLegLabel = findViewById(R.id.tv_ll);
        frontLabel = findViewById(R.id.tv_front);
        backLabel = findViewById(R.id.tv_back);
        leftLabel = findViewById(R.id.tv_left);
        rightLabel = findViewById(R.id.tv_right);
        topLabel = findViewById(R.id.tv_top);
        bottomLabel = findViewById(R.id.tv_bottom);
        currentLabel = findViewById(R.id.tv_current);
        selectBodyLabel = findViewById(R.id.tv_select_body);
        selectClothesLabel = findViewById(R.id.tv_select_clothes);

        headPreview = findViewById(R.id.iv_head);
        bodyPreview = findViewById(R.id.iv_body);
        leftArmPreview = findViewById(R.id.iv_la);
        rightArmPreview = findViewById(R.id.iv_ra);
        leftLegPreview = findViewById(R.id.iv_ll);
        rightLegPreview = findViewById(R.id.iv_rl);
        frontView = findViewById(R.id.iv_front);
        backView = findViewById(R.id.iv_back);
        topView = findViewById(R.id.iv_top);
        bottomView = findViewById(R.id.iv_bottom);
        leftView = findViewById(R.id.iv_left);
        rightView = findViewById(R.id.iv_right);

        selectBodyIcon = findViewById(R.id.iv_select_body);
        selectClothesIcon = findViewById(R.id.iv_select_clothes);
        LinearLayout btnSelectBody = findViewById(R.id.btn_select_body);
        LinearLayout btnSelectClothes = findViewById(R.id.btn_select_clothes);

        // Posted rather than run directly. The runnable goes onto the UI thread's message queue,
        // so it runs only after onCreate has returned.
        initAfterLayout();

        // set icons
        colorButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_color_lens_black_24dp, getTheme()));
        brushButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_brush_black_24dp, getTheme()));
        colorizeButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_colorize_black_24dp, getTheme()));
        eraserButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_eraser, getTheme()));
        fillButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_fill, getTheme()));

        selectBodyIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_body, getTheme()));
        selectClothesIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_clothes, getTheme()));

        // The stored color wins; the default_color resource is used only when no PREF_COLOR value
        // exists.
        pickedColor = PreferenceUtils.getInt(this, "PREF_COLOR",
                ContextCompat.getColor(this, R.color.default_color));

        // The brush pixel buffer starts filled with the picked color and the eraser buffer with
        // transparent. Each holds 36 entries, for example a 6 x 6 block matching sizeFactor 6.
        Arrays.fill(brushPixels, pickedColor);

        // Runs here because it needs pickedColor and the five swatch views, and both are available
        // at this point.
        updateColorScheme();

        accentColor = ContextCompat.getColor(this, R.color.selected);
        whiteColor = ContextCompat.getColor(this, R.color.white);
        transparentColor = ContextCompat.getColor(this, R.color.transparent);

        // Must come after transparentColor is read; before that the field still holds 0.
        Arrays.fill(eraserPixels, transparentColor);

        // assign clicklisteners
        colorButton.setOnClickListener(new ColorButtonClickListener(this));
        brushButton.setOnClickListener(new BrushButtonClickListener(this));
        colorizeButton.setOnClickListener(new ColorizeButtonClickListener(this));
        eraserButton.setOnClickListener(new EraserButtonClickListener(this));
        fillButton.setOnClickListener(new FillButtonClickListener(this));

        // One shared listener instance serves all five swatches, and the part and side buttons
        // below are handled the same way, one instance per group of six.
        colorSwatch1.setOnClickListener(swatchClickListener);
        colorSwatch2.setOnClickListener(swatchClickListener);
        colorSwatch3.setOnClickListener(swatchClickListener);
        colorSwatch4.setOnClickListener(swatchClickListener);
        colorSwatch5.setOnClickListener(swatchClickListener);

        btnHead.setOnClickListener(partClickListener);
        btnBody.setOnClickListener(partClickListener);
        btnLeftArm.setOnClickListener(partClickListener);
        btnRightArm.setOnClickListener(partClickListener);
        btnLeftLeg.setOnClickListener(partClickListener);
        btnRightLeg.setOnClickListener(partClickListener);

        btnFront.setOnClickListener(sideClickListener);
        btnBack.setOnClickListener(sideClickListener);
        btnLeft.setOnClickListener(sideClickListener);
        btnRight.setOnClickListener(sideClickListener);
        btnTop.setOnClickListener(sideClickListener);
        btnBottom.setOnClickListener(sideClickListener);

        btnSelectBody.setOnClickListener(new SelectBodyClickListener(this));
        btnSelectClothes.setOnClickListener(new SelectClothesClickListener(this));

        // A recreated activity takes part, side and skin bytes from the bundle written in
        // onSaveInstanceState. A first start reads them from the intent instead.
        if (savedInstanceState != null) {
            side = savedInstanceState.getInt("STATE_SIDE");
            bodyPart = savedInstanceState.getInt("STATE_BODY_PART");

            skinBytes = savedInstanceState.getByteArray("STATE_SKIN");
        } else {
            Intent intent = getIntent();
            // Without EXTRA_TYPE the editor opens on part 1, and a first start always begins on
            // side 2, the front face used by refreshView.
            bodyPart = intent.getIntExtra("EXTRA_TYPE", 1);
            skinBytes = intent.getByteArrayExtra("EXTRA_SKIN");

            side = 2;
        }

        // With no skin bytes the editor stays blank: nothing is decoded, refreshView never runs,
        // and neither a tool nor a layer is selected.
        if (skinBytes != null) {
            // The decoded bitmap goes through ImageUtils.copyBitmap, and every extractor
            // afterwards reads from this copy.
            skinBitmap = ImageUtils.copyBitmap(BitmapFactory.decodeByteArray(skinBytes, 0, skinBytes.length));
            // The white grid color matches the one selectBodyLayer sets, so the first draw looks
            // like the body layer.
            skinGrid.setColor(Color.WHITE);
            // Draws the face, previews and offsets before any tool listener is attached, so a tool
            // never acts on an undrawn grid.
            refreshView();

            // Runs only after skinBitmap exists, since each tool button click goes through its own
            // listener.
            restoreTool();

            // Clicks the body-layer button so its listener runs. overlayEnabled is not saved, so a
            // recreated screen does not keep the clothes layer it showed before.
            btnSelectBody.performClick();
        }
    }

    /**
     * Resumes the shared ad banner whenever the screen comes back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();

        AdManager.getInstance().resumeBanner();
    }

    /**
     * Pauses the banner before the framework's own pause handling.
     */
    @Override
    protected void onPause() {
        AdManager.getInstance().pauseBanner();
        super.onPause();
    }


    /**
     * Releases the banner before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        AdManager.getInstance().destroyBanner();
        super.onDestroy();
    }

    /**
     * Stores part, side and skin bytes under the keys onCreate reads back. Layer and tool are not
     * stored here; the tool lives in PREF_TOOL instead.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("STATE_BODY_PART", bodyPart);
        outState.putInt("STATE_SIDE", side);

        outState.putSerializable("STATE_SKIN", skinBytes);
    }

    /**
     * Back never cancels. It always ends the screen with RESULT_OK and the current skinBytes.
     */
    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, so finishing with a result happens in returnResult.
        returnResult();
    }

    /**
     * Wraps the InitAfterLayoutRunnable in a Handler bound to the calling thread's looper. Called
     * from onCreate, that is the UI thread.
     */
    private void initAfterLayout() {
        new Handler().post(new InitAfterLayoutRunnable(this));
    }

    /**
     * Sets overlayEnabled to false, the body layer. It highlights the body icon and shows the grid
     * in white.
     */
    final void selectBodyLayer() {
        overlayEnabled = false;

        selectBodyIcon.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
        selectClothesIcon.setColorFilter(whiteColor, PorterDuff.Mode.SRC_ATOP);

        selectBodyLabel.setTextColor(accentColor);
        selectClothesLabel.setTextColor(whiteColor);

        skinGrid.setColor(Color.WHITE);
        // Forces skinGrid to redraw with the new grid color; refreshView only replaces its bitmap
        // and background.
        skinGrid.invalidate();

        // Must follow the flag change, because refreshView chooses base faces and removes the grid
        // background only while overlayEnabled is false.
        refreshView();
    }

    /**
     * Fill acts on a single click, so the touch listener is removed and a click listener is set;
     * the three touch tools do the reverse. Each selector also recolors all four tool icons so
     * that only its own uses accentColor.
     */
    final void selectFillTool() {
        skinGrid.setOnTouchListener(null);
        skinGrid.setOnClickListener(fillClickListener);

        colorizeButton.setColorFilter(whiteColor, PorterDuff.Mode.SRC_ATOP);
        brushButton.setColorFilter(whiteColor, PorterDuff.Mode.SRC_ATOP);
        eraserButton.setColorFilter(whiteColor, PorterDuff.Mode.SRC_ATOP);
        fillButton.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);

        // Code 13 is what restoreTool maps back to the fill button; the four codes 10 to 13 must
        // stay in step with that switch.
        PreferenceUtils.putInt(this, "PREF_TOOL", 13);
    }

    /**
     * Drags on skinGrid go to eraserTouchListener, and the click listener is cleared so fill no
     * longer reacts.
     */
    final void selectEraserTool() {
        skinGrid.setOnTouchListener(eraserTouchListener);
        skinGrid.setOnClickListener(null);

        colorizeButton.setColorFilter(whiteColor, PorterDuff.Mode.SRC_ATOP);
        brushButton.setColorFilter(whiteColor, PorterDuff.Mode.SRC_ATOP);
        eraserButton.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
        fillButton.setColorFilter(whiteColor, PorterDuff.Mode.SRC_ATOP);

        // Code 12 is restored as the eraser by restoreTool.
        PreferenceUtils.putInt(this, "PREF_TOOL", 12);
    }

    /**
     * Touches go to colorizeTouchListener, an instance of ColorPickerTouchListener, and the click
     * listener is removed.
     */
    final void selectColorizeTool() {
        skinGrid.setOnTouchListener(colorizeTouchListener);
        skinGrid.setOnClickListener(null);

        colorizeButton.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
        brushButton.setColorFilter(whiteColor, PorterDuff.Mode.SRC_ATOP);
        eraserButton.setColorFilter(whiteColor, PorterDuff.Mode.SRC_ATOP);
        fillButton.setColorFilter(whiteColor, PorterDuff.Mode.SRC_ATOP);

        // Code 11 is restored as the colorize tool.
        PreferenceUtils.putInt(this, "PREF_TOOL", 11);
    }

    /**
     * Touches go to brushTouchListener, and the click listener is removed. Code 10 is also the
     * default restoreTool falls back to.
     */
    final void selectBrushTool() {
        skinGrid.setOnTouchListener(brushTouchListener);
        skinGrid.setOnClickListener(null);

        colorizeButton.setColorFilter(whiteColor, PorterDuff.Mode.SRC_ATOP);
        brushButton.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
        eraserButton.setColorFilter(whiteColor, PorterDuff.Mode.SRC_ATOP);
        fillButton.setColorFilter(whiteColor, PorterDuff.Mode.SRC_ATOP);

        PreferenceUtils.putInt(this, "PREF_TOOL", 10);
    }

    /**
     * Sets overlayEnabled to true, the clothes layer. It highlights the clothes icon, shows the grid
     * in red, and draws the base layer behind the edited overlay.
     */
    final void selectClothesLayer() {
        overlayEnabled = true;

        selectBodyIcon.setColorFilter(whiteColor, PorterDuff.Mode.SRC_ATOP);
        selectClothesIcon.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);

        selectBodyLabel.setTextColor(whiteColor);
        selectClothesLabel.setTextColor(accentColor);

        skinGrid.setColor(Color.RED);
        // Forces a redraw so the red grid color shows at once.
        skinGrid.invalidate();

        // With overlayEnabled true, refreshView shows the overlay face and puts the base face of
        // the same part and side behind it as the grid background.
        refreshView();
    }

    /**
     * Reapplies the tool stored under PREF_TOOL by clicking its button, so that button's own
     * listener does the selection. A missing preference gives 10, the brush. Any code outside 10
     * to 13 matches no case and selects nothing.
     */
    private void restoreTool() {
        // tools: 10 brush, 11 colorize, 12 eraser, 13 fill
        int index = PreferenceUtils.getInt(this, "PREF_TOOL", 10);

        switch (index) {
            case 10:
                brushButton.performClick();
                break;
            case 11:
                colorizeButton.performClick();
                break;
            case 12:
                eraserButton.performClick();
                break;
            case 13:
                fillButton.performClick();
                break;
        }
    }

    /**
     * Rebuilds everything that depends on bodyPart, side and overlayEnabled. It reads the part
     * previews and the six faces of the current part from skinBitmap, marks the current part and
     * side labels in accentColor, and shows the chosen face in skinGrid. Finally it recomputes the
     * offsets so they match that face. It does not clear the old highlights.
     */
    final void refreshView() {
        // Stays empty if bodyPart is outside 0 to 5. In that case partList also stays empty, and
        // the partList.get calls at the end throw IndexOutOfBoundsException.
        String part = "";
        List<Bitmap> partList = new ArrayList<>();
        List<Bitmap> previewList = new ArrayList<>();

        // The previews always show the front base face of all six parts, whatever part or layer is
        // current.
        fillPreviewList(previewList);

        // Update Part Selection Buttons Color and the Selected Preview Part
        // body parts: 0 head, 1 body, 2 left arm, 3 right arm, 4 left leg, 5 right leg
        switch (bodyPart) {
            case 0:
                headLabel.setTextColor(accentColor);
                part = getString(R.string.head);

                fillHeadParts(partList);
                break;
            case 1:
                bodyLabel.setTextColor(accentColor);
                part = getString(R.string.body);

                fillBodyParts(partList);
                break;
            case 2:
                leftArmLabel.setTextColor(accentColor);
                // The arm and leg names are resource strings that may contain line breaks; the
                // current label joins them with a space.
                part = getString(R.string.left_arm).replace("\n", " ");

                fillLeftArmParts(partList);
                break;
            case 3:
                rightArmLabel.setTextColor(accentColor);
                part = getString(R.string.right_arm).replace("\n", " ");

                fillRightArmParts(partList);
                break;
            case 4:
                leftLegLabel.setTextColor(accentColor);
                part = getString(R.string.left_leg).replace("\n", " ");

                fillLeftLegParts(partList);
                break;
            case 5:
                rightLegLabel.setTextColor(accentColor);
                part = getString(R.string.right_leg).replace("\n", " ");

                fillRightLegParts(partList);
                break;
        }

        // Base face drawn behind the overlay. It stays null while the body layer is edited.
        Bitmap emboss = null;
        String sideName;

        // Update Side Selection Buttons Color and the Selected Side
        // sides: 0 left, 1 right, 2 front, 3 back, 4 top, 5 bottom
        switch (side) {
            // Each side case follows the same rule: base face alone on the body layer, or overlay
            // face with the base face of the same part and side as emboss.
            case 2:
                if (!overlayEnabled) {
                    sideBitmap = getFrontBase();
                    emboss = null;
                } else {
                    sideBitmap = getFrontOverlay();
                    emboss = getFrontBase();
                }
                frontLabel.setTextColor(accentColor);
                sideName = getString(R.string.front);
                break;
            case 3:
                if (!overlayEnabled) {
                    sideBitmap = getBackBase();
                    emboss = null;
                } else {
                    sideBitmap = getBackOverlay();
                    emboss = getBackBase();
                }
                backLabel.setTextColor(accentColor);
                sideName = getString(R.string.back);
                break;
            case 0:
                if (!overlayEnabled) {
                    sideBitmap = getLeftBase();
                    emboss = null;
                } else {
                    sideBitmap = getLeftOverlay();
                    emboss = getLeftBase();
                }
                leftLabel.setTextColor(accentColor);
                sideName = getString(R.string.left);
                break;
            case 1:
                if (!overlayEnabled) {
                    sideBitmap = getRightBase();
                    emboss = null;
                } else {
                    sideBitmap = getRightOverlay();
                    emboss = getRightBase();
                }
                rightLabel.setTextColor(accentColor);
                sideName = getString(R.string.right);
                break;
            case 4:
                if (!overlayEnabled) {
                    sideBitmap = getTopBase();
                    emboss = null;
                } else {
                    sideBitmap = getTopOverlay();
                    emboss = getTopBase();
                }
                topLabel.setTextColor(accentColor);
                sideName = getString(R.string.top);
                break;
            case 5:
                if (!overlayEnabled) {
                    sideBitmap = getBottomBase();
                    emboss = null;
                } else {
                    sideBitmap = getBottomOverlay();
                    emboss = getBottomBase();
                }
                bottomLabel.setTextColor(accentColor);
                sideName = getString(R.string.bottom);
                break;
            // A side outside 0 to 5 shows the front face and highlights the front label.
            // updateOffsets has no such fallback, so the offsets keep their previous values.
            default:
                if (!overlayEnabled) {
                    sideBitmap = getFrontBase();
                    emboss = null;
                } else {
                    sideBitmap = getFrontOverlay();
                    emboss = getFrontBase();
                }
                frontLabel.setTextColor(accentColor);
                sideName = getString(R.string.front);
                break;
        }

        // View.setBackground exists only from API 16. Below that, the grid background is never
        // changed and the base face is not drawn behind the overlay.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            if (!overlayEnabled) {
                skinGrid.setBackground(null);
            } else {
                // The emboss is wrapped as a BitmapDrawable so it fills the grid behind the
                // transparent parts of the overlay face.
                skinGrid.setBackground(new BitmapDrawable(getResources(), emboss));
            }
        }


        // In landscape the arm and leg labels are put on one line. Replacing "\n" is harmless to
        // repeat, so each refresh may run it again.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            leftArmLabel.setText(leftArmLabel.getText().toString().replace("\n", " "));
            rightArmLabel.setText(rightArmLabel.getText().toString().replace("\n", " "));
            leftLegLabel.setText(leftLegLabel.getText().toString().replace("\n", " "));
            rightLegLabel.setText(rightLegLabel.getText().toString().replace("\n", " "));
        }

        // Two lines: the part name, then the side name. Example: part 2 on side 3 shows the left
        // arm name, with any line break turned into a space, above the back name.
        currentLabel.setText(part + "\n" + sideName);

        // sideBitmap is a separate bitmap produced by an extractor. What the grid displays is that
        // extract, not a view into skinBitmap.
        skinGrid.setImageBitmap(sideBitmap);

        // Must run after bodyPart, side and overlayEnabled are final for this refresh, because the
        // offsets have to describe the same face that was just shown.
        updateOffsets();

        // previewList follows bodyPart order, so index n is the preview for part n.
        headPreview.setImageBitmap(previewList.get(0));             // head
        bodyPreview.setImageBitmap(previewList.get(1));             // body
        leftArmPreview.setImageBitmap(previewList.get(2));          // left arm
        rightArmPreview.setImageBitmap(previewList.get(3));         // right arm
        leftLegPreview.setImageBitmap(previewList.get(4));          // left leg
        rightLegPreview.setImageBitmap(previewList.get(5));         // right leg

        // Each fill*Parts method adds faces in side order (0 left, 1 right, 2 front, 3 back, 4
        // top, 5 bottom), so get(2) is the front. Example: for the head that is the
        // extractRegion8_8_8x8 face. These thumbnails always show the base layer, even while the
        // overlay is edited.
        frontView.setImageBitmap(partList.get(2));
        backView.setImageBitmap(partList.get(3));
        leftView.setImageBitmap(partList.get(0));
        rightView.setImageBitmap(partList.get(1));
        topView.setImageBitmap(partList.get(4));
        bottomView.setImageBitmap(partList.get(5));
    }

    /**
     * Always returns RESULT_OK with skinBytes, which may be null if none arrived, and then closes
     * the activity.
     */
    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_SKIN", skinBytes);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Opens the library color dialog, starting from pickedColor with localized button texts. The
     * chosen color is handled by ColorPickedListener, which receives this activity.
     */
    final void openColorPicker() {
        ColorPickerDialog colorPicker = ColorPickerDialog.createColorPickerDialog(SkinEditorActivity.this,
                R.style.CustomColorPicker);

        colorPicker.setOnColorPickedListener(new ColorPickedListener(this));
        colorPicker.setInitialColor(pickedColor);
        colorPicker.setNegativeActionText(getString(R.string.cancel));
        colorPicker.setPositiveActionText(getString(R.string.pick));
        colorPicker.show();
    }

    // sides: 0 left, 1 right, 2 front, 3 back, 4 top, 5 bottom
    private void updateOffsets() {
        // Overlay table. The head rows sit 32 pixels to the right of the base head rows (base 8, 8
        // becomes 40, 8), and most other parts move to different rows, for example the body from y
        // 20 to y 36.
        if (overlayEnabled) {
            switch (bodyPart) {
                case 0:
                    switch (side) {
                        case 0:
                            offsetX = 48;
                            offsetY = 8;
                            break;
                        case 1:
                            offsetX = 32;
                            offsetY = 8;
                            break;
                        case 2:
                            offsetX = 40;
                            offsetY = 8;
                            break;
                        case 3:
                            offsetX = 56;
                            offsetY = 8;
                            break;
                        case 4:
                            offsetX = 40;
                            offsetY = 0;
                            break;
                        case 5:
                            offsetX = 48;
                            offsetY = 0;
                            break;
                    }
                    break;
                case 1:
                    switch (side) {
                        case 0:
                            offsetX = 28;
                            offsetY = 36;
                            break;
                        case 1:
                            offsetX = 16;
                            offsetY = 36;
                            break;
                        case 2:
                            offsetX = 20;
                            offsetY = 36;
                            break;
                        case 3:
                            offsetX = 32;
                            offsetY = 36;
                            break;
                        case 4:
                            offsetX = 20;
                            offsetY = 32;
                            break;
                        case 5:
                            offsetX = 28;
                            offsetY = 32;
                            break;
                    }
                    break;
                case 2:
                    switch (side) {
                        case 0:
                            offsetX = 48;
                            offsetY = 36;
                            break;
                        case 1:
                            offsetX = 40;
                            offsetY = 36;
                            break;
                        case 2:
                            offsetX = 44;
                            offsetY = 36;
                            break;
                        case 3:
                            offsetX = 52;
                            offsetY = 36;
                            break;
                        case 4:
                            offsetX = 44;
                            offsetY = 32;
                            break;
                        case 5:
                            offsetX = 48;
                            offsetY = 32;
                            break;
                    }
                    break;
                case 3:
                    switch (side) {
                        case 0:
                            offsetX = 56;
                            offsetY = 52;
                            break;
                        case 1:
                            offsetX = 48;
                            offsetY = 52;
                            break;
                        case 2:
                            offsetX = 52;
                            offsetY = 52;
                            break;
                        case 3:
                            offsetX = 60;
                            offsetY = 52;
                            break;
                        case 4:
                            offsetX = 52;
                            offsetY = 48;
                            break;
                        case 5:
                            offsetX = 56;
                            offsetY = 48;
                            break;
                    }
                    break;
                case 4:
                    switch (side) {
                        case 0:
                            offsetX = 8;
                            offsetY = 36;
                            break;
                        case 1:
                            offsetX = 0;
                            offsetY = 36;
                            break;
                        case 2:
                            offsetX = 4;
                            offsetY = 36;
                            break;
                        case 3:
                            offsetX = 12;
                            offsetY = 36;
                            break;
                        case 4:
                            offsetX = 4;
                            offsetY = 32;
                            break;
                        case 5:
                            offsetX = 8;
                            offsetY = 32;
                            break;
                    }
                    break;
                case 5:
                    switch (side) {
                        case 0:
                            offsetX = 8;
                            offsetY = 52;
                            break;
                        case 1:
                            offsetX = 0;
                            offsetY = 52;
                            break;
                        case 2:
                            offsetX = 4;
                            offsetY = 52;
                            break;
                        case 3:
                            offsetX = 12;
                            offsetY = 52;
                            break;
                        case 4:
                            offsetX = 4;
                            offsetY = 48;
                            break;
                        case 5:
                            offsetX = 8;
                            offsetY = 48;
                            break;
                    }
                    break;
            }

        } else {
            switch (bodyPart) {
                case 0:
                    switch (side) {
                        case 0:
                            offsetX = 16;
                            offsetY = 8;
                            break;
                        case 1:
                            offsetX = 0;
                            offsetY = 8;
                            break;
                        case 2:
                            offsetX = 8;
                            offsetY = 8;
                            break;
                        case 3:
                            offsetX = 24;
                            offsetY = 8;
                            break;
                        case 4:
                            offsetX = 8;
                            offsetY = 0;
                            break;
                        case 5:
                            offsetX = 16;
                            offsetY = 0;
                            break;
                    }
                    break;
                case 1:
                    switch (side) {
                        case 0:
                            offsetX = 28;
                            offsetY = 20;
                            break;
                        case 1:
                            offsetX = 16;
                            offsetY = 20;
                            break;
                        case 2:
                            offsetX = 20;
                            offsetY = 20;
                            break;
                        case 3:
                            offsetX = 32;
                            offsetY = 20;
                            break;
                        case 4:
                            offsetX = 20;
                            offsetY = 16;
                            break;
                        case 5:
                            offsetX = 28;
                            offsetY = 16;
                            break;
                    }
                    break;
                case 2:
                    switch (side) {
                        case 0:
                            offsetX = 48;
                            offsetY = 20;
                            break;
                        case 1:
                            offsetX = 40;
                            offsetY = 20;
                            break;
                        case 2:
                            offsetX = 44;
                            offsetY = 20;
                            break;
                        case 3:
                            offsetX = 52;
                            offsetY = 20;
                            break;
                        case 4:
                            offsetX = 44;
                            offsetY = 16;
                            break;
                        case 5:
                            offsetX = 48;
                            offsetY = 16;
                            break;
                    }
                    break;
                case 3:
                    switch (side) {
                        case 0:
                            offsetX = 40;
                            offsetY = 52;
                            break;
                        case 1:
                            offsetX = 32;
                            offsetY = 52;
                            break;
                        case 2:
                            offsetX = 36;
                            offsetY = 52;
                            break;
                        case 3:
                            offsetX = 44;
                            offsetY = 52;
                            break;
                        case 4:
                            offsetX = 36;
                            offsetY = 48;
                            break;
                        case 5:
                            offsetX = 40;
                            offsetY = 48;
                            break;
                    }
                    break;
                case 4:
                    switch (side) {
                        case 0:
                            offsetX = 8;
                            offsetY = 20;
                            break;
                        case 1:
                            offsetX = 0;
                            offsetY = 20;
                            break;
                        case 2:
                            offsetX = 4;
                            offsetY = 20;
                            break;
                        case 3:
                            offsetX = 12;
                            offsetY = 20;
                            break;
                        case 4:
                            offsetX = 4;
                            offsetY = 16;
                            break;
                        case 5:
                            offsetX = 8;
                            offsetY = 16;
                            break;
                    }
                    break;
                case 5:
                    switch (side) {
                        case 0:
                            offsetX = 24;
                            offsetY = 52;
                            break;
                        case 1:
                            offsetX = 16;
                            offsetY = 52;
                            break;
                        case 2:
                            offsetX = 20;
                            offsetY = 52;
                            break;
                        case 3:
                            offsetX = 28;
                            offsetY = 52;
                            break;
                        case 4:
                            offsetX = 20;
                            offsetY = 48;
                            break;
                        case 5:
                            offsetX = 24;
                            offsetY = 48;
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Base front face for the current part. The head is 8x8, the body 8x12 and each limb 4x12. Any
     * bodyPart outside 0 to 5 returns null.
     */
    private Bitmap getFrontBase() {
        switch (bodyPart) {
            case 0:
                return SkinRegionExtractor.extractRegion8_8_8x8(skinBitmap);
            case 1:
                return SkinRegionExtractor.extractRegion20_20_8x12(skinBitmap);
            case 2:
                return SkinRegionExtractor.extractRegion44_20_4x12(skinBitmap);
            case 3:
                return SkinRegionExtractor.extractRegion36_52_4x12(skinBitmap);
            case 4:
                return SkinRegionExtractor.extractRegion4_20_4x12(skinBitmap);
            case 5:
                return SkinRegionExtractor.extractRegion20_52_4x12(skinBitmap);
        }

        return null;
    }

    /**
     * Base back face, using the same part order as getFrontBase, with null for an unknown part.
     */
    private Bitmap getBackBase() {
        switch (bodyPart) {
            case 0:
                return SkinRegionExtractor.extractRegion24_8_8x8(skinBitmap);
            case 1:
                return SkinRegionExtractor.extractRegion32_20_8x12(skinBitmap);
            case 2:
                return SkinRegionExtractor.extractRegion52_20_4x12(skinBitmap);
            case 3:
                return SkinRegionExtractor.extractRegion44_52_4x12(skinBitmap);
            case 4:
                return SkinRegionExtractor.extractRegion12_20_4x12(skinBitmap);
            case 5:
                return SkinRegionExtractor.extractRegion28_52_4x12(skinBitmap);
        }

        return null;
    }

    /**
     * Base left face. The body's side faces are only 4 pixels wide, unlike its 8-pixel front and
     * back.
     */
    private Bitmap getLeftBase() {
        switch (bodyPart) {
            case 0:
                return SkinRegionExtractor.extractRegion16_8_8x8(skinBitmap);
            case 1:
                return SkinRegionExtractor.extractRegion28_20_4x12(skinBitmap);
            case 2:
                return SkinRegionExtractor.extractRegion48_20_4x12(skinBitmap);
            case 3:
                return SkinRegionExtractor.extractRegion40_52_4x12(skinBitmap);
            case 4:
                return SkinRegionExtractor.extractRegion8_20_4x12(skinBitmap);
            case 5:
                return SkinRegionExtractor.extractRegion24_52_4x12(skinBitmap);
        }

        return null;
    }

    /**
     * Base right face, again null when bodyPart is outside 0 to 5.
     */
    private Bitmap getRightBase() {
        switch (bodyPart) {
            case 0:
                return SkinRegionExtractor.extractRegion0_8_8x8(skinBitmap);
            case 1:
                return SkinRegionExtractor.extractRegion16_20_4x12(skinBitmap);
            case 2:
                return SkinRegionExtractor.extractRegion40_20_4x12(skinBitmap);
            case 3:
                return SkinRegionExtractor.extractRegion32_52_4x12(skinBitmap);
            case 4:
                return SkinRegionExtractor.extractRegion0_20_4x12(skinBitmap);
            case 5:
                return SkinRegionExtractor.extractRegion16_52_4x12(skinBitmap);
        }

        return null;
    }

    /**
     * Base top face. The sizes here are 8x8 for the head, 8x4 for the body and 4x4 for each limb.
     */
    private Bitmap getTopBase() {
        switch (bodyPart) {
            case 0:
                return SkinRegionExtractor.extractRegion8_0_8x8(skinBitmap);
            case 1:
                return SkinRegionExtractor.extractRegion20_16_8x4(skinBitmap);
            case 2:
                return SkinRegionExtractor.extractRegion44_16_4x4(skinBitmap);
            case 3:
                return SkinRegionExtractor.extractRegion36_48_4x4(skinBitmap);
            case 4:
                return SkinRegionExtractor.extractRegion4_16_4x4(skinBitmap);
            case 5:
                return SkinRegionExtractor.extractRegion20_48_4x4(skinBitmap);
        }

        return null;
    }

    /**
     * Base bottom face. Unlike the other base faces, it comes from the Flipped extractors, with
     * the same sizes as the top faces.
     */
    private Bitmap getBottomBase() {
        switch (bodyPart) {
            case 0:
                return SkinRegionExtractor.extractFlippedRegion16_0_8x8(skinBitmap);
            case 1:
                return SkinRegionExtractor.extractFlippedRegion28_16_8x4(skinBitmap);
            case 2:
                return SkinRegionExtractor.extractFlippedRegion48_16_4x4(skinBitmap);
            case 3:
                return SkinRegionExtractor.extractFlippedRegion40_48_4x4(skinBitmap);
            case 4:
                return SkinRegionExtractor.extractFlippedRegion8_16_4x4(skinBitmap);
            case 5:
                return SkinRegionExtractor.extractFlippedRegion24_48_4x4(skinBitmap);
        }

        return null;
    }

    /**
     * Rebuilds the five swatches from pickedColor. Four colors come from the analogous scheme, and
     * pickedColor is inserted in the middle.
     */
    final void updateColorScheme() {
        int[] colors = ImageUtils.generateColorScheme(pickedColor, ImageUtils.ColorSchemas.ColorSchemeAnalagous);

        // If no scheme is generated, the previous colorScheme list and swatch colors stay
        // unchanged.
        if (colors == null) {
            return;
        }

        colorScheme = new ArrayList<>();

        // Uses only the first four generated colors, so the array must hold at least four.
        for (int i = 0; i < 4; i++) {
            colorScheme.add(colors[i]);
        }

        // Inserting at index 2 shifts the later entries right. Example: [a, b, c, d] becomes [a,
        // b, picked, c, d], so the picked color lands in the third swatch.
        colorScheme.add(2, pickedColor);

        // assign colors
        colorSwatch1.setBackgroundColor(colorScheme.get(0));
        colorSwatch2.setBackgroundColor(colorScheme.get(1));
        colorSwatch3.setBackgroundColor(colorScheme.get(2));
        colorSwatch4.setBackgroundColor(colorScheme.get(3));
        colorSwatch5.setBackgroundColor(colorScheme.get(4));
    }

    /**
     * Checks the labels in order and turns back to white only the first one found in accentColor,
     * so each call clears one part highlight. It is meant to run before refreshView marks the new
     * part.
     */
    final void clearPartHighlight() {
        if (headLabel.getCurrentTextColor() == accentColor) {
            headLabel.setTextColor(whiteColor);
        } else if (bodyLabel.getCurrentTextColor() == accentColor) {
            bodyLabel.setTextColor(whiteColor);
        } else if (leftArmLabel.getCurrentTextColor() == accentColor) {
            leftArmLabel.setTextColor(whiteColor);
        } else if (rightArmLabel.getCurrentTextColor() == accentColor) {
            rightArmLabel.setTextColor(whiteColor);
        } else if (leftLegLabel.getCurrentTextColor() == accentColor) {
            leftLegLabel.setTextColor(whiteColor);
        } else if (rightLegLabel.getCurrentTextColor() == accentColor) {
            rightLegLabel.setTextColor(whiteColor);
        }
    }

    /**
     * Same first-match rule for the six side labels: one highlight is cleared per call.
     */
    final void clearSideHighlight() {
        if (frontLabel.getCurrentTextColor() == accentColor) {
            frontLabel.setTextColor(whiteColor);
        } else if (backLabel.getCurrentTextColor() == accentColor) {
            backLabel.setTextColor(whiteColor);
        } else if (leftLabel.getCurrentTextColor() == accentColor) {
            leftLabel.setTextColor(whiteColor);
        } else if (rightLabel.getCurrentTextColor() == accentColor) {
            rightLabel.setTextColor(whiteColor);
        } else if (topLabel.getCurrentTextColor() == accentColor) {
            topLabel.setTextColor(whiteColor);
        } else if (bottomLabel.getCurrentTextColor() == accentColor) {
            bottomLabel.setTextColor(whiteColor);
        }
    }

    /**
     * Adds the front base face of each part in bodyPart order. It uses the same extractors as
     * getFrontBase, so a preview matches the base front face the editor shows for that part.
     */
    private void fillPreviewList(List<Bitmap> list) {
        list.add(SkinRegionExtractor.extractRegion8_8_8x8(skinBitmap));     // head
        list.add(SkinRegionExtractor.extractRegion20_20_8x12(skinBitmap));  // body
        list.add(SkinRegionExtractor.extractRegion44_20_4x12(skinBitmap));  // left arm
        list.add(SkinRegionExtractor.extractRegion36_52_4x12(skinBitmap));  // right arm
        list.add(SkinRegionExtractor.extractRegion4_20_4x12(skinBitmap));   // left leg
        list.add(SkinRegionExtractor.extractRegion20_52_4x12(skinBitmap));  // right leg
    }

    /**
     * Head faces in side order: left, right, front, back, top, then the flipped bottom. Each entry
     * uses the same extractor as the matching get*Base case 0.
     */
    private void fillHeadParts(List<Bitmap> list) {
        list.add(SkinRegionExtractor.extractRegion16_8_8x8(skinBitmap));
        list.add(SkinRegionExtractor.extractRegion0_8_8x8(skinBitmap));
        list.add(SkinRegionExtractor.extractRegion8_8_8x8(skinBitmap));
        list.add(SkinRegionExtractor.extractRegion24_8_8x8(skinBitmap));
        list.add(SkinRegionExtractor.extractRegion8_0_8x8(skinBitmap));
        list.add(SkinRegionExtractor.extractFlippedRegion16_0_8x8(skinBitmap));
    }

    /**
     * Body faces in side order. The two side faces are 4x12, the front and back 8x12, and the top
     * and bottom 8x4.
     */
    private void fillBodyParts(List<Bitmap> list) {
        list.add(SkinRegionExtractor.extractRegion28_20_4x12(skinBitmap));
        list.add(SkinRegionExtractor.extractRegion16_20_4x12(skinBitmap));
        list.add(SkinRegionExtractor.extractRegion20_20_8x12(skinBitmap));
        list.add(SkinRegionExtractor.extractRegion32_20_8x12(skinBitmap));
        list.add(SkinRegionExtractor.extractRegion20_16_8x4(skinBitmap));
        list.add(SkinRegionExtractor.extractFlippedRegion28_16_8x4(skinBitmap));
    }

    /**
     * Faces for part 2 in side order, matching the case 2 extractors of the get*Base methods.
     */
    private void fillLeftArmParts(List<Bitmap> list) {
        list.add(SkinRegionExtractor.extractRegion48_20_4x12(skinBitmap));
        list.add(SkinRegionExtractor.extractRegion40_20_4x12(skinBitmap));
        list.add(SkinRegionExtractor.extractRegion44_20_4x12(skinBitmap));
        list.add(SkinRegionExtractor.extractRegion52_20_4x12(skinBitmap));
        list.add(SkinRegionExtractor.extractRegion44_16_4x4(skinBitmap));
        list.add(SkinRegionExtractor.extractFlippedRegion48_16_4x4(skinBitmap));
    }

    /**
     * Faces for part 3 in side order. Its rows start at y 52, as in the case 3 base offsets.
     */
    private void fillRightArmParts(List<Bitmap> list) {
        list.add(SkinRegionExtractor.extractRegion40_52_4x12(skinBitmap));
        list.add(SkinRegionExtractor.extractRegion32_52_4x12(skinBitmap));
        list.add(SkinRegionExtractor.extractRegion36_52_4x12(skinBitmap));
        list.add(SkinRegionExtractor.extractRegion44_52_4x12(skinBitmap));
        list.add(SkinRegionExtractor.extractRegion36_48_4x4(skinBitmap));
        list.add(SkinRegionExtractor.extractFlippedRegion40_48_4x4(skinBitmap));
    }

    /**
     * Faces for part 4 in side order, from the block starting at x 0, y 16.
     */
    private void fillLeftLegParts(List<Bitmap> list) {
        list.add(SkinRegionExtractor.extractRegion8_20_4x12(skinBitmap));
        list.add(SkinRegionExtractor.extractRegion0_20_4x12(skinBitmap));
        list.add(SkinRegionExtractor.extractRegion4_20_4x12(skinBitmap));
        list.add(SkinRegionExtractor.extractRegion12_20_4x12(skinBitmap));
        list.add(SkinRegionExtractor.extractRegion4_16_4x4(skinBitmap));
        list.add(SkinRegionExtractor.extractFlippedRegion8_16_4x4(skinBitmap));
    }

    /**
     * Faces for part 5 in side order, matching the case 5 base extractors.
     */
    private void fillRightLegParts(List<Bitmap> list) {
        list.add(SkinRegionExtractor.extractRegion24_52_4x12(skinBitmap));
        list.add(SkinRegionExtractor.extractRegion16_52_4x12(skinBitmap));
        list.add(SkinRegionExtractor.extractRegion20_52_4x12(skinBitmap));
        list.add(SkinRegionExtractor.extractRegion28_52_4x12(skinBitmap));
        list.add(SkinRegionExtractor.extractRegion20_48_4x4(skinBitmap));
        list.add(SkinRegionExtractor.extractFlippedRegion24_48_4x4(skinBitmap));
    }

    /**
     * Overlay counterpart of getLeftBase. It returns null for an unknown part, which leaves
     * skinGrid without an image.
     */
    private Bitmap getLeftOverlay() {
        switch (bodyPart) {
            case 0:
                return SkinRegionExtractor.extractRegion48_8_8x8(skinBitmap);
            case 1:
                return SkinRegionExtractor.extractRegion28_36_4x12(skinBitmap);
            case 2:
                return SkinRegionExtractor.extractRegion48_36_4x12(skinBitmap);
            case 3:
                return SkinRegionExtractor.extractRegion56_52_4x12(skinBitmap);
            case 4:
                return SkinRegionExtractor.extractRegion8_36_4x12(skinBitmap);
            case 5:
                return SkinRegionExtractor.extractRegion8_52_4x12(skinBitmap);
        }

        return null;
    }

    /**
     * Overlay right faces. Their corners equal the side 1 entries of the overlay branch in
     * updateOffsets.
     */
    private Bitmap getRightOverlay() {
        switch (bodyPart) {
            case 0:
                return SkinRegionExtractor.extractRegion32_8_8x8(skinBitmap);
            case 1:
                return SkinRegionExtractor.extractRegion16_36_4x12(skinBitmap);
            case 2:
                return SkinRegionExtractor.extractRegion40_36_4x12(skinBitmap);
            case 3:
                return SkinRegionExtractor.extractRegion48_52_4x12(skinBitmap);
            case 4:
                return SkinRegionExtractor.extractRegion0_36_4x12(skinBitmap);
            case 5:
                return SkinRegionExtractor.extractRegion0_52_4x12(skinBitmap);
        }

        return null;
    }

    /**
     * Overlay front faces. Example: the head uses 40, 8, which is the base head front 8, 8 moved
     * 32 pixels right.
     */
    private Bitmap getFrontOverlay() {
        switch (bodyPart) {
            case 0:
                return SkinRegionExtractor.extractRegion40_8_8x8(skinBitmap);
            case 1:
                return SkinRegionExtractor.extractRegion20_36_8x12(skinBitmap);
            case 2:
                return SkinRegionExtractor.extractRegion44_36_4x12(skinBitmap);
            case 3:
                return SkinRegionExtractor.extractRegion52_52_4x12(skinBitmap);
            case 4:
                return SkinRegionExtractor.extractRegion4_36_4x12(skinBitmap);
            case 5:
                return SkinRegionExtractor.extractRegion4_52_4x12(skinBitmap);
        }

        return null;
    }

    /**
     * Overlay back faces, in the same part order as every other getter.
     */
    private Bitmap getBackOverlay() {
        switch (bodyPart) {
            case 0:
                return SkinRegionExtractor.extractRegion56_8_8x8(skinBitmap);
            case 1:
                return SkinRegionExtractor.extractRegion32_36_8x12(skinBitmap);
            case 2:
                return SkinRegionExtractor.extractRegion52_36_4x12(skinBitmap);
            case 3:
                return SkinRegionExtractor.extractRegion60_52_4x12(skinBitmap);
            case 4:
                return SkinRegionExtractor.extractRegion12_36_4x12(skinBitmap);
            case 5:
                return SkinRegionExtractor.extractRegion12_52_4x12(skinBitmap);
        }

        return null;
    }

    /**
     * Overlay top faces, with the same 8x8, 8x4 and 4x4 sizes as the base top faces.
     */
    private Bitmap getTopOverlay() {
        switch (bodyPart) {
            case 0:
                return SkinRegionExtractor.extractRegion40_0_8x8(skinBitmap);
            case 1:
                return SkinRegionExtractor.extractRegion20_32_8x4(skinBitmap);
            case 2:
                return SkinRegionExtractor.extractRegion44_32_4x4(skinBitmap);
            case 3:
                return SkinRegionExtractor.extractRegion52_48_4x4(skinBitmap);
            case 4:
                return SkinRegionExtractor.extractRegion4_32_4x4(skinBitmap);
            case 5:
                return SkinRegionExtractor.extractRegion4_48_4x4(skinBitmap);
        }

        return null;
    }

    /**
     * Overlay bottom faces, which like the base bottoms come from the Flipped extractors.
     */
    private Bitmap getBottomOverlay() {
        switch (bodyPart) {
            case 0:
                return SkinRegionExtractor.extractFlippedRegion48_0_8x8(skinBitmap);
            case 1:
                return SkinRegionExtractor.extractFlippedRegion28_32_8x4(skinBitmap);
            case 2:
                return SkinRegionExtractor.extractFlippedRegion48_32_4x4(skinBitmap);
            case 3:
                return SkinRegionExtractor.extractFlippedRegion56_48_4x4(skinBitmap);
            case 4:
                return SkinRegionExtractor.extractFlippedRegion8_32_4x4(skinBitmap);
            case 5:
                return SkinRegionExtractor.extractFlippedRegion8_48_4x4(skinBitmap);
        }

        return null;
    }

    /**
     * These listener fields are initialized while the activity object is constructed, before
     * onCreate runs. Each holds this activity, and the select*Tool methods swap them onto
     * skinGrid.
     */
    private View.OnTouchListener colorizeTouchListener = new ColorPickerTouchListener(this);

    private View.OnTouchListener brushTouchListener = new PencilTouchListener(this);

    private View.OnTouchListener eraserTouchListener = new EraserTouchListener(this);

    private View.OnClickListener fillClickListener = new FillClickListener(this);

    /**
     * The single swatch, part and side listener instances below are attached to several views each
     * in onCreate.
     */
    private View.OnClickListener swatchClickListener = new SwatchClickListener(this);

    private View.OnClickListener partClickListener = new PartClickListener(this);

    private View.OnClickListener sideClickListener = new SideClickListener(this);

}
