/*
 * Shows a mixed list of feed items in a RecyclerView, using one news_item layout for both kinds.
 * Each item's isNews flag picks a branch: the item is cast to the news or message response model,
 * the binding's isNews switch is set, its view model is bound, and a click handler opens the
 * matching detail screen. setItems swaps the list and redraws everything.
 */
package ru.vellavio.starbucks.modules.home.ui.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.NewsItemBinding;
import ru.vellavio.starbucks.helpers.ScreensHelper;
import ru.vellavio.starbucks.models.responseModels.MessagesResponseModel;
import ru.vellavio.starbucks.models.responseModels.NewsResponseModel;
import ru.vellavio.starbucks.modules.home.ui.viewmodels.FeedItem;
import ru.vellavio.starbucks.singletons.PicturesLoader;

public class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.ViewHolder> {

    private Activity context;
    private List<FeedItem> items;

    public FeedAdapter(Activity context, List<FeedItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the reference rather than the contents, and refreshes the whole list because no
     * per-item changes are computed.
     */
    public void setItems(List<FeedItem> newItems){
        items = newItems;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Null until onCreateViewHolder calls setBinding, which happens before the holder is
         * returned.
         */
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
        FeedItem item = items.get(position);


        // This branch decides the cast, so an item reporting isNews true must be a
        // NewsResponseModel, and any other item must be a MessagesResponseModel.
        if (item.isNews()) {
            NewsResponseModel news = (NewsResponseModel) item;
            holder.binding.setIsNews(true);
            holder.binding.setNewsItem(news.getNewsItemVM());

            PicturesLoader.getInstance(context).loadImageWithUrl(holder.binding.newsImage, news.url);

            // Handlers are set on every bind because holders are recycled across positions, and
            // each lambda captures the model of the item bound now.
            holder.binding.newsContainer.setOnClickListener(v -> ScreensHelper.showNewsFragment(context, news.getNewsItemVM()));

        } else {
            MessagesResponseModel msg = (MessagesResponseModel) item;
            holder.binding.setIsNews(false);
            holder.binding.setMessageItem(msg.getMessageItemVM());

            holder.binding.detailsMsgBtn.setOnClickListener(v -> ScreensHelper.showMessageFragment(context, msg.getMessageItemVM()));

        }

    }

    @Override
    public FeedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NewsItemBinding binding = DataBindingUtil
                .inflate(context.getLayoutInflater(), R.layout.news_item, parent, false);

        ViewHolder holder = new ViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }
}
