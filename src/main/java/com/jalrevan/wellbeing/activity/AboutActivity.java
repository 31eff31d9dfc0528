/*
 * Shows the about screen: it inflates the layout, sets the title, and shows a back button that
 * closes the activity. It then loads the image whose link MyUserInfo holds into the image view
 * through GlideImageLoader.
 */
package com.jalrevan.wellbeing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.MyUserInfo;
import com.jalrevan.wellbeing.global.BaseActivity;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

public class AboutActivity extends BaseActivity {
	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		
		backButton = (TextView) findViewById(R.id.tv_back_topstyle);
		tvTitle = (TextView) findViewById(R.id.tv_title_topstyle);
		aboutImage = (ImageView) findViewById(R.id.iv_image_us);
		
		tvTitle.setText("关于我们");
		backButton.setVisibility(View.VISIBLE);
		
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// The link is read once in onCreate, so a link that changes while the screen is open shows
		// only after the screen is opened again.
		GlideImageLoader.loadGlobalImage(this, MyUserInfo.getImagelink(), aboutImage);
	}
	
	private TextView backButton;//返回按钮
	private TextView tvTitle;//title
	private ImageView aboutImage;
}
