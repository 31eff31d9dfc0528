/*
 * Screen for choosing a city name. It shows a three-section list: hot cities reach the list's
 * adapter through showHotCities after initView asks the presenter to load them, and all cities
 * come from loadAllCities reading the city.json asset. loadAllCities also collects every city name
 * into allCityNames. On each text change the search box filters that list and shows the matches in
 * a popup anchored under the box. Tapping a match returns it to the caller under the extra
 * "address" with result code 10000 and closes the screen.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.CityNameAdapter;
import com.jalrevan.wellbeing.newfunction.adapter.SearchCommunityMultiAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.AllCityLocalBean;
import com.jalrevan.wellbeing.newfunction.bean.AllCitysBean;
import com.jalrevan.wellbeing.newfunction.bean.HotCityBean;
import com.jalrevan.wellbeing.newfunction.bean.SearchCommunityMultiItemBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.presenter.SearchCommunityPresenter;
import com.jalrevan.wellbeing.newfunction.util.AssetReader;

import java.util.ArrayList;
import java.util.List;

public class SearchCommunityActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.rv_city_list)
    RecyclerView rvCityList;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    private SearchCommunityMultiAdapter cityAdapter;
    private CityNameAdapter resultAdapter;
    private PopupWindow popupWindow;
    /**
     * Flat list of every city name from the asset, appended to by loadAllCities. The search filter
     * reads only this list, so it matches nothing until loadAllCities has run.
     */
    List<String> allCityNames = new ArrayList<>();

    @Override
    protected BasePresenter bindPresenter() {
        // initView casts mPresenter to SearchCommunityPresenter, so the presenter supplied here
        // must be of that type.
        return createPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_searchvillagecommunity;
    }

    @Override
    protected void initView() {
        // Binding has to come first because the lines below use rvCityList and etSearchContent.
        ButterKnife.bind(this);
        // Adds one item per section, with view types 1, 2 and 3. The adapter later fills the
        // sections through setHotCityData and setAllCityData.
        List<SearchCommunityMultiItemBean> multiItemBeans = new ArrayList<>();
        multiItemBeans.add(new SearchCommunityMultiItemBean(1));
        multiItemBeans.add(new SearchCommunityMultiItemBean(2));
        multiItemBeans.add(new SearchCommunityMultiItemBean(3));
        cityAdapter = new SearchCommunityMultiAdapter(multiItemBeans);
        rvCityList.setLayoutManager(new LinearLayoutManager(this));
        rvCityList.setAdapter(cityAdapter);

        ((SearchCommunityPresenter) mPresenter).loadHotCities();
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters against the whole current text on every change. With the names Beijing
                // and Nanjing, typing "jing" shows both and "Bei" shows only Beijing. Matching is
                // case-sensitive, and an empty box matches every name because every string
                // contains the empty string.
                showResultPopup(etSearchContent, filterCityNames(String.valueOf(s)));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // Lists the one request type this screen issues, the hot-city load started in initView,
        // and returns it to the base class as this screen's requests to cancel.
        ArrayList<Object> requests = new ArrayList<>();
        requests.add(RequestType.GET_HOTCITY);
        return requests;
    }

    protected SearchCommunityPresenter createPresenter() {
        return new SearchCommunityPresenter();
    }

    public void showHotCities(List<HotCityBean.DataBean> datas) {
        cityAdapter.setHotCityData(datas);

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Does a substring match and keeps the order of allCityNames. It returns a new list, which is
     * empty when nothing matches or no names are loaded yet.
     */
    public List<String> filterCityNames(String text) {
        List<String> results = new ArrayList<>();
        for (String s : allCityNames) {
            if (s.contains(text)){
                results.add(s);
            }
        }
        return results ;
    }

    public void loadAllCities() {
        String locJson = new AssetReader().readAssetFile(this, "city.json");

        Gson gson = new Gson();
        AllCityLocalBean localBean = gson.fromJson(locJson, new TypeToken<AllCityLocalBean>() {
        }.getType());

        // Flattens the groups into one list. Each group's title becomes a header entry (built with
        // true), followed by one entry per city. For example, a group titled A with cities X and Y
        // yields three entries: A, X, Y.
        List<AllCitysBean> allCityDatas = new ArrayList<>();

        for (AllCityLocalBean.DataBean item : localBean.getCity()) {
            allCityDatas.add(new AllCitysBean(true, item.getTitle()));
            for (String cityName : item.getLists()) {
                AllCitysBean.DataBean data = new AllCitysBean.DataBean();
                data.setCityName(cityName);
                allCityDatas.add(new AllCitysBean(data));
                // Names are appended and never cleared, so each call adds the full set again.
                allCityNames.add(cityName);

            }
        }
        cityAdapter.setAllCityData(allCityDatas);
    }

    private void showResultPopup(View anchorView, List<String> name) {
        // The popup and adapter are built on the first edit only; later edits swap the
        // adapter's data and show the popup again if it was dismissed.
        if (resultAdapter == null) {
            popupWindow = new PopupWindow(this);
            View view = LayoutInflater.from(this).inflate(R.layout.popwindow_searchcommunity_result, null);
            popupWindow.setContentView(view);
            popupWindow.setFocusable(true);
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);

            RecyclerView recyclerView = view.findViewById(R.id.rv_result);
            // The first list shown is the one passed on this first call; later lists go through
            // setNewData below.
            resultAdapter = new CityNameAdapter(R.layout.item_allcity, name);
            recyclerView.setAdapter(resultAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent();
                    // Looks the name up in resultAdapter, whose data is the latest filtered list,
                    // so the position maps to the name that was tapped.
                    intent.putExtra("address", resultAdapter.getItem(position));
                    setResult(10000, intent);
                    popupWindow.dismiss();
                    // The popup is dismissed before finish() so its window does not outlive the
                    // activity.
                    finish();
                }
            });

            popupWindow.setBackgroundDrawable(dw);
            popupWindow.showAsDropDown(anchorView);
        } else {
            resultAdapter.setNewData(name);
            // The popup may have been dismissed since the last edit, so it is shown again only
            // when it is not already visible.
            if (!popupWindow.isShowing()) {
                popupWindow.showAsDropDown(anchorView);
            }
        }

    }

    // Intentionally left empty.
    public void showMessage(String message) {
    }
}
