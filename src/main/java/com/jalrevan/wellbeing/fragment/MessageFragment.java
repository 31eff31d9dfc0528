/*
 * Shows the chat conversation list from the EaseUI base fragment with this app's own additions: a
 * connection-error row, tap-to-open chat, and a long-press menu that deletes a conversation. The
 * message listener is added in onResume and removed in onPause, so the list only refreshes from
 * incoming messages while the screen is visible. Deleting a conversation removes it from the chat
 * SDK and from the local history helper, then refreshes the list.
 */
package com.jalrevan.wellbeing.fragment;

import android.content.Intent;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.util.AbToastUtil;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.util.NetUtils;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.ChatActivity;
import com.jalrevan.wellbeing.chatui.db.ChatHistoryHelper;

import java.util.List;

/**
 * 消息页面Fragment
 */
public class MessageFragment extends EaseConversationListFragment {

	/**
	 * Filled in initView and written by onConnectionDisconnected, which relies on initView having
	 * run first.
	 */
	private TextView errorText;

	/**
	 * Inserts this app's error layout into the base class's errorItemContainer, so the disconnect
	 * text appears in the base list's error slot.
	 */
	@Override
	protected void initView() {
		super.initView();
		hideTitleBar();
		View errorView = (LinearLayout) View.inflate(getActivity(), R.layout.fragment_message, null);
		errorItemContainer.addView(errorView);
		errorText = (TextView) errorView.findViewById(R.id.tv_connect_errormsg);
	}

	/**
	 * Paired with the removal in onPause, so the same listener is never registered twice across
	 * resume cycles.
	 */
	@Override
    public void onResume() {
        super.onResume();
        refresh();
		EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

	@Override
	public void onPause() {
		super.onPause();
		EMClient.getInstance().chatManager().removeMessageListener(messageListener);
	}

	/**
	 * Registers the list for long-press menus and replaces the item click so that it opens
	 * ChatActivity.
	 */
	@Override
	protected void setUpView() {
		super.setUpView();
		// 注册上下文菜单
		registerForContextMenu(conversationListView);
		conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				EMConversation conversation = conversationListView.getItem(position);
				String userId = conversation.conversationId();

				//验证方式让用户名与发消息userId一致

				if(userId.equals(EMClient.getInstance().getCurrentUser())){//用userId验证
					// The conversation id is compared with the logged-in user's id; a match shows
					// a toast instead of opening a chat with oneself.
					AbToastUtil.showToast(MessageFragment.this.
							getActivity(),R.string.Cant_chat_with_yourself);
				}else {
					Intent intent = new Intent(getActivity(), ChatActivity.class);
					// Chat rooms pass chatType 3 and other groups pass 2. Single chats send no
					// chatType at all, leaving ChatActivity to its default.
					if(conversation.isGroup()){
						if(conversation.getType() == EMConversation.EMConversationType.ChatRoom){
							// it is chat room
							intent.putExtra("chatType", 3);
						}else{
							intent.putExtra("chatType", 2);
						}

					}

					// The conversation id is passed both as the id and as the display name.
					intent.putExtra("userId", userId);
					intent.putExtra("userName",userId);
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * Chooses the message by whether any network is present: with a network, the chat server is
	 * unreachable; without one, the device is offline.
	 */
	@Override
	protected void onConnectionDisconnected() {
		super.onConnectionDisconnected();
		if (NetUtils.hasNetwork(getActivity())){
			errorText.setText(R.string.can_not_connect_chat_server_connection);
		} else {
			errorText.setText(R.string.the_current_network);
		}

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		getActivity().getMenuInflater().inflate(R.menu.em_delete_message, menu);
	}

	/**
	 * delete_message passes true and delete_conversation passes false as the SDK's second
	 * argument; any other item also passes false. The item is always reported as handled.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean deleteMessage = false;
		if (item.getItemId() == R.id.delete_message) {
			deleteMessage = true;
		} else if (item.getItemId() == R.id.delete_conversation) {
			deleteMessage = false;
		}
		// The menu info holds the long-pressed position, which is looked up in the current list; a
		// null entry ends the method with nothing deleted.
		EMConversation tobeDeleteCons = conversationListView.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);
		if (tobeDeleteCons == null) {
			return true;
		}
		// 群聊会话先移除@我的记录
		if (tobeDeleteCons.getType() == EMConversation.EMConversationType.GroupChat) {
			EaseAtMessageHelper.get().removeAtMeGroup(tobeDeleteCons.conversationId());
		}
		// Failures in either delete are only logged, so the refresh below still runs.
		try {
			// 删除会话
			EMClient.getInstance().chatManager().deleteConversation(tobeDeleteCons.conversationId(), deleteMessage);
			ChatHistoryHelper helper = new ChatHistoryHelper(getActivity());
			helper.deleteConversation(tobeDeleteCons.conversationId());
		} catch (Exception e) {
			e.printStackTrace();
		}

		refresh();
		return true;
	}
	// 消息监听
	EMMessageListener messageListener = new EMMessageListener() {

		@Override
		public void onMessageReceived(List<EMMessage> messages) {
			// 刷新列表
			conversationListView.refresh();

		}

		@Override
		public void onCmdMessageReceived(List<EMMessage> messages) {

		}

		@Override
		public void onMessageRead(List<EMMessage> messages) {

		}

		@Override
		public void onMessageDelivered(List<EMMessage> message) {
		}
		@Override
		public void onMessageChanged(EMMessage message, Object change) {

		}
	};

}
