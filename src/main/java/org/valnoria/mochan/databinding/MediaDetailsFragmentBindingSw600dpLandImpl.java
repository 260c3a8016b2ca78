/*
 * Binds a CurrentMediaItemViewModel to a media detail header and body laid out with a guideline
 * and letterbox view. Setting the view model, or a change in either of its two observed LiveData
 * values, sets bits in a dirty mask and requests a rebind. executeBindings later takes and clears
 * the mask and pushes only the values whose bits are set into the widgets. The media item drives
 * the title, subtitle, author, description, publish date, duration, thumbnail and the visibility
 * of the play button and labels, while the language LiveData drives the body's language on its
 * own. Thumbnail, placeholder and colour from the last pass are kept and handed back to the image
 * binder next time.
 */
package org.valnoria.mochan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.valnoria.mochan.R;
import org.valnoria.mochan.model.data.media.MediaType;
import org.valnoria.mochan.model.db.main.offline.MediaItem;
import org.valnoria.mochan.ui.binding.CustomBinders;
import org.valnoria.mochan.ui.widget.MediaDetailBody;
import org.valnoria.mochan.ui.widget.MediaDetailHeader;
import org.valnoria.mochan.ux.mobile.media.CurrentMediaItemViewModel;
import org.threeten.bp.LocalDateTime;

public class MediaDetailsFragmentBindingSw600dpLandImpl extends MediaDetailsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no expressions are found by id into slots 3 and 4 of the array that
        // mapBindings fills; slots 0 to 2 hold the bound widgets and root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headingGuideline, 3);
        sViewsWithIds.put(R.id.letterBox, 4);
    }
    // values from the previous image binding
    private int oldWhiteColor;
    @Nullable
    private Drawable oldPlaceholderDrawable;
    @Nullable
    private String oldThumbnail;
    // dirty flags
    private long mDirtyFlags = -1L;

    public MediaDetailsFragmentBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MediaDetailsFragmentBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields, matching registration slots 0 and 1 used in
        // executeBindings.
        super(bindingComponent, root, 2
            , (Guideline) bindings[3]
            , (View) bindings[4]
            , (MediaDetailBody) bindings[2]
            , (MediaDetailHeader) bindings[1]
            , (View) bindings[0]
            );
        // The tags were only needed to locate these views while mapping, so they are cleared once
        // the views are held in fields.
        this.mediaDetailBody.setTag(null);
        this.mediaDetailHeader.setTag(null);
        this.mediaDetailsRootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds all views even before any view model is
        // set, in which case they receive null values.
        invalidateAll();
    }

    /**
     * Bit 0x8 means invalidate all, 0x1 means the media item LiveData changed, 0x2 means the
     * language LiveData changed and 0x4 means the view model was replaced; executeBindings tests
     * the masks 0xd and 0xe built from these.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass has not yet consumed the change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the variable id this binding accepts, the same id sent in notifyPropertyChanged;
        // any other id returns false so the caller knows nothing was bound.
        if (7 == variableId) {
            setCurrentItemViewModel((CurrentMediaItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentItemViewModel(@Nullable CurrentMediaItemViewModel CurrentItemViewModel) {
        // Only the field and flag change here; the new view model's LiveData are registered, and
        // the old registrations replaced, during the next executeBindings.
        this.mCurrentItemViewModel = CurrentItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the media item, 1
        // for the language name.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentItemViewModelCurrentMediaItem((LiveData<MediaItem>) object, fieldId);
            case 1 :
                return onChangeCurrentItemViewModelLanguageName((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrentItemViewModelCurrentMediaItem(LiveData<MediaItem> CurrentItemViewModelCurrentMediaItem, int fieldId) {
        // fieldId 0 signals that the LiveData value itself changed; returning true tells the base
        // class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentItemViewModelLanguageName(LiveData<String> CurrentItemViewModelLanguageName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so changes arriving during this pass set
        // fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CurrentMediaItemViewModel currentItemViewModel = mCurrentItemViewModel;
        String currentItemViewModelLanguageNameGetValue = null;
        String mediaItemSubtitle = null;
        String mediaItemDescription = null;
        boolean mediaItemNotImage = false;
        LocalDateTime mediaItemPublishDate = null;
        String mediaItemAuthor = null;
        String mediaItemTitle = null;
        MediaType mediaItemType = null;
        String mediaItemThumbnail = null;
        Long mediaItemDuration = null;
        LiveData<MediaItem> currentItemViewModelCurrentMediaItem = null;
        LiveData<String> currentItemViewModelLanguageName1 = null;
        MediaItem currentItemViewModelCurrentMediaItemGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // A language-only change sets just 0x2, and 0x2 & 0xd is 0, so the media item is
            // neither reread nor rebound.
            if ((dirtyFlags & 0xdL) != 0) {

                if (currentItemViewModel != null) {
                    // read currentItemViewModel.currentMediaItem
                    currentItemViewModelCurrentMediaItem = currentItemViewModel.getCurrentMediaItem();
                }
                // Registering in slot 0 also drops the observer on any previous LiveData,
                // including when the new one is null.
                updateLiveDataRegistration(0, currentItemViewModelCurrentMediaItem);


                if (currentItemViewModelCurrentMediaItem != null) {
                    // read currentItemViewModel.currentMediaItem.getValue()
                    currentItemViewModelCurrentMediaItemGetValue = currentItemViewModelCurrentMediaItem.getValue();
                }


                // With no view model or no item every field stays null, so the type is null, null
                // != IMAGE, and the play button and labels are shown.
                if (currentItemViewModelCurrentMediaItemGetValue != null) {
                    // read currentItemViewModel.currentMediaItem.getValue().subtitle
                    mediaItemSubtitle = currentItemViewModelCurrentMediaItemGetValue.getSubtitle();
                    // read currentItemViewModel.currentMediaItem.getValue().description
                    mediaItemDescription = currentItemViewModelCurrentMediaItemGetValue.getDescription();
                    // read currentItemViewModel.currentMediaItem.getValue().title
                    mediaItemTitle = currentItemViewModelCurrentMediaItemGetValue.getTitle();
                    // read currentItemViewModel.currentMediaItem.getValue().type
                    mediaItemType = currentItemViewModelCurrentMediaItemGetValue.getType();
                    // read currentItemViewModel.currentMediaItem.getValue().thumbnail
                    mediaItemThumbnail = currentItemViewModelCurrentMediaItemGetValue.getThumbnail();
                    // read currentItemViewModel.currentMediaItem.getValue().duration
                    mediaItemDuration = currentItemViewModelCurrentMediaItemGetValue.getDuration();
                    // read currentItemViewModel.currentMediaItem.getValue().publishDate
                    mediaItemPublishDate = currentItemViewModelCurrentMediaItemGetValue.getPublishDate();
                    // read currentItemViewModel.currentMediaItem.getValue().author
                    mediaItemAuthor = currentItemViewModelCurrentMediaItemGetValue.getAuthor();
                }


                // read currentItemViewModel.currentMediaItem.getValue().type != MediaType.IMAGE
                mediaItemNotImage = ((mediaItemType) != (MediaType.IMAGE)) ? (true) : (false);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (currentItemViewModel != null) {
                    // read currentItemViewModel.languageName
                    currentItemViewModelLanguageName1 = currentItemViewModel.getLanguageName();
                }
                // Slot 1 observes the language LiveData, so later changes reach onFieldChange as
                // localFieldId 1.
                updateLiveDataRegistration(1, currentItemViewModelLanguageName1);


                if (currentItemViewModelLanguageName1 != null) {
                    // read currentItemViewModel.languageName.getValue()
                    currentItemViewModelLanguageNameGetValue = currentItemViewModelLanguageName1.getValue();
                }
            }
        }

        // Runs for a media item change, a new view model or a full invalidate.
        if ((dirtyFlags & 0xdL) != 0) {

                this.mediaDetailBody.setAuthor(mediaItemAuthor);
                this.mediaDetailBody.setDescription(mediaItemDescription);
                this.mediaDetailBody.setPublishedLabelVisible(mediaItemNotImage);
                CustomBinders.bindPublishDate(this.mediaDetailBody, mediaItemPublishDate);
                this.mediaDetailHeader.setSubtitle(mediaItemSubtitle);
                this.mediaDetailHeader.setTitle(mediaItemTitle);
                this.mediaDetailHeader.setPlayButtonVisible(mediaItemNotImage);
                this.mediaDetailHeader.setEpisodeLabelVisible(mediaItemNotImage);
                this.mediaDetailHeader.setDurationLabelVisible(mediaItemNotImage);
                // The previous thumbnail, placeholder and colour go in alongside the current ones;
                // the placeholder drawable and white colour are resolved again on each pass.
                CustomBinders.bindImage(this.mediaDetailHeader, oldThumbnail, oldPlaceholderDrawable, oldWhiteColor, mediaItemThumbnail, AppCompatResources.getDrawable(this.mediaDetailHeader.getContext(), R.drawable.ic_lds_content_80dp), getColorFromResource(this.mediaDetailHeader, R.color.white));
                CustomBinders.bindDuration(this.mediaDetailHeader, mediaItemType, mediaItemDuration);
        }
        // Runs for a language change, a new view model or a full invalidate, independently of the
        // media item branch.
        if ((dirtyFlags & 0xeL) != 0) {

                this.mediaDetailBody.setLanguage(currentItemViewModelLanguageNameGetValue);
        }
        // The old values are stored only after bindImage has run, so the next pass receives this
        // pass's values as its old ones.
        if ((dirtyFlags & 0xdL) != 0) {

                oldThumbnail = mediaItemThumbnail;
                oldPlaceholderDrawable = AppCompatResources.getDrawable(this.mediaDetailHeader.getContext(), R.drawable.ic_lds_content_80dp);
                oldWhiteColor = getColorFromResource(this.mediaDetailHeader, R.color.white);
        }
    }
}
