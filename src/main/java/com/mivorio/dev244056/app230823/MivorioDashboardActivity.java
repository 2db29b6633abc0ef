/*
 * Shows the launcher grid, whose positions line up with the activity_classes array, and starts the
 * activity at the tapped position. onCreate sets up the action bar, the grid adapter and the
 * column-count listener. Each start reports the screen to analytics, and destroy releases the
 * adapter. Menus and the about dialog go to ActivityHelper.
 */
package com.mivorio.dev244056.app230823;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * The launcher: one grid button per module in activity_classes; a tap opens that module.
 */
public final class MivorioDashboardActivity extends SherlockActivity {
    private ButtonGridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mivorio_dashboard);

        ActivityHelper.configureActionBar(getSupportActionBar(), true);
        ActivityHelper.setActionBarTitle(getSupportActionBar(), getString(R.string.app_name));

        GridView grid = (GridView) findViewById(R.id.gridview);
        adapter = new ButtonGridAdapter(this);
        grid.setAdapter(adapter);
        // Picks the column count once the grid's width is known.
        grid.getViewTreeObserver().addOnGlobalLayoutListener(new GridColumnLayoutListener(this));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openModule(position);
            }
        });
    }

    /**
     * Starts the activity named at this position of activity_classes; an unknown name starts nothing.
     */
    private void openModule(int position) {
        // The array is read on every tap and indexed directly by position, so the grid and the
        // array must list the modules in the same order.
        String[] modules = getResources().getStringArray(R.array.activity_classes);
        String className = ActivityHelper.resolveActivityClass(this, modules[position]);
        if (!className.equals("")) {
            Intent intent = new Intent();
            // setClassName with this context looks the class up in this app's own package.
            intent.setClassName(this, className);
            startActivity(intent);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // initialize runs before trackScreen on every start, so the tracker is set up before the
        // screen is reported.
        AnalyticsTracker.getInstance().initialize(this);
        AnalyticsTracker.getInstance().trackScreen(getString(R.string.app_name));
    }

    @Override
    protected void onDestroy() {
        adapter.release();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ActivityHelper.inflateMenus(getSupportMenuInflater(), menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // ActivityHelper sees the item first; only items it doesn't handle fall through to the
        // default handling.
        return ActivityHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Dialog id 0 is the about dialog; any other id gets the default, which is null for ids
        // the activity doesn't define.
        return (id == 0) ? ActivityHelper.createAboutDialog(this) : super.onCreateDialog(id);
    }
}
