/*
 * Exercises DatabaseHelper against sof.db3, which prepareDatabase copies from the app's assets
 * into the files directory. The tests cover when the file is copied again or kept, the modes of
 * the three query methods, and inserting and deleting favourites. The counts and names asserted
 * here come from the bundled database. favCount opens the file directly to count fav_list rows
 * without going through the helper.
 */
package valneno.KahrabaMS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private DatabaseHelper helper;
    private File file;

    @Before
    public void prepare() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The helper is pointed at the files directory, where prepareDatabase writes sof.db3.
        helper = new DatabaseHelper(context, context.getFilesDir().getAbsolutePath());
        file = new File(context.getFilesDir(), "sof.db3");
        // Runs before each test, so every test starts with the database in place.
        helper.prepareDatabase();
    }

    private int favCount() {
        // The database is closed in finally, so a count leaves no open handle on the file.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT count(*) FROM fav_list", null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            db.close();
        }
    }

    private static <T, V> List<V> map(List<T> rows, Function<T, V> column) {
        return rows.stream().map(column).collect(Collectors.toList());
    }

    @Test
    public void prepareCopiesOnceAndAgainOnlyForALowerVersion() throws Exception {
        // With both arguments 0, getinfo returns 34 rows, showing that the copy exists.
        assertEquals(34, helper.getinfo(0, 0).size());
        helper.insertFav(3, 1);
        // A second prepare at the same version keeps the file, so the favourite added just before
        // survives.
        helper.prepareDatabase();
        assertEquals(1, favCount());

        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Lowering the stored version makes the next prepare replace the file, which drops the
        // favourite.
        db.execSQL("UPDATE dbversion SET version = 0");
        db.close();
        helper.prepareDatabase();
        assertEquals(0, favCount());

        // A copy that fails is thrown and leaves no partial file, so the next start copies again.
        db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("UPDATE dbversion SET version = 0");
        db.close();
        // The system asset manager lacks the app's database, so opening the asset fails.
        Context noAssets = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        DatabaseHelper failing = new DatabaseHelper(noAssets, file.getParent());
        assertThrows(IOException.class, failing::prepareDatabase);
        assertFalse(file.exists());
        // With no file left, the normal helper copies again and all 34 rows come back.
        helper.prepareDatabase();
        assertEquals(34, helper.getinfo(0, 0).size());
    }

    @Test
    public void getinfoByParentByIdOrAll() {
        // Mode 1 selects rows by parent, so parent 2 gives ids 11 to 17.
        assertEquals(List.of(11, 12, 13, 14, 15, 16, 17), map(helper.getinfo(2, 1), info_generale::getId_info));
        // Mode 2 selects the single row with that id.
        List<info_generale> one = helper.getinfo(6, 2);
        assertEquals(List.of(6), map(one, info_generale::getId_info));
        assertEquals("ohm_law.html", one.get(0).getInfo_html());
        assertEquals(1, one.get(0).getId_parent());
        // Mode 0 ignores the id and returns all 34 rows, ids 1 to 34 in order.
        List<Integer> all = map(helper.getinfo(6, 0), info_generale::getId_info);
        assertEquals(34, all.size());
        assertEquals(1, (int) all.get(0));
        assertEquals(34, (int) all.get(33));
    }

    @Test
    public void getCategoryTopLevelChildrenOrOneInReOrder() {
        // Passing 10121991 as both arguments gives the five top-level categories.
        assertEquals(List.of("أساسيات الكهرباء", "المعدات الكهربائية", "التمديدات المنزلية", "المحركات و التحكم", "مواضيع متقدمة"),
                map(helper.getCategory(10121991, 10121991), Category_prog::getName));
        // (0, 5) gives the children of category 5 in their ordering, and (6, 10121991) gives
        // category 6 alone.
        assertEquals(List.of("المراجع", "برامج المحاكاة"), map(helper.getCategory(0, 5), Category_prog::getName));
        assertEquals(List.of("برامج المحاكاة"), map(helper.getCategory(6, 10121991), Category_prog::getName));
    }

    @Test
    public void getProgSearchesBoundTextUpToFiveOrSelectsByIdOrCategory() {
        // With id and category both 0, the third argument is a search text, matched against more
        // than the English name.
        assertEquals(List.of("LTspice"), map(helper.getProg(0, 0, "spice"), Prog_list::getName_prog_en));
        assertEquals(List.of("Proteus"), map(helper.getProg(0, 0, "بروتيوس"), Prog_list::getName_prog_en));
        assertEquals(List.of("Fritzing"), map(helper.getProg(0, 0, "لوحات التجارب"), Prog_list::getName_prog_en));
        // At most five rows come back; getProg2 below finds six for the same text.
        assertEquals(5, helper.getProg(0, 0, "محاكاة").size());
        // The quote-laden text is matched literally as a bound argument, so it finds no row
        // instead of widening the query.
        assertEquals(0, helper.getProg(0, 0, "' OR 1=1 OR '").size());

        // A non-zero id returns the program with that id.
        List<Prog_list> third = helper.getProg(3, 0, "10x91");
        assertEquals(List.of("LTspice"), map(third, Prog_list::getName_prog_en));
        assertEquals("https://www.analog.com/ltspice", third.get(0).getWebsite_prog());
        // Category 6 alone gives seven programs, and id 3 together with category 6 gives none, so
        // both filters apply at once.
        assertEquals(7, helper.getProg(0, 6, "10x91").size());
        assertEquals(0, helper.getProg(3, 6, "10x91").size());
    }

    @Test
    public void getProg2AddsMatchingInfoRowsInSearchModeOnly() {
        Map<String, List<Prog_list>> found = helper.getProg2(0, 0, "محاكاة");
        // list_prog here holds six rows, one more than getProg returned for the same text.
        assertEquals(6, found.get("list_prog").size());
        assertEquals(0, found.get("list_info").size());
        // In search mode list_info carries matching info rows as Prog_list objects; "ohm" finds
        // info row 6.
        List<Prog_list> info = helper.getProg2(0, 0, "ohm").get("list_info");
        assertEquals(1, info.size());
        assertEquals("ohm_law.html", info.get(0).getInfo_html());
        assertEquals(6, info.get(0).getId_info());

        // Outside search mode list_info stays empty, though the key is present.
        Map<String, List<Prog_list>> byCategory = helper.getProg2(0, 6, "10x91");
        assertEquals(7, byCategory.get("list_prog").size());
        assertEquals(0, byCategory.get("list_info").size());
        assertEquals(0, helper.getProg2(3, 6, "10x91").get("list_prog").size());
    }

    @Test
    public void favouriteIsInsertedThenDeletedAndDeleteDbRemovesTheFile() {
        helper.insertFav(12, 2);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        int idFav;
        // The new row's key is read straight from the file because delFav needs it.
        try (Cursor cursor = db.rawQuery("SELECT id_fav FROM fav_list WHERE id_prog_info = 12 AND type = 2", null)) {
            assertTrue(cursor.moveToFirst());
            idFav = cursor.getInt(0);
        } finally {
            db.close();
        }
        helper.delFav(idFav);
        assertEquals(0, favCount());

        // deleteDb removes the database file itself.
        helper.deleteDb();
        assertFalse(file.exists());
    }
}
