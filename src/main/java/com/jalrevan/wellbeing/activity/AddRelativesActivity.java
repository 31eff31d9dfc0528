/*
 * Offers four ways to add a relative, and each forwards to SpouseActivity with a "which" code (0
 * father, 1 mother, 2 sibling, 3 child). pid, id and jiazuId are copied from the intent that
 * opened this screen, plus sex for mother and child. Every choice that launches, and back,
 * finishes this activity, so returning from SpouseActivity skips it.
 */
package com.jalrevan.wellbeing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.util.AbToastUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.global.BaseActivity;

public class AddRelativesActivity extends BaseActivity implements View.OnClickListener {
	private TextView titleView;
	private TextView backView;

	/**
	 * The launching intent; onClick reads it as this.intent because its local variable is also
	 * named intent.
	 */
	private Intent intent;

	private RelativeLayout addFatherLayout;
	private RelativeLayout addMotherLayout;
	private RelativeLayout addSiblingLayout;
	private RelativeLayout addChildLayout;

	private ImageView parentIcon;
	private ImageView spouseIcon;
	private ImageView brotherIcon;
	private ImageView childrenIcon;

	/**
	 * Read from the launching intent, 0 when absent, and forwarded with every choice in onClick.
	 */
	private int jiazuId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_relatives);
		jiazuId = getIntent().getIntExtra("jiazuId", 0);
		initView();
		initIntentAndTitle();
		bindClickListeners();
	}

	public void initView() {
		titleView = findViewById(R.id.tv_title_topstyle);
		backView = findViewById(R.id.tv_back_topstyle);
		spouseIcon = findViewById(R.id.relative_iv_spouse);
		brotherIcon = findViewById(R.id.relative_iv_brother);
		childrenIcon = findViewById(R.id.relative_iv_children);
		parentIcon = findViewById(R.id.relative_iv_parent);
		addFatherLayout = findViewById(R.id.rl_new1_addf);
		addMotherLayout = findViewById(R.id.rl_new1_addm);
		addSiblingLayout = findViewById(R.id.rl_new1_addx);
		addChildLayout = findViewById(R.id.rl_new1_addz);
	}

	public void initIntentAndTitle() {
		intent = getIntent();
		titleView.setText("添加亲人");
		backView.setVisibility(View.VISIBLE);
	}

	public void bindClickListeners() {
		backView.setOnClickListener(this);
		addFatherLayout.setOnClickListener(this);
		addSiblingLayout.setOnClickListener(this);
		addMotherLayout.setOnClickListener(this);
		addChildLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(AddRelativesActivity.this, SpouseActivity.class);
		intent.putExtra("jiazuId", jiazuId);
		switch (v.getId()) {
		case R.id.rl_new1_addf:
			//注释：父母关系判断
			if (!this.intent.getBooleanExtra("isRoot", true)) {
				AbToastUtil.showToast(this, "已添加父亲");
				return;
			} else {
				intent.putExtra("which", 0);
				// A pid of -2 is forwarded as 0; a missing pid reads as -100 and is forwarded
				// unchanged, as the other cases do.
				if (this.intent.getIntExtra("pid", -100) == -2) {
					intent.putExtra("pid", 0);
				} else {
					intent.putExtra("pid", this.intent.getIntExtra("pid", -100));
				}
				intent.putExtra("id", this.intent.getIntExtra("id", 0));
				startActivity(intent);
				finish();
			}
			break;

		case R.id.rl_new1_addm:
			// Mother and child also carry the caller's sex, 0 when absent; sibling does not.
			intent.putExtra("which", 1);
			intent.putExtra("pid", this.intent.getIntExtra("pid", -100));
			intent.putExtra("id", this.intent.getIntExtra("id", 0));
			intent.putExtra("sex", this.intent.getIntExtra("sex", 0));
			startActivity(intent);
			finish();
			break;

		case R.id.rl_new1_addx:
			intent.putExtra("which", 2);
			intent.putExtra("pid", this.intent.getIntExtra("pid", -100));
			intent.putExtra("id", this.intent.getIntExtra("id", 0));
			startActivity(intent);
			finish();
			break;

		case R.id.rl_new1_addz:
			intent.putExtra("which", 3);
			intent.putExtra("pid", this.intent.getIntExtra("pid", -100));
			intent.putExtra("id", this.intent.getIntExtra("id", 0));
			intent.putExtra("sex", this.intent.getIntExtra("sex", 0));
			startActivity(intent);
			finish();
			break;

		case R.id.tv_back_topstyle:
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * Does the same forwarding as onClick, but sends neither jiazuId nor sex.
	 */
	public void navigateToSpouse(int which, int pid, int id) {
		Intent intent = new Intent(AddRelativesActivity.this, SpouseActivity.class);
		intent.putExtra("which", which);
		intent.putExtra("pid", pid);
		intent.putExtra("id", id);

		startActivity(intent);
		finish();
	}
}
