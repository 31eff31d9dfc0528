/*
 * Stores chat messages in a local SQLite table, one row per message id with its conversation id,
 * text and time, and deletes them conversation by conversation.
 */
package com.jalrevan.wellbeing.chatui.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地聊天记录：发出的消息按会话保存，删除会话时一并删除。
 */
public class ChatHistoryHelper extends SQLiteOpenHelper {
    private static final String TABLE = "chat_history";

    public ChatHistoryHelper(Context context) {
        super(context, "chat_history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // msgId is the primary key, which saveMessage relies on to replace a row rather than add a
        // duplicate.
        db.execSQL("CREATE TABLE " + TABLE + " (msgId TEXT PRIMARY KEY, conversationId TEXT, content TEXT, msgTime INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void saveMessage(String conversationId, String msgId, String content, long msgTime) {
        ContentValues values = new ContentValues();
        values.put("msgId", msgId);
        values.put("conversationId", conversationId);
        values.put("content", content);
        values.put("msgTime", msgTime);
        // Saving the same msgId again overwrites the earlier content and time instead of failing.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteConversation(String conversationId) {
        // The conversation id is bound as an argument, and every row of that conversation is
        // removed.
        getWritableDatabase().delete(TABLE, "conversationId = ?", new String[]{conversationId});
    }
}
