/*
 * Home screen of a skin editor: it loads a skin image, brings it to the 64x64 layout and shows
 * each body part in its own view. The skin comes from saved instance state, from a VIEW or custom
 * EDIT launch intent, from a picked image, or from a bundled default asset. Each of these paths
 * ends in showSkinParts, which also stores the PNG bytes in skinBytes. The editor, the 3D view,
 * saving and sharing all read skinBytes, and results from the editor and the picker come back
 * through onActivityResult. Permission results resume the load, save or intent flow that needed
 * storage access, and billing callbacks switch ads on or off through the AD_REMOVED preference.
 */
package ru.solrevia.skineditorforminecraft;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ShareCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.PopupMenu;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import ru.solrevia.bestskineditorforminecraft.R;
import ru.solrevia.skineditorforminecraft.billing.BillingClientWrapper;
import ru.solrevia.skineditorforminecraft.skins.render.View3DActivity;

public class MainActivity extends Activity {
    /**
     * Base-layer part views, filled by showSkinParts; only these six get editor click listeners in
     * onCreate.
     */
    private ImageView headView;
    private ImageView bodyView;
    private ImageView leftArmView;
    private ImageView rightArmView;
    private ImageView leftLegView;
    private ImageView rightLegView;

    /**
     * Overlay-layer part views, filled from the same bitmap as the base views but with no click
     * listeners.
     */
    private ImageView headClothesView;
    private ImageView bodyClothesView;
    private ImageView leftArmClothesView;
    private ImageView rightArmClothesView;
    private ImageView leftLegClothesView;
    private ImageView rightLegClothesView;

    /**
     * Skin name without the ".png" suffix, used as the 3D view's file name and, with the prefix
     * "editor_", in the save dialog; loadDefaultSkin sets it to "Steve".
     */
    String skinName;
    /**
     * PNG bytes of the skin on screen, shared by the editor, 3D view, save and share paths; the
     * share methods do nothing while it is null, and it survives recreation under "EXTRA_FILE".
     */
    byte[] skinBytes;
    /**
     * Kept as a field because showSaveMenu anchors its popup to this view.
     */
    private LinearLayout saveButton;
    /**
     * Stored launch count plus one, read once per onCreate; onBackPressed picks a dialog by its
     * parity and writes it back, e.g. stored 3 gives 4, which is even, so the exit dialog is
     * shown.
     */
    private int runCount;
    
    private BillingClientWrapper billing;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the inflated views use
        // it.
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        // These lookups only work after setContentView has inflated the layout.
        headView = findViewById(R.id.iv_head);
        bodyView = findViewById(R.id.iv_body);
        leftArmView = findViewById(R.id.iv_left_arm);
        rightArmView = findViewById(R.id.iv_right_arm);
        leftLegView = findViewById(R.id.iv_left_leg);
        rightLegView = findViewById(R.id.iv_right_leg);

        headClothesView = findViewById(R.id.iv_head_clothes);
        bodyClothesView = findViewById(R.id.iv_body_clothes);
        leftArmClothesView = findViewById(R.id.iv_left_arm_clothes);
        rightArmClothesView = findViewById(R.id.iv_right_arm_clothes);
        leftLegClothesView = findViewById(R.id.iv_left_leg_clothes);
        rightLegClothesView = findViewById(R.id.iv_right_leg_clothes);

        ImageView button3dIcon = findViewById(R.id.iv_3d);

        ImageView loadIcon = findViewById(R.id.iv_load);
        ImageView saveIcon = findViewById(R.id.iv_save);

        ImageView cleanIcon = findViewById(R.id.iv_reset);
        ImageView shareIcon = findViewById(R.id.iv_share);
        ImageView appsIcon = findViewById(R.id.iv_apps);
        ImageView globeIcon = findViewById(R.id.iv_site);
        
        ImageView wardrobeIcon = findViewById(R.id.iv_wardrobe);
        ImageView paperIcon = findViewById(R.id.iv_paper);
        ImageView adIcon = findViewById(R.id.iv_ad);

        // The LinearLayout containers take the clicks; the ImageViews above only show the icons.
        LinearLayout button3d = findViewById(R.id.btn_3d);
        LinearLayout btnClean = findViewById(R.id.btn_reset);
        LinearLayout btnLoad = findViewById(R.id.btn_load);
        saveButton = findViewById(R.id.btn_save);
        LinearLayout btnShare = findViewById(R.id.btn_share);
        LinearLayout btnApps = findViewById(R.id.btn_apps);
        LinearLayout btnSite = findViewById(R.id.btn_site);
        LinearLayout btnWardrobe = findViewById(R.id.btn_wardrobe);
        LinearLayout btnPaper = findViewById(R.id.btn_paper);
        LinearLayout btnAd = findViewById(R.id.btn_ad);

        //Icons
        loadIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_folder_open, getTheme()));
        saveIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_save_black_24dp, getTheme()));
        cleanIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_reset, getTheme()));
        button3dIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                R.drawable.ic_3d_rotation_black_24dp, getTheme()));
        shareIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_share, getTheme()));
        appsIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_google_play, getTheme()));
        globeIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_globe, getTheme()));
        wardrobeIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_hanger, getTheme()));
        paperIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_content_cut_black_24dp, getTheme()));
        adIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_coins, getTheme()));

        //Billing way
        billing = new BillingClientWrapper(this, new MyBillingUpdateListener());

        //Ads way
        if(!PreferenceUtils.getBoolean(this, "AD_REMOVED", false))
            loadAds();

        //Application's part
        if (savedInstanceState != null) {
            // Saved state wins over the launch intent, so a recreated activity keeps the edited
            // skin instead of reloading the file; the bytes go straight to showSkinParts without
            // applySkin's size check.
            skinBytes = savedInstanceState.getByteArray("EXTRA_FILE");
            if (skinBytes != null)
                showSkinParts(BitmapFactory.decodeByteArray(skinBytes, 0, skinBytes.length));
        } else if (getIntent().getAction() != null &&
                (getIntent().getAction().equals(Intent.ACTION_VIEW) ||
                getIntent().getAction().
                        equals("ru.solrevia.skineditorforminecraft.EDIT"))) {
            // A null bitmap covers no data, a too-large image, a non-PNG name, a read failure, or
            // a pending storage permission request; the default skin is shown meanwhile, and case
            // 105 retries the intent once permission is granted.
            Bitmap bitmap = getBitmapFromIntent(getIntent());
            if (bitmap == null)
                loadDefaultSkin();
            else applySkin(bitmap);
        } else {
            // Plain launch with no saved state and no matching action.
            loadDefaultSkin();
        }

        // Each part listener gets the activity so it can call back into it, for example to
        // openEditor.
        headView.setOnClickListener(new EditHeadClickListener(this));
        bodyView.setOnClickListener(new EditBodyClickListener(this));
        leftLegView.setOnClickListener(new EditLeftLegClickListener(this));
        rightLegView.setOnClickListener(new EditRightLegClickListener(this));
        leftArmView.setOnClickListener(new EditLeftArmClickListener(this));
        rightArmView.setOnClickListener(new EditRightArmClickListener(this));

        button3d.setOnClickListener(new View3DClickListener(this));
        btnLoad.setOnClickListener(new LoadSkinClickListener(this));
        saveButton.setOnClickListener(new ExportClickListener(this));
        // The reset button is wired to IntentBitmapClickListener, not to loadDefaultSkin directly.
        btnClean.setOnClickListener(new IntentBitmapClickListener(this));
        btnApps.setOnClickListener(new MarketSearchClickListener(this));
        btnShare.setOnClickListener(new ShareAppClickListener(this));
        btnSite.setOnClickListener(new WebsiteClickListener(this));
        btnWardrobe.setOnClickListener(new WardrobeClickListener(this));
        btnPaper.setOnClickListener(new PaperClickListener(this));
        btnAd.setOnClickListener(new SubscribeClickListener(this));

        //Application wants to remember the number of application restarts
        runCount = PreferenceUtils.getInt(this,
                "NUMBER_RUNNINGS", 0) + 1;

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Null is stored as is when no skin was shown; onCreate checks for null before decoding.
        outState.putByteArray("EXTRA_FILE", skinBytes);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is resumed and the interstitial listener attached on each resume, paired with
        // pauseBanner in onPause and destroyBanner in onDestroy.
        AdManager.getInstance().resumeBanner();
        AdManager.getInstance().setAdListener(this, new InterstitialAdListener(this));
    }

    @Override
    protected void onPause() {
        AdManager.getInstance().pauseBanner();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        AdManager.getInstance().destroyBanner();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request codes match those passed to requestPermissions; 105 is requested in
        // getBitmapFromIntent, 103 and 104 elsewhere.
        switch (requestCode) {
            // Storage permission to pick a skin file
            case 103: {
                // grantResults can be empty when the request is interrupted; on denial the
                // permission dialog appears only when no rationale is to be shown, otherwise
                // nothing happens and the user can retry.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    pickSkinFile();
                else if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    DialogHelper.showPermissionDialog(this);
                break;
            }
            // Storage permission to save the skin
            case 104: {
                // The suggested file name is the prefix plus skinName, e.g. "editor_Steve" for the
                // default skin.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    DialogHelper.showSaveDialog(this, "editor_" + skinName, skinBytes);
                else if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    DialogHelper.showPermissionDialog(this);
                break;
            }
            // Storage permission to open the skin passed with the launch intent
            case 105: {
                // Repeats the same intent read that threw SecurityException, now with the
                // permission granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Bitmap bitmap = getBitmapFromIntent(getIntent());
                    if (bitmap == null)
                        loadDefaultSkin();
                    else applySkin(bitmap);
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    DialogHelper.showPermissionDialog(this);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Result of the skin editor
            case 101: if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK the editor's bytes replace skinBytes and are shown; showSkinParts
                // then re-encodes the decoded bitmap and stores it again.
                skinBytes = data.getByteArrayExtra("EXTRA_SKIN");
                if (skinBytes != null)
                        showSkinParts(BitmapFactory.decodeByteArray(skinBytes, 0, skinBytes.length));
            }
            break;

            // Image picked from the device
            case 102: if (resultCode == Activity.RESULT_OK) {
                if (data.getData() != null) {
                    try {
                        Uri fileUri = data.getData();
                        Bitmap bitmap = null;
                        try {
                            // Decoding a very large image can throw OutOfMemoryError, which is
                            // caught here so the activity stays alive.
                            bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(),
                                    fileUri);
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                            Toast.makeText(this, R.string.error_oom, Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (bitmap != null) {
                            // Images wider or taller than 64 px are rejected with the same error
                            // text; smaller sizes pass, but applySkin shows only 64x64 and 64x32.
                            if (bitmap.getHeight() > 64 || bitmap.getWidth() > 64) {
                                Toast.makeText(this, R.string.error_oom, Toast.LENGTH_LONG).show();
                                return;
                            }

                            String filePath;
                            try {
                                // The fallback "temp.png" yields the name "temp" below.
                                filePath = ImageUtils.getPathFromUri(this, fileUri);
                            } catch (IllegalArgumentException exception) {
                                filePath = "temp.png";
                            }

                            String fileName;
                            if (filePath != null) {
                                // Worked example: "/sdcard/skins/alex.png" gives "alex.png", then
                                // "alex"; a name that only contains ".png" in the middle, like
                                // "a.png.bak", gives "a".
                                fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                                if (fileName.contains(".png"))
                                    fileName = fileName.substring(0, fileName.indexOf(".png"));
                                else {
                                    Toast.makeText(this, R.string.error_file_extension,
                                            Toast.LENGTH_LONG).show();
                                    return;
                                }
                            } else fileName = filePath;

                            // The toast shows the full path, while skinName keeps only the base
                            // name.
                            Toast.makeText(this, getString(R.string.opened_file, filePath),
                                    Toast.LENGTH_LONG).show();
                            // skinName is set before applySkin, so it changes even when applySkin
                            // ignores an unsupported size.
                            skinName = fileName;
                            applySkin(bitmap);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Parity of runCount picks the dialog; super.onBackPressed is not called here.
        if(runCount % 2 == 0)
            DialogHelper.showExitDialog(this);
        else DialogHelper.showConfirmDialog(this);

        // The same runCount value is stored on every press, so several presses in one launch do
        // not raise the count further.
        PreferenceUtils.putInt(this, "NUMBER_RUNNINGS",
                runCount);
    }

    /**
     * action is the intent action and packageName the package that must be installed.
     * getPackageInfo throws NameNotFoundException when it is missing, which leads to the install
     * dialog instead of sharing.
     */
    final void shareToApp(final String action, final String packageName) {
        try {
            PackageManager pm = getPackageManager();
            // Only used as a probe: it throws NameNotFoundException when the package is missing,
            // which skips all sharing below.
            pm.getPackageInfo(packageName, 0);
            Intent intent = new Intent(action);
            // NEW_TASK lets the target app start in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Writes to cacheDir/images/shared_image.png, overwriting any earlier share;
            // shareSkinFile uses the same file.
            File imagePath = new File(getCacheDir(), "images");
            imagePath.mkdirs();
            File file = new File(imagePath, "shared_image.png");
            if (skinBytes != null) {
                FileOutputStream fOut = new FileOutputStream(file);
                // The stored bytes are decoded and re-encoded as PNG; PNG is lossless, so the
                // quality value 100 has no effect.
                BitmapFactory.decodeByteArray(skinBytes, 0, skinBytes.length).compress(
                        Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
                fOut.close();
                // The FileProvider content Uri plus the read-grant flag lets the receiving app
                // open a file in this app's private cache.
                intent.setDataAndType(FileProvider.getUriForFile(this,
                        "ru.solrevia.bestskineditorforminecraft", file), "image/png");
                // Nothing starts when no activity handles the action, and nothing at all happens
                // while skinBytes is null.
                if (intent.resolveActivity(pm) != null)
                    startActivity(intent);
            }
        } catch (PackageManager.NameNotFoundException exception) {
            DialogHelper.showInstallDialog(this, packageName);
        } catch (IOException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * skinName is set first, so it is "Steve" even when the asset fails to load.
     */
    final void loadDefaultSkin() {
        Bitmap bitmap = null;
        skinName = "Steve";
        try {
            InputStream in = getAssets().open("steve.png");
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e) {
            Toast.makeText(this, R.string.download_skin_error, Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }

        // On a failed decode the views and skinBytes keep whatever they showed before.
        if (bitmap == null)
            return;

        applySkin(bitmap);
    }

    /**
     * 64x64 skins are shown as they are, 64 wide by 32 tall skins are converted first, and any
     * other size is ignored with no change to the views or skinBytes.
     */
    final void applySkin(Bitmap bitmap) {
        if (bitmap.getHeight() == 64 && bitmap.getWidth() == 64)
            showSkinParts(bitmap);
        else if (bitmap.getHeight() == 32 && bitmap.getWidth() == 64) {
            bitmap = convertLegacySkin(bitmap);
            showSkinParts(bitmap);
        }
    }

    private Bitmap convertLegacySkin(Bitmap bitmap) {
        // ARGB_8888 with alpha keeps every pixel not drawn below transparent, which covers the
        // lower half outside the copied leg and arm areas.
        Bitmap legacyBitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        legacyBitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(legacyBitmap);
        canvas.drawColor(Color.TRANSPARENT);

        try {
            // The legacy image fills rows 0..31, the same place those parts occupy in the 64x64
            // layout.
            canvas.drawBitmap(bitmap, 0, 0, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Mirrored copy of the leg into the second leg's area
        try {
            // The leg block spans x 0..15, y 16..31 as four 4x16 columns. Each face is flipped on
            // its own and placed from x 16 at y 48, with the outer and inner sides swapping
            // places: the side at x 0 lands at x 24, the one at x 8 at x 16, the bottom at x 24.
            canvas.drawBitmap(mirror(Bitmap.createBitmap(bitmap, 0, 20, 4, 12)),
                    24, 52, null);
            // Worked trace: source x 4..7, y 16..31 is flipped left to right and lands on x
            // 20..23, y 48..63, so source column x 4 ends up at x 23.
            canvas.drawBitmap(mirror(Bitmap.createBitmap(bitmap, 4, 16, 4, 16)),
                    20, 48, null);
            canvas.drawBitmap(mirror(Bitmap.createBitmap(bitmap, 8, 20, 4, 12)),
                    16, 52, null);
            canvas.drawBitmap(mirror(Bitmap.createBitmap(bitmap, 12, 16, 4, 16)),
                    28, 48, null);
            // This 4x4 face lands on x 24..27, y 48..51, right above the 12-row strip drawn at y
            // 52, so the two draws do not overlap.
            canvas.drawBitmap(mirror(Bitmap.createBitmap(bitmap, 8, 16, 4, 4)),
                    24, 48, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Mirrored copy of the arm into the second arm's area
        try {
            // The arm block spans x 40..55, y 16..31. It is copied the same way from x 32 at y 48,
            // so the outer side at x 40 stays at x 40, the inner one at x 48 lands at x 32 and the
            // bottom at x 40.
            canvas.drawBitmap(mirror(Bitmap.createBitmap(bitmap, 40, 20, 4, 12)),
                    40, 52, null);
            // Source x 44..47, y 16..31 lands flipped on x 36..39, y 48..63.
            canvas.drawBitmap(mirror(Bitmap.createBitmap(bitmap, 44, 16, 4, 16)),
                    36, 48, null);
            canvas.drawBitmap(mirror(Bitmap.createBitmap(bitmap, 48, 20, 4, 12)),
                    32, 52, null);
            canvas.drawBitmap(mirror(Bitmap.createBitmap(bitmap, 52, 16, 4, 16)),
                    44, 48, null);
            // Lands on x 40..43, y 48..51, above the strip drawn at x 40, y 52; each block has its
            // own try, so a failure in the leg block still lets the arm block run.
            canvas.drawBitmap(mirror(Bitmap.createBitmap(bitmap, 48, 16, 4, 4)),
                    40, 48, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return legacyBitmap;
    }

    /**
     * preScale(-1, 1) flips horizontally, and createBitmap applies it to a new bitmap of the same
     * size; in a 4-wide face, pixel x 0 moves to x 3.
     */
    public Bitmap mirror(Bitmap src) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1, 1);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Twelve crops are taken from one bitmap, six for the base views and six for the overlay
     * views, then the bytes are stored so skinBytes matches what is shown.
     */
    private void showSkinParts(final Bitmap bitmap) {
        Bitmap headSkin = SkinRegionExtractor.extractRegion8_8_8x8(bitmap);
        Bitmap bodySkin = SkinRegionExtractor.extractRegion20_20_8x12(bitmap);
        Bitmap rightArmSkin = SkinRegionExtractor.extractRegion36_52_4x12(bitmap);
        Bitmap leftArmSkin = SkinRegionExtractor.extractRegion44_20_4x12(bitmap);
        Bitmap rightLegSkin = SkinRegionExtractor.extractRegion20_52_4x12(bitmap);
        Bitmap leftLegSkin = SkinRegionExtractor.extractRegion4_20_4x12(bitmap);

        Bitmap headClothes = SkinRegionExtractor.extractRegion40_8_8x8(bitmap);
        Bitmap bodyClothes = SkinRegionExtractor.extractRegion20_36_8x12(bitmap);
        Bitmap rightArmClothes = SkinRegionExtractor.extractRegion52_52_4x12(bitmap);
        Bitmap leftArmClothes = SkinRegionExtractor.extractRegion44_36_4x12(bitmap);
        Bitmap rightLegClothes = SkinRegionExtractor.extractRegion4_52_4x12(bitmap);
        Bitmap leftLegClothes = SkinRegionExtractor.extractRegion4_36_4x12(bitmap);

        // Every skin path except saved-state restore and the editor result sets skinBytes here;
        // those two also end up here through showSkinParts.
        skinBytes = ImageUtils.toPngBytes(bitmap);
        headView.setImageBitmap(headSkin);
        bodyView.setImageBitmap(bodySkin);
        rightArmView.setImageBitmap(rightArmSkin);
        leftArmView.setImageBitmap(leftArmSkin);
        rightLegView.setImageBitmap(rightLegSkin);
        leftLegView.setImageBitmap(leftLegSkin);

        headClothesView.setImageBitmap(headClothes);
        bodyClothesView.setImageBitmap(bodyClothes);
        rightArmClothesView.setImageBitmap(rightArmClothes);
        leftArmClothesView.setImageBitmap(leftArmClothes);
        rightLegClothesView.setImageBitmap(rightLegClothes);
        leftLegClothesView.setImageBitmap(leftLegClothes);
    }

    /**
     * Inner class so it can reach the billing field and the activity as the preferences context.
     */
    class MyBillingUpdateListener implements BillingClientWrapper.BillingUpdatesListener {

            @Override
            public void onBillingUpdate() {
                // Any billing update leads to a fresh purchase query through the wrapper.
                billing.queryPurchases();
            }

            @Override
            public void onPurchasesUpdated(List<com.android.billingclient.api.Purchase> purchases) {
                // An empty list clears the flag and loads ads; in a non-empty list only
                // "month_sub" purchases disable ads and set the flag, and other purchases change
                // nothing.
                if(purchases.size() == 0) {
                    PreferenceUtils.putBoolean(MainActivity.this, "AD_REMOVED", false);
                    loadAds();
                } else {
                    for(com.android.billingclient.api.Purchase purchase: purchases) {
                        if (purchase.getSku().equals("month_sub")) {
                            AdManager.getInstance().disableAds();
                            PreferenceUtils.putBoolean(MainActivity.this, "AD_REMOVED", true);
                        }
                    }
                }
            }
        };

    /**
     * type is passed through as EXTRA_TYPE; the edited bytes come back under request code 101.
     */
    void openEditor(final int type) {
        Intent intent = new Intent(this, SkinEditorActivity.class);
        intent.putExtra("EXTRA_SKIN", skinBytes);
        intent.putExtra("EXTRA_TYPE", type);
        startActivityForResult(intent, 101);
    }

    final void checkAndOpen3D() {
        // When showInterstitial returns true, this method does not open the 3D view itself.
        if(!AdManager.getInstance().showInterstitial())
            open3DView();
    }

    final void open3DView() {
        Intent intent = new Intent(this, View3DActivity.class);
        // The same "EXTRA_FILE" key holds the skin bytes in saved instance state.
        intent.putExtra("EXTRA_FILE", skinBytes);
        intent.putExtra("EXTRA_FILENAME", skinName);
        startActivity(intent);
    }

    /**
     * ACTION_GET_CONTENT for any image; the result returns with code 102, and the catch covers
     * having no app to handle it.
     */
    final void pickSkinFile() {
            try {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(intent, 102);
            } catch (Exception e) {
                //No app to pick an image with
                e.printStackTrace();
                Toast.makeText(this, "You need to install file manager",
                        Toast.LENGTH_LONG).show();
            }
    }

    /**
     * The popup is anchored to saveButton, which is why that view is kept as a field.
     */
    final void showSaveMenu() {
        PopupMenu popupMenu = new PopupMenu(MainActivity.this, saveButton);
        popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(this));
        popupMenu.getMenuInflater().inflate(R.menu.button_menu, popupMenu.getMenu());
        popupMenu.show();
    }

    /**
     * Unlike shareToApp, this sends the file as EXTRA_STREAM through a chooser and needs no
     * particular package installed.
     */
    final void shareSkinFile() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        File imagePath = new File(getCacheDir(), "images");
        try {
            imagePath.mkdirs();
            File file = new File(imagePath, "shared_image.png");
            if (skinBytes != null) {
                FileOutputStream fOut = new FileOutputStream(file);
                BitmapFactory.decodeByteArray(skinBytes, 0, skinBytes.length).compress(
                        Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
                fOut.close();
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this,
                        "ru.solrevia.bestskineditorforminecraft", file));

                try {
                    // A chooser with no handler throws ActivityNotFoundException, which is only
                    // logged.
                    startActivity(Intent.createChooser(intent, getString(R.string.share_via)));
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Returns the bitmap and, as a side effect, sets skinName; returns null with no data, on
     * OutOfMemoryError, for images over 64 px, for a non-PNG name, on read failure, or after
     * starting a permission request.
     */
    Bitmap getBitmapFromIntent(Intent intent) {
        Bitmap bitmap = null;
        if (intent.getData() != null) {
            try {
                Uri fileUri = intent.getData();
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), fileUri);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    Toast.makeText(this, R.string.error_oom, Toast.LENGTH_LONG).show();
                    return null;
                }
                if (bitmap != null) {
                    if(bitmap.getHeight() > 64 || bitmap.getWidth() > 64) {
                        Toast.makeText(this, R.string.error_oom, Toast.LENGTH_LONG).show();
                        return null;
                    }
                    String fileName;
                    String filePath;
                    // A caller-supplied "EXTRA_FILENAME" is used verbatim as both path and name
                    // and skips the ".png" check.
                    if(intent.hasExtra("EXTRA_FILENAME")) {
                        filePath = intent.getStringExtra("EXTRA_FILENAME");
                        fileName = filePath;
                    } else {
                        try {
                            filePath = ImageUtils.getPathFromUri(this, fileUri);
                        } catch (IllegalArgumentException exception) {
                            filePath = "temp.png";
                        }

                        if (filePath != null) {
                            fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                            if (fileName.contains(".png"))
                                fileName = fileName.substring(0, fileName.indexOf(".png"));
                            else {
                                Toast.makeText(this, R.string.error_file_extension,
                                        Toast.LENGTH_LONG).show();
                                return null;
                            }
                        } else fileName = filePath;
                    }

                    Toast.makeText(MainActivity.this,
                            getString(R.string.opened_file, filePath),
                            Toast.LENGTH_LONG).show();
                    skinName = fileName;
                    return bitmap;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (SecurityException exception) {
                exception.printStackTrace();
                // Request code 105 is handled in onRequestPermissionsResult, which calls this
                // method again on grant.
                ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 105);
            }
        }
        return null;
    }

    final void shareApp() {
        final String link = getString(R.string.app_hash_tag);
        final String text = getString(R.string.about_share);
        ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(MainActivity.this);
        // The share text is built by filling the hash tag and the about text into the default
        // text's two placeholders.
        builder.setText(String.format(getString(R.string.share_app_default_text), link, text));
        builder.setType("text/plain");
        builder.setChooserTitle(R.string.share_via);
        builder.startChooser();
    }

    final void openWebsite() {
        Uri site = Uri.parse(getString(R.string.website));
        Intent intent = new Intent(Intent.ACTION_VIEW, site);
        // Checking resolveActivity first avoids ActivityNotFoundException when no browser is
        // installed.
        if(intent.resolveActivity(getPackageManager()) != null)
            startActivity(intent);
        else
            Toast.makeText(MainActivity.this, getString(R.string.error_missing_browser), Toast.LENGTH_LONG).show();
    }

    final void subscribeMonthly() {
        // The "month_sub" product of type "subs" is the same one that onPurchasesUpdated checks to
        // disable ads.
        billing.purchase("month_sub", null, "subs");
    }

    private void loadAds() {
        // new Handler() binds to the calling thread's Looper, so the loader runs on a later pass
        // of that loop, e.g. after onCreate has returned.
        new Handler().post(new AdViewLoader(MainActivity.this));
    }
}
