/*
 * Keeps the news screen's views in step with three models, each with its own dirty bit: newsItem
 * uses 0x1, messageItem 0x2 and general 0x4, with 0x8 for a full invalidation. Each setter stores
 * its model, ORs its bit and requests a rebind. executeBindings then takes the bits under the lock
 * and refreshes only the groups whose mask includes them, so setting only the message item leaves
 * the news texts and visibilities untouched. The general model chooses whether the news or the
 * message container is visible, whether the waiter panel shows and which listener it carries.
 */
package ru.vellavio.starbucks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.vellavio.starbucks.BR;
import ru.vellavio.starbucks.R;

public class FragmentNewsBindingImpl extends FragmentNewsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar, image and web view are found by id, in slots 9 to 11. Slots 0 to 8
        // hold the root and the views that carry bound expressions or tags.
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.news_image, 10);
        sViewsWithIds.put(R.id.web_description, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots cover indices 0 to 11, the largest being web_description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the parent's parameter order, for example slot 1 becomes
        // newsContainer and slot 8 becomes waiter.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.webkit.WebView) bindings[11]
            );
        // Clears the binding tags that mapBindings used to find each bound view.
        this.date.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.messageContainer.setTag(null);
        this.msgDate.setTag(null);
        this.newsContainer.setTag(null);
        this.title.setTag(null);
        this.waiter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of each mask tested later (0x9, 0xa and 0xc), so this one bit
                // refreshes all three groups.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the notifyPropertyChanged calls in setNewsItem, setMessageItem and
        // setGeneral.
        if (BR.newsItem == variableId) {
            setNewsItem((ru.vellavio.starbucks.modules.home.ui.viewmodels.NewsItemViewModel) variable);
        }
        else if (BR.messageItem == variableId) {
            setMessageItem((ru.vellavio.starbucks.modules.home.ui.viewmodels.MessageItemViewModel) variable);
        }
        else if (BR.general == variableId) {
            setGeneral((ru.vellavio.starbucks.modules.home.ui.viewmodels.NewsViewModel) variable);
        }
        else {
            // An id that matches none of the three models leaves them unchanged and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setNewsItem(@Nullable ru.vellavio.starbucks.modules.home.ui.viewmodels.NewsItemViewModel NewsItem) {
        this.mNewsItem = NewsItem;
        synchronized(this) {
            // Bit 0x1 only satisfies the 0x9 mask, so only the date, description and title texts
            // are refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.newsItem);
        super.requestRebind();
    }
    public void setMessageItem(@Nullable ru.vellavio.starbucks.modules.home.ui.viewmodels.MessageItemViewModel MessageItem) {
        this.mMessageItem = MessageItem;
        synchronized(this) {
            // Bit 0x2 only satisfies the 0xa mask, so only message and msgDate are refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.messageItem);
        super.requestRebind();
    }
    public void setGeneral(@Nullable ru.vellavio.starbucks.modules.home.ui.viewmodels.NewsViewModel General) {
        this.mGeneral = General;
        synchronized(this) {
            // Bit 0x4 only satisfies the 0xc mask: container visibilities and the waiter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.general);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside a model appear only after its
        // setter or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen together so that a setter call during the pass sets a
            // fresh bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.vellavio.starbucks.modules.home.ui.viewmodels.NewsItemViewModel newsItem = mNewsItem;
        java.lang.String newsItemDate = null;
        java.lang.String newsItemDesciption = null;
        java.lang.String newsItemTitle = null;
        ru.vellavio.starbucks.modules.home.ui.viewmodels.MessageItemViewModel messageItem = mMessageItem;
        java.lang.String messageItemMessage = null;
        java.lang.String messageItemDate = null;
        java.lang.Boolean generalIsNews = null;
        int generalIsNewsViewVISIBLEViewGONE = 0;
        int generalIsNewsViewGONEViewVISIBLE = 0;
        java.lang.Boolean generalShowWaiter = null;
        int generalShowWaiterViewVISIBLEViewGONE = 0;
        ru.vellavio.starbucks.modules.home.ui.viewmodels.NewsViewModel general = mGeneral;
        android.view.View.OnClickListener generalWcl = null;
        boolean generalIsNews1 = false;
        boolean generalShowWaiter1 = false;

        // Mask 0x9 means the newsItem bit or a full invalidation. With a null newsItem all three
        // strings stay null and the text views are given null text.
        if ((dirtyFlags & 0x9L) != 0) {



                if (newsItem != null) {
                    // read newsItem.date
                    newsItemDate = newsItem.date;
                    // read newsItem.desciption
                    newsItemDesciption = newsItem.desciption;
                    // read newsItem.title
                    newsItemTitle = newsItem.title;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // Mask 0xa means the messageItem bit or a full invalidation; a null messageItem
                // leaves both strings null.
                if (messageItem != null) {
                    // read messageItem.message
                    messageItemMessage = messageItem.message;
                    // read messageItem.date
                    messageItemDate = messageItem.date;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null general model both Booleans unbox to false. The news container then
                // becomes GONE, the message container VISIBLE, the waiter GONE and its listener
                // null.
                if (general != null) {
                    // read general.isNews
                    generalIsNews = general.isNews;
                    // read general.wcl
                    generalWcl = general.wcl;
                    // read general.showWaiter
                    generalShowWaiter = general.showWaiter;
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(general.isNews)
                generalIsNews1 = androidx.databinding.ViewDataBinding.safeUnbox(generalIsNews);
                // read androidx.databinding.ViewDataBinding.safeUnbox(general.showWaiter)
                generalShowWaiter1 = androidx.databinding.ViewDataBinding.safeUnbox(generalShowWaiter);
            // Bits 0x10 to 0x80 record which branch of isNews was taken, and 0x100 and 0x200 do
            // the same for showWaiter, per the flag mapping below.
            if((dirtyFlags & 0xcL) != 0) {
                if(generalIsNews1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(generalShowWaiter1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read general.isNews ? View.GONE : View.VISIBLE
                generalIsNewsViewGONEViewVISIBLE = ((generalIsNews1) ? (View.GONE) : (View.VISIBLE));
                // read general.isNews ? View.VISIBLE : View.GONE
                generalIsNewsViewVISIBLEViewGONE = ((generalIsNews1) ? (View.VISIBLE) : (View.GONE));
                // read general.showWaiter ? View.VISIBLE : View.GONE
                generalShowWaiterViewVISIBLEViewGONE = ((generalShowWaiter1) ? (View.VISIBLE) : (View.GONE));
        }
        // Each apply block reuses the mask of its read block, so views are touched only for the
        // groups whose values were just read.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, newsItemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, newsItemDesciption);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, newsItemTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, messageItemMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.msgDate, messageItemDate);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.messageContainer.setVisibility(generalIsNewsViewGONEViewVISIBLE);
            this.newsContainer.setVisibility(generalIsNewsViewVISIBLEViewGONE);
            // The listener and the visibility are applied together, so a null general model
            // removes any earlier listener as it hides the panel.
            this.waiter.setOnClickListener(generalWcl);
            this.waiter.setVisibility(generalShowWaiterViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newsItem
        flag 1 (0x2L): messageItem
        flag 2 (0x4L): general
        flag 3 (0x8L): null
        flag 4 (0x10L): general.isNews ? View.GONE : View.VISIBLE
        flag 5 (0x20L): general.isNews ? View.GONE : View.VISIBLE
        flag 6 (0x40L): general.isNews ? View.VISIBLE : View.GONE
        flag 7 (0x80L): general.isNews ? View.VISIBLE : View.GONE
        flag 8 (0x100L): general.showWaiter ? View.VISIBLE : View.GONE
        flag 9 (0x200L): general.showWaiter ? View.VISIBLE : View.GONE
    flag mapping end*/
}
