/* Stand-in for the Hyphenate (Easemob) IM SDK 3.x: com.hyphenate.chat.EMMessage (a message of a conversation). */
package com.hyphenate.chat;

public class EMMessage {
    boolean unread = true;
}
