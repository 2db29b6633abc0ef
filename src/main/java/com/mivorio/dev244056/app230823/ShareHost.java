package com.mivorio.dev244056.app230823;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The activities that take a share intent, each weighted by how often it was chosen, heaviest
 * first.
 */
final class ShareHost {
    private final Context context;
    private final List<WeightedResolveInfo> targets = new ArrayList<WeightedResolveInfo>();
    private Intent queried;

    ShareHost(Context context) {
        this.context = context;
    }

    /**
     * The targets for this intent. They are queried again only when the intent differs from the
     * last one in action, type, data or categories, so weights last while it stays the same.
     */
    List<WeightedResolveInfo> getTargets(Intent intent) {
        // filterEquals ignores extras, so new text to share keeps the same targets and weights.
        if (queried == null || !queried.filterEquals(intent)) {
            queried = intent;
            targets.clear();
            for (ResolveInfo ri : context.getPackageManager().queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY)) {
                targets.add(new WeightedResolveInfo(this, ri));
            }
            // Collections.sort is stable, so targets of equal weight keep the order the query
            // gave.
            Collections.sort(targets);
        }
        return targets;
    }

    /**
     * A chosen target gains weight and the targets are sorted again.
     */
    void choose(WeightedResolveInfo target) {
        // Each choice adds 1; weights are lost when a differing intent is queried.
        target.weight += 1f;
        Collections.sort(targets);
    }
}
