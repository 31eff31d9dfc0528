/*
 * Holds small event payload classes, each carrying an int code that receivers check plus optional
 * text. Values are set only through the constructors and read back through the getters or the
 * public notice field.
 */
package com.jalrevan.wellbeing.MsgEvent;

/**
  * @PackageName:        com.jalrevan.wellbeing.MsgEvent
  * @ClassName:          MsgEvent
  * @Description:         事件参数
  */
public class MsgEvent{
	/**
	 * GcvAdapter 事件参数
	 */
	public static class GcvAdapter{
		private int msg;
		public String notice = "";// 提示用文字

		public GcvAdapter(int i){
			msg = i;
		}

		public GcvAdapter(int i, String notice){
			msg = i;
			this.notice = notice;
		}

		public int getMsg(){
			return msg;
		}
	}
	/**
	 * FamilyMemberAdapter 事件参数
	 */
	public static class FamilyMemberAdapter{
		private int msg;// 事件判断
		private String url;// 网址
		private String content;// 内容

		public String getUrl(){
			// Returns an empty string instead of null when a constructor without url or content
			// was used, so callers need no null check; getContent does the same.
			return null == url ? "" : url;
		}

		public String getContent(){
			return null == content ? "" : content;
		}

		public int getMsg(){
			return msg;
		}

		public FamilyMemberAdapter(int i){
			msg = i;
		}

		public FamilyMemberAdapter(int i, String url){
			msg = i;
			this.url = url;
		}

		public FamilyMemberAdapter(int i, String url, String content){
			msg = i;
			this.url = url;
			this.content = content;
		}
	}

}
