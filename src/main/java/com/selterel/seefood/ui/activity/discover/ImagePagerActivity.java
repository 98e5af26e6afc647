/*
 * Full-screen image viewer driven by its intent: startImagePagerActivity packs the URL list, start
 * index and thumbnail size into extras, onCreate unpacks them into imgUrls and imageSize, and
 * ImageAdapter builds one ImageView per page from that shared state. A page-change listener and a
 * direct call in onCreate keep tvIndicator in step with the current page.
 */
package com.selterel.seefood.ui.activity.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MySuperAppCompatActivity;
import com.selterel.seefood.utils.ImageLoaderUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures of a moment, swiped one by one, starting at the tapped one, with "n/total"
 * below. ImageSize is the size of the tapped thumbnail, which each picture keeps until it is
 * loaded. A tap closes the viewer.
 */
public class ImagePagerActivity extends MySuperAppCompatActivity {
    public static final String INTENT_IMGURLS = "imgurls";
    public static final String INTENT_POSITION = "position";
    public static final String INTENT_IMAGESIZE = "imagesize";

    /**
     * Filled once in onCreate and read by the adapter and the indicator; it stays empty, giving
     * zero pages, when the intent has no list.
     */
    final List<String> imgUrls = new ArrayList<>();
    ImageSize imageSize;
    TextView tvIndicator;

    public static void startImagePagerActivity(Context context, List<String> imgUrls, int position, ImageSize imageSize) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // The list is copied into an ArrayList because this extra takes only that type; any List
        // may be passed in.
        intent.putStringArrayListExtra(INTENT_IMGURLS, new ArrayList<>(imgUrls));
        intent.putExtra(INTENT_POSITION, position);
        // ImageSize is Serializable so it can travel as an extra; null is allowed and skips the
        // minimum size.
        intent.putExtra(INTENT_IMAGESIZE, imageSize);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_image_pager);
        tvIndicator = (TextView) findViewById(R.id.tv_image_pager_indicator);
        List<String> urls = getIntent().getStringArrayListExtra(INTENT_IMGURLS);
        if (urls != null) {
            imgUrls.addAll(urls);
        }
        imageSize = (ImageSize) getIntent().getSerializableExtra(INTENT_IMAGESIZE);
        int position = getIntent().getIntExtra(INTENT_POSITION, 0);
        // The adapter is set before setCurrentItem so the pager has pages to move to.
        viewPager.setAdapter(new ImageAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // An out-of-range index, such as 5 with five URLs, is ignored and the pager stays on the
        // first page.
        if (position >= 0 && position < imgUrls.size()) {
            viewPager.setCurrentItem(position);
        }
        // Sets the indicator for the starting page directly rather than relying on the listener;
        // with five URLs and start index 2 it reads 3/5.
        showIndicator(viewPager.getCurrentItem());
    }

    final void showIndicator(int position) {
        // With zero or one picture there is nothing to count, so the indicator is hidden.
        if (imgUrls.size() > 1) {
            tvIndicator.setVisibility(View.VISIBLE);
            tvIndicator.setText((position + 1) + "/" + imgUrls.size());
        } else {
            tvIndicator.setVisibility(View.GONE);
        }
    }

    class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imgUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a page matches only
            // its own view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePagerActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Each page fills the pager; FIT_CENTER scales the picture to fit without cropping.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (imageSize != null && imageSize.getWidth() > 0 && imageSize.getHeight() > 0) {
                imageView.setMinimumWidth(imageSize.getWidth());
                imageView.setMinimumHeight(imageSize.getHeight());
            }
            container.addView(imageView, params);
            ImageLoaderUtils.loadImage(ImagePagerActivity.this, imgUrls.get(position), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the view instantiateItem returned, so removing it undoes that call.
            container.removeView((View) object);
        }
    }

    /**
     * Width and height of the thumbnail the viewer was opened from.
     */
    public static class ImageSize implements Serializable {
        private static final long serialVersionUID = 1L;
        private final int width;
        private final int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
