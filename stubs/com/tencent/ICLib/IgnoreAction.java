// Stand-in for Tencent's inter-call list callback (com.tencent.ICLib), called when the list is not shown.
package com.tencent.ICLib;

public interface IgnoreAction {
	void ignoreAction();
}
