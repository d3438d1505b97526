/*
 * GL surface view that GameActivity returns from createView and onCreateGLSurfaceView. onKeyDown
 * passes keys to the Cocos2d-x base unchanged.
 */
package com.lorlarix.moli.dorrevik;

import android.content.Context;
import android.view.KeyEvent;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

class LuaGLSurfaceView extends Cocos2dxGLSurfaceView{

	public LuaGLSurfaceView(Context context) {
		super(context);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode,event);
	}
}
