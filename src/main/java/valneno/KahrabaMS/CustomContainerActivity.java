/*
 * Shows an Arabic, right-to-left reader that pages through content entries loaded from a local
 * database, with a side drawer for jumping between topics. onCreate prepares the database through
 * a shared static helper, loads the entries, hands them to a pager adapter that builds one
 * fragment per entry, then builds a drawer whose item identifiers are matched against entry ids to
 * move the pager. The drawer state is saved with the activity state and restored on the next
 * build. Pressing back closes the drawer first, and otherwise shows an exit dialog whose suggested
 * app rotates through four choices kept in shared preferences.
 */
package valneno.KahrabaMS;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;
import com.mikepenz.materialdrawer.model.interfaces.Nameable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CustomContainerActivity extends AppCompatActivity {
    /**
     * Built at the end of onCreate and used by the save-state and back handlers; it is null until
     * then, which is why onBackPressed checks it.
     */
    private Drawer result = null;
    ListView simpleList;
    /**
     * Refilled in onCreate with the HTML of every entry, in the same order as the pager pages.
     */
    public List<String> courent_info_html = new ArrayList<String>();
    public ViewPager pager = null;
    public List<String> itemstx= new ArrayList<>();
    public List<Integer> itemsnb= new ArrayList<>();
    /**
     * Pager index of the entry last jumped to from onCreate or a drawer click; the page-change
     * listener does not write it, so swiping leaves it unchanged, and it stays null if no entry
     * matched.
     */
    public Integer courent_item;
    /**
     * Static, so it outlives this activity; getHelper sets it together with instance, and onCreate
     * later assigns a second helper to it.
     */
    static DatabaseHelper dbHelper;
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Sets the window's decor view to right-to-left for the Arabic labels; onCreate calls it
     * before super.onCreate and setContentView.
     */
    private void forceRTLIfSupported()
    {
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }


    /**
     * Holds the one helper created by getHelper; only getHelper writes it.
     */
    private static DatabaseHelper instance;

    /**
     * Lazily creates the helper on first call, rooted at the app's files directory, and returns
     * the same object afterwards; synchronized so two first calls cannot both construct one.
     */
    public static synchronized DatabaseHelper getHelper(Context context)
    {

        if (instance == null)
            dbHelper = instance = new DatabaseHelper(context,context.getFilesDir().getAbsolutePath());


        return instance;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        forceRTLIfSupported();



        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_custom_container_dark_toolbar);


        // Ensures the static helper exists before prepareDatabase is called on dbHelper; on the
        // first run this also sets dbHelper.
        getHelper(this);

        // An IOException from preparing the database is caught and dropped, so the queries below
        // run on whatever the database already holds.
        try {
            dbHelper.prepareDatabase();
        } catch (IOException e) {

        }

        Toolbar toolbar = findViewById(R.id.toolbar);


        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.app_name);

        new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {

            }
        }.start();

         // From here dbHelper points at a new helper built on the same files directory, so both
         // getinfo queries go through this object rather than the one getHelper keeps.
         dbHelper = new DatabaseHelper(CustomContainerActivity.this,getFilesDir().getAbsolutePath());

        getIntent().getExtras();

        Integer id_info = 1;


        // Cleared before refilling, so a recreated activity does not append a second copy of the
        // entries.
        courent_info_html.clear();



        // Queried with id 1 and flag 1; the first row of this result decides which page opens
        // first.
        List<info_generale> list_info_first = dbHelper.getinfo(id_info,1);


        // Throws IndexOutOfBoundsException if that query returns no rows, so the database must
        // hold a matching row before this activity starts.
        info_generale info_first = list_info_first.get(0);


        // Same id with flag 0; this list fixes the number and order of pages and is what drawer
        // clicks search.
        List<info_generale> all_list_info = dbHelper.getinfo(id_info,0);

        for (int i = 0; i < all_list_info.size(); i++) {
            info_generale info = all_list_info.get(i);
            String form_html = info.getInfo_html();

            courent_info_html.add(form_html);
        }


        pager = findViewById(R.id.pager);
        // Software layer for the pager, so its page views are drawn without hardware acceleration.
        pager.setLayerType(View.LAYER_TYPE_SOFTWARE,null);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {


            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        // The adapter gets the first-entry list as a fallback and the full list as its pages; the
        // fixed string is handed to every fragment as its search text.
        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),list_info_first,all_list_info,"10x91"));
        // Looks for the page whose entry id equals the first entry's id; if several match the last
        // one wins, and if none match the pager stays on page 0.
        for (int i = 0; i < all_list_info.size(); i++) {
            info_generale info = all_list_info.get(i);

            if (info.getId_info() == info_first.getId_info()){
                pager.setCurrentItem(i);
                courent_item = i;
            }


        }





        // Header shown at the top of the drawer with a banner image; its profile listener returns
        // false and does nothing else.
        AccountHeader headerResult = new AccountHeaderBuilder()
                .withActivity(this)
                .withHeaderBackground(R.drawable.banner)
                .withOnAccountHeaderListener(new AccountHeader.OnAccountHeaderListener() {
                    @Override
                    public boolean onProfileChanged(View view, IProfile profile, boolean currentProfile) {

                        return false;
                    }
                })
                .build();

        // The first font renders the numbers "1" to "34" as drawer icons through FontIconDrawable;
        // the second is the Arabic typeface for the item names.
        Typeface fonticon = Typeface.createFromAsset(getAssets(),"fonts/BuxtonSketch.ttf");
        Typeface tf1 = Typeface.createFromAsset(getAssets(),"fonts/DroidNaskh-Bold.ttf");

        // Drawer items 1 to 34 use the same numbers as identifiers, which the click listener
        // compares with entry ids, so an item and its entry must share a number; the two sticky
        // items use 60 and 61 to stay outside that range.
        result = new DrawerBuilder()
                .withActivity(this)
                .withRootView(R.id.drawer_container)
                .withToolbar(toolbar)
                .withDisplayBelowStatusBar(false)
                .withAccountHeader(headerResult)
                .withActionBarDrawerToggleAnimated(true)
                .addDrawerItems(
                        new PrimaryDrawerItem().withName("ماهي الكهرباء؟").withIcon(new FontIconDrawable(this,"1",fonticon)).withIdentifier(1).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("أنواع الكهرباء").withIcon(new FontIconDrawable(this,"2",fonticon)).withIdentifier(2).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("المحولات الكهربائية").withIcon(new FontIconDrawable(this,"3",fonticon)).withIdentifier(3).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("نقل الكهرباء").withIcon(new FontIconDrawable(this,"4",fonticon)).withIdentifier(4).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("الآمن و السلامة").withIcon(new FontIconDrawable(this,"5",fonticon)).withIdentifier(5).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("قانون أوم").withIcon(new FontIconDrawable(this,"6",fonticon)).withIdentifier(6).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("المقاومة").withIcon(new FontIconDrawable(this,"7",fonticon)).withIdentifier(7).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("القدرة الكهربائية").withIcon(new FontIconDrawable(this,"8",fonticon)).withIdentifier(8).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("حساب استهلاك الطاقة").withIcon(new FontIconDrawable(this,"9",fonticon)).withIdentifier(9).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("مقايس الأسلاك").withIcon(new FontIconDrawable(this,"10",fonticon)).withIdentifier(10).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("أجهزة القياس").withIcon(new FontIconDrawable(this,"11",fonticon)).withIdentifier(11).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("المفاتيح الكهربائية").withIcon(new FontIconDrawable(this,"12",fonticon)).withIdentifier(12).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("القواطع الكهربائية").withIcon(new FontIconDrawable(this,"13",fonticon)).withIdentifier(13).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("الريليه").withIcon(new FontIconDrawable(this,"14",fonticon)).withIdentifier(14).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("الكونتاكتور").withIcon(new FontIconDrawable(this,"15",fonticon)).withIdentifier(15).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("الريليه الحراري").withIcon(new FontIconDrawable(this,"16",fonticon)).withIdentifier(16).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("المخططات والرموز الكهربائية").withIcon(new FontIconDrawable(this,"17",fonticon)).withIdentifier(17).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("الإنارة البسيطة").withIcon(new FontIconDrawable(this,"18",fonticon)).withIdentifier(18).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("الإنارة المزدوجة").withIcon(new FontIconDrawable(this,"19",fonticon)).withIdentifier(19).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("دارة ذهاب و إياب").withIcon(new FontIconDrawable(this,"20",fonticon)).withIdentifier(20).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("القاطع البعدي").withIcon(new FontIconDrawable(this,"21",fonticon)).withIdentifier(21).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("مخطط مقبس تيار").withIcon(new FontIconDrawable(this,"22",fonticon)).withIdentifier(22).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("جرس الباب").withIcon(new FontIconDrawable(this,"23",fonticon)).withIdentifier(23).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("حساس سقوط الفازات").withIcon(new FontIconDrawable(this,"24",fonticon)).withIdentifier(24).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("مفتاح التحويل الأوتوماتيكي ").withIcon(new FontIconDrawable(this,"25",fonticon)).withIdentifier(25).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("المحرك الكهربائي").withIcon(new FontIconDrawable(this,"26",fonticon)).withIdentifier(26).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("المؤقت الزمني").withIcon(new FontIconDrawable(this,"27",fonticon)).withIdentifier(27).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("إقلاع محرك ثلاثي الطور").withIcon(new FontIconDrawable(this,"28",fonticon)).withIdentifier(28).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("التحكم بالريموت كونترول").withIcon(new FontIconDrawable(this,"29",fonticon)).withIdentifier(29).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("حساس الحركة").withIcon(new FontIconDrawable(this,"30",fonticon)).withIdentifier(30).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("سماعة الباب الخارجي ").withIcon(new FontIconDrawable(this,"31",fonticon)).withIdentifier(31).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("الألواح الشمسية").withIcon(new FontIconDrawable(this,"32",fonticon)).withIdentifier(32).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("برامج المحاكاة").withIcon(new FontIconDrawable(this,"33",fonticon)).withIdentifier(33).withTypeface(tf1),
                        new PrimaryDrawerItem().withName("المراجع").withIcon(new FontIconDrawable(this,"34",fonticon)).withIdentifier(34).withTypeface(tf1)
                ).addStickyDrawerItems(
                        new SecondaryDrawerItem().withName("حول التطبيق").withIcon(FontAwesome.Icon.faw_info_circle).withIdentifier(60),
                        new SecondaryDrawerItem().withName("تطبيقاتنا !!").withIcon(FontAwesome.Icon.faw_info_circle).withIdentifier(61)
                )

                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        // Every item added above is a named drawer item, so clicks on them pass
                        // this check.
                        if (drawerItem instanceof Nameable) {

                            // Identifier 60 opens the About_app screen.
                            if (drawerItem.getIdentifier() == 60) {
                                Intent intent = new Intent(view.getContext(), About_app.class);
                                startActivity(intent);

                            }
                            // Identifier 61 opens a web address with ACTION_VIEW, leaving the
                            // choice of app to the system.
                            if (drawerItem.getIdentifier() == 61) {
                                Uri uri = Uri.parse( "https://play.google.com/store/apps/developer?id=Example+Developer");
                                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                                startActivity(intent);
                            }
                            // topic items: jump to the page of the matching info entry
                            if (drawerItem.getIdentifier()<= 34){
                                // The sticky items 60 and 61 never move the pager here.
                                for (int i = 0; i < all_list_info.size(); i++) {
                                    info_generale info = all_list_info.get(i);
                                    // Scans the whole list rather than indexing by identifier,
                                    // because page order follows the query result and not the
                                    // identifiers; with no match the pager does not move.
                                    if (info.getId_info() == drawerItem.getIdentifier()){
                                        pager.setCurrentItem(i);
                                        courent_item = i;
                                    }

                                }

                            }



                        }
                        // Returning false lets the drawer library carry on with its default
                        // handling of the click.
                        return false;
                    }
                })
                .withSavedInstance(savedInstanceState)
                .build();

        // Sets the drawer panel width from a dimension resource after build, overriding the
        // library's width.
        result.getSlider().getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.navigation_drawer_width);


        // Marks the first topic item as selected, then opens the drawer so it is showing when the
        // screen first appears.
        result.setSelection(1L);
        result.openDrawer();

    }



    /**
     * No menu items are handled here; everything goes to the superclass, while the toolbar toggle
     * belongs to the drawer.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //add the values which need to be saved from the drawer to the bundle
        outState = result.saveInstanceState(outState);
        // The drawer state is written into outState before super saves it, and withSavedInstance
        // in onCreate reads it back.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        //close the drawer first; if the drawer is closed, show the exit dialog with a rotating app suggestion
        int liked;

        // An open drawer uses up the back press, so the dialog and finish only come when the
        // drawer is already closed.
        if (result != null && result.isDrawerOpen()) {
            result.closeDrawer();
        } else {
            // "liked" holds the index of the next suggestion; a missing value reads as 0.
            SharedPreferences preferences = getSharedPreferences("likedorlater", MODE_PRIVATE);
            liked = preferences.getInt("liked", 0);

            final  Dialog dialog = new Dialog(CustomContainerActivity.this);
            dialog.setContentView(R.layout.dialoglikelater);
            final ImageButton yesButton = dialog.findViewById(R.id.yesbtn);
            ImageButton noButton = dialog.findViewById(R.id.nobtn);
            ImageButton btnads = dialog.findViewById(R.id.btnads);
            TextView notextbtm = dialog.findViewById(R.id.notextbtm);
            TextView texttop = dialog.findViewById(R.id.texttop);
            TextView yestextbtm = dialog.findViewById(R.id.yestextbtm);
            Typeface tf1 = Typeface.createFromAsset(getAssets(),"fonts/DroidNaskh-Bold.ttf");

            // Final so the click listener below can capture the chosen address.
            final String finalUrlapp;
            // Each back press shows one suggestion and stores the next index: 0 stores 1, 1 stores
            // 2, 2 stores 3, and 3 or any other value shows the fourth and stores 0, so four
            // dialogs run through the whole cycle.
            if (liked == 0) {
                texttop.setText("الكهرباء و الإلكترونيك !!");
                btnads.setBackgroundResource(R.drawable.elecbas);
                SharedPreferences.Editor editor = getSharedPreferences("likedorlater", MODE_PRIVATE).edit();
                editor.putInt("liked", 1);
                editor.apply();
                finalUrlapp = "https://play.google.com/store/apps/details?id=dz.example.elebasic.app";
            }
            else if (liked == 1){
                texttop.setText("لعبة ثقافية ترفهية !!");
                btnads.setBackgroundResource(R.drawable.nobdads);
                SharedPreferences.Editor editor = getSharedPreferences("likedorlater", MODE_PRIVATE).edit();
                editor.putInt("liked",2);
                editor.apply();
                finalUrlapp = "https://play.google.com/store/apps/details?id=nobda.android.crosswords";
            }
            else if (liked == 2){
                texttop.setText("تحدث 7 لغات !!");
                btnads.setBackgroundResource(R.drawable.speaksevenlang);
                SharedPreferences.Editor editor = getSharedPreferences("likedorlater", MODE_PRIVATE).edit();
                editor.putInt("liked",3);
                editor.apply();
                finalUrlapp = "https://play.google.com/store/apps/details?id=com.speak7languages.talk";
            }
            else{
                // Also catches any stored value other than 0, 1 or 2, and resets the cycle to 0.
                texttop.setText("أساسيات الأردوينو !!");
                btnads.setBackgroundResource(R.drawable.arduinoads);
                SharedPreferences.Editor editor = getSharedPreferences("likedorlater", MODE_PRIVATE).edit();
                editor.putInt("liked",0);
                editor.apply();
                finalUrlapp = "https://play.google.com/store/apps/details?id=example.arduino";
            }

            texttop.setTypeface(tf1);
            texttop.setTextSize(20f);
            texttop.setTextColor(Color.parseColor("#FFFFFF"));

            notextbtm.setTypeface(tf1);
            notextbtm.setTextSize(20f);
            notextbtm.setTextColor(Color.parseColor("#FFFFFF"));

            yestextbtm.setTypeface(tf1);
            yestextbtm.setTextSize(20f);
            yestextbtm.setTextColor(Color.parseColor("#FFFFFF"));

            // Tapping the suggestion image opens the address picked above, the same one whose
            // index was just moved on.
            btnads.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrlapp)));
                }
            });

            // The yes button opens the developer page and closes the dialog but does not finish
            // the activity.
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The intent launch is posted back to the UI thread through runOnUiThread,
                    // while dismiss is called from this background thread after the post.
                    Thread thread = new Thread() {
                        @Override
                        public void run() {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Uri uri = Uri.parse( "https://play.google.com/store/apps/developer?id=Example+Developer");
                                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                                    startActivity(intent);
                                }
                            });

                            dialog.dismiss();
                        }
                    };
                    thread.start();


                }
            });
            // The no button is the only path in this dialog that finishes the activity.
            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    finish();
                }
            });

            // Transparent window background, so only the dialog layout's own drawing shows around
            // its content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

        }

       }

    /**
     * Builds one FragmentViewPager per entry of the full list, passing the entry's HTML, the fixed
     * search text, the page position, its id and its parent id.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        List<info_generale> allList;
        List<info_generale> currentList;
        String searchtext;

        /**
         * Takes raw lists, so the element type is not checked here; both lists are kept by
         * reference, not copied.
         */
        public MyPagerAdapter(FragmentManager fragmentManager,List Clist,List alist,String stx){
            super(fragmentManager);
            this.currentList = Clist;
            this.allList = alist;
            this.searchtext = stx;

        }


        /**
         * Walks the list until the index equals the requested position, which gives the same entry
         * as allList.get(i) for any position inside the list.
         */
        @Override
        public Fragment getItem(int i) {
            for (int l = 0; l < allList.size(); l++) {
                info_generale info = allList.get(l);
                String form_html = info.getInfo_html();
                Integer id_info = info.getId_info();
                Integer id_parent = info.getId_parent();
                if (i == l) {

                    return FragmentViewPager.newInstance(form_html, searchtext, i, id_info, id_parent);
                }
            }
            // Used only for a position outside allList; the pager asks only for positions below
            // getCount, which is allList.size(), so it does not reach this in normal paging.
            info_generale info_from_list = currentList.get(0);
            String form_html = info_from_list.getInfo_html();
            Integer id_info = info_from_list.getId_info();
            Integer id_parent = info_from_list.getId_parent();
            return FragmentViewPager.newInstance(form_html, searchtext, i, id_info, id_parent);

        }

        /**
         * Page count equals the number of entries from the flag-0 query; an empty result gives a
         * pager with no pages.
         */
        @Override
        public int getCount() {

            return allList.size();
        }
    }
}
