/*
 * Row view for one file or folder in a content list. It fills its child views from a FileModel and
 * switches between normal and edit-mode looks. After inflation it builds its binding and keeps the
 * layout's original personal-mark drawable. The public bind and bindFileItem entry points both go
 * through bindFileData, which resets the icon state and then fills size and column layout.
 * Selection is shown separately, through the checkbox, the icon scale and the edit background.
 */
package com.calrizo.calrizo.ui.module.content.filetype.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.calrizo.calrizo.binding.ContentFileItemBinding;
import com.calrizo.calrizo.util.DateUtils;
import com.calrizo.calrizo.util.ViewAnimations;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.raumgestalter.R;

import java.util.Locale;

public class ContentFileItemView extends RelativeLayout {
    ContentFileItemBinding binding;
    /**
     * Drawable the layout gives personalFileMark, captured in onFinishInflate so it can be
     * restored after the lock icon has replaced it.
     */
    private Drawable personalMarkDrawable;

    public ContentFileItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Zero width plus a weight lets a LinearLayout parent share space by weight, so 7.5 against
     * 5.0 changes the file-details column's share.
     */
    private LinearLayout.LayoutParams createLayoutParams(float weight)
    {
        return new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, weight);
    }

    /**
     * Resets the icon area to the non-edit look; any edit-mode state must be applied after this
     * call or it is undone.
     */
    private void showDefaultState()
    {
        binding.iconFront.setVisibility(VISIBLE);
        binding.cbSelect.setVisibility(GONE);
        binding.iconBack.setVisibility(GONE);
        binding.fileIconBackgroundEdit.setVisibility(GONE);
    }

    private void bindFileData(FileModel fileModel,boolean isTablet)
    {
        binding.fileIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), fileModel.getTypeDrawable()));
        binding.fileName.setText(fileModel.getName());
        // Uses the "modified on" format with the localized date when a modification time exists,
        // and otherwise the not-available string.
        binding.fileDescription.setText( fileModel.getModifiedAt() != null ? String.format(Locale.getDefault(), getContext().getString(R.string.modified_on), DateUtils.formatDateTime(getContext(), fileModel.getModifiedAt())) : getNA());

        showDefaultState();
        // The sync badge is shown only while the file is not yet synced.
        int badgeVisibility = fileModel.isSynced() ? GONE : VISIBLE;
        binding.badgeForSync.setVisibility(badgeVisibility);
        // A file that may not be distributed always shows the lock icon, whatever its ownership.
        if (!fileModel.isAllowDistribution()) {
            binding.personalFileMark.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_lock));
            binding.personalFileMark.setVisibility(VISIBLE);
        }
        else
        {
            // Restores the captured drawable because an earlier bind of this same view may have
            // left the lock icon here.
            binding.personalFileMark.setImageDrawable(personalMarkDrawable);
            // Any ownership other than "personal", including null, gives INVISIBLE rather than
            // GONE, so the mark keeps its space and the columns stay aligned.
            int personalMarkVisibility = "personal".equals(fileModel.getOwnership()) ? VISIBLE : INVISIBLE;
            binding.personalFileMark.setVisibility(personalMarkVisibility);
        }
        binding.fileBreadcrumbs.setText(fileModel.getRelativeFilePathNoName());

        bindSizeAndLayout(fileModel, isTablet);

    }

    private void bindSizeAndLayout(FileModel fileModel, boolean isTablet)
    {
        // Each branch runs only when both extra views exist in the inflated layout. Off tablet the
        // edited-by column is hidden and the details take weight 7.5; on tablet it is shown and
        // the details take 5.0.
        if (binding.extraLastEditedBy != null && binding.extraFileSizeLayout != null && !isTablet) {
            binding.extraLastEditedBy.setVisibility(View.GONE);
            binding.fileDetailsLayout.setLayoutParams(createLayoutParams(7.5f));
        } else if (binding.extraLastEditedBy != null && binding.extraFileSizeLayout != null) {
            binding.extraLastEditedBy.setVisibility(View.VISIBLE);
            binding.fileDetailsLayout.setLayoutParams(createLayoutParams(5.0f));
        }

        if (binding.lastEditedBy != null) {
            binding.lastEditedBy.setVisibility(View.GONE);
        }

        // Folders have no size, so they show the not-available dash instead of a formatted size.
        if (binding.fileItemSize != null) {
            if (fileModel.isFolder()) {
                binding.fileItemSize.setText(getResources().getString(R.string.not_available_minus));
            } else {
                binding.fileItemSize.setText(fileModel.getFileSizeInFormat(getContext()));
            }
        }
        invalidate();
    }

    /**
     * Animated selected look: the icon shrinks and the edit background fades in.
     * hideSelectionIndicator reverses both.
     */
    private void showSelectionIndicator()
    {
        ViewAnimations.scaleDown(binding.fileIcon);
        ViewAnimations.fadeIn(binding.fileIconBackgroundEdit);
    }

    private void hideSelectionIndicator()
    {
        ViewAnimations.scaleUp(binding.fileIcon);
        ViewAnimations.fadeOut(binding.fileIconBackgroundEdit);
    }

    /**
     * Disabled also greys the menu text, so the user can see it no longer reacts to taps.
     */
    public void setOptionsMenuEnabled(boolean isEnabled) {
        binding.groupFileMenu.setEnabled(isEnabled);
        binding.groupFileMenu.setClickable(isEnabled);
        binding.groupFileMenu.setFocusable(isEnabled);

        if (isEnabled) {
            binding.groupFileMenu.setTextColor(ContextCompat.getColor(getContext(), R.color.text_light_gray));
        } else {
            binding.groupFileMenu.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
        }
    }

    public void setCheckboxVisible(boolean visible) {
        if (visible) {
            binding.iconFront.setVisibility(View.GONE);
            binding.iconBack.setVisibility(View.VISIBLE);
        } else {
            binding.iconBack.setVisibility(View.GONE);
            binding.iconFront.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Edit mode disables the options menu. Selection state is applied only after bindFileData,
     * because its reset would otherwise hide it again.
     */
    public void bind(FileModel fileModel, boolean isSelected, boolean isEditMode, boolean isTablet, boolean isInMainTab) {
        setOptionsMenuEnabled(!isEditMode);


        // Breadcrumbs are filled by bindFileData in every case but are visible only in the main
        // tab.
        int visibility = isInMainTab ? View.VISIBLE : View.GONE;
        binding.fileBreadcrumbs.setVisibility(visibility);
        bindFileData(fileModel, isTablet);

        if (isEditMode) {
            setImageSelected(isSelected);
            setCheckboxVisible(isSelected);
        }
    }

    /**
     * Variant for plain file listings: non-folders are greyed out and folders keep dark text. The
     * menu and breadcrumbs are hidden, and showExtra takes the place of the tablet flag in the
     * column layout.
     */
    public void bindFileItem(FileModel fileModel, boolean showExtra)
    {
        if(!fileModel.isFolder()) {
            binding.fileName.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
            binding.fileDescription.setTextColor(ContextCompat.getColor(getContext(), R.color.light_gray));
        }
        else
        {
            binding.fileName.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_dark));
            binding.fileDescription.setTextColor(ContextCompat.getColor(getContext(), R.color.text_light_gray));
        }
        binding.groupFileMenu.setVisibility(View.INVISIBLE);
        binding.fileBreadcrumbs.setVisibility(View.GONE);
        bindFileData(fileModel, showExtra);
    }

    public String getNA() {
        return getContext().getString(R.string.not_available);
    }

    public void showPlaceholder() {
        binding.fileIconBackgroundEdit.setVisibility(VISIBLE);
    }

    /**
     * With animate false the icon scale is set directly (0.5 when selected, 1 when not) and the
     * edit background is left untouched, unlike the animated path.
     */
    public void updateSelectionScale(boolean selected, boolean animate)
    {
        if (animate) {
            if (selected) {
                showSelectionIndicator();
            } else {
                hideSelectionIndicator();
            }
        } else {
            if (selected) {
                binding.fileIcon.setScaleX(0.5f);
                binding.fileIcon.setScaleY(0.5f);
            } else {
                binding.fileIcon.setScaleX(1f);
                binding.fileIcon.setScaleY(1f);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
       // Every other method reads binding, so none of them may be called before inflation
       // finishes.
       binding = ContentFileItemBinding.bind(this);
       // Read before any bind changes the image, so this is the layout's own drawable.
       personalMarkDrawable = binding.personalFileMark.getDrawable();
    }

    public void setImageSelected(boolean isSelected) {
        binding.cbSelect.setChecked(isSelected);
    }

    public void setOnOptionsMenuListener(View.OnClickListener listener) {
        binding.groupFileMenu.setOnClickListener(listener);
    }

}
