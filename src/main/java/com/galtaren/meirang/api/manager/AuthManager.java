/*
 * Keeps the current Auth in a static field and mirrors it as JSON in shared preferences under one
 * key. cacheAuth writes both copies. geteAuth serves the memory copy while it holds a user, and
 * otherwise reloads from preferences. destroy replaces memory with a fresh Auth and stores an
 * empty string, so a later reload finds nothing and returns null.
 */
package com.galtaren.meirang.api.manager;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.galtaren.meirang.R;
import com.galtaren.meirang.bean.auth.Auth;
import com.galtaren.meirang.ui.MyApplication;
import com.galtaren.meirang.utils.MyUtils;

/**
 * 权限管理类,提供其他工具获取auth 信息
 */
public class AuthManager {
	
	private static final String keys = "auth_info";

	private static Auth mAuth = new Auth();

	public static void destroy(Context context) throws Exception {
		mAuth = new Auth();
		MyUtils.saveSp(context, context.getString(R.string.sp_setting),  keys, "");
	}


	public static Auth geteAuth() {
		return geteAuth(MyApplication.getInstance());
	}

	public static Auth geteAuth(Context context){
		if ((mAuth != null) && (mAuth.getUser() != null))
			return mAuth;
		return getCacheAuth(context);
	}

	public static int getId(Context context) {
		// Returns 0 when no auth is found. geteAuth may run up to three times here, each time
		// possibly reading preferences when memory holds no user.
		return geteAuth(context) !=null && geteAuth(context).getUser().getId()!=0 ? geteAuth(context).getUser().getId() : 0;
	}
	public static int getId() {
		return getId(MyApplication.getInstance());
	}



	/** 从本地缓存读取auth，读取成功时同时更新内存中的auth **/
	private static Auth getCacheAuth(Context context) {
		try {
			String json = MyUtils.getSp(context, context.getString(R.string.sp_setting), keys);
			// An empty stored string, as written by destroy, skips parsing, and the method returns
			// null.
			if (!TextUtils.isEmpty(json)) {
				mAuth = JSONObject.parseObject(json, Auth.class);
				return mAuth;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static void cacheAuth(Context context, Auth uatuh) {
		synchronized (mAuth) {
			mAuth = uatuh;
		}
		MyUtils.saveSp(context, context.getString(R.string.sp_setting), keys, JSONObject.toJSONString(uatuh));
	}
}
