/*
 * Fills itself with an AdViewPager, and setViewRes gives that pager one centre-cropped ImageView
 * page per drawable resource id. Pages are built when the pager asks for them and removed from the
 * container when it lets them go.
 */
package com.zq.app.lib.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

/**
 * A banner: each image is a page of an AdViewPager.
 */
public class BannerLayout extends FrameLayout {

    private final AdViewPager pager;

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new AdViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The list is read on every pager call, so it has to stay unchanged once passed; an empty list
     * gives a pager with no pages.
     */
    public void setViewRes(final List<Integer> res) {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return res.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page matches
                // only its own view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(res.get(position));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Undoes the addView in instantiateItem; a page that comes back is built again
                // from its resource id.
                container.removeView((View) object);
            }
        });
    }
}
