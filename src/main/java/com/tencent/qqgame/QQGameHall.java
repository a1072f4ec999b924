/*
 * Reads hall launch data from the starting intent, holds account details given later through
 * setters, and hands them out as byte arrays. Intent values are read only when the start-from-hall
 * flag is true. Otherwise the defaults stay, and launch sends nothing.
 */
package com.tencent.qqgame;

import android.content.Context;
import android.content.Intent;

public class QQGameHall implements CommonKey, GameToHallBroadcast
{
	// 标志位
	private boolean isEnable = false;
	private long account = 0;
	private byte[] password = null;
	private byte[] a2a2key = null;
	private String chid = null;
	private String statChannel = null;
	private boolean savePassword = false;
	private Context context = null;

	public QQGameHall(Context ctx, Intent intent)
	{
		context = ctx;
		if(intent == null)
		{
			isEnable = false;
		}
		else
		{
			isEnable = intent.getBooleanExtra("KEY_START_FROM_HALL", false);
			if (isEnable)
			{
				account = intent.getLongExtra("KEY_CURACCOUNT", 0);
				a2a2key = intent.getByteArrayExtra("a2_a2key");
				chid = intent.getStringExtra("KEY_REPORT_CHID");
				statChannel = intent.getStringExtra("KEY_REPORT_STATCHANNEL");
			}
		}
	}

	// 启动大厅
	public void launch()
	{
		if (isEnable)
		{
			Intent intent = new Intent("com.tencent.qqgame.gamenotification");
			intent.putExtra("KEY_ID", 3);
			intent.putExtra("KEY_GAME_ID", 10059);
			context.sendBroadcast(intent);
		}
	}

	public void setAccount(long qq)
	{
		account = qq;
	}
	
	public void setPassword(byte[] pswd)
	{
		password = pswd;
	}
	public void setSavePassword(boolean savePswd)
	{
		savePassword = savePswd;
	}
	
	public void login()
	{
		
	}
	// 是否从大厅启动
	public boolean isEnable()
	{
		return isEnable;
	}
	
	public byte[] getAccount()
	{
		// Returns the account's decimal digits: 12345 gives the bytes of "12345", and the default
		// 0 gives "0".
		return Long.toString(account).getBytes();
	}
	
	public byte[] getPassword()
	{
		// Null becomes an empty array, so callers never receive null; a stored array is returned
		// as is.
		if (password == null)
			return new byte[0];
		return password; 
	}
	
	public byte[] getA2A2Key()
	{
		if (a2a2key == null)
			return new byte[0];
		return a2a2key; 
	}
	public byte[] getChid()
	{
		// Null and empty strings both give an empty array; other text is encoded with the platform
		// default charset.
		if (chid == null || chid.isEmpty())
			return new byte[0];
		return chid.getBytes(); 
	}
	public byte[] getstatChannel()
	{
		if (statChannel == null || statChannel.isEmpty())
			return new byte[0];
		return statChannel.getBytes(); 
	}
}
