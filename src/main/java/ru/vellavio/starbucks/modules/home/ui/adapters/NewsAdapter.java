/*
 * RecyclerView adapter over a list of News entries, in which news items and messages share the
 * news_item layout. onBindViewHolder reads isNews on each entry. It then binds either a news item
 * view model with its image loaded by URL or a message item view model, and wires a click that
 * opens the matching detail fragment. setItems swaps in a new list and redraws it all.
 */
package ru.vellavio.starbucks.modules.home.ui.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.NewsItemBinding;
import ru.vellavio.starbucks.helpers.ScreensHelper;
import ru.vellavio.starbucks.modules.home.models.News;
import ru.vellavio.starbucks.singletons.PicturesLoader;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    private Activity context;
    private ArrayList<News> items;

    public NewsAdapter(Activity context, ArrayList<News> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Swaps the reference and triggers a full rebind, so later changes to the old list no longer
     * show.
     */
    public void setItems(ArrayList<News> newItems){
        items = newItems;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private NewsItemBinding binding;

        public ViewHolder(View view) {
            super(view);
        }

        public void setBinding(NewsItemBinding binding) {
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so that the anonymous click listeners below can capture it.
        final News item = items.get(position);
        // Entries from the news parser are all flagged true and those from the message parser
        // false, so this branch follows the request that produced each entry.
        if (item.isNews()) {
            holder.binding.setIsNews(true);
            holder.binding.setNewsItem(item.getNewsItemVM());

            // Loads the full image path, not imgMiniPath.
            PicturesLoader.getInstance(context).loadImageWithUrl(holder.binding.newsImage, item.getImgPath());

            // Set again on each bind so a recycled holder opens the entry it now shows. The view
            // model is rebuilt at click time.
            holder.binding.newsContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScreensHelper.showNewsFragment(context, item.getNewsItemVM());
                }
            });
        } else {
            holder.binding.setIsNews(false);
            holder.binding.setMessageItem(item.getMessageItemVM());

            holder.binding.detailsMsgBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScreensHelper.showMessageFragment(context, item.getMessageItemVM());
                }
            });
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent here; RecyclerView attaches the root itself.
        NewsItemBinding binding = DataBindingUtil
                .inflate(context.getLayoutInflater(), R.layout.news_item, parent, false);

        ViewHolder holder = new ViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }
}
