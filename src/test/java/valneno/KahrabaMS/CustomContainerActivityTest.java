/*
 * Drives CustomContainerActivity under Robolectric through its topic pager and web pages, the
 * drawer and its sticky footer items, in-page search, sharing, the scroll buttons, the back-key
 * exit dialog, state saving and the shared DatabaseHelper. Each test starts from a fresh activity
 * after the static helper field is cleared by reflection. Private fields such as the drawer are
 * also reached by reflection. Work posted to the main looper is flushed with idle() before state
 * is read.
 */
package valneno.KahrabaMS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.materialdrawer.Drawer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomContainerActivityTest {
    /**
     * Both sticky item 61 and the exit dialog's yes button are expected to open this page in a
     * view intent.
     */
    private static final String DEVELOPER_PAGE = "https://play.google.com/store/apps/developer?id=Example+Developer";

    private ActivityController<CustomContainerActivity> controller;
    private CustomContainerActivity activity;
    private ViewPager pager;

    /** Records the find calls and reports a page of 2000 px at scale 1.5, as a rendered WebView would. */
    static class RecordingWebView extends WebView {
        /**
         * Each find call appends one entry in order, so a test can compare the whole sequence.
         */
        final List<String> calls = new ArrayList<>();

        RecordingWebView(Context context) {
            super(context);
        }

        @Override
        public void findAllAsync(String find) {
            calls.add("findAll " + find);
        }

        @Override
        public void findNext(boolean forward) {
            calls.add("findNext");
        }

        /**
         * 2000 times the scale of 1.5 gives 3000, the largest scroll position the scroll-button
         * test expects.
         */
        @Override
        public int getContentHeight() {
            return 2000;
        }

        @Override
        public float getScale() {
            return 1.5f;
        }
    }

    /** The helper is static; each test has its own files directory. */
    static void forgetSharedHelper() throws Exception {
        // Setting the static field to null makes the next getHelper call create a new helper.
        Field instance = CustomContainerActivity.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static Drawer drawer(Activity activity) throws Exception {
        // getClass() lets the same lookup read the result field from either activity, and
        // MainActivityTest reuses it.
        Field result = activity.getClass().getDeclaredField("result");
        result.setAccessible(true);
        return (Drawer) result.get(activity);
    }

    static void idle() {
        // Runs the main-looper tasks that are due now; delayed tasks wait for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void start() throws Exception {
        forgetSharedHelper();
        // setup() takes the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(CustomContainerActivity.class).setup();
        activity = controller.get();
        pager = activity.findViewById(R.id.pager);
        // Lets posted pager and drawer work finish before a test reads them.
        idle();
    }

    private FragmentViewPager currentPage() {
        // FragmentPagerAdapter tags each page fragment with the pager ID and position, so this
        // finds the fragment shown at the current item.
        return (FragmentViewPager) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + pager.getCurrentItem());
    }

    private void closeDrawer() throws Exception {
        Drawer drawer = drawer(activity);
        // Closing without animation closes the drawer at once, so the next back press goes to the
        // exit-dialog path.
        drawer.getDrawerLayout().closeDrawer(drawer.getSlider(), false);
    }

    /**
     * Returns the most recently shown dialog, which is the exit dialog once the drawer is closed.
     */
    private Dialog backToDialog() {
        activity.onBackPressed();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void startsOnTopicOneWithTheDrawerOpen() throws Exception {
        // There are 34 pages, one per topic, and item 0 is topic one.
        assertEquals(34, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals("file:///android_asset/cours/electricity.html", shadowOf(currentPage().webView).getLastLoadedUrl());
        assertEquals("أساسيات الكهرباء", activity.getSupportActionBar().getTitle());
        Drawer drawer = drawer(activity);
        assertTrue(drawer.isDrawerOpen());
        assertEquals(1L, drawer.getCurrentSelection());
        // The account header's background view must show the banner drawable.
        ImageView banner = drawer.getHeader().findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_account_header_background);
        assertEquals(R.drawable.banner, shadowOf(banner.getDrawable()).getCreatedFromResId());
        // The drawer's icon font must load in this environment.
        assertNotNull(FontAwesome.Icon.faw_info_circle.getTypeface().getTypeface(activity));
    }

    @Test
    public void drawerTopicsMoveThePagerToTheirPage() throws Exception {
        // Drawer identifier n maps to pager item n-1. Identifier 33 gives item 32, the simulation
        // page, and identifier 34 gives the last item, 33.
        drawer(activity).setSelection(33L, true);
        idle();
        assertEquals(32, pager.getCurrentItem());
        assertEquals("file:///android_asset/cours/simulation.html", shadowOf(currentPage().webView).getLastLoadedUrl());
        assertEquals("برامج المحاكاة", activity.getSupportActionBar().getTitle());

        drawer(activity).setSelection(34L, true);
        idle();
        assertEquals(33, pager.getCurrentItem());
        assertEquals("file:///android_asset/cours/references.html", shadowOf(currentPage().webView).getLastLoadedUrl());
    }

    @Test
    public void stickyItemsOpenTheAboutScreenAndTheDeveloperPage() throws Exception {
        // Item 60 starts About_app and item 61 starts a view intent; neither moves the pager off
        // item 0.
        drawer(activity).setStickyFooterSelection(60L, true);
        assertEquals(About_app.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        drawer(activity).setStickyFooterSelection(61L, true);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(DEVELOPER_PAGE, intent.getDataString());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void aboutScreenListsTheAppCopyrightAndContact() {
        // About_app is built on its own, and the test build's version name 1.0 appears in the
        // subtitle.
        About_app about = Robolectric.buildActivity(About_app.class).setup().get();
        ListView list = about.findViewById(R.id.listView_about);
        assertEquals(3, list.getAdapter().getCount());
        // Row 0 is the app row, whose subtitle carries the version.
        TextView sub = list.getAdapter().getView(0, null, list).findViewById(R.id.textView_about_sub);
        assertEquals("الإصدار 1.0", sub.getText().toString());
    }

    @Test
    public void searchFindsTypedTextThenStepsOnRepeatedSubmit() {
        FragmentViewPager page = currentPage();
        RecordingWebView web = new RecordingWebView(activity);
        // Swapping the page's webView field for the recording view shows which find call each
        // query triggers.
        page.webView = web;
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search2).getActionView();

        // Typing the text without submitting already calls findAllAsync. The first submit calls it
        // again, and each later submit of the same text calls findNext instead.
        search.setQuery("التيار", false);
        search.setQuery("التيار", true);
        search.setQuery("التيار", true);
        search.setQuery("التيار", true);
        assertEquals(List.of("findAll التيار", "findAll التيار", "findNext", "findNext"), web.calls);
    }

    @Test
    public void shareProviderGetsThePageAsText() throws Exception {
        // The current page must hold a share provider.
        assertNotNull(currentPage().mShareActionProvider);
        // The provider keeps its intent in appcompat's package-private chooser model.
        Class<?> model = Class.forName("androidx.appcompat.widget.ActivityChooserModel");
        Method get = model.getMethod("get", Context.class, String.class);
        // setAccessible is needed because the model class is not public, even though these methods
        // are.
        get.setAccessible(true);
        // get returns the model registered under the default history file name, which a provider
        // using that name reads.
        Object chooser = get.invoke(null, activity, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME);
        Method getIntent = model.getMethod("getIntent");
        getIntent.setAccessible(true);
        Intent share = (Intent) getIntent.invoke(chooser);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must contain text from the first topic's page.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("الكهرباء هي حركة الشحنات الكهربائية"));
    }

    @Test
    public void scrollButtonsStepAndClampAtBothEnds() {
        FragmentViewPager page = currentPage();
        RecordingWebView web = new RecordingWebView(activity);
        page.webView = web;
        android.view.View up = page.getView().findViewById(R.id.up);
        android.view.View down = page.getView().findViewById(R.id.down);

        // Starting from 0, up adds one 100 px step.
        up.performClick();
        assertEquals(100, web.getScrollY());
        // From 2950, another step would reach 3050, so it is clamped to 3000, which is 2000 times
        // 1.5.
        web.scrollTo(0, 2950);
        up.performClick();
        assertEquals(3000, web.getScrollY());
        // Down subtracts 100, taking 3000 to 2900; from 60 a step would give -40, so it is clamped
        // to 0.
        down.performClick();
        assertEquals(2900, web.getScrollY());
        web.scrollTo(0, 60);
        down.performClick();
        assertEquals(0, web.getScrollY());

        // From 0, the long press and the 100 ms that follow produce two 100 px steps, reaching
        // 200.
        up.performLongClick();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(200, web.getScrollY());
        // Releasing the button stops the repeat, so 300 ms later the position is still 200.
        up.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(200, web.getScrollY());
    }

    @Test
    public void backClosesTheDrawerThenOffersTheExitDialog() throws Exception {
        // The drawer starts open, so this back press only closes it and shows no dialog.
        activity.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());

        closeDrawer();
        Dialog dialog = backToDialog();
        assertTrue(dialog.isShowing());
        assertEquals("الكهرباء و الإلكترونيك !!", ((TextView) dialog.findViewById(R.id.texttop)).getText().toString());
        // btnads starts a view intent for the suggested app's page.
        dialog.findViewById(R.id.btnads).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=dz.example.elebasic.app",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // nobtn dismisses the dialog and finishes the activity.
        dialog.findViewById(R.id.nobtn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitDialogSuggestionRotatesAndWraps() throws Exception {
        closeDrawer();
        // Five presses show four suggestions and then the first again, so the rotation wraps after
        // four.
        String[] tops = {"الكهرباء و الإلكترونيك !!", "لعبة ثقافية ترفهية !!", "تحدث 7 لغات !!", "أساسيات الأردوينو !!", "الكهرباء و الإلكترونيك !!"};
        for (String top : tops) {
            assertEquals(top, ((TextView) backToDialog().findViewById(R.id.texttop)).getText().toString());
        }
        // After five showings with four suggestions the stored value is 1, which is 5 mod 4.
        assertEquals(1, activity.getSharedPreferences("likedorlater", Context.MODE_PRIVATE).getInt("liked", -1));
    }

    @Test
    public void exitDialogYesOpensTheDeveloperPageAndDismisses() throws Exception {
        closeDrawer();
        Dialog dialog = backToDialog();
        dialog.findViewById(R.id.yesbtn).performClick();
        // The dismissal may come from later posted work, so the loop sleeps and idles up to 100
        // times, about a second, until the dialog closes.
        for (int i = 0; i < 100 && dialog.isShowing(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertFalse(dialog.isShowing());
        assertEquals(DEVELOPER_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
        // Unlike nobtn, yes leaves the activity running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void recreationKeepsTheDrawerStateAndStartsOnTopicOne() throws Exception {
        // Topic 12 is selected before saving, yet after recreate the drawer is open on identifier
        // 1 again, so the topic is not restored even though the drawer's state keys are saved.
        drawer(activity).setSelection(12L, true);
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        assertTrue(saved.containsKey("bundle_sticky_footer_selection"));

        activity = controller.recreate().get();
        idle();
        assertTrue(drawer(activity).isDrawerOpen());
        assertEquals(1L, drawer(activity).getCurrentSelection());
    }

    @Test
    public void getHelperReturnsTheHelperItMade() {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseHelper helper = CustomContainerActivity.getHelper(context);
        assertNotNull(helper);
        // A second call returns the same instance instead of creating another helper.
        assertSame(helper, CustomContainerActivity.getHelper(context));
    }
}
