/*
 * One-shot global layout listener for the dashboard grid. Once the grid exists, it unregisters
 * itself and sets the column count from the grid's pixel width: 1080 gives 3 columns and 720 gives
 * 2.
 */
package com.mivorio.dev244056.app230823;

import android.view.ViewTreeObserver;
import android.widget.GridView;

final class GridColumnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MivorioDashboardActivity activity;
    
    GridColumnLayoutListener(MivorioDashboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onGlobalLayout() {
        GridView grid = (GridView) activity.findViewById(R.id.gridview);
        if(grid != null) {
            // Removed before setNumColumns, so the relayout it triggers does not call this again;
            // if the grid is missing, the listener stays registered and tries again on the next
            // layout.
            grid.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            
            if(grid.getWidth() > 1000) {
                grid.setNumColumns(3);  
            } else {
                grid.setNumColumns(2);
            }
        }
    }
}
