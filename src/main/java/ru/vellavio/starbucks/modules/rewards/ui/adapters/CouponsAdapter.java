/*
 * Shows coupons in a RecyclerView, one coupon_item data-binding layout per row. onCreateViewHolder
 * inflates the binding and hands it to a ViewHolder, and onBindViewHolder gives it the coupon's
 * item view model and starts loading the coupon's logo into its image view. The list is held by
 * reference and replaced as a whole through setItems.
 */
package ru.vellavio.starbucks.modules.rewards.ui.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.CouponItemBinding;
import ru.vellavio.starbucks.modules.rewards.models.Coupon;
import ru.vellavio.starbucks.singletons.PicturesLoader;

public class CouponsAdapter extends RecyclerView.Adapter<CouponsAdapter.ViewHolder> {

    private Activity context;
    private ArrayList<Coupon> items;

    public CouponsAdapter(Activity context, ArrayList<Coupon> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Swaps the list reference rather than copying it and redraws every row, so later edits to the
     * passed list appear only after another notify call.
     */
    public void setItems(ArrayList<Coupon> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Coupon coupon = items.get(position);

        holder.binding.setCouponItem(coupon.getItemVM());
        PicturesLoader.getInstance(context).loadImageWithUrl(holder.binding.couponImage, coupon.getLogoUrl());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the binding is
        // stored right after construction, since the ViewHolder's field is null until setBinding.
        CouponItemBinding itemBinding = DataBindingUtil.inflate(context.getLayoutInflater(),
                R.layout.coupon_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemBinding.getRoot());
        viewHolder.setBinding(itemBinding);
        return viewHolder;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private CouponItemBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(CouponItemBinding binding) {
            this.binding = binding;
        }

    }


}
