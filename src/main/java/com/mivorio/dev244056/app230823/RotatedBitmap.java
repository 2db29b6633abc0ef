/*
 * Pairs a bitmap with a rotation in degrees and caches the width and height of the box the bitmap
 * covers once rotated, recomputed whenever setBitmap gets a non-null bitmap.
 */
package com.mivorio.dev244056.app230823;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class RotatedBitmap  {

  public RotatedBitmap(final Bitmap bitmap, final int rotation) {
    // Reduced modulo 360, so 450 becomes 90 and -90 stays -90.
    this.rotation = rotation % 360;
    setBitmap(bitmap);
  }

  Bitmap bitmap;

  public final int getRotation() {
    return rotation % 360;
  }

  public final void setBitmap(final Bitmap bitmap) {
    this.bitmap = bitmap;
    if (this.bitmap != null) {
      width = bitmap.getWidth();
      height = bitmap.getHeight();
      computeBounds();
    }
  }

  int rotation;
  int width;
  int height;
  int rotatedWidth;
  int rotatedHeight;

  /**
   * Computes and saves the width and height of the bitmap's bounds after
   * rotation.
   */
  final void computeBounds() {
    // Only the size of the mapped rectangle is kept, so the translations do not change the result;
    // a 200x100 bitmap at 90 degrees gives about 100x200.
    final Matrix matrix = new Matrix();
    final int width2 = width / 2;
    matrix.preTranslate(-width2, -(height / 2));
    matrix.postRotate(rotation);
    matrix.postTranslate(width2, width2);
    final RectF bounds = new RectF(0, 0, width, height);
    matrix.mapRect(bounds);

    rotatedWidth = (int) bounds.width();
    rotatedHeight = (int) bounds.height();
  }
}
