/*
 * Keeps a prebuilt SQLite database shipped in the app's assets and reads topics from it. The
 * constructor records the database directory in the static databasePath and copies the asset file
 * there when no file exists yet. Every query method then opens that file directly, runs one
 * statement and closes it again, so the database field holds an open handle only during a call.
 * Stored text columns pass through PhysicsUtils.decrypt before reaching Topic objects, and the
 * helper must be constructed before databasePath or any method is used.
 */
package com.galdaren.physical.formulas.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.galdaren.physical.formulas.model.Topic;
import com.galdaren.physical.formulas.util.PhysicsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper{

    /**
     * Static and reassigned by each constructor call; it ends with a slash so the file name can be
     * appended directly.
     */
    public static String databasePath;
    private static String databaseName = "physical_formulas.db";
    private SQLiteDatabase database;
    private final Context context;

    public DatabaseHelper(Context context) {
        // Version 1 goes to the framework, which calls onUpgrade only when this number rises above
        // the version stored in the file.
        super(context, databaseName, null, 1);
        this.context = context;
        databasePath = context.getDatabasePath(databaseName).getParent() + "/";
        try {
            copyDatabaseIfNeeded();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty: tables come from the copied asset file, not from SQL run here.
     */
    public void onCreate(SQLiteDatabase db) {

    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Deletes the file without recreating it; only a later constructor that finds it missing
        // copies it again.
        if (newVersion > oldVersion)
        {
            deleteDatabase();
        }
    }

    private boolean databaseExists()
    {
        boolean exists = false;
        try
        {
            String myPath = databasePath + databaseName;
            File database = new File(myPath);
            // Only the file's presence is checked, not its contents, so any existing file, even an
            // empty one, skips the copy.
            exists = database.exists();
        }
        catch(SQLiteException e)
        {

        }

        return exists;
    }

    private void copyDatabaseFromAssets() throws IOException
    {
        try
        {
            String outFileName = databasePath + databaseName;
            // FileOutputStream truncates the existing file, so the copy replaces the empty
            // database created beforehand.
            OutputStream outDatabase = new FileOutputStream(outFileName);

            InputStream inputStream = context.getAssets().open(databaseName);

            byte[] buff = new byte[1024];
            int size = 0;
            // read returns -1 at the end of the asset, which ends the loop; each pass writes only
            // the bytes actually read, up to 1024.
            while((size=inputStream.read(buff)) > 0)
            {
                outDatabase.write(buff, 0, size);
            }
            inputStream.close();

            outDatabase.flush();
            outDatabase.close();
        }
        catch(Exception e)
        {
            // The empty file left by getReadableDatabase goes, so the next start copies again.
            deleteDatabase();
            throw new IOException(e);
        }

    }

    public void copyDatabaseIfNeeded() throws IOException
    {
        if (!databaseExists()){
            // Opening through the framework creates the database directory and an empty database
            // file; closing it next releases the file before the asset bytes overwrite it.
            this.getReadableDatabase();
            try {
                this.close();
                copyDatabaseFromAssets();
            }
            catch (IOException e){
                // The IOException becomes an Error, which the constructor's IOException catch does
                // not catch, so a failed copy propagates out of the constructor.
                throw new Error("Error copying database");
            }
        }
    }

    public void openDatabase()
    {
        // CREATE_IF_NECESSARY opens read-write and creates an empty database if the file is
        // missing.
        database = SQLiteDatabase.openDatabase(databasePath + databaseName,
                null, SQLiteDatabase.CREATE_IF_NECESSARY);
    }

    public void updateFavourite(Topic topic)
    {
        openDatabase();
        ContentValues content=new ContentValues();
        // The favourite flag goes to the favourites column; getFavourites treats 1 as a favourite.
        content.put("favourites", topic.getFavourite());
        // The id is bound as a parameter; an id with no row updates nothing and raises no error.
        database.update("category", content, "id = ?", new String[]{""+topic.getId()});
        database.close();
    }

    public ArrayList getCategories(int id)
    {
        openDatabase();
        // The int id is concatenated into the SQL; no matching rows yields an empty list.
        String sql = "SELECT id,name,favourites FROM category where parent_id = "+id;
        Cursor cursor=database.rawQuery(sql, null);
        ArrayList<Topic> list = new ArrayList<Topic>();
        if (cursor.moveToFirst())
        {
            do{
                Topic category = new Topic();
                category.setId(cursor.getInt(0));
                category.setTitle(PhysicsUtils.decrypt(this.context, cursor.getString(1)));
                category.setFavourite(cursor.getInt(2));
                // Every category is marked expanded when loaded.
                category.setExpanded(true);
                list.add(category);
            }while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return list;
    }

    public void loadContents(int id, ArrayList<Topic> list)
    {
        openDatabase();
        String sql = "SELECT text,image FROM content where parent_id = "+id;
        Cursor cursor=database.rawQuery(sql, null);
        // The caller's list is cleared first, so it ends empty when the parent has no content
        // rows.
        list.clear();
        if (cursor.moveToFirst())
        {
            do {
                Topic topic = new Topic();
                // Each content row takes the parent's id, since the query reads no id of its own.
                topic.setId(id);
                topic.setTitle(PhysicsUtils.decrypt(this.context, cursor.getString(0)));
                topic.setImageFile(PhysicsUtils.decrypt(this.context, cursor.getString(1)));
                list.add(topic);
            }while (cursor.moveToNext());
        }

        cursor.close();
        database.close();
    }

    public void deleteDatabase()
    {
        String path = databasePath + databaseName;
        File database = new File(path);
        if (database.exists())
        {
            // The result of delete is ignored; a file that cannot be removed stays in place.
            database.delete();
            System.out.println("delete database file.");
        }
    }

    public void loadFavourite(Topic topic)
    {
        openDatabase();
        String sql = "SELECT favourites FROM category where id = "+topic.getId();
        Cursor cursor=database.rawQuery(sql, null);
        if (cursor.moveToFirst())
        {
            // With no matching row, the topic's favourite flag is left unchanged.
            topic.setFavourite(cursor.getInt(0));
        }
        cursor.close();
        database.close();
    }

    public ArrayList getFavourites()
    {
        openDatabase();
        // Inner join: a favourite category with no content rows is left out. Grouping below
        // depends on rows of one category arriving consecutively, since the query has no ORDER BY.
        String sql = "SELECT a.id,a.name,b.text,b.image FROM category a join content b on a.id = b.parent_id where a.favourites = 1";
        Cursor cursor=database.rawQuery(sql, null);
        ArrayList<Topic> list = new ArrayList<Topic>();
        // With -1 as the start marker, the first row always opens a new topic unless its id is -1.
        int lastId = -1;
        Topic topic = null;
        ArrayList<Topic> contents = null;
        if (cursor.moveToFirst())
        {
            do {
                // Example: rows with ids 3, 3, 7 give two topics, 3 with two content children and
                // 7 with one; if id 3 reappeared after 7 it would start a second topic 3.
                if (lastId != cursor.getInt(0))
                {
                    lastId = cursor.getInt(0);
                    topic = new Topic();
                    topic.setId(lastId);
                    topic.setTitle(PhysicsUtils.decrypt(this.context, cursor.getString(1)));
                    contents = new ArrayList<>();
                    topic.setChildren(contents);
                    // Rows come only from categories with favourites = 1, so the flag is set
                    // without reading it.
                    topic.setFavourite(1);
                    list.add(topic);

                    Topic content = new Topic();
                    content.setTitle(PhysicsUtils.decrypt(this.context, cursor.getString(2)));
                    content.setImageFile(PhysicsUtils.decrypt(this.context, cursor.getString(3)));
                    contents.add(content);
                }
                else
                {
                    Topic content = new Topic();
                    content.setTitle(PhysicsUtils.decrypt(this.context, cursor.getString(2)));
                    content.setImageFile(PhysicsUtils.decrypt(this.context, cursor.getString(3)));
                    contents.add(content);
                }

            }while (cursor.moveToNext());
        }

        cursor.close();
        database.close();
        return list;

    }

}
