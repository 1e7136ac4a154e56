/*
 * Robolectric tests for the 3D button, the ad banners and the subscription that removes them. Each
 * test first resets statics and empties the owned list, then starts MainActivity through setup and
 * idles the main looper. Without the PaidBillingClient shadow, a click on the ad button leaves
 * AD_REMOVED false and both screens keep a banner. With the shadow, the subscription flow reports
 * the product as owned, AD_REMOVED turns true, and neither screen shows a banner, even after a
 * fresh start.
 */
package ru.solrevia.skineditorforminecraft;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.solrevia.skineditorforminecraft.TestSupport.idle;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import ru.solrevia.bestskineditorforminecraft.R;
import ru.solrevia.skineditorforminecraft.skins.render.View3DActivity;

@RunWith(RobolectricTestRunner.class)
public class AdsAndBillingTest {

    /**
     * Makes the billing stand-in paid, for these tests alone: a subscription flow ends with the
     * product bought, and what was bought is owned from then on.
     */
    @Implements(BillingClient.class)
    public static class PaidBillingClient {
        /**
         * This list is static, so it is shared by every client instance and every test; setUp
         * clears it so a purchase cannot carry into the next test.
         */
        static final List<Purchase> owned = new ArrayList<>();

        @RealObject
        private BillingClient client;

        @Implementation
        protected List<Purchase> queryPurchases(String type) {
            // Returns a copy, so whoever receives the list cannot change what is owned.
            return new ArrayList<>(owned);
        }

        @Implementation
        protected void launchBillingFlow(Activity activity, String productId, List<String> oldProductIds, String type) {
            // Only a SUBS flow adds a purchase; a flow of any other type reports the owned list
            // unchanged.
            if (BillingClient.SUBS.equals(type)) owned.add(new Purchase(productId));
            // Reads the client's purchasesListener field by reflection, so the result goes to the
            // listener the client was built with, as a finished flow would.
            PurchasesUpdatedListener listener = ReflectionHelpers.getField(client, "purchasesListener");
            listener.onPurchasesUpdated(BillingClient.OK, new ArrayList<>(owned));
        }
    }

    @Before
    public void setUp() {
        // Static state shared across tests is reset first, then the shadow's owned list is
        // emptied, so each test starts with nothing bought.
        TestSupport.resetStatics();
        PaidBillingClient.owned.clear();
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static boolean showsBanner(Activity activity) {
        LinearLayout adView = activity.findViewById(R.id.ad_view);
        // A banner counts as shown only when ad_view holds exactly one child and that child is an
        // AdView. loadBanner leaves it that way, while disableAds removes the banner and leaves no
        // child.
        return adView.getChildCount() == 1 && adView.getChildAt(0) instanceof AdView;
    }

    private static Activity openEditor(MainActivity main) {
        // The click only records the editor intent, so the intent is replayed into a new
        // SkinEditorActivity to get the screen it would open.
        main.findViewById(R.id.iv_head).performClick();
        Activity editor = Robolectric.buildActivity(SkinEditorActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return editor;
    }

    @Test
    public void theThreeDButtonOpensTheThreeDViewWithTheSkin() {
        MainActivity activity = start();

        activity.findViewById(R.id.btn_3d).performClick();

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(View3DActivity.class.getName(), view.getComponent().getClassName());
        // The 3D view receives the exact current skin bytes and, with the default skin, the name
        // Steve.
        assertArrayEquals(activity.skinBytes, view.getByteArrayExtra("EXTRA_FILE"));
        assertEquals("Steve", view.getStringExtra("EXTRA_FILENAME"));
    }

    @Test
    public void withNothingOwnedBothScreensShowABannerAndTheAdButtonChangesNothing() {
        MainActivity activity = start();
        // The default here is true, so this check passes only if AD_REMOVED was actually stored as
        // false.
        assertFalse(PreferenceUtils.getBoolean(activity, "AD_REMOVED", true));
        assertTrue(showsBanner(activity));

        activity.findViewById(R.id.btn_ad).performClick();
        idle();

        assertFalse(PreferenceUtils.getBoolean(activity, "AD_REMOVED", true));
        assertTrue(showsBanner(activity));
        assertTrue(showsBanner(openEditor(activity)));
    }

    @Test
    @Config(shadows = PaidBillingClient.class)
    public void aMonthlySubscriptionRemovesTheAds() {
        MainActivity activity = start();
        assertTrue(showsBanner(activity));

        activity.findViewById(R.id.btn_ad).performClick();
        idle();

        // Here the default is false, so the check passes only if the flow stored AD_REMOVED as
        // true.
        assertTrue(PreferenceUtils.getBoolean(activity, "AD_REMOVED", false));
        assertFalse(showsBanner(activity));
        assertFalse(showsBanner(openEditor(activity)));

        // Static state is cleared while preferences are kept, so the new start must read the
        // removal from AD_REMOVED and load no banner.
        TestSupport.resetStatics();
        MainActivity next = start();
        assertTrue(PreferenceUtils.getBoolean(next, "AD_REMOVED", false));
        assertFalse(showsBanner(next));
    }
}
