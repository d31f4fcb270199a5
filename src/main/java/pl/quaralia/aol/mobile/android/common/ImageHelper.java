package pl.quaralia.aol.mobile.android.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * General utilities for bitmaps.
 */
public class ImageHelper {

	/**
	 * Decodes an image file into a bitmap that fits in the requested size. The file is first
	 * decoded with the largest power-of-two sample size that keeps it at least as large as the
	 * requested size, so a big image never has to be held in memory whole, and then scaled down to
	 * fit, keeping its proportions.
	 * 
	 * @param absolutePath
	 *            absolute path of the image file
	 * @param reqWidth
	 *            maximum width in pixels
	 * @param reqHeight
	 *            maximum height in pixels
	 * @return the decoded bitmap, or null if the file could not be decoded
	 */
	public static Bitmap decodeSampledBitmap(String absolutePath, int reqWidth, int reqHeight) {
		// First pass reads only the image size.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(absolutePath, options);

		int sampleSize = 1;
		while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
			sampleSize *= 2;
		}

		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		Bitmap sampled = BitmapFactory.decodeFile(absolutePath, options);
		if (sampled == null) {
			return null;
		}

		float scale = Math.min((float) reqWidth / sampled.getWidth(), (float) reqHeight / sampled.getHeight());
		if (scale >= 1) {
			return sampled;
		}

		int width = Math.max(1, Math.round(sampled.getWidth() * scale));
		int height = Math.max(1, Math.round(sampled.getHeight() * scale));
		Bitmap scaled = Bitmap.createScaledBitmap(sampled, width, height, true);
		if (scaled != sampled) {
			sampled.recycle();
		}
		return scaled;
	}

	/**
	 * Returns a new bitmap with the content of the given one and its corners rounded; the area
	 * outside the corners is transparent. The source bitmap is left unchanged.
	 * 
	 * @param src
	 *            source bitmap
	 * @param radiusX
	 *            horizontal radius of the corners in pixels
	 * @param radiusY
	 *            vertical radius of the corners in pixels
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap src, int radiusX, int radiusY) {
		Bitmap output = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Rect rect = new Rect(0, 0, src.getWidth(), src.getHeight());

		// The rounded rectangle is drawn as a mask, then the source is drawn only where the mask is.
		canvas.drawARGB(0, 0, 0, 0);
		canvas.drawRoundRect(new RectF(rect), radiusX, radiusY, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(src, rect, rect, paint);

		return output;
	}

}
