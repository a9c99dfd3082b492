package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvp.view.views.TouchLayout;
import com.daltatec.spoc.payapp.mvvm.custom.CustomLoaderAnim;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding of the activities' layout (activity_layout): the touch-watching frame that hosts the
 * screens, the two progress indicators, the loading view, and the debug label that names the
 * environment.
 */
public class ActivityLayoutBinding {
    public final View root;
    public final TouchLayout touchLayout;
    public final LinearProgressIndicator primaryProgress;
    public final CustomLoaderAnim overlayProgress;
    public final LoadingView loadingView;
    public final TextView debugLabel;
    public LifecycleOwner lifecycleOwner;
    public boolean splashVisible;
    public boolean locked;

    public ActivityLayoutBinding(View root) {
        this.root = root;
        this.touchLayout = root.findViewById(R.id.touchLayout);
        this.primaryProgress = root.findViewById(R.id.primaryProgress);
        this.overlayProgress = root.findViewById(R.id.overlayProgress);
        this.loadingView = root.findViewById(R.id.loadingView);
        this.debugLabel = root.findViewById(R.id.debugLabel);
    }

    public static ActivityLayoutBinding inflate(LayoutInflater inflater) {
        return new ActivityLayoutBinding(inflater.inflate(R.layout.activity_layout, null, false));
    }

    public View getRoot() {
        return root;
    }

    /** The owner whose lifecycle the bound values follow: the hosting activity. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /** The splash covers the screens while the activity starts; the layout binds it to this value. */
    public void setSplashVisible(boolean splashVisible) {
        this.splashVisible = splashVisible;
    }

    /** Whether the screen is locked; back navigation is ignored while it is. */
    public boolean isLocked() {
        return locked;
    }

    /** The full-screen loading view: a title over a subtitle. */
    public static class LoadingView extends LinearLayout {
        public final TextView titleTextView;
        public final TextView subtitleTextView;

        public LoadingView(Context context, AttributeSet attrs) {
            super(context, attrs);
            setOrientation(VERTICAL);
            titleTextView = new TextView(context);
            subtitleTextView = new TextView(context);
            addView(titleTextView);
            addView(subtitleTextView);
        }

        public void setTitleTextView(String title) {
            titleTextView.setText(title);
        }

        public void setSubtitleTextView(String subtitle) {
            subtitleTextView.setText(subtitle);
        }
    }
}
