/*
 * Connects the DPayManager SDK to the shared WSdkPlatform_Comm interface. init must run first: it
 * stores the activity and context, sets the app id, key and orientation, and registers four
 * listener fields. login and recharge only start SDK screens, and their results come back through
 * those listeners. The login listener reports to WSdkPlatformObserver.onLogin, and the recharge
 * listener maps the order status to onExitCharge. The class keeps no user state of its own, so the
 * uid, name and session are read from DPayManager each time.
 */
package com.tencent.weysdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.Log;

import com.bodong.dpaysdk.DPayManager;
import com.bodong.dpaysdk.entity.DPayRechargeOrder;
import com.bodong.dpaysdk.listener.DPayLoginListener;
import com.bodong.dpaysdk.listener.DPayRechargeListener;
import com.bodong.dpaysdk.listener.DPaySDKExitListener;
import com.bodong.dpaysdk.listener.DPaySwitchAccountListener;

import java.util.UUID;

public class WSdkPlatform_DJ extends WSdkPlatform_Comm {
	
	@Override
	public void init(Activity activity, Context context, String appId,
			String appKey, String appSecret, int orient, boolean bDebug ) {
		
		// login, recharge and accountMgr all pass m_context to the SDK, so these must be set
		// before any of them is called.
		m_activity = activity;
		m_context = context;
		
		DPayManager.init(m_context);
		
		DPayManager.setAppId(appId);	
		DPayManager.setAppKey(appKey);
		// An orient of 0 selects landscape, and any other value, such as 1, selects portrait.
		DPayManager.setRequestedOrientation( (orient == 0)?(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE):(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
		
		DPayManager.setNavigationBarEnabled(false);
		
		// The listener fields are set when the object is built, so they are non-null here. Login
		// and recharge results reach the observer only through these registrations.
		DPayManager.setLoginListener(loginListener);
		DPayManager.setSDKExitListener(exitListener);
		DPayManager.setSwitchAccountListener(switchListener);
		DPayManager.setRechargeListener(rechargeListener);
				
	}
	
	@Override
	public void login() {
		//异步调用
		DPayManager.login(m_context);
	}
	
	@Override
	public void loginUin(String uin, String pwd){
		
	}

	@Override
	public void refreshPicData(String uin){
		
	}
	
	@Override
	public void checkCode(String uin, byte[] code){
		
	}

	@Override
	public void logout() {
	}

	@Override
	public boolean isLogin() {
		return DPayManager.isUserLoggedIn();
	}

	@Override
	public String getUid() {
		// Concatenating with the empty string turns the returned id into its String form.
		return "" + DPayManager.getUserId();
	}

	@Override
	public String getNickName() {
		return DPayManager.getUserName();
	}

	@Override
	public String getSession() {
		return DPayManager.getSessionId();
	}

	@Override
	public void recharge(String amount, String desc) {
		//不区分大小写的(0-9)(a-z)(A-Z)，不包含"-"和"_"， 不能以"-"和"_"结束
		UUID guid = UUID.randomUUID();
		// A random UUID string has 36 characters. Removing its four hyphens leaves 32 hex digits,
		// which meets the character rule in the comment above.
		String orderid = guid.toString();
		orderid = orderid.replace("-", "");
		
		// Integer.valueOf throws NumberFormatException on non-numeric text, and then no recharge
		// screen opens. The value is multiplied by 10 before it is sent, so "6" becomes 60.
		int nAmount = Integer.valueOf(amount);
		nAmount *= 10;
		
		DPayManager.startRechargeActivity(m_context, orderid, desc, nAmount);
	}
	
	@Override
	public void accountMgr(){
		DPayManager.startUserCenterActivity(m_context);
	}
	
	@Override
    public void createFloatButton(){}
	
	@Override
    public void showFloatButton( int x, int y, boolean show){}
	
	@Override
	public void destroyFloatButton(){}
	
	@Override
    public void onExit(){}
	
	@Override
	public void showForum(){}
	
	
	private DPaySDKExitListener exitListener = new DPaySDKExitListener() {

        @Override
        public void onExit() {
        	
        	Log.d("weysdk", "DJ onExit");

        }
    };

    private DPayLoginListener loginListener = new DPayLoginListener() {
        @Override
        public void onLogin() {
        	
        	Log.d("weysdk", "DJ onLogin");

        	
        	// This runs inside the SDK callback, so getUid, getNickName and getSession read the
        	// state DPayManager holds right after login. The result is always 0, and an empty byte
        	// array is passed.
        	WSdkPlatformObserver.onLogin(0, getUid(), getNickName(), getSession(), new byte[0]);
        		                
        }

    };

    private DPaySwitchAccountListener switchListener = new DPaySwitchAccountListener() {
        @Override
        public void onSwitchAccount() {
        	Log.d("weysdk", "DJ onSwitchAccount");
        }
    };

    private DPayRechargeListener rechargeListener = new DPayRechargeListener() {
        @Override
        public void onRechargeSubmitted(DPayRechargeOrder order) {
            //订单提交成功

            Log.d("weysdk", "订单已经提交平台服务器："+order.rechargeId+" 开发者传入订单号："+order.uRechargeId+" extra："+order.extra+" 用户充值金额（人民币）："+order.money+" 用户充值金额（游戏币）："+order.amount);
        }

        @Override
        public void onRechargeFinished(DPayRechargeOrder order) {
        	
        	// A null order reports nothing to the observer.
        	if ( order != null) {

                int rechargeResult = order.status;
                String rechargeId = order.rechargeId;
                String uRechargeId = order.uRechargeId;
                String extra = order.extra;
                float money = order.money;
                int amount =  order.amount;

	            // 1 means the recharge succeeded
	            if (order.status == 1) {
	            	WSdkPlatformObserver.onExitCharge(0, "");
	            }
	            else {
	            	WSdkPlatformObserver.onExitCharge(1, "");
	            }

                Log.d("weysdk", "充值订单号："+rechargeId+" 开发者传入订单号："+uRechargeId+" extra："+extra+" 充值订单状态："+rechargeResult+" 用户充值金额（人民币）："+money+" 用户充值金额（游戏币）："+amount);
            }
            
        }

    };

}
