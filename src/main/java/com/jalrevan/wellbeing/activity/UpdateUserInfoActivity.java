/*
 * Shows one user's profile from the server, lets the death-detail section be opened, and posts the
 * death date and two addresses back. onCreate reads userId, then initView finds the views and adds
 * range watchers to the month and day fields. initData locks the profile fields and starts
 * loadUserInfo, and bindClickListeners wires clicks to onClick. loadUserInfo fills the form and
 * sets isDie and addressRequired from the server's isLost flag. onClick then reads dateLayout's
 * visibility and those fields to toggle the section, or to check the form with isEmpty and call
 * updateUserInfo. Both requests share abHttpUtil and the loading dialog.
 */
package com.jalrevan.wellbeing.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.BaseBean;
import com.jalrevan.wellbeing.bean.UserDetailInfoBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.utils.InputUtils;
import com.jalrevan.wellbeing.view.LoadingDialog;

/**
 * The activity is its own click listener. onClick has cases only for the back text, the death icon
 * and the save button, so clicks on the sex, name and date layouts reach no case.
 */
public class UpdateUserInfoActivity extends Activity implements View.OnClickListener{
    private TextView title;
    private TextView backText;
    private RelativeLayout sexLayout;
    private RelativeLayout nameLayout;
    private TextView sexText;
    private EditText birthYearEdit;
    private EditText birthMonthEdit;
    private EditText birthDayEdit;
    private EditText lostYearEdit;
    private EditText lostMonthEdit;
    private EditText lostDayEdit;
    private ImageView deathIcon;
    private TextView name;
    private RelativeLayout dateLayout;
    private RelativeLayout addressLayout;
    private RelativeLayout burialLayout;
    private RelativeLayout bornLayout;
    private EditText deathAddressEdit;
    private EditText burialAddressEdit;
    private Button saveButton;
    /**
     * Never reassigned in the code shown, so updateUserInfo always sends isLost as "1".
     */
    private boolean isLost =true;//判断是否临终
    /**
     * When true, isEmpty demands both addresses and the full death date. loadUserInfo sets it from
     * the server, and the icon toggle sets it together with showing or hiding the detail views.
     */
    private boolean addressRequired =true;//地址值是否必填
    /**
     * Becomes 1 only when the loaded profile has isLost == 1. After that, onClick refuses to hide
     * the detail section.
     */
    private int isDie  = 0;
    private AbHttpUtil abHttpUtil;
    /**
     * Sent as a string in both requests.
     */
    private int userId;//账号id
    private LoadingDialog loading;//加载框
    private boolean lostDateRequired =true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_userinfo);
        // Falls back to 0 when the intent has no "userId" extra. It must be read before initData,
        // because loadUserInfo posts this value.
        userId = getIntent().getIntExtra("userId",0);
        // initView has to run first, since initData and bindClickListeners use the view fields it
        // assigns.
        initView();
        initData();
        bindClickListeners();
    }

    /**
     * 初始化视图
     */
    public void initView(){
        title = (TextView) findViewById(R.id.tv_title_topstyle);
        backText = (TextView) findViewById(R.id.tv_back_topstyle);
        sexText = (TextView) findViewById(R.id.spouse_tv_sex);
        deathIcon = (ImageView) findViewById(R.id.spouse_iv_isdie);
        name = (TextView) findViewById(R.id.spouse_iv_name);
        dateLayout = (RelativeLayout) findViewById(R.id.spouse_rl_date);
        addressLayout = (RelativeLayout) findViewById(R.id.spouse_rl_address);
        burialLayout = (RelativeLayout) findViewById(R.id.spouse_rl_address1);
        bornLayout = (RelativeLayout) findViewById(R.id.spouse_rl_born);
        deathAddressEdit = (EditText) findViewById(R.id.et_go_address);
        burialAddressEdit = (EditText) findViewById(R.id.et_go_address1);
        saveButton = (Button) findViewById(R.id.spouse_bt_save);
        loading = new LoadingDialog(this,
                R.style.HKDialog);
        sexLayout = (RelativeLayout) findViewById(R.id.rl_new1_sex);//性别布局
        nameLayout = (RelativeLayout) findViewById(R.id.rl_new1_name);//名字布局
        birthYearEdit = (EditText) findViewById(R.id.date_year);
        birthMonthEdit = (EditText) findViewById(R.id.date_month);
        // Clears the month field and shows a toast for any value outside 1 to 12. For example,
        // "13" is cleared as soon as its second digit is typed, while "1" and then "12" are kept.
        birthMonthEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // setText("") runs afterTextChanged again. This empty check stops that second pass
                // before parseInt sees an empty string.
                if(!editable.toString().equals("")){
                    if((Integer.parseInt(editable.toString()) <= 0) || (Integer.parseInt(editable.toString()) > 12)){
                        birthMonthEdit.setText("");
                        AbToastUtil.showToast(UpdateUserInfoActivity.this,"请输入正确的日期");
                    }
                }
            }
        });
        birthDayEdit = (EditText) findViewById(R.id.date_day);
        // Same rule as the month watcher, with the range 1 to 31. The day is not compared with the
        // month.
        birthDayEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!editable.toString().equals("")){
                    if((Integer.parseInt(editable.toString()) <= 0) || (Integer.parseInt(editable.toString()) > 31)){
                        birthDayEdit.setText("");
                        AbToastUtil.showToast(UpdateUserInfoActivity.this,"请输入正确的日期");
                    }
                }
            }
        });
        lostYearEdit = (EditText) findViewById(R.id.date_year1);
        lostMonthEdit = (EditText) findViewById(R.id.date_month1);
        // The death-date month and day fields follow the same 1–12 and 1–31 rules as the
        // birth-date fields.
        lostMonthEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!editable.toString().equals("")){
                    if((Integer.parseInt(editable.toString()) <= 0) || (Integer.parseInt(editable.toString()) > 12)){
                        lostMonthEdit.setText("");
                        AbToastUtil.showToast(UpdateUserInfoActivity.this,"请输入正确的日期");
                    }
                }
            }
        });
        lostDayEdit = (EditText) findViewById(R.id.date_day1);
        lostDayEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!editable.toString().equals("")){
                    if((Integer.parseInt(editable.toString()) <= 0) || (Integer.parseInt(editable.toString()) > 31)){
                        lostDayEdit.setText("");
                        AbToastUtil.showToast(UpdateUserInfoActivity.this,"请输入正确的日期");
                    }
                }
            }
        });
    }


    /**
     * 绑定点击事件
     */
    public void bindClickListeners(){
        // Registered after initData, so each listener is attached while the request started by
        // loadUserInfo is still outstanding.
        backText.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        deathIcon.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        dateLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    public void initData(){
        abHttpUtil = AbHttpUtil.getInstance(this);
        // The timeout is in milliseconds: 1000 * 10 gives 10000, ten seconds.
        abHttpUtil.setTimeout(1000 * 10);
        backText.setVisibility(View.VISIBLE);
        title.setText("用户资料");
        // Disabling the profile layouts and birth-date fields leaves only the death fields
        // editable on this screen.
        bornLayout.setEnabled(false);
        sexLayout.setEnabled(false);
        nameLayout.setEnabled(false);
        dateLayout.setEnabled(false);
        birthYearEdit.setEnabled(false);
        birthMonthEdit.setEnabled(false);
        birthDayEdit.setEnabled(false);
        loadUserInfo();
    }

    /**
     * 显示页面组件
     */
    public void showDetailViews(){
        // onClick treats dateLayout's visibility as the toggle state. dateLayout must therefore
        // stay among the views this method and hideDetailViews change.
        dateLayout.setVisibility(View.VISIBLE);
        addressLayout.setVisibility(View.VISIBLE);
        burialLayout.setVisibility(View.VISIBLE);
        saveButton.setVisibility(View.VISIBLE);
        deathIcon.setImageDrawable(getResources().getDrawable(R.mipmap.open));
    }

    /**
     * 隐藏页面组件
     */
    public void hideDetailViews(){
        dateLayout.setVisibility(View.GONE);
        addressLayout.setVisibility(View.GONE);
        burialLayout.setVisibility(View.GONE);
        // Hiding the save button means save can only be pressed while the section is open.
        saveButton.setVisibility(View.GONE);
        deathIcon.setImageDrawable(getResources().getDrawable(R.mipmap.close));
    }
    /**
     * 点击事件响应
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.spouse_iv_isdie://去世开启关闭
                // The toggle branches on whether the detail views are shown rather than on isDie.
                // addressRequired is kept in step with whether the detail views are shown.
                if(dateLayout.getVisibility() == View.VISIBLE){
                    // A user the server already records as dead (isDie 1) keeps the section open.
                    // Only a section opened during this visit can be closed again.
                    if(isDie == 1){
                        AbToastUtil.showToast(this,"不能复生！");
                    }else{
                        // Stores the toggle state in shared preferences under "isDeath". This
                        // class only writes that key.
                        AbSharedUtil.putBoolean(this,"isDeath",false);
                        hideDetailViews();
                        addressRequired = false;
                    }
                }else{
                    AbSharedUtil.putBoolean(this,"isDeath",true);
                    addressRequired = true;
                    showDetailViews();
                }
                break;
            case R.id.spouse_bt_save:
                // isEmpty shows its own toast and returns true at the first missing value. The
                // death-date check below runs even when addressRequired is false.
                if(!isEmpty()){
                   if(lostMonthEdit.getText().toString().equals("") || lostYearEdit.getText().toString().equals("") ||
                           lostDayEdit.getText().toString().equals("")){
                       AbToastUtil.showToast(this,"请输入离世日期");
                       return;
                   }
                    updateUserInfo();
                }
                break;
        }
    }

    /**
     * 判断表单中数据是否为空
     */
    private boolean isEmpty(){
        // Checks in the order death address, burial address, death date, returning true after the
        // first failing toast. With addressRequired false, it returns false without checking
        // anything.
        if(addressRequired){
            if(AbStrUtil.isEmpty(InputUtils.getText(deathAddressEdit))){
                AbToastUtil.showToast(this,"请填写去世地址");
                return true;
            }
            if(AbStrUtil.isEmpty(InputUtils.getText(burialAddressEdit))){
                AbToastUtil.showToast(this,"请填写安葬地址");
                return true;
            }
            if(lostMonthEdit.getText().toString().equals("") || lostYearEdit.getText().toString().equals("") ||
                    lostDayEdit.getText().toString().equals("")){
                AbToastUtil.showToast(this,"请填写飞升日期");
                return true;
            }
        }
        return false;
    }

    /**
     * 加载用户个人资料
     */
    private void loadUserInfo(){
        AbRequestParams params= new AbRequestParams();
        params.put("userId",""+userId);
        abHttpUtil.post(AppConstant.urlGetUserZiliao, params, new AbStringHttpResponseListener(){
            @Override
            public void onStart() {
                loading.show();
                loading.setCanceledOnTouchOutside(false);
            }

            @Override
            public void onFinish() {
                loading.dismiss();
            }


            @Override
            public void onSuccess(int statusCode, String content) {
                UserDetailInfoBean infoBean = (UserDetailInfoBean) AbJsonUtil.fromJson(content,UserDetailInfoBean.class);
                if(infoBean.getStatus()){
                    name.setText(infoBean.getData().getUserName());
                    // Sex code 1 and code 2 each set their own label. Any other code leaves
                    // sexText as the layout defines it.
                    if(infoBean.getData().getUserSex() == 1){
                        sexText.setText("女");
                    }else if(infoBean.getData().getUserSex() ==2){
                        sexText.setText("男");
                    }
                    if(infoBean.getData().getBirthday() != null){
                        // Expects year-month-day joined by '-'. For example, "1950-03-07" puts
                        // 1950, 03 and 07 into the three fields, and the month watcher parses "03"
                        // as 3 and keeps it.
                        String date[] = infoBean.getData().getBirthday().split("-");
                        birthYearEdit.setText(date[0]);
                        birthMonthEdit.setText(date[1]);
                        birthDayEdit.setText(date[2]);
                    }
                    //飞升日期不为空时填充
                    if(infoBean.getData().getLostDatetime()!=null){
                        String date[] = infoBean.getData().getLostDatetime().split("-");
                        lostYearEdit.setText(date[0]);
                        lostMonthEdit.setText(date[1]);
                        lostDayEdit.setText(date[2]);
                    }
                    //安葬地址不为空时填充去世地址和安葬地址
                    if(infoBean.getData().getBureAddress()!=null){
                        // Both addresses are filled only when the burial address is non-null;
                        // dieAddress is not tested on its own.
                        deathAddressEdit.setText(infoBean.getData().getDieAddress());
                        burialAddressEdit.setText(infoBean.getData().getBureAddress());
                    }
                    // isLost 1 sets isDie to 1, makes the addresses required and opens the
                    // section. Any other value hides the section until the icon is tapped.
                    if(infoBean.getData().getIsLost() == 1){
                        isDie = 1;
                        addressRequired = true;
                        showDetailViews();
                        lostDateRequired = false;
                    }else{
                        addressRequired = false;
                        hideDetailViews();

                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                Toast.makeText(UpdateUserInfoActivity.this,"加载失败！",Toast.LENGTH_SHORT).show();
                // The screen closes when the profile cannot be loaded.
                finish();
            }
        });
    }

    /**
     * 更新用户个人信息
     */
    private void updateUserInfo(){
        AbRequestParams params = new AbRequestParams();
        params.put("dieAddress",deathAddressEdit.getText().toString().trim());
        params.put("userId",""+userId);
        params.put("bureAddress",burialAddressEdit.getText().toString().trim());
        params.put("isLost",isLost?"1":"0");
        // Pads a one-digit month or day with a leading zero, so year 2020, month 5, day 9 is sent
        // as "2020-05-09". The year is sent as typed.
        params.put("lostDatetime",lostYearEdit.getText().toString()+"-"
                +(lostMonthEdit.getText().toString().length() == 1?"0"+lostMonthEdit.getText().toString():lostMonthEdit.getText().toString())+"-"
                +(lostDayEdit.getText().toString().length() == 1?"0"+lostDayEdit.getText().toString():lostDayEdit.getText().toString())+"");
        abHttpUtil.post(AppConstant.urlDisposeCommunityUserIsDie, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                loading.show();
                loading.setCanceledOnTouchOutside(false);
            }

            @Override
            public void onFinish() {
                loading.dismiss();
            }


            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content,BaseBean.class);
                if(baseBean.getStatus()){
                    // On success the screen closes with no toast. A false status keeps it open, so
                    // the user can press save again.
                    finish();
                }else{
                    Toast.makeText(UpdateUserInfoActivity.this,"更新失败！",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                loading.dismiss();
                Toast.makeText(UpdateUserInfoActivity.this,"更新失败！",Toast.LENGTH_SHORT).show();
            }
        });
    }
}
