/*
 * Binds one settings-menu view. Each clickable row reports a fixed int code to the selection
 * listener, and rows are shown or hidden according to the menu state and flags. The currency
 * switch is wired one of two ways depending on demo mode. bind applies these steps in a fixed
 * order and calls refreshBindings last, while the two constructors either inflate the layout or
 * wrap an existing binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.daltatec.spoc.payapp.R;

import java.util.Currency;

public class SettingItemViewHolder2 extends BindingViewHolder {
    public SettingsMenuBinding binding;

    public SettingItemViewHolder2(ViewGroup viewGroup) {
        // attachToParent is false, so viewGroup only supplies the context and layout params and
        // the view is not added to it here.
        this(SettingsMenuBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    public SettingItemViewHolder2(SettingsMenuBinding settingsBinding) {
        super(settingsBinding);
        this.binding = settingsBinding;
    }

    /**
     * The flags change position on the way down: demo becomes bindCurrencyToggle's last parameter
     * and currencyHidden its second. refreshBindings runs only after every setter above.
     */
    public void bind(SettingsMenuState menuState, boolean demo, Currency currency, MenuAdapter.OnSelectionListener onSelectionListener, boolean offlineLimitsShown, boolean currencyHidden) {
        // bindActions never touches currencyToggleItem, so that row's listeners come only from
        // bindCurrencyToggle.
        bindActions(onSelectionListener);
        bindOfflineLimitBadge(menuState, offlineLimitsShown);
        bindCardVisibility(menuState);
        bindCurrencyToggle(currency, currencyHidden, onSelectionListener, demo);
        this.binding.refreshBindings();
    }

    public final void showDemoModeToast(View view) {
        // Duration 1 is Toast.LENGTH_LONG; both the text and the context come from the binding's
        // root view.
        Toast.makeText(this.binding.getRoot().getContext(), this.binding.getRoot().getContext().getString(R.string.demo_mode_toast_message), 1).show();
    }

    /**
     * Each listener reports false as the second argument. The codes equal the N in itemActionN,
     * while the offline-limits row sends 7 and cardItem sends 36.
     */
    public final void bindActions(final MenuAdapter.OnSelectionListener onSelectionListener) {
        // When restricted, row 32 is hidden (8 is View.GONE) and gets no listener; this method
        // never sets it back to visible.
        if (!AppConfig.INSTANCE.isRestricted()) {
            this.binding.itemAction32.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    onSelectionListener.onSelected(32, false);
                }
            });
        } else {
            this.binding.itemAction32.setVisibility(8);
        }
        this.binding.itemAction29.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                onSelectionListener.onSelected(29, false);
            }
        });
        this.binding.itemAction9.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                onSelectionListener.onSelected(9, false);
            }
        });
        this.binding.offlineLimitsItem.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                onSelectionListener.onSelected(7, false);
            }
        });
        this.binding.itemAction11.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                onSelectionListener.onSelected(11, false);
            }
        });
        this.binding.itemAction20.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                onSelectionListener.onSelected(20, false);
            }
        });
        this.binding.itemAction27.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                onSelectionListener.onSelected(27, false);
            }
        });
        this.binding.itemAction18.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                onSelectionListener.onSelected(18, false);
            }
        });
        this.binding.itemAction19.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                onSelectionListener.onSelected(19, false);
            }
        });
        this.binding.itemAction22.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                onSelectionListener.onSelected(22, false);
            }
        });
        this.binding.itemAction29.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                onSelectionListener.onSelected(29, false);
            }
        });
        this.binding.itemAction35.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                onSelectionListener.onSelected(35, false);
            }
        });
        this.binding.cardItem.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                onSelectionListener.onSelected(36, false);
            }
        });
    }

    public final void bindCurrencyToggle(Currency currency, boolean hidden, final MenuAdapter.OnSelectionListener onSelectionListener, boolean demo) {
        // CurrencyNames.Lookup.isChecked receives the ISO code and the demo flag, so currency must
        // be non-null. The checked state is computed before the demo branch writes its preference.
        this.binding.currencyToggleItem.setIsChecked(CurrencyNames.Lookup.isChecked(currency.getCurrencyCode(), demo));
        // In demo mode the preference is forced to FALSE and the switch itself is made
        // unclickable. A tap on the row then shows the toast instead of reporting 30.
        if (demo) {
            SettingsPreferences.getInstance().currencyTogglePreference(false).setValue(Boolean.FALSE);
            this.binding.currencyToggleItem.getSwitch().setClickable(false);
            this.binding.currencyToggleItem.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    showDemoModeToast(view);
                }
            });
        } else {
            // Restores clickability that an earlier demo bind of this holder may have removed.
            this.binding.currencyToggleItem.getSwitch().setClickable(true);
            // Drops a toast listener left by an earlier demo bind.
            this.binding.currencyToggleItem.setOnClickListener(null);
            // Reports code 30 with the switch's new checked state, through the listener passed to
            // this bind.
            this.binding.currencyToggleItem.setOnCheckedChangeListener((item, checked) -> onSelectionListener.onSelected(30, checked));
            // Visibility is only set in this branch; in demo mode it keeps whatever value it
            // had before.
            this.binding.currencyToggleItem.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    public final void bindCardVisibility(SettingsMenuState menuState) {
        // GONE rather than INVISIBLE, so a hidden card row takes no layout space.
        this.binding.cardItem.setVisibility(menuState.isCardVisible() ? View.VISIBLE : View.GONE);
    }

    public final void bindOfflineLimitBadge(SettingsMenuState menuState, boolean shown) {
        // The text is null when the limit isn't reached. Every bind passes a value, so earlier
        // badge text is always replaced.
        String string = menuState.isOfflineLimitReached() ? itemView.getContext().getString(R.string.set_offline_limits_reached) : null;
        this.binding.offlineLimitsItem.setBadgeText(string);
        // The row is shown only when asked, independently of the badge text.
        this.binding.offlineLimitsItem.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
