/*
 * Shows a swipeable pager of images taken from the intent's list, making one ImageView for each
 * page the pager asks for and removing it when the pager drops that page. The adapter reads the
 * urls field on every call, so the list is set before the adapter is attached; a missing extra
 * gives an empty pager instead of a null list.
 */
package com.jalrevan.wellbeing.view;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.global.BaseActivity;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;

import java.util.ArrayList;

/**
 * Full-screen pages of images. Extras: "image_urls" (ArrayList of String, the images) and
 * "image_index" (int, the page to open at). A bare stored name is loaded from the bucket
 * (ApiUrls.ossBucketBaseUrl), as GlideImageLoader does. A tap on an image closes the screen.
 */
public class ImagePagerActivity extends BaseActivity {
    private ViewPager pager;
    private ArrayList<String> urls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagepager);
        urls = getIntent().getStringArrayListExtra("image_urls");
        if (urls == null) {
            urls = new ArrayList<String>();
        }
        pager = (ViewPager) findViewById(R.id.vp_imagepager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The object instantiateItem returns for each page is its ImageView itself, so
                // this check is plain identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImagePagerActivity.this);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                String url = urls.get(position);
                // A value containing "://" or starting with "/" is loaded as it is; anything else,
                // such as "a.jpg", is loaded from ApiUrls.ossBucketBaseUrl + "a.jpg".
                Glide.with(ImagePagerActivity.this).load(url.contains("://") || url.startsWith("/")
                        ? url : ApiUrls.ossBucketBaseUrl + url).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Called after the adapter is set so the index has pages to land on; ViewPager clamps an
        // index past the last page.
        pager.setCurrentItem(getIntent().getIntExtra("image_index", 0));
    }
}
