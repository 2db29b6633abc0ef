/*
 * Stores icons as bitmaps in a Picasso LruCache, keyed by the decimal form of the id (3 becomes
 * "3"). Drawables that are not bitmaps are drawn into a new bitmap first. getIcon wraps the stored
 * bitmap in a new BitmapDrawable, using resources from a weakly held context.
 */
package com.mivorio.dev244056.app230823;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruDrawableCache implements DrawableCache {
  private final LruCache cache;
  
  private WeakReference<Context> contextRef = null;

  public LruDrawableCache(Context context) {
    this.cache = new LruCache(context);
    contextRef = new WeakReference<Context>(context);
  }

  @Override
  public Drawable getIcon(int id) {
    Drawable result = null;
    Bitmap bitmap = this.cache.get(Integer.toString(id));

    Resources res = null;
    if (contextRef != null) {
      Context context = contextRef.get();
      if (context != null)
        res = context.getResources();
    }
    
    // Returns null when the context has been collected, even if the bitmap is cached.
    if (bitmap != null && res != null)
      result = new BitmapDrawable(res, bitmap);
    return result;
  }
  

  @Override
  public void putIcon(int id, Drawable icon) {
    Bitmap bitmap = null;

    if (icon instanceof BitmapDrawable) {
      bitmap = ((BitmapDrawable) icon).getBitmap();
    } else {
      // Shapes and colors report -1 for intrinsic size, so the size is clamped to at least 1x1.
      int width = icon.getIntrinsicWidth();
      int height = icon.getIntrinsicHeight();
      
      if(width <= 0)
        width = 1;
      
      if(height <= 0)
        height = 1;
      
      bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      // This also sets the bounds on the caller's own drawable object.
      icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      icon.draw(canvas);
    }

    if (bitmap != null)
      this.cache.set(Integer.toString(id), bitmap);
  }

  @Override
  public boolean hasIcon(int id) {
    // The lookup counts as an access, so checking also refreshes the entry's LRU position.
    return this.cache.get(Integer.toString(id)) != null;
  }
}
