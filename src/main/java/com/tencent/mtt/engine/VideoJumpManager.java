/*
 * Declares a public class with no state and a default constructor.
 */
package com.tencent.mtt.engine;

public class VideoJumpManager
{
    public VideoJumpManager()
    {
    }
}
