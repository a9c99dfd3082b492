/*
 * Holds settings screen state in BooleanCallback holders, one per piece of screen state. Setters
 * push new values and getters hand out the holders for observing. getSettingsLiveData turns the
 * settings source's observed flow into LiveData each time it is called.
 */
package unnamed;

import java.util.ArrayList;

public class SettingsViewModel extends BaseViewModel2 {
    public final BooleanCallback<ArrayList<SettingsListItem>> items = new BooleanCallback<>();
    public final BooleanCallback<Boolean> loading = new BooleanCallback<>();
    public final BooleanCallback<Boolean> offline = new BooleanCallback<>();
    public final BooleanCallback<String> title = new BooleanCallback<>();
    public final BooleanCallback<SettingsError> error = new BooleanCallback<>();
    public final BooleanCallback<Boolean> visible = new BooleanCallback<>();
    /**
     * Only this holder is built with an explicit null initial value; clearSelection sets it back
     * to null.
     */
    public final BooleanCallback<Integer> selectedIndex = new BooleanCallback<>(null);
    public final BooleanCallback<Boolean> enabled = new BooleanCallback<>();
    public final BooleanCallback<Boolean> checked = new BooleanCallback<>();
    public final BooleanCallback<Boolean> permissionGranted = new BooleanCallback<>();
    public final BooleanCallback<String> message = new BooleanCallback<>();

    public void setChecked(boolean z) {
        // The primitive is autoboxed into the holder's Boolean.
        this.checked.setValue(z);
    }

    public void setTitle(String str) {
        this.title.setValue(str);
    }

    public void setSelectedIndex(Integer num) {
        this.selectedIndex.setValue(num);
    }

    public void setError(SettingsError settingsError) {
        this.error.setValue(settingsError);
    }

    public void setMessage(String str) {
        this.message.setValue(str);
    }

    public void setOffline(boolean z) {
        // Boxing here is explicit via Boolean.valueOf.
        this.offline.setValue(Boolean.valueOf(z));
    }

    public BooleanCallback<Boolean> getLoading() {
        return this.loading;
    }

    public BooleanCallback<ArrayList<SettingsListItem>> getItems() {
        return this.items;
    }

    public BooleanCallback<Boolean> getChecked() {
        return this.checked;
    }

    public BooleanCallback<Boolean> getPermissionGranted() {
        return this.permissionGranted;
    }

    public BooleanCallback<String> getTitle() {
        return this.title;
    }

    public BooleanCallback<Integer> getSelectedIndex() {
        return this.selectedIndex;
    }

    public BooleanCallback<SettingsError> getError() {
        return this.error;
    }

    /**
     * Returns message typed as LiveData, so callers see only that wider type.
     */
    public androidx.lifecycle.LiveData<String> getMessage() {
        return this.message;
    }

    public androidx.lifecycle.LiveData<Boolean> getSettingsLiveData() {
        // Looks up the settings source on the AppContainer singleton at call time, not at
        // construction.
        return FlowAdapters.asLiveData(AppContainer.getInstance().getSettingsSource().observeSetting());
    }

    public void clearSelection() {
        // Resets the selection to the same null it started with.
        this.selectedIndex.setValue(null);
    }

    public void setPermissionGranted(boolean z) {
        // The only setter that uses postValue, so it may be called from a background thread; the
        // value is delivered to observers later, unlike the immediate setValue used elsewhere.
        this.permissionGranted.postValue(Boolean.valueOf(z));
    }

    public void setLoading(Boolean bool) {
        // Takes a boxed Boolean, so null can be stored as well.
        this.loading.setValue(bool);
    }

    public void setItems(ArrayList<SettingsListItem> arrayList) {
        this.items.setValue(arrayList);
    }
}
