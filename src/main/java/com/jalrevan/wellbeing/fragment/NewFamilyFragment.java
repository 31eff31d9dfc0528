/*
 * Shows a genealogy tree for the group id stored under "defaultSelectJiazu", along with
 * per-generation member counts, the group name and header shortcuts. On resume, on being shown
 * again, on an EventBus message or after a delete, loadTreeData posts the id and builds the flat
 * server list into a tree under a virtual top node through buildChildren. Its onFinish then calls
 * refreshVisibility, which lets expandTreeNodes flatten the tree depth-first into treeElements,
 * the list the TreeViewAdapter draws. Several values travel through AbSharedUtil preferences
 * rather than fields: "userId", "creatorId", "currentAdminList" and the "canManager" id string
 * that onTreeItemClick reads to decide which actions showPersonDialog offers. loadFamilyInfo
 * fetches the name and group id and then chains loadSurplusUserNum, while loadFamilyMemberStats
 * fills the statistics strip through a Retrofit call made once per created view.
 */
package com.jalrevan.wellbeing.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.jalrevan.wellbeing.MsgEvent.MsgEvent;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.AddGuestsActivity;
import com.jalrevan.wellbeing.activity.AddRelativesActivity;
import com.jalrevan.wellbeing.activity.CreateFamilyAcitvity;
import com.jalrevan.wellbeing.activity.DynamicActivity;
import com.jalrevan.wellbeing.activity.PersonalDataActivity;
import com.jalrevan.wellbeing.activity.SpouseActivity;
import com.jalrevan.wellbeing.adapter.TreeViewAdapter;
import com.jalrevan.wellbeing.bean.BaseBean;
import com.jalrevan.wellbeing.bean.FriendBean;
import com.jalrevan.wellbeing.bean.JiaZuInfoBean;
import com.jalrevan.wellbeing.bean.TreeElement;
import com.jalrevan.wellbeing.bean.ZuPuInfoMemberNumBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.activity.AllLifeBreifActivity;
import com.jalrevan.wellbeing.newfunction.activity.FamilyNoticeActivity;
import com.jalrevan.wellbeing.newfunction.activity.FamilySameSurnameActivity;
import com.jalrevan.wellbeing.newfunction.activity.FuluYunActivity;
import com.jalrevan.wellbeing.newfunction.activity.SelectFamilyActivity;
import com.jalrevan.wellbeing.newfunction.adapter.ZuPuMemberStatAdapter;
import com.jalrevan.wellbeing.newfunction.bean.GroupPeopleNumberBean;
import com.jalrevan.wellbeing.newfunction.request.GenealogyRepository;
import com.jalrevan.wellbeing.newfunction.api.GenealogyApi;
import com.jalrevan.wellbeing.newfunction.util.NetworkUtil;
import com.jalrevan.wellbeing.utils.ChineseNumberConverter;
import com.jalrevan.wellbeing.newfunction.util.TreeElementComparator;
import com.jalrevan.wellbeing.view.LoadingDialog;
import com.jalrevan.wellbeing.view.TreeNodeClickListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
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

/**
 * Serves as the click listener for the three header views and as the node listener handed to
 * TreeViewAdapter. Every request method posts through abHttpUtil, which is only created in
 * onResume, onHiddenChanged or the error-page click handler, so one of those must run before any
 * node action that sends a request.
 */
public class NewFamilyFragment extends Fragment implements OnClickListener, TreeNodeClickListener {
    private Context context;
    /**
     * Shown when the network check finds neither mobile data nor Wi-Fi; tapping it retries both
     * loads.
     */
    private LinearLayout llErrorpage;//断网界面
    private AbHttpUtil abHttpUtil;
    private LinearLayout createFamilyLayout;
    private TextView createNewText;
    private HorizontalScrollView treeScrollView;
    private ListView treeListView;

    private TreeViewAdapter treeAdapter;
    /**
     * Backing list of treeAdapter: loadTreeData leaves only the top-level nodes here, and
     * expandTreeNodes then inserts each node's children right after it, so the list ends up
     * holding the whole tree in display order.
     */
    private ArrayList<TreeElement> treeElements = new ArrayList();
    /**
     * Points to the list the tree was built from, virtual top node included; the delete action
     * scans it for children of the node being removed.
     */
    private List<TreeElement> list = new ArrayList();
    private LoadingDialog loading;
    private boolean autoScrolled = false;


    private TextView surnameText;
    private TextView addFamilyButton;
    private TextView familyNameText;
    /**
     * Filled by loadFamilyInfo; until that response arrives it stays empty, and the empty value is
     * what the same-surname and cloud-dynamic screens would receive.
     */
    private String jiazuName = "";
    /**
     * Comma-separated user ids rebuilt from scratch on every buildChildren call and written to the
     * "canManager" preference.
     */
    private String manager = "";
    private RecyclerView memberStatisticsRecycler;
    private ZuPuMemberStatAdapter memberStatisticsAdapter;
    private GenealogyApi familyApiService;
    private ZuPuInfoMemberNumBean memberNumBean;
    /**
     * Set by loadFamilyInfo and handed to SelectFamilyActivity; it stays null until that request
     * succeeds.
     */
    private String groupId;
    /**
     * Static, so the value is shared by every instance and outlives view recreation; it keeps the
     * last count loaded by loadSurplusUserNum, and the add-relative action refuses while it is
     * zero or below.
     */
    public static int surplusUserNum;
    /**
     * Only ever changed to 2, in onResume and onHiddenChanged when a group is selected; with 1 the
     * add button opens the guest screen, otherwise the group selection screen.
     */
    private int viewMode = 1; //默认一分类，其它二分类
    private TextView noticeText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached once from getActivity(); preference, network and intent calls throughout the
        // class use it.
        context = getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means tree-reload events are received
        // only while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The event's int is used directly as the group id to load; both lists are cleared first so
     * the response does not mix with the previous tree, and "defaultSelectJiazu" is not updated by
     * this reload.
     */
    public void onEventMainThread(MsgEvent.GcvAdapter msgEvent) {
        int msg = msgEvent.getMsg();
        treeElements.clear();
        list.clear();
        loadTreeData("" + msg);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_family, container, false);
        // A fresh bean per created view; loadFamilyMemberStats writes the same-surname count into
        // it.
        memberNumBean = new ZuPuInfoMemberNumBean();
        llErrorpage = view.findViewById(R.id.ll_errorpage);
        noticeText = view.findViewById(R.id.tv_hometree_notice);
        surnameText = view.findViewById(R.id.tv_hometree_Surname);
        addFamilyButton = view.findViewById(R.id.im_addfamily);

        surnameText.setOnClickListener(this);
        noticeText.setOnClickListener(this);
        addFamilyButton.setOnClickListener(this);
        familyNameText = view.findViewById(R.id.tv_familyname);
        // The face is loaded from the asset file each time the view is created and is applied only
        // to the group name.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/bookblue.ttf");
        familyNameText.setTypeface(typeface);
        memberStatisticsRecycler = view.findViewById(R.id.rv_familymemberstatistics);

        //拿到创建或者被创建后的家族id
        if (AbSharedUtil.getInt(context, "jiazuIdnewnochange") != 0) {
            // A non-zero "jiazuIdnewnochange" marks "create" true before any tree is fetched;
            // loadTreeData can later set it back to false when the server reports an unsuccessful
            // status.
            AbSharedUtil.putBoolean(context, "create", true);
        }
        //拿到家族总人数
        loadFamilyMemberStats("" + AbSharedUtil.getInt(context, "defaultSelectJiazu"));
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before setCreateFamilyListener, which uses createNewText found here;
        // llErrorpage is already assigned by onCreateView, which runs first.
        initViews(view);
        setCreateFamilyListener();
        loading = new LoadingDialog(getActivity(), R.style.HKDialog);
        //树形结构
        treeAdapter = new TreeViewAdapter(getActivity(), R.layout.atom_tree, treeElements, 1, 0);
        // Tapping a row calls back into onTreeItemClick with the row's position in treeElements.
        treeAdapter.setTreeNodeClickLisenter(this);
        treeListView.setAdapter(treeAdapter);

    }

    @Override
    public void onTreeItemClick(int i, View view) {
        // Works on a copy of the tapped row in the flattened treeElements, carrying only the
        // listed scalar fields; child and spouse lists are not copied, so the dialog and the
        // screens it opens see the person alone.
        TreeElement item = new TreeElement();
        item.setId(treeElements.get(i).getId());
        item.setUserId(treeElements.get(i).getUserId());
        item.setUserName(treeElements.get(i).getUserName());
        item.setBirthday(treeElements.get(i).getBirthday());
        item.setPanartId(treeElements.get(i).getPanartId());
        item.setType(treeElements.get(i).getType());
        item.setPeiouuserId(treeElements.get(i).getPeiouuserId());
        item.setUserTel(treeElements.get(i).getUserTel());
        item.setJiaZuId(treeElements.get(i).getJiaZuId());
        item.setIsLost(treeElements.get(i).getIsLost());
        item.setMemo(treeElements.get(i).getMemo());
        item.setUserPhoto(treeElements.get(i).getUserPhoto());
        item.setUserSex(treeElements.get(i).getUserSex());
        item.setUserAccount(treeElements.get(i).getUserAccount());
        item.setAddress(treeElements.get(i).getAddress());
        item.setZhuaxian(treeElements.get(i).getZhuaxian());
        item.setMemo(treeElements.get(i).getMemo());
        item.setDieAddress(treeElements.get(i).getDieAddress());
        item.setBureAddress(treeElements.get(i).getBureAddress());
        item.setLostDatetime(treeElements.get(i).getLostDatetime());
        item.setIsLiYi(treeElements.get(i).getIsLiYi());
        item.setIsReg(treeElements.get(i).getIsReg());
        item.setMuName(treeElements.get(i).getMuName());
        item.setFuName(treeElements.get(i).getFuName());

        boolean isRoot = false;
        // Server rows with parent 0 are rewritten to -1 by loadTreeData, so -1 marks a
        // first-generation person.
        if (item.getPanartId() == -1) {
            isRoot = true;
        }
        boolean self = false;
        // Compared with the logged-in id in preferences; passed on so the add and delete actions
        // can treat the viewer's own node differently.
        if (item.getUserId() == AbSharedUtil.getInt(getActivity(), "userId")) {
            self = true;
        }
        //是否拥有管理员权限
        boolean isAdmin = false;
        // Checks run in order and the first match wins: a viewer in "currentAdminList" may manage
        // every node; otherwise a node whose id is in "canManager" (the viewer's relatives as
        // collected by buildChildren) may be managed; otherwise a node bearing the viewer's name
        // gets only the identity-confirmation action; anyone else sees read-only actions. The isMy
        // argument is false in all four calls.
        if (containsId(AbSharedUtil.getString(getActivity(), "currentAdminList"), AbSharedUtil.getInt(getActivity(), "userId"))) {
            isAdmin = true;
            showPersonDialog(item.getUserName(), item, isRoot, self, isAdmin, false, false);

        } else if (containsId(AbSharedUtil.getString(getActivity(), "canManager"), item.getUserId())) {
            isAdmin = true;
            showPersonDialog(item.getUserName(), item, isRoot, self, isAdmin, false, false);
        } else if (AbSharedUtil.getString(getActivity(), "userName").equals(item.getUserName())) {
            //能看到自己且没管理权限给自己确认身份
            showPersonDialog(item.getUserName(), item, isRoot, self, false, false, true);
        } else {
            //既不是管理员也不是被管理人员
            showPersonDialog(item.getUserName(), item, isRoot, self, false, false, false);
        }
    }


    /**
     * Called from onViewCreated; besides finding the tree views it sets the first visibility of
     * the error page from the current network type.
     */
    public void initViews(View view) {
        createNewText = view.findViewById(R.id.fg_tv_create_new);
        createFamilyLayout = view.findViewById(R.id.family_ll_create_new);
        treeScrollView = view.findViewById(R.id.family_ll_tree_new);
        treeListView = view.findViewById(R.id.listView_tree_new);
        /**
         * 检查网络状态
         */
        int netType = NetworkUtil.getNetworkType(context);
        // Only mobile data and Wi-Fi count as online; any other type returned by NetworkUtil shows
        // the error page and hides the tree.
        switch (netType) {
            case NetworkUtil.NETWORK_MOBILE:
                llErrorpage.setVisibility(View.GONE);

                break;
            case NetworkUtil.NETWORK_WIFI:
                llErrorpage.setVisibility(View.GONE);

                break;
            default:
                llErrorpage.setVisibility(View.VISIBLE);
                treeScrollView.setVisibility(View.GONE);

                break;
        }
        // The retry builds the HTTP helper here too, because onResume skips creating it when it
        // starts without network; the loading dialog is shown before the two requests, whose
        // callbacks dismiss it.
        llErrorpage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.show();
                //建议数据请求
                abHttpUtil = AbHttpUtil.getInstance(context);
                abHttpUtil.setTimeout(10000);
                loadTreeData("" + AbSharedUtil.getInt(context, "defaultSelectJiazu"));
                loadFamilyInfo("" + AbSharedUtil.getInt(context, "defaultSelectJiazu"));
            }
        });
    }


    public void setCreateFamilyListener() {
        createNewText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the create screen with type 1; coming back triggers onResume, which
                // reloads the tree and the group info.
                Intent intent = new Intent(context, CreateFamilyAcitvity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only treeElements is emptied here; list keeps the old rows until a successful tree
        // response replaces it.
        treeElements.clear();
        int netType = NetworkUtil.getNetworkType(context);
        // The mobile and Wi-Fi branches are identical: hide the error page, recreate the helper
        // with a 10000 timeout, then request the tree and the basic info for the selected group.
        switch (netType) {
            case NetworkUtil.NETWORK_MOBILE:
                llErrorpage.setVisibility(View.GONE);
                //建议数据请求
                abHttpUtil = AbHttpUtil.getInstance(context);
                abHttpUtil.setTimeout(10000);
                loadTreeData("" + AbSharedUtil.getInt(context, "defaultSelectJiazu"));
                loadFamilyInfo("" + AbSharedUtil.getInt(context, "defaultSelectJiazu"));
                break;
            case NetworkUtil.NETWORK_WIFI:
                llErrorpage.setVisibility(View.GONE);
                //建议数据请求
                abHttpUtil = AbHttpUtil.getInstance(context);
                abHttpUtil.setTimeout(10000);
                loadTreeData("" + AbSharedUtil.getInt(context, "defaultSelectJiazu"));
                loadFamilyInfo("" + AbSharedUtil.getInt(context, "defaultSelectJiazu"));
                break;
            default:
                treeScrollView.setVisibility(View.GONE);
                llErrorpage.setVisibility(View.VISIBLE);
                break;
        }

        // Checked after the requests are sent; a zero id leaves viewMode as it was.
        if (AbSharedUtil.getInt(context, "defaultSelectJiazu") != 0) {
            viewMode = 2;
        }

    }

    //显示设置
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs when a fragment transaction shows or hides this fragment, a case in which onResume
        // does not run again; on becoming visible it repeats the onResume reload, and becoming
        // hidden does nothing.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            treeElements.clear();
            int netType = NetworkUtil.getNetworkType(context);
            switch (netType) {
                case NetworkUtil.NETWORK_MOBILE:
                    llErrorpage.setVisibility(View.GONE);
                    //建议数据请求
                    abHttpUtil = AbHttpUtil.getInstance(context);
                    abHttpUtil.setTimeout(10000);
                    loadTreeData("" + AbSharedUtil.getInt(context, "defaultSelectJiazu"));
                    loadFamilyInfo("" + AbSharedUtil.getInt(context, "defaultSelectJiazu"));
                    break;
                case NetworkUtil.NETWORK_WIFI:
                    llErrorpage.setVisibility(View.GONE);
                    //建议数据请求
                    abHttpUtil = AbHttpUtil.getInstance(context);
                    abHttpUtil.setTimeout(10000);
                    loadTreeData("" + AbSharedUtil.getInt(context, "defaultSelectJiazu"));
                    loadFamilyInfo("" + AbSharedUtil.getInt(context, "defaultSelectJiazu"));
                    break;
                default:
                    treeScrollView.setVisibility(View.GONE);
                    llErrorpage.setVisibility(View.VISIBLE);
                    break;
            }

            if (AbSharedUtil.getInt(context, "defaultSelectJiazu") != 0) {
                viewMode = 2;
            }
        }
    }

    /**
     * 族谱树形图数据
     *
     * @param familyJiazuId 家族id
     */
    private void loadTreeData(String familyJiazuId) {
        // Posts the group id and, on a successful status, rebuilds treeElements: the top level is
        // found, spouses are grouped, and children are attached recursively; onFinish then hands
        // over to refreshVisibility for flattening and display.
        AbRequestParams params = new AbRequestParams();
        params.put("jiazuId", familyJiazuId);
        abHttpUtil.post(AppConstant.urlGetZupuInfo, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String content) {
                TreeElement treeElement = AbJsonUtil.fromJson(content, TreeElement.class);
                // A false status leaves treeElements as the caller left it and records "create"
                // false, so with an emptied list refreshVisibility then shows the create-family
                // layout.
                if (treeElement.getStatus()) {
                    // Cleared again so only nodes from this response are present, even when a
                    // reload path did not clear the list beforehand.
                    treeElements.clear();
                    // An empty data list also leaves the tree empty, and nothing is written to
                    // preferences.
                    if (treeElement.getData().size() > 0) {
                        // The first returned row is taken as the creator: its group id and user id
                        // are stored for later requests and for the manager string built in
                        // buildChildren.
                        AbSharedUtil.putInt(context, "jiazuId", treeElement.getData().get(0).getJiaZuId());
                        AbSharedUtil.putInt(context, "creatorId", treeElement.getData().get(0).getUserId());
                        String adminList = AbSharedUtil.getString(context, "currentAdminList");
                        // The creator is appended only once; for a stored list "5" and creator 12
                        // the value becomes "5,12", and on the next load containsId finds 12 and
                        // skips it.
                        if (!containsId(adminList, treeElement.getData().get(0).getUserId())) {
                            AbSharedUtil.putString(context, "currentAdminList", adminList + "," + treeElement.getData().get(0).getUserId());
                        }
                        List<TreeElement> data = treeElement.getData();
                        // Virtual top node: userId -1 makes every first-generation row (parent -1
                        // after the rewrite below) its child, and parent -2 lets the loop below
                        // pick it out as top level.
                        TreeElement ele = new TreeElement();
                        ele.setId(-1);
                        ele.setValue("1");
                        ele.setUserId(-1);
                        ele.setIsHasChild(false);
                        ele.setIsExpanded(false);
                        ele.presex = 2;
                        ele.setPanartId(-2);
                        data.add(ele);

                        // Rewrites the server's parent 0 to -1 so these rows match the virtual
                        // node's userId in buildChildren and onTreeItemClick treats them as roots.
                        for (int i1 = 0; i1 < data.size(); i1++) {
                            if (data.get(i1).getPanartId() == 0) {
                                data.get(i1).setPanartId(-1);
                            }
                        }

                        // Assigned before sorting, so list shows the same sorted rows.
                        list = data;
                        // Ordering comes from TreeElementComparator; the next loop relies on rows
                        // with parent -2 coming first.
                        Collections.sort(data, new TreeElementComparator());
                        // Copies the leading rows with parent -2 and stops at the first other row,
                        // so the virtual node, plus any server row that also has parent -2,
                        // becomes a top-level entry.
                        for (TreeElement t : data) {
                            if (t.getPanartId() != -2) {
                                break;
                            }
                            TreeElement item = new TreeElement();
                            item.setId(t.getId());
                            // The caption is fixed for this top level; deeper levels get theirs
                            // from buildChildren.
                            item.setCaption("一代");
                            item.setValue("1");
                            item.setIsHasChild(false);
                            item.setIsExpanded(false);
                            item.setPeiouuserId(t.getPeiouuserId());
                            item.setPanartId(t.getPanartId());
                            item.setUserId(t.getUserId());
                            item.setUserName(t.getUserName());
                            item.setUserSex(t.getUserSex());
                            item.setUserPhoto(t.getUserPhoto());
                            item.setUserTel(t.getUserTel());
                            item.setBirthday(t.getBirthday());
                            item.setJiaZuId(t.getJiaZuId());
                            item.setType(t.getType());
                            item.setPanartId(t.getPanartId());
                            item.setIsLost(t.getIsLost());
                            item.setUserAccount(t.getUserAccount());
                            item.setAddress(t.getAddress());
                            item.setZhuaxian(t.getZhuaxian());
                            item.setMemo(t.getMemo());
                            item.setLostDatetime(t.getLostDatetime());
                            item.setBureAddress(t.getBureAddress());
                            item.setDieAddress(t.getDieAddress());
                            item.setIsLiYi(t.getIsLiYi());
                            item.setIsReg(t.getIsReg());
                            item.setMuName(t.getMuName());
                            item.setFuName(t.getFuName());
                            item.presex = 2;
                            treeElements.add(item);
                        }


                        // Groups spouses at the top level: a node whose userId appears in another
                        // top-level node's peiouuserId is moved into that node's peiouList and
                        // dropped from treeElements, so it is drawn with its partner rather than
                        // as a row of its own.
                        for (int i1 = 0; i1 < treeElements.size(); i1++) {
                            for (Iterator<TreeElement> iterator = treeElements.iterator();
                                 iterator.hasNext(); ) {
                                TreeElement peiouElement = iterator.next();
                                if (treeElements.get(i1).getPeiouuserId() != null && treeElements.get(i1).getPeiouuserId().contains(peiouElement.getUserId() + "")) {
                                    treeElements.get(i1).getPeiouList().add(peiouElement);
                                    iterator.remove();
                                }
                            }
                        }
                        // Starts the recursion for each remaining top-level node with generation
                        // counter 2, which buildChildren turns into the caption for its children.
                        for (int i1 = 0; i1 < treeElements.size(); i1++) {
                            buildChildren(data, treeElements, i1, 2);
                        }
                        // Refreshes with the nested tree; flattening into rows happens afterwards
                        // in refreshVisibility.
                        treeAdapter.notifyDataSetChanged();

                    }
                } else {
                    AbSharedUtil.putBoolean(context, "create", false);
                }

            }


            // Finds the children of oldList[parentIndex] by scanning every row of lists for a
            // parent id equal to that node's userId, pairs spouses among them, attaches them to
            // the parent and recurses into each child with currentNum one higher. The same scan
            // also rebuilds the manager id string, which comes out the same on each call because
            // it depends only on lists and preferences.
            private void buildChildren(List<TreeElement> lists, List<TreeElement> oldList, int parentIndex, int currentNum) {
                // Example: with userId 7 and creatorId 1 the string starts as "7,1,"; if row 7 has
                // parent 3 and spouse "8", row 9 has parent 7, and row 3 has spouse "4", the
                // finished value is "7,1,3,8,9,4" when row 7 is scanned before row 9.
                manager = AbSharedUtil.getInt(getActivity(), "userId") + "," + AbSharedUtil.getInt(getActivity(), "creatorId") + ",";
                int self = AbSharedUtil.getInt(getActivity(), "userId");
                List<TreeElement> childList = new ArrayList<TreeElement>();
                int id = 0;
                int selfPid = 0;
                for (Iterator<TreeElement> listsIt = lists.iterator(); listsIt.hasNext(); ) {
                    TreeElement userdata = listsIt.next();
                    if (oldList.get(parentIndex).getUserId() == userdata.getPanartId()) {

                        TreeElement item = new TreeElement();
                        item.setId(userdata.getId());
                        // currentNum minus one is turned into Chinese numerals for the generation
                        // caption: the call with currentNum 2 labels its children from "1", their
                        // children are labelled from "2", and so on.
                        item.setCaption(ChineseNumberConverter.replaceDigitsWithChinese((currentNum - 1) + "") + "代");
                        item.setValue("1");
                        item.setIsHasChild(false);
                        item.setIsExpanded(false);
                        item.setPeiouuserId(userdata.getPeiouuserId());
                        item.setPanartId(userdata.getPanartId());
                        item.setUserId(userdata.getUserId());
                        item.setUserName(userdata.getUserName());
                        item.setUserSex(userdata.getUserSex());
                        item.setUserPhoto(userdata.getUserPhoto());
                        item.setUserTel(userdata.getUserTel());
                        item.setBirthday(userdata.getBirthday());
                        item.setJiaZuId(userdata.getJiaZuId());
                        item.setType(userdata.getType());
                        item.setPanartId(userdata.getPanartId());
                        item.setIsLost(userdata.getIsLost());
                        item.setUserAccount(userdata.getUserAccount());
                        item.setAddress(userdata.getAddress());
                        item.setZhuaxian(userdata.getZhuaxian());
                        item.setMemo(userdata.getMemo());
                        item.setLostDatetime(userdata.getLostDatetime());
                        item.setBureAddress(userdata.getBureAddress());
                        item.setDieAddress(userdata.getDieAddress());
                        item.setIsLiYi(userdata.getIsLiYi());
                        item.setIsReg(userdata.getIsReg());
                        item.setMuName(userdata.getMuName());
                        item.setFuName(userdata.getFuName());
                        childList.add(item);
                    }
                    // Records the viewer's own parent and spouse ids and remembers the parent for
                    // the lookup after the loop.
                    if (self == userdata.getUserId()) {
                        manager = manager + userdata.getPanartId() + "," + userdata.getPeiouuserId() + ",";
                        selfPid = userdata.getPanartId();
                    }
                    // Adds the id of each child of the viewer.
                    if (self == userdata.getPanartId()) {
                        manager = manager + userdata.getUserId() + ",";
                    }
                }
                // Adds the spouse ids of the viewer's parent; with no row for the viewer, selfPid
                // stays 0.
                for (TreeElement t : lists) {
                    if (t.getUserId() == selfPid) {
                        manager = manager + t.getPeiouuserId();
                        break;
                    }
                }

                // Rewritten on every call; onTreeItemClick reads whatever value was written last.
                AbSharedUtil.putString(getActivity(), "canManager", manager);
                //配偶关联主人
                for (int i = 0; i < childList.size(); i++) {
                    TreeElement owner = childList.get(i);
                    for (Iterator<TreeElement> childListIt = childList.iterator();
                         childListIt.hasNext(); ) {
                        TreeElement child = childListIt.next();
                        String[] peiouId;
                        if (owner.getPeiouuserId() != null) {
                            peiouId = owner.getPeiouuserId().split(",");
                            for (int j = 0; j < peiouId.length; j++) {
                                if (peiouId[j].equals(String.valueOf(child.getUserId()))) {
                                    try {
                                        owner.getPeiouList().add(child);
                                        childListIt.remove();
                                    } catch (Exception e) {
                                        owner.getPeiouList().remove(child);
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }
                    }
                    // Removals shift positions, so the index is re-read from the owner's current
                    // place before the loop increments it; if the owner is no longer in the list,
                    // indexOf gives -1 and the next pass starts at 0.
                    i = childList.indexOf(owner);
                }
                //倒序挂载子女节点
                for (int i = childList.size() - 1; i >= 0; i--) {
                    if (i >= childList.size() - 1) {
                        //增加性别属性
                        childList.get(i).presex = oldList.get(parentIndex).getUserSex();
                        oldList.get(parentIndex).addChild(childList.get(i));
                        // The child just added sits at the end of the child list, which is why the
                        // flag is set through size minus one.
                        oldList.get(parentIndex).getChildList().get(oldList.get(parentIndex).getChildList().size() - 1).setIsLastSibling(true);
                    } else {
                        //增加性别属性
                        childList.get(i).presex = oldList.get(parentIndex).getUserSex();
                        oldList.get(parentIndex).addChild(childList.get(i));
                        oldList.get(parentIndex).getChildList().get(oldList.get(parentIndex).getChildList().size() - 1).setIsLastSibling(false);
                    }
                }

                // The recursion uses childList as the new oldList, so each child is looked up by
                // its position there; id starts at 0 and walks every child.
                if (childList.size() > 0) {
                    currentNum++;
                    oldList.get(parentIndex).setIsHasChild(true);
                    for (; id < childList.size(); id++) {
                        buildChildren(lists, childList, id, currentNum);
                    }
                } else {
                    oldList.get(parentIndex).setIsHasChild(false);

                }

            }

            // Nothing is done on failure; dismissing the loading dialog is left to onFinish.
            @Override
            public void onFailure(int i, String content, Throwable error) {
            }

            @Override
            public void onStart() {
                // Touching outside cannot close the loading dialog while the tree loads.
                loading.show();
                loading.setCanceledOnTouchOutside(false);
            }

            @Override
            public void onFinish() {
                // Visibility and flattening are decided here rather than in onSuccess, so a
                // response that leaves treeElements empty also switches to the create-family
                // layout.
                refreshVisibility();
            }
        });
    }

    /**
     * Chooses between the tree and the create-family layout purely on whether treeElements holds
     * anything, and dismisses the loading dialog in both branches.
     */
    private void refreshVisibility() {
        if (treeElements.size() > 0) {
            createFamilyLayout.setVisibility(View.GONE);
            llErrorpage.setVisibility(View.GONE);
            treeScrollView.setVisibility(View.VISIBLE);
            // Expands before the dialog closes, so the flattened rows are in place when it
            // disappears.
            expandTreeNodes();
            loading.dismiss();
            // Marks that a tree exists; loadTreeData sets the same flag false on an unsuccessful
            // status.
            AbSharedUtil.putBoolean(getActivity(), "create", true);
        } else {
            loading.dismiss();
            createFamilyLayout.setVisibility(View.VISIBLE);
            treeScrollView.setVisibility(View.GONE);
        }
    }

    //归于某个人底下的人展开
    public void expandTreeNodes() {
        // The loop bound is re-read each pass and children are inserted right after their parent,
        // so the loop visits them next and the tree is flattened depth-first with each child one
        // level below its parent. Inserting each child at the same position reverses their stored
        // order, which undoes the reversal made in buildChildren.
        for (int i = 0; i < treeElements.size(); i++) {
            TreeElement element = treeElements.get(i);
            element.setExpanded(true);
            int level = element.getLevel() + 1;
            ArrayList<TreeElement> children = element.getChildList();
            try {
                for (int j = 0; j < children.size(); j++) {
                    TreeElement etNew = children.get(j);
                    // Each row also records the parent's sex and how many spouses are grouped with
                    // the parent.
                    etNew.presex = element.getUserSex();
                    etNew.preSize = element.getPeiouList().size();
                    etNew.setLevel(level);
                    etNew.setExpanded(false);
                    treeElements.add(i + 1, etNew);
                }
            } catch (Exception e) {
            }
            // Notified on every pass, so the adapter redraws once per visited node.
            treeAdapter.notifyDataSetChanged();

            //切换到个人信息
            for (int j = 0; j < treeElements.size(); j++) {
                if (treeElements.get(j).getUserId() == AbSharedUtil.getInt(getActivity(), "userId")) {
                    autoScrolled = true;
                    treeListView.smoothScrollToPosition(j);
                    AbSharedUtil.putInt(getActivity(), "isclicktree", 10086);
                } else if (treeElements.get(j).getPeiouuserId() != null) {
                    //配偶
                    if (containsId(treeElements.get(j).getPeiouuserId(), AbSharedUtil.getInt(getActivity(), "userId"))) {
                        autoScrolled = true;
                        treeListView.smoothScrollToPosition(j);
                        AbSharedUtil.putInt(getActivity(), "isclicktree", 10086);
                    }
                }
            }
        }

    }

    /**
     * Splits on commas, trims each piece and compares it with the decimal text of id, so only
     * whole ids match. Example: " 3, 12" contains 12 and 3 but not 1. A null string contains
     * nothing.
     */
    private static boolean containsId(String ids, int id) {
        if (ids == null) {
            return false;
        }
        for (String s : ids.split(",")) {
            if (s.trim().equals(String.valueOf(id))) {
                return true;
            }
        }
        return false;
    }

    private void loadFamilyInfo(String jiazuId) {
        //查询家族基本信息
        if (AbSharedUtil.getInt(context, "defaultSelectJiazu") == AbSharedUtil.getInt(context, "jiazuIdnewnochange")) {
            AbSharedUtil.putBoolean(context, "isZhu", true);
        } else {
            AbSharedUtil.putBoolean(context, "isZhu", false);
        }
        AbRequestParams params = new AbRequestParams();
        params.put("jiazuId", jiazuId);
        abHttpUtil.post(AppConstant.urlGetJiazuBasicInfo, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String content) {
                JiaZuInfoBean jiaZuInfoBean = AbJsonUtil.fromJson(content, JiaZuInfoBean.class);
                // The header, the adapter's name and groupId are updated only for a successful
                // status with data, and only then is the remaining member count requested;
                // otherwise surplusUserNum keeps its previous value.
                if (jiaZuInfoBean.getStatus()) {
                    if (jiaZuInfoBean.getData() != null) {
                        jiazuName = jiaZuInfoBean.getData().getJiazuName();
                        familyNameText.setText(jiazuName);
                        treeAdapter.setJiazuName(jiazuName);
                        groupId = jiaZuInfoBean.getData().getGroupId();
                        loadSurplusUserNum(jiaZuInfoBean.getData().getGroupId());
                    }
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {

            }

            @Override
            public void onStart() {
                // Uses the same loading dialog as loadTreeData; the onFinish of each request
                // dismisses it.
                loading.show();
                loading.setCanceledOnTouchOutside(false);
            }

            @Override
            public void onFinish() {
                loading.dismiss();
            }
        });

    }

    private void showToSureAlert(TreeElement t) {
        // Two-button confirmation built on the notice_layout window; only the sure button deletes,
        // and both buttons close the dialog.
        final AlertDialog dialogEditText = new AlertDialog.Builder(getActivity(), R.style.dialog)
                .create();
        dialogEditText.show();
        Window window = dialogEditText.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(R.layout.notice_layout);
        Button sure = (Button) window.findViewById(R.id.btn_sure);
        Button cancel = (Button) window.findViewById(R.id.btn_cancel);
        sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除家族成员
                deleteMember(t);

                dialogEditText.cancel();
            }
        });
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogEditText.cancel();
            }
        });
    }

    //删除节点
    private void deleteMember(final TreeElement t) {
        // Posts the node's user id and group id; on a successful status both lists are cleared and
        // the tree is reloaded, and the server's info text is shown as a toast whether the status
        // was true or not.
        AbRequestParams params = new AbRequestParams();
        params.put("userId", t.getUserId() + "");
        params.put("jiazuId", t.getJiaZuId() + "");
        abHttpUtil.post(AppConstant.urlDelMember, params, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int i, String s) {
                BaseBean baseBean = AbJsonUtil.fromJson(s, BaseBean.class);
                if (baseBean.getStatus()) {
                    treeElements.clear();
                    list.clear();
                    // Reloads the group in "defaultSelectJiazu", not the node's own group id.
                    loadTreeData("" + AbSharedUtil.getInt(context, "defaultSelectJiazu"));
                }
                AbToastUtil.showToast(getActivity(), baseBean.getInfo());
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //获取个人信息
    private void getUserData(int personId, final String jiazuId) {
        // Fetches the tapped person's data for the viewer and group, then opens
        // PersonalDataActivity with that data and "from" 1; a false status opens nothing.
        AbRequestParams params = new AbRequestParams();
        params.put("userId", AbSharedUtil.getInt(getActivity(), "userId") + "");
        params.put("friendUserId", personId + "");
        params.put("jiazuId", jiazuId);
        abHttpUtil.post(AppConstant.urlGetJiazuUserData, params, new
                AbStringHttpResponseListener() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int i, String s) {
                        FriendBean friendBean = AbJsonUtil.fromJson(s, FriendBean.class);
                        if (friendBean.getStatus()) {
                            Intent intent;
                            if (friendBean.getData().getIsfriend() == 0) {
                                intent = new Intent(getActivity(), PersonalDataActivity.class);
                            } else {
                                intent = new Intent(getActivity(), PersonalDataActivity.class);
                            }
                            intent.putExtra("from", 1);
                            intent.putExtra("info", friendBean.getData());
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(int i, String s, Throwable throwable) {

                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * name labels the dialog's button and t is the copied node; isRoot, self and isAdmin steer the
     * add and delete actions, isMy reveals the change entry and mySelf keeps the confirm entry for
     * a non-admin. All actions share one listener that switches on the view id.
     */
    private void showPersonDialog(String name, final TreeElement t, final boolean isRoot, final boolean self, boolean isAdmin, boolean isMy, boolean mySelf) {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.dialog)
                .create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.personal_info_new); //设置窗口布局

        RelativeLayout rl_bg = window.findViewById(R.id.rl_bg);
        TextView infoDynamicOfBook = (TextView) window.findViewById(R.id.info_tv_dynamicofbook);
        TextView infoAccountData = (TextView) window.findViewById(R.id.info_tv_accountdata);
        TextView infoPersonInfo = (TextView) window.findViewById(R.id.info_tv_personinfo);
        TextView infoDynamicOfCloud = (TextView) window.findViewById(R.id.info_tv_dynmicofclound);
        TextView infoAllLifeBreif = (TextView) window.findViewById(R.id.info_tv_alllifebreif);
        TextView info_tv_changeZuPu = (TextView) window.findViewById(R.id.info_tv_changeZuPu);

        TextView add = (TextView) window.findViewById(R.id.info_tv_add);
        TextView update = (TextView) window.findViewById(R.id.info_tv_update);
        TextView deleteNode = (TextView) window.findViewById(R.id.info_tv_deleteNode);
        TextView editLifeBrief = window.findViewById(R.id.info_tv_editlifebreif);//编辑生平简介
        TextView info_tv_confirminfo = (TextView) window.findViewById(R.id.info_tv_confirminfo);

        Button name1 = (Button) window.findViewById(R.id.btn_name);
        name1.setText(name);

        // Non-admins lose add, update, delete, brief editing and confirmation; the confirm entry
        // comes back only when mySelf is true. Admins keep every entry as laid out.
        if (isAdmin == false) {
            add.setVisibility(View.GONE);
            update.setVisibility(View.GONE);
            deleteNode.setVisibility(View.GONE);
            editLifeBrief.setVisibility(View.GONE);
            info_tv_confirminfo.setVisibility(View.GONE);
            if (mySelf) {
                info_tv_confirminfo.setVisibility(View.VISIBLE);
            }

        }

        if (isMy) {
            info_tv_changeZuPu.setVisibility(View.VISIBLE);
        }
        //点击事件监听器
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rl_bg: //背景
                        dialog.dismiss();
                        break;
                    case R.id.info_tv_dynamicofbook: //动态
                        dialog.dismiss();
                        Intent i = new Intent(getActivity(), DynamicActivity.class);
                        i.putExtra("id", t.getUserId()); //获取用户id
                        i.putExtra("type", 1);
                        startActivity(i);
                        break;
                    case R.id.info_tv_accountdata: //账号资料
                        dialog.dismiss();
                        // Account data goes through getUserData, so the screen opens only after a
                        // successful response.
                        getUserData(t.getUserId(), t.getJiaZuId() + "");
                        break;
                    case R.id.info_tv_personinfo: //个人信息
                        dialog.dismiss();
                        Intent intent = new Intent(getActivity(), SpouseActivity.class);
                        intent.putExtra("which", 20);
                        intent.putExtra("id", t.getUserId());
                        intent.putExtra("memo", t.getMemo());
                        intent.putExtra("type", 1);
                        intent.putExtra("user", t);
                        intent.putExtra("jiazuid", t.getJiaZuId());
                        startActivity(intent);
                        break;
                    case R.id.info_tv_dynmicofclound: //云谱动态
                        dialog.dismiss();
                        Intent i1 = new Intent(getActivity(), FuluYunActivity.class);
                        i1.putExtra("id", t.getUserId());
                        i1.putExtra("name", t.getUserName());
                        i1.putExtra("photo", t.getUserPhoto());
                        i1.putExtra("jiazuName", jiazuName);
                        i1.putExtra("type", 2);
                        startActivity(i1);
                        break;
                    case R.id.info_tv_alllifebreif: //生平简介
                        dialog.dismiss();
                        Intent intent1 = new Intent(getActivity(), AllLifeBreifActivity.class);
                        intent1.putExtra("which", 20);
                        intent1.putExtra("id", t.getUserId());
                        intent1.putExtra("jiazuid", t.getJiaZuId());
                        intent1.putExtra("memo", t.getMemo());
                        intent1.putExtra("isModify", false);
                        intent1.putExtra("bean", t);
                        startActivity(intent1);
                        break;
                    case R.id.info_tv_add:
                        // Checks the static count from loadSurplusUserNum; while it is 0,
                        // including before that request has succeeded, no relative can be added.
                        if (surplusUserNum > 0) {
                            dialog.dismiss();

                            Intent intent3 = new Intent(getActivity(), AddRelativesActivity.class);
                            intent3.putExtra("jiazuId", t.getJiaZuId());
                            if (self) {
                                intent3.putExtra("id", t.getUserId());
                                intent3.putExtra("pid", t.getPanartId());
                                intent3.putExtra("sex", t.getUserSex()); //传过去的是自己的性别
                            } else {
                                intent3.putExtra("id", t.getUserId());
                                intent3.putExtra("pid", t.getPanartId());
                                intent3.putExtra("sex", t.getUserSex());
                            }
                            // isRoot tells the add screen that the node has parent -1.
                            intent3.putExtra("isRoot", isRoot);
                            startActivity(intent3);
                        } else
                            Toast.makeText(getActivity(), "家族所对应的群聊人数已满，无法添加！", Toast.LENGTH_LONG).show();
                        break;
                    case R.id.info_tv_update:
                        dialog.dismiss();

                        Intent intent4 = new Intent(getActivity(), SpouseActivity.class);
                        intent4.putExtra("which", 20);
                        intent4.putExtra("id", t.getUserId());
                        intent4.putExtra("memo", t.getMemo());
                        intent4.putExtra("jiazuId", t.getJiaZuId());
                        intent4.putExtra("user", t);
                        startActivity(intent4);
                        break;
                    case R.id.info_tv_deleteNode:
                        dialog.dismiss();
                        // A node that is the parent of any row in list cannot be deleted; the
                        // handler returns right after the toast.
                        for (int i2 = 0; i2 < list.size(); i2++) {
                            if (list.get(i2).getPanartId() == t.getUserId()) {
                                AbToastUtil.showToast(getActivity(), "该节点包含一个或多个子节点，不能删除");
                                return;
                            }
                        }
                        // The viewer's own node is never deleted from here; every other childless
                        // node goes through the confirmation dialog.
                        if (self) {
                            if (t.getUserId() == AbSharedUtil.getInt(getActivity(), "userId")) {
                                AbToastUtil.showToast(getActivity(), "不能删除自己");
                            } else {
                                AbToastUtil.showToast(getActivity(), "不能删除自己");
                            }
                        } else {
                            //删除确认提示框
                            showToSureAlert(t);
                        }
                        break;
                    case R.id.info_tv_editlifebreif:
                        dialog.dismiss();
                        Intent intent2 = new Intent(getActivity(), AllLifeBreifActivity.class);
                        intent2.putExtra("which", 20);
                        intent2.putExtra("id", t.getUserId());
                        intent2.putExtra("jiazuid", t.getJiaZuId());
                        intent2.putExtra("memo", t.getMemo());
                        intent2.putExtra("isModify", true);
                        intent2.putExtra("bean", t);
                        startActivity(intent2);
                        break;
                    case R.id.info_tv_confirminfo:
                        dialog.dismiss();
                        // Only unregistered people (isReg 0) can be confirmed; the row's own id is
                        // sent as a string.
                        if (t.getIsReg() == 0) {
                            Intent intent5 = new Intent(context, AddGuestsActivity.class);
                            intent5.putExtra("from", 6);
                            intent5.putExtra("ID", t.getId() + "");
                            intent5.putExtra("confirmName", t.getUserName());
                            startActivity(intent5);
                        } else {
                            Toast.makeText(context, "该用户身份已确认", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        };
        rl_bg.setOnClickListener(listener);
        infoDynamicOfBook.setOnClickListener(listener);
        infoAccountData.setOnClickListener(listener);
        infoPersonInfo.setOnClickListener(listener);
        infoDynamicOfCloud.setOnClickListener(listener);
        infoAllLifeBreif.setOnClickListener(listener);
        add.setOnClickListener(listener);
        update.setOnClickListener(listener);
        deleteNode.setOnClickListener(listener);
        editLifeBrief.setOnClickListener(listener);
        info_tv_confirminfo.setOnClickListener(listener);

    }


    @Override
    public void onClick(View view) {
        // The surname and notice entries both require a selected group (non-zero
        // "defaultSelectJiazu"); the add button checks viewMode first.
        switch (view.getId()) {
            case R.id.im_addfamily:
                // With viewMode 1 the guest screen opens with "from" 5, even when no group is
                // selected.
                if (viewMode == 1) {
                    Intent intent = new Intent(getActivity(), AddGuestsActivity.class);
                    intent.putExtra("from", 5);
                    startActivity(intent);
                } else {
                    if (AbSharedUtil.getInt(context, "defaultSelectJiazu") != 0) {
                        Intent intent = new Intent(context, SelectFamilyActivity.class);
                        intent.putExtra("jiazuId", AbSharedUtil.getInt(context, "defaultSelectJiazu"));
                        // groupId comes from the last successful loadFamilyInfo.
                        intent.putExtra("groupId", groupId);
                        context.startActivity(intent);
                    } else {
                        AbToastUtil.showToast(getActivity(), "你没有加入或创建家族!");
                    }
                }
                break;
            case R.id.tv_hometree_Surname:
                if (AbSharedUtil.getInt(context, "defaultSelectJiazu") != 0) {
                    Intent intent = new Intent(getActivity(), FamilySameSurnameActivity.class);
                    intent.putExtra("familyName", jiazuName);
                    startActivity(intent);
                } else {
                    AbToastUtil.showToast(getActivity(), "你没有加入或创建家族!");
                }
                break;
            case R.id.tv_hometree_notice:
                if (AbSharedUtil.getInt(context, "defaultSelectJiazu") != 0) {
                    Intent intent = new Intent(getActivity(), FamilyNoticeActivity.class);
                    startActivity(intent);
                } else {
                    AbToastUtil.showToast(getActivity(), "你没有加入或创建家族!");
                }
                break;
        }
    }

    //家族成员信息
    private void loadFamilyMemberStats(String memberId) {
        // Builds a new API object on each call and queues the statistics request; the parameter is
        // sent as "jiazuId".
        familyApiService = new GenealogyRepository().getVillageApi();
        Call<ResponseBody> result = null;
        Map<String, String> map = new HashMap();
        map.put("jiazuId", memberId);
        result = familyApiService.getZuPuMemberNum(map);
        result.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                int code = response.code();
                // Only a 200 response is read; any other code leaves the strip unchanged.
                if (code == 200) {
                    try {
                        // The body is parsed by hand with org.json; a missing key or bad JSON
                        // jumps to the catch, so neither the header text nor the adapter gets set.
                        String data = response.body().string();
                        JSONObject jsonObject = new JSONObject(data);
                        boolean status = jsonObject.getBoolean("status");
                        if (status == true) {
                            List<ZuPuInfoMemberNumBean.MapBean> mapBeans = new ArrayList<>();
                            JSONObject data1 = jsonObject.getJSONObject("data");
                            memberNumBean.sameSurname = data1.getInt("benxingNum");
                            JSONObject map = data1.getJSONObject("map");
                            // Each key of "map" becomes one MapBean holding its rows; sex 1 counts
                            // toward grils and any other value toward boys. Example:
                            // {"1":[{"userSex":1,"num":2},{"userSex":2,"num":3}],"2":[{"userSex":1,"num":1}]}
                            // yields grils 3 and boys 3.
                            Iterator<String> genIterator = map.keys();
                            int grils = 0, boys = 0;
                            while (genIterator.hasNext()) {
                                ZuPuInfoMemberNumBean.MapBean mapBean = new ZuPuInfoMemberNumBean.MapBean();
                                mapBean.genM = genIterator.next();
                                JSONArray infos = map.getJSONArray(mapBean.genM);
                                List<ZuPuInfoMemberNumBean.MapBean.DataBean> infolist = new ArrayList<>();
                                for (int i = 0; i < infos.length(); i++) {
                                    ZuPuInfoMemberNumBean.MapBean.DataBean infosBean = new ZuPuInfoMemberNumBean.MapBean.DataBean();
                                    infosBean.userSex = (infos.getJSONObject(i).getInt("userSex"));
                                    infosBean.num = infos.getJSONObject(i).getInt("num");
                                    if (infosBean.userSex == 1) {
                                        grils += infosBean.num;
                                    } else {
                                        boys += infosBean.num;
                                    }
                                    infolist.add(infosBean);
                                }
                                mapBean.info = infolist;
                                mapBeans.add(mapBean);
                            }
                            // The same-surname count is shown on a second line under its label.
                            surnameText.setText("本姓\n" + memberNumBean.sameSurname + "人");

                            memberNumBean.map = mapBeans;
                            // A summary entry keyed "-1" and holding both totals is put first,
                            // ahead of the per-key entries, which keep the order keys() returned
                            // them in.
                            ZuPuInfoMemberNumBean.MapBean mapBean = new ZuPuInfoMemberNumBean.MapBean("-1");
                            mapBean.grils = grils;
                            mapBean.boys = boys;
                            mapBeans.add(0, mapBean);
                            // A new adapter and a horizontal layout manager are set on each
                            // successful response.
                            memberStatisticsAdapter = new ZuPuMemberStatAdapter(R.layout.item_familymember_statistics, mapBeans);
                            memberStatisticsRecycler.setAdapter(memberStatisticsAdapter);
                            memberStatisticsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    code = response.code();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    //加载群聊剩余可添加人数
    public void loadSurplusUserNum(String groupId) {

        // Posts the group id and stores the remaining addable user count in the static
        // surplusUserNum; failures and false statuses keep the previous value.
        AbRequestParams requestParams = new AbRequestParams();
        requestParams.put("groupId", groupId);
        abHttpUtil.post(AppConstant.urlSelectGroupSurplusAddibleUserNum, requestParams, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String s) {
                GroupPeopleNumberBean groupPeopleNumberBean = AbJsonUtil.fromJson(s, GroupPeopleNumberBean.class);
                if (groupPeopleNumberBean.getStatus()) {
                    surplusUserNum = groupPeopleNumberBean.getData().getSurplusUserNum();
                }

            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {

            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

}
