/*
 * Shows one HTML page from assets/cours in a WebView, using arguments that newInstance puts in a
 * Bundle: the page file name, a search text, a position and two ids. onCreateView loads the page
 * and highlights the search text when one is given. It also wires two floating buttons that move
 * the page 100 px per tap and keep moving it every 100 ms while held. onCreateOptionsMenu uses
 * id_parent, htmlText and webView, which onCreateView sets. It titles the action bar with the
 * category whose id_cat equals id_parent, builds a share intent from the page text, and links a
 * SearchView to the WebView's find methods.
 */
package valneno.KahrabaMS;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class FragmentViewPager extends Fragment {
    public WebView webView;
    public Integer courent_item;
    Context context;
    String htmlText;
    /**
     * A one-element array lets the anonymous SearchView listener change it. true means a find has
     * already started, so the next submit jumps to the next match instead of searching again.
     */
    final boolean flag[] = {false};
    private static final int MENU_OVERFLOW = 1;
    /**
     * Assigned in onCreateOptionsMenu, where it opens filesDir/sof.db3.
     */
    DatabaseHelper dbHelper = null;
    public ShareActionProvider mShareActionProvider;
    public Integer id_parent;
    public Integer id_info;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_frag2, container, false);
        context = getActivity();
        setHasOptionsMenu(true);
        // getArguments must be non-null, so the fragment has to be built through newInstance or
        // given the same keys. A missing int key reads as 0.
        id_parent = getArguments().getInt("id_parent");
        id_info = getArguments().getInt("id_info");
        htmlText = getArguments().getString("info_html");
        webView = view.findViewById(R.id.webView);
        webView.clearHistory();
        webView.getSettings().setBuiltInZoomControls(true);

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webView.loadDataWithBaseURL("file:///android_asset/",
                "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n"
                        + "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n"
                        + "<head>\n"
                        + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />\n"
                        + "<link href=\"css_fonts.css\" rel=\"stylesheet\" type=\"text/css\" />",
                "text/html",
                "utf-8",
                null);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(true);

        webView.setVerticalScrollBarEnabled(true);


        // Returning false lets the WebView load clicked links itself. After each page finishes, it
        // asks for a fresh layout.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                super.shouldOverrideUrlLoading(view, url);
                return false;

            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view,url);
                webView.requestLayout();
            }



        });

        //read html docs
        webView.loadUrl("file:///android_asset/cours/" + getArguments().getString("info_html"));


        // Any searchtext other than "10x91", including null, installs a client that highlights
        // matches after the page loads; inside it, null or empty text returns early. It replaces
        // the client set above, so the requestLayout step does not run in this case.
        if (!"10x91".equals(getArguments().getString("searchtext"))) {
            final String searchText = getArguments().getString("searchtext");
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {

                    // Highlight all instances of matched text
                    if (searchText == null || searchText.equals("")) return;
                    webView.findAllAsync(searchText);
                }
            });
        }


        AssetManager assetManager = getActivity().getAssets();

        InputStream inputStream = null;

        try {
            inputStream = assetManager.open("info_generale.html");

            byte[] buffer = new byte[inputStream.available()];

            inputStream.read(buffer);

            inputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Tags the root view with its position so the view can be matched to its page.
        view.setTag(getArguments().getInt("position"));

        // Despite its id, this button increases scrollY, moving toward the end of the page.
        FloatingActionButton fab1 = view.findViewById(R.id.up);
        fab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int scrollToY = webView.getScrollY() + 100;
                // The lowest reachable offset is the scaled content height minus the view height.
                // For example, content 2000 at scale 1.5 with height 1000 gives 2000, so from
                // scrollY 1950 the step to 2050 is clamped to 2000.
                int maxScrollY = (int) (webView.getContentHeight() * webView.getScale() - webView.getHeight());
                if (scrollToY <= maxScrollY) {
                    webView.scrollTo(0, scrollToY);
                } else {
                    webView.scrollTo(0, maxScrollY);
                }
            }
        });

        //handler for up button
        Handler handler = new Handler();
        // A one-element array, so the listeners and the runnable can share and change the flag.
        final boolean[] isScrolling = {false};
        // Returning true consumes the long press, so no tap fires after it. The runnable repeats
        // itself every 100 ms until the touch listener clears the flag.
        fab1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                isScrolling[0] = true;
                handler.post(scrollRunnable);
                return true;
            }

            // Creates a runnable instance
            private Runnable scrollRunnable = new Runnable() {
                @Override
                public void run() {
                    if (isScrolling[0]) {
                        int scrollToY = webView.getScrollY() + 100;
                        int maxScrollY = (int) (webView.getContentHeight() * webView.getScale() - webView.getHeight());
                        if (scrollToY <= maxScrollY) {
                            webView.scrollTo(0, scrollToY);
                        } else {
                            webView.scrollTo(0, maxScrollY);
                        }
                        handler.postDelayed(this, 100);
                    }
                }
            };
        });

        // On release or cancel, clears the flag and drops every pending post on this handler.
        // Returning false still lets the tap and long-press listeners receive the event.
        fab1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    isScrolling[0] = false;
                    handler.removeCallbacksAndMessages(null);
                }
                return false;
            }


        });

        // Despite its id, this button decreases scrollY toward the top. From scrollY 60 the step
        // to -40 is clamped to 0.
        FloatingActionButton fab2 = view.findViewById(R.id.down);
        fab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int scrollToY = webView.getScrollY() - 100;

                if (scrollToY >= 0) {
                    webView.scrollTo(0, scrollToY);
                } else {
                    webView.scrollTo(0, 0);
                }
            }
        });

        //handler for down button
        Handler handlerdown = new Handler();
        // Separate flag and handler for this button, so stopping one button never cancels the
        // other.
        final boolean[] isScrollingDown = {false};
        fab2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                isScrollingDown[0] = true;
                handlerdown.post(scrollRunnable);
                return true;
            }

            // Creates a runnable instance
            private Runnable scrollRunnable = new Runnable() {
                @Override
                public void run() {
                    if (isScrollingDown[0]) {
                        int scrollToY = webView.getScrollY() - 100;
                        if (scrollToY >= 0) {
                            webView.scrollTo(0, scrollToY);
                        } else {
                            webView.scrollTo(0, 0);
                        }
                        handlerdown.postDelayed(this, 100);


                    }
                }
            };
        });

        fab2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    isScrollingDown[0] = false;
                    handlerdown.removeCallbacksAndMessages(null);
                }
                return false;
            }


        });
        return view;
    }


    /**
     * Packs the five values into the arguments Bundle that onCreateView reads. The Bundle is
     * restored when the fragment is re-created, unlike plain fields.
     */
    public static FragmentViewPager newInstance(String htmlText, String searchtext, int position, int id_info, int parent_id) {
        FragmentViewPager f = new FragmentViewPager();
        // Supply index input as an argument.
        Bundle args = new Bundle();
        args.putString("info_html", htmlText);
        args.putString("searchtext", searchtext);
        args.putInt("position", position);
        args.putInt("id_info", id_info);
        args.putInt("id_parent", parent_id);

        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.share_action_provider2, menu);

        String title;
        dbHelper = new DatabaseHelper(getActivity(), getActivity().getFilesDir().getAbsolutePath());
        // Passing 10121991 as the second argument selects the getCategory branch that matches
        // id_cat to id_parent. get(0) needs that row to exist, or it throws.
        List<Category_prog> cateogories = dbHelper.getCategory(this.id_parent, 10121991);
        Category_prog category = cateogories.get(0);
        title = category.getName();
        ActionBar actionBar = ( (AppCompatActivity)getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }

        mShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.share));
        // The share intent is built once, when the menu is created, from the page named in
        // htmlText.
        mShareActionProvider.setShareIntent(getDefaultShareIntent());

        MenuItem searchItem = menu.findItem(R.id.action_search2);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setQueryHint("بحث في هذا الموضوع");
        if (searchView == null)
            MenuItemCompat.setShowAsAction(
                    searchItem,
                    MenuItemCompat.SHOW_AS_ACTION_ALWAYS |
                            MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

        if (searchView != null) {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Example: typing "abc" calls onQueryTextChange, which starts a find and then
                    // resets flag to false. The first submit starts the find again and sets flag
                    // to true, and each later submit calls findNext(true) to step forward.
                    if (!query.isEmpty())
                        if (!flag[0]) {
                            webView.findAllAsync(query);
                            flag[0] = true;
                            try {
                                // Called through reflection; any Throwable is ignored, so nothing
                                // happens when the method is unavailable.
                                Class.forName("android.webkit.WebView")
                                        .getMethod("setFindIsUp", Boolean.TYPE)
                                        .invoke(webView, true);
                            } catch (Throwable ignored) {
                            }
                        } else {
                            webView.findNext(true);
                        }
                    return false;

                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    if (!newText.isEmpty()) {
                        if (!flag[0]) {
                            webView.findAllAsync(newText);
                            flag[0] = true;
                            try {
                                Class.forName("android.webkit.WebView")
                                        .getMethod("setFindIsUp", Boolean.TYPE)
                                        .invoke(webView, true);
                            } catch (Throwable ignored) {
                            }
                        } else if (flag[0])
                            webView.findAllAsync(newText);
                    }

                    // Every text change ends with flag false, so the next submit restarts the
                    // search for the current text.
                    flag[0] = false;
                    return false;
                }
            });
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    {
                        try {
                            Class.forName("android.webkit.WebView")
                                    .getMethod("setFindIsUp", Boolean.TYPE)
                                    .invoke(webView, false);
                        } catch (Throwable ignored) {
                        }
                    }
                    // Returning false keeps the SearchView's default close behaviour after the
                    // find state is turned off.
                    return false;
                }
            });
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    // Call to update the share intent
    public Intent getDefaultShareIntent() {
        // Shares the page as plain text, with tags dropped by Html.fromHtml. htmlText holds the
        // "info_html" argument, the asset file name loaded above.
        String page = htmlText;
        // Reads the whole asset into a buffer sized by available(), and try-with-resources closes
        // the stream. If opening fails, page keeps the file name, and that name is what gets
        // shared.
        try (InputStream inputStream = getActivity().getAssets().open("cours/" + htmlText)) {
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            page = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(page).toString());

        return shareIntent;
    }


    @Override
    public void onPause()  {
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
