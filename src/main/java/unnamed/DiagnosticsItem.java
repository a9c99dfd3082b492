package unnamed;

import com.daltatec.spoc.payapp.mvp.view.views.ButtonsView;

/**
 * One row of the diagnostics: the check's title, and while it runs its spinner; once done, whether
 * it passed, what it found (a string resource, or a plain subtitle where the resource is 0) and the
 * buttons the row offers (none where null).
 */
public class DiagnosticsItem {
    private final String title;
    private String subtitle;
    private int subtitleRes;
    private boolean success;
    private boolean inProgress;
    private ButtonsView.Model buttons;

    public DiagnosticsItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getSubtitleRes() {
        return subtitleRes;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public ButtonsView.Model getButtons() {
        return buttons;
    }

    /** The check starts again: its spinner, no finding and no buttons. */
    public void start() {
        inProgress = true;
        success = false;
        subtitle = null;
        subtitleRes = 0;
        buttons = null;
    }

    /** The check is done: whether it passed, and what it found as a resource (0 for none) or a plain text. */
    public void finish(boolean success, int subtitleRes, String subtitle, ButtonsView.Model buttons) {
        this.inProgress = false;
        this.success = success;
        this.subtitleRes = subtitleRes;
        this.subtitle = subtitle;
        this.buttons = buttons;
    }
}
