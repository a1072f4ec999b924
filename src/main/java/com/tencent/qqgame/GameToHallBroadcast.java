package com.tencent.qqgame;

/**
 * Broadcasts from a game to the QQ game hall. QQGameHall builds its broadcast itself, so none are
 * needed here.
 */
public interface GameToHallBroadcast
{
}
