/*
 * Resolves the launcher class by name from the launch intent and checks that it is an Activity
 * before building it. rowTitles forces a measure and layout so the RecyclerView binds its rows,
 * and MainActivityTest reads lists through it.
 */
package offline.hindi.in.recipes.recipo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/* The app's host here: starts the launcher activity under Robolectric, as the manifest declares it,
   and prints what its screen shows. Run it with: mvn -q test -Dtest=StartApp */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Throws if the manifest declares no launcher (launch is then null) or names a class that
        // is missing or is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        for (String title : rowTitles((RecyclerView) activity.findViewById(R.id.recycler_view)))
            System.out.println("  " + title);
    }

    static List<String> rowTitles(RecyclerView list) {
        // Laying the list out by hand at 480 by 10000 pixels makes it create and bind rows. The
        // tall height fits a short list, but rows past it would be left out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 10000);
        List<String> titles = new ArrayList<String>();
        // Reads only attached child views, in screen order.
        for (int i = 0; i < list.getChildCount(); i++)
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        return titles;
    }
}
