package com.tencent.mtt.spcialcall;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.tencent.mtt.common.utils.MttResources;
import com.tencent.mtt.spcialcall.sdk.ExtendItem;

import java.util.ArrayList;

/*
 * The SDK's own browser window: a title bar (page title, "more" button) above a WebView on the
 * intent's URL.
 */
public class BrowserWindowSp extends Activity implements IWebViewClientSp {

	/** The caller's more-menu items for the next window, set by MttApi before starting it. */
	public static ArrayList<ExtendItem> sExtendItems;

	private ArrayList<ExtendItem> mExtendItems;

	private View mTitleBar;

	private TextView mTitle;

	private WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mExtendItems = sExtendItems;
		setContentView(MttResources.getLayoutId("thrdcall_window"));
		mTitleBar = findViewById(MttResources.getId("thrdcall_titlebar"));
		mTitle = (TextView) findViewById(MttResources.getId("thrdcall_title"));
		mWebView = (WebView) findViewById(MttResources.getId("thrdcall_webview"));

		// Links the page follows open here, not in another browser.
		mWebView.setWebViewClient(new WebViewClient());
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				mTitle.setText(title);
			}
		});

		findViewById(MttResources.getId("thrdcall_more_btn")).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MoreDialogPopMenu menu = new MoreDialogPopMenu(BrowserWindowSp.this, BrowserWindowSp.this);
				menu.setY(mTitleBar.getBottom());
				menu.show();
			}
		});

		mWebView.loadUrl(getIntent().getDataString());
	}

	public ArrayList<ExtendItem> getExtendItems() {
		return mExtendItems;
	}

	public String getUrl() {
		return mWebView.getUrl();
	}

	public void reload() {
		mWebView.reload();
	}
}
