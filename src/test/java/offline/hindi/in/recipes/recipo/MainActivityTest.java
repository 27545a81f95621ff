/*
 * Robolectric tests of the recipe list screen: bundled recipes appear once even after a second
 * launch, category and search pick the right rows, a category fills after a detail screen is read,
 * and tapping a row opens that recipe. The helpers start the activity, look up ids through search
 * and read the shown row titles. DetailRecipeTest reuses start and idOf.
 */
package offline.hindi.in.recipes.recipo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static String idOf(String title) {
        // Takes the first search hit. Search matches part of a title, so a title contained in
        // another title could return the other recipe's id.
        return new DBController(RuntimeEnvironment.getApplication()).SearchRecipe(title).get(0).getId();
    }

    static HashSet<String> rows(MainActivity activity) {
        // A set ignores row order and repeats.
        return new HashSet<String>(StartApp.rowTitles(activity.recyclerView));
    }

    static void choose(MainActivity activity, int category) {
        activity.category.setSelection(category);
        // Running queued main-looper tasks lets the spinner's selection callback fire and rebuild
        // the list before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static HashSet<String> set(String... titles) {
        return new HashSet<String>(Arrays.asList(titles));
    }

    @Test
    public void startListsTheBundledRecipesOnce() {
        MainActivity activity = start();
        assertEquals(set("आलू पराठा", "पोहा", "गाजर का हलवा", "चावल की खीर", "पालक पनीर", "भिंडी मसाला"), rows(activity));
        start();
        // An empty search matches every recipe, so this counts the whole store after the asset was
        // loaded twice.
        assertEquals(6, new DBController(activity).SearchRecipe("").size());
    }

    @Test
    public void categoryListsOnlyItsRecipes() {
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = launcher.get();
        choose(activity, 1);
        assertEquals(set(), rows(activity));
        launcher.pause();
        Robolectric.buildActivity(Detail_recipe.class, new Intent().putExtra("id", idOf("पोहा"))).setup();
        // Resuming runs showRecipes again, so spinner index 1, which was empty before, now lists
        // the recipe opened while paused.
        launcher.resume();
        assertEquals(set("पोहा"), rows(activity));
        choose(activity, 3);
        assertEquals(set("गाजर का हलवा", "चावल की खीर"), rows(activity));
    }

    @Test
    public void searchListsMatchingNames() {
        MainActivity activity = start();
        // setText calls afterTextChanged at once, which rebuilds the list, so no looper idling is
        // needed here.
        activity.search.setText("पनीर");
        assertEquals(set("पालक पनीर"), rows(activity));
        activity.search.setText("समोसा");
        assertEquals(set(), rows(activity));
    }

    @Test
    public void rowShowsItsRecipeAndOpensIt() {
        MainActivity activity = start();
        activity.search.setText("पोहा");
        assertEquals(set("पोहा"), rows(activity));
        TextView content = (TextView) activity.recyclerView.getChildAt(0).findViewById(R.id.genre);
        assertEquals(true, content.getText().toString().startsWith("सामग्री"));
        activity.recyclerView.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Detail_recipe.class.getName(), intent.getComponent().getClassName());
        assertEquals(idOf("पोहा"), intent.getStringExtra("id"));
    }
}
