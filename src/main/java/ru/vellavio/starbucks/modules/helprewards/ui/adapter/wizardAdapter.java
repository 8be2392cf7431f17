/*
 * Pages a ViewPager through a list of help pages. For each position it inflates the
 * page_rewardshelp layout, binds the page's view model, loads the page image by URL through the
 * shared PicturesLoader and sets the description text. The root view it adds to the container also
 * serves as the page's key, which isViewFromObject and destroyItem rely on.
 */
package ru.vellavio.starbucks.modules.helprewards.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.PageRewardshelpBinding;
import ru.vellavio.starbucks.modules.helprewards.ui.viewmodels.HelpPageViewModel;
import ru.vellavio.starbucks.singletons.PicturesLoader;

public class wizardAdapter extends PagerAdapter {
    private Activity context;
    private ArrayList<HelpPageViewModel> pages;

    public wizardAdapter(Activity context, ArrayList<HelpPageViewModel> pages) {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public Object instantiateItem (ViewGroup container, final int position){
        // Inflated without a parent. The root is attached by the addView call below.
        PageRewardshelpBinding binding = DataBindingUtil
                .inflate(context.getLayoutInflater(), R.layout.page_rewardshelp,
                        null, false);
        HelpPageViewModel page=pages.get(position);
        binding.setPage(page);
        PicturesLoader.getInstance(context).loadImageWithUrl(binding.titleImage, page.ImageUrl);
        binding.description.setText(page.description);
        container.addView(binding.getRoot());
        // Returning the root view itself makes it the key object, which isViewFromObject compares
        // by identity and destroyItem removes.
        return binding.getRoot();
    }

    @Override
    public int getCount() {
        return pages.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public void destroyItem (ViewGroup container, int position, Object object){
        container.removeView((View)object);
    }

}
