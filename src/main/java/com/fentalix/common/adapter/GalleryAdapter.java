/*
 * Feeds a Gallery an endless row of asset pictures, each scaled to four sevenths of the screen and
 * given a faded mirror reflection underneath. Positions run up to Integer.MAX_VALUE and wrap onto
 * the picture array by modulo. The scaled bitmap goes into BitmapCache under the raw position, and
 * every getView call builds a fresh ImageView that it stores in the slot of the wrapped index.
 */
package com.fentalix.common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.fentalix.common.helper.BitmapCache;
import com.fentalix.util.DrawableLoader;
import com.fentalix.util.ScreenSize;

import java.util.HashMap;

public final class GalleryAdapter extends BaseAdapter
{
	private final String logTag = "BackgroundSelectActivity";
	private Context context = null;
	private String[] pictures = null;
	private ImageView[] imageViews = null;
	private final HashMap cachedIndexes = new HashMap();

	public GalleryAdapter(Context context, String[] pictures) {
		this.context = context;
		this.pictures = pictures;
		// One view slot per picture; this length is the modulus for wrapIndex, so the picture
		// array must not be empty or the modulo throws ArithmeticException.
		this.imageViews = new ImageView[pictures.length];
	}
	
	/**
	 * Maps an unbounded adapter position onto a picture slot; with three pictures, position 7
	 * gives 7 % 3 = 1.
	 */
	private Integer wrapIndex(int index) {
		return Integer.valueOf(index % this.imageViews.length);
	}

	public final int getCount() {
		// Reports an effectively endless list so the gallery can keep scrolling; the real items
		// repeat through wrapIndex.
		return Integer.MAX_VALUE;
	}

	public final Object getItem(int position) {
		return wrapIndex(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// Target size is four sevenths of each screen dimension; on a 480 by 800 screen that is
		// 274 wide and 457 high.
		final int MAX_HEIGHT = (ScreenSize.getHeight(context) * 4) / 7;
		final int MAX_WIDTH = (ScreenSize.getWidth(context) * 4) / 7;

		Bitmap image = null;
		if (cachedIndexes.get(position) != null) {
			image = BitmapCache.get(Integer.toString(position));
		}
		else {
			try {
				Drawable drawable = DrawableLoader.loadAsset(this.context, "pictures/" + pictures[wrapIndex(position)]);
				if (drawable == null)
					Log.i(logTag, "mImageIdscan't get");
				else
					Log.i(logTag, "mImageIdscan get");
				Bitmap original = ((BitmapDrawable) drawable).getBitmap();
				//resize the picture
				int originalWidth = original.getWidth();
				int originalHeight = original.getHeight();
				Matrix matrix = new Matrix();
				// Width and height scale independently, so the picture is stretched to the target
				// box rather than keeping its aspect ratio.
				matrix.postScale(((float) MAX_WIDTH) / originalWidth, ((float) MAX_HEIGHT) / originalHeight);
				image = Bitmap.createBitmap(original, 0, 0, originalWidth, originalHeight, matrix, true);

				BitmapCache.put(Integer.toString(position), image);
			} catch (Exception e) {
			}
		}

		final int width = image.getWidth();
		final int height = image.getHeight();

		Bitmap result = null;
		Bitmap reflect = null;
		try {
			//获取倒影
			Matrix matrix = new Matrix();
			matrix.preScale(1, -1);
			// Takes the lower half of the scaled image; the preScale(1, -1) matrix flips it about
			// the horizontal axis.
			reflect = Bitmap.createBitmap(image, 0, height / 2, width, height / 2, matrix, false);

			//对倒影处理
			result = Bitmap.createBitmap(width, height + height / 4, Bitmap.Config.ARGB_8888);

			Canvas canvas = new Canvas(result);
			canvas.drawBitmap(image, 0, 0, null);

			// The output is only height / 4 taller than the image and the reflection starts four
			// pixels below it, so only the top rows of the flipped half show; with height 400 that
			// is 100 extra rows, 96 of them reflection.
			canvas.drawBitmap(reflect, 0, height + 4, null);
			Paint paint = new Paint();
			LinearGradient shader = new LinearGradient(0, image.getHeight(), 0, result.getHeight() + 4, 0x70ffffff, 0x00ffffff, Shader.TileMode.MIRROR);
			paint.setShader(shader);
			// DST_IN keeps the pixels already drawn but multiplies their alpha by the gradient,
			// fading the reflection from alpha 0x70 to fully transparent.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
			canvas.drawRect(0, height, width, result.getHeight() + 4, paint);

			//将结果返回
			Log.i(logTag, "convertView判断" + convertView);
			imageViews[wrapIndex(position)] = new ImageView(this.context);
			Drawable drawable = new BitmapDrawable(result);
			imageViews[wrapIndex(position)].setImageDrawable(drawable);
			imageViews[wrapIndex(position)].setLayoutParams(new Gallery.LayoutParams(MAX_WIDTH, MAX_HEIGHT));
		} catch(Exception e) {
		} finally {
			if (reflect != null) {
				if(!reflect.isRecycled()) {
				}
			}
			if (result != null) {
				if(!result.isRecycled()) {
				}
			}
		}
		System.gc();
		return imageViews[wrapIndex(position)];
	}
}
