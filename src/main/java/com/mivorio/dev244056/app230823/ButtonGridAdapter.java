/*
 * Feeds a dashboard grid with one entry per index of the titles string array, taking the subtitle
 * from the matching index. getView reuses rows through a ViewHolder kept in each row's tag and
 * fills in the title and subtitle. It shows the icon from the IconLoader's cache or queues an
 * IconRequest that carries a DrawableTarget for that position, starting the loader's thread when
 * needed. release and refreshResources pass recycling and reloading on to the same loader.
 */
package com.mivorio.dev244056.app230823;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class ButtonGridAdapter extends BaseAdapter {
    protected final LayoutInflater inflater;
    private final Context context;

    protected int rowLayout;
    protected int thumbnailId;
    protected int titleId;
    protected int subtitleId;

    private String[] titles;
    private String[] subtitles;
    private TypedArray typedArray;
    private int defaultColor;

    private IconLoader imageLoader = null;
    @SuppressWarnings("unused")
    private Bitmap placeholder = null;

    public ButtonGridAdapter(final Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        rowLayout = R.layout.mivorio_dashboard_buttongrid_row;
        thumbnailId = R.id.dashboard_thumbnail;
        titleId = R.id.dashboard_title;
        subtitleId = R.id.dashboard_subtitle;

        Resources resources = context.getResources();
        if (resources != null) {
            titles = resources.getStringArray(R.array.activity_titles);
            subtitles = resources.getStringArray(R.array.activity_subtitles);

            // The loader and its cache are built only when resources exist, so imageLoader stays
            // null otherwise; release and refreshResources check for that.
            imageLoader = new IconLoader(new LruDrawableCache(context), context);
            try {
                // On success the return skips the fallback below; a NotFoundException falls
                // through to it instead.
                defaultColor = resources.getColor(R.color.secondary_color);
                return;
            } catch (Resources.NotFoundException e) {
                // fall back to the default color below
            }
        }
        // Reached when resources are null or the color resource is missing.
        defaultColor = 0xFF0084C1;
    }

    public final void release() {
        if (typedArray != null) {
            typedArray.recycle();
        }
        if (imageLoader != null) {
            imageLoader.recycleIcons();
        }
    }

    public final void refreshResources(final Context context) {
        if (context != null && imageLoader != null) {
            final Resources resources = context.getResources();
            if (resources != null) {
                imageLoader.reloadIcons(resources);
            }
        }
    }

    @Override
    public final int getCount() {
        // The count follows titles alone, so subtitles, read at the same positions, must have at
        // least as many entries.
        return titles.length;
    }

    @Override
    public final Object getItem(final int position) {
        // No item object is exposed; rows are filled straight from the arrays by position.
        return null;
    }

    @Override
    public final long getItemId(final int position) {
        // The position serves as the id, which hasStableIds may promise because the arrays do not
        // change after construction.
        return position;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final View getView(final int position, View convertView,
            final ViewGroup parent) {
        if (convertView == null) {
            // Inflated without attaching to the parent; the grid adds the row itself.
            convertView = inflater.inflate(rowLayout, parent, false);
            if (convertView != null) {
                ViewHolder holder = new ViewHolder();
                holder.titleView = (TextView) convertView.findViewById(titleId);
                holder.subtitleView = (TextView) convertView.findViewById(subtitleId);
                holder.thumbnailView = (ImageView) convertView.findViewById(thumbnailId);

                // The holder travels with the row, so a recycled convertView skips the
                // findViewById lookups.
                convertView.setTag(holder);
            }
        }

        if (convertView != null) {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            if (holder != null) {
                if (holder.thumbnailView != null) {
                    DrawableTarget target = new DrawableTarget(holder.thumbnailView, position);
                    // Tags the thumbnail with the position it now shows; the tag is cleared below
                    // once the icon came straight from the cache.
                    holder.thumbnailView.setTag(position);

                    IconLoader loader = imageLoader;
                    Drawable icon = null;
                    // Even when the cache reports the icon, getIcon may yield null, which is
                    // handled the same as a miss.
                    if (loader.cache.hasIcon(position)) {
                        icon = loader.cache.getIcon(position);
                    }
                    if (icon == null) {
                        // queue the icon for loading on the loader's thread
                        IconRequest request = new IconRequest(loader);
                        request.iconIndex = position;
                        request.callback = target;
                        // The request goes on the queue before the thread checks below, so a
                        // thread started or replaced there finds it.
                        loader.queue.add(request);
                        // A Thread can be started only once. A never-run thread is started, and a
                        // finished one, or one that may have seen an empty queue and be ending, is
                        // replaced by a new thread running the same task (one at a time).
                        if (loader.loaderThread.getState() == Thread.State.NEW) {
                            loader.loaderThread.start();
                        } else if (loader.loaderThread.getState() == Thread.State.TERMINATED
                                || loader.queue.size() == 1) {
                            loader.loaderThread = new Thread(loader.loaderRunnable);
                            loader.loaderThread.start();
                        }
                    }

                    if (icon != null) {
                        holder.thumbnailView.setImageDrawable(icon);
                        holder.thumbnailView.setTag(null);
                    } else {
                        // Clears the image a recycled row kept from its earlier position until the
                        // queued load delivers.
                        holder.thumbnailView.setImageBitmap(null);
                    }
                }

                if (holder.subtitleView != null) {
                    final String subtitle = subtitles[position];
                    holder.subtitleView.setText(subtitle);
                    // Visibility is set both ways because rows are reused: a row hidden for an
                    // empty subtitle must be shown again for a later position that has one.
                    if (subtitle.equals("")) {
                        // hide
                        holder.subtitleView.setVisibility(View.GONE);
                    } else {
                        // show
                        holder.subtitleView.setVisibility(View.VISIBLE);
                    }
                }

                if (holder.titleView != null) {
                    holder.titleView.setText(titles[position]);
                }
            }
        }

        return convertView;
    }
}
