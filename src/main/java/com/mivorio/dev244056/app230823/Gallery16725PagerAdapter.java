package com.mivorio.dev244056.app230823;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * FragmentStatePagerAdapter for the gallery's photos that keeps weak references
 * to its fragments. This implementation is not thread-safe in any way. (Use in main thread only.)
 */
public final class Gallery16725PagerAdapter extends FragmentStatePagerAdapter {
	
	/**
	 * Maps each position to a WeakReference to its fragment. Entries are cleared rather than
	 * removed, so a position may hold an emptied reference.
	 */
	private Map fragmentRefs = new HashMap();
		
    final Gallery16725 gallery;
    public Gallery16725PagerAdapter(Gallery16725 gallery, FragmentManager fm) {
        super(fm);
        this.gallery = gallery;
    }
    
    /**
     * Return a cached version of a Fragment view if it exists, else return null.
     * (A reference may exist but it may have been cleared.)
     */
    public final Fragment getCachedFragment(int position) {
    	WeakReference ref = (WeakReference) fragmentRefs.get(position);
    	return (ref != null ? (Fragment) ref.get() : null);
    }
    
	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
		
		// remove fragment reference
		WeakReference ref = (WeakReference) fragmentRefs.get(position);
		// Because the entry is kept but emptied, getCachedFragment returns null for this position
		// until it is instantiated again.
		if (ref != null) {
			ref.clear();
		}
	}
    
    /**
     * The count comes from the photo file array. Titles and captions are read at the same index,
     * so those arrays must be at least as long.
     */
    @Override
    public final int getCount() {
    	// get count of images from a string array
    	return gallery.getResources().getStringArray(R.array.Gallery16725_photo_files).length;
    }
    
    @Override
    public final Fragment getItem(int pos) {
    	// create a viewer fragment for page pos
    	PhotoViewerFragment f = null;
    	
    	Resources r = gallery.getResources();
    	if (r != null) {
            String[] photoList = r.getStringArray(R.array.Gallery16725_photo_files);
            String[] titleList = r.getStringArray(R.array.Gallery16725_photo_titles);
            String[] captionList = r.getStringArray(R.array.Gallery16725_photo_captions);

            // get images from assets
            if (photoList != null && titleList != null && captionList != null) {
                final String assetsRoot = "Gallery16725/gallery_230823_244056_16725/";
                // The asset path is the gallery's root folder plus the file name from the array.
                f = PhotoViewerFragment.newInstance(assetsRoot + photoList[pos], 
                		titleList[pos], captionList[pos], 
                		gallery.infoVisible, gallery.viewerMode);
            }
    	}
    	
    	return f;
    }
    
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
    	Object obj;
    	
    	// let the FragmentPagerAdapter do its job
    	obj = super.instantiateItem(container, position);
    	
    	// keep track of its fragment view
    	if (obj != null) {
    		// Assumes getItem only produces PhotoViewerFragment. Super may return an existing
    		// fragment or one built by getItem, and either way that one is tracked.
    		PhotoViewerFragment f = (PhotoViewerFragment) obj;
    		// The old reference is cleared so anyone still holding it no longer reaches the
    		// earlier fragment.
    		WeakReference ref = (WeakReference) fragmentRefs.get(position);
    		if (ref != null) {
    			ref.clear();
    		}
    		fragmentRefs.put(position, new WeakReference(f));
    	}
    	
    	return obj;
    }	
    
}
