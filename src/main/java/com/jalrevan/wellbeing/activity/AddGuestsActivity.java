/*
 * Searches for a guest, group, family or user as the person types, with the kind of search chosen
 * by the integer "from" extra that initData reads. Each text change schedules a search one second
 * later on the main thread. The matching search method posts the input to its server URL, refills
 * or replaces the shared list, and calls showResults, which builds FindMemberAdapter once and
 * afterwards only refreshes it. A failed request goes through showFailure, which empties the list
 * and shows a toast.
 */
package com.jalrevan.wellbeing.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbStrUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.adapter.FindMemberAdapter;
import com.jalrevan.wellbeing.bean.FamilyBean;
import com.jalrevan.wellbeing.bean.GroupBean;
import com.jalrevan.wellbeing.bean.SearchUserBean;
import com.jalrevan.wellbeing.bean.UserBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.global.BaseActivity;
import com.jalrevan.wellbeing.newfunction.activity.MailListActivity;
import com.jalrevan.wellbeing.utils.InputUtils;
import com.jalrevan.wellbeing.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加宾客\加入群组\加入家族\确认身份
 */
public class AddGuestsActivity<T> extends BaseActivity implements View.OnClickListener {

	private EditText inputText;// 输入
	private TextView subtitleView;// 预留的外层标题文本框
	private LinearLayout containerLayout;// 预留的外层父布局
	private ListView resultList;// 搜索结果列表
	private TextView addFromMailListView;// 从通讯录添加
	private TextView tvTitle;// 标题
	private TextView backButton;// 返回
	private ImageView tvRight;// 右按钮
	private Button btAdd;
	private AbHttpUtil abHttpUtil;
	/**
	 * Shared result holder that every search callback clears or replaces; its element type depends
	 * on the mode, so the unchecked casts below rely on fromMode staying fixed for the activity's
	 * life.
	 */
	private List<T> list = new ArrayList<T>();
	private FindMemberAdapter memberAdapter;
	private LoadingDialog loading;

	private Intent intent;
	private final int REQUEST_CODE_MAIL_LIST = 10000;
	/**
	 * Read once from the intent with 0 as the default; any other value, 0 included, sets no title
	 * or hint and makes the delayed task run no search.
	 */
	private int fromMode;// 整型 2 添加宾客 4 加入群组 5 加入家族  6 确认身份
	/**
	 * ID and confirmName are filled only in mode 6 and are handed to the adapter when it is first
	 * created; in other modes both stay null.
	 */
	private String ID;
	private String confirmName;
	private ProgressDialog progressDialog;
	private ImageView ivIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_guests);
		initView();
		initData();
		initListeners();
	}

	public void initView() {
		backButton = (TextView) findViewById(R.id.tv_back_topstyle);
		tvTitle = (TextView) findViewById(R.id.tv_title_topstyle);
		inputText = (EditText) findViewById(R.id.guest_et_input);
		resultList = (ListView) findViewById(R.id.guest_lv_result);
		addFromMailListView = (TextView) findViewById(R.id.tv_addfrommaillist);
		tvRight = (ImageView) findViewById(R.id.tvright);
	}

	public void initData() {
		abHttpUtil = AbHttpUtil.getInstance(this);
		// Requests time out after 10 seconds (1000 ms times 10).
		abHttpUtil.setTimeout(1000 * 10);
		loading = new LoadingDialog(this, R.style.HKDialog);
		
		intent = getIntent();
		fromMode = intent.getIntExtra("from",0);
		if(fromMode == 2){
			setTitleAndHint("添加宾客", "请输入手机号或福禄号");
			// Only guest mode shows the contacts shortcut; modes 4 and 5 switch the field to plain
			// text input, while modes 2 and 6 keep the layout's input type.
			addFromMailListView.setVisibility(View.VISIBLE);
		}else if(fromMode == 4){
			setTitleAndHint("加入群组", "输入群名称");
			inputText.setInputType(InputType.TYPE_CLASS_TEXT);
		} else if (fromMode == 5) {
			setTitleAndHint("加入家族", "请输入家族ID或名称");
			inputText.setInputType(InputType.TYPE_CLASS_TEXT);
		} else if (fromMode == 6) {
			setTitleAndHint("确认身份", "输入手机号或福禄号");
			confirmName = getIntent().getStringExtra("confirmName");
			ID = getIntent().getStringExtra("ID");
		}
		backButton.setVisibility(View.VISIBLE);
		
		inputText.addTextChangedListener(inputWatcher);
	}

	public void setTitleAndHint(String title,String hint){
		tvTitle.setText(title);
		inputText.setHint(hint);
	}
	
	public void initListeners() {
		backButton.setOnClickListener(this);
		addFromMailListView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back_topstyle://返回按钮
			finish();
			break;
		case R.id.tv_addfrommaillist://从通讯录中添加
			startActivityForResult(new Intent(this, MailListActivity.class), REQUEST_CODE_MAIL_LIST);
			break;
		default:
			break;
		}
	}

	/**
	 * 搜索用户
	 */
	private void searchUser(final EditText inText) {
		AbRequestParams params = new AbRequestParams();
		
		// Input that InputUtils accepts as a phone number is sent as userTel, anything else as
		// userAccount.
		if(InputUtils.isPhoneNumber(inText))params.put("userTel",InputUtils.getText(inText));
		else params.put("userAccount",InputUtils.getText(inText));
		
		abHttpUtil.post(AppConstant.urlSelectBinKe, params, new AbStringHttpResponseListener() {
			@Override
			public void onSuccess(int statusCode, String content) {
				UserBean bean = (UserBean) AbJsonUtil.fromJson(content, UserBean.class);
				// 清空数据
				if (list.size() > 0) {
					list.clear();
				}

				// A successful lookup yields one user, so the list holds at most one entry; on a
				// false status it stays empty.
				if (bean.getStatus()) {
					list.add((T) bean.getData());
					InputUtils.hideKeyboard(AddGuestsActivity.this,inputText);
				}

				// showResults runs even when nothing was found, so the rows from an earlier search
				// are replaced by an empty list.
				showResults(0);

			}

			@Override
			public void onStart() {
			}

			@Override
			public void onFinish() {
			}

			// A failed request clears the previous results and shows a message.
			@Override
			public void onFailure(int statusCode, String content,
					Throwable error) {
				showFailure(0);
			}

		});
	}
	
	/**
	 * 搜索家族
	 */
	private void searchFamily(final EditText inText) {
		AbRequestParams params = new AbRequestParams();
		// Numeric input such as 1024 is sent as the family id; any other text is sent as
		// jiazuName.
		if (AbStrUtil.isNumber(InputUtils.getText(inText)))
			params.put("id", InputUtils.getText(inText));
		else
			params.put("jiazuName", InputUtils.getText(inText));
		abHttpUtil.post(AppConstant.urlFindJiazu, params, new AbStringHttpResponseListener() {
			@Override
			public void onSuccess(int statusCode, String content) {
				FamilyBean bean = (FamilyBean) AbJsonUtil.fromJson(content, FamilyBean.class);
				// 清空数据
				if (list.size() > 0) {
					list.clear();
				}

				if (bean.getStatus()) {
					// Unlike searchUser, this replaces the list object with the server's list
					// instead of adding to it, so showResults must pass the new reference to the
					// adapter.
					list = (List<T>) bean.getData();
					InputUtils.hideKeyboard(AddGuestsActivity.this,inputText);
				}
				showResults(1);
			}

			@Override
			public void onStart() {
			}

			@Override
			public void onFinish() {
			}

			@Override
			public void onFailure(int statusCode, String content,
					Throwable error) {
				showFailure(1);
			}

		});
	}
	
	/**
	 * 搜索群组
	 */
	private void searchGroup(final EditText inText) {
		AbRequestParams params = new AbRequestParams();
		// The input is sent as the group name with no phone-number or numeric check.
		params.put("name", InputUtils.getText(inText));

		abHttpUtil.post(AppConstant.urlSearchGroup, params, new AbStringHttpResponseListener() {
					@Override
					public void onSuccess(int statusCode, String content) {
						GroupBean bean = (GroupBean) AbJsonUtil.fromJson(content, GroupBean.class);
						// 清空数据
						if(list.size()>0)list.clear();
						
						if (bean.getStatus()) {
							list = (List<T>) bean.getData();
							InputUtils.hideKeyboard(AddGuestsActivity.this,inputText);
						}
						showResults(2);
					}

					@Override
					public void onStart() {
					}

					@Override
					public void onFinish() {
						
					}

					@Override
					public void onFailure(int statusCode, String content,
							Throwable error) {
						showFailure(2);
					}
				});
	}
	
	/**
	 * 显示结果界面
	 * @param mode 联网数据发回类型
	 */
	private void showResults(int mode) {
		// 第一次点击联网的时候适配器为空，需要新建，注意建完之后将
		// memberAdapter 置为非空
		if (memberAdapter == null) {
			// The mode given on first creation is the one the adapter keeps; later calls only swap
			// the data. This works because one activity instance always calls the same search
			// method, which always passes the same mode.
			memberAdapter = new FindMemberAdapter(this, list, mode);
			// id and confirmName are copied only here, so the adapter receives them once, on its
			// first creation.
			memberAdapter.id = ID;
			memberAdapter.confirmName = confirmName;
			resultList.setAdapter(memberAdapter);
		} else {
			// 更新数据即可
			memberAdapter.updateList(list);
		}
	}
	
	/** A failed search clears the previous results and shows a message. */
	private void showFailure(int mode) {
		list.clear();
		// Going through showResults with the caller's mode means the adapter is also created here
		// if the very first request fails.
		showResults(mode);
		Toast.makeText(this, "搜索失败，请稍后重试", Toast.LENGTH_SHORT).show();
	}

	/**
	 * 搜索用户
	 */
	private void searchUserByInfo(final EditText inText) {
		AbRequestParams params = new AbRequestParams();
		params.put("userInfo", InputUtils.getText(inText));

		abHttpUtil.post(AppConstant.urlSearchUserInfo, params, new AbStringHttpResponseListener() {
					@Override
					public void onSuccess(int statusCode, String content) {
						SearchUserBean bean = (SearchUserBean) AbJsonUtil.fromJson(content, SearchUserBean.class);
						// 清空数据
						if (list.size() > 0) {
							list.clear();
						}

						if (bean.status) {
							// The single user object is wrapped in a new list because showResults
							// and the adapter work on lists.
							List list1 = new ArrayList();
							list1.add(bean.data);
							list = list1;
							InputUtils.hideKeyboard(AddGuestsActivity.this,inText);
						}

						showResults(3);

					}

					@Override
					public void onStart() {
					}

					@Override
					public void onFinish() {
					}

					@Override
					public void onFailure(int statusCode, String content,
										  Throwable error) {
						showFailure(3);
					}

				});
	}
	
	private TextWatcher inputWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Each edit creates a new Handler on the main thread and posts its own search; earlier
			// posts are not cancelled, so typing five characters quickly sends five requests, each
			// about a second after its keystroke.
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							// fromMode and the field's text are read when the task runs, one
							// second after the edit, not when the edit happened.
							if (fromMode == 2) {
								searchUser(inputText);
							} else if (fromMode == 4) {
								searchGroup(inputText);
							} else if (fromMode == 5) {
								searchFamily(inputText);
							}else if (fromMode == 6) {
								// Mode 6 searches only at exactly 5 or 11 characters, so typing an
								// 11-digit number fires at the fifth and the eleventh character
								// and sends nothing in between.
								if(inputText.getText().toString().length() == 5 || inputText.getText().toString().length() == 11){
									searchUserByInfo(inputText);
								}
							}
						}
					}, 1000);

		}
	};

}
