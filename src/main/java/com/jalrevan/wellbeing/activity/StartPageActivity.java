/*
 * Runs a first-launch guide of five swipeable pages with a row of five dots that marks the current
 * page. The enter button appears only on the last page, and it opens the home screen or the login
 * screen depending on the stored "isLogin" flag, then finishes this activity. ButterKnife binds
 * the pager, button and dot container in onCreate, and onCreate must do this before it uses them.
 */
package com.jalrevan.wellbeing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.fragment.HomeActivity;

import java.util.ArrayList;

public class StartPageActivity extends Activity {

    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.start_in)
    Button startIn;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    private ImageView[] indicatorImages;
    private ArrayList<View> pageViews;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏并全屏显示
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_startpage);
        ButterKnife.bind(this);
        // The button stays hidden until onPageSelected reaches the last page.
        startIn.setVisibility(View.GONE);
        initIndicator();
        LayoutInflater inflater = getLayoutInflater();
        View view1 = inflater.inflate(R.layout.start_page1, null);
        View view2 = inflater.inflate(R.layout.start_page2, null);
        View view3 = inflater.inflate(R.layout.start_page3, null);
        View view4 = inflater.inflate(R.layout.start_page4, null);
        View view5 = inflater.inflate(R.layout.start_page5, null);
        pageViews = new ArrayList<View>();
        pageViews.add(view1);
        pageViews.add(view2);
        pageViews.add(view3);
        pageViews.add(view4);
        pageViews.add(view5);

        // Pages come from the fixed pageViews list. Each page's own view is used as its key, which
        // is why isViewFromObject compares by identity.
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() { // view的数量
                return pageViews.size();
            }

            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView(pageViews.get(position));
            }

            @Override
            public Object instantiateItem(View container, int position) {
                ((ViewPager) container).addView(pageViews.get(position));
                return pageViews.get(position);
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }
        };
        viewpage.setAdapter(pagerAdapter);
        viewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Index 4 is the last of the five pages.
                if (position == 4) {
                    startIn.setVisibility(View.VISIBLE);
                } else {
                    startIn.setVisibility(View.GONE);
                }
                updateIndicator(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initIndicator() {
        // Builds five dots: the first is pink, and each later one is white with a 20-pixel left
        // margin.
        indicatorImages = new ImageView[5];
        for (int i = 0; i < 5; i++) {
                View view=LayoutInflater.from(this).inflate(R.layout.indicator_image,null);
                view.findViewById(R.id.indicator_iamge).setBackgroundResource(R.drawable.shape_origin_point_pink);

            indicatorImages[i]= new ImageView(this);
            if(i==0){
                indicatorImages[i].setBackgroundResource(R.drawable.shape_origin_point_pink);
            }else{
                indicatorImages[i].setBackgroundResource(R.drawable.shape_origin_point_white);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(20,0,0,0);
                indicatorImages[i].setLayoutParams(layoutParams);
            }
            indicator.addView(indicatorImages[i]);
        }
    }

    private void updateIndicator(int position) {
        // Pages run from 0 to 4, so the modulo keeps the index inside the five-dot array.
        position%=5;
        for (int i = 0; i < 5; i++) {

            // Each dot is set pink and then turned white unless it matches the position, so only
            // the selected dot stays pink.
            indicatorImages[i].setBackgroundResource(R.drawable.shape_origin_point_pink);
            if (position != i) {
                indicatorImages[i].setBackgroundResource(R.drawable.shape_origin_point_white);
            }
        }
    }

    @OnClick(R.id.start_in)
    public void onViewClicked() {
        // When "isLogin" has never been stored, the default false sends the user to login.
        if (AbSharedUtil.getBoolean(StartPageActivity.this, "isLogin",false)){
            goHome();
        }else {
            goLogin();
        }

    }
    public void goHome(){
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing the guide keeps the back button from returning to it.
        finish();

    }
    public void goLogin(){
        startActivity(new Intent(this,LoginRegisterActivity.class));
        finish();
    }
}
