// Stand-in for Tencent MTA analytics' report strategy (com.tencent.stat).
package com.tencent.stat;

public enum StatReportStrategy {
	APP_LAUNCH
}
