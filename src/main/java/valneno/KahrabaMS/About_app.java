/*
 * Builds the about screen by reading the installed version name and pairing three titles with
 * three subtitles and three icons by position. The three lists go to listAdapter_about, which
 * fills the list view.
 */
package valneno.KahrabaMS;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.List;

/**
 * About screen opened from the drawer's sticky item 60: a list of the app and its version, the
 * copyright and the contact.
 */
public class About_app extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);

        // The version stays empty if the package lookup throws, and the first subtitle then shows
        // only its prefix.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        // The three lists are index-aligned, so entry i of each forms row i, and all three must
        // keep the same length.
        List<String> titles = Arrays.asList(getString(R.string.app_name), "حقوق النشر", "اتصل بنا");
        List<String> descriptions = Arrays.asList("الإصدار " + version, "جميع الحقوق محفوظة", "راسلنا باقتراحاتك وملاحظاتك");
        List<Integer> icons = Arrays.asList(R.drawable.ic_layers_indigo_a700_48dp, R.drawable.ic_copyright_indigo_a700_48dp, R.drawable.ic_email_indigo_a700_48dp);

        ListView simpleList = findViewById(R.id.listView_about);
        simpleList.setAdapter(new listAdapter_about(this, R.layout.custom_list_about, icons, titles, descriptions));
    }
}
