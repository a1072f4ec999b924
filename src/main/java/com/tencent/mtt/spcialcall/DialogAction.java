/*
 * Declares theme switching, vertical positioning and window layout operations for dialogs.
 */
package com.tencent.mtt.spcialcall;

public interface DialogAction {
	
	boolean switchTheme();
	
	void setY(int y);
	
	void layoutWindow();
}
