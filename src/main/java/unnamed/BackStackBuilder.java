/*
 * Builds an ordered list of intents for a synthetic back stack and launches them as one fresh
 * task. Callers add intents directly, with their declared parent chains, or starting from an
 * activity's parent. Each parent chain is inserted ahead of the intent it leads to, so index 0
 * holds the root. startWithOptions (or startActivities) launches the whole list, falling back to
 * the last intent alone when the batch launch is refused.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

public final class BackStackBuilder implements Iterable<Intent> {

    /**
     * An activity implementing this can supply its own parent intent; addFromActivity tries it
     * before the parent declared through NavUtils.
     */
    public static interface IntentSource {
        public Intent getParentIntent();
    }

    public final Context context;
    /**
     * Order matters: index 0 becomes the task root, and the last entry is the activity the user
     * sees.
     */
    public final ArrayList<Intent> intents = new ArrayList<Intent>();

    public BackStackBuilder(Context context) {
        this.context = context;
    }

    public static BackStackBuilder create(Context context) {
        return new BackStackBuilder(context);
    }

    public BackStackBuilder addIntent(Intent nextIntent) {
        intents.add(nextIntent);
        return this;
    }

    /**
     * If the intent has no explicit component, the activity it resolves to is used instead; when
     * nothing resolves, only the intent itself is appended, with no parents.
     */
    public BackStackBuilder addWithParents(Intent nextIntent) {
        ComponentName target = nextIntent.getComponent();
        if (target == null) {
            target = nextIntent.resolveActivity(context.getPackageManager());
        }

        if (target != null) {
            addParentChain(target);
        }

        addIntent(nextIntent);
        return this;
    }

    /**
     * The parent intent itself is appended after its own ancestors, so the source activity is not
     * part of the stack. If neither source yields a parent, the list is left unchanged.
     */
    public BackStackBuilder addFromActivity(Activity sourceActivity) {
        Intent parent = (sourceActivity instanceof BackStackBuilder.IntentSource)
                ? ((BackStackBuilder.IntentSource) sourceActivity).getParentIntent()
                : null;

        if (parent == null) {
            parent = NavUtils.getParentActivityIntent(sourceActivity);
        }

        if (parent != null) {
            ComponentName target = parent.getComponent();
            if (target == null) {
                target = parent.resolveActivity(context.getPackageManager());
            }

            addParentChain(target);
            addIntent(parent);
        }

        return this;
    }

    public BackStackBuilder addParentChain(ComponentName sourceActivityName) {
        // Every ancestor is inserted at this same index, so later (farther) ancestors push earlier
        // ones right. For a chain C→B→A, B goes in first, then A lands before it, giving [A, B].
        final int insertAt = intents.size();

        try {
            Intent parent = NavUtils.getParentActivityIntent(context, sourceActivityName);
            for (; parent != null;
                 parent = NavUtils.getParentActivityIntent(context, parent.getComponent())) {
                intents.add(insertAt, parent);
            }
        } catch (PackageManager.NameNotFoundException ex) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            // Ancestors found before the failing lookup stay in the list when this is thrown.
            throw new IllegalArgumentException(ex);
        }

        return this;
    }

    public void startActivities() {
        startWithOptions(null);
    }

    @Deprecated
    @Override
    public Iterator<Intent> iterator() {
        return intents.iterator();
    }

    /**
     * Throws IllegalStateException when no intent was added; the null options passed by
     * startActivities mean no launch options.
     */
    public void startWithOptions(Bundle options) {
        if (intents.isEmpty()) {
            throw new IllegalStateException(
                    "No intents added to TaskStackBuilder; cannot startActivities");
        }

        Intent[] intents = this.intents.toArray(new Intent[this.intents.size()]);
        // The root intent is copied before the flags are added, so the stored list is untouched.
        // NEW_TASK with CLEAR_TASK replaces any existing task, and TASK_ON_HOME places it above
        // the home screen.
        intents[0] = new Intent(intents[0])
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_TASK_ON_HOME);

        // If the batch launch returns false, only the top intent is started in a new task, without
        // the stack beneath it.
        if (!ContextCompat.startActivities(context, intents, options)) {
            Intent endTask = new Intent(intents[intents.length - 1]);
            endTask.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(endTask);
        }
    }

}
