/*
 * Checks the generated view bindings for the page fragment and the list header. Inflating each
 * layout must expose the same view objects that findViewById returns, and binding an existing root
 * must yield them again. Binding a layout that lacks the views must fail with a
 * NullPointerException naming the first missing ID.
 */
package valneno.KahrabaMS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import valneno.KahrabaMS.databinding.FragmentMainFrag2Binding;
import valneno.KahrabaMS.databinding.ListHeaderBinding;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Inflating through a wrapper that carries the app theme lets theme attributes in the layouts
     * resolve as they would in an activity.
     */
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void inflateAndBindReturnTheLayoutsViews() {
        FragmentMainFrag2Binding page = FragmentMainFrag2Binding.inflate(inflater);
        assertSame(page.getRoot().findViewById(R.id.webView), page.webView);
        assertSame(page.getRoot().findViewById(R.id.up), page.up);
        assertSame(page.getRoot().findViewById(R.id.down), page.down);
        assertSame(page.getRoot().findViewById(R.id.ad_view_container), page.adViewContainer);
        // bind on an already inflated root looks the views up again instead of inflating, so it
        // must return the same instances.
        assertSame(page.webView, FragmentMainFrag2Binding.bind(page.getRoot()).webView);

        ListHeaderBinding header = ListHeaderBinding.inflate(inflater);
        assertSame(header.getRoot().findViewById(R.id.heroImageView), header.heroImageView);
        assertSame(header.heroImageView, ListHeaderBinding.bind(header.getRoot()).heroImageView);
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        try {
            FragmentMainFrag2Binding.bind(new RelativeLayout(RuntimeEnvironment.getApplication()));
            fail();
        } catch (NullPointerException e) {
            // webView, up and down are missing as well, so reporting ad_view_container shows that
            // the binding checks it first.
            assertEquals("Missing required view with ID: valneno.KahrabaMS:id/ad_view_container", e.getMessage());
        }
        try {
            ListHeaderBinding.bind(new LinearLayout(RuntimeEnvironment.getApplication()));
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: valneno.KahrabaMS:id/heroImageView", e.getMessage());
        }
    }
}
