/*
 * Copies a prepackaged SQLite file, sof.db3, from the app's assets into a directory the caller
 * gives, then runs read and write queries on that copy. The query methods expect the file that
 * prepareDatabase puts in place: it copies the asset when no file exists, or deletes and recopies
 * it when the dbversion table in the existing copy holds a version below DATABASE_VERSION. Each
 * query method opens its own connection to DB_PATH with SQLiteDatabase.openDatabase and reads
 * cursor columns by position into Category_prog, Prog_list or info_generale objects. It closes
 * that connection before returning, so no handle is kept between calls.
 */
package valneno.KahrabaMS;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String TAG = "DatabaseHelper"; // Tag just for the LogCat window
    //destination path (location) of our database on device
    private String DB_PATH = "";
    private static final String DATABASE_NAME = "sof.db3";// Database name
    private static final int DATABASE_VERSION = 1;         // Database version
    /**
     * Used only to reach the AssetManager that holds the source copy of the database.
     */
    private final Context myContext;


    /**
     * Builds DB_PATH from myPath; for example a directory of /x/files gives /x/files/sof.db3. The
     * superclass gets only the bare file name, while the methods shown open DB_PATH directly
     * rather than going through getReadableDatabase or getWritableDatabase.
     */
    public DatabaseHelper(Context context, String myPath) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.myContext = context;
        StringBuffer buffer = new StringBuffer(myPath).append("/").append(DATABASE_NAME);
        this.DB_PATH = buffer.toString();

    }

    /**
     * Any IOException from copying, in either branch, is logged and rethrown, so the caller sees
     * the failure.
     */
    public void prepareDatabase() throws IOException {
        boolean dbExist = checkDataBase();
        if (dbExist) {
            Log.d(TAG, "Database exists.");
            // Only a stored version strictly below DATABASE_VERSION triggers a recopy. With the
            // constant at 1, a stored 0 gives 1 > 0 and the file is replaced. A stored 1 or 2
            // keeps the existing file, along with any fav_list rows added to it.
            boolean updated = (DATABASE_VERSION > getVersionId());
            if (updated) {
                Log.d(TAG, "Database version is higher than old.");
                // The old file is deleted before copying. A failed copy removes its partial file
                // and is thrown, so the next prepareDatabase copies again.
                deleteDb();
                try {
                    copyDataBase();     // Copy the database from assests
                } catch (IOException e) {
                    Log.e(TAG, e.getMessage());
                    throw e;
                }
            }
        } else {
            try {
                copyDataBase();     // Copy the database from assests
            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
                throw e;
            }

        }
    }

    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     *
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase() {
        // Only tests that a file exists at DB_PATH and does not open it, so a zero-length file
        // counts as present.
        boolean checkdb = false;
        try {
            File dbfile = new File(DB_PATH);
            checkdb = dbfile.exists();
        } catch (SQLiteException e) {
            Log.d(TAG, e.getMessage());
        }
        return checkdb;
    }

    /**
     * Copies your database from your local assets-folder to the database path on the device,
     * from where it can be accessed and handled.
     * This is done by transferring bytestream.
     */
    private void copyDataBase() throws IOException {
        //Open the db file on the device as the output stream
        OutputStream myOutput = new FileOutputStream(DB_PATH);
        InputStream myInput = null;
        try {
            //Open your local db as the input stream
            myInput = myContext.getAssets().open("sqlite/" + DATABASE_NAME);

            // transfer bytes from the inputfile to the outputfile
            int size;
            // Copies in 1 KB chunks. read returns -1 at end of stream, which ends the loop, and
            // write passes only the size bytes actually read, so the last short chunk is not
            // padded.
            byte[] buffer = new byte[1024];
            while ((size = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, size);
            }
            // Pushes any buffered bytes out before the finally block closes the stream.
            myOutput.flush();
        } catch (IOException e) {
            // No truncated file is left behind; the finally block closes the streams.
            deleteDb();
            throw e;
        } finally {
            //Close the streams
            if (myInput != null) myInput.close();
            // myInput stays null when the asset cannot be opened, hence the check; the output
            // stream is closed in every case.
            myOutput.close();
        }
    }

    /**
     * Called by prepareDatabase before a recopy and by copyDataBase after a failed copy; when no
     * file exists it does nothing.
     */
    public void deleteDb() {
        File filedb = new File(DB_PATH);
        if (filedb.exists()) {
            filedb.delete();
            Log.d(TAG, "Database deleted.");
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //You need to override onCreate(SQLiteDatabase) and onUpgrade() methods, but this can be
        // left blank since we are going to use a preexisting database and not going to create /
        // upgrade a database from the code.
        Log.d(TAG, "onCreate");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // left blank for the same purpose as onCreate(SQLiteDatabase) is left blank.
    }

    /**
     * Chooses one of three queries by comparing both arguments with 10121991. Both equal gives the
     * top-level rows, whose parent_id is null. Any other id2 gives the children of id2, and id is
     * ignored. An id2 equal to it with a different id gives the row whose id_cat is id; for
     * example getCategory(4, 10121991) runs WHERE id_cat=4. Every branch orders by re_order
     * ascending.
     */
    public List<Category_prog> getCategory(int id, int id2) {

        SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = null;
        if (id == 10121991 && id2 == 10121991) {
            cursor = sqLiteDatabase.rawQuery("SELECT * FROM category_prog where parent_id is null ORDER BY `re_order` ASC ", null);
            List<Category_prog> catlist = new ArrayList<>();
            Category_prog cat;
            // Columns are read by position, so the first five columns of category_prog must be the
            // id, name, parent, info and order values in that sequence.
            while (cursor.moveToNext()) {
                int count = 0;
                cat = new Category_prog();
                cat.setId(cursor.getInt(count++));
                cat.setName(cursor.getString(count++));
                cat.setId_parent(cursor.getInt(count++));
                cat.setInfo(cursor.getString(count++));
                cat.setRe_ordre(cursor.getInt(count++));
                catlist.add(cat);
            }
            cursor.close();
            sqLiteDatabase.close();
            return catlist;
        } else if (id2 != 10121991) {
            cursor = sqLiteDatabase.rawQuery("SELECT * FROM category_prog where parent_id=" + id2 + " ORDER BY `re_order` ASC ", null);
            List<Category_prog> catlist2 = new ArrayList<>();
            Category_prog cat;
            while (cursor.moveToNext()) {
                int count = 0;
                cat = new Category_prog();
                cat.setId(cursor.getInt(count++));
                cat.setName(cursor.getString(count++));
                cat.setId_parent(cursor.getInt(count++));
                cat.setInfo(cursor.getString(count++));
                cat.setRe_ordre(cursor.getInt(count++));
                catlist2.add(cat);
            }
            cursor.close();
            sqLiteDatabase.close();
            return catlist2;
        } else {
            cursor = sqLiteDatabase.rawQuery("SELECT * FROM category_prog WHERE id_cat=" + id + " ORDER BY `re_order` ASC ", null);
            List<Category_prog> catlist1 = new ArrayList<>();
            Category_prog cat;
            while (cursor.moveToNext()) {
                int count = 0;
                cat = new Category_prog();
                cat.setId(cursor.getInt(count++));
                cat.setName(cursor.getString(count++));
                cat.setId_parent(cursor.getInt(count++));
                cat.setInfo(cursor.getString(count++));
                cat.setRe_ordre(cursor.getInt(count++));
                catlist1.add(cat);
            }
            cursor.close();
            sqLiteDatabase.close();
            return catlist1;
        }
    }

    /**
     * Unless txt is "10x91", txt is treated as a search. The pattern "%"+txt+"%" is bound to three
     * LIKE placeholders over name_prog_ar, descript_prog_ar and name_prog_en, so txt "abc" matches
     * rows where any of these contains abc. The LIMIT after the OR chain caps the whole result at
     * 5 rows. With "10x91" the ids pick the filter instead: id2 0 selects id_prog=id, and id 0
     * with a nonzero id2 selects id_cat=id2.
     */
    public List<Prog_list> getProg(int id, int id2, String txt) {

        String progSql = null;
        String infoSql = null;
        String[] progArgs = null;
        String[] infoArgs = null;
        SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READONLY);
        if (!"10x91".equals(txt)) {
            // search text is bound as a parameter
            String pattern = "%" + txt + "%";
            progSql = "name_prog_ar  like ?" + " OR descript_prog_ar like ? " + " OR name_prog_en like ? " + " LIMIT 5";
            progArgs = new String[]{pattern, pattern, pattern};
            infoSql = "info_html  like ?";
            infoArgs = new String[]{pattern};
        } else {
            if (id2 == 0) {
                progSql = "id_prog=" + id;
            } else if (id != 0) {
                // With both ids nonzero, progSql stays null and the concatenation below gives
                // WHERE null, which SQLite evaluates as false, so the returned list is empty.
                progSql = null;
                infoSql = null;
            } else {
                progSql = "id_cat=" + id2;
            }
        }

        String selectProg = "SELECT * FROM prog_list WHERE " + progSql;
        String selectInfo = "SELECT * FROM info_generale WHERE " + infoSql;

        Cursor cursor = sqLiteDatabase.rawQuery(selectProg, progArgs);
        sqLiteDatabase.rawQuery(selectInfo, infoArgs).close();
        List<Prog_list> prglist = new ArrayList<>();
        Prog_list prog;
        // Reads positions 0 to 4 and 8 to 11 only. The description goes through String.valueOf, so
        // a NULL value becomes the text "null".
        while (cursor.moveToNext()) {
            prog = new Prog_list();
            prog.setId_prog(cursor.getInt(0));
            prog.setId_cat(cursor.getInt(1));
            prog.setName_prog_ar(cursor.getString(2));
            prog.setName_prog_en(cursor.getString(4));
            prog.setDescript_prog_ar(String.valueOf(cursor.getString(3)));
            prog.setOs_prog(cursor.getString(9));
            prog.setLicense_prog(cursor.getString(10));
            prog.setWebsite_prog(cursor.getString(11));
            prog.setImage_prog(cursor.getString(8));
            prglist.add(prog);
        }
        cursor.close();


        sqLiteDatabase.close();
        return prglist;
    }

    /**
     * Uses the same filters as getProg but caps each search at 6 rows, and also returns the
     * matching info_generale rows. In the "10x91" branches infoSql stays null, which gives WHERE
     * null, so "list_info" comes back empty there.
     */
    public Map<String, List<Prog_list>> getProg2(int id, int id2, String txt) {

        String progSql = null;
        String infoSql = null;
        String[] progArgs = null;
        String[] infoArgs = null;
        SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READONLY);
        if (!"10x91".equals(txt)) {
            // search text is bound as a parameter
            String pattern = "%" + txt + "%";
            progSql = "name_prog_ar  like ?" + " OR descript_prog_ar like ? " + " OR name_prog_en like ? " + " LIMIT 6";
            progArgs = new String[]{pattern, pattern, pattern};
            infoSql = " info_html  like ? LIMIT 6";
            infoArgs = new String[]{pattern};
        } else {
            if (id2 == 0) {
                progSql = "id_prog=" + id;
            } else if (id != 0) {
                progSql = null;
                infoSql = null;
            } else {
                progSql = "id_cat=" + id2;
            }
        }

        String selectProg = "SELECT * FROM prog_list WHERE " + progSql;
        String selectInfo = "SELECT * FROM info_generale WHERE " + infoSql;

        Cursor cursor = sqLiteDatabase.rawQuery(selectProg, progArgs);
        Cursor cursor2 = sqLiteDatabase.rawQuery(selectInfo, infoArgs);
        List<Prog_list> prglist = new ArrayList<>();
        List<Prog_list> infolist = new ArrayList<>();
        Prog_list prog;
        while (cursor.moveToNext()) {
            prog = new Prog_list();
            prog.setId_prog(cursor.getInt(0));
            prog.setId_cat(cursor.getInt(1));
            prog.setName_prog_ar(cursor.getString(2));
            prog.setName_prog_en(cursor.getString(4));
            prog.setDescript_prog_ar(String.valueOf(cursor.getString(3)));
            prog.setOs_prog(cursor.getString(9));
            prog.setLicense_prog(cursor.getString(10));
            prog.setWebsite_prog(cursor.getString(11));
            prog.setImage_prog(cursor.getString(8));
            prglist.add(prog);
        }
        // Info rows are wrapped in Prog_list objects that fill only id_info, id_parent and
        // info_html, taken from columns 0 to 2.
        while (cursor2.moveToNext()) {
            prog = new Prog_list();
            prog.setId_info(cursor2.getInt(0));
            prog.setId_parent(cursor2.getInt(1));
            prog.setInfo_html(cursor2.getString(2));
            infolist.add(prog);
        }
        // Callers must read the results under these two fixed keys.
        Map<String, List<Prog_list>> m = new HashMap<>();
        m.put("list_prog", prglist);
        m.put("list_info", infolist);
        cursor.close();
        cursor2.close();
        sqLiteDatabase.close();
        return m;
    }

    /**
     * act 1 filters by id_parent, act 2 filters by id_info, and any other value returns the whole
     * table; every case orders by id_info. For example, getinfo(3, 1) returns every entry whose
     * id_parent is 3.
     */
    public List<info_generale> getinfo(int id, int act) {

        SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READONLY);
        String selectInfo = null;
        if (act == 1) {
            selectInfo = "SELECT * FROM info_generale WHERE id_parent=" + id + " ORDER BY `id_info` ASC";
        } else if (act == 2) {
            selectInfo = "SELECT * FROM info_generale WHERE id_info=" + id + " ORDER BY `id_info` ASC";
        } else {
            selectInfo = "SELECT * FROM info_generale ORDER BY `id_info` ASC";
        }
        Cursor cursor = sqLiteDatabase.rawQuery(selectInfo, null);
        List<info_generale> infolist = new ArrayList<>();
        info_generale info;
        while (cursor.moveToNext()) {
            int count = 0;
            info = new info_generale();
            info.setId_info(cursor.getInt(count++));
            info.setId_parent(cursor.getInt(count++));
            info.setInfo_html(cursor.getString(count++));
            infolist.add(info);
        }
        cursor.close();
        sqLiteDatabase.close();
        return infolist;
    }

    /**
     * Opens read-write because it changes the copied file. Such changes last until a version
     * recopy replaces the file.
     */
    public void delFav(int id) {
        SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
        String sqlT = "delete FROM fav_list where id_fav=" + id;
        sqLiteDatabase.execSQL(sqlT);
        sqLiteDatabase.close();
    }

    /**
     * id1 fills id_prog_info and id2 fills type. id_fav is not supplied, so its value comes from
     * the table's own definition.
     */
    public void insertFav(int id1, int id2) {
        SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
        String sql = "INSERT INTO `fav_list` ( `id_prog_info`, `type`) VALUES ( " + id1 + "," + id2 + ")";
        sqLiteDatabase.execSQL(sql);
        sqLiteDatabase.close();
    }

    /**
     * Opens the existing copy read-only and returns the version column from the first row of
     * dbversion. The finally block closes the cursor and the connection even if reading throws.
     * The result of moveToFirst is not checked, so the table needs at least one row.
     */
    private int getVersionId() {
        SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT version FROM dbversion", null);
        int version;
        try {
            cursor.moveToFirst();
            version = cursor.getInt(0);
        } finally {
            cursor.close();
            sqLiteDatabase.close();
        }
        return version;
    }
}
