/*
 * Watches SMS content changes and forwards a verification code from the newest inbox message to a
 * handler. onChange skips notifications about the raw table, reads the body of the newest inbox
 * message, and sends the first run of four to six digits as MSG_RECEIVED_CODE. The same handler
 * delivers the superclass's change callbacks and also receives the code message.
 */
package com.privavel.qxehome.app.service;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 短信监听：收到新短信时读取收件箱最新一条，取出其中的验证码（4-6位数字），
 * 以 what == 1、obj = 验证码 发给 Handler
 */
public class SmsObserver extends ContentObserver {

    public static final int MSG_RECEIVED_CODE = 1;

    private static final Uri SMS_INBOX = Uri.parse("content://sms/inbox");
    /**
     * The lookarounds reject digits inside longer numbers: "code 123456, ref 98765432" matches
     * 123456 and never a slice of 98765432.
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");

    private final Context mContext;
    private final Handler mHandler;

    public SmsObserver(Context context, Handler handler) {
        super(handler);
        mContext = context;
        mHandler = handler;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        // content://sms/raw 在短信写入收件箱之前通知，此时还读不到
        if (uri != null && uri.toString().equals("content://sms/raw")) {
            return;
        }
        String body = readNewestSms();
        if (body == null) {
            return;
        }
        // Only the first match is sent; a body with no matching digit run sends nothing.
        Matcher matcher = CODE.matcher(body);
        if (matcher.find()) {
            mHandler.obtainMessage(MSG_RECEIVED_CODE, matcher.group()).sendToTarget();
        }
    }

    private String readNewestSms() {
        Cursor cursor = null;
        try {
            // Sorting by date, newest first, makes moveToFirst land on the most recent message.
            cursor = mContext.getContentResolver().query(SMS_INBOX, new String[]{"body"},
                    null, null, "date desc");
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (SecurityException e) {
            // 没有读短信权限，只能手动输入验证码
        } finally {
            // The cursor is closed on every path, including a return from inside the try.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
