// Stand-in for the Play+ SDK (advertising, welcome, game centre): each method only logs that it was asked.
package com.playplus;

import android.util.Log;
import android.view.MotionEvent;

public class ExternalMethods {
	private static void asked(String method) {
		Log.i("ExternalMethods", method + " asked");
	}

	public static void initAdvertising() {
		asked("initAdvertising");
	}

	public static void touchPressAdvertising(int x, int y, MotionEvent event) {
		asked("touchPressAdvertising");
	}

	public static void insetWelcome() {
		asked("insetWelcome");
	}

	public static void openWelcome() {
		asked("openWelcome");
	}

	public static void gotoPlayPlus() {
		asked("gotoPlayPlus");
	}
}
