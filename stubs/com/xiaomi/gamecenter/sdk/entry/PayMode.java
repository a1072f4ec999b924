// Stand-in for the Xiaomi game center SDK's pay mode (com.xiaomi.gamecenter.sdk.entry).
package com.xiaomi.gamecenter.sdk.entry;

public enum PayMode {
	custom
}
