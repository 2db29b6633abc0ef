package com.mivorio.dev244056.app230823;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One gallery page: an asset photo fitted to the page, with its title and caption below it. A tap
 * toggles the gallery's info; in viewer mode a pinch zooms the photo.
 */
public final class PhotoViewerFragment extends Fragment implements BitmapCallback {
    /**
     * Argument keys; the arguments survive the fragment being recreated, so all its state lives
     * there.
     */
    private static final String ARG_ASSET_PATH = "assetPath";
    private static final String ARG_TITLE = "title";
    private static final String ARG_CAPTION = "caption";
    private static final String ARG_INFO_VISIBLE = "infoVisible";
    private static final String ARG_VIEWER_MODE = "viewerMode";

    /** Milliseconds a photo zoomed out below its fitted size takes to ease back. */
    private static final int EASE_BACK_MILLIS = 250;

    private ImageView photo;
    private View info;
    /** The shown photo; its bounds are what the photo is fitted by. */
    private RotatedBitmap shown;

    static PhotoViewerFragment newInstance(String assetPath, String title, String caption, boolean infoVisible, boolean viewerMode) {
        Bundle args = new Bundle();
        args.putString(ARG_ASSET_PATH, assetPath);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CAPTION, caption);
        args.putBoolean(ARG_INFO_VISIBLE, infoVisible);
        args.putBoolean(ARG_VIEWER_MODE, viewerMode);
        PhotoViewerFragment f = new PhotoViewerFragment();
        f.setArguments(args);
        return f;
    }

    String getAssetPath() {
        return getArguments().getString(ARG_ASSET_PATH);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        View page = inflater.inflate(R.layout.gallery_photo_page, container, false);
        photo = (ImageView) page.findViewById(R.id.gallery_photo);
        info = page.findViewById(R.id.gallery_photo_info);
        ((TextView) page.findViewById(R.id.gallery_photo_title)).setText(args.getString(ARG_TITLE));
        ((TextView) page.findViewById(R.id.gallery_photo_caption)).setText(args.getString(ARG_CAPTION));
        // Needs info found first; setInfoVisible skips a null view.
        setInfoVisible(args.getBoolean(ARG_INFO_VISIBLE));

        // Refit the photo whenever the page changes size.
        photo.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                    int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    fit();
                }
            }
        });
        // Must come after photo is found: the pinch listener keeps the view it is given.
        photo.setOnTouchListener(new PhotoTouchListener(args.getBoolean(ARG_VIEWER_MODE)));

        // A cache hit comes back at once; otherwise onBitmapLoaded follows.
        Activity gallery = getActivity();
        // The host must be one of the two galleries; any other activity fails the cast.
        BitmapLoader loader = (gallery instanceof Gallery16723) ? ((Gallery16723) gallery).bitmapLoader
                : ((Gallery16725) gallery).bitmapLoader;
        BitmapDrawable cached = loader.load(getAssetPath(), this);
        if (cached != null) {
            onBitmapLoaded(cached);
        }
        return page;
    }

    @Override
    public void onDestroyView() {
        // Nulled so a photo loading after the view is gone is dropped in onBitmapLoaded.
        photo = null;
        info = null;
        super.onDestroyView();
    }

    @Override
    public void onBitmapLoaded(BitmapDrawable drawable) {
        // The page's view may be gone by the time the photo arrives.
        if (photo != null) {
            shown = new RotatedBitmap(drawable.getBitmap(), 0);
            // A cached photo's drawable assumes 160 dpi; the view's own resources draw it at the
            // pixel size it is fitted by.
            photo.setImageBitmap(drawable.getBitmap());
            // Refits, which also throws away any zoom on the previous photo.
            fit();
        }
    }

    void setInfoVisible(boolean visible) {
        if (info != null) {
            info.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The matrix that fits the shown photo's bounds inside the page, centred.
     */
    private Matrix fittedMatrix() {
        // Example: a 4000x3000 photo on a 1080x1920 page gives min(0.27, 0.64) = 0.27, drawing it
        // at 1080x810.
        float scale = Math.min((float) photo.getWidth() / shown.rotatedWidth,
                (float) photo.getHeight() / shown.rotatedHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Centres the rest: for that photo (1920 - 810) / 2 = 555 pixels above and below, nothing
        // at the sides.
        matrix.postTranslate((photo.getWidth() - shown.rotatedWidth * scale) / 2,
                (photo.getHeight() - shown.rotatedHeight * scale) / 2);
        return matrix;
    }

    /** Shows the photo fitted, once both the photo and the page's size are known. */
    private void fit() {
        // Before the first layout the width is 0, which would scale the photo to nothing.
        if (shown != null && photo.getWidth() > 0) {
            photo.setImageMatrix(fittedMatrix());
        }
    }

    /**
     * After a pinch: a photo zoomed out below its fitted size eases back to it.
     */
    private void easeBackIfZoomedOut() {
        if (shown == null || photo.getWidth() == 0) {
            return;
        }
        final float[] from = new float[9];
        final float[] to = new float[9];
        photo.getImageMatrix().getValues(from);
        fittedMatrix().getValues(to);
        // Only a zoom below the fitted scale eases back; a zoomed-in photo keeps its zoom.
        if (from[Matrix.MSCALE_X] >= to[Matrix.MSCALE_X]) {
            return;
        }
        // Held locally so the animation keeps drawing to this view even after onDestroyView nulls
        // the field.
        final ImageView view = photo;
        // A linear 0 to 250 over 250 ms makes the animated value the elapsed milliseconds.
        ValueAnimator animator = ValueAnimator.ofFloat(0, EASE_BACK_MILLIS).setDuration(EASE_BACK_MILLIS);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (Float) animation.getAnimatedValue();
                float[] values = new float[9];
                for (int i = 0; i < 9; i++) {
                    // Each of the nine matrix values moves on its own from the pinched value to
                    // the fitted one.
                    values[i] = from[i] + Easing.easeOutCubic(t, to[i] - from[i], EASE_BACK_MILLIS);
                }
                Matrix matrix = new Matrix();
                matrix.setValues(values);
                view.setImageMatrix(matrix);
            }
        });
        animator.start();
    }

    /** A tap toggles the info in the gallery; the gallery is either of the two. */
    private void toggleGalleryInfo() {
        Activity gallery = getActivity();
        if (gallery instanceof Gallery16723) {
            ((Gallery16723) gallery).toggleInfo();
        } else if (gallery instanceof Gallery16725) {
            ((Gallery16725) gallery).toggleInfo();
        }
    }

    /**
     * Feeds the photo's touches to a tap detector and, in viewer mode, to the pinch zoom.
     */
    private final class PhotoTouchListener implements View.OnTouchListener {
        private final boolean viewerMode;
        private final GestureDetector tapDetector;
        private final TwoFingerGestureDetector pinchDetector;

        PhotoTouchListener(boolean viewerMode) {
            this.viewerMode = viewerMode;
            tapDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    toggleGalleryInfo();
                    return true;
                }
            });
            pinchDetector = new TwoFingerGestureDetector(getActivity(), new PhotoScaleListener(photo));
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every event reaches the tap detector, in viewer mode or not.
            tapDetector.onTouchEvent(event);
            if (viewerMode) {
                // While two fingers pinch, the pager must not take the gesture for a swipe.
                v.getParent().requestDisallowInterceptTouchEvent(pinchDetector.onTouchEvent(event));
                // One of the two fingers lifting ends the pinch.
                if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getPointerCount() == 2) {
                    easeBackIfZoomedOut();
                }
            }
            // Taking every event, including the first down, keeps the rest of the gesture coming
            // to this view.
            return true;
        }
    }
}
