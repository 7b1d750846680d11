/*
 * Draws a row of page-indicator dots over a ViewPager's pages and marks the current page with a
 * different image. The two dot images come from XML attributes or from the setters. Each draw pass
 * loads both images and places the dots using the size cached in onSizeChanged.
 */
package com.zq.app.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.zq.app.lib.R;

public class AdViewPager extends ViewPager {

    private int mTotalWidth;

    private int mTotalHeight;

    private Rect mSrcRect, mDestRect;

    private Paint mPaint;

    private int pointSrc;

    private int currentPointSrc;


    public AdViewPager(Context context) {
        this(context, null);
    }

    public AdViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // When the attributes are missing, the library's point and point_p drawables are used.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AdViewPager, 0, 0);
        pointSrc = a.getResourceId(R.styleable.AdViewPager_pointSrc, R.drawable.point);
        currentPointSrc = a.getResourceId(R.styleable.AdViewPager_currentPointSrc, R.drawable.point_p);
        a.recycle();
        mPaint = new Paint();
        mPaint.setFilterBitmap(true);
        mPaint.setDither(true);
        // Only the top-left 32×32 pixels of each dot image are sampled, then scaled into a 40×40
        // target.
        mSrcRect = new Rect(0, 0, 32, 32);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cached because dispatchDraw places the dots from these values; both stay zero until the
        // first size change.
        this.mTotalWidth = w;
        this.mTotalHeight = h;
    }

    public void setPointSrc(int pointSrc) {
        this.pointSrc = pointSrc;
        // Redraws so the new image shows at once.
        this.invalidate();
        this.requestLayout();
    }

    public void setCurrentPointSrc(int currentPointSrc) {
        this.currentPointSrc = currentPointSrc;
        this.invalidate();
        this.requestLayout();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Both resources must resolve to a BitmapDrawable, or this cast throws ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) ContextCompat.getDrawable(getContext(), pointSrc)).getBitmap();//获取到原始的bitmap
        Bitmap currentBitmap = ((BitmapDrawable) ContextCompat.getDrawable(getContext(), currentPointSrc)).getBitmap();//获取到原始的bitmap
        // One 40-pixel dot a page, drawn over the pages; the row is centred on the page in view,
        // which starts getScrollX() pixels into the canvas.
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        // With a width of 1080 and 5 pages, the row starts 540 − 100 = 440 pixels into the visible
        // page and ends at 640.
        int placex = getScrollX() + mTotalWidth / 2 - count * 20;
        // The dots sit in the bottom 40 pixels of the view.
        int placey = mTotalHeight - 40;
        for (int i = 0; i < count; i++) {
            mDestRect = new Rect(placex, placey, placex + 40, placey + 40);
            if(i == getCurrentItem()){
                canvas.drawBitmap(currentBitmap, mSrcRect, mDestRect, mPaint);
            }else {
                canvas.drawBitmap(bitmap, mSrcRect, mDestRect, mPaint);
            }
            placex += 40;
        }

    }
}
