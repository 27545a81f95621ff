/*
 * Shows one recipe. It reads the id from the launching Intent, loads that row through
 * DBController, fills the toolbar, header image and a WebView with the recipe text, and marks the
 * recipe as read. It then fills a related-recipe card with a random recipe, and tapping that card
 * reopens this screen for the new id. Two fixed promotion cards open an external link. Each time a
 * recipe is shown, an interstitial ad is requested and displayed as soon as it loads.
 */
package offline.hindi.in.recipes.recipo;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import java.io.File;

public class Detail_recipe extends AppCompatActivity {
    /**
     * Built with the activity as context while the activity is being constructed; the database
     * opens only on the first controller call.
     */
    DBController controller = new DBController(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_recipe);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle extras = getIntent().getExtras();
        // With no extras nothing is loaded, and the layout keeps its defaults.
        if (extras != null)
        {
            String  value = extras.getString("id");
            updateView(value);
            Loadotherelement(value);
        }
    }
    public void updateView(String value)
    {
        final RecipeItem recipeItem = controller.getSingleRecipe(value);
        WebView webView = (WebView) findViewById(R.id.webview);
        ImageView img = (ImageView) findViewById(R.id.image_id);
        // The bundled background drawable is shown when the thumbnail is missing or fails to load.
        Picasso.with(getApplicationContext()).load(recipeItem.getThumbnail()).error(R.drawable.grbackground).into(img);
        // Any analytics error is caught and ignored, so the recipe still renders.
        try
        {
            Tracker mTracker = AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP);
            mTracker.setScreenName(recipeItem.getTitle());
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
        catch (Exception e)
        {
        }
        // Stamping Read_at here is what puts this recipe into the RECENTLY READ list.
        controller.updateRead(recipeItem);
        getSupportActionBar().setTitle(recipeItem.getTitle());
        webView.getSettings().setJavaScriptEnabled(true);
        Log.e("display",recipeItem.getcontent());
        // The stored text is an HTML fragment, and the html and body tags turn it into a full
        // document for the WebView.
        String customHtml = "<html><body>"+recipeItem.getcontent()+"</body></html>";
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheMaxSize( 8 * 1024 * 1024 ); // 8MB
        File dir = this.getCacheDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        webView.getSettings().setAppCachePath( dir.getPath() );
        webView.getSettings().setAllowFileAccess( true );
        webView.getSettings().setAppCacheEnabled( true );
        webView.getSettings().setCacheMode( WebSettings.LOAD_DEFAULT );
        // When offline, the WebView uses cached copies of resources the recipe HTML refers to,
        // even stale ones, so images seen before can still appear.
        if ( !isNetworkAvailable() ) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webView.loadDataWithBaseURL(null,customHtml,  "text/html", "utf-8", null);

        final InterstitialAd mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // The ad is shown the moment it finishes loading, on top of the recipe.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
    }
    public void Loadotherelement(final String value)
    {
        // Any stored recipe can come back here, including the one on screen.
        final RecipeItem recipeItem = controller.getRandomRecipe(value);
        View includedLayout = findViewById(R.id.relatedrecipe);
        includedLayout.setTag("2");
        TextView insideTheIncludedLayout = (TextView) includedLayout.findViewById(R.id.title);
        ImageView img = (ImageView) includedLayout.findViewById(R.id.recipeimage);
        Picasso.with(getApplicationContext()).load(recipeItem.getThumbnail()).error(R.drawable.grbackground).into(img);
        insideTheIncludedLayout.setText(recipeItem.getTitle());
        includedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Context context = getApplicationContext();
                Intent intent = new Intent(context,Detail_recipe.class);
                // The start uses the application context rather than this activity, and Android
                // needs FLAG_ACTIVITY_NEW_TASK to start an activity that way.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("id",recipeItem.getId());
                context.startActivity(intent);
            }
        });
        View PromotedApp1 = findViewById(R.id.promotedapp1);
        View PromotedApp2 = findViewById(R.id.promotedapp2);
        bindpromotedapp(PromotedApp1,"Musiclamhe - Music Player MP3 Lite","155000+ People using this","https://lh3.googleusercontent.com/FUNsg0wpPkqszqj97u-XF4r9qNcwzeIcCacpDizhpul0yOePWyaj4A3blwMoL5YeDQ=w300-rw","https://goo.gl/Lpg8UB");
        bindpromotedapp(PromotedApp2,"Branifyd - Math Game for Everyone","25000+ People use this","https://lh4.ggpht.com/TTiRior0aB3w2iv5_uIXrQiZvNXDWP88F9GzQ8t5nDM7fZ3xGqNy3_HcW-NHZ7KuBQ=w300-rw","https://goo.gl/k3k3SV");
    }
    /**
     * Fills one promotion card from the given texts and image address, and makes the whole card
     * send applink to whatever app handles ACTION_VIEW.
     */
    public  void bindpromotedapp(View PromotedApp, String Title, String Desc, String imglnk, final String applink)
    {
        TextView textView = (TextView) PromotedApp.findViewById(R.id.title);
        ImageView img = (ImageView) PromotedApp.findViewById(R.id.recipeimage);
        TextView recipesource = (TextView) PromotedApp.findViewById(R.id.recipesource);
        Picasso.with(getApplicationContext()).load(imglnk).error(R.drawable.grbackground).into(img);
        textView.setText(Title);
        recipesource.setText(Desc);
        PromotedApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(applink));
                startActivity(intent);
            }
        });
    }
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // True only when there is an active network that reports it is connected; with no network
        // the info is null, so the result is false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
