/*
 * Runs the real activities under Robolectric with the bundled resources and the ad stubs, acting
 * as a user would: tapping list rows, swiping the story pager, and clicking the star, zoom,
 * night-mode, search and drawer controls. Helpers find a screen's content view, build the story
 * screen from the intent a tap started, and read pages' HTML through WebView shadows. setUp resets
 * the static state the tests share, and private members are read by reflection.
 */
package com.zaldenex.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.zaldenex.book.app.R;
import com.zaldenex.util.AdConfig;
import com.zaldenex.util.AdManager;
import com.zaldenex.util.StoryData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

@RunWith(RobolectricTestRunner.class)
public class StoryAppTest {

    /**
     * Page views, night mode and the ad choice are static: each test starts in day mode with no
     * page views and personalized ads.
     */
    @Before
    public void setUp() {
        StoryDetailsActivity.nightMode = false;
        AdConfig.personalizedAds = true;
        AdManager.getInstance().reset();
    }

    /**
     * Returns the first child of the android.R.id.content frame, the view a screen passed to
     * setContentView. The unchecked cast lets the caller choose the type, so a wrong choice fails
     * there with ClassCastException.
     */
    private static <T> T content(Activity activity) {
        return (T) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Taps a story in a list screen and opens the story screen with the intent it starts. */
    private static StoryDetailsActivity tap(Activity list, int position) {
        ListView listView = content(list);
        // The view argument is null because the item listeners shown do not use it.
        listView.performItemClick(null, position, position);
        // Robolectric records started intents instead of launching them; this takes the newest one
        // and builds the story screen from it.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(StoryDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(position, intent.getIntExtra("POSITION", -1));
        // setup runs create, start and resume and makes the screen visible, so the pager and views
        // are laid out before the test reads them.
        return Robolectric.buildActivity(StoryDetailsActivity.class, intent).setup().get();
    }

    private static StoryDetailsActivity open(int position) {
        return tap(Robolectric.setupActivity(MainActivity.class), position);
    }

    private static List<WebView> pages(StoryDetailsActivity activity) {
        List<WebView> pages = new ArrayList<>();
        // Only pages the pager has built are children, so this need not be every story.
        for (int i = 0; i < activity.pager.getChildCount(); i++) {
            pages.add((WebView) activity.pager.getChildAt(i));
        }
        return pages;
    }

    private static String html(WebView page) {
        return shadowOf(page).getLastLoadDataWithBaseURL().data;
    }

    /** A swipe selects the next page, after the pager has scrolled (at its first layout). */
    private static void swipe(ViewPager pager) {
        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the object's own class, not its superclasses;
        // setAccessible opens private fields.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void launcherOpensTheTappedStoryAndSwipingLoadsTheNext() {
        StoryDetailsActivity activity = open(1);

        // open(1) tapped the second bundled story, so the pager starts at item 1 with titles[1]
        // shown.
        assertEquals(1, activity.pager.getCurrentItem());
        assertEquals(StoryData.titles[1], activity.titleView.getText().toString());
        assertEquals(android.view.View.GONE, activity.dateView.getVisibility());
        assertEquals("Fables", activity.toolbar.getTitle().toString());
        // Which built page holds story 1 is not fixed, so the check ORs over all of them.
        boolean loaded = false;
        for (WebView page : pages(activity)) {
            loaded |= html(page).contains(StoryData.contents[1]);
        }
        assertTrue(loaded);

        swipe(activity.pager);
        assertEquals(2, activity.pager.getCurrentItem());
        assertEquals(StoryData.titles[2], activity.titleView.getText().toString());
    }

    @Test
    public void eachStoryOpenedIsRecentOnceWithItsOwnPosition() {
        StoryDetailsActivity activity = open(0);
        swipe(activity.pager);
        // Story 101 is opened, then 102, then 101 again: three visits, but insertRecent's delete
        // leaves two rows, with 101 last in rowid order.
        activity.pager.setCurrentItem(0);

        Cursor cursor = activity.storyDb.getReadableDatabase().rawQuery(
                "SELECT id, position FROM recent ORDER BY rowid", null);
        assertEquals(2, cursor.getCount());
        cursor.moveToNext();
        assertEquals("102", cursor.getString(0));
        // Positions come back as strings because the column is TEXT.
        assertEquals("1", cursor.getString(1));
        cursor.moveToNext();
        assertEquals("101", cursor.getString(0));
        assertEquals("0", cursor.getString(1));
        cursor.close();
    }

    @Test
    public void starTogglesTheFavourite() {
        StoryDetailsActivity activity = open(0);
        ImageView star = activity.favButton;

        // The first click saves story 101 and shows the fav_hover icon; the second removes it and
        // restores footer_fav, each with its own toast.
        star.performClick();
        assertTrue(activity.storyDb.isFavourite("101"));
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.fav_hover, shadowOf(star.getDrawable()).getCreatedFromResId());

        star.performClick();
        assertFalse(activity.storyDb.isFavourite("101"));
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.footer_fav, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void favouritesScreenOpensASavedFavourite() {
        // Robolectric gives each test a fresh app data folder, so the fourth bundled story saved
        // here is the only favourite.
        open(3).favButton.performClick();

        FavoriteActivity favourites = Robolectric.setupActivity(FavoriteActivity.class);
        ListView list = content(favourites);
        assertEquals(1, list.getCount());
        assertEquals("The Tortoise and the Hare", list.getItemAtPosition(0));

        // The tap opens the story screen from the favourites' arrays, so page 0 now holds this
        // story's saved text.
        StoryDetailsActivity activity = tap(favourites, 0);
        assertEquals("The Tortoise and the Hare", activity.titleView.getText().toString());
        assertTrue(html(pages(activity).get(0)).contains("The hare laughed"));
    }

    @Test
    public void zoomButtonsMoveTheTextZoomByTen() {
        StoryDetailsActivity activity = open(0);

        // Text zoom starts at 100: one zoom-in gives 110, and two zoom-outs from there give 90, on
        // every built page.
        activity.zoomInButton.performClick();
        for (WebView page : pages(activity)) {
            assertEquals(110, page.getSettings().getTextZoom());
        }
        activity.zoomOutButton.performClick();
        activity.zoomOutButton.performClick();
        for (WebView page : pages(activity)) {
            assertEquals(90, page.getSettings().getTextZoom());
        }
    }

    @Test
    public void nightModeRebuildsPagesInNightColours() {
        StoryDetailsActivity activity = open(0);

        // After the check box click, every built page must show the dark background and the light
        // text CSS.
        activity.nightModeBox.performClick();
        for (WebView page : pages(activity)) {
            assertEquals(0xFF121212, shadowOf(page).getBackgroundColor());
            assertTrue(html(page).contains("body{color: #E0E0E0;}"));
        }
    }

    /** The host's WebView finds nothing, so this page records what the search asks of it. */
    static class SearchedPage extends WebView {
        String found;
        boolean cleared;

        SearchedPage(Context context) {
            super(context);
        }

        @Override
        public void findAllAsync(String find) {
            found = find;
        }

        @Override
        public void clearMatches() {
            cleared = true;
        }
    }

    @Test
    public void searchReachesTheCurrentPageAndAnEmptyQueryClearsIt() throws Exception {
        StoryDetailsActivity activity = open(2);
        // Runs the tasks queued on the main looper so start-up work is done before the adapter's
        // webViews array is read.
        shadowOf(activity.getMainLooper()).idle();
        WebView[] webViews = (WebView[]) field(activity.pagerAdapter, "webViews");
        SearchedPage page = new SearchedPage(activity);
        // Slot 2 is the current page after open(2), so the recording page stands where the search
        // must land.
        webViews[2] = page;
        SearchView searchView = (SearchView) activity.toolbar.getMenu().findItem(R.id.search).getActionView();

        // setQuery without submitting fires only the text-change callback, so the search must
        // follow each change, and the empty query must clear the matches.
        searchView.setQuery("crow", false);
        assertEquals("crow", page.found);
        searchView.setQuery("", false);
        assertTrue(page.cleared);
    }

    @Test
    public void drawerItemsStartTheirScreensAndLinks() {
        StoryDetailsActivity activity = open(0);
        NavigationView drawer = activity.navigationView;
        int[] items = {R.id.menu_go_category, R.id.menu_go_favourite, R.id.menu_go_about, R.id.menu_go_privacy};
        Class<?>[] screens = {MainActivity.class, FavoriteActivity.class, AboutUsActivity.class, PrivacyActivity.class};
        for (int i = 0; i < items.length; i++) {
            // getNextStartedActivity removes the intent it returns, so each check sees only the
            // start caused by this item.
            drawer.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        drawer.getMenu().performIdentifierAction(R.id.menu_go_more, 0);
        assertEquals(activity.getString(R.string.play_more_apps),
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Only a browser for the store's web URL is registered, and checkActivities makes
        // unresolved intents fail, so the one intent recorded for Rate must be this web one.
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.zaldenex.book.app"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        drawer.getMenu().performIdentifierAction(R.id.menu_go_rate, 0);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutAndPrivacyShowTheirText() {
        TextView about = content(Robolectric.setupActivity(AboutUsActivity.class));
        // Each screen is built fresh, so PrivacyActivity's constructor sets textId before onCreate
        // runs.
        TextView privacy = content(Robolectric.setupActivity(PrivacyActivity.class));
        assertTrue(about.getText().toString().startsWith("Story Reader:"));
        assertTrue(privacy.getText().toString().startsWith("Favourites and reading history"));
    }

    @Test
    public void bannerShowsAndInterstitialFollowsSwipesOnce() throws Exception {
        // With personalized ads off, both the banner request and the interstitial's reload must
        // carry npa set to "1".
        AdConfig.personalizedAds = false;
        StoryDetailsActivity activity = open(0);
        LinearLayout banner = activity.adContainer;
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // The stub AdView keeps its last request in a private field, read here by reflection.
        AdRequest bannerRequest = (AdRequest) field(banner.getChildAt(0), "request");
        assertEquals("1", bannerRequest.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));

        for (int i = 0; i < 3; i++) {
            swipe(activity.pager);
        }
        // Three swipes bring the count to PAGE_VIEWS_PER_AD; the time check already passes because
        // lastShowTime starts one interval back.
        assertTrue(AdManager.getInstance().shouldShow());
        swipe(activity.pager);
        // After the fourth swipe, shouldShow must be false and the interstitial loaded again; the
        // stub clears loaded on show, so a true isLoaded means a fresh request.
        assertFalse(AdManager.getInstance().shouldShow());
        InterstitialAd interstitial = (InterstitialAd) field(activity, "interstitialAd");
        assertTrue(interstitial.isLoaded());
        AdRequest reload = (AdRequest) field(interstitial, "request");
        assertEquals("1", reload.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        // The ad did not stop the swipe: story 4 is on screen.
        assertEquals(StoryData.titles[4], activity.titleView.getText().toString());
    }

    @Test
    public void storyScreenTakesTheDefaultFont() {
        open(0);
        StoryDetailsActivity activity = open(0);
        // Calligraphy applies fonts through its context wrapper, so the story screen's base
        // context must be one, and the title must use the default font asset.
        assertTrue(activity.getBaseContext() instanceof CalligraphyContextWrapper);
        assertEquals(TypefaceUtils.load(activity.getAssets(), "fonts/Roboto-Regular.ttf"),
                activity.titleView.getTypeface());
    }
}
