/*
 * Shows the user's family tree as a member list, or a prompt to create a family when the user has
 * none. Each onResume, and each deletion the list adapter reports, posts the user id to fetch tree
 * data. The reply rebuilds a map of members keyed by user id, kept in server order. Spouse pairs
 * are folded so that one member of each pair stays in the map, while the pairing is recorded in
 * the application object. A new adapter, sized to its content, is then installed. A "create" flag
 * that the reply writes to shared preferences decides in onFinish whether the tree or the prompt
 * is shown.
 */
package com.jalrevan.wellbeing.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.CreateFamilyAcitvity;
import com.jalrevan.wellbeing.adapter.SimpleListViewAdapter;
import com.jalrevan.wellbeing.bean.FamilyMemberBean;
import com.jalrevan.wellbeing.bean.MemberBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.global.MyApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FamilyFragment extends Fragment {

    private ScrollView treeScroll;
    private ListView treeListView;
    private LinearLayout createLayout;
    private TextView createText;
    private Context context;
    private SimpleListViewAdapter<MemberBean> adapter;
    private AbHttpUtil abHttpUtil;
    /**
     * Holds the member being built on each pass of the response loop.
     */
    private MemberBean member = null;

    /**
     * Insertion order follows the server's order, which decides which spouse of a pair stays and
     * which entry is stored as creatorId.
     */
    private LinkedHashMap<Integer, MemberBean> members = new LinkedHashMap<>();

    private String userId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_family,container,false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
        bindCreateListener();

    }

    @Override
    public void onResume() {
        super.onResume();
        loadMembers();
    }

    public void initViews(View view) {
        createText = (TextView) view.findViewById(R.id.fg_tv_create);
        createLayout = (LinearLayout) view.findViewById(R.id.family_ll_create);
        treeScroll = (ScrollView) view.findViewById(R.id.family_ll_tree);
        treeListView = (ListView) view.findViewById(R.id.listview_tree);

        // The request timeout is set to 10000 before any load, since onResume runs after
        // onViewCreated.
        abHttpUtil = AbHttpUtil.getInstance(this.context);
        abHttpUtil.setTimeout(10000);



    }

    public void bindCreateListener(){


        createText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context,CreateFamilyAcitvity.class));
            }
        });


    }


    /**
     * Sizes the list to fit every row so it can scroll inside the surrounding ScrollView, with
     * floors of 450 for width and 475 for height.
     */
    public void adjustListHeight(){
        int maxwidth = 0;
        int h = 0;
        int count = this.treeListView.getAdapter().getCount();
        for (int i =0;i<count;i++){
            // Each row is built fresh, with no recycled view, and measured with measure(0,0), so
            // it takes its unconstrained natural size.
            View childView = this.treeListView.getAdapter().getView(i,null,this.treeListView);
            childView.measure(0,0);
            int w = childView.getMeasuredWidth();
            h += childView.getMeasuredHeight();
            if (w > maxwidth)
                maxwidth = w;
        }
        // Example: with rows 200 high, 3 rows and a divider of 2, h is 600, which exceeds 475, so
        // the height is 600 + 2*2 + 18 = 622. A widest row of 300 gives a width of 450.
        int treeListViewWidth = maxwidth > 450 ? maxwidth + (this.treeListView.getDividerHeight() * 20) : 450;
        int treeListViewHeight = h > 475 ? h + this.treeListView.getDividerHeight() * (this.treeListView.getAdapter().getCount() - 1) + 18 : 475;

        ViewGroup.LayoutParams params = this.treeListView.getLayoutParams();
        params.width = treeListViewWidth;
        params.height = treeListViewHeight;
        this.treeListView.setLayoutParams(params);
    }

    /**
     * The adapter calls this after a member is deleted, and it refetches the whole tree.
     */
    private SimpleListViewAdapter.AfterDeleteClickListener deleteListener = new SimpleListViewAdapter.AfterDeleteClickListener() {
        @Override
        public void onItemClick() {
            loadMembers();
        }
    };

    private void loadMembers() {
        AbRequestParams params = new AbRequestParams();
        params.put("userId", "" + AbSharedUtil.getInt(context, "userId"));

        abHttpUtil.post(AppConstant.urlGetZupuInfo, params, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                // Runs after success or failure. On failure the stored flag from an earlier load
                // decides the view, and with no stored flag the create prompt shows.
                updateEmptyState();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                FamilyMemberBean bean = AbJsonUtil.fromJson(content, FamilyMemberBean.class);
                if (bean.getStatus()) {
                	
                    if (bean.getData().size() > 0) {
                    	
                        // Marks that the user has a family, and updateEmptyState reads this flag.
                        AbSharedUtil.putBoolean(context, "create", true);

                        // Both the local map and the application's spouse map are emptied before
                        // refilling, so members removed on the server do not linger.
                        if (members.size() > 0) {
                            members.clear();
                        }

                        if (((MyApplication) context.getApplicationContext()).getMembers().size() > 0) {
                            ((MyApplication) context.getApplicationContext()).getMembers().clear();
                        }

                        for (FamilyMemberBean memberBean : bean.getData()) {

                            member = new MemberBean(memberBean.getUserId(),
                                    memberBean.getPanartId(),
                                    memberBean.getUserName(),
                                    memberBean.getPeiouuserId(),
                                    memberBean.getUserSex(),
                                    memberBean.getJiaZuId());

                            members.put(memberBean.getUserId(), member);
                        }
                        // The family id is taken from the first data entry, on the assumption that
                        // every entry shares it.
                        AbSharedUtil.putInt(context,"jiazuId",bean.getData().get(0).getJiaZuId());

                        // Spouse folding: when a visited member's spouse id is also a key, that id
                        // is queued and the pair is recorded under the visited key. When iteration
                        // later reaches the queued key, its entry is removed. Example: with 5
                        // (spouse "7") then 7 (spouse "5"), 5 stays, 7 is removed, and the
                        // application holds 5 mapped to member 7.
                        List<String> toRemove = new ArrayList<>();
                        Iterator iter = members.entrySet().iterator();
                        int i =0;
                        
                        while (iter.hasNext()) {
                            Map.Entry entry = (Map.Entry) iter.next();
                            int key = (Integer) entry.getKey();

                            if (!toRemove.equals("") && toRemove.contains("" + key)) {
                                iter.remove();
                                continue;
                            }
                            MemberBean mb = (MemberBean) entry.getValue();
                            System.out.println(key + ":" + mb);

                            // The first entry reached in iteration order is stored as creatorId,
                            // and the counter stops later entries from overwriting it.
                            if(i == 0){
                            	
                            	AbSharedUtil.putInt(context,"creatorId",mb.getId());
                            	i++;
                            }
                            // The spouse id is a string that is parsed as an integer user id
                            // before it is looked up in the map.
                            if (mb.getPeioId() != null && !mb.getPeioId().equals("") && members.keySet().contains(Integer.parseInt(mb.getPeioId()))) {

                                toRemove.add(mb.getPeioId());
                                ((MyApplication) context.getApplicationContext()).addMember(key, members.get(Integer.parseInt(mb.getPeioId())));

                            }
                        }

                        try {
                            // A new adapter is built over the folded map on every load, replacing
                            // the previous one.
                            adapter = new SimpleListViewAdapter<MemberBean>(treeListView, context, members, 0,true);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }

                        adapter.setAfterDeleteClickListener(deleteListener);
                        treeListView.setAdapter(adapter);
                        // Called after setAdapter because it reads its row count and row views
                        // from the adapter.
                        adjustListHeight();
                    }else{
                    	
                        // An empty tree clears the flag, so onFinish shows the create prompt.
                        AbSharedUtil.putBoolean(context,"create",false);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }
        });
    }

    private void updateEmptyState() {
        if (AbSharedUtil.getBoolean(context, "create", false)) {
            createLayout.setVisibility(View.GONE);
            treeScroll.setVisibility(View.VISIBLE);
        } else {
            createLayout.setVisibility(View.VISIBLE);
            treeScroll.setVisibility(View.GONE);
        }
    }





}
