/* Stand-in for the cocos2d-x engine's activity (the engine is not rebuilt):
   it shows the view that createView() returns. */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {
	protected abstract Cocos2dxGLSurfaceView createView();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(createView());
	}
}
