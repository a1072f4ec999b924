/*
 * Stand-in for the Anzhi user centre SDK (com.anzhi.usercenter.sdk), which can't be had. There are no
 * accounts and nothing is paid: login and pay answer at once through the callback with a failure
 * code, logout answers key_logout, the account screen only logs.
 */
package com.anzhi.usercenter.sdk;

import android.content.Context;
import android.util.Log;

import com.anzhi.usercenter.sdk.item.CPInfo;
import com.anzhi.usercenter.sdk.item.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class AnzhiUserCenter {
	private static final int CODE_OK = 200;
	private static final int CODE_FAILED = 400;

	/** Set only by tests: the user a login signs in (null: login fails), and whether pay is paid. */
	public static UserInfo testUser = null;
	public static boolean testPaid = false;

	private static AnzhiUserCenter sInstance;
	private CPInfo mInfo;
	private AnzhiCallback mCallback;
	private AnzhiLoginback mLoginback;
	private UserInfo mUser = null;
	private String mToken = "";

	public static AnzhiUserCenter getInstance() {
		if (sInstance == null)
			sInstance = new AnzhiUserCenter();
		return sInstance;
	}

	public void setCPInfo(CPInfo info) {
		mInfo = info;
	}

	public void setCallback(AnzhiCallback callback) {
		mCallback = callback;
	}

	public void setAnzhiLoginback(AnzhiLoginback loginback) {
		mLoginback = loginback;
	}

	public void login(Context context) {
		if (testUser == null) {
			answer("key_login", CODE_FAILED, "no account", "");
			return;
		}
		mUser = testUser;
		mToken = UUID.randomUUID().toString();
		answer("key_login", CODE_OK, "", "");
	}

	public void logout(Context context) {
		mUser = null;
		mToken = "";
		answer("key_logout", CODE_OK, "", "");
	}

	public UserInfo getUserInfo() {
		return mUser;
	}

	public String getSessionToken() {
		return mToken;
	}

	public void pay(Context context, int orderNo, int amount, String coinName, String cpOrder) {
		Log.d("anzhi", "pay " + amount + " " + coinName + ", order " + orderNo + " " + cpOrder);
		if (testPaid)
			answer("key_pay", CODE_OK, "", cpOrder);
		else
			answer("key_pay", CODE_FAILED, "not paid", "");
	}

	public void viewUserInfo(Context context) {
		Log.d("anzhi", "account centre");
	}

	private void answer(String key, int code, String desc, String orderId) {
		try {
			JSONObject json = new JSONObject();
			json.put("callback_key", key);
			json.put("code", code);
			json.put("code_desc", desc);
			json.put("order_id", orderId);
			mCallback.onCallback(mInfo, json.toString());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
