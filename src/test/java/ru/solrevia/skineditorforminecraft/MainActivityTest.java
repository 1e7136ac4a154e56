/*
 * Robolectric tests for the main screen. They cover loading skins from intents, the picker and
 * reset, showing a skin in twelve part views, handing a part to the editor, saving, sharing,
 * companion apps, links, the back dialogs, and keeping the skin across recreation. Each test
 * resets statics and starts MainActivity through start, which idles the looper and keeps the
 * controller. assertShowsSkin is the shared check: each part view must be six times its face's
 * size in the skin and show that face's pixels, and skinBytes must decode to the same bitmap.
 */
package ru.solrevia.skineditorforminecraft;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.solrevia.skineditorforminecraft.TestSupport.colorAt;
import static ru.solrevia.skineditorforminecraft.TestSupport.decode;
import static ru.solrevia.skineditorforminecraft.TestSupport.idle;
import static ru.solrevia.skineditorforminecraft.TestSupport.png;
import static ru.solrevia.skineditorforminecraft.TestSupport.pngFile;
import static ru.solrevia.skineditorforminecraft.TestSupport.shown;
import static ru.solrevia.skineditorforminecraft.TestSupport.skin;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import ru.solrevia.bestskineditorforminecraft.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set by start and used by theSkinSurvivesRecreation to recreate the same activity it started.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        TestSupport.resetStatics();
    }

    private MainActivity start(Intent intent) {
        // setup runs the activity through create, start and resume before the controller is kept.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    private static void grantStorage() {
        // Grants the permission LoadSkinClickListener checks; without it, a load click only
        // requests the permission and picks no file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Registers an activity of another app that handles the intent. */
    private static void handledByAnotherApp(Intent intent) {
        // Until a handler is registered, nothing resolves the intent, which is how the toast cases
        // for the site and store buttons are reached.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.other";
        info.activityInfo.name = "Handler";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    private static void assertShowsSkin(MainActivity activity, Bitmap skin) {
        // Each row holds the view id, then the x and y of the face in the skin, then its width and
        // height. For example, the head view shows the 8 by 8 block at (8, 8), and its clothes
        // view the block at (40, 8).
        int[][] views = {
                {R.id.iv_head, 8, 8, 8, 8}, {R.id.iv_body, 20, 20, 8, 12},
                {R.id.iv_left_arm, 44, 20, 4, 12}, {R.id.iv_right_arm, 36, 52, 4, 12},
                {R.id.iv_left_leg, 4, 20, 4, 12}, {R.id.iv_right_leg, 20, 52, 4, 12},
                {R.id.iv_head_clothes, 40, 8, 8, 8}, {R.id.iv_body_clothes, 20, 36, 8, 12},
                {R.id.iv_left_arm_clothes, 44, 36, 4, 12}, {R.id.iv_right_arm_clothes, 52, 52, 4, 12},
                {R.id.iv_left_leg_clothes, 4, 36, 4, 12}, {R.id.iv_right_leg_clothes, 4, 52, 4, 12}};
        for (int[] view : views) {
            Bitmap part = shown((ImageView) activity.findViewById(view[0]));
            // Each view is scaled by 6, so a 4 by 12 arm face shows as 24 by 72.
            assertEquals(view[3] * 6, part.getWidth());
            assertEquals(view[4] * 6, part.getHeight());
            // Each skin pixel becomes a 6 by 6 block, so the test samples its centre at x*6+3,
            // y*6+3. For the head's pixel (1, 2), that is (9, 15) in the view and (9, 10) in the
            // skin.
            for (int x = 0; x < view[3]; x++)
                for (int y = 0; y < view[4]; y++)
                    assertEquals(skin.getPixel(view[1] + x, view[2] + y), part.getPixel(x * 6 + 3, y * 6 + 3));
        }
        // Besides the views, the bytes the activity keeps must decode to the same image.
        assertTrue(skin.sameAs(decode(activity.skinBytes)));
    }

    private static Bitmap defaultSkin() throws Exception {
        // The default skin is the steve.png asset, shown under the name Steve.
        return BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open("steve.png"));
    }

    private static void clickPopupItem(int position) {
        // Clicks an item in the latest popup, the menu the save button opens: item 0 saves and
        // item 1 shares in the tests below.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        idle();
    }

    private static AlertDialog latestAlert() {
        // The cast holds only if the last dialog shown was an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idles after the click so the button handler's posted work has run before the assertions.
        idle();
    }

    @Test
    public void startShowsTheDefaultSkinInItsParts() throws Exception {
        MainActivity activity = start(null);

        // The application object must be the manifest's App class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertEquals("Steve", activity.skinName);
        assertShowsSkin(activity, defaultSkin());
    }

    @Test
    public void viewIntentOpensA64x64PngUnderItsFileName() throws Exception {
        Bitmap skin = skin(64, 64);
        Uri uri = pngFile(skin, "alex.png");

        MainActivity activity = start(new Intent(Intent.ACTION_VIEW, uri));

        // The skin is named after the file without its .png ending, and the toast shows the full
        // path.
        assertEquals("alex", activity.skinName);
        assertEquals("Opened " + uri.getPath(), ShadowToast.getTextOfLatestToast());
        assertShowsSkin(activity, skin);
    }

    @Test
    public void editIntentConvertsA64x32SkinWithMirroredLegAndArm() throws Exception {
        Bitmap legacy = skin(64, 32);
        // The custom EDIT action is accepted like VIEW, and the old 64 by 32 format is converted.
        Intent intent = new Intent("ru.solrevia.skineditorforminecraft.EDIT", pngFile(legacy, "old.png"));

        Bitmap converted = decode(start(intent).skinBytes);

        assertEquals(64, converted.getWidth());
        assertEquals(64, converted.getHeight());
        // Rows 0 to 31 are copied unchanged; column 30 is checked over all of them.
        for (int y = 0; y < 32; y++)
            assertEquals(colorAt(30, y), converted.getPixel(30, y));
        // Each face is flipped on its own, and the outer and inner sides swap places: the leg's
        // columns x 0, 4, 8, 12 land at 24, 20, 16, 28, the arm's at 40, 36, 32, 44.
        int[] place = {8, 4, 0, 12};
        for (int y = 4; y < 16; y++)
            for (int x = 0; x < 16; x++) {
                // For x = 5, place[1] = 4 and 3 - 1 = 2, so to = 6 and the leg pixel at (5, 16+y)
                // must appear at (22, 48+y).
                int to = place[x / 4] + 3 - x % 4;
                assertEquals(colorAt(x, 16 + y), converted.getPixel(16 + to, 48 + y));
                // The arm uses the same mapping, read from x 40 onward and written from x 32
                // onward, so for x = 5 it goes from (45, 16+y) to (38, 48+y).
                assertEquals(colorAt(40 + x, 16 + y), converted.getPixel(32 + to, 48 + y));
            }
        // The top and the bottom keep their places, each flipped: x 4..7 land at 23..20, 8..11 at 27..24.
        for (int y = 0; y < 4; y++)
            for (int x = 4; x < 12; x++) {
                // For x = 9, 9/4*4 = 8 and 3 - 1 = 2, so the pixel lands at 16 + 10 = 26.
                assertEquals(colorAt(x, 16 + y), converted.getPixel(16 + x / 4 * 4 + 3 - x % 4, 48 + y));
                assertEquals(colorAt(40 + x, 16 + y), converted.getPixel(32 + x / 4 * 4 + 3 - x % 4, 48 + y));
            }
        // Pixel (0, 48) lies outside the copied leg and arm blocks, so it must stay 0, fully
        // transparent.
        assertEquals(0, converted.getPixel(0, 48));
    }

    @Test
    public void viewIntentRefusesALargerImageAndANonPngName() throws Exception {
        // A 64 by 65 image is refused with a toast, and the default skin and name stay.
        MainActivity large = start(new Intent(Intent.ACTION_VIEW, pngFile(skin(64, 65), "big.png")));
        assertEquals("The image is too large for a skin", ShadowToast.getTextOfLatestToast());
        assertEquals("Steve", large.skinName);
        assertShowsSkin(large, defaultSkin());

        // A name not ending in .png is refused even when the image is 64 by 64.
        MainActivity jpg = start(new Intent(Intent.ACTION_VIEW, pngFile(skin(64, 64), "skin.jpg")));
        assertEquals("Only .png files can be opened", ShadowToast.getTextOfLatestToast());
        assertEquals("Steve", jpg.skinName);
    }

    @Test
    public void extraFileNameIsTakenAsItIsWithoutThePngRule() throws Exception {
        // EXTRA_FILENAME replaces the file name, so the .jpg name is never checked and the toast
        // shows the extra.
        Intent intent = new Intent(Intent.ACTION_VIEW, pngFile(skin(64, 64), "skin.jpg"))
                .putExtra("EXTRA_FILENAME", "My skin");

        MainActivity activity = start(intent);

        assertEquals("My skin", activity.skinName);
        assertEquals("Opened My skin", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadPicksASkinFromTheDevice() throws Exception {
        grantStorage();
        MainActivity activity = start(null);

        activity.findViewById(R.id.btn_load).performClick();

        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(102, picker.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        Bitmap skin = skin(64, 64);
        // receiveResult delivers the picked file Uri to onActivityResult as the picker would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(pngFile(skin, "picked.png")));
        assertEquals("picked", activity.skinName);
        assertShowsSkin(activity, skin);
    }

    @Test
    public void pickedContentWithoutAFilePathIsNamedTemp() throws Exception {
        MainActivity activity = start(null);
        // This content: Uri has no DATA column to give a file path, so the skin is named temp; the
        // registered stream is still read and opened.
        Uri uri = Uri.parse("content://com.example.files/skins/7");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png(skin(64, 64))));

        activity.onActivityResult(102, Activity.RESULT_OK, new Intent().setData(uri));

        assertEquals("temp", activity.skinName);
        assertEquals("Opened temp.png", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedStoragePermissionBringsThePermissionDialogAndAppSettings() {
        MainActivity activity = start(null);

        // Without grantStorage, the click requests the permission with code 103 instead of picking
        // a file.
        activity.findViewById(R.id.btn_load).performClick();
        assertEquals(103, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Denying the request brings up the permission dialog; its positive button finishes the
        // activity and opens this app's details page in the system settings.
        activity.onRequestPermissionsResult(103, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});

        AlertDialog dialog = latestAlert();
        assertEquals(activity.getString(R.string.permission_msg), message(dialog));
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:ru.solrevia.bestskineditorforminecraft", settings.getDataString());
    }

    @Test
    public void resetReloadsTheDefaultSkin() throws Exception {
        // A picked file first replaces the default skin, so the reset click must bring back Steve.
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        activity.onActivityResult(102, Activity.RESULT_OK, new Intent().setData(pngFile(skin(64, 64), "other.png")));

        activity.findViewById(R.id.btn_reset).performClick();

        assertEquals("Steve", activity.skinName);
        assertShowsSkin(activity, defaultSkin());
    }

    @Test
    public void tappingAPartOpensTheEditorOnItAndItsResultReplacesTheSkin() {
        MainActivity activity = start(null);
        int[] parts = {R.id.iv_head, R.id.iv_body, R.id.iv_left_arm, R.id.iv_right_arm, R.id.iv_left_leg,
                R.id.iv_right_leg};

        ShadowActivity.IntentForResult editor = null;
        // Each part view opens SkinEditorActivity with request code 101, its index as EXTRA_TYPE
        // (head 0 through right leg 5) and the current skin bytes; editor keeps the last of these
        // intents.
        for (int type = 0; type < parts.length; type++) {
            activity.findViewById(parts[type]).performClick();
            editor = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(101, editor.requestCode);
            assertEquals(SkinEditorActivity.class.getName(), editor.intent.getComponent().getClassName());
            assertEquals(type, editor.intent.getIntExtra("EXTRA_TYPE", -1));
            assertArrayEquals(activity.skinBytes, editor.intent.getByteArrayExtra("EXTRA_SKIN"));
        }

        Bitmap edited = skin(64, 64);
        // The editor's EXTRA_SKIN result replaces the shown skin and skinBytes.
        shadowOf(activity).receiveResult(editor.intent, Activity.RESULT_OK,
                new Intent().putExtra("EXTRA_SKIN", png(edited)));
        assertShowsSkin(activity, edited);
    }

    @Test
    public void saveWritesThePngUnderSavedSkinsAndKeepsTheDialogOnAnEmptyName() throws Exception {
        grantStorage();
        MainActivity activity = start(null);

        activity.findViewById(R.id.btn_save).performClick();
        // Item 0 opens the name dialog, filled in with editor_ followed by the skin name.
        clickPopupItem(0);
        AlertDialog dialog = latestAlert();
        EditText name = (EditText) dialog.findViewById(R.id.et_filename);
        assertEquals("editor_Steve", name.getText().toString());

        // An empty name keeps the dialog open and puts an error on the field instead of saving.
        name.setText("");
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(dialog.isShowing());
        assertEquals("Enter a name", name.getError().toString());

        name.setText("mine");
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        // The file goes into Saved skins under external storage, named after the field plus .png.
        File saved = new File(Environment.getExternalStorageDirectory(), "Saved skins/mine.png");
        try (InputStream file = new FileInputStream(saved)) {
            assertTrue(defaultSkin().sameAs(BitmapFactory.decodeStream(file)));
        }
        assertEquals("Skin saved to " + saved.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareSendsTheSkinFileThroughTheFileProvider() throws Exception {
        MainActivity activity = start(null);

        activity.findViewById(R.id.btn_save).performClick();
        // Item 1 writes the skin to images/shared_image.png in the cache directory and sends it
        // through a chooser as a content: Uri under the app's own authority.
        clickPopupItem(1);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://ru.solrevia.bestskineditorforminecraft/images/shared_image.png", uri.toString());
        try (InputStream shared = new FileInputStream(new File(activity.getCacheDir(), "images/shared_image.png"))) {
            assertTrue(defaultSkin().sameAs(BitmapFactory.decodeStream(shared)));
        }
    }

    @Test
    public void companionAppsGetTheSkinOrTheInstallDialog() {
        MainActivity activity = start(null);

        // With no wardrobe app present, the button shows an install dialog; its positive button
        // opens the registered store page.
        activity.findViewById(R.id.btn_wardrobe).performClick();
        AlertDialog install = latestAlert();
        assertEquals(activity.getString(R.string.dialog_install), message(install));
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.wardrobe"));
        handledByAnotherApp(store);
        click(install, AlertDialog.BUTTON_POSITIVE);
        assertEquals(store.getData(), shadowOf(activity).getNextStartedActivity().getData());

        PackageInfo paper = new PackageInfo();
        paper.packageName = "com.example.paper";
        // After the paper package is installed and something handles OPEN_SKIN, the button sends
        // the shared skin Uri typed image/png.
        shadowOf(activity.getPackageManager()).installPackage(paper);
        Intent open = new Intent("com.example.paper.OPEN_SKIN").setDataAndType(
                Uri.parse("content://ru.solrevia.bestskineditorforminecraft/images/shared_image.png"), "image/png");
        handledByAnotherApp(open);
        activity.findViewById(R.id.btn_paper).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.paper.OPEN_SKIN", sent.getAction());
        assertEquals(open.getData(), sent.getData());
        assertEquals("image/png", sent.getType());
    }

    @Test
    public void shareAppWebsiteAndMoreAppsOpenTheirIntentOrToast() {
        MainActivity activity = start(null);

        // Sharing the app sends a plain-text chooser with a fixed message.
        activity.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", text.getType());
        assertEquals("#SkinEditor Edit your skins with Skin Editor.", text.getStringExtra(Intent.EXTRA_TEXT));

        // With no handler for the site or store intents, each button shows a toast and starts no
        // activity.
        activity.findViewById(R.id.btn_site).performClick();
        assertEquals("No browser is installed", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btn_apps).performClick();
        assertEquals("No app store is installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        Intent site = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com"));
        Intent apps = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Publisher"));
        // Once handlers are registered, the same buttons open the site and the publisher search.
        handledByAnotherApp(site);
        handledByAnotherApp(apps);
        activity.findViewById(R.id.btn_site).performClick();
        assertEquals(site.getData(), shadowOf(activity).getNextStartedActivity().getData());
        activity.findViewById(R.id.btn_apps).performClick();
        assertEquals(apps.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void backShowsTheConfirmDialogOnAnOddLaunchAndTheExitDialogOnAnEvenOne() {
        // On the first launch, back shows the confirm dialog: its positive button opens the
        // publisher search and keeps the activity, and its negative button finishes it.
        MainActivity first = start(null);
        first.onBackPressed();
        AlertDialog confirm = latestAlert();
        assertEquals(first.getString(R.string.extwo_a), message(confirm));
        Intent apps = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Publisher"));
        handledByAnotherApp(apps);
        click(confirm, AlertDialog.BUTTON_POSITIVE);
        assertEquals(apps.getData(), shadowOf(first).getNextStartedActivity().getData());
        assertFalse(first.isFinishing());
        click(confirm, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(first.isFinishing());
        // NUMBER_RUNNINGS is 1 after the first start, an odd count, which is why the confirm
        // dialog appeared.
        assertEquals(1, PreferenceUtils.getInt(first, "NUMBER_RUNNINGS", 0));

        // The second start makes the count even, so back shows the exit dialog: the positive
        // button only closes it, and the negative button finishes the activity.
        MainActivity second = start(null);
        second.onBackPressed();
        AlertDialog exit = latestAlert();
        assertEquals(second.getString(R.string.ex_a), message(exit));
        click(exit, AlertDialog.BUTTON_POSITIVE);
        assertFalse(exit.isShowing());
        assertFalse(second.isFinishing());
        second.onBackPressed();
        click(latestAlert(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(second.isFinishing());
    }

    @Test
    public void theSkinSurvivesRecreation() throws Exception {
        MainActivity activity = start(null);
        Bitmap skin = skin(64, 64);
        activity.onActivityResult(102, Activity.RESULT_OK, new Intent().setData(pngFile(skin, "kept.png")));

        // recreate destroys and rebuilds the activity through the kept controller; the loaded skin
        // must be shown afterwards, not the default one.
        controller.recreate();
        idle();

        assertShowsSkin(controller.get(), skin);
    }
}
