/*
 * Builds a special-call dialog's menu. A subclass fills mMoreItems by calling addExtendItems for
 * the caller's items and addSystemItems for refresh and open-in-browser, and the order of those
 * calls is the order of the menu. A click finds its ExtendItem through the clicked view's tag and
 * runs it against the page controller.
 */
package com.tencent.mtt.spcialcall;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import com.tencent.mtt.common.utils.MttResources;
import com.tencent.mtt.spcialcall.sdk.ExtendItem;

import java.util.ArrayList;

/*
 * Base of the special-call dialogs: the menu items and the page they act on.
 */
public abstract class DialogSp extends Dialog implements DialogAction {

	protected Resources mRes;

	/**
	 * The list only grows, so calling either add method twice lists its items twice.
	 */
	protected ArrayList<ExtendItem> mMoreItems = new ArrayList<ExtendItem>();

	protected IWebViewClientSp mPageController;

	public DialogSp(Context context, IWebViewClientSp pageController) {
		super(context);
		mRes = context.getResources();
		mPageController = pageController;
	}

	protected void addExtendItems() {
		ArrayList<ExtendItem> items = mPageController.getExtendItems();
		// Null from the page means the caller gave no items.
		if (items != null) {
			mMoreItems.addAll(items);
		}
	}

	protected void addSystemItems() {
		mMoreItems.add(new ExtendItem(mRes.getString(MttResources.getStringId("thrdcall_refresh"))) {
			public void onClick(IWebViewClientSp page) {
				page.reload();
			}
		});
		mMoreItems.add(new ExtendItem(mRes.getString(MttResources.getStringId("thrdcall_open_browser"))) {
			public void onClick(IWebViewClientSp page) {
				// The page's current URL is opened by whichever app handles ACTION_VIEW.
				getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page.getUrl())));
			}
		});
	}

	/**
	 * Each menu view must carry its ExtendItem as its tag.
	 */
	protected void onExtendItemOnClick(View v) {
		((ExtendItem) v.getTag()).onClick(mPageController);
	}
}
