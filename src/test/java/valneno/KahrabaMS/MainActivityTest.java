/*
 * Checks MainActivity, a drawer test screen: its toolbar field and title, the drawer header and
 * the saving of the drawer's state key. The back key closes an open drawer and otherwise finishes
 * the activity.
 */
package valneno.KahrabaMS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.mikepenz.materialdrawer.Drawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void drawerTestActivityStartsClosesItsDrawerOnBackThenLeaves() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertSame(activity.findViewById(R.id.toolbar), activity.toolbar);
        assertTrue(activity.getSupportActionBar() != null);
        assertEquals("Materiel Drawer test", activity.getSupportActionBar().getTitle());
        // Reuses the reflective lookup of the private result field from
        // CustomContainerActivityTest.
        Drawer drawer = CustomContainerActivityTest.drawer(activity);
        assertNotNull(drawer.getHeader());

        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        assertTrue(saved.containsKey("bundle_sticky_footer_selection"));

        // The drawer is opened and closed without animation, so each back press sees the new state
        // at once.
        drawer.getDrawerLayout().openDrawer(drawer.getSlider(), false);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        drawer.getDrawerLayout().closeDrawer(drawer.getSlider(), false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
