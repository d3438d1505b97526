/*
 * A modal dialog that shows a fixed-size centered panel with an icon inflated from layout f.d on
 * the left and one line of white text to its right. The constructor builds the whole view tree
 * once and keeps only the text view. Callers then change the message through a(String). Back can
 * close the dialog, but a touch outside it cannot.
 */
package com.dorrevik.widget.c;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.dorrevik.e.d;
import com.dorrevik.e.f;
import com.dorrevik.e.i;
import com.dorrevik.e.k;

public final class a extends Dialog {
	private RelativeLayout panel;
	private Context context;
	private TextView messageView;

	public a(Context context) {
		super(context, i.f);
		this.context = context;
		setCanceledOnTouchOutside(false);
		setCancelable(true);

		RelativeLayout root = new RelativeLayout(context);
		this.setContentView(root);

		RelativeLayout center = new RelativeLayout(context);
		LayoutParams lp1 = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		center.setLayoutParams(lp1);
		center.setGravity(Gravity.CENTER);
		root.addView(center);

		// The panel size is fixed: k.a is applied to 310 and 70. Text that is longer than the room
		// between the icon and the right edge is cut off with an ellipsis rather than wrapping.
		int w = k.a(context, 310);
		int h = k.a(context, 70);
		panel = new RelativeLayout(context);
		LayoutParams lp = new LayoutParams(w, h);
		panel.setLayoutParams(lp);
		panel.setBackgroundResource(d.n);
		center.addView(panel);

		int iconSize = k.a(context, 30);
		View iconView = LayoutInflater.from(context).inflate(f.d, null);
		// Id 1001 is the anchor for the message view's RIGHT_OF rule below. It must be set before
		// the panel is laid out, and it must match the value used in that rule.
		iconView.setId(1001);
		LayoutParams lp2 = new LayoutParams(iconSize, iconSize);
		lp2.addRule(RelativeLayout.CENTER_VERTICAL);
		lp2.leftMargin = k.a(context, 20);
		iconView.setLayoutParams(lp2);
		panel.addView(iconView);

		messageView = new TextView(context);
		messageView.setTextSize(k.b(context, 20));
		messageView.setTextColor(Color.WHITE);
		messageView.setSingleLine();
		messageView.setEllipsize(TruncateAt.END);
		LayoutParams lp3 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		lp3.addRule(RelativeLayout.CENTER_VERTICAL);
		lp3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// CENTER_VERTICAL, ALIGN_PARENT_RIGHT and RIGHT_OF together make the text span from the
		// icon's right side to the panel's right edge. Combined with single-line END ellipsizing,
		// overflow ends in "…".
		lp3.addRule(RelativeLayout.RIGHT_OF, 1001);
		messageView.setLayoutParams(lp3);
		panel.addView(messageView);
	}

	/**
	 * Replaces the shown text and pads four spaces on each side, so "Loading" becomes "    Loading
	 * ". Null or empty input is ignored and leaves the previous text on screen.
	 */
	public final void a(String message) {
		if (!TextUtils.isEmpty(message)) {
			messageView.setText("    " + message + "    ");
		}
	}
}
