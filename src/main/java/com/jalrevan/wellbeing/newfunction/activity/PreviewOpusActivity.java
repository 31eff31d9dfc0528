/*
 * Shows a work built from an ordered list of content blocks, either as a local preview before
 * publishing or as a published work with likes, favourites, comments, rewards and sharing; the
 * isPreView extra picks the mode. initView reads the intent, fills the header and passes the block
 * list to renderContent, which inflates one view per block into llContainer. Audio blocks share
 * one bound MediaService player: audioPlaying, currentAudioUrl and musicSeekBar track the single
 * active source, and a Handler polls its position. Video blocks share playingVideo, so starting
 * one releases the last. Network work goes through PreviewOpusPresenter via mPresenter, while
 * public callbacks such as showComments and togglePraise only update views and local state.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.DynaReportActivity;
import com.jalrevan.wellbeing.global.MyApplication;
import com.jalrevan.wellbeing.newfunction.adapter.CommentOpusAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommentOpusBean;
import com.jalrevan.wellbeing.newfunction.bean.LocalOpusItemBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusDetailBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusDynaBean;
import com.jalrevan.wellbeing.newfunction.bean.parambean.CreatOpusBean;
import com.jalrevan.wellbeing.newfunction.callback.VideoFirstFrameListener;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.customview.music.MediaService;
import com.jalrevan.wellbeing.newfunction.customview.zqvideolibrary.ZQVideoPlayerStandard;
import com.jalrevan.wellbeing.newfunction.presenter.PreviewOpusPresenter;
import com.jalrevan.wellbeing.newfunction.util.DateUtil;
import com.jalrevan.wellbeing.utils.EmojiUtils;
import com.jalrevan.wellbeing.utils.GlideImageLoader;
import com.jalrevan.wellbeing.view.ImagePagerActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * setupView, bindPresenter, initView and cancelNetWork override BaseActivity hooks; mPresenter,
 * getID and showToast are used from that base.
 */
public class PreviewOpusActivity extends BaseActivity {

	@BindView(R.id.iv_preview_bg)
	ImageView iv_preview_bg;
	@BindView(R.id.ll_container)
	LinearLayout llContainer;
	@BindView(R.id.tv_title_topstyle)
	TextView tvTitleTopstyle;
	@BindView(R.id.tv_back_topstyle)
	TextView tvBackTopstyle;
	@BindView(R.id.tv_right)
	TextView tvRight;
    @BindView(R.id.tv_operate_div)
    TextView tv_operate_div;
	@BindView(R.id.tvright)
	ImageView tvright;
	@BindView(R.id.tv_report_opus)
	TextView tvReportOpus;
    @BindView(R.id.tv_preopus_title)
    TextView tvPreopusTitle;
    @BindView(R.id.tv_preopus_auther)
    TextView tvPreopusAuther;
    @BindView(R.id.tv_preopus_createtime)
    TextView tvPreopusCreatetime;
	@BindView(R.id.tv_opus_praise)
	TextView tvOpusPraise;
	@BindView(R.id.ll_comment_contain)
	LinearLayout llCommentContain;
	@BindView(R.id.rv_commentopus)
	RecyclerView rvCommentopus;
	@BindView(R.id.opusdetail_opus_comment)
	TextView opusdetailOpusComment;
	@BindView(R.id.opusdetail_opus_collection)
	TextView opusdetailOpusCollection;
	@BindView(R.id.opusdetail_opus_prise)
	TextView opusdetailOpusPrise;
	@BindView(R.id.opusdetail_opus_reward)
	TextView opusdetailOpusReward;
	@BindView(R.id.ll_operate)
	LinearLayout llOperate;
	private LayoutInflater layoutInflater;
	/**
	 * Set only in preview mode from the datas extra; its block list becomes datas.
	 */
	private LocalOpusItemBean previewOpusData;
	/**
	 * Guards the publish action; the constructor sets it to true.
	 */
	private boolean canPublish;
	/**
	 * The block list currently shown; it starts as an empty list, is replaced in initView, then is
	 * serialized on publish and scanned for a share description.
	 */
	private List<LocalOpusItemBean.DataBean> datas;
	/**
	 * Collects what PublishToActivity receives: the background in initView, and the content, title
	 * and user fields when publish is pressed.
	 */
	private CreatOpusBean publishBean;
	/**
	 * Id of the opened work as a string; it stays null in preview mode.
	 */
	private String opusId;
	/**
	 * Author of the opened work and the target user of a top-level comment.
	 */
	private int authorId;
	private CommentOpusAdapter commentAdapter;

	public PreviewOpusActivity(){
		canPublish = true;
		datas = new ArrayList<>();
	}

	/**
	 * Set and cleared by serviceConnection; it is null until the bound MediaService connects.
	 */
	private MediaService.LocalBinder musicBinder;
	/**
	 * The video player started last; it is released before another starts and in onDestroy.
	 */
	private ZQVideoPlayerStandard playingVideo;
	/**
	 * URL, without the bucket prefix, last handed to the player; a play press on the block with
	 * this URL resumes instead of reloading.
	 */
	private String currentAudioUrl = "";
	/**
	 * One flag shared by every audio block, so a press on any block's button while audio plays
	 * takes the pause branch.
	 */
	private boolean audioPlaying;
	/**
	 * Seek bar of the audio block pressed last; the progress poll writes to it.
	 */
	private SeekBar musicSeekBar;
	Intent serviceIntent;// 服务意图
	/**
	 * True only after bindService succeeded, so onDestroy unbinds only what was bound.
	 */
	private boolean serviceBound;
    /**
     * Message 1 drives a self-reposting poll: each pass writes the player position to the active
     * seek bar and reposts after 5 ms, including while paused, until onDestroy removes it.
     */
    @SuppressLint("HandlerLeak")
	private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (musicSeekBar != null && audioPlaying) {
                    // Position times 100 divided by the binder's getProgress value gives a 0–100
                    // bar value; e.g. 30000 and 120000 give 25.
                    musicSeekBar.setProgress(musicBinder.getPosition()*100/musicBinder.getProgress());
                }
                progressHandler.sendEmptyMessageDelayed(1, 5);
            }
        }
    };

	private ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName arg0) {
			musicBinder = null;
		}
		@Override
		public void onServiceConnected(ComponentName arg0, IBinder arg1) {
			musicBinder = (MediaService.LocalBinder) arg1;
		}};

    @Override
    protected BasePresenter bindPresenter() {
        return newOpusPresenter();
    }

    /**
     * 作品打开界面
     */
    @Override
    protected void initView() {
        // Must run first, since every view field used below is injected here.
        ButterKnife.bind(this);
		tvBackTopstyle.setVisibility(View.VISIBLE);
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setText("发布作品");
		tvTitleTopstyle.setText("作品预览");
        publishBean = new CreatOpusBean();
        layoutInflater = LayoutInflater.from(this);

		serviceIntent = new Intent(this, MediaService.class);

		// Binding and all content rendering run only when the permission is already granted. When
		// it has to be requested, none of this runs on this pass, and onRequestPermissionsResult
		// closes the screen on denial and runs initView again on grant.
		if(ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED){
			ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
		}else{
			// BIND_AUTO_CREATE starts the service if needed; the result decides whether onDestroy
			// unbinds.
			serviceBound = bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
			// A missing extra counts as preview mode.
			boolean opusPreviewMode = getIntent().getBooleanExtra("isPreView", true);
			if(opusPreviewMode){
				previewOpusData = (LocalOpusItemBean) getIntent().getSerializableExtra("datas");
				GlideImageLoader.loadCachedImage(this, getIntent().getStringExtra("bgUrl"), iv_preview_bg);

				// The background id is stored as a string, 0 when the extra is absent.
				publishBean.setBackGroundId(getIntent().getIntExtra("bgId", 0) + "");
				publishBean.setBackGroundImg(getIntent().getStringExtra("bgUrl"));

				datas = previewOpusData.getData();

				tvPreopusTitle.setText(getIntent().getStringExtra("title"));
				// Preview shows the local user name and the current time, as nothing has been
				// published yet.
				tvPreopusAuther.setText(com.ab.util.AbSharedUtil.getString(this, "userName"));
				tvPreopusCreatetime.setText(DateUtil.getCurrentTime());

				renderContent(datas);
				// Preview hides the like, comment, favourite and reward bar, the report link and
				// its divider.
				llOperate.setVisibility(View.GONE);
				tvReportOpus.setVisibility(View.GONE);
                tv_operate_div.setVisibility(View.GONE);
			}else {
				tvOpusPraise.setVisibility(View.VISIBLE);
				llCommentContain.setVisibility(View.VISIBLE);
				// The adapter starts with no data; showComments fills it.
				commentAdapter = new CommentOpusAdapter(R.layout.block_comment,null);
				commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
					@Override
					public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
						CommentOpusBean.DataBean item = (CommentOpusBean.DataBean) commentAdapter.getItem(position);
						// Tapping the commenter's name replies to the commenter; any other child
						// view replies to the user that comment was addressed to.
						if(view.getId()==R.id.tv_commentopus_name){
							showCommentDialog(item,item.getUserId(),item.getUserName());
						}else{
							showCommentDialog(item,item.getToUserId(),item.getToUserName());
						}
					}
				});
				rvCommentopus.setAdapter(commentAdapter);
				rvCommentopus.setLayoutManager(new LinearLayoutManager(this));
				OpusDynaBean.Data opusInfo = (OpusDynaBean.Data) getIntent().getSerializableExtra("opusInfo");
				Gson gson = new Gson();
				// Content is a JSON array of blocks; if parsing throws, the content is replaced by
				// one empty text block and parsed again.
				try{
					datas = gson.fromJson(opusInfo.getContent(), new TypeToken<List<LocalOpusItemBean.DataBean>>() {
					}.getType());
				}catch(Exception e){
					opusInfo.setContent(defaultContentJson());
					datas = gson.fromJson(opusInfo.getContent(), new TypeToken<List<LocalOpusItemBean.DataBean>>() {
					}.getType());
				}
				renderContent(datas);

				tvPreopusTitle.setText(opusInfo.getTitle());
				tvPreopusCreatetime.setText(opusInfo.getCtime());
				tvPreopusAuther.setText(opusInfo.getUserName());

				// opusId and authorId feed the later actions: detail load, comments, praise,
				// collect, report, reward and share.
				opusId = String.valueOf(opusInfo.getId());
				authorId = opusInfo.getUserId();

				GlideImageLoader.loadCachedImage(this, opusInfo.getBackGroundImg(), iv_preview_bg);
				((PreviewOpusPresenter)mPresenter).loadOpusDetail(opusId);
				tvRight.setVisibility(View.GONE);

				// Praise and collect states are cached so the action buttons know which value to
				// send and the toggles can flip them.
				collect = opusInfo.getCollect();
				tvTitleTopstyle.setText("作品详情");
				praiseStatus = opusInfo.getPraise();
				setPraiseIcon(praiseStatus);
				setCollectIcon(collect);

				((PreviewOpusPresenter)mPresenter).loadComments(getID(),opusId);
				tvright.setVisibility(View.VISIBLE);
				// Only detail mode shows the share button.
				tvright.setImageResource(R.mipmap.share_white);
			}
		}
	}

	/**
	 * Builds a JSON array holding one type-0 block with empty text, which renders as a lone
	 * indented text block.
	 */
	private String defaultContentJson() {
		List<LocalOpusItemBean.DataBean> blocks = new ArrayList<>();
		LocalOpusItemBean.DataBean first = new LocalOpusItemBean.DataBean();
		first.setOpusContent("");
		first.setType(0);
		blocks.add(first);
		return new Gson().toJson(blocks);
	}

	/**
	 * Only state 2 gets the favour icon; every other value, including 0, gets base_favour.
	 */
	private void setPraiseIcon(int praiseStatus) {
		if(praiseStatus==2){
			Drawable cancelPraise = getResources().getDrawable(R.mipmap.favour);
			opusdetailOpusPrise.setCompoundDrawablesWithIntrinsicBounds(cancelPraise,null,null,null);
		}else{
			Drawable favour = getResources().getDrawable(R.mipmap.base_favour);
			opusdetailOpusPrise.setCompoundDrawablesWithIntrinsicBounds(favour,null,null,null);
		}
	}

	/**
	 * Only state 2 gets collection_no; every other value gets collection_yes.
	 */
	private void setCollectIcon(int collect) {
		if(collect==2){
			Drawable cancelCollect = getResources().getDrawable(R.mipmap.collection_no);
			opusdetailOpusCollection.setCompoundDrawablesWithIntrinsicBounds(cancelCollect,null,null,null);
		}else{
			Drawable collection = getResources().getDrawable(R.mipmap.collection_yes);
			opusdetailOpusCollection.setCompoundDrawablesWithIntrinsicBounds(collection,null,null,null);
		}
	}

	// type 1: image, 2: video, 3: audio
	private void renderContent(List<LocalOpusItemBean.DataBean> contentDatas){
        // Each item always yields a text block first, indented by six spaces, then at most one
        // media block; a type outside 1 to 3 yields text only.
        for (LocalOpusItemBean.DataBean item : contentDatas) {
        	addTextBlock("      "+item.getOpusContent());
            if (item.getType() == 1) {
                addImageBlock(item.getUrl());
            } else if (item.getType() == 2) {
                addVideoBlock(item.getUrl());
            }else if (item.getType() == 3) {
				addAudioBlock(item.getUrl());
            }
        }
    }

	private void addTextBlock(String content){
		// Inflated with no parent and appended, so blocks appear in list order.
		View textBlock = layoutInflater.inflate(R.layout.block_text, null);
		TextView textView = (TextView) textBlock.findViewById(R.id.tv_itempreview_content);
		textView.setText(content);
		llContainer.addView(textBlock);
	}

	private void addAudioBlock(final String url){
		final View audioBlock = layoutInflater.inflate(R.layout.block_audio, null);
		final ImageButton audioPlayer = (ImageButton) audioBlock.findViewById(R.id.iv_itempreview_audio_play);
		// The layout's original icon is kept so pause can restore it after the button was switched
		// to audio_stop.
		final Drawable playIcon = audioPlayer.getDrawable();
		final SeekBar audioSeekBar = (SeekBar) audioBlock.findViewById(R.id.iv_itempreview_audio);
		audioSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}
			@Override
			public void onStartTrackingTouch(SeekBar arg0) {
			}
			@Override
			public void onStopTrackingTouch(SeekBar arg0) {
				// Seeking applies only when this block's URL is the one loaded; the 0–100 bar
				// value is scaled back, e.g. 50 with getProgress 200000 seeks to 100000.
				if(musicBinder!=null&&url.equals(currentAudioUrl)){
					musicBinder.seekTo(arg0.getProgress()*musicBinder.getProgress()/100);
				}
			}
		});
		audioPlayer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// On start, the same URL resumes; a new URL resets the previous bar to 0, loads
				// the bucket URL, seeks to this bar's position and starts the poll.
				if(!audioPlaying){
					if(url.equals(currentAudioUrl)){
						musicBinder.resume();
					}else{
						if(musicSeekBar!=null){
							musicSeekBar.setProgress(0);
						}
						musicBinder.playSource(ApiUrls.ossBucketBaseUrl+ url);
						// A bar dragged while another source was loaded did not seek, so its value
						// is applied here when this source starts.
						musicBinder.seekTo(audioSeekBar.getProgress()*musicBinder.getProgress()/100);
						currentAudioUrl = url;
						// A 1 ms delay starts the poll at once; handleMessage keeps it running.
						progressHandler.sendEmptyMessageDelayed(1, 1);
					}
					audioPlayer.setImageResource(R.mipmap.audio_stop);
					audioPlaying = true;
				}else{
					audioPlayer.setImageDrawable(playIcon);
					musicBinder.pause();
					audioPlaying = false;
				}
				// Set after either branch, so the poll and the next reset address the bar of the
				// block pressed last.
				musicSeekBar = audioSeekBar;
			}
		});;
		llContainer.addView(audioBlock);
	}

	private void addVideoBlock(final String videoUrl){
		View videoBlock = layoutInflater.inflate(R.layout.block_video, null);
		final ImageView firstFrame = (ImageView) videoBlock.findViewById(R.id.iv_itempreview_video_fistpic);
		final ImageView videoPlayButton = (ImageView) videoBlock.findViewById(R.id.iv_itempreview_video_play);
		final ZQVideoPlayerStandard videoPlayer = (ZQVideoPlayerStandard) videoBlock.findViewById(R.id.iv_itempreview_video);
		// The player is prepared with an empty title as soon as the block is inflated, before any
		// press.
		videoPlayer.setUp(ApiUrls.ossBucketBaseUrl + videoUrl, 1, "");

		// The cover frame is fetched only for a non-empty URL; the listener may answer with a
		// bitmap or with a file path.
		if (videoUrl != null && videoUrl.length() > 0) {
			MyApplication.getInstance().contextHelper.loadVideoFirstFrame(firstFrame, ApiUrls.ossBucketBaseUrl + videoUrl, new VideoFirstFrameListener() {

				@Override
				public void getVideoFirstComplete(Bitmap bmp) {
					firstFrame.setImageBitmap(bmp);
				}

				@Override
				public void getVideoFirstComplete(String filePath) {
					firstFrame.setImageURI(Uri.fromFile(new File(filePath)));
				}
			});
		}

		videoPlayButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starting this video releases the one started before, runs setUp again, hides the
				// cover and play button, and records this player as playingVideo.
				if (v.getId() == R.id.iv_itempreview_video_play) {
					if(playingVideo!=null){
						playingVideo.release();
					}
					videoPlayer.setUp(ApiUrls.ossBucketBaseUrl + videoUrl, 1, " ");
					firstFrame.setVisibility(View.GONE);
					videoPlayButton.setVisibility(View.GONE);
					videoPlayer.play();
					playingVideo = videoPlayer;
				}
			}
		});

		llContainer.addView(videoBlock);
	}

	@Override
	protected void onResume(){
		super.onResume();
	}

    private void addImageBlock(final String url){
		View imageBlock = layoutInflater.inflate(R.layout.block_image, null);
		ImageView imageView = (ImageView) imageBlock.findViewById(R.id.iv_itempreview_image);
		GlideImageLoader.loadFitXYTransformedImage(this, url, imageView, 4);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The viewer gets a one-item list holding only this image.
				ArrayList<String> imgs = new ArrayList<String>();
				imgs.add(url);
				openImages(imgs);
			}
		});
		llContainer.addView(imageBlock);
	}

    protected void openImages(ArrayList<String> images) {
        Intent imgIntent = new Intent(this, ImagePagerActivity.class);
        imgIntent.putExtra("image_urls", images);
        imgIntent.putExtra("image_index", 1);
        startActivity(imgIntent);
    }

    /**
     * Protected, so a subclass can return a different presenter through bindPresenter.
     */
    protected PreviewOpusPresenter newOpusPresenter() {
        return new PreviewOpusPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_previewopus;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

	/**
	 * One handler dispatches by view id for the header, the report link and the action bar.
	 */
	@OnClick({R.id.tv_back_topstyle, R.id.tv_report_opus,R.id.opusdetail_opus_comment,R.id.opusdetail_opus_prise,R.id.opusdetail_opus_collection,R.id.opusdetail_opus_reward,R.id.tv_opus_praise,R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_opus_praise:
				Intent praiseIntent = new Intent(this,OpusPraiseActivity.class);
				praiseIntent.putExtra("opusId",opusId);
				startActivity(praiseIntent);
				break;
			case R.id.tv_report_opus:
				Intent reportIntent = new Intent(this,DynaReportActivity.class);
				reportIntent.putExtra("flag",1);
				reportIntent.putExtra("OpusId",opusId);
				startActivity(reportIntent);
				break;
			case R.id.opusdetail_opus_comment:
				// A top-level comment goes to the author; the empty name is not null, so the hint
				// becomes the prefix text alone.
				showCommentDialog(null,authorId,"");
				break;
			case R.id.opusdetail_opus_prise:
				// The value sent is the opposite of the cached state: 1 when it is 2, otherwise 2;
				// the icon changes only when togglePraise runs.
				if(praiseStatus==2){
					((PreviewOpusPresenter)mPresenter).toggleOpusPraise(getID(),1,opusId);
				}else{
					((PreviewOpusPresenter)mPresenter).toggleOpusPraise(getID(),2,opusId);
				}
				break;
			case R.id.opusdetail_opus_collection:
				// Same rule as praise: 1 is sent when collect is 2, otherwise 2.
				if(collect==2){
					((PreviewOpusPresenter)mPresenter).toggleOpusCollect(getID(),1,opusId);
				}else{
					((PreviewOpusPresenter)mPresenter).toggleOpusCollect(getID(),2,opusId);
				}
				break;
			case R.id.opusdetail_opus_reward:
				Intent rewardIntent = new Intent(this,RewardActivity.class);
				rewardIntent.putExtra("opusId",opusId);
				startActivity(rewardIntent);
				break;
            case R.id.tv_right:
				// Publishing serializes the shown blocks and adds title, user id, name and photo
				// to the background set in initView, then hands the bean to PublishToActivity.
				if(canPublish){
					publishBean.setContent(new Gson().toJson(datas));
					publishBean.setTitle(tvPreopusTitle.getText().toString());
					publishBean.setUserId(getID()+"");
					publishBean.setUserName(com.ab.util.AbSharedUtil.getString(this, "userName"));
					publishBean.setUserPhoto(com.ab.util.AbSharedUtil.getString(this, "userPhoto"));

					Intent intent = new Intent(this, PublishToActivity.class);
					intent.putExtra("dataInfo", publishBean);
					startActivity(intent);
				}
                break;
            default:
                break;
        }
    }

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case 1:
				// Request code 1 is the storage request made in initView; an empty result array
				// counts as a denial.
				if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
					Toast.makeText(this, "reject permission cannot use app", Toast.LENGTH_SHORT).show();
					finish();
				}else{
					initView();
				}
				break;
		}
	}

	@Override
    protected void onDestroy() {
		super.onDestroy();
        // The video is paused, reset and released before the playback service is let go.
        if(playingVideo!=null){
            playingVideo.pause();
            playingVideo.reset();
            playingVideo.release();
        }
        // Removing message 1 ends the self-reposting poll, which would otherwise keep firing after
        // the screen is gone.
        progressHandler.removeMessages(1);
        // the service is only bound once the storage permission was granted
        if(musicBinder!=null){
            musicBinder.releasePlayer();
        }
        if(serviceBound){
            unbindService(serviceConnection);
            serviceBound = false;
        }
    }

	/**
	 * Empty body: a detail result leaves the screen as initView drew it.
	 */
	public void showOpusDetail(OpusDetailBean.Data data) {
	}

	public void onOpusDetailFailed() {
	}

	/**
	 * Cached collect state; 2 is the value drawn with collection_no.
	 */
	private int collect;
	/**
	 * Flips 2 to 1 and any other value to 2, then redraws; no request is sent here.
	 */
	public void toggleCollect() {
		if(collect==2){
			collect = 1;
			setCollectIcon(collect);
		}else{
			collect = 2;
			setCollectIcon(collect);
		}
	}

	private int praiseStatus;
	/**
	 * Flips 2 to 1 and any other value to 2, then redraws the praise icon.
	 */
	public void togglePraise() {
		if(praiseStatus==2){
			praiseStatus = 1;
			setPraiseIcon(praiseStatus);
		}else{
			praiseStatus = 2;
			setPraiseIcon(praiseStatus);
		}
	}

	/**
	 * A non-null comment marks a reply; toUserId and toUserName name who it goes to.
	 */
	private void showCommentDialog(final CommentOpusBean.DataBean comment,final int toUserId,String toUserName){
		final AlertDialog addAllergen = new AlertDialog.Builder(this).create();
		// show() comes before setContentView so the custom layout replaces the dialog's own
		// content, then the window is placed full width at the bottom.
		addAllergen.show();
		addAllergen.setCanceledOnTouchOutside(true);
		Window window = addAllergen.getWindow();
		window.setContentView(R.layout.dialog_comment);
		window.setGravity(Gravity.BOTTOM);
		window.setLayout( LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		// Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText in the custom layout bring up the soft
		// keyboard.
		window.clearFlags( WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

		final EditText commentEditText = (EditText) window.findViewById(R.id.dialog_et_comment);
		// Replying to oneself shows a toast and closes the dialog before the send handler is
		// attached.
		if(toUserId==getID()){
			showToast("无法回复自己");
			addAllergen.dismiss();
			return;
		}
		// A null name gets the generic hint; any other name, even an empty one, gets the reply
		// hint.
		if(toUserName!=null){
			commentEditText.setHint("回复"+toUserName);
		}else {
			commentEditText.setHint("输入评论内容");
		}
		Button confirmBtn = (Button) window.findViewById(R.id.dialog_bt_send);
		confirmBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // Text that EmojiUtils flags as emoji is refused, and the dialog closes without
                // sending.
                if(EmojiUtils.isEmojiText(commentEditText.getText().toString())){
                    showToast("无法回复表情哦");
					addAllergen.dismiss();
                    return;
                }
				// Both branches send the same request, so a reply and a new comment differ only in
				// toUserId.
				addAllergen.dismiss();
				if(comment==null){
					((PreviewOpusPresenter)mPresenter).submitOpusComment(getID(),commentEditText.getText().toString(),toUserId,opusId);
				}else{
					((PreviewOpusPresenter)mPresenter).submitOpusComment(getID(),commentEditText.getText().toString(),toUserId,opusId);
				}
			}
		});

	}

	public void showComments(List<CommentOpusBean.DataBean> data){
		// Replaces the adapter's list with the loaded comments and redraws.
		commentAdapter.setNewData(data);
		commentAdapter.notifyDataSetChanged();
	}

	/**
	 * Fetches the whole comment list again so the new comment shows.
	 */
	public void onCommentSuccess(){
		showToast("评论成功");
		((PreviewOpusPresenter)mPresenter).loadComments(getID(),opusId);
	}

	public void onCommentFailed(){
		showToast("评论失败");
	}
	public void onPublishDone() {
	}
	@OnClick(R.id.tvright)
	public void onViewClicked() {
		UMImage thumb =  new UMImage(this, R.mipmap.logo);
		thumb.compressStyle = UMImage.CompressStyle.SCALE;
		// The second assignment replaces the first, so QUALITY is the style in use.
		thumb.compressStyle = UMImage.CompressStyle.QUALITY;
		thumb.compressFormat = Bitmap.CompressFormat.PNG;
		// The link carries the work id and the current user's id as query parameters.
		UMWeb web = new UMWeb(ApiUrls.BASE_URL+"getProductionDetail?productionId="+opusId+"&userId="+getID());
		web.setTitle(tvPreopusTitle.getText().toString());//标题
		web.setThumb(thumb);  //缩略图
		// A decode error is only printed; the description stays unset and the share panel still
		// opens.
		try {
			for(LocalOpusItemBean.DataBean dataBean:datas){
				if(dataBean.getOpusContent()!=null&&!dataBean.getOpusContent().equals("")){
					web.setDescription(URLDecoder.decode(dataBean.getOpusContent(),"UTF-8"));//描述
					break;
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		new ShareAction(this).setDisplayList(SHARE_MEDIA.QQ,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
				.withText("")
				.withMedia(web)
				.setCallback(shareListener)
				.open();



	}

	/**
	 * Reports each share outcome as a toast that names the platform.
	 */
	private UMShareListener shareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA platform) {
			//分享开始的回调
		}
		@Override
		public void onResult(SHARE_MEDIA platform) {
			Toast.makeText(PreviewOpusActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			// Any non-null Throwable is shown as the app not being installed; only a null one
			// gives the generic failure text.
			if(t!=null){
				Toast.makeText(PreviewOpusActivity.this, platform + "未安装应用", Toast.LENGTH_SHORT).show();
			}else{
				Toast.makeText(PreviewOpusActivity.this, platform + " 分享失败了", Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast.makeText(PreviewOpusActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
		}
	};

}
