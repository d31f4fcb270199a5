package pl.quaralia.aol.mobile.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SlidingDrawer;

/**
 * Sliding drawer whose size wraps its handle and content. The stock drawer always fills its
 * parent.
 */
public class WrappingSlidingDrawer extends SlidingDrawer {

	/**
	 * Value of android:orientation for a vertical drawer, the default.
	 */
	private static final int ORIENTATION_VERTICAL = 1;

	private boolean vertical;

	private int topOffset;

	public WrappingSlidingDrawer(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WrappingSlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The superclass keeps these two attributes private, so they are read here again.
		TypedArray orientation = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.orientation },
				defStyle, 0);
		vertical = orientation.getInt(0, ORIENTATION_VERTICAL) == ORIENTATION_VERTICAL;
		orientation.recycle();
		TypedArray offset = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.topOffset }, defStyle,
				0);
		topOffset = (int) offset.getDimension(0, 0);
		offset.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		View handle = getHandle();
		View content = getContent();
		measureChild(handle, widthMeasureSpec, heightMeasureSpec);

		// The content gets the space left beside the handle and may take less of it.
		if (vertical) {
			int contentHeight = heightSize - handle.getMeasuredHeight() - topOffset;
			content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.AT_MOST));
			heightSize = handle.getMeasuredHeight() + topOffset + content.getMeasuredHeight();
			widthSize = Math.max(handle.getMeasuredWidth(), content.getMeasuredWidth());
		} else {
			int contentWidth = widthSize - handle.getMeasuredWidth() - topOffset;
			content.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.AT_MOST), heightMeasureSpec);
			widthSize = handle.getMeasuredWidth() + topOffset + content.getMeasuredWidth();
			heightSize = Math.max(handle.getMeasuredHeight(), content.getMeasuredHeight());
		}

		setMeasuredDimension(widthSize, heightSize);
	}

}
