/*
 * Builds a modal prompt dialog with an optional title and icon, up to three message lines,
 * optional embedded views and up to three buttons. The Builder stores text, colors, sizes,
 * listeners and flags in its fields. create() then inflates one fixed layout, hides each part
 * whose value is null, and chooses which button views to show from the sum of the button and
 * custom-view flags. The PromptDialog is made in the Builder constructor and reused, so create()
 * and show2() fill and return that same instance. When the dialog is first created, it sets its
 * window width to the screen width less 100 pixels.
 */
package com.jalrevan.wellbeing.updateapp;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;

/**
 * The constructors are protected, so code outside this package and its subclasses gets instances
 * through Builder.
 */
@SuppressLint("InflateParams")
public class PromptDialog extends Dialog
{
	/**
	 * These codes are passed to ButtonClickListener.onButtonClick to say which button was pressed.
	 * They differ from the flags summed in create, where the right button counts as 4.
	 */
	public final static int BUTTON_LEFT = 1;
	public final static int BUTTON_CENTER = 2;
	public final static int BUTTON_RIGHT = 3;

	/**
	 * These are names for flag sums in create's switch: STATE_ONE is left alone, STATE_TWO is
	 * center alone and STATE_THREE is left plus center. A sum of zero reaches the default branch,
	 * which hides the button row.
	 */
	public final static int STATE_NONE = 0;
	public final static int STATE_ONE = 1;
	public final static int STATE_TWO = 2;
	public final static int STATE_THREE = 3;

	public final static int GRAVITY_LEFT = 1;
	public final static int GRAVITY_CENTER = 2;
	public final static int GRAVITY_RIGHT = 3;
	protected PromptDialog(Context context, int theme)
	{
		super(context, theme);
		// The context is kept because onCreate needs it to read the display metrics.
		this.context = context;
	}

	protected PromptDialog(Context context)
	{
		// Uses the PromptDialogStyle theme when none is given; Builder(Context) takes this path.
		this(context, R.style.PromptDialogStyle);
	}

	protected PromptDialog(Context context, boolean bl)
	{
		this(context);
		// Sets outside-touch cancellation on the dialog at once, while Builder leaves it to
		// create.
		setCanceledOnTouchOutside(bl);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// This runs when the dialog is first built for display, after the theme has set up the
		// window.
		Window window = PromptDialog.this.getWindow();
		WindowManager.LayoutParams attrs = window.getAttributes();
		DisplayMetrics dm = com.ab.util.AbAppUtil.getDisplayMetrics(context);
		// Only the width changes. For example, a screen 1080 pixels wide gives a dialog 980 pixels
		// wide, and the height keeps its existing attribute.
		attrs.width = dm.widthPixels - 100;
		window.setAttributes(attrs);
	}
	
	/**
	 * Receives clicks on the two embedded-view areas: 0 for the first area and 1 for the second.
	 */
	public interface TitleBarClickListener{
		public void onItemClick(int flag);
	}
	/**
	 * Dialog按钮点击事件回调接口
	 */
	public interface ButtonClickListener
	{
		/**
		 * Called from a button click with this dialog and a BUTTON_ code. The click itself does
		 * not dismiss the dialog, so the listener must do that if needed.
		 */
		public void onButtonClick(Dialog dialog , int button);
	}
	
	private Context context;

	/**
	 * Setters only store values and return this for chaining, so they may be called in any order
	 * and the last call for a field wins. Views are touched only in create.
	 */
	@SuppressLint({ "NewApi", "InflateParams" })
	public static class Builder
	{
		private View customView;
		private Context context;
		private Drawable icon; // 图标
		private CharSequence title; // 标题
		private CharSequence firstMessage; // 消息
		private CharSequence secondMessage; // 消息
		private CharSequence thirdMessage; // 消息
		private CharSequence button1Text;
		private CharSequence button2Text;
		private CharSequence button3Text;
		// 颜色
		private int titleColor,messageColor,message1Color;
		private int button1Color,button2Color,button3Color;
		// 字体大小
		private float titleSize,messageSize;
		private float button1TextSize,button2TextSize,button3TextSize;
		// 颜色
		private ColorStateList titleColors,messageColors; 
		// When a ColorStateList is set, create applies it after the plain int color, so it takes
		// the int color's place.
		private ColorStateList button1Colors,button2Colors,button3Colors;
		// 回调接口
		private ButtonClickListener button1Listener, button2Listener, button3Listener;
		// 点击消息区域某一项的回调接口
		private TitleBarClickListener itemClickListener;
		 
		// 返回键及点击空白处是否可关闭
		private boolean cancelable = true;
		// Defaults to false, so unless setCanceledOnTouchOutside2 is called, create turns off
		// cancelling by a touch outside the dialog.
		private boolean canceledOnTouchOutside;
		// Assigned in the constructor and never replaced, so every create call configures and
		// returns this same instance.
		private PromptDialog dialog;
		// Flags summed in create to choose the button layout: left is 1, center is 2, right is 4
		// and the custom view is 100. These values keep each combination's sum distinct; for
		// example, left plus right gives 5.
		private int button1Flag, button3Flag, button2Flag, customViewFlag;
		// create overwrites this with Gravity.LEFT before it is used.
		private int gravity; // 标题栏对齐方式
		// A plain view from setView, placed in the first embedded area unless customView is also
		// set.
		private View view;
		
		public Builder(Context context)
		{
			// The dialog exists from construction onward, and initData then fills in the default
			// look.
			dialog = new PromptDialog(context);
			this.context = context;
			initData();
		}

		public Builder(Context context, int theme)
		{
			// Same as the other constructor, but the caller's theme replaces PromptDialogStyle.
			dialog = new PromptDialog(context,theme);
			this.context = context;
			initData();
		}

		private void initData()
		{
			// Default colors and sizes. The sizes are in sp because create passes them to the
			// one-argument TextView.setTextSize.
			button1Color = Color.parseColor("#808080");
			button2Color = Color.parseColor("#808080");
			button3Color = Color.parseColor("#808080"); 
			messageColor = Color.parseColor("#696969");
			message1Color = Color.parseColor("#09984B");
			titleColor = Color.BLACK; 									// 标题字体颜色
			button1TextSize = 16;
			button2TextSize = 16;
			button3TextSize = 16;
			messageSize = 15; 										// 消息字号大小
			titleSize = 18; 											// 标题字号大小
			gravity = Gravity.CENTER; 								// 默认居中
		}

		public Context getContext()
		{
			return context;
		}

		/**
		 * 设置Dialog标题栏的对齐方式
		 */
		public Builder setGravity(int gravity)
		{
			this.gravity = gravity;
			return this;
		}

		/**
		 * 设置Dialog标题
		 */
		public Builder setTitle(CharSequence title)
		{
			this.title = title;
			return this;
		}

		/**
		 * 以ID方式设置Dialog标题
		 */
		public Builder setTitle(int titleId)
		{
			// The string is resolved at once, so an unknown id throws here rather than in create.
			this.title = context.getResources().getString(titleId);
			return this;
		}

		/**
		 * 设置Dialog标题文字颜色
		 */
		public Builder setTitleColor(int titleColor)
		{
			this.titleColor = titleColor;
			return this;
		}

		/**
		 * 设置Dialog标题文字颜色
		 */
		public Builder setTitleColors(ColorStateList colors)
		{
			this.titleColors = colors;
			return this;
		}

		/**
		 * 设置标题字号大小
		 */
		public Builder setTitleSize(float size)
		{
			this.titleSize = size;
			return this;
		}

		/**
		 * 设置Dialog图标
		 */
		public Builder setIcon(Drawable drawable)
		{
			this.icon = drawable;
			return this;
		}

		/**
		 * 以ID方式设置Dialog图标
		 */
		public Builder setIcon(int drawableId)
		{
			// Uses Resources.getDrawable without a theme. create draws the result to the left of
			// the title text.
			this.icon = context.getResources().getDrawable(drawableId);
			return this;
		}

		/**
		 * 设置Dialog消息
		 */
		public Builder setMessage(CharSequence message, TitleBarClickListener clickListener)
		{
			this.firstMessage = message;
			// All six setMessage variants write this one itemClickListener, so the last call
			// decides who gets the area clicks. Passing null clears it.
			this.itemClickListener=clickListener;
			return this;
		}

		/**
		 * 以ID方式设置Dialog消息
		 */
		public Builder setMessage(int messageId,TitleBarClickListener clickListener)
		{
			this.firstMessage = context.getResources().getString(messageId);
			this.itemClickListener=clickListener;
			return this;
		}

		/**
		 * 设置Dialog消息
		 */
		public Builder setMessage1(CharSequence message, TitleBarClickListener clickListener)
		{
			// The second message line is shown in message1View with message1Color.
			this.secondMessage = message;
			this.itemClickListener=clickListener;
			return this;
		}

		/**
		 * 以ID方式设置Dialog消息
		 */
		public Builder setMessage1(int messageId,TitleBarClickListener clickListener)
		{
			this.secondMessage = context.getResources().getString(messageId);
			this.itemClickListener=clickListener;
			return this;
		}
		/**
		 * 设置Dialog消息
		 */
		public Builder setMessage2(CharSequence message , TitleBarClickListener clickListener)
		{
			// The third message line; setting it also makes create show the second embedded area
			// and its divider.
			this.thirdMessage = message;
			this.itemClickListener=clickListener;
			return this;
		}

		/**
		 * 以ID方式设置Dialog消息
		 */
		public Builder setMessage2(int messageId,TitleBarClickListener clickListener)
		{
			this.thirdMessage = context.getResources().getString(messageId);
			this.itemClickListener=clickListener;
			return this;
		}
		/**
		 * 设置Dialog消息文字颜色
		 */
		public Builder setMessageColor(int messageColor)
		{
			this.messageColor = messageColor;
			return this;
		}

		/**
		 * 设置Dialog消息文字颜色
		 */
		public Builder setMessageColors(ColorStateList colors)
		{
			this.messageColors = colors;
			return this;
		}
		
		/**
		 * 设置Dialog消息1文字颜色
		 */
		public Builder setMessage1Color(int message1Color)
{
			this.message1Color = message1Color;
			return this;
		}

		/**
		 * 设置Dialog消息文字颜色
		 */
		public Builder setMessageColors2(ColorStateList colors)
		{
			// Writes the same messageColors field that setMessageColors writes.
			this.messageColors = colors;
			return this;
		}

		/**
		 * 设置消息字号大小
		 */
		public Builder setMessageSize(float size)
		{
			this.messageSize = size;
			return this;
		}

		/**
		 * 设置Dialog左按钮及其监听器
		 */
		public Builder setButton1(CharSequence text,
				ButtonClickListener listener)
		{
			this.button1Text = text;
			this.button1Listener = listener;
			// Marks the left button as present with flag 1. The flag stays set for any later
			// create call.
			button1Flag = BUTTON_LEFT;
			return this;
		}

		/**
		 * 以ID方式设置Dialog左按钮及其监听器
		 */
		public Builder setButton1(int textId, ButtonClickListener listener)
		{
			this.button1Text = context.getResources().getString(textId);
			this.button1Listener = listener;
			button1Flag = BUTTON_LEFT;
			return this;
		}

		/**
		 * 设置Dialog左按钮文字颜色
		 */
		public Builder setButton1Color(int messageColor)
		{
			this.button1Color = messageColor;
			return this;
		}

		/**
		 * 设置Dialog左按钮文字颜色
		 */
		public Builder setButton1Colors(ColorStateList colors)
		{
			this.button1Colors = colors;
			return this;
		}

		/**
		 * 设置左按钮字号大小
		 */
		public Builder setButton1TextSize(float size)
		{
			this.button1TextSize = size;
			return this;
		}

		/**
		 * 设置Dialog中间按钮及其监听器
		 */
		public Builder setButton2(CharSequence text, ButtonClickListener listener)
		{
			this.button2Text = text;
			this.button2Listener = listener;
			// Marks the center button with flag 2.
			button2Flag = BUTTON_CENTER;
			return this;
		}

		/**
		 * 以ID方式设置Dialog中间按钮及其监听器
		 */
		public Builder setButton2(int textId, ButtonClickListener listener)
		{
			this.button2Text = context.getResources().getString(textId);
			this.button2Listener = listener;
			button2Flag = BUTTON_CENTER;
			return this;
		}

		/**
		 * 设置Dialog中间按钮文字颜色
		 */
		public Builder setButton2Color(int messageColor)
		{
			this.button2Color = messageColor;
			return this;
		}

		/**
		 * 设置Dialog中间按钮文字颜色
		 */
		public Builder setButton2Colors(ColorStateList colors)
		{
			this.button2Colors = colors;
			return this;
		}

		/**
		 * 设置中间按钮字号大小
		 */
		public Builder setButton2TextSize(float size)
		{
			this.button2TextSize = size;
			return this;
		}

		/**
		 * 设置Dialog右按钮及其监听器
		 */
		public Builder setButton3(CharSequence text,
				ButtonClickListener listener)
		{
			this.button3Text = text;
			this.button3Listener = listener;
			// The right button uses flag 4 rather than BUTTON_RIGHT (3), because a sum of 3
			// already means left plus center.
			button3Flag = 4;
			return this;
		}

		/**
		 * 以ID方式设置Dialog右按钮及其监听器
		 */
		public Builder setButton3(int textId, ButtonClickListener listener)
		{
			this.button3Text = context.getResources().getString(textId);
			this.button3Listener = listener;
			button3Flag = 4;
			return this;
		}

		/**
		 * 设置Dialog右按钮文字颜色
		 */
		public Builder setButton3Color(int messageColor)
		{
			this.button3Color = messageColor;
			return this;
		}

		/**
		 * 设置Dialog右按钮文字颜色
		 */
		public Builder setButton3Colors(ColorStateList colors)
		{
			this.button3Colors = colors;
			return this;
		}

		/**
		 * 设置右按钮字号大小
		 */
		public Builder setButton3TextSize(float size)
		{
			this.button3TextSize = size;
			return this;
		}

		/**
		 * 设置返回键是否Cancel
		 */
		public Builder setCancelable(boolean cancelable)
		{
			// Stored only; create applies it to the dialog.
			this.cancelable = cancelable;
			return this;
		}

		/**
		 * 设置点击空白处是否可以关闭
		 */
		public Builder setCanceledOnTouchOutside2(boolean canceledOnTouchOutside)
		{
			this.canceledOnTouchOutside = canceledOnTouchOutside;
			return this;
		}

		// 添加自定义view
		/**
		 * 自定义view
		 */
		public Builder setView(View view)
		{
			// The view is added to the first embedded area. A view that already has a parent makes
			// addView throw.
			this.view = view;
			return this;
		}

		/**
		 * 设置自定义视图，放入消息区域容器中
		 */
		public Builder setCustomView(View view)
		{
			this.customView = view;
			// Adds 100 to the flag sum, so only left alone (101) and center alone (102) still show
			// buttons. Other sums that include the custom view, such as 105, reach the default
			// branch and hide the button row.
			this.customViewFlag = 1 * 100;
			return this;
		}
		
		// Inflates a fresh layout on each call, fills it from the fields and binds the listeners.
		// It then sets the layout as the dialog's content with the cancel settings, without
		// showing the dialog.
		@SuppressLint("InflateParams")
		public PromptDialog create()
		{
			if (dialog == null) return null;
			{
				// The title color and alignment are reset on every call, so the title is white and
				// left-aligned. A non-null titleColors still replaces the white.
				titleColor = Color.WHITE;
				gravity = Gravity.LEFT;
				LayoutInflater inflater = LayoutInflater.from(context);
				// Inflated without a parent; setContentView attaches it to the dialog later in
				// each switch branch.
				View view = inflater.inflate(R.layout.dialog_fynn_prompt_dialog_titlebar_skyblue,null);
				/**
				 * 标题栏容器
				 */
				final LinearLayout titlebar = (LinearLayout) view.findViewById(R.id.titlebar);

				/**
				 * 自定义视图标题控件
				 */
				TextView titleView = (TextView) view.findViewById(R.id.title);

				/**
				 * 自定义视图信息提示控件
				 */
				TextView messageView = (TextView) view.findViewById(R.id.message);
				
				/**
				 * 自定义视图信息提示控件
				 */
				TextView message1View = (TextView) view.findViewById(R.id.message1);
				
				/**
				 * 自定义视图信息提示控件
				 */
				TextView message2View = (TextView) view.findViewById(R.id.message2);
				final LinearLayout layout_addview = (LinearLayout) view.findViewById(R.id.layout_addview);
				final LinearLayout layout_addview2 = (LinearLayout) view.findViewById(R.id.layout_addview2);
				//设置点击层的监听
				layout_addview.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(itemClickListener!=null){
							// Clicks on the first embedded area report 0, whether or not a view
							// was added to it.
							itemClickListener.onItemClick(0);
						}
						
					}
				});
				layout_addview2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(itemClickListener!=null){
							// Reports 1. This area is visible only when a third message is set.
							itemClickListener.onItemClick(1);
						}	
					}
				});
				
				/**
				 * 自定义视图按钮1控件
				 */
				TextView button1TextView = (TextView) view.findViewById(R.id.button_left);

				/**
				 * 自定义视图按钮2控件
				 */
				TextView button2TextView = (TextView) view.findViewById(R.id.button_center);

				/**
				 * 自定义视图按钮3控件
				 */
				TextView button3TextView = (TextView) view.findViewById(R.id.button_right);

				/**
				 * 自定义视图按钮1与按钮2间的分隔线
				 */
				View button1DividerLine = view.findViewById(R.id.btn_divider1);

				/**
				 * 自定义视图按钮2与按钮3间的分隔线
				 */
				View button2DividerLine = view.findViewById(R.id.btn_divider2);

				/**
				 * 自定义视图按钮与消息间的分隔线
				 */
				View msgBtnDivider = view.findViewById(R.id.msg_btn_divider);

				/**
				 * 自定义视图按钮容器
				 */
				LinearLayout buttonLayout = (LinearLayout) view.findViewById(R.id.btn_view);

				View title_msg_divider2 = view.findViewById(R.id.title_msg_divider2);
				/*
				 * 标题栏处理：1. 如果没有标题文字和图标，则不显示标题 2. 设置标题文字、字号和颜色 3. 设置标题栏对齐方式
				 */
				// 1
				if (title == null && icon == null)
				{
					// The title view is hidden only when both the title and the icon are null.
					// With an icon but no text, it shows just the icon.
					titleView.setVisibility(View.GONE);
				}
				else
				{
					titleView.setVisibility(View.VISIBLE);
					// 2
					titleView.setText(title);
					titleView.setTextSize(titleSize);
					titleView.setTextColor(titleColor);
					if(titleColors != null) titleView.setTextColor(titleColors);
					// Places the icon on the left at its intrinsic size; a null icon leaves no
					// drawable.
					titleView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
					// 3
					titlebar.setGravity(gravity);
				}

				/*
				 * 信息数据处理：消息内容不为空则显示，否则隐藏
				 */
				if (firstMessage != null)
				{
					messageView.setVisibility(View.VISIBLE);
					messageView.setText(firstMessage);
					messageView.setTextSize(messageSize);
					messageView.setTextColor(messageColor);
					// Applied after the int color, so a set messageColors wins. The other message
					// lines below follow the same pattern.
					if (messageColors != null) messageView.setTextColor(messageColors);
				}
				else
				{
					messageView.setVisibility(View.GONE);
				}
				
				if(secondMessage != null){
					message1View.setVisibility(View.VISIBLE);
					message1View.setText(secondMessage);
					message1View.setTextSize(messageSize);
					// The second line alone uses message1Color rather than messageColor.
					message1View.setTextColor(message1Color);
					if (messageColors != null) message1View.setTextColor(messageColors);
				}else{
					message1View.setVisibility(View.GONE);
				}
				if(thirdMessage != null){
					// The divider and the second embedded area follow the third message's
					// visibility.
					title_msg_divider2.setVisibility(View.VISIBLE);
					layout_addview2.setVisibility(View.VISIBLE);
					message2View.setVisibility(View.VISIBLE);
					message2View.setText(thirdMessage);
					message2View.setTextSize(messageSize);
					message2View.setTextColor(messageColor);
					if (messageColors != null) message2View.setTextColor(messageColors);
				}else{
					title_msg_divider2.setVisibility(View.GONE);
					layout_addview2.setVisibility(View.GONE);
					message2View.setVisibility(View.GONE);
				}
				/*
				 * 设置中间添加的自定义view
				 */
				if(this.view != null){
					// removeAllViews clears whatever the layout file put in the area before the
					// view is added.
					layout_addview.removeAllViews();
					layout_addview.addView(this.view);
					layout_addview.setGravity(Gravity.CENTER);
				}
				//设置中间添加的自定义view
				if(this.view != null && this.view.getParent() == null){
					layout_addview2.removeAllViews();
					layout_addview2.addView(this.view);
					layout_addview2.setGravity(Gravity.CENTER);
				}
				// 设置自定义视图
				if (customView != null)
				{
					// When both are set, customView replaces this.view, because removeAllViews
					// detaches the view added above.
					layout_addview.removeAllViews();
					layout_addview.addView(customView);
					layout_addview.setGravity(Gravity.CENTER);
				}

				/*
				 * 按钮标志位之和决定显示哪些按钮
				 */
				int state = button1Flag + button2Flag + button3Flag + customViewFlag;
				// For example, setButton1 with setButton3 gives 1 + 4 = 5, and setButton1 with
				// setCustomView gives 1 + 100 = 101. Sums with no case, such as 4 for the right
				// button alone or 0, go to default.
				switch (state)
				{
				// Left plus center (1 + 2) uses the left and right views with the first divider.
				// The center button's settings go into the right view, which still reports
				// BUTTON_CENTER.
				case STATE_THREE:
					button1TextView.setVisibility(View.VISIBLE);
					button3TextView.setVisibility(View.VISIBLE);
					button2TextView.setVisibility(View.GONE);
					button1DividerLine.setVisibility(View.VISIBLE);
					button2DividerLine.setVisibility(View.GONE);
					if (button1Text != null) 
					{
						button1TextView.setText(button1Text);
						button1TextView.setTextSize(button1TextSize);
						button1TextView.setTextColor(button1Color);
						if(button1Colors != null) button1TextView.setTextColor(button1Colors);
						if (button1Listener != null) 
						{
							button1TextView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) 
								{
									button1Listener.onButtonClick(dialog, BUTTON_LEFT);
								}
							});
						}
					}
					if (button2Text != null)
					{
						// Here the right-side view carries button 2's text, size, colors and
						// listener.
						button3TextView.setText(button2Text);
						button3TextView.setTextSize(button2TextSize);
						button3TextView.setTextColor(button2Color);						
						if(button2Colors != null) button3TextView.setTextColor(button2Colors);
						if (button2Listener != null)
						{
							button3TextView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) 
								{
									button2Listener.onButtonClick(dialog, BUTTON_CENTER);
								}
							});
						}
					}
					// Each branch applies the cancel settings and the content in the same way.
					// setContentView makes the inflated layout the dialog's content.
					dialog.setCancelable(cancelable);
					dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
					dialog.setContentView(view);
					break;
				// Sum 1 is the left button alone, and 101 adds a custom view. It is drawn in the
				// center view with the single-button background but still reports BUTTON_LEFT.
				case STATE_ONE:
				case 101:
					button2TextView.setVisibility(View.VISIBLE);
					button1TextView.setVisibility(View.GONE);
					button3TextView.setVisibility(View.GONE);
					button2TextView.setBackgroundResource(R.drawable.fynn_prompt_dialog_btn_single_selector);
					if (button1Text != null) 
					{
						button2TextView.setText(button1Text);
						button2TextView.setTextSize(button1TextSize);
						button2TextView.setTextColor(button1Color);
						if (button1Colors != null) button2TextView.setTextColor(button1Colors);
						if (button1Listener != null)
						{
							button2TextView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) 
								{
									button1Listener.onButtonClick(dialog, BUTTON_LEFT);
								}
							});
						}
					}
					dialog.setCancelable(cancelable);
					dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
					dialog.setContentView(view);
					break;
				// Sum 2 is the center button alone, and 102 adds a custom view. The center button
				// is drawn alone with the single-button background.
				case STATE_TWO:
				case 102 :
				{
					button2TextView.setVisibility(View.VISIBLE);
					button1TextView.setVisibility(View.GONE);
					button3TextView.setVisibility(View.GONE);
					button2TextView.setBackgroundResource(R.drawable.fynn_prompt_dialog_btn_single_selector);
					if (button2Text != null) 
					{
						button2TextView.setText(button2Text);
						// Same order as the single-left case, but with button 2's text, size,
						// colors and listener.
						button2TextView.setText(button2Text);
						button2TextView.setTextSize(button2TextSize);
						button2TextView.setTextColor(button2Color);
						if (button2Colors != null) button2TextView.setTextColor(button2Colors);
						if (button2Listener != null) 
						{
							button2TextView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) 
								{
									button2Listener.onButtonClick(dialog, BUTTON_CENTER);
								}
							});
						}
					}
					dialog.setCancelable(cancelable);
					dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
					dialog.setContentView(view);
				}
					break;
				// Sum 5 is left plus right, each shown in its own view with the first divider.
				case 5:
				{
					button1TextView.setVisibility(View.VISIBLE);
					button3TextView.setVisibility(View.VISIBLE);
					button2TextView.setVisibility(View.GONE);
					button1DividerLine.setVisibility(View.VISIBLE);
					button2DividerLine.setVisibility(View.GONE);
					if (button1Text != null) 
					{
						button1TextView.setText(button1Text);
						button1TextView.setTextSize(button1TextSize);
						button1TextView.setTextColor(button1Color);
						if (button1Colors != null) button1TextView.setTextColor(button1Colors);
						if (button1Listener != null) 
						{
							button1TextView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) 
								{
									button1Listener.onButtonClick(dialog, BUTTON_LEFT);
								}
							});
						}
					}
					if (button3Text != null)
					{
						button3TextView.setText(button3Text);
						button3TextView.setTextSize(button3TextSize);
						button3TextView.setTextColor(button3Color);
						if (button3Colors != null) button3TextView.setTextColor(button3Colors);
						if (button3Listener != null)
						{
							button3TextView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v)
								{
									button3Listener.onButtonClick(dialog, BUTTON_RIGHT);
								}
							});
						}
					}
					dialog.setCancelable(cancelable);
					dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
					dialog.setContentView(view);
				}
					break;
				// All three buttons (1 + 2 + 4) appear, each in its own view with both dividers
				// shown.
				case 7:
					button1TextView.setVisibility(View.VISIBLE);
					button2TextView.setVisibility(View.VISIBLE);
					button3TextView.setVisibility(View.VISIBLE);
					button1DividerLine.setVisibility(View.VISIBLE);
					button2DividerLine.setVisibility(View.VISIBLE);
					if (button1Text != null) 
					{
						button1TextView.setText(button1Text);
						button1TextView.setTextSize(button1TextSize);
						button1TextView.setTextColor(button1Color);
						if(button1Colors != null) button1TextView.setTextColor(button1Colors);
						if (button1Listener != null) 
						{
							button1TextView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) 
								{
									button1Listener.onButtonClick(dialog, BUTTON_LEFT);
								}
							});
						}
					}
					if (button2Text != null) 
					{
						button2TextView.setText(button2Text);
						button2TextView.setText(button2Text);
						button2TextView.setTextSize(button2TextSize);
						button2TextView.setTextColor(button2Color);
						if (button2Colors != null) button2TextView.setTextColor(button2Colors);

						if (button2Listener != null) 
						{
							button2TextView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) 
								{
									button2Listener.onButtonClick(dialog, BUTTON_CENTER);
								}
							});
						}
					}
					if (button3Text != null)
					{
						button3TextView.setText(button3Text);
						button3TextView.setTextSize(button3TextSize);
						button3TextView.setTextColor(button3Color);
						if (button3Colors != null) button3TextView.setTextColor(button3Colors);
						if (button3Listener != null) 
						{
							button3TextView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) 
								{
									button3Listener.onButtonClick(dialog, BUTTON_RIGHT);
								}
							});
						}
					}
					dialog.setCancelable(cancelable);
					dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
					dialog.setContentView(view);
					break;
				default:
					// With no matching button combination, the whole button row and its divider
					// are hidden. The dialog can then be closed only as the cancel settings allow,
					// or by the calling code.
					buttonLayout.setVisibility(View.GONE);
					msgBtnDivider.setVisibility(View.GONE);
					dialog.setCancelable(cancelable);
					dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
					dialog.setContentView(view);
					break;
				}
				// Returns the instance built in the constructor, now holding the new content.
				return dialog;
			}
		}

		public PromptDialog show2()
		{
			// Builds and shows the dialog in one step, then returns the same dialog that create
			// returned.
			create().show();
			return dialog;
		}
	}

}
