/*
 * Stores recipes in one SQLite table and hands them to the screens as RecipeItem objects.
 * insertRecipes adds a row unless the same category and name already exist, and updateRead stamps
 * a row with the current time when the recipe is opened. The query methods build items by reading
 * columns by position, so they depend on the column order fixed in onCreate. Each method gets its
 * own handle through getWritableDatabase, and no state is kept between calls.
 */
package offline.hindi.in.recipes.recipo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class DBController extends SQLiteOpenHelper {
    public DBController(Context applicationcontext) {
        // This is version 1 of the database file; raising the number runs onUpgrade, which throws
        // away every stored recipe.
        super(applicationcontext, "RecipoOld.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database)
    {
        // The readers below use these positions with getString: 0 id, 1 RecipeName, 2 Recipetext,
        // 4 RecipeImage and 5 RecipeSource. Adding or reordering columns shifts what they read.
        // Read_at is not set on insert, so it stays NULL until updateRead runs.
        database.execSQL("CREATE TABLE Recipes ( id INTEGER PRIMARY KEY AUTOINCREMENT, RecipeName TEXT ,Recipetext TEXT,Recipecategory TEXT ,RecipeImage TEXT,RecipeSource TEXT,Read_at TEXT,Recipelink TEXT)");
    }
    @Override
    public void onUpgrade(SQLiteDatabase database, int version_old, int current_version)
    {
        database.execSQL("DROP TABLE IF EXISTS Recipes");
        onCreate(database);
    }
    public void updateRead(RecipeItem queryValues)
    {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues data = new ContentValues();
        // Every field in this pattern has a fixed, zero-padded width, so sorting the strings also
        // sorts by time; the RECENTLY READ query depends on that.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        data.put("Read_at",sdf.format(date));
        // The id is joined into the where clause, so only the row with that primary key changes; a
        // null id gives "id=null", which matches no row.
        database.update("Recipes", data, "id="+queryValues.getId(), null);
    }
    public  boolean insertRecipes(RecipeItem queryValues)
    {
        SQLiteDatabase database = this.getWritableDatabase();
        // A recipe counts as a duplicate only when both its category and its name match; the same
        // name in another category becomes a new row.
        Cursor cursor = database.rawQuery("SELECT  * FROM Recipes where Recipecategory = ? and RecipeName=?",
                new String[]{String.valueOf(queryValues.getcategory()), String.valueOf(queryValues.getTitle())});
        boolean dataInserted;
        if(cursor.getCount() <= 0 ) {
            ContentValues values = new ContentValues();
            values.put("RecipeName", queryValues.getTitle());
            values.put("Recipetext", queryValues.getcontent());
            values.put("Recipecategory", queryValues.getcategory());
            values.put("RecipeImage", queryValues.getThumbnail());
            values.put("Recipelink", queryValues.getLink());
            values.put("RecipeSource", queryValues.getRecipeSource());
            database.insert("Recipes", null, values);
            database.close();
            dataInserted = true;
        }
        else
            dataInserted = false;
        cursor.close();
        // True only when a new row was written, and false when a matching row already existed.
        return dataInserted;
    }
    public ArrayList<RecipeItem> getAllRecipes(String category)
    {
        String selectQuery;
        String[] selectArgs = null;
        ArrayList<RecipeItem> recipesArrayList = new ArrayList<RecipeItem>();
        // The two fixed labels pick special queries, and any other value is treated as a
        // Recipecategory to filter on.
        if(category.equals("ALL RECIPES")) {
            // GROUP BY RecipeName turns a recipe stored under several categories into one row, and
            // the result is shuffled again on every call.
            selectQuery = "SELECT  * FROM Recipes GROUP BY RecipeName ORDER BY RANDOM()";
            Log.d("TAG true", category );
        }
        else if (category.equals("RECENTLY READ"))
            selectQuery = "SELECT  * FROM Recipes where Read_at !='' ORDER BY Read_at DESC";
        else {
            selectQuery = "SELECT  * FROM Recipes where Recipecategory = ? ORDER BY RANDOM()";
            selectArgs = new String[]{category};
            Log.d("TAG", category);
        }
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, selectArgs);

        if (cursor.moveToFirst())
        {
            do
            {
                RecipeItem recipes = new RecipeItem();
                // Category and link are not read back, so these items hold null for both.
                recipes.setId(cursor.getString(0));
                recipes.setTitle(cursor.getString(1));
                recipes.setcontent(cursor.getString(2));
                recipes.setThumbnail(cursor.getString(4));
                recipes.setRecipeSource(cursor.getString(5));
                recipesArrayList.add(recipes);
            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();
        return recipesArrayList;
    }
    public ArrayList<RecipeItem> SearchRecipe(String Searchtext)
    {
        ArrayList<RecipeItem> recipesArrayList = new ArrayList<RecipeItem>();
        SQLiteDatabase database = this.getWritableDatabase();
        // Wrapping the text in % wildcards matches it anywhere in the name, so an empty search
        // returns every row.
        Cursor cursor = database.rawQuery("SELECT  * FROM Recipes where RecipeName like ?", new String[]{"%"+Searchtext+"%"});

        if (cursor.moveToFirst())
        {
            do
            {
                RecipeItem recipes = new RecipeItem();
                recipes.setId(cursor.getString(0));
                recipes.setTitle(cursor.getString(1));
                recipes.setcontent(cursor.getString(2));
                recipes.setThumbnail(cursor.getString(4));
                recipes.setRecipeSource(cursor.getString(5));
                recipesArrayList.add(recipes);
            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();
        return recipesArrayList;
    }
    public RecipeItem getSingleRecipe(String id)
    {
        RecipeItem recipes = new RecipeItem();
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery("Select * from Recipes where id=?", new String[]{String.valueOf(id)});
        // Because id is the primary key the count is 1 or 0; with 0 the caller gets an item whose
        // fields are all null.
        if (cursor.getCount() == 1)
        {
            cursor.moveToFirst();
            recipes.setId(cursor.getString(0));
            recipes.setTitle(cursor.getString(1));
            recipes.setcontent(cursor.getString(2));
            recipes.setThumbnail(cursor.getString(4));
            recipes.setRecipeSource(cursor.getString(5));
        }
        cursor.close();
        return recipes;
    }
    public RecipeItem getRandomRecipe(String id)
    {
        RecipeItem recipes = new RecipeItem();
        SQLiteDatabase database = this.getWritableDatabase();
        // Any row in the table can be picked, including the one already on screen.
        Cursor cursor = database.rawQuery("Select * from Recipes ORDER BY RANDOM() LIMIT 1", null);
        if (cursor.getCount() == 1)
        {
            cursor.moveToFirst();
            recipes.setId(cursor.getString(0));
            recipes.setTitle(cursor.getString(1));
            recipes.setcontent(cursor.getString(2));
            recipes.setThumbnail(cursor.getString(4));
            recipes.setRecipeSource(cursor.getString(5));
        }
        cursor.close();
        return recipes;
    }
}
