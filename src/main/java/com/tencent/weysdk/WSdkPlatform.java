/*
 * Lets the game drive one of several account-and-payment platform adapters, plus some stats,
 * ad-tracking and cross-app libraries, through a single shared object. Each public command packs
 * its arguments into a Message: the command id goes in what, the arguments in an Object[] in obj,
 * and on init also arg1 and arg2. It then posts the Message to a main-looper Handler, whose
 * handleMessage passes it to the matching _MainThread method; that method unpacks the array in the
 * same order and forwards it. init_wsdk must run before any posting method, since m_Handler is
 * null until then. Posted commands run in posting order, so a login posted after WSdkPlatformInit
 * sees the adapter that init loaded.
 */
package com.tencent.weysdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.inmobi.adtracker.androidsdk.IMAdTracker;
import com.tencent.ICLib.IgnoreAction;
import com.tencent.ICLib.InterCallAgent;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatGameUser;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;

public class WSdkPlatform {

	/**
	 * Created on the first getInstance call and reused afterwards; it is public, so callers can
	 * also read it directly.
	 */
	public static WSdkPlatform s_instance = null;
	public static WSdkPlatform getInstance() 
	{
		if (s_instance == null)
			s_instance = new WSdkPlatform();
		
		return s_instance;
	}
	
	/**
	 * Adapter picked by platform id when the init message runs; it is null before that, after an
	 * unknown id, or after a failed load.
	 */
	private WSdkPlatform_Comm m_WSdkPlatform = null;
	private Activity m_activity;
	private Context m_context;
	/**
	 * Created by init_wsdk; every posting method dereferences it.
	 */
	private Handler m_Handler;
	/**
	 * Platform id taken from the most recent init message.
	 */
	private int m_nPlatform;
	
	/**
	 * Ids passed to WSdkPlatformInit as nPlatform; ids 1 to 9 each map to one adapter class name
	 * in WSdkPlatformInit_mainThread, and 0 or any other value loads nothing.
	 */
	public static final int ePlatform_None		= 0;
	public static final int ePlatform_Duoku 	= 1;
	public static final int ePlatform_Mi 		= 2;
	public static final int ePlatform_Uc 		= 3;
	public static final int ePlatform_QQ 		= 4;
	public static final int ePlatform_DJ 		= 5;
	public static final int ePlatform_AZ 		= 6;
	public static final int ePlatform_OPPO 		= 7;
	public static final int ePlatform_GFAN 		= 8;
	public static final int ePlatform_Lenovo 	= 9;
	
	/**
	 * Message.what codes; each one pairs a public posting method with its _MainThread handler
	 * below.
	 */
	public static final int eMessage_WSdkInit 			= 0;
	public static final int eMessage_WSdkLogin 			= 1;
	public static final int eMessage_WSdkLogout 		= 2;
	public static final int eMessage_WSdkRecharge 		= 3;
	public static final int eMessage_WSdkAccountMgr 	= 4;
	public static final int eMessage_WSdkCreateFloatButton 	= 5;
	public static final int eMessage_WSdkShowFloatButton 	= 6;
	public static final int eMessage_WSdkStartMTA 			= 7;
	public static final int eMessage_WSdkReportQQ 			= 8;
	public static final int eMessage_WSdkReportGameUser 	= 9;
	public static final int eMessage_WSdkLoginUin 			= 10;
	public static final int eMessage_WSdkRefreshPicData 	= 11;
	public static final int eMessage_WSdkCheckCode 			= 12;
	public static final int eMessage_WSdkStartInMobi 		= 13;
	public static final int eMessage_WSdkInitInnerCall 		= 14;
	public static final int eMessage_WSdkICShowList 		= 15;
	public static final int eMessage_WSdkShowForum 		    = 16;
	
	/**
	 * Stores the context and activity that the adapters and stats libraries receive later, then
	 * builds the dispatching handler.
	 */
	public void init_wsdk(Context context, Activity activity)
	{
		Log.d("weysdk", "init_wsdk");
		
		m_context = context;
		m_activity = activity;
		
		// Binding to the main looper makes every handler below, including adapter UI calls, run on
		// the UI thread whichever thread posted.
		m_Handler = new Handler(Looper.getMainLooper())
		{
			
			@Override
			public void handleMessage(Message msg) 
			{
				  // Codes not listed fall to default and are dropped.
				  switch (msg.what) 
				  {
				  case eMessage_WSdkInit:
					  WSdkPlatformInit_mainThread(msg);
					  break;
				  case eMessage_WSdkLogin:
					  WSdkLogin_MainThread(msg);
					  break;
				  case eMessage_WSdkLogout:
					  WSdkLogout_MainThread(msg);
					  break;
				  case eMessage_WSdkRecharge:
					  WSdkRecharge_MainThread(msg);
					  break;
				  case eMessage_WSdkAccountMgr:
					  WSdkAccountMgr_MainThread(msg);
					  break;
				  case eMessage_WSdkCreateFloatButton:
					  WSdkCreateFloatButton_MainThread(msg);
					  break;
				  case eMessage_WSdkShowFloatButton:
					  WSdkShowFloatButton_MainThread(msg);
					  break;
				  case eMessage_WSdkStartMTA:
					  WSdkStartMTA_MainThread(msg);
					  break;
				  case eMessage_WSdkReportQQ:
					  WSdkReportQQ_MainThread(msg);
					  break;
				  case eMessage_WSdkReportGameUser:
					  WSdkReportGameUser_MainThread(msg);
					  break;
				  case eMessage_WSdkLoginUin:
					  WSdkLoginUin_MainThread(msg);
					  break;
				  case eMessage_WSdkRefreshPicData:
					  WSdkRefreshPicData_MainThread(msg);
					  break;
				  case eMessage_WSdkCheckCode:
					  WSdkCheckCode_MainThread(msg);
					  break;
				  case eMessage_WSdkStartInMobi:
					  WSdkStartInMobi_MainThread(msg);
					  break;
				  case eMessage_WSdkInitInnerCall:
					  WSdkInitInnerCall_MainThread(msg);
					  break;
				  case eMessage_WSdkICShowList:
					  WSdkICShowList_MainThread(msg);
					  break;
				  case eMessage_WSdkShowForum:
					  WSdkShowForum_MainThread(msg);
					  break;
				  default:
					  break;
				  }
			}
		};
	}
	
	private void WSdkPlatformInit_mainThread(Message msg)
	{
		Log.d("weysdk", "WSdkPlatformInit_mainThread");
		
		// arg1 carries the platform id and arg2 the orientation; obj holds appid, appkey,
		// appsecret and the debug flag, in the order WSdkPlatformInit packs them.
		m_nPlatform = msg.arg1;
		int orient = msg.arg2;
		Object[] objs = (Object[])msg.obj;
		String appid = (String)objs[0];
		String appkey = (String)objs[1];
		String appsecret = (String)objs[2];
		Boolean bDebug = (Boolean)objs[3];
		
		// Cleared first, so a repeated init with an unknown id or a failed load leaves no earlier
		// adapter active.
		m_WSdkPlatform = null;
		try
		{
			// Example: id 6 loads WSdkPlatform_Anzhi by name; a class that cannot be found, built
			// or cast to WSdkPlatform_Comm throws, and the catch below logs it.
			if (m_nPlatform == ePlatform_Duoku)
			{
				m_WSdkPlatform = (WSdkPlatform_Comm)(Class.forName("com.tencent.weysdk.WSdkPlatform_Duoku").newInstance());
			}
			else if (m_nPlatform == ePlatform_Mi)
			{
				m_WSdkPlatform = (WSdkPlatform_Comm)(Class.forName("com.tencent.weysdk.WSdkPlatform_Mi").newInstance());
			}
			else if (m_nPlatform == ePlatform_Uc)
			{
				m_WSdkPlatform = (WSdkPlatform_Comm)(Class.forName("com.tencent.weysdk.WSdkPlatform_Uc").newInstance());
			}
			else if (m_nPlatform == ePlatform_QQ)
			{
				m_WSdkPlatform = (WSdkPlatform_Comm)(Class.forName("com.tencent.weysdk.WSdkPlatform_QQ").newInstance());
			}
			else if (m_nPlatform == ePlatform_DJ)
			{
				m_WSdkPlatform = (WSdkPlatform_Comm)(Class.forName("com.tencent.weysdk.WSdkPlatform_DJ").newInstance());
			}
			else if (m_nPlatform == ePlatform_AZ)
			{
				m_WSdkPlatform = (WSdkPlatform_Comm)(Class.forName("com.tencent.weysdk.WSdkPlatform_Anzhi").newInstance());
			}
			else if (m_nPlatform == ePlatform_OPPO)
			{
				m_WSdkPlatform = (WSdkPlatform_Comm)(Class.forName("com.tencent.weysdk.WSdkPlatform_Oppo").newInstance());
			}
			else if (m_nPlatform == ePlatform_GFAN)
			{
				m_WSdkPlatform = (WSdkPlatform_Comm)(Class.forName("com.tencent.weysdk.WSdkPlatform_GFan").newInstance());
			}
			else if (m_nPlatform == ePlatform_Lenovo)
			{
				m_WSdkPlatform = (WSdkPlatform_Comm)(Class.forName("com.tencent.weysdk.WSdkPlatform_Lenovo").newInstance());
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		// After an unknown id or a failed load no platform is loaded, and every later platform call
		// does nothing.
		if (m_WSdkPlatform != null)
		{
			m_WSdkPlatform.init(m_activity, m_context, appid, appkey, appsecret, orient, bDebug);
		}
	}
	
	/**
	 * Returns before the adapter is loaded, so WSdkIsLogin or WSdkGetUid called straight
	 * afterwards may still find no adapter and return defaults.
	 */
	public void WSdkPlatformInit(int nPlatform, String appid, String appkey, String appsecret, int orient, boolean bDebug)
	{
		Log.d("weysdk", "WSdkPlatformInit");
		
	    Message ms = new Message();
        ms.what = eMessage_WSdkInit;
        // bDebug is boxed to Boolean here and cast back by the handler.
        ms.obj = new Object[]{appid, appkey, appsecret, bDebug};
        ms.arg1 = nPlatform;
        ms.arg2 = orient;
        
        // The remaining posting methods follow the same pattern: the argument order in obj must
        // match the indices their handler reads.
        m_Handler.sendMessage(ms);
	}
	
	private void WSdkLogin_MainThread(Message msg)
	{
		Log.d("weysdk", "WSdkLogin_MainThread");
		
		if (m_WSdkPlatform != null)
		{
			m_WSdkPlatform.login();
		}
	}
	
	public void WSdkLogin()
	{	
		Log.d("weysdk", "WSdkLogin");
		
	    Message ms = new Message();
        ms.what = eMessage_WSdkLogin;
        
        m_Handler.sendMessage(ms);
	}
	
	
	private void WSdkLogout_MainThread(Message msg)
	{
		Log.d("weysdk", "WSdkLogout_MainThread");
		
		if (m_WSdkPlatform != null)
		{
			m_WSdkPlatform.logout();
		}
	}

	public void WSdkLogout()
	{	
		Log.d("weysdk", "WSdkLogout");
		
		Message ms = new Message();
        ms.what = eMessage_WSdkLogout;
        
        m_Handler.sendMessage(ms);
	}
	
	private void WSdkRecharge_MainThread(Message msg)
	{
		Log.d("weysdk", "WSdkRecharge_MainThread");
		
		Object[] objs = (Object[])msg.obj;
		String num = (String)objs[0];
		String orderid = (String)objs[1];
		
		if (m_WSdkPlatform != null)
		{
			m_WSdkPlatform.recharge(num, orderid);
		}
	}
	
	public void WSdkRecharge(String num, String orderid)
	{	
		Log.d("weysdk", "recharge");
		
		Message ms = new Message();
        ms.what = eMessage_WSdkRecharge;
        ms.obj = new Object[]{num, orderid};
        
        m_Handler.sendMessage(ms);
	}
	
	/**
	 * Runs on the caller's thread without the handler; returns false while no adapter is loaded.
	 */
	public boolean WSdkIsLogin()
	{
		boolean bLogin = false;
		if (m_WSdkPlatform != null)
		{
			bLogin = m_WSdkPlatform.isLogin();
		}
		
		return bLogin;
	}
	
	/**
	 * Like the nickname and session getters below, returns "" when no adapter is loaded and
	 * otherwise whatever the adapter returns, read on the caller's thread.
	 */
	public String WSdkGetUid()
	{
		String suid="";
		if (m_WSdkPlatform != null)
		{
			suid = m_WSdkPlatform.getUid();
		}
		
		return suid;
	}
	
	public String WSdkGetNickName()
	{
		String sNickName="";
		if (m_WSdkPlatform != null)
		{
			sNickName = m_WSdkPlatform.getNickName();
		}
		
		return sNickName;
	}
	
	public String WSdkGetSession()
	{
		String session="";
		if (m_WSdkPlatform != null)
		{
			session = m_WSdkPlatform.getSession();
		}
		
		return session;
	}
	
	private void WSdkAccountMgr_MainThread(Message msg)
	{
		Log.d("weysdk", "WSdkAccountMgr_MainThread");
		
		if (m_WSdkPlatform != null)
		{
			m_WSdkPlatform.accountMgr();
		}
	}
	
	public void WSdkAccountMgr()
	{	
		Log.d("weysdk", "AccountMgr");
		
		Message ms = new Message();
        ms.what = eMessage_WSdkAccountMgr;
        
        m_Handler.sendMessage(ms);
	}
	
	private void WSdkCreateFloatButton_MainThread(Message msg)
	{
		if (m_WSdkPlatform != null)
		{
			m_WSdkPlatform.createFloatButton();
		}
	}
	
	public void WSdkCreateFloatButton()
	{
		Message ms = new Message();
		ms.what = eMessage_WSdkCreateFloatButton;
		
		m_Handler.sendMessage(ms);
	}
	
	/**
	 * Unboxes the Integer, Integer and Boolean posted by WSdkShowFloatButton; a different order
	 * would throw ClassCastException here.
	 */
	private void WSdkShowFloatButton_MainThread(Message msg)
	{
		Object[] objs = (Object[])msg.obj;
		int nHeight = (Integer)objs[0];
		int nFullHeight = (Integer)objs[1];
		boolean bLand = (Boolean)objs[2];
		
		if (m_WSdkPlatform != null)
		{
			m_WSdkPlatform.showFloatButton(nHeight, nFullHeight, bLand);
		}
	}
	
	public void WSdkShowFloatButton(int height, int fullheight, boolean bLand)
	{
		Message ms = new Message();
		ms.what = eMessage_WSdkShowFloatButton;
		ms.obj = new Object[]{height, fullheight, bLand};
		
		m_Handler.sendMessage(ms);
	}
	
	/**
	 * Runs at once on the calling thread instead of being queued, so it can run before a create or
	 * show message that is still waiting in the queue.
	 */
	public void WSdkDestroyFloatButton()
	{
		if (m_WSdkPlatform != null)
		{
			m_WSdkPlatform.destroyFloatButton();
		}
	}
	
	/**
	 * Needs no adapter, so it works even when no platform is loaded; it uses the m_context stored
	 * by init_wsdk.
	 */
	private void WSdkStartMTA_MainThread(Message msg)
	{
		Object[] objs = (Object[])msg.obj;
		String channel = (String)objs[0];
		String appkey = (String)objs[1];
		
		// Key, channel and reporting settings are applied before the first tracked event, so
		// "onCreate" is sent under this configuration.
		StatConfig.setAppKey(appkey);
		StatConfig.setInstallChannel(channel);
		StatConfig.setStatSendStrategy(StatReportStrategy.APP_LAUNCH);
		StatConfig.setAutoExceptionCaught(true);
		StatService.trackCustomEvent(m_context, "onCreate", "");
	}
	
	public void WSdkStartMTA(String channel, String appkey)
	{
		Message ms = new Message();
		ms.what = eMessage_WSdkStartMTA;
		ms.obj = new Object[]{channel, appkey};
		
		m_Handler.sendMessage(ms);
	}
	
	private void WSdkReportQQ_MainThread(Message msg)
	{
		Object[] objs = (Object[])msg.obj;
		String qqnum = (String)objs[0];
		
		// Like the game-user report, this goes to the stats service whether or not an adapter is
		// loaded.
		StatService.reportQQ(m_context, qqnum);
	}
	
	public void WSdkReportQQ(String qqnum)
	{
		Message ms = new Message();
		ms.what = eMessage_WSdkReportQQ;
		ms.obj = new Object[]{qqnum};
		
		m_Handler.sendMessage(ms);
	}
	
	private void WSdkReportGameUser_MainThread(Message msg)
	{
		Object[] objs = (Object[])msg.obj;
		String worldname = (String)objs[0];
		String account = (String)objs[1];
		String level = (String)objs[2];
		
		StatGameUser gameUser = new StatGameUser();
		gameUser.setWorldName(worldname);
		gameUser.setAccount(account);
		gameUser.setLevel(level);
		StatService.reportGameUser(m_context, gameUser);
	}
	
	public void WSdkReportGameUser(String worldname, String account, String level)
	{
		Message ms = new Message();
		ms.what = eMessage_WSdkReportGameUser;
		ms.obj = new Object[]{worldname, account, level};
		
		m_Handler.sendMessage(ms);
	}
	
	/**
	 * Called directly rather than posted; does nothing while no adapter is loaded.
	 */
	public void WSdkExit()
	{
		if (m_WSdkPlatform != null)
		{
			m_WSdkPlatform.onExit();
		}
	}
	
	
	private void WSdkLoginUin_MainThread(Message msg)
	{
		Object[] objs = (Object[])msg.obj;
		String uin = (String)objs[0];
		String pwd = (String)objs[1];
		
		if (m_WSdkPlatform != null)
		{
			m_WSdkPlatform.loginUin(uin, pwd);
		}
	}
	
	public void WSdkLoginUin(String uin, String pwd)
	{
		Message ms = new Message();
		ms.what = eMessage_WSdkLoginUin;
		ms.obj = new Object[]{uin, pwd};
		
		m_Handler.sendMessage(ms);
	}
	
	private void WSdkRefreshPicData_MainThread(Message msg)
	{
		Object[] objs = (Object[])msg.obj;
		String uin = (String)objs[0];
		
		if (m_WSdkPlatform != null)
		{
			m_WSdkPlatform.refreshPicData(uin);
		}
	}
	
	public void WSdkRefreshPicData(String uin)
	{
		Message ms = new Message();
		ms.what = eMessage_WSdkRefreshPicData;
		ms.obj = new Object[]{uin};
		
		m_Handler.sendMessage(ms);
	}
	
	private void WSdkCheckCode_MainThread(Message msg)
	{
		Object[] objs = (Object[])msg.obj;
		String uin = (String)objs[0];
		byte[] code = (byte[])objs[1];
		
		if (m_WSdkPlatform != null)
		{
			m_WSdkPlatform.checkCode(uin, code);
		}
	}
	
	public void WSdkCheckCode(String uin, byte[] code)
	{
		Message ms = new Message();
		ms.what = eMessage_WSdkCheckCode;
		// The byte array is stored by reference, so changes the caller makes before the message
		// runs are seen by checkCode.
		ms.obj = new Object[]{uin, code};
		
		m_Handler.sendMessage(ms);
	}
	
	private void WSdkStartInMobi_MainThread(Message msg)
	{
		Object[] objs = (Object[])msg.obj;
		String appid = (String)objs[0];
		
		// The tracker is initialised with the app id before the download goal is reported.
		IMAdTracker.getInstance().init(m_context, appid);
		IMAdTracker.getInstance().reportAppDownloadGoal();
	}
	
	public void WSdkStartInMobi(String appid)
	{
		Message ms = new Message();
		ms.what = eMessage_WSdkStartInMobi;
		ms.obj = new Object[]{appid};
		
		m_Handler.sendMessage(ms);
	}
	
	private void WSdkInitInnerCall_MainThread(Message msg)
	{
		Object[] objs = (Object[])msg.obj;
		String appName = (String)objs[0];
		
		// Talks to InterCallAgent directly, independent of the platform adapter.
		InterCallAgent.sharedInstance(m_context).prepareList(appName);
	}
	
	public void WSdkInitInnerCall(String appName)
	{
		Message ms = new Message();
		ms.what = eMessage_WSdkInitInnerCall;
		ms.obj = new Object[]{appName};
		
		m_Handler.sendMessage(ms);
	}
	
	private void WSdkICShowList_MainThread(Message msg)
	{
		Object[] objs = (Object[])msg.obj;
		String appName = (String)objs[0];
		String uin = (String)objs[1];
		
		// The callback only logs when InterCallAgent triggers it.
		IgnoreAction action = new IgnoreAction() {  
		    @Override  
		    public void ignoreAction() {  
		    	Log.d("ICDebug",  "Demo ignoreAction triggered!");  
		    }  
		};
		InterCallAgent.sharedInstance(m_context).showList(m_context, appName, uin, action);
	}
	
	public void WSdkICShowList(String appName, String uin)
	{
		Message ms = new Message();
		ms.what = eMessage_WSdkICShowList;
		ms.obj = new Object[]{appName, uin};
		
		m_Handler.sendMessage(ms);
	}
	
	private void WSdkShowForum_MainThread(Message msg)
	{
		if (m_WSdkPlatform != null)
		{
			m_WSdkPlatform.showForum();
		}
	}
	
	public void WSdkShowForum()
	{
		Message ms = new Message();
		ms.what = eMessage_WSdkShowForum;
		
		m_Handler.sendMessage(ms);
	}
}
