/*
 * Shows a swipeable pager of stories, one WebView page for each entry in the shared StoryData
 * arrays, and keeps the toolbar title, favourite icon and recent-history table in step with the
 * selected page. onCreate wires up the views, an optional interstitial ad, an optional navigation
 * drawer, the zoom buttons and a night-mode checkbox. Every page change, whether from a swipe, an
 * ad closing or a rebuild, goes through loadStory, which copies that story into the activity's
 * fields and records it as recent. Zoom and colour changes only show through reloadPages, which
 * rebuilds the pages so the adapter re-reads textZoom and the static colours.
 */
package com.zaldenex.book;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.data.db.StoryDatabase;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.zaldenex.book.app.R;
import com.zaldenex.util.AdConfig;
import com.zaldenex.util.AdManager;
import com.zaldenex.util.AppInitializer;
import com.zaldenex.util.BannerLoader;
import com.zaldenex.util.StoryData;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StoryDetailsActivity extends AppCompatActivity {

    Button zoomOutButton ;
    Button zoomInButton;
    ImageView favButton;
    TextView titleView;
    TextView dateView;
    /**
     * Story fields start from the launching Intent but are overwritten by loadStory with the
     * StoryData entry at the current position, so they always describe the page on screen once
     * onCreate finishes.
     */
    String storyId ;
    String storyTitle;
    String storyDesc;
    String storyDate;
    /**
     * Holds the WebView of the most recently built page, not necessarily the visible one, because
     * the adapter reassigns it each time it builds a page.
     */
    WebView webView;
    Toolbar toolbar;
    private Context appContext;
    WebPagerAdapter pagerAdapter;
    ViewPager pager;
    /**
     * Index into the StoryData arrays of the selected page; it is set from the Intent extra
     * "POSITION" and then on each page selection.
     */
    private int currentPosition = 0;
    private DrawerLayout drawerLayout;
    NavigationView navigationView;
    private InterstitialAd interstitialAd;
    LinearLayout adContainer;
    /**
     * Percentage passed to WebSettings.setTextZoom; it is read from a string resource in onCreate
     * and moved in steps of 10 by the zoom buttons.
     */
    int textZoom = 100;
    /**
     * Static, so the night-mode choice and the colours below outlive this activity instance and
     * are reapplied when the activity is opened again in the same process.
     */
    static boolean nightMode = false;
    CheckBox nightModeBox;
    static int textColor;
    static int uiTextColor;
    static int backgroundColor;
    /**
     * Category ids and name copied from StoryData in loadStory and stored with favourite and
     * recent rows; mainCatId becomes an empty string when StoryData has none.
     */
    String mainCatId,catId,catName;
    /**
     * Set by any pager scroll callback and cleared when an ad is shown or the pages are rebuilt,
     * so only a page change the user swiped to counts towards showing an interstitial.
     */
    boolean userScrolled = false;


    StoryDatabase storyDb;
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context for the Calligraphy library so views inflated by this activity
        // get its font handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    /**
     * Copies the story at position from the parallel StoryData arrays, stamps storyDate with
     * today's date as a year-month-day string, refreshes the title and favourite icon and writes a
     * recent row. It needs storyDb and favButton to be set already, which onCreate does before its
     * first call.
     */
    void loadStory(final int position){
        String strNow = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .format(new Date());
        storyId = StoryData.ids[position];
        storyTitle = StoryData.titles[position];
        storyDesc = StoryData.contents[position];
        storyDate = strNow;
        catId = StoryData.subCategoryId;
        catName = StoryData.subCategoryName;
        Log.e("OnPageChane-CatId:",""+catId);
        Log.e("OnPageChane-CatName:",""+catName);
        String mainCat = StoryData.mainCategoryId;
        if(mainCat!=null){
            mainCatId = mainCat;
        }else {
            mainCatId = "";
        }

        if(titleView!=null){
            if (StoryData.titles != null) {
                titleView.setText(StoryData.titles[position]);
            }
        }
        // The date line is hidden for every story, whatever storyDate holds.
        dateView.setVisibility(View.GONE);
        updateFavIcon();
        saveRecent(position);
    }

    /**
     * Flips the favourite state of the current story: if storyDb reports it as a favourite the row
     * is removed, otherwise a row is inserted with the full story text and the position as a
     * string, for example currentPosition 3 stored as "3". The caller refreshes the icon
     * afterwards.
     */
    void toggleFavourite() {
        ContentValues values = new ContentValues();
        int textId;

        if (storyDb.isFavourite(storyId) ) {

            storyDb.removeFavourite(storyId);


            textId = R.string.favourite_remove;
        } else {

            values.put("id", storyId);
            values.put("title", storyTitle);
            values.put("desc", storyDesc);
            values.put("date", storyDate);
            values.put("scatid",catId);
            values.put("scatname", catName);
            values.put("position", ""+currentPosition);
            values.put("maincatid", mainCatId);
            storyDb.insert("favourite", values, null);
            textId = R.string.favourite_add;
        }
        Toast.makeText(this, getString(textId),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Picks the filled or plain heart drawable from the database state of storyId, so it must run
     * after storyId is set.
     */
    private void updateFavIcon() {
        if (storyDb.isFavourite(storyId)) {
            favButton.setImageResource(R.drawable.fav_hover);
        } else {
            favButton.setImageResource(R.drawable.footer_fav);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so the no-title and fullscreen
        // settings come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_details);
        appContext = this;

        favButton = findViewById(R.id.img_fav);

        favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFavourite();
                updateFavIcon();
            }
        });
        // The interstitial is created only when this string resource is exactly "true"; later code
        // repeats the same check before touching interstitialAd, which stays null otherwise.
        if(appContext.getString(R.string.admob_interstitial_on_off).equals("true")){
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(appContext.getString(R.string.admob_interstitial_id));
            AdRequest adRequest;
            // Without personalised-ad consent the request carries the "npa" extra set to "1",
            // which asks for non-personalised ads.
            if (AdConfig.personalizedAds) {
                adRequest = new AdRequest.Builder().build();
            } else {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");

                AdRequest.Builder builder = new AdRequest.Builder();

                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                adRequest = builder.build();
            }

            interstitialAd.loadAd(adRequest);

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // After an ad is dismissed the next one is requested at once so it can be
                    // ready for a later page change, and the current story is reloaded.
                    interstitialAd.loadAd(adRequest);
                    loadStory(currentPosition);
                }
            });
        }


        AppInitializer.init(this);

        // initialize the Toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.RobotoTextViewStyle);

        storyDb = new StoryDatabase(getApplicationContext());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Title, description and date from the Intent are replaced by the StoryData entry once
        // loadStory runs below; only "title_parent" and "POSITION" keep their effect.
        Intent intent = getIntent();
        storyId = intent.getStringExtra("Id");
        storyTitle = intent.getStringExtra("Title");
        storyDesc = intent.getStringExtra("Desc");
        storyDate = intent.getStringExtra("Date");
        setTitle(intent.getStringExtra("title_parent"));
        adContainer = findViewById(R.id.adView);
        BannerLoader.load(this, adContainer);
        titleView = findViewById(R.id.text);
        dateView = findViewById(R.id.textDate);
        titleView.requestFocus();
        Log.w("on story detail", "-----------------------------------------------");

        Log.w("on story detail", " create array");
        Log.w("on story detail", "-----------------------------------------------");


        currentPosition = intent.getIntExtra("POSITION", 0);

        pager = findViewById(R.id.story_viewepager);
        pagerAdapter = new WebPagerAdapter();
        pager.setAdapter(pagerAdapter);
        // Keeps one page on each side alive, so at most three WebViews exist at a time and
        // destroyItem frees the others.
        pager.setOffscreenPageLimit(1);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                Log.e("onPageScrollStateChange","");
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                userScrolled = true;
            }
            @Override
            public void onPageSelected(int position) {
                Log.e("onPageSelected", "onPageSelected");
                currentPosition = position;
                Log.e("onPageSelected", "onPageSelected");
                // Every selected page, however it was reached, updates the story fields and adds a
                // recent row.
                loadStory(currentPosition);
                if (appContext.getString(R.string.admob_interstitial_on_off).equals("true")) {

                    if (userScrolled) {


                        // An ad is shown only when the ad manager allows it and one has finished
                        // loading; the manager's counter is then reset and the show recorded. Each
                        // swiped-to page is counted whether or not an ad appeared.
                        if (AdManager.getInstance().shouldShow() && interstitialAd.isLoaded()) {
                            userScrolled = false;
                            AdManager.getInstance().reset();
                            AdManager.getInstance().recordShow();
                            interstitialAd.show();
                        }
                        AdManager.getInstance().countPageView();
                    }
                }
            }
        });

        // Moves the pager to the requested story before loadStory, so the first page shown matches
        // the Intent's position.
        pager.setCurrentItem(currentPosition);
        loadStory(currentPosition);
        // The drawer is wired only when this resource contains "true"; a substring check, so any
        // value containing that text enables it.
        if (getString(R.string.menu_use_category_main_drawer).contains("true")) {
            drawerLayout = findViewById(R.id.drawer_layout);
            navigationView = findViewById(R.id.navigation_view);
            navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

                @Override
                public boolean onNavigationItemSelected(MenuItem menuItem) {
                    drawerLayout.closeDrawers();
                    int id = menuItem.getItemId();
                    Intent intent;
                    switch (id) {
                        case R.id.menu_go_category:
                            intent = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(intent);
                            return true;
                        case R.id.menu_go_favourite:
                            intent = new Intent(getApplicationContext(), FavoriteActivity.class);
                            startActivity(intent);
                            return true;
                        case R.id.menu_go_rate:
                            openStoreListing();
                            return true;
                        case R.id.menu_go_more:
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(getString(R.string.play_more_apps))));
                            return true;
                        case R.id.menu_go_about:
                            intent = new Intent(getApplicationContext(), AboutUsActivity.class);
                            startActivity(intent);
                            return true;

                       case R.id.menu_go_privacy:
                            intent = new Intent(getApplicationContext(), PrivacyActivity.class);
                            startActivity(intent);
                            return true;

                        // Items not listed fall through and still report the selection as handled.
                        default:
                    }
                    return true;
                }
            });

            ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
                @Override
                public void onDrawerOpened(View drawerView) {
                    super.onDrawerOpened(drawerView);
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                    super.onDrawerClosed(drawerView);
                }
            };
            drawerLayout.addDrawerListener(actionBarDrawerToggle);
            // Syncs the toolbar's drawer icon with the drawer's current open or closed state.
            actionBarDrawerToggle.syncState();
        }
        // Throws NumberFormatException if the resource is not a plain integer.
        textZoom = Integer.parseInt(getString(R.string.web_text_zoom));
        zoomOutButton = findViewById(R.id.btn_zoom_less);
        zoomInButton = findViewById(R.id.btn_zoom_more);
        zoomOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zoomOut();
            }
        });
        zoomInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zoomIn();
            }
        });

        nightModeBox = findViewById(R.id.checkBox);
        nightModeBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                nightMode = isChecked;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if(isChecked){
                        textColor = getResources().getColor(R.color.night_mode_text,getTheme());
                        uiTextColor = getResources().getColor(R.color.night_mode_ui_text,getTheme());
                        backgroundColor = getResources().getColor(R.color.night_mode_background,getTheme());
                    }else{
                        textColor = getResources().getColor(R.color.day_mode_text,getTheme());
                        uiTextColor = getResources().getColor(R.color.day_mode_ui_text,getTheme());
                        backgroundColor = getResources().getColor(R.color.day_mode_background,getTheme());
                    }

                } else {
                    if(isChecked){
                        textColor = getResources().getColor(R.color.night_mode_text);
                        uiTextColor = getResources().getColor(R.color.night_mode_ui_text);
                        backgroundColor = getResources().getColor(R.color.night_mode_background);
                 }else{
                        textColor = getResources().getColor(R.color.day_mode_text);
                        uiTextColor = getResources().getColor(R.color.day_mode_ui_text);
                        backgroundColor = getResources().getColor(R.color.day_mode_background);
                    }
                }
               reloadPages();
            }
        });
        // Restores the stored night-mode choice; the listener runs only if this changes the box's
        // state, so when nightMode is false on an unchecked box the colour fields keep whatever
        // values they already held.
        nightModeBox.setChecked(nightMode);
    }

    /**
     * Lowers the text zoom by 10 points, for example 100 to 90, and rebuilds the pages so the new
     * value reaches their WebViews.
     */
    private void zoomOut(){
        textZoom-=10;
        reloadPages();
    }

    private void zoomIn(){
        textZoom+=10;
        reloadPages();
    }

    /**
     * Tries the store app's market: link first and falls back to the web page for the same package
     * id when no activity can handle that link.
     */
    private void openStoreListing() {
        String name = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + name)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + name)));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_story, menu);
        // The menu is built after onCreate, so storyDb and storyId are ready here.
        updateFavIcon();

        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        MenuItem searchItem = menu.findItem(R.id.search);

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the query removes highlights on the page at currentPosition only, and a
                // new query searches only that page.
                if (TextUtils.isEmpty(newText)) {
                    if(pagerAdapter!=null){
                        if(pagerAdapter.webViews!=null){

                              pagerAdapter.webViews[currentPosition].clearMatches();
                        }
                    }
                } else {
                    if(pagerAdapter!=null){
                        if(pagerAdapter.webViews!=null){

                            WebView wv = pagerAdapter.webViews[currentPosition];
                            try
                            {
                                // Calls findAllAsync by reflection and, if that fails, falls back
                                // to the blocking findAll and the hidden setFindIsUp call, whose
                                // own failure is ignored.
                                WebView.class.getMethod("findAllAsync", String.class).invoke(wv, newText);
                            }
                            catch (Throwable tr)
                            {
                                wv.findAll(newText);
                                try
                                {
                                    WebView.class.getMethod("setFindIsUp",boolean.class).invoke(wv, true);
                                }
                                catch (Throwable ign)
                                {

                                }
                            }
                        }
                    }
                }
                // Returning false leaves the SearchView to do its default handling for text
                // changes.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.e("onQueryTextSubmit: ", query);
                return false;
            }
        });
        return true;
    }

    /**
     * Writes a recent row with the same columns as a favourite row, but with "recent" in place of
     * the story text, and position recorded as a string.
     */
    private void saveRecent(int position){
        ContentValues values = new ContentValues();

        values.put("id", storyId);
        values.put("title", storyTitle);
        values.put("desc", "recent");
        values.put("date", storyDate);
        values.put("scatid",catId);
        values.put("scatname", catName);
        values.put("position", ""+position);
        values.put("maincatid", mainCatId);
        storyDb.insertRecent("recent", values, null);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Detaching and reattaching the same adapter makes the pager destroy and rebuild its pages,
     * which is how new colours and zoom reach each WebView. userScrolled is cleared first so this
     * page change is not counted as a swipe for ads.
     */
    void reloadPages(){
        userScrolled = false;
        pager.setAdapter(null);
        pager.setAdapter(pagerAdapter);
        pager.setOffscreenPageLimit(1);
        pager.setCurrentItem(currentPosition);
        loadStory(currentPosition);

    }
    /**
     * Builds one WebView page for each story and keeps the live ones in webViews by position so
     * search can find the visible page.
     */
    private class WebPagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;
        public WebView[] webViews;

        public WebPagerAdapter()
        {
            // Sized once, when the adapter is constructed. Entries are set whenever a page is built
            // and are cleared, with the page's WebView destroyed, when the page is removed.
            webViews = new WebView[StoryData.contents.length];
            inflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            // The page count is read from StoryData.contents each time, while webViews was sized
            // from it only once in the constructor.
            return StoryData.contents.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Log.e("position:",""+position);
            View pageLayout = inflater.inflate(R.layout.web_view, container, false);
            // Assigns the activity-wide webView field, so applyTextZoom further down acts on this
            // new page.
            webView = pageLayout.findViewById(R.id.webview_for_pager);
            // Background comes from the static colour chosen by the night-mode box; a change shows
            // only after the page is rebuilt.
            webView.setBackgroundColor(backgroundColor);
            webView.setBackgroundTintMode(PorterDuff.Mode.CLEAR);
            webView.setForegroundTintMode(PorterDuff.Mode.CLEAR);

            webViews[position] = webView;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                webViews[position].setFindListener(new WebView.FindListener() {
                    @Override
                    public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
                        if (isDoneCounting) {
                            Log.e("setFindListener", "Done counting");
                        }
                        Log.e("Number of matches:", ""+numberOfMatches);
                    }
                });
            }

            Log.e("Web Layer",""+webView.getLayerType());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Hardware layers are used from KitKat on, software layers before it.
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else {
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            WebSettings webSettings = webView.getSettings();

            webSettings.setSupportZoom(false);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAppCacheEnabled(false);
            webSettings.setGeolocationEnabled(false);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setAppCacheEnabled(false);
            // Network images are blocked while other images still load automatically, so only
            // images not fetched over the network, such as inline data, are drawn.
            webSettings.setBlockNetworkImage(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setGeolocationEnabled(false);
            webSettings.setNeedInitialFocus(false);
            webSettings.setSaveFormData(false);

            String editable_text = getResources().getString(R.string.editable_text);
            // When the resource is "false", long presses are consumed so text selection never
            // starts.
            if (editable_text.equals("false")) {
                webView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        return true;
                    }
                });
                webView.setLongClickable(false);
            }

            // Must come after webView is reassigned above, since applyTextZoom reads that field
            // rather than the page's own view.
            applyTextZoom();
            if (webView != null) {
                // The page text and the WebView background both follow the day or night colours.
                String htmlAsString = "<html><head><style type=\"text/css\">body{color: " + String.format("#%06X", 0xFFFFFF & textColor) + ";}</style></head><body>"
                        + StoryData.contents[position] + "</body></html>";

                // A null base URL loads the story markup without an origin for relative links.
                webView.loadDataWithBaseURL(null, htmlAsString, "text/html;charset=UTF-8", "UTF-8", null);
                Log.e("html",""+htmlAsString);
            }
            container.addView(pageLayout, 0);
            return pageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The object handed back by instantiateItem is the page layout itself, so a plain
            // equality test matches view and page.
            return view.equals(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            // Destroys the WebView and clears its slot, so webViews holds entries only for pages
            // the pager currently keeps.
            webViews[position].destroy();
            webViews[position] = null;
        }

        public void applyTextZoom()
        {
            // Acts on the last built page through the shared webView field, not on a chosen
            // position.
            webView.getSettings().setTextZoom(textZoom);
        }
    }
}
