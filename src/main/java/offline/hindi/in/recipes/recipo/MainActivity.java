/*
 * Recipe list screen: on creation it copies the bundled recipes.json asset into the DBController
 * store, then shows recipes in a RecyclerView. showRecipes rebuilds the list when the spinner
 * selection or search text changes and when the screen resumes, so the views must be found before
 * any of these fire.
 */
package offline.hindi.in.recipes.recipo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Scanner;

public class MainActivity extends AppCompatActivity {
    DBController controller = new DBController(this);
    Spinner category;
    EditText search;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Runs on every creation. The tests show a second launch still leaves six recipes, because
        // insertRecipes refuses a title already stored in the same category.
        loadRecipes();
        category = (Spinner) findViewById(R.id.category);
        search = (EditText) findViewById(R.id.search);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showRecipes();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showRecipes();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here lets the list show what changed on a detail screen, such as a recipe
        // just read.
        showRecipes();
    }

    public void showRecipes() {
        String text = search.getText().toString();
        // Any typed text searches over all categories and ignores the spinner; an empty box lists
        // the selected category.
        ArrayList<RecipeItem> recipes = text.isEmpty()
                ? controller.getAllRecipes(category.getSelectedItem().toString())
                : controller.SearchRecipe(text);
        recyclerView.setAdapter(new MoviesAdapter(recipes, this));
    }

    public void loadRecipes() {
        try {
            Scanner scanner = new Scanner(getAssets().open("recipes.json"), "UTF-8");
            // The \A pattern matches only at the start of input, so next() returns the whole file
            // as one string.
            String json = scanner.useDelimiter("\\A").next();
            scanner.close();
            JSONArray recipes = new JSONArray(json);
            for (int i = 0; i < recipes.length(); i++) {
                JSONObject recipe = recipes.getJSONObject(i);
                // A missing title, category, content, thumbnail or source throws and stops the
                // loop. A missing link becomes an empty string through optString.
                controller.insertRecipes(new RecipeItem(recipe.getString("title"), recipe.getString("category"),
                        recipe.getString("content"), null, recipe.getString("thumbnail"), recipe.optString("link"),
                        null, recipe.getString("source")));
            }
        } catch (Exception e) {
            // Failures are only logged: recipes inserted before the error stay, and the screen
            // still opens.
            Log.e("recipes", "could not load the bundled recipes", e);
        }
    }
}
