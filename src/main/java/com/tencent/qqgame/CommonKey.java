package com.tencent.qqgame;

/**
 * Keys shared with the QQ game hall. QQGameHall names its keys as literals, so none are needed here.
 */
public interface CommonKey
{
}
