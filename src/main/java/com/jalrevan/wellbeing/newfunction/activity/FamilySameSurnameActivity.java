/*
 * Loads the selected family's same-surname members, grouped by generation, from GenealogyApi and
 * shows one row per generation. The JSON body is parsed by hand into
 * SameSurNameMembersBean.MapBean objects, each with boy, girl and total counts and a member list.
 * The same list is placed both in the adapter and in the members bean. The tree button forwards
 * that bean to FamilySameSurnameTreeActivity. The book and hall buttons open their screens without
 * using the loaded data.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.SurnameGenerationAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.SameSurNameMembersBean;
import com.jalrevan.wellbeing.newfunction.request.GenealogyRepository;
import com.jalrevan.wellbeing.newfunction.presenter.EmptyPresenter;
import com.jalrevan.wellbeing.newfunction.familybook.FamilyBookPreViewActivity;
import com.jalrevan.wellbeing.newfunction.api.GenealogyApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FamilySameSurnameActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.rv_familymember)
    RecyclerView rvFamilymember;
    @BindView(R.id.iv_familytree)
    ImageView ivFamilytree;
    @BindView(R.id.iv_familyancestralhall)
    ImageView ivFamilyancestralhall;
    @BindView(R.id.iv_familybook)
    ImageView ivFamilybook;
    private SurnameGenerationAdapter membersAdapter;
    private GenealogyApi apiService;
    /**
     * Created in initView only after loadMembers has been called; this works because enqueue
     * delivers the response later, after initView has returned.
     */
    private SameSurNameMembersBean members;
    private String familyName;

    @Override
    protected int setupView() {
        return R.layout.activity_family_samesurname;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return newPresenter();
    }

    protected EmptyPresenter newPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The family ID is turned into a String for the query map; the request starts before the
        // header is set up.
        loadMembers(getSelectjiazuID()+"");
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("本姓家族");
        // Only forwarded to the tree screen; null if the launching intent did not supply it.
        familyName = getIntent().getStringExtra("familyName");
        members = new SameSurNameMembersBean();
    }

    @OnClick({R.id.tv_back_topstyle, R.id.iv_familybook, R.id.iv_familyancestralhall, R.id.iv_familytree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.iv_familybook:
                Intent intent=new Intent(this, FamilyBookPreViewActivity.class);
                // The ID is passed as returned by getSelectjiazuID, not as the String used for the
                // request.
                intent.putExtra("jiazuId",getSelectjiazuID());
                startActivity(intent);
                break;
            case R.id.iv_familytree:
                Intent treeIntent = new Intent(this, FamilySameSurnameTreeActivity.class);
                treeIntent.putExtra("familyName", familyName);
                // Sent as a Serializable extra; if tapped before the response arrives, this class
                // has not yet set its map.
                treeIntent.putExtra("datas", members);
                startActivity(treeIntent);
                break;
            case R.id.iv_familyancestralhall:
                Intent hallIntent = new Intent(this, AncestralHallActivity.class);
                startActivity(hallIntent);
                break;
        }
    }


    private void loadMembers(String jiazuId) {
        // A new repository and API object are created on every call.
        apiService=new GenealogyRepository().getVillageApi();
        Map<String, String> map=new HashMap<>();
        map.put("jiazuId",jiazuId);
        apiService.getBenXingMemberInfo(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only HTTP 200 is parsed; other codes and onFailure leave the list empty with no
                // message.
                if (response.code() == 200) {
                    try {
                        // The body can be read once, so it is kept as a string before parsing.
                        String responseData = response.body().string();
                        JSONObject object=new JSONObject(responseData);
                        // When status is false, nothing is shown and members.map stays unset.
                        if (object.getBoolean("status")) {
                            List<SameSurNameMembersBean.MapBean> beanList = new ArrayList<>();
                            JSONObject objct = object.getJSONObject("data");
                            // Each key of the data object is a generation label stored as genM,
                            // and rows follow the order in which the keys iterate.
                            Iterator keys = objct.keys();
                            while (keys.hasNext()) {
                                SameSurNameMembersBean.MapBean mapBean = new SameSurNameMembersBean.MapBean();
                                mapBean.genM = (String) keys.next();
                                JSONObject value = objct.getJSONObject(mapBean.genM);
                                // Under num, key "2" holds the boy count and "1" the girl count;
                                // for example, {"2":3,"1":2} gives boys 3, girls 2, total 5.
                                mapBean.boys = value.getJSONObject("num").getInt("2");
                                mapBean.girls = value.getJSONObject("num").getInt("1");
                                mapBean.total = mapBean.boys + mapBean.girls;
                                JSONArray array = value.getJSONArray("info");
                                List<SameSurNameMembersBean.MapBean.DataBean> infos = new ArrayList<SameSurNameMembersBean.MapBean.DataBean>();
                                // Any missing or mistyped member field throws a JSONException,
                                // caught below, and the whole response is dropped.
                                for (int i = 0; i < array.length(); i++) {
                                    SameSurNameMembersBean.MapBean.DataBean info = new SameSurNameMembersBean.MapBean.DataBean();
                                    info.userSex = array.getJSONObject(i).getInt("userSex");
                                    info.panartId = array.getJSONObject(i).getInt("panartId");
                                    info.peiouuserId = array.getJSONObject(i).getString("peiouuserId");
                                    info.userName = array.getJSONObject(i).getString("userName");
                                    info.userId = array.getJSONObject(i).getInt("userId");
                                    info.birthday = array.getJSONObject(i).getString("birthday");
                                    infos.add(info);
                                }
                                mapBean.info = infos;
                                beanList.add(mapBean);
                            }
                            // members.map and the adapter share this one list, so the tree screen
                            // gets exactly the rows shown.
                            members.map = beanList;
                            // The adapter and layout manager are attached only after a successful
                            // parse, replacing any adapter from an earlier response.
                            membersAdapter = new SurnameGenerationAdapter(R.layout.item_samesur_genarate, beanList);
                            rvFamilymember.setAdapter(membersAdapter);
                            rvFamilymember.setLayoutManager(new LinearLayoutManager(FamilySameSurnameActivity.this, LinearLayoutManager.VERTICAL, false));

                        }
                    } catch (Exception e) {
                        // A failure in reading or parsing is only logged, leaving the RecyclerView
                        // without an adapter.
                        e.printStackTrace();
                    }
                } else {
                    response.code();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

}
