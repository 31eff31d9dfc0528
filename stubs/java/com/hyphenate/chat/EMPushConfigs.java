/* Stand-in for the Hyphenate (Easemob) IM SDK 3.x: com.hyphenate.chat.EMPushConfigs (the push settings of the account). */
package com.hyphenate.chat;

public class EMPushConfigs {
}
