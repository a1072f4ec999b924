/*
 * Builds and runs the Android view layer around a game surface. A singleton fits the surface into
 * a 960x640 design space with letterbox bars, keeps a pool of fifteen reusable text editors, and
 * hosts an in-game web view with a title bar and a back button. Most public calls only pack their
 * arguments into a Message for a handler bound to the main looper, so the views are changed on the
 * UI thread. Editor events flow the other way: listeners push tasks onto
 * AnI2dActivity.m_TaskThread, and onKeyDone, onFocusEditor and OnKeyboardPressed pass editor
 * indices to native callbacks. The editor calls return early until init has completed once.
 */
package com.selrarix.tribe.lib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mtt.spcialcall.sdk.MttApi;

public class AnI2dUIKit {
	/**
	 * Size of the editor pool, so valid editor ids run from 0 to 14; the id paths check this range
	 * before indexing m_EditText.
	 */
	protected static final int EDITOR_NUMBER = 15;
	/**
	 * Values compared with EditTextInfo.m_type in openEdittext_MainThread; any unmatched type is
	 * set up as plain single-line text, the same as EDITOR_TYPE_ASCII.
	 */
	protected static final int EDITOR_TYPE_NUMBER = 0;
	protected static final int EDITOR_TYPE_PASSWORD = 1;
	protected static final int EDITOR_TYPE_NORMAL = 2;
	protected static final int EDITOR_TYPE_ASCII = 3;
	
	/**
	 * Message.what codes dispatched by m_Handler; arg1 carries the editor id for the show, hide,
	 * set and keyboard codes.
	 */
	protected static final int Handler_OpenEditText = 0;  
	protected static final int Handler_ShowEditText = 1;  
	protected static final int Handler_HideEditText = 2;
	protected static final int Handler_SetEditText = 3;
	protected static final int Handler_ResignKeyboard = 4;
	protected static final int Handler_ShowAlert_ExceedMaxChar = 5;
	protected static final int Handler_OpenURL = 6;
	protected static final int Handler_MapNA = 7;
	protected static final int Handler_ShowKeyboard = 8;
	
	/**
	 * Factors from 960x640 design coordinates to device pixels, recomputed by every init call and
	 * shared statically.
	 */
	public static float mScaleX, mScaleY;
	
    /**
     * Created on the first getInstance call and then reused, so editors and the web view survive
     * repeated init calls.
     */
    private static AnI2dUIKit instance = null;
	
	protected RelativeLayout m_RelativeLayout;
	protected RelativeLayout m_Splash;
	protected I2dSurface m_Surface;
	protected EditText[] m_EditText;
	protected WebView m_WebView;
	protected WebSettings m_WebSettings;
	protected TextView m_WebTitle;
	protected Button m_WebButton;
	
	/**
	 * Per-editor limit as passed to openEdittext; -1 means none was given, and the input filter
	 * then falls back to 200 characters.
	 */
	protected int[] m_EditTextMaxCharNum;
	protected boolean m_MD5pwd;
	
	// 編集中のテキストエリア
	protected int m_curEditText; 
	
	/**
	 * Replaced on each init; dialogOverFlow and the keyboard-hiding path read it, so they need
	 * init to have run.
	 */
	private static Context m_Context;
	private boolean m_initialized;
	
	public int mSplashId;
	/**
	 * -1 draws the letterbox bars in plain black; any other value is used as a background
	 * resource, mirrored on the right bar.
	 */
	public int mEdgeId = -1;
	public int mStrBack;
	
	/**
	 * When true, the surface keeps the 3:2 design ratio and bars fill the rest; when false, it is
	 * stretched to the full device size.
	 */
	public boolean FIX_SURFACE_SIZE = true;	
	private int mDeviceWidth;
	private int mDeviceHeight;
	private int mSurfaceWidth;
	private int mSurfaceHeight;
	/**
	 * Thickness in pixels of each bar: horizontal gap when mLeftRight is true, vertical gap
	 * otherwise.
	 */
	private int mOffset;
	private boolean mLeftRight;
	
	public String qqpayPf;
	public String qqpayPfKey;
	public int qqpayQuantity;
	public int qqpayResId;
	public String qqpaySessionId;
	public String qqpaySessionType;
	public String qqpayTokenUrl;
	public String qqpayUserId;
	public String qqpayUserKey;
	public String qqpayZoneId;
	
	/**
	 * Bound to the main looper, so handleMessage runs on the UI thread whichever thread sent the
	 * message.
	 */
	private Handler m_Handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) 
			{
				case Handler_OpenEditText:
					openEdittext_MainThread((EditTextInfo)msg.obj);
				break;
					
				case Handler_ShowEditText:
					showEdittext_MainThread(msg.arg1, true);
				break;
					
				case Handler_HideEditText:
					showEdittext_MainThread(msg.arg1, false);
				break;

				case Handler_SetEditText:
					setEdittextValue_MainThread(msg.arg1, (String)msg.obj);
				break;

				case Handler_ResignKeyboard:
					hideSoftKeyboard();
				break;

				case Handler_ShowAlert_ExceedMaxChar:
					dialogOverFlow();
				break;
				
				case Handler_OpenURL:
					openURL();
				break;
				
				case Handler_MapNA:
					dialogMapNotAvailable();
					break;
		        case Handler_ShowKeyboard:
		        	showSoftKeyboard(msg.arg1);
		        	break;
					
			}
		}
	};

	/**
	 * Reached through Handler_MapNA so the toast is created on the main thread.
	 */
	protected static void dialogMapNotAvailable() {
		Toast.makeText(AnI2dActivity.i2dActivity, "Google\ufffd\ufffd\u037c\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd", Toast.LENGTH_SHORT).show();
	}

    public static AnI2dUIKit getInstance() {
        if(instance == null)
            instance = new AnI2dUIKit();
        return instance;
    }
    
    public RelativeLayout getLayoutView() {
    	return m_RelativeLayout;
    }
	
	/**
	 * Rebuilds the root layout for the given device size: the surface and bars are placed, the
	 * splash image is added only on the first call, then the pooled editors and web view are added
	 * back on top.
	 */
	public void init(Context context, I2dSurface surface, int width, int height, int splash, int strback) {

		m_Context = context;
		// The surface, editors and web view are reused, so they leave the previous layout first.
		if (m_RelativeLayout != null)
			m_RelativeLayout.removeAllViews();
		m_RelativeLayout = new RelativeLayout(context);
		m_Surface = surface;
		mSplashId = splash;
		mStrBack = strback;
		
		if(m_initialized == false)
		{
			m_Splash = new RelativeLayout(context);
			m_Splash.setBackgroundResource(mSplashId);    
		}
		
		mScaleY = 1; 
		mScaleX = 1; 
		mLeftRight = false;
		
		// サーフェイスのサイズを解像度(960x640)に合わせて調整する
		if (FIX_SURFACE_SIZE) {
			mDeviceWidth = width;
			mDeviceHeight = height;
			mSurfaceHeight = mDeviceHeight;
			mSurfaceWidth = mDeviceWidth;
			
			// 解像度に適合するようにサーフェイスのサイズを変更する(mLeftRight=左右に余白をとるケース)
			if( (mSurfaceHeight * 960.0f / 640) > mSurfaceWidth ) {
				mLeftRight = false;
				mScaleX = mScaleY = (float)mSurfaceWidth/960;
			} else {
				mLeftRight = true;
				mScaleX = mScaleY = (float)mSurfaceHeight/640;
			}
			
			// The int casts round down, so the surface can be a pixel smaller than the device
			// along the fitted side.
			mSurfaceWidth = (int)(mScaleX * 960);
			mSurfaceHeight = (int)(mScaleY * 640);
			
			if (mLeftRight) {
				// Halving with >>1 drops an odd leftover pixel, which then stays uncovered at the
				// far edge.
				mOffset = (mDeviceWidth - mSurfaceWidth) >> 1;
			} else {
				mOffset = (mDeviceHeight - mSurfaceHeight) >> 1;
			}
			
			if(mLeftRight)
			{
				// サーフェイスの配置
				RelativeLayout.LayoutParams rparam = new RelativeLayout.LayoutParams(mSurfaceWidth, mSurfaceHeight);
				// The splash reuses these params, so it covers exactly the surface area.
				rparam.setMargins(mOffset, 0, 0, 0);
				m_RelativeLayout.addView(m_Surface, rparam);
				
				if(m_initialized == false)		// スプラッシュ絵を追加
				{
					m_RelativeLayout.addView(m_Splash, rparam);
				}
				
				// 余白の追加
				RelativeLayout leftBanner = new RelativeLayout(context);
				if(mEdgeId != -1) {
					leftBanner.setBackgroundResource(mEdgeId);
				} else {
					leftBanner.setBackgroundColor(Color.BLACK);
				}
				// Each bar is mOffset wide and full height; the right one is pinned to the
				// parent's right edge, and setRotationY(180) mirrors the edge image.
				rparam = new RelativeLayout.LayoutParams(mOffset, RelativeLayout.LayoutParams.FILL_PARENT);						// 左
				m_RelativeLayout.addView(leftBanner, rparam);
				
				RelativeLayout rightBanner = new RelativeLayout(context);
				if(mEdgeId != -1) {
					rightBanner.setBackgroundResource(mEdgeId);
					rightBanner.setRotationY(180);
				} else {
					rightBanner.setBackgroundColor(Color.BLACK);
				}
				rparam = new RelativeLayout.LayoutParams(mOffset, RelativeLayout.LayoutParams.FILL_PARENT);
				rparam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);			// 右
				m_RelativeLayout.addView(rightBanner, rparam);
			} else {
				// サーフェイスの配置
				RelativeLayout.LayoutParams rparam = new RelativeLayout.LayoutParams(mSurfaceWidth, mSurfaceHeight);
				// Same layout turned vertical: the surface drops by mOffset, and the bars are full
				// width and mOffset tall at the top and bottom.
				rparam.setMargins(0, mOffset, 0, 0);
				m_RelativeLayout.addView(m_Surface, rparam);
				
				if(m_initialized == false)		// スプラッシュ絵を追加
				{
					m_RelativeLayout.addView(m_Splash, rparam);
				}
				
				// 余白の追加
				RelativeLayout topBanner = new RelativeLayout(context);
				if(mEdgeId != -1) {
					topBanner.setBackgroundResource(mEdgeId);
				} else {
					topBanner.setBackgroundColor(Color.BLACK);
				}
				rparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, mOffset);						// 上
				m_RelativeLayout.addView(topBanner, rparam);
				
				RelativeLayout btmBanner = new RelativeLayout(context);
				if(mEdgeId != -1) {
					btmBanner.setBackgroundResource(mEdgeId);
				} else {
					btmBanner.setBackgroundColor(Color.BLACK);
				}
				rparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, mOffset);
				rparam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);				// 下
				m_RelativeLayout.addView(btmBanner, rparam);
			}
		} else {
			// Stretched mode: for 1280x720 the scales become 1.333 and 1.125, so design
			// coordinates are distorted, and no bars are added.
			mDeviceWidth = width;
			mDeviceHeight = height;
			
			mSurfaceHeight = mDeviceHeight;
			mSurfaceWidth = mDeviceWidth;
			
			mScaleX = (float)mSurfaceWidth/960;
			mScaleY = (float)mSurfaceHeight/640;
			
			RelativeLayout.LayoutParams rparam = new RelativeLayout.LayoutParams(mSurfaceWidth, mSurfaceHeight);
			m_RelativeLayout.addView(m_Surface, rparam);
			if(m_initialized == false)		// スプラッシュ絵を追加
			{
				m_RelativeLayout.addView(m_Splash, rparam);
			}
		}
		
		// Added after the surface so that RelativeLayout draws the editors and web views above it.
		createEditors(context);
		createWebView(context);
		
		// Set last; the editor calls test this flag and do nothing before it is true.
		m_initialized = true;
	}
	
	/**
	 * Arrays and EditText objects are allocated only once. Each call re-adds them to the new
	 * layout, hides them, resets each limit to -1 and clears the current-editor index and password
	 * flag.
	 */
	private void createEditors(Context context) {
		if(m_EditText == null) {
			m_EditText = new EditText[EDITOR_NUMBER];
		}
		
		if(m_EditTextMaxCharNum == null) {
			m_EditTextMaxCharNum = new int[EDITOR_NUMBER];
		}
		
		for(int i=0; i<EDITOR_NUMBER; ++i) {
			if(m_EditText[i] == null) {
				m_EditText[i] = new EditText(context);
			}
			
			m_EditText[i].setBackgroundColor(0);
			// Placeholder size and position; openEdittext_MainThread later rewrites these params
			// in place.
			RelativeLayout.LayoutParams rparam = new RelativeLayout.LayoutParams(100, 30);
			rparam.setMargins(100, 20, 0, 0);
			m_RelativeLayout.addView(m_EditText[i], rparam);
			m_EditText[i].setVisibility(EditText.INVISIBLE);

			//改行文字から(#xxxxxx)を検出すると、(#xxxxxx)以降を削除する
			m_EditText[i].addTextChangedListener(new TextWatcher() {
				
				// Works on the editor named by m_curEditText, not on the view that fired. It cuts
				// the text at the first '#' followed by six hex digits or by "xxxxxx"/"XXXXXX".
				// Example: "ab#00FF00cd" finds '#' at 2, 2+6=8 is below length 11, "00FF00" is all
				// hex, so the text becomes "ab". "ab#12" is left alone because fewer than six
				// characters follow.
				public void onTextChanged(CharSequence s,int start,int before,int count) {
					
					if (m_curEditText < 0 || m_curEditText >= EDITOR_NUMBER)
						return;
					
					EditText editor = m_EditText[m_curEditText];
					String sText = editor.getText().toString();
					int index = -1;

					for (int i = 0; i < sText.length(); ++i) {
						if (sText.charAt(i) == '#') {
							// カラーコードがあるか?
							boolean rightColor = false;
							// Ensures substring(i+1, i+7) stays inside the text.
							if (i + 6 < sText.length()) {
								String colorData = sText.substring(i + 1, i + 7);

								rightColor = colorData.equals("xxxxxx") || colorData.equals("XXXXXX");
								if (!rightColor) {
									// 6文字すべてが16進数かを確かめる
									rightColor = true;
									int j = 0;
									for (; j < 6; ++j) {
										if ((colorData.charAt(j) < '0' //数値チェック
												|| colorData.charAt(j) > '9')
												&& (colorData.charAt(j) < 'a' //小文字チェック
														|| colorData.charAt(j) > 'f')
														&& (colorData.charAt(j) < 'A' //大文字チェック
																|| colorData.charAt(j) > 'F')) {
											rightColor = false; //カラーコードではない
											break;
										}
									}
								}
							}
							if (rightColor) {
								// カラーコードが存在する
								index = i;
								break;
							}
						}
					}

					if (index != -1) {
						// The watcher is removed around setText so the truncation does not trigger
						// this callback again.
						editor.removeTextChangedListener(this);
						//削除した文字数は不明なので、最後に一括で選択し直し
						editor.setText(editor.getText().subSequence(0, index));
						// setText resets the cursor, so it is placed back at the end of the
						// shortened text.
						editor.setSelection(editor.getText().length());
						editor.addTextChangedListener(this);
					}
				}
				public void beforeTextChanged(CharSequence s,int start,int count,int after) {
				}
				public void afterTextChanged(Editable s) {
				}
			});

			m_EditText[i].setOnEditorActionListener(new TextView.OnEditorActionListener() {
				
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					// Enter or Done pushes task 5 with the view; returning false leaves the event
					// unconsumed, so default handling still runs.
					if (actionId == EditorInfo.IME_ACTION_DONE ||
						actionId == EditorInfo.IME_NULL) {
						I2dTaskThread.TaskStruct task = AnI2dActivity.m_TaskThread.newTask(5);
						task.addParam(v);
						AnI2dActivity.m_TaskThread.PushTask(task);
					}
					return false;
				}
			});

			m_EditText[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					// Focus gain and loss are queued as tasks 6 and 7, each carrying the view.
					if (hasFocus) {
						I2dTaskThread.TaskStruct task = AnI2dActivity.m_TaskThread.newTask(6);
						task.addParam(v);
						AnI2dActivity.m_TaskThread.PushTask(task);
					} else {
						I2dTaskThread.TaskStruct task = AnI2dActivity.m_TaskThread.newTask(7);
						task.addParam(v);
						AnI2dActivity.m_TaskThread.PushTask(task);
					}
				}
			});

			// -1 marks that no limit has been set yet for this editor.
			m_EditTextMaxCharNum[i] = -1;
		}
		
		m_curEditText = -1;
		m_MD5pwd = false ;

	}
	
	/**
	 * Creates the web view, title and button once and re-adds them on each init. The page sits
	 * below a 60-pixel title bar, and an 80x60 back button covers the title's left corner.
	 */
	private void createWebView(Context context) {
		if(m_WebView == null)
			m_WebView = new WebView(context);
		if(m_WebTitle == null)
			m_WebTitle = new TextView(context);
		if(m_WebButton == null)
			m_WebButton = new Button(context);
		
		RelativeLayout.LayoutParams rparam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		rparam.setMargins(0, 60, 0, 0);
		m_RelativeLayout.addView(m_WebView, rparam);
		m_WebView.setVisibility(WebView.INVISIBLE);
		// Downloads are not handled inside the web view; the URL is parsed to a Uri and queued as
		// task 10.
		m_WebView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				Uri uri = Uri.parse(url);
				
				I2dTaskThread.TaskStruct task = AnI2dActivity.m_TaskThread.newTask(10);
				task.addParam(uri);
				AnI2dActivity.m_TaskThread.PushTask(task);
			}
			
		});
				
		rparam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 60);
		m_RelativeLayout.addView(m_WebTitle, rparam);
		m_WebTitle.setBackgroundColor(Color.BLACK);
		m_WebTitle.setTextColor(Color.WHITE);
		m_WebTitle.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		m_WebTitle.setVisibility(TextView.INVISIBLE);
		
		rparam = new RelativeLayout.LayoutParams(80, 60);
		rparam.setMargins(0, 0, 0, 0);
		m_RelativeLayout.addView(m_WebButton, rparam);
		m_WebButton.setVisibility(WebView.INVISIBLE);
		// mStrBack is a string resource id, so the label comes from resources.
		m_WebButton.setText(mStrBack);
		m_WebButton.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeWebView();				
			}
		});

		// JavaScript is on; form and password saving are off; zoom is supported but without the
		// built-in zoom buttons.
		m_WebSettings = m_WebView.getSettings();
		m_WebSettings.setJavaScriptEnabled(true);
		m_WebSettings.setNeedInitialFocus(true);
		m_WebSettings.setSaveFormData(false);
		m_WebSettings.setSavePassword(false);
		m_WebSettings.setBuiltInZoomControls(false);
		m_WebSettings.setSupportZoom(true);
	}
	
	/**
	 * Carries the already-scaled geometry and settings from openEdittext to the main thread.
	 */
	protected class EditTextInfo {
		public int m_editTextId;
		public int m_type;
		public String m_text;
		public int m_x, m_y, m_w, m_h;
		public int m_visible;
		public int m_textview;
		public int m_maxChar;
		public int m_color;
		public int m_anchor;
		public int m_textsize;

		public EditTextInfo() {
		}
	}
	
	/**
	 * Converts design coordinates to pixels, adding the bar offset on the letterboxed axis. With
	 * scale 1.125, offset 100 and side bars, _x=40 and _y=20 become 145 and 22; width and height
	 * are scaled without offset.
	 */
	public void openEdittext(String _str, int _id, int _type, int _x, int _y, int _w, int _h, int _visible, int _textview, int _max, int _color, int _anchor, int _textsize) {
		if(m_initialized == false)
			return;
		
		EditTextInfo info = new EditTextInfo();
		info.m_editTextId = _id;
		info.m_type = _type;
		info.m_text = _str;
		// 解像度に合わせてEditTextの位置を調整する
		info.m_x = (int)(_x * mScaleX) + ((mLeftRight)? mOffset: 0);
		info.m_y = (int)(_y * mScaleY) + ((mLeftRight)? 0: mOffset);
		info.m_w = (int)(_w * mScaleX);
		info.m_h = (int)(_h * mScaleY);
		info.m_visible = _visible;
		info.m_textview = _textview;
		info.m_maxChar = _max ;
		info.m_color = _color;
		info.m_anchor = _anchor;

		info.m_textsize = _textsize;
		
		Message msg = new Message();
		msg.what = Handler_OpenEditText;
		msg.obj = info;
		
		m_Handler.sendMessage(msg);		
	}
	
	/**
	 * Changes the editor's existing LayoutParams in place; requestLayout at the end applies the
	 * new margins and size.
	 */
	private void openEdittext_MainThread(EditTextInfo info) {
		if (info != null) {
			if (info.m_editTextId >= 0 && info.m_editTextId < EDITOR_NUMBER) {
				EditText edittext = m_EditText[info.m_editTextId];
				RelativeLayout.LayoutParams rparam = (RelativeLayout.LayoutParams) edittext.getLayoutParams();
				rparam.setMargins(info.m_x, info.m_y, 0, 0);
				rparam.width = info.m_w;
				rparam.height = info.m_h;
				edittext.setVisibility((info.m_visible != 0) ? EditText.VISIBLE : EditText.INVISIBLE);
				
				edittext.setTextSize(info.m_textsize);
				
				edittext.setTextColor(info.m_color);
				edittext.setPadding(0, 0, 0, 0);
				
				// A limit of 0 blocks all input; a negative one caps at 200. The raw value, even
				// -1, is stored in m_EditTextMaxCharNum.
				if(info.m_maxChar >= 0 )
				{
				    edittext.setFilters(new InputFilter[] { new InputFilter.LengthFilter(info.m_maxChar)});
				}else{
					edittext.setFilters(new InputFilter[] { new InputFilter.LengthFilter(200)});
				}
				m_EditTextMaxCharNum[info.m_editTextId] = info.m_maxChar;
				
				// A non-zero m_textview makes a multi-line editor and ignores m_type; otherwise
				// the type selects one of the single-line input kinds.
				edittext.setMaxLines(8);
				if(info.m_textview != 0)
				{
					edittext.setSingleLine(false);
					edittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
				}
				else
				{
				
					if(info.m_type == EDITOR_TYPE_NUMBER)
					{
						edittext.setSingleLine(true);
						edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
					}
					else if(info.m_type == EDITOR_TYPE_PASSWORD)
					{
						edittext.setSingleLine(true);
						edittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
					}
					else if(info.m_type == EDITOR_TYPE_ASCII)
					{
						edittext.setSingleLine(true);
						edittext.setInputType(InputType.TYPE_CLASS_TEXT);
					}
					else
					{
						edittext.setSingleLine(true);
						edittext.setInputType(InputType.TYPE_CLASS_TEXT);
					}
				}
				
				// Each axis takes the first matching bit: vertically 0x01 top, then 0x08 bottom,
				// then 0x20 center; horizontally 0x02 left, then 0x04 right, then 0x10 center.
				// Example: 0x12 has no vertical bit and both left and center, so the gravity is
				// LEFT only.
				int anchor = 0;
				
				// 縦方向の配置
				if ( (info.m_anchor&0x01) != 0 ) anchor |= Gravity.TOP;				
				else if ( (info.m_anchor&0x08) != 0 ) anchor |= Gravity.BOTTOM;
				else if ( (info.m_anchor&0x20) != 0) anchor |= Gravity.CENTER_VERTICAL;
				
				// 横方向の配置
				if ( (info.m_anchor&0x02) != 0 ) anchor |= Gravity.LEFT;
				else if ((info.m_anchor&0x04) != 0 ) anchor |= Gravity.RIGHT;
				else if ( (info.m_anchor&0x10) != 0 ) anchor |= Gravity.CENTER_HORIZONTAL;
				// Multi-line editors always align to the top and ignore the anchor.
				if(info.m_textview != 0)
				{
					edittext.setGravity(Gravity.TOP);
				}
				else
				{
					edittext.setGravity(anchor);
				}
				edittext.requestLayout();
			}
		}
	}
	
	/**
	 * The id is not checked here; showEdittext_MainThread drops out-of-range ids.
	 */
	public void showEdittext(int _id) {
		
		if(m_initialized == false)
			return;

		Message msg = new Message();
		msg.what = Handler_ShowEditText;
		msg.arg1 = _id;
		
		m_Handler.sendMessage(msg);		
	}
	
	public void hideEdittext(int _id) {
		if(m_initialized == false)
			return;

		Message msg = new Message();
		msg.what = Handler_HideEditText;
		msg.arg1 = _id;
		
		m_Handler.sendMessage(msg);		
	}
	
	/**
	 * Hiding also closes the soft keyboard on the editor's window.
	 */
	private void showEdittext_MainThread(int _id, boolean _visible) {
		if (_id >= 0 && _id < EDITOR_NUMBER) {
			m_EditText[_id].setVisibility(_visible ? EditText.VISIBLE : EditText.INVISIBLE);
			if( !_visible ) {
				InputMethodManager im = (InputMethodManager)m_Context.getSystemService(Context.INPUT_METHOD_SERVICE);
				im.hideSoftInputFromWindow(m_EditText[_id].getWindowToken(), 0);
			} 		
			m_EditText[_id].requestLayout();
		}
	}
	
	/**
	 * Reads the editor straight from the calling thread rather than through the handler; null when
	 * not initialized or the id is out of range.
	 */
	public String getEdittextValue(int _id) {
		if (m_initialized == false)
			return null;
		
		if (_id >= 0 && _id < EDITOR_NUMBER) {
			return m_EditText[_id].getText().toString();
		}
		
		return null;
	}
	
	public void setEdittextValue(int _id, String _str) {
		if(m_initialized == false)
			return;

		if(_id >= 0 && _id < EDITOR_NUMBER) {
			Message msg = new Message();
			msg.what = Handler_SetEditText;
			msg.arg1 = _id;
			msg.obj = _str;
			m_Handler.sendMessage(msg);		
		}
	}
	
	/**
	 * The caller has already range-checked _id. If the editor's input type has the password
	 * variation bit and the text is the literal marker, m_MD5pwd is set; only createEditors resets
	 * it.
	 */
	private void setEdittextValue_MainThread(int _id, String _str) {
		m_EditText[_id].setText(_str);		
		if( _str!=null && (m_EditText[_id].getInputType()&EditorInfo.TYPE_TEXT_VARIATION_PASSWORD) !=0 ){
			if( _str.equals("**mD5**kEy**")){
				m_MD5pwd = true ;
			}
		}
	}
	
	
	public void resignKeyboard() {
		if(m_initialized == false)
			return;
		
		Message msg = new Message();
		msg.what = Handler_ResignKeyboard;
		m_Handler.sendMessage(msg);		
	}

	/**
	 * Out-of-range ids are dropped before posting, since showSoftKeyboard indexes the array
	 * without checking.
	 */
	public void showKeyboard(int _id) {
		if(m_initialized == false)
			return;
		
		if (_id >= 0 && _id < EDITOR_NUMBER) {
			Message msg = new Message();
			msg.what = Handler_ShowKeyboard;
			msg.arg1 = _id;
			m_Handler.sendMessage(msg);		
		}
	}

    private void showSoftKeyboard(int id) {
    	Log.d("xxxx", "showSoftKeyboard");
    	// Only requests focus; the focus listener then queues task 6 for that editor.
    	m_EditText[id].requestFocus();
    }
	
	private void hideSoftKeyboard() {
		// Moves focus from whichever child holds it back to the surface; nothing happens when the
		// surface already has focus or no child does.
		View v = m_RelativeLayout.getFocusedChild();
		if( v != null && v != m_Surface ) {
			v.clearFocus();
			m_Surface.requestFocus();
		}
	}
	
	// アラートダイアログ
	protected static void dialogOverFlow(){
		// Uses the static context from init; the single button just dismisses the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(m_Context);
		builder.setMessage("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
		builder.setTitle("\ufffd\ufffd\u02be");

		builder.setPositiveButton("\u0237\ufffd\ufffd",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		builder.create().show();
	}
	
	/**
	 * The argument is not examined; the result only reports whether init has completed.
	 */
	public boolean checkSetCharNum(CharSequence s){
    	if( m_initialized == false ){
    		return false ;
    	}
    	
    	return true ;
	}
	
	/** 編集イベントのハンドリング */
	private int getViewId(View v) {
		// Identity search over the pool; -1 means the view is not a pooled editor, and callers
		// then ignore the event.
		int viewid = -1;
		for (int i = 0; i < EDITOR_NUMBER;i++) {
			if (v == m_EditText[i]) {
				viewid = i;
				break;
			}
		}
		return viewid;
	}
	public void onKeyDone(View v) {
		int viewid = getViewId(v);
		if (viewid >= 0) {
			// Native code receives the editor's pool index, not the view.
			AnI2dActivity.nativeOnKeyboardDone(viewid);
		}
	}
	
	public void onFocusEditor(View v, boolean focus) {
		int viewid = getViewId(v);
		if (viewid >= 0) {
			if (focus) {
				// Loss clears the index only if it still names this editor, so a late loss after
				// another editor gained focus keeps the new one.
				m_curEditText = viewid;
			} else {
				if (m_curEditText == viewid) {
					m_curEditText = -1;
				}			
			}
			AnI2dActivity.nativeOnFocusEditor(viewid, focus);
		}
	}
	
	public void OnKeyboardPressed() {
		// ユーザ入力をネイティブ側へ通知
		if (m_curEditText >= 0 && m_curEditText < EDITOR_NUMBER)
			AnI2dActivity.nativeOnKeyPressed(m_curEditText);
	}
	
	/**
	 * Handed from the public openURL to the main-thread openURL; a second call before the handler
	 * runs overwrites them, so both messages open the latest URL.
	 */
	private String m_Title, m_URL;
	private boolean m_bInGameWebView;

	public void openURL(String title, String url, boolean inGameWebView) {
		Message msg = new Message();
		msg.what = Handler_OpenURL;
		m_Title = title;
		m_URL = url;
		m_bInGameWebView = inGameWebView;
		m_Handler.sendMessage(msg);		
	}
	
	private void openURL() {
		// In-game mode shows the three web views and loads the page; otherwise MttApi opens it,
		// falling back to the lite window when the first call returns false.
		if (m_bInGameWebView) {
			m_WebTitle.setText(m_Title);
			m_WebView.setVisibility(WebView.VISIBLE);
			m_WebTitle.setVisibility(TextView.VISIBLE);
			m_WebButton.setVisibility(Button.VISIBLE);
			m_WebView.loadUrl(m_URL);
			return;
		}
		if(!MttApi.loadUrlInMbWnd(AnI2dActivity.i2dActivity, m_URL, null)) {
			MttApi.loadUrlInLiteMbWnd(AnI2dActivity.i2dActivity, m_URL, null);
		}
	}
	
	private void closeWebView() {
		// Only hides the three views; the loaded page stays in the web view.
		m_WebView.setVisibility(TextView.INVISIBLE);
		m_WebTitle.setVisibility(WebView.INVISIBLE);
		m_WebButton.setVisibility(TextView.INVISIBLE);
	}
	
	public void openGallery() {
		Intent i = new Intent(AnI2dActivity.i2dActivity, AnI2dGalleryActivity.class);
		// Gallery and camera both use request code 1.
		AnI2dActivity.i2dActivity.startActivityForResult(i, 1);
	}
	
	public void openCamera() {
		Intent i = new Intent(AnI2dActivity.i2dActivity, AnI2dCameraActivity.class);
		AnI2dActivity.i2dActivity.startActivityForResult(i, 1);
	}
	
	
	public void openMap(double lat, double lon, String strTitle) {
        try {
			// Checks by reflection whether the maps class exists; when it is missing, the
			// not-available toast is posted to the main thread.
			Class.forName("com.google.android.maps.MapActivity");
		} catch (Exception e) {
	    	Message msg = new Message();
	    	msg.what = Handler_MapNA;
	    	m_Handler.sendMessage(msg);
			return;
		}
	}
	
	
	public String getMacAddress() {
		
	    WifiManager wifiMgr = (WifiManager)AnI2dActivity.i2dActivity.getSystemService(Context.WIFI_SERVICE);
	    
		// Returns null when there is no Wi-Fi manager or no connection info.
		WifiInfo info = (null == wifiMgr) ? null : wifiMgr.getConnectionInfo();
		return (null != info) ? info.getMacAddress() : null;
	}
}
