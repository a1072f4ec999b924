package com.tencent.mtt.spcialcall.sdk;

import com.tencent.mtt.spcialcall.IWebViewClientSp;

/**
 * An item of the browser window's more-menu: a label, and what a click on it does to the page.
 */
public abstract class ExtendItem {

	private CharSequence mLabel;

	public ExtendItem(CharSequence label) {
		mLabel = label;
	}

	public CharSequence getLabel() {
		return mLabel;
	}

	public abstract void onClick(IWebViewClientSp page);
}
