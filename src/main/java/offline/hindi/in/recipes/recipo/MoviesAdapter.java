/*
 * Feeds a list of RecipeItem objects to a RecyclerView, with one item_list_row for each entry. The
 * adapter stores the list it was given, so later changes to that list appear only after the
 * adapter is notified. Tapping a row looks up the item at its current adapter position and opens
 * Detail_recipe with that item's id.
 */
package offline.hindi.in.recipes.recipo;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.MyViewHolder> {
    private Context mContext;
    private List<RecipeItem> recipelist;

    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView title, recipeSource, content, pdate;
        public ImageView img;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            recipeSource = (TextView) view.findViewById(R.id.recipesource);
            content = (TextView) view.findViewById(R.id.genre);
            pdate = (TextView) view.findViewById(R.id.year);
            img = (ImageView) view.findViewById(R.id.recipeimage);

            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current place in the list, so the right
                    // item is found even if rows moved after binding.
                    int pos = getAdapterPosition();
                    RecipeItem recipeItem =recipelist.get(pos);
                    final Context context = v.getContext();
                    Intent intent = new Intent(context, Detail_recipe.class);
                    intent.putExtra("id",recipeItem.getId());
                    context.startActivity(intent);
                }
            });
        }
    }
    /**
     * mcontext is used only for loading images with Picasso; a click takes its context from the
     * tapped view.
     */
    public MoviesAdapter(List<RecipeItem> recipeList,Context mcontext) {
        this.recipelist = recipeList;
        mContext = mcontext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        RecipeItem recipeItem = recipelist.get(position);
        Log.d("TAG",recipeItem.getTitle());
        holder.title.setText(recipeItem.getTitle());
        // DBController never sets pdate, so for its items this text is null.
        holder.pdate.setText(recipeItem.getpdate());
        // The recipe text is stored as HTML, so it is parsed into styled text instead of showing
        // raw tags.
        holder.content.setText(Html.fromHtml(recipeItem.getcontent()));
        Picasso.with(mContext).load(recipeItem.getThumbnail()).error(R.drawable.grbackground).into(holder.img);
    }

    @Override
    public int getItemCount() {
        return recipelist.size();
    }
}
