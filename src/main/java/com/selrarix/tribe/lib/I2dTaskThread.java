/*
 * Moves work off the caller's thread. A caller builds a task with newTask, adds its arguments with
 * addParam and hands it to PushTask. The daemon thread, started by the constructor, takes tasks
 * one at a time in arrival order and dispatches each by its id. An interrupt while waiting ends
 * the loop.
 */
package com.selrarix.tribe.lib;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Runs the UI kit's pushed tasks in order on a thread of its own: 5 editor done, 6 and 7 editor
 * focus gained and lost, 10 view a downloaded link.
 */
public class I2dTaskThread extends Thread {

	public static class TaskStruct {
		public int m_TaskId;
		public ArrayList<Object> m_Params = new ArrayList<Object>();

		public void addParam(Object param) {
			m_Params.add(param);
		}
	}

	private LinkedBlockingQueue<TaskStruct> m_Tasks = new LinkedBlockingQueue<TaskStruct>();

	public I2dTaskThread() {
		super("i2d tasks");
		// As a daemon, the thread does not keep the process alive.
		setDaemon(true);
		start();
	}

	public TaskStruct newTask(int taskId) {
		TaskStruct task = new TaskStruct();
		task.m_TaskId = taskId;
		return task;
	}

	public void PushTask(TaskStruct task) {
		// offer on this unbounded queue does not block the caller.
		m_Tasks.offer(task);
	}

	@Override
	public void run() {
		while (true) {
			TaskStruct task;
			try {
				task = m_Tasks.take();
			} catch (InterruptedException e) {
				return;
			}
			// Any id other than 5, 6, 7 and 10 is taken off the queue and dropped. Each handled id
			// reads its first parameter as a View or, for id 10, as a Uri.
			switch (task.m_TaskId) {
			case 5:
				AnI2dActivity.m_UIKit.onKeyDone((View) task.m_Params.get(0));
				break;
			case 6:
				AnI2dActivity.m_UIKit.onFocusEditor((View) task.m_Params.get(0), true);
				break;
			case 7:
				AnI2dActivity.m_UIKit.onFocusEditor((View) task.m_Params.get(0), false);
				break;
			case 10:
				Intent intent = new Intent(Intent.ACTION_VIEW, (Uri) task.m_Params.get(0));
				AnI2dActivity.i2dActivity.startActivity(intent);
				break;
			default:
				break;
			}
		}
	}
}
