/*
 * A horizontal bar: a LinearLayout holding one fixed-size RelativeLayout with background d.br.
 * Inside it is an icon view with background d.bq, and the given message sits right of the icon,
 * aligned to the icon's bottom edge. Everything is built in the constructor, and the message
 * cannot be changed afterwards.
 */
package com.dorrevik.widget.c;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrevik.e.d;
import com.dorrevik.e.k;

public final class b extends LinearLayout {
	public b(Context context, String message) {
		super(context);
		RelativeLayout root = new RelativeLayout(context);

		int w = k.a(context, 432);
		int h = k.a(context, 64);
		LayoutParams lp0 = new LayoutParams(w, h);
		root.setLayoutParams(lp0);
		root.setBackgroundResource(d.br);
		addView(root);
		root.setGravity(Gravity.CENTER_VERTICAL);

		View iconView = new View(context);
		iconView.setId(1001);
		int iconWidth = k.a(context, 106);
		int iconHeight = k.a(context, 30);
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
		// The left margin equals the vertical gap above or below the icon, so the icon has the
		// same inset on the left as on the top. For example, if k.a returned 64 for the row and 30
		// for the icon, the margin would be (64-30)/2 = 17.
		lp1.leftMargin = (h - iconHeight)/2;
		iconView.setLayoutParams(lp1);
		iconView.setBackgroundResource(d.bq);
		root.addView(iconView);

		TextView messageView = new TextView(context);
		RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		lp2.addRule(RelativeLayout.RIGHT_OF, 1001);
		lp2.addRule(RelativeLayout.ALIGN_BOTTOM, 1001);
		// The text reuses the icon's margin, which keeps the spacing between icon and text the
		// same as the left inset.
		lp2.leftMargin = lp1.leftMargin;
		// With ALIGN_BOTTOM, a negative bottom margin moves the text's bottom slightly below the
		// icon's bottom edge.
		lp2.bottomMargin = k.a(context, -4);
		messageView.setLayoutParams(lp2);
		messageView.setText(message);
		messageView.setTextSize(k.b(context, 20));
		messageView.setTextColor(Color.WHITE);
		messageView.setSingleLine();
		messageView.setEllipsize(TruncateAt.END);
		messageView.setGravity(Gravity.BOTTOM);
		root.addView(messageView);
	}
}
