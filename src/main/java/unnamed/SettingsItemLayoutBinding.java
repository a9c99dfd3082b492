/*
 * Gives a settings row's binding a fixed set of view references and row-state flags, and leaves
 * the setters to a subclass. A subclass finds the views itself and passes them into the
 * constructor. The constructor hands the binding component, root and observed-field count to
 * ViewDataBinding, then stores each view once. The five boolean flags start false. The abstract
 * setters are the declared way to change them, and each subclass decides what a setter does to the
 * views.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

/**
 * The binding base of a settings list row: its views (title, value, badge, switch, icons, separators)
 * and the variables SettingsItemBinding binds to them.
 */
public abstract class SettingsItemLayoutBinding extends ViewDataBinding {
    /**
     * Final, so each view reference is set once in the constructor and never swapped.
     */
    public final MaterialTextView bottomText;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView selectedIcon;
    public final Barrier itemSettingBarrierStart;
    public final LinearLayout rootLayout;
    public final AppCompatImageView leftImage;
    public final View lineBottomSeparator;
    public final View lineTopSeparator;
    public final MaterialTextView settingTitle;
    public final MaterialTextView valueText;
    public final Barrier settingsBarrier;
    public final SwitchMaterial settingSwitch;
    public final AppCompatImageView trailingIcon;
    public final MaterialTextView textBadge;

    /**
     * Public and writable: assigning a flag directly runs none of the abstract setters.
     */
    public boolean selected;
    public boolean enabled;
    public boolean showSeparator;
    public boolean compact;
    public boolean visible;

    /**
     * Views arrive in this exact order, so a subclass must pass them by position. A swapped pair
     * of same-typed views, such as the two barriers, would still compile.
     */
    protected SettingsItemLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            MaterialTextView bottomText, ConstraintLayout contentLayout, AppCompatImageView selectedIcon,
            Barrier itemSettingBarrierStart, LinearLayout rootLayout, AppCompatImageView leftImage,
            View lineBottomSeparator, View lineTopSeparator, MaterialTextView settingTitle,
            MaterialTextView valueText, Barrier settingsBarrier, SwitchMaterial settingSwitch,
            AppCompatImageView trailingIcon, MaterialTextView textBadge) {
        // ViewDataBinding must be initialised first; localFieldCount tells it how many observed
        // fields to track.
        super(bindingComponent, root, localFieldCount);
        this.bottomText = bottomText;
        this.contentLayout = contentLayout;
        this.selectedIcon = selectedIcon;
        this.itemSettingBarrierStart = itemSettingBarrierStart;
        this.rootLayout = rootLayout;
        this.leftImage = leftImage;
        this.lineBottomSeparator = lineBottomSeparator;
        this.lineTopSeparator = lineTopSeparator;
        this.settingTitle = settingTitle;
        this.valueText = valueText;
        this.settingsBarrier = settingsBarrier;
        this.settingSwitch = settingSwitch;
        this.trailingIcon = trailingIcon;
        this.textBadge = textBadge;
    }

    public abstract void setCompact(boolean compact);

    public abstract void setEnabled(boolean enabled);

    public abstract void setSelected(boolean selected);

    public abstract void setShowSeparator(boolean showSeparator);

    public abstract void setVisible(boolean visible);
}
