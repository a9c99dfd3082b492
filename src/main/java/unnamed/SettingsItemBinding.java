/*
 * Binds five boolean properties of a settings row to the views of its layout. Each setter stores
 * its value, ORs one bit into mDirtyFlags (selected 1, enabled 2, showSeparator 4, compact 8,
 * visible 16) and requests a rebind; invalidateAll sets bit 32 instead. executeBindings takes and
 * clears the flags, then recomputes and applies only the attributes whose input bits, or bit 32,
 * are set. The setters, executeBindings, hasPendingBindings and invalidateAll touch the flags only
 * inside synchronized (this).
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public class SettingsItemBinding extends SettingsItemLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the id-only views to slots 6 through 13 of the array filled by mapBindings; slots 0 to
     * 5 hold the tagged views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(com.daltatec.spoc.payapp.R.id.lineTopSeparator, 6);
        sViewsWithIds.put(com.daltatec.spoc.payapp.R.id.itemSettingBarrierStart, 7);
        sViewsWithIds.put(com.daltatec.spoc.payapp.R.id.leftImage, 8);
        sViewsWithIds.put(com.daltatec.spoc.payapp.R.id.textBadge, 9);
        sViewsWithIds.put(com.daltatec.spoc.payapp.R.id.settingTitle, 10);
        sViewsWithIds.put(com.daltatec.spoc.payapp.R.id.bottomText, 11);
        sViewsWithIds.put(com.daltatec.spoc.payapp.R.id.settingsBarrier, 12);
        sViewsWithIds.put(com.daltatec.spoc.payapp.R.id.lineBottomSeparator, 13);
    }

    public SettingsItemBinding(DataBindingComponent bindingComponent, View view) {
        // 14 is the slot count: six tagged views plus eight id-mapped ones.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    public SettingsItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (MaterialTextView) objArr[11], (ConstraintLayout) objArr[1], (AppCompatImageView) objArr[5], (Barrier) objArr[7], (LinearLayout) objArr[0], (AppCompatImageView) objArr[8], (View) objArr[13], (View) objArr[6], (MaterialTextView) objArr[10], (MaterialTextView) objArr[3], (Barrier) objArr[12], (SwitchMaterial) objArr[4], (AppCompatImageView) objArr[2], (MaterialTextView) objArr[9]);
        // Starts with all bits set; invalidateAll then narrows the flags to 32, which still makes
        // the first executeBindings apply every attribute.
        this.mDirtyFlags = -1L;
        this.contentLayout.setTag(null);
        this.trailingIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        this.settingSwitch.setTag(null);
        this.selectedIcon.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and reset under the lock, so a setter that runs during this pass
            // marks its bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean selected = this.selected;
        boolean enabled = this.enabled;
        boolean showSeparator = this.showSeparator;
        boolean compact = this.compact;
        boolean visible = this.visible;
        int trailingIconVisibility = 8;
        int backgroundTint = 0;
        int textColor;
        int selectedIconVisibility;
        if ((41 & dirtyFlags) != 0) {
            if ((33 & dirtyFlags) != 0) {
                dirtyFlags = selected ? dirtyFlags | 10240 : dirtyFlags | 5120;
            }
            if ((41 & dirtyFlags) != 0) {
                dirtyFlags = selected ? dirtyFlags | 524288 : dirtyFlags | 262144;
            }
            // Mask 33 is invalidate or selected: when selected the value text is red and the
            // selected icon VISIBLE (0); otherwise the text uses the inactive color and the icon
            // is GONE (8).
            if ((33 & dirtyFlags) != 0) {
                textColor = selected ? ViewDataBinding.getColorFromResource(this.valueText, com.daltatec.spoc.payapp.R.color.red_primary) : ViewDataBinding.getColorFromResource(this.valueText, com.daltatec.spoc.payapp.R.color.text_color_inactive);
                selectedIconVisibility = selected ? 0 : 8;
            } else {
                textColor = 0;
                selectedIconVisibility = 0;
            }
        } else {
            textColor = 0;
            selectedIconVisibility = 0;
        }
        float padding = 0.0f;
        float alpha;
        // Mask 36 is invalidate or showSeparator; for example, showSeparator false sets the
        // content layout's alpha to 0.3f.
        if ((36 & dirtyFlags) != 0) {
            dirtyFlags = showSeparator ? dirtyFlags | 128 : dirtyFlags | 64;
            alpha = showSeparator ? 1.0f : 0.3f;
        } else {
            alpha = 0.0f;
        }
        // Mask 48 is invalidate or visible; the trailing icon is GONE unless visible is true, and
        // the value is applied only under this same mask.
        if ((48 & dirtyFlags) != 0) {
            dirtyFlags = visible ? dirtyFlags | 32768 : dirtyFlags | 16384;
            if (visible) {
                trailingIconVisibility = 0;
            }
        } else {
            trailingIconVisibility = 0;
        }
        Drawable drawable = null;
        // Mask 41 covers invalidate, compact and selected because the effective compact value
        // depends on both; for example, compact true with selected false gives no padding, no
        // drawable and a transparent tint.
        if ((41 & dirtyFlags) != 0) {
            // the compact look only applies to a selected item
            if (!selected) {
                compact = false;
            }
            dirtyFlags = compact ? dirtyFlags | 2228736 : dirtyFlags | 1114368;
            if (compact) {
                padding = this.valueText.getResources().getDimension(com.daltatec.spoc.payapp.R.dimen.space_small);
            }
            if (compact) {
                drawable = AppCompatResources.getDrawable(this.valueText.getContext(), com.daltatec.spoc.payapp.R.drawable.rect_radius_20_white);
            }
            backgroundTint = ViewDataBinding.getColorFromResource(this.valueText, compact ? com.daltatec.spoc.payapp.R.color.red_alpha_05 : com.daltatec.spoc.payapp.R.color.transparent);
        }
        if ((36 & dirtyFlags) != 0 && ViewDataBinding.getSdkVersion() >= 11) {
            this.contentLayout.setAlpha(alpha);
        }
        if ((dirtyFlags & 48) != 0) {
            this.trailingIcon.setVisibility(trailingIconVisibility);
        }
        if ((41 & dirtyFlags) != 0) {
            // Background, padding and tint are set together, so turning compact off also resets
            // the padding to 0 and the background to null.
            ViewBindingAdapter.setBackground(this.valueText, drawable);
            ViewBindingAdapter.setPadding(this.valueText, padding);
            if (ViewDataBinding.getSdkVersion() >= 21) {
                this.valueText.setBackgroundTintList(Converters.convertColorToColorStateList(backgroundTint));
            }
        }
        if ((dirtyFlags & 33) != 0) {
            this.valueText.setTextColor(textColor);
            this.selectedIcon.setVisibility(selectedIconVisibility);
        }
        if ((dirtyFlags & 34) != 0) {
            // Mask 34 is invalidate or enabled; the enabled property sets the switch's checked
            // state, not whether the view is enabled.
            CompoundButtonBindingAdapter.setChecked(this.settingSwitch, enabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask in executeBindings, so it forces every attribute to be
            // recomputed.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void setCompact(boolean z) {
        this.compact = z;
        synchronized (this) {
            // Bit 8 reaches only the mask 41 block, since compact matters only together with
            // selected.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean z) {
        this.enabled = z;
        synchronized (this) {
            // Bit 2 reaches only the switch's checked state.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean z) {
        this.selected = z;
        synchronized (this) {
            // Bit 1 is in masks 33 and 41, so a change in selection updates the text color, the
            // selected icon and the compact styling.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setShowSeparator(boolean z) {
        this.showSeparator = z;
        synchronized (this) {
            // Bit 4 reaches only the content layout's alpha.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean z) {
        this.visible = z;
        synchronized (this) {
            // Bit 16 reaches only the trailing icon's visibility.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
}
