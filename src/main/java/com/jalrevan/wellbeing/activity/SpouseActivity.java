/*
 * Shows a form that adds a relative (father, spouse, sibling or child) to a family tree or edits
 * an existing member, and posts the result as JSON to the server. The mode comes from the "which"
 * intent extra. onCreate runs initView to bind widgets and install date range checks, then
 * initData to set up the form for the mode, then setListeners to send clicks to onClick. Sibling
 * and child modes also fetch the whole family list, which fills list, spouseIds, parentType and
 * listLoaded. The parent picker and the save handler in onClick then read that shared state. On
 * save, isEmpty validates the form, a FamilyMemberBean is built from the fields and toggle flags,
 * and its JSON goes to submitAdd or submitUpdate.
 */
package com.jalrevan.wellbeing.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.BaseBean;
import com.jalrevan.wellbeing.bean.FamilyMemberBean;
import com.jalrevan.wellbeing.bean.TreeElement;
import com.jalrevan.wellbeing.datetime.DateTimePopup;
import com.jalrevan.wellbeing.global.ApiConfig;
import com.jalrevan.wellbeing.utils.EmojiUtils;
import com.jalrevan.wellbeing.utils.ViewUtils;
import com.jalrevan.wellbeing.view.LoadingDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 配偶信息页面
 */
public class SpouseActivity extends Activity implements View.OnClickListener, DateTimePopup.PopupCallback {

    private Intent intent;
    private TextView tvBack;
    private TextView title, tvSex;
    private ImageView ivIsShang;
    private ImageView ivIsDeliver,ivIsDie;

    private RelativeLayout rlDate, rlName,rlChooseParent;
    private RelativeLayout rlIsShang,rlIsDeliver ;

    private AbHttpUtil abHttpUtil;
    private boolean chooseSpouse = true;
    /**
     * Passed to AlterTextActivity both as the "what" extra and as the request code; onClick
     * reassigns it per mode just before each launch.
     */
    private int requestCode = 5;
    private EditText etYear, etMonth, etDay,etLostYear,etLostMonth,etLostDay;
    /**
     * True while the death section counts as on; save requires and sends the death date and
     * addresses only when it is true. It starts true, and initData changes it only in update mode.
     */
    private boolean isLost = true;
    private EditText etDieAddress,etBureAddress;
    private TextView tvBorn, tvPhone;
    private Button btSave;
    /**
     * When true, tapping the sex row does nothing; father and spouse modes set it after fixing the
     * sex text.
     */
    private boolean sexFixed = false;
    private TextView tvName ,tvParent,name;
    private RelativeLayout rlSex,rlParent;
    /**
     * Sent as the bean's position; nothing in this class changes it from 1.
     */
    private int memberPosition = 1;
    /**
     * Family id used only in update mode, read from the same "jiazuId" extra as addJiazuId and
     * written over it on the bean before submitUpdate.
     */
    private int jiazuId = 0;
    /**
     * Form mode from the "which" extra: 0 father, 1 spouse, 2 sibling, 3 child, 20 update; other
     * values set no title or mode-specific rows.
     */
    private int which;
    /**
     * Family id read in onCreate and set on every saved bean; update mode later overwrites it with
     * jiazuId.
     */
    private int addJiazuId = 0;
    /**
     * Ids of the candidate other parent, filled by the loaders from a member's comma-separated
     * peiouuserId. Several ids replace the list with a fixed-size one; a single id is appended to
     * the existing list.
     */
    private List<String> spouseIds = new ArrayList<String>();
    /**
     * Every member returned by the family query; loaders use addAll, so a second load would append
     * duplicates. Save and the parent picker look up names and ids here.
     */
    private List<FamilyMemberBean> list=new ArrayList<FamilyMemberBean>();
    private boolean listLoaded = false;
    /**
     * 1 means the picked parent is stored as the mother (muId) and id as the father (fuId); 2
     * means the reverse. It also decides which name the "not yet added" toast shows.
     */
    private int parentType = 0;
    /**
     * id is the member the form works from (default 0): the bean's userId and the member the
     * loaders search for. pid is read with default -100.
     */
    private int id,pid;
    /**
     * Set by loadParentInfo when the target member is found in the list; sibling mode refuses to
     * open the parent picker without it.
     */
    private boolean hasParent = false;
    /**
     * Set when the "po" extra equals 20.
     */
    private boolean isAncestor = false;
    /**
     * 0/1 toggle sent as a separate isShangMen request parameter rather than inside the bean.
     */
    private int isShangMen = 0;
    /**
     * isDie is 1 when the edited member was already marked lost, which blocks switching the death
     * toggle off. isLiYi is the 0/1 toggle saved on the bean.
     */
    private int isDie=0,isLiYi;

    private LoadingDialog loading;
    /**
     * Member being edited, taken from the serializable "user" extra; read only in update mode.
     */
    private TreeElement userElement;
    private RelativeLayout rlAddress,rlBorn,rlAddress1,rlPhone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spouse);
        addJiazuId = getIntent().getIntExtra("jiazuId", 0);
        // initView must run before initData, which writes into the views it binds; setListeners
        // runs last, once the form is configured.
        initView();
        initData();
        setListeners();
    }

    /**
     * Binds all widgets and attaches a range check to each of the four month and day fields.
     */
    public void initView() {
        title = (TextView) findViewById(R.id.tv_title_topstyle);
        tvBack = (TextView) findViewById(R.id.tv_back_topstyle);
        tvSex = (TextView) findViewById(R.id.spouse_tv_sex);
        ivIsDie= (ImageView) findViewById(R.id.spouse_iv_isdie);
        ivIsDeliver= (ImageView) findViewById(R.id.spouse_iv_isdeliver);
        ivIsShang= (ImageView) findViewById(R.id.spouse_iv_isshang);
        tvPhone =(TextView)findViewById(R.id.spouse_iv_phone);
        name= (TextView) findViewById(R.id.spouse_iv_name);
        rlDate= (RelativeLayout) findViewById(R.id.spouse_rl_date);
        rlAddress=(RelativeLayout) findViewById(R.id.spouse_rl_address);
        rlAddress1= (RelativeLayout) findViewById(R.id.spouse_rl_address1);
        rlBorn= (RelativeLayout) findViewById(R.id.spouse_rl_born);
        rlPhone= (RelativeLayout) findViewById(R.id.spouse_rl_phone);
        rlParent= (RelativeLayout) findViewById(R.id.spouse_rl_parent);
        rlIsDeliver= (RelativeLayout) findViewById(R.id.spouse_rl_isdeliver);
        rlIsShang= (RelativeLayout) findViewById(R.id.spouse_rl_isshang);
        etDieAddress= (EditText) findViewById(R.id.et_go_address);
        etBureAddress= (EditText) findViewById(R.id.et_go_address1);
        btSave=(Button)findViewById(R.id.spouse_bt_save);
        loading = new LoadingDialog(this, R.style.HKDialog);

        tvParent= (TextView) findViewById(R.id.tv_parent);
        tvName = (TextView) findViewById(R.id.tv_parentName);
        rlSex = (RelativeLayout) findViewById(R.id.rl_new1_sex);
        rlName = (RelativeLayout) findViewById(R.id.rl_new1_name);
        rlChooseParent= (RelativeLayout) findViewById(R.id.spouse_rl_parent);
        etYear= (EditText) findViewById(R.id.date_year);
        etMonth= (EditText) findViewById(R.id.date_month);
        // After each edit the month is parsed and cleared with a toast if it is outside 1 to 12;
        // for example "1" then "3" gives "13", which is cleared. The clearing setText calls this
        // watcher again with an empty string, where the emptiness check ends it.
        etMonth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().equals("")){
                    if (Integer.parseInt(editable.toString())<=0||Integer.parseInt(editable.toString())>12){
                        etMonth.setText("");
                        AbToastUtil.showToast(SpouseActivity.this, "请输入正确的日期");
                    }
                }
            }
        });
        // Same check with the range 1 to 31; the day is not compared with the month, so 31 is
        // accepted for any month.
        etDay= (EditText) findViewById(R.id.date_day);
        etDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().equals("")){
                    if (Integer.parseInt(editable.toString())<=0||Integer.parseInt(editable.toString())>31){
                        etDay.setText("");
                        AbToastUtil.showToast(SpouseActivity.this, "请输入正确的日期");
                    }
                }
            }
        });
        // Death date fields get the same month (1 to 12) and day (1 to 31) checks as the birth
        // date.
        etLostYear= (EditText) findViewById(R.id.date_year1);
        etLostMonth= (EditText) findViewById(R.id.date_month1);
        etLostMonth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().equals("")){
                    if ( Integer.parseInt(editable.toString())<=0||Integer.parseInt(editable.toString())>12){
                        etLostMonth.setText("");
                        AbToastUtil.showToast(SpouseActivity.this, "请输入正确的日期");
                    }
                }
            }
        });
        etLostDay= (EditText) findViewById(R.id.date_day1);
        etLostDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().equals("")){
                    if (Integer.parseInt(editable.toString())<=0||Integer.parseInt(editable.toString())>31){
                        etLostDay.setText("");
                        AbToastUtil.showToast(SpouseActivity.this, "请输入正确的日期");
                    }
                }
            }
        });

    }

    /**
     * Registers this activity as click handler; onClick dispatches on the view id of whichever of
     * these was tapped.
     */
    public void setListeners() {
        tvBack.setOnClickListener(this);
        rlSex.setOnClickListener(this);
        ivIsDie.setOnClickListener(this);
        ivIsDeliver.setOnClickListener(this);
        ivIsShang.setOnClickListener(this);
        rlName.setOnClickListener(this);
        rlDate.setOnClickListener(this);
        btSave.setOnClickListener(this);
        rlChooseParent.setOnClickListener(this);
    }

    public void initData() {
        // One shared HTTP helper with a 10000 ms timeout serves both list loads and both submits.
        abHttpUtil = AbHttpUtil.getInstance(this);
        abHttpUtil.setTimeout(10000);
        intent = getIntent();
        // A missing "which" extra defaults to 1, spouse mode.
        which = intent.getIntExtra("which", 1);
        pid = intent.getIntExtra("pid",-100);
        id = intent.getIntExtra("id",0);
        if(which==0){
            title.setText("添加父亲");
            rlParent.setVisibility(View.GONE);
            sexFixed = true;
            tvSex.setText("男");
        }else if(which==1){
            title.setText("添加配偶");
            rlParent.setVisibility(View.GONE);
            sexFixed = true;
            // A "sex" extra of 1 shows 男 (male) and reveals the isShangMen toggle row; any other
            // value shows 女 (female).
            if (intent.getIntExtra("sex", 0) == 1) {
                tvSex.setText("男");
                rlIsShang.setVisibility(View.VISIBLE);
            } else {
                tvSex.setText("女");
            }
            rlIsDeliver.setVisibility(View.VISIBLE);
        }else if(which==2){
            title.setText("添加兄妹");
            rlParent.setVisibility(View.GONE);
            // Siblings share the target's parent, so this load finds that parent and then the
            // parent's spouses as candidates for the other parent.
            loadParentInfo("" + id);
        }else if(which==3){
            title.setText("添加子女");
            rlParent.setVisibility(View.VISIBLE);
            // For a child the other parent is one of the target's own spouses, so loadSpouseInfo
            // reads the target's peiouuserId. A "sex" extra of 2 makes the candidate the mother
            // (parentType 1); anything else makes it the father (parentType 2).
            if (intent.getIntExtra("sex", 0) == 2) {
                tvParent.setText("母亲");
                parentType = 1;
                loadSpouseInfo(""+id);
            } else {
                tvParent.setText("父亲");
                parentType = 2;
                loadSpouseInfo(""+id);
            }

        }else if(which==20){
            title.setText("更新资料");
            rlIsDeliver.setVisibility(View.VISIBLE);
            userElement = (TreeElement) getIntent().getSerializableExtra("user");
            rlParent.setVisibility(View.GONE);
            jiazuId = intent.getIntExtra("jiazuId", 0);
            // Reads the "po" extra; the value 20 marks the member as an ancestor.
            try {
                int po = intent.getIntExtra("po",0);
                if(po==20){
                    isAncestor=true;
                }
            } catch (Exception e) {
           }
            name.setText(userElement.getUserName());
            // Sex code 1 is shown as 女 and 2 as 男, the same coding the save branch uses; any other
            // code leaves the layout's default text.
            if(userElement.getUserSex()==1){
                tvSex.setText("女");
            }else if(userElement.getUserSex()==2){
                tvSex.setText("男");
            }
            // The birthday is split on "-" into year, month and day. For example "1950-03-07"
            // gives 1950, 03 and 07, and the month watcher parses "03" as 3, which is in range.
            String[] birthParts=userElement.getBirthday().split("-");
            etYear.setText(birthParts[0]);
            etMonth.setText(birthParts[1]);
            etDay.setText(birthParts[2]);
            // The death date uses the same "yyyy-MM-dd" split and is filled only when the member
            // has one.
            if(userElement.getLostDatetime()!=null){
                String[] lostParts=userElement.getLostDatetime().split("-");
                etLostYear.setText(lostParts[0]);
                etLostMonth.setText(lostParts[1]);
                etLostDay.setText(lostParts[2]);
            }
            // Both address fields are filled only when the burial address is non-null; the death
            // address is not checked on its own.
            if (userElement.getBureAddress()!=null){
                etDieAddress.setText(userElement.getDieAddress());
                etBureAddress.setText(userElement.getBureAddress());
            }
            // A member already lost also gets isDie = 1, so the toggle in onClick cannot turn
            // death off.
            if(userElement.getIsLost()==1){
                isDie=1;
                isLost=true;
                showDeathFields();
            }else {
                isLost=false;
                hideDeathFields();
            }
            // A loaded isLiYi of 0 keeps 0; any other value is stored as 1, with the matching
            // icon.
            if(userElement.getIsLiYi()==0){
                isLiYi=0;
                ivIsDeliver.setImageDrawable(getResources().getDrawable(R.mipmap.close));
            }else {
                isLiYi=1;
                ivIsDeliver.setImageDrawable(getResources().getDrawable(R.mipmap.open));
            }
        }
        tvBack.setVisibility(View.VISIBLE);
        //查看用户资料
        if(intent.getIntExtra("type",0)==1){
            btSave.setVisibility(View.GONE);
            title.setText("个人资料");
            rlBorn.setEnabled(false);
            rlSex.setEnabled(false);
            ivIsDie.setEnabled(false);
            ivIsDeliver.setEnabled(false);
            rlPhone.setEnabled(false);
            rlName.setEnabled(false);
            rlDate.setEnabled(false);
            btSave.setEnabled(false);
            rlChooseParent.setEnabled(false);
            etYear.setEnabled(false);
            etMonth.setEnabled(false);
            etDay.setEnabled(false);
            etLostYear.setEnabled(false);
            etLostMonth.setEnabled(false);
            etLostDay.setEnabled(false);
            etDieAddress.setEnabled(false);
            etBureAddress.setEnabled(false);
        }
    }

    /**
     * Loads the family stored under the "defaultSelectJiazu" preference, not addJiazuId. It finds
     * the parent of member userId, labels the parent row by that parent's sex, and copies the
     * parent's spouse ids into spouseIds. No loading dialog is shown for this request.
     */
    private void loadParentInfo(String userId){

        AbRequestParams params=new AbRequestParams();
        params.put("jiazuId",AbSharedUtil.getInt(this,"defaultSelectJiazu")+"");
        abHttpUtil.post(ApiConfig.urlGetZupuInfo,params,new AbStringHttpResponseListener(){
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int resultCode,String res) {

                FamilyMemberBean response = (FamilyMemberBean) AbJsonUtil.fromJson(res,FamilyMemberBean.class);
                // The list is filled and marked loaded before the status is checked, so a response
                // with status false still enables the parent picker.
                list.addAll(response.getData());
                if (list==null){
                    listLoaded = false;
                }else {
                    listLoaded = true;
                }
                try {
                    if (response.getStatus()){
                        if (response.getData().size()> 0) {
                            int userid = 0;
                            for (int i = 0; i < response.getData().size(); i++) {
                                // The loop does not stop at a match, so if the id appears twice,
                                // the last entry's panartId wins.
                                if (String.valueOf(response.getData().get(i).getUserId()).equals(userId)) {
                                    userid = response.getData().get(i).getPanartId();
                                    hasParent = true;
                                }
                            }
                            int position = -1;
                            // Finds the parent's entry. Example: target 12 has panartId 5; member
                            // 5 has sex 2, so the row reads 母亲 (mother), parentType becomes 1, and
                            // position points at member 5.
                            for (int i = 0; i < response.getData().size(); i++) {
                                if (response.getData().get(i).getUserId() == userid) {
                                    if(response.getData().get(i).getUserSex()== 2){
                                        tvParent.setText("母亲");
                                        parentType = 1;
                                    }else {
                                        tvParent.setText("父亲");
                                        parentType = 2;
                                    }
                                    position = i;
                                }
                            }
                            if (position > -1) {
                                if (response.getData().get(position).getPeiouuserId()!=null
                                        &&!response.getData().get(position).getPeiouuserId().equals("")){
                                    // A comma-separated value is stripped of spaces and split; "7,
                                    // 9" gives ["7","9"]. The result replaces spouseIds with a
                                    // fixed-size list, so a later add() on it would throw.
                                    if(response.getData().get(position).getPeiouuserId().contains(",")){
                                        List<String> items = Arrays
                                                .asList(response.getData().get(position)
                                                        .getPeiouuserId().replace(" ", "")
                                                        .split(","));
                                        spouseIds = items;
                                    }else{
                                        String peiouuserId = response.getData().get(position).getPeiouuserId();
                                        spouseIds.add(peiouuserId);
                                    }
                                }

                            }
                        }
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure(int resultCode, String res, Throwable throwable) {
            }

            @Override
            public void onFinish() {

            }
        });

    }
    /**
     * Loads the same family list as loadParentInfo but reads the spouse ids of member userId
     * itself. A blocking loading dialog is shown from start to finish.
     */
    private void loadSpouseInfo(String userId){

        AbRequestParams params=new AbRequestParams();
        params.put("jiazuId",AbSharedUtil.getInt(SpouseActivity.this,"defaultSelectJiazu")+"");
        abHttpUtil.post(ApiConfig.urlGetZupuInfo,params,new AbStringHttpResponseListener(){
            @Override
            public void onStart() {
                loading.show();
                loading.setCanceledOnTouchOutside(false);
            }

            @Override
            public void onSuccess(int resultCode,String res) {

                FamilyMemberBean response = (FamilyMemberBean) AbJsonUtil.fromJson(res,FamilyMemberBean.class);
                list.addAll(response.getData());
                if (list==null){
                    listLoaded = false;

                }else {
                    listLoaded = true;
                }
                try {
                    if(response.getStatus()){
                        if (response.getData().size()> 0) {
                            int position = -1;
                            for (int i = 0; i < response.getData().size(); i++) {
                                // Ids are compared as strings against the caller's ""+id; the last
                                // matching entry wins.
                                if (String.valueOf(response.getData().get(i).getUserId()).equals(userId)) {
                                    position = i;
                                }
                            }
                            if (position > -1) {
                                if (response.getData().get(position).getPeiouuserId()!=null
                                        &&!response.getData().get(position).getPeiouuserId().equals("")){
                                    // Splitting follows the same rules as in loadParentInfo: "7,
                                    // 9" replaces spouseIds with ["7","9"], and a single id is
                                    // appended.
                                    if(response.getData().get(position).getPeiouuserId().contains(",")){
                                        List<String> items = Arrays
                                                .asList(response.getData().get(position)
                                                        .getPeiouuserId().replace(" ", "")
                                                        .split(","));
                                        spouseIds = items;
                                    }else{
                                        String peiouuserId = response.getData().get(position).getPeiouuserId();
                                        spouseIds.add(peiouuserId);
                                    }
                                }
                            }
                        }
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure(int resultCode, String res, Throwable throwable) {
            }

            @Override
            public void onFinish() {
                // onFinish dismisses the dialog after both success and failure.
                loading.dismiss();
            }
        });

    }

    /**
     * 显示死亡与安葬地址
     */
    public void showDeathFields() {
        rlDate.setVisibility(View.VISIBLE);
        rlAddress.setVisibility(View.VISIBLE);
        rlAddress1.setVisibility(View.VISIBLE);
        rlPhone.setVisibility(View.GONE);
        ivIsDie.setImageDrawable(getResources().getDrawable(R.mipmap.open));
    }

    /**
     * 隐藏死亡与安葬地址
     */
    public void hideDeathFields() {
        rlDate.setVisibility(View.GONE);
        rlAddress.setVisibility(View.GONE);
        rlAddress1.setVisibility(View.GONE);
        rlPhone.setVisibility(View.GONE);
        ivIsDie.setImageDrawable(getResources().getDrawable(R.mipmap.close));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.rl_new1_sex:
                // The sex picker opens only in modes that did not fix the sex in initData.
                if (sexFixed == false) {
                    showSexDialog();
                } else {
                    return;
                }
                break;
            case R.id.spouse_iv_isdie:
                // The toggle branches on isLost, the state shown, and also writes the flipped
                // value to the "isDeath" key. Turning it off is refused while isDie is 1.
                if (isLost) {
                    if (isDie==1){AbToastUtil.showToast(this,"不能复生！");}
                    else{
                        AbSharedUtil.putBoolean(SpouseActivity.this,"isDeath",false);
                        hideDeathFields();
                        isLost = false;
                    }
                } else {
                    AbSharedUtil.putBoolean(SpouseActivity.this,"isDeath",true);
                    isLost = true;
                    showDeathFields();
                }
                break;
            // Flips isLiYi between 0 and 1 and swaps the icon to match; the value is written to
            // the bean on save.
            case R.id.spouse_iv_isdeliver:
                if (isLiYi==0){
                    ivIsDeliver.setImageDrawable(getResources().getDrawable(R.mipmap.open));
                    isLiYi=1;
                }else {
                    ivIsDeliver.setImageDrawable(getResources().getDrawable(R.mipmap.close));
                    isLiYi=0;
                }
                break;
            // Flips isShangMen between 0 and 1; it travels as its own request parameter on both
            // submit paths.
            case R.id.spouse_iv_isshang:
                if (isShangMen==0){
                    ivIsShang.setImageDrawable(getResources().getDrawable(R.mipmap.open));
                    isShangMen=1;
                }else {
                    ivIsShang.setImageDrawable(getResources().getDrawable(R.mipmap.close));
                    isShangMen=0;
                }
                break;
            case R.id.spouse_rl_date:
                // The popup is anchored to rlDate; onDateConfirmed later compares the anchor with
                // rlDate and rlBorn to decide which field the date belongs to.
                DateTimePopup popupDate = new DateTimePopup(this, rlDate, false);
                popupDate.setCallback(this);
                break;
            case R.id.rl_new1_name:
                // The request code depends on the mode (0→12, 1 and 20→5, 2→6, 3→7) and is also
                // sent as "what". onActivityResult ignores it and reads only the result code.
                Intent intent = new Intent(SpouseActivity.this, AlterTextActivity.class);
                if(which==0){
                    requestCode=12;
                }else if(which==1){
                    requestCode=5;
                }else if(which==2){
                    requestCode=6;
                }else if(which==3){
                    requestCode=7;
                }else if(which==20){
                    requestCode=5;
                }
                intent.putExtra("what", requestCode);
                startActivityForResult(intent, requestCode);
                break;
            //提交
            case R.id.spouse_bt_save:
                // isEmpty toasts the first missing or invalid field and returns true; saving goes
                // on only when it returns false.
                if (isEmpty() == false) {
                    int sex;
                    // The displayed sex maps to 2 for 男 and 1 for anything else, matching the
                    // coding read in update mode.
                    if (ViewUtils.getText(tvSex).equals("男")) {
                        sex = 2;
                    } else {
                        sex = 1;
                    }
                    FamilyMemberBean familyMemberBean=new FamilyMemberBean();
                    if (isLost) {
                        familyMemberBean.setBureAddress(ViewUtils.getEditText(etBureAddress));
                        familyMemberBean.setDieAddress(ViewUtils.getEditText(etDieAddress));
                        if(etLostMonth.getText().toString().equals("")||etLostYear.getText().toString().equals("")||etLostDay.getText().toString().equals("")){
                            AbToastUtil.showToast(this,"请输入离世日期");
                            return;
                        }
                        String month;
                        String day;
                        // One-digit months and days are zero-padded; year 1990, month 3 and day 7
                        // give "1990-03-07", the format initData splits.
                        if(etLostMonth.getText().toString().length()==1){
                            month="0"+etLostMonth.getText().toString();
                        }else {
                            month=etLostMonth.getText().toString();
                        }
                        if(etLostDay.getText().toString().length()==1){
                            day="0"+etLostDay.getText().toString();
                        }else {
                            day=etLostDay.getText().toString();
                        }
                        familyMemberBean.setLostDatetime(etLostYear.getText().toString()+"-"+month+"-"+day);
                        familyMemberBean.setIsLost(1);
                    } else {
                        familyMemberBean.setIsLost(0);
                    }
                    // Resolves the picked parent name back to an id. A member whose name equals
                    // tvName becomes the mother or father according to parentType, and id fills
                    // the other slot. With duplicate names the last one wins; if nothing matches,
                    // no parent ids are set.
                    if (listLoaded){
                        try {
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getUserName().equals(tvName.getText().toString().trim())) {
                                    if (parentType == 1) {
                                        familyMemberBean.setMuId(list.get(i).getUserId());
                                        familyMemberBean.setFuId(id);
                                    } else {
                                        familyMemberBean.setMuId(id);
                                        familyMemberBean.setFuId(list.get(i).getUserId());
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                    // In add modes this is the id of the member the new relative attaches to, not
                    // an id for the new person.
                    familyMemberBean.setUserId(id);

                    familyMemberBean.setUserName(ViewUtils.getText(name));
                    familyMemberBean.setUserSex(sex);
                    familyMemberBean.setPosition(memberPosition);
                    familyMemberBean.setJiaZuId(addJiazuId);

                    if (etMonth.getText().toString().equals("")||
                            etYear.getText().toString().equals("")||
                            etDay.getText().toString().equals("")) {
                        AbToastUtil.showToast(SpouseActivity.this,"请输入出生日期");
                        return;
                    }
                    String month;
                    String day;
                    // The birth date is padded the same way as the death date, e.g. "1975-11-02".
                    if(etMonth.getText().toString().length()==1){
                        month="0"+etMonth.getText().toString();
                    }else {
                        month=etMonth.getText().toString();
                    }
                    if(etDay.getText().toString().length()==1){
                        day="0"+etDay.getText().toString();
                    }else {
                        day=etDay.getText().toString();
                    }
                    familyMemberBean.setBirthday(etYear.getText().toString()+"-"+month+"-"+day);
                    familyMemberBean.setIsLiYi(isLiYi);
                    // The phone is sent only when the field is non-empty; isEmpty has already
                    // checked its format.
                    if (!ViewUtils.getText(this.tvPhone).equals("")) {
                        familyMemberBean.setUserTel(ViewUtils.getText(this.tvPhone));
                    }
                    if (which==20){

                        familyMemberBean.setJiaZuId(jiazuId);
                        // String replace acts on the whole JSON text, so every occurrence of
                        // "jiazuId" becomes "jiaZuId" before submitUpdate posts it.
                        submitUpdate(AbJsonUtil.toJson(familyMemberBean).replace("jiazuId", "jiaZuId"), isShangMen);
                    }else {
                        // The relation type is which+1: father 1, spouse 2, sibling 3, child 4.
                        familyMemberBean.setType(which+1);
                        submitAdd(AbJsonUtil.toJson(familyMemberBean), isShangMen);

                    }

                }
                break;
            //父亲或母亲
            case R.id.spouse_rl_parent:
                // Taps are ignored until a loader has filled list; father, spouse and update modes
                // never load it.
                if (!listLoaded) {

                } else {
                    // No candidate ids means the other parent is not recorded yet. parentType
                    // picks which of the two toasts names the missing parent.
                    if (spouseIds == null||spouseIds.size()==0){
                        if(parentType==1){
                            AbToastUtil.showToast(SpouseActivity.this, "还未添加母亲");
                        }else {
                            AbToastUtil.showToast(SpouseActivity.this, "还未添加父亲");
                        }

                        return;
                    } else {
                        // Sibling mode also requires that the target's own parent was found.
                        if(which==2){
                            if(!hasParent){
                                AbToastUtil.showToast(SpouseActivity.this, "还未添加父亲或母亲");
                                return;
                            }
                        }
                        List<String> names = new ArrayList<>();
                        try {
                            // Names are collected in list order for members whose id equals a
                            // spouse id. A non-numeric id throws into the catch below, and the
                            // picker is not shown.
                            for (int i = 0; i < list.size(); i++) {
                                for (int j = 0; j < spouseIds.size();j++) {
                                    if (list.get(i).getUserId()==Integer.parseInt(spouseIds.get(j))) {
                                        names.add(list.get(i).getUserName());
                                    }
                                }
                            }
                            OptionPicker picker = new OptionPicker(this, names);
                            picker.setCycleDisable(true);
                            picker.setCanceledOnTouchOutside(true);
                            picker.setHalfScreen(true);
                            // Text and divider colors are both rgb(0x88, 0x30, 0x3e).
                            picker.setTextColor(Color.rgb(0x88, 0x30, 0x3e));
                            picker.setLineColor(Color.rgb(0x88, 0x30, 0x3e));
                            picker.setTextSize(16);
                            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                                @Override
                                public void onOptionPicked(int index, String item) {
                                    // Only the name is stored; save matches it against list to
                                    // recover the id.
                                    tvName.setText(item);
                                }
                            });
                            picker.show();
                        }catch (Exception e){

                        }
                    }
                }
                break;
            case R.id.spouse_rl_born:
                DateTimePopup popupCounty = new DateTimePopup(this, rlBorn, false);
                popupCounty.setCallback(this);
                break;
            //电话号码
            case R.id.spouse_rl_phone:
                // The phone editor uses request code 13; its result arrives with result code 2018.
                Intent intent1 = new Intent(SpouseActivity.this, AlterTextActivity.class);
                intent1.putExtra("what", 13);
                startActivityForResult(intent1, 13);
                break;

            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both result codes are checked independently; the name editor's code 2017 fills the name,
        // and 2018 fills the phone.
        if (resultCode == 2017 && data != null) {
            name.setText(data
                    .getStringExtra("name"));
        }
        if (resultCode == 2018 && data != null) {
            tvPhone.setText(data
                    .getStringExtra("mobile"));
        }

    }

    /**
     * 判断各项是否为空
     *
     * @return 是否为空
     */
    private boolean isEmpty() {
        if (AbStrUtil.isEmpty(ViewUtils.getText(name))) {
            AbToastUtil.showToast(this,"请输入姓名");
            return true;
        }
        // The death data checks apply only while the death toggle is on.
        if (isLost == true) {
            if (AbStrUtil.isEmpty(ViewUtils.getEditText(etDieAddress))) {
                AbToastUtil.showToast(this,"请填写去世地址");
                return true;
            } else if (AbStrUtil.isEmpty(ViewUtils.getEditText(etBureAddress))) {
                AbToastUtil.showToast(this,"请填写安葬地址");
                return true;
            }
            if(etLostMonth.getText().toString().equals("")||etLostYear.getText().toString().equals("")||etLostDay.getText().toString().equals("")){
                AbToastUtil.showToast(this,"请填写飞升日期");
                return true;
            }
        }
        // 请选择 (please select) is the placeholder left when no sex was chosen.
        if (ViewUtils.getText(tvSex).equals("请选择")) {
            AbToastUtil.showToast(this,"请选择性别");
            return true;
        }
        if (etMonth.getText().toString().equals("")||
                etYear.getText().toString().equals("")||
                etDay.getText().toString().equals("")) {
            AbToastUtil.showToast(SpouseActivity.this,"请输入出生日期");
            return true;
        }
        // The phone is optional; it is validated only when the trimmed text is non-empty.
        if (!AbStrUtil.isEmpty(this.tvPhone.getText().toString().trim())) {
            if (!EmojiUtils.isValidPhone(ViewUtils.getText(this.tvPhone))) {
                AbToastUtil.showToast(SpouseActivity.this,"请填写正确的手机号码");
                return true;
            }
        }

        return false;
    }

    /**
     * 选择性别弹出框
     */
    private void showSexDialog() {
        // The dialog is shown before its window content is replaced, so the choice_sex layout is
        // not overwritten by the dialog's own layout when it is created.
        final AlertDialog dlg = new AlertDialog.Builder(this, R.style.dialog).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(R.layout.choice_sex);
        TextView sex0 = (TextView) window.findViewById(R.id.sex_0);
        TextView sex1 = (TextView) window.findViewById(R.id.sex_1);
        // Each option writes the sex text and closes the dialog; the save branch later maps that
        // text to 2 or 1.
        sex0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSex.setText("男");
                dlg.cancel();
            }
        });
        sex1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSex.setText("女");
                dlg.cancel();
            }
        });

    }

    @Override
    public void onDateConfirmed(long dateMillis, View textView) throws ParseException {
        if(textView==rlBorn){
            String text;
            text = ViewUtils.formatDate(dateMillis);
            tvBorn.setText(text);
        }else if(textView==rlDate){
            ViewUtils.formatDate(dateMillis);
        }
    }

    /**
     * 提交数据方法
     *
     * @param user
     */
    private void submitUpdate(String user, int isShangMen) {
        AbRequestParams params=new AbRequestParams();
        params.put("gsonStr",user);
        params.put("isShangMen",isShangMen+"");
        abHttpUtil.post(ApiConfig.urlUpdateJiazuMember,params,new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                loading.show();
                loading.setCanceledOnTouchOutside(false);

            }

            @Override
            public void onSuccess(int resultCode, String res) {

                // Parsed as BaseBean, so only the status and info fields of the reply are read.
                BaseBean leeDetail = (BaseBean) AbJsonUtil.fromJson(res, BaseBean.class);
                if (leeDetail.getStatus()) {
                    finish();
                }
            }

            @Override
            public void onFailure(int resultCode, String res, Throwable throwable) {
                loading.dismiss();

            }

            @Override
            public void onFinish() {
                loading.dismiss();

            }
        });

    }

        /**
         * Posts the new member to the add endpoint with the same two parameters as submitUpdate.
         * On a true status it clears several stored preference strings and closes the page; in
         * both cases it toasts the server's info text.
         */
        private void submitAdd(String user, int isShangMen) {

            AbRequestParams params=new AbRequestParams();
            params.put("gsonStr",user);
            params.put("isShangMen",isShangMen+"");
            abHttpUtil.post(ApiConfig.urlAddMember, params, new AbStringHttpResponseListener() {
                @Override
                public void onStart() {
                    // Showing the dialog is wrapped so that a failure here does not stop the
                    // request.
                    try {
                        loading.show();
                        loading.setCanceledOnTouchOutside(false);
                    }catch (Exception e){

                    }

                }

                @Override
                public void onSuccess(int resultCode, String res) {

                    BaseBean leeDetail = (BaseBean) AbJsonUtil.fromJson(res, BaseBean.class);
                    if (leeDetail.getStatus()) {
                        // These keys are cleared with null after a successful add, so stale values
                        // are not reused on the next form.
                        AbSharedUtil.putString(SpouseActivity.this, "relative_name7", null);
                        AbSharedUtil.putString(SpouseActivity.this, "relative_name6", null);
                        AbSharedUtil.putString(SpouseActivity.this, "relative_name5", null);
                        AbSharedUtil.putString(SpouseActivity.this, "relative_name12", null);
                        AbSharedUtil.putString(SpouseActivity.this,"jiaZuId", null);
                        AbSharedUtil.putString(SpouseActivity.this, "mobile", null);
                        finish();
                    } else {
                        loading.dismiss();

                    }

                    // The server's info text is shown whether or not the add succeeded.
                    AbToastUtil.showToast(SpouseActivity.this,leeDetail.getInfo());
                }

                @Override
                public void onFailure(int resultCode, String res, Throwable throwable) {

                    loading.dismiss();
                }

                @Override
                public void onFinish() {

                    // onFinish dismisses the loading dialog after success and failure alike.
                    loading.dismiss();
                }
            });
    }
}
