package com.tencent.mtt.spcialcall;

import com.tencent.mtt.spcialcall.sdk.ExtendItem;

import java.util.ArrayList;

/**
 * The page shown in a special-call window, as the items of its more-menu act on it.
 */
public interface IWebViewClientSp {

	/** The caller's items for the more-menu, or null for none. */
	ArrayList<ExtendItem> getExtendItems();

	String getUrl();

	void reload();
}
