package pl.quaralia.aol.mobile.android.common;

import android.graphics.Color;

/**
 * Color utility methods.
 */
public class ColorUtil {

	/**
	 * Get Bravimex dark blue color.
	 * 
	 * @return color
	 */
	public static int getBravimexBackgroundColor() {
		// Channels are 0..255; this gives 0x002F5F, and Color.rgb adds full alpha, so 0xFF002F5F.
		final int r = 0;
		final int g = 47;
		final int b = 95;

		return Color.rgb(r, g, b);
	}

}
