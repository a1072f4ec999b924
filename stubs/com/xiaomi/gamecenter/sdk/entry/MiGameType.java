// Stand-in for the Xiaomi game center SDK's game type (com.xiaomi.gamecenter.sdk.entry).
package com.xiaomi.gamecenter.sdk.entry;

public enum MiGameType {
	online
}
