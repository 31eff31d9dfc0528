/*
 * Shows one image full screen for a URL passed through the fragment arguments, with pinch zoom
 * from PhotoViewAttacher. newInstance stores the URL and onCreate reads it back. onCreateView
 * wires the views so that a tap on the image, the background or the zoomed photo finishes the host
 * activity. onActivityCreated starts the Glide load, and its target hides the progress bar when
 * the load ends.
 */
package com.jalrevan.wellbeing.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.gesture.PhotoViewAttacher;

public class ImageDetailFragment extends Fragment {
	private String imageUrl;
	private ImageView mImageView;
	private FrameLayout imageBackground;
	private ProgressBar progressBar;
	private PhotoViewAttacher photoViewAttacher;
	public ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Keeping the URL in the arguments bundle rather than a field lets it survive the fragment
	 * being recreated by the system.
	 */
	public static ImageDetailFragment newInstance(String imageUrl) {
		ImageDetailFragment f = new ImageDetailFragment();

		Bundle args = new Bundle();
		args.putString("url", imageUrl);
		f.setArguments(args);

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// imageUrl is null when the fragment was created without arguments.
		imageUrl = getArguments() != null ? getArguments().getString("url") : null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.image_detail_fragment,
				container, false);
		mImageView = (ImageView) v.findViewById(R.id.image);
		imageBackground = (FrameLayout) v.findViewById(R.id.image_bg);
		mImageView.setOnClickListener(new View.OnClickListener() {//图片点击事件
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		imageBackground.setOnClickListener(new View.OnClickListener() {//背景点击事件
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});


		// The attacher wraps mImageView and has to be told to update whenever a new drawable is
		// set, which displayImage does.
		photoViewAttacher = new PhotoViewAttacher(mImageView);//图片逐渐放大
		photoViewAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
			@Override
			public void onPhotoTap(View view, float x, float y) {
				getActivity().finish();
			}
		});

		progressBar = (ProgressBar) v.findViewById(R.id.loading);
		return v;
	}

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The bar is shown before the request and hidden in both the failure and the success
        // callbacks.
        progressBar.setVisibility(View.VISIBLE);
        SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // Any exception from showing the toast or hiding the bar is caught and dropped
                // here.
                try {
                    Toast.makeText(getActivity(), "图片无法显示", Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                displayImage(resource, transition);
            }

            public void displayImage(Drawable bitmap, Transition<? super Drawable> transition) {

                mImageView.setImageDrawable(bitmap);
                progressBar.setVisibility(View.GONE);
                // Makes the attacher recompute its zoom state for the size of the newly set
                // drawable.
                photoViewAttacher.update();
            }
        };

        Glide.with(getActivity())
                .load(imageUrl)
                .apply(new RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(simpleTarget);

    }
}
