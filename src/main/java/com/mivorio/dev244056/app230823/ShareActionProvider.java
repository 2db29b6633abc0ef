package com.mivorio.dev244056.app230823;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;

import java.util.List;

/**
 * The share menu item's provider: its submenu lists the activities that take the share intent,
 * heaviest first, and starts the one chosen. It offers none while its callback says disabled.
 */
public final class ShareActionProvider extends ActionProvider {
    /** Set by the activity; without it sharing is disabled. */
    ShareEnabledCheck enabledCheck;

    /**
     * Holds this provider; see ShareEnabledCheck above for when sharing is enabled.
     */
    private final ShareCallback callback = new ShareProviderCallback(this);
    private final Context context;
    private final ShareHost host;
    private Intent shareIntent;

    public ShareActionProvider(Context context) {
        super(context);
        this.context = context;
        host = new ShareHost(context);
    }

    void setShareIntent(Intent intent) {
        shareIntent = intent;
    }

    /**
     * No action view: the item shows as a plain menu item that opens the submenu.
     */
    @Override
    public View onCreateActionView() {
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return true;
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        // The submenu is prepared on every open, so clearing it keeps targets from repeating.
        subMenu.clear();
        // With no intent set or sharing disabled the submenu opens empty.
        if (shareIntent == null || !callback.isEnabled()) {
            return;
        }
        PackageManager pm = context.getPackageManager();
        List<WeightedResolveInfo> targets = host.getTargets(shareIntent);
        for (int i = 0; i < targets.size(); i++) {
            // Final so each item's listener shares its own target.
            final WeightedResolveInfo target = targets.get(i);
            // Item id and order are the index in the weight-sorted list at the time the submenu
            // opens.
            subMenu.add(0, i, i, target.resolveInfo.loadLabel(pm))
                    .setIcon(target.resolveInfo.loadIcon(pm))
                    .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            share(target);
                            return true;
                        }
                    });
        }
    }

    /**
     * Starts the target with the share intent and adds to its weight.
     */
    void share(WeightedResolveInfo target) {
        ActivityInfo info = target.resolveInfo.activityInfo;
        // A copy, so the share intent keeps no component and ShareHost still finds it equal to the
        // last query.
        Intent intent = new Intent(shareIntent);
        intent.setComponent(new ComponentName(info.packageName, info.name));
        context.startActivity(intent);
        // Weighted after the start, so the next opening lists this target higher.
        host.choose(target);
    }
}
