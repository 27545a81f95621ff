/*
 * Robolectric tests of the recipe detail screen, opened by recipe id as the list screen does. Each
 * test first starts MainActivity so the bundled recipes are in the store. It then checks the
 * title, web view body, picture, recently read list, the lines logged under the Analytics and Ads
 * tags, and the intents fired by the related and promoted cards. recipeStoreRules checks
 * DBController directly.
 */
package offline.hindi.in.recipes.recipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DetailRecipeTest {
    /**
     * Starting MainActivity loads the asset first; without it idOf finds no match and fails on
     * get(0).
     */
    static Detail_recipe open(String title) {
        MainActivityTest.start();
        Intent intent = new Intent().putExtra("id", MainActivityTest.idOf(title));
        return Robolectric.buildActivity(Detail_recipe.class, intent).setup().get();
    }

    static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /**
     * Reads only the first message under the tag, and throws if none was logged.
     */
    static String log(String tag) {
        return ShadowLog.getLogsForTag(tag).get(0).msg;
    }

    @Test
    public void readRecipe() throws InterruptedException {
        Detail_recipe detail = open("पोहा");
        assertEquals("पोहा", ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle());
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("पोहा धोकर"));
        ImageView picture = (ImageView) detail.findViewById(R.id.image_id);
        // The picture arrives later, so this polls up to 50 times, 100 ms apart (about 5 seconds).
        // Each round runs queued main-looper tasks until a drawable is set.
        for (int i = 0; i < 50 && picture.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(picture.getDrawable());
        // Opening the detail screen puts the recipe at the head of the RECENTLY READ list.
        assertEquals("पोहा", new DBController(detail).getAllRecipes("RECENTLY READ").get(0).getTitle());
    }

    @Test
    public void screenViewReachesAnalytics() {
        open("पालक पनीर");
        // The id is the one AnalyticsTrackers passes to newTracker, and the screen name is the
        // recipe title.
        assertEquals("UA-00000000-0 screenview: पालक पनीर", log("Analytics"));
    }

    @Test
    public void interstitialIsRequestedAndNoneShows() {
        Detail_recipe detail = open("पोहा");
        // The interstitial is requested on open but never fills, so no further activity is
        // started.
        assertEquals("interstitial requested for ca-app-pub-0000000000000000/0000000000: no fill", log("Ads"));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void relatedRecipeOpensIt() {
        Detail_recipe detail = open("पोहा");
        View card = detail.findViewById(R.id.relatedrecipe);
        String title = text(card, R.id.title);
        card.performClick();
        Intent intent = shadowOf(detail.getApplication()).getNextStartedActivity();
        assertEquals(Detail_recipe.class.getName(), intent.getComponent().getClassName());
        assertEquals(MainActivityTest.idOf(title), intent.getStringExtra("id"));
    }

    @Test
    public void promotedAppsOpenTheirLinks() {
        Detail_recipe detail = open("पोहा");
        View first = detail.findViewById(R.id.promotedapp1), second = detail.findViewById(R.id.promotedapp2);
        assertEquals("Musiclamhe - Music Player MP3 Lite", text(first, R.id.title));
        assertEquals("155000+ People using this", text(first, R.id.recipesource));
        assertEquals("Branifyd - Math Game for Everyone", text(second, R.id.title));
        assertEquals("25000+ People use this", text(second, R.id.recipesource));
        first.performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://goo.gl/Lpg8UB", intent.getDataString());
        second.performClick();
        assertEquals("https://goo.gl/k3k3SV", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void recipeStoreRules() {
        MainActivityTest.start();
        DBController controller = new DBController(RuntimeEnvironment.getApplication());
        // The asset already holds पोहा in its category, so this insert is refused, while the same
        // title under another category is stored.
        assertFalse(controller.insertRecipes(new RecipeItem("पोहा", "नाश्ता", "", null, "", "", null, "")));
        assertTrue(controller.insertRecipes(new RecipeItem("पोहा", "मिठाई", "", null, "", "", null, "")));
        // An unknown id yields a RecipeItem whose title is null, not a null item.
        assertNull(controller.getSingleRecipe("999").getTitle());
    }
}
