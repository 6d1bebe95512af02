/*
 * Sets up a toolbar and a MaterialDrawer navigation drawer with an account header that has no
 * profiles and a drawer with no items. Back presses and instance-state saving go through the
 * drawer.
 */
package valneno.KahrabaMS;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;

public class MainActivity extends AppCompatActivity {
    Toolbar toolbar;
    private Drawer result = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Materiel Drawer test");

        AccountHeader headerResult = new AccountHeaderBuilder()
                .withActivity(this)
                .addProfiles()
                .withOnAccountHeaderListener(new AccountHeader.OnAccountHeaderListener() {
                    @Override
                    public boolean onProfileChanged(View view, IProfile profile, boolean currentProfile)
                    {

                        return false;
                    }
                })
                .build();

        SecondaryDrawerItem itemSettings = new SecondaryDrawerItem()
                .withIdentifier(2).withName("drawer_item_settings1");

        // The built drawer is kept in result for onSaveInstanceState and onBackPressed.
        result = new DrawerBuilder().withActivity(this)
                .withActivity(this)
                .withRootView(R.id.drawer_layout)
                .withToolbar(toolbar)
                .withActionBarDrawerToggle(true)
                .withActionBarDrawerToggleAnimated(true)
                .withAccountHeader(headerResult)
                .addDrawerItems()
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem)
                    {
                        // Returning true reports the click as handled, so the drawer does not
                        // close itself.
                        return true;
                    }
                })
                .build();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState)  {
        // Adds the drawer's state to the Bundle before passing it to the superclass.
        outState = result.saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed()
    {
        // A back press first closes an open drawer and only leaves the activity when the drawer is
        // already closed.
        if (result != null && result.isDrawerOpen()) {
            result.closeDrawer();
        } else {
            super.onBackPressed();
        }
    }
}
