/*
 * Drives one row that shows either news or a message. Three setters each store their value, set a
 * separate bit in mDirtyFlags and schedule a rebind, and invalidateAll sets a fourth bit that
 * stands for everything. executeBindings takes and clears the flags under the object lock. It then
 * refreshes only the groups whose own bit, or the refresh-all bit, is set: news text, message
 * text, or the visibility of the two containers. Because each group is tested on its own, changing
 * isNews swaps the visible container without rewriting any text.
 */
package ru.vellavio.starbucks.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.BR;
import ru.vellavio.starbucks.R;

public class NewsItemBindingImpl extends NewsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8–10 hold views found by id that receive no values; slots 0–7 are the root and the
        // tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.news_image, 8);
        sViewsWithIds.put(R.id.details_news_btn, 9);
        sViewsWithIds.put(R.id.details_msg_btn, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NewsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bindings array length, one slot per view the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the lookup tags mapBindings used on the bound views.
        this.date.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.messageContainer.setTag(null);
        this.msgDate.setTag(null);
        this.newsContainer.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes all three masks 0x9, 0xa and 0xc, so the first pass fills both
                // sections and sets visibility from the default false isNews.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.newsItem, BR.messageItem and BR.isNews match the ids the three setters pass to notifyPropertyChanged.
        if (BR.newsItem == variableId) {
            setNewsItem((ru.vellavio.starbucks.modules.home.ui.viewmodels.NewsItemViewModel) variable);
        }
        else if (BR.messageItem == variableId) {
            setMessageItem((ru.vellavio.starbucks.modules.home.ui.viewmodels.MessageItemViewModel) variable);
        }
        else if (BR.isNews == variableId) {
            setIsNews((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewsItem(@Nullable ru.vellavio.starbucks.modules.home.ui.viewmodels.NewsItemViewModel NewsItem) {
        // Stored before the locked flag update, so a pass that sees 0x1 reads this model.
        this.mNewsItem = NewsItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.newsItem);
        super.requestRebind();
    }
    @Override
    public void setMessageItem(@Nullable ru.vellavio.starbucks.modules.home.ui.viewmodels.MessageItemViewModel MessageItem) {
        this.mMessageItem = MessageItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.messageItem);
        super.requestRebind();
    }
    @Override
    public void setIsNews(boolean IsNews) {
        this.mIsNews = IsNews;
        synchronized(this) {
            // Only 0x4 is set, so the next pass changes visibility and no text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isNews);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under one lock, so a setter running mid-pass re-marks its bit for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.vellavio.starbucks.modules.home.ui.viewmodels.NewsItemViewModel newsItem = mNewsItem;
        java.lang.String newsItemDate = null;
        java.lang.String newsItemDesciption = null;
        java.lang.String newsItemTitle = null;
        ru.vellavio.starbucks.modules.home.ui.viewmodels.MessageItemViewModel messageItem = mMessageItem;
        int isNewsViewGONEViewVISIBLE = 0;
        int isNewsViewVISIBLEViewGONE = 0;
        java.lang.String messageItemMessage = null;
        java.lang.String messageItemDate = null;
        boolean isNews = mIsNews;

        // 0x9 is the newsItem bit 0x1 plus the refresh bit 0x8. Fields are read directly, and a
        // null newsItem leaves all three strings null.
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
        // 0xa is the messageItem bit 0x2 plus the refresh bit 0x8; a null messageItem leaves both
        // strings null.
        if ((dirtyFlags & 0xaL) != 0) {
            if (messageItem != null) {
                // read messageItem.date
                messageItemDate = messageItem.date;
                // read messageItem.message
                messageItemMessage = messageItem.message;
            }
        }
        // 0xc is the isNews bit 0x4 plus the refresh bit 0x8. The two visibility values are always
        // opposite: true gives newsContainer VISIBLE and messageContainer GONE, and false gives
        // the reverse.
        if ((dirtyFlags & 0xcL) != 0) {
            if((dirtyFlags & 0xcL) != 0) {
                if(isNews) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read isNews ? View.VISIBLE : View.GONE
                isNewsViewVISIBLEViewGONE = ((isNews) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isNews ? View.GONE : View.VISIBLE
                isNewsViewGONEViewVISIBLE = ((isNews) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: after setMessageItem alone the snapshot is 0x2. 0x2 & 0xa is non-zero while 0x2
        // & 0x9 and 0x2 & 0xc are zero, so only message and msgDate are rewritten.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, messageItemMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.msgDate, messageItemDate);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, newsItemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, newsItemDesciption);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, newsItemTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // GONE removes the hidden container from layout, so only one section takes space in
            // the row.
            this.messageContainer.setVisibility(isNewsViewGONEViewVISIBLE);
            this.newsContainer.setVisibility(isNewsViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newsItem
        flag 1 (0x2L): messageItem
        flag 2 (0x4L): isNews
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): branches of the isNews visibility conditions
    flag mapping end*/
}
