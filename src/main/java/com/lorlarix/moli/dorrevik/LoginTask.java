/*
 * Sends the login check off the UI thread. doInBackground posts appid, mid, token and serverToken,
 * in that order from the params array, to the login servlet. It stores the reply text in
 * GameActivity.account and returns that object. onPostExecute then runs on the UI thread and
 * offers retry or cancel when there is no reply or the reply is "false". GameActivity.account must
 * be non-null, which openLogin ensures before the sdk login starts.
 */
package com.lorlarix.moli.dorrevik;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public final class LoginTask extends AsyncTask {
	private AlertDialog dialog;
	private Context context;

	public LoginTask(Context ctx) {
		this.context = ctx;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return requestLogin((String[]) params);
	}

	private static LoginResult requestLogin(String... params) {
		try {
			List<NameValuePair> parameters = new ArrayList<NameValuePair>();
			parameters.add(new BasicNameValuePair("appid", params[0]));
			parameters.add(new BasicNameValuePair("mid", params[1]));
			parameters.add(new BasicNameValuePair("token", params[2]));
			// channelJur is always sent as "8", whatever the caller passes.
			parameters.add(new BasicNameValuePair("serverToken", params[3]));
			parameters.add(new BasicNameValuePair("channelJur", "8"));
			HttpClient httpclient = new DefaultHttpClient();
			// The host comes from the system property login.server, with a built-in default when
			// it is not set.
			HttpPost httppost = new HttpPost(
					"http://" + System.getProperty("login.server", "203.0.113.10")
							+ "/GameServer/dorrevikLoginServlet");
			httppost.setEntity(new UrlEncodedFormEntity(parameters, "utf-8"));
			HttpResponse response = httpclient.execute(httppost);
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(
					response.getEntity().getContent()))) {
				StringBuffer stringBuffer = new StringBuffer("");
				String line = "";
				while ((line = reader.readLine()) != null) {
					// Joins reply lines with commas. Lines "ok" and "42" become "ok,42". An empty
					// first line leaves the length at 0, so the next line gets no leading comma.
					stringBuffer.append(stringBuffer.length() > 0 ? "," + line : line);
				}
				Log.i("studio>>>>>>>>>>>>", stringBuffer.toString());
				GameActivity.account.setResult(stringBuffer.toString());
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return GameActivity.account;
	}

	@Override
	protected final void onPostExecute(Object result) {
		LoginResult r = (LoginResult) result;
		super.onPostExecute(r);
		// Only a null result or the exact text "false" counts as failure. A reply "false" read by
		// readLine matches, but "false,x" does not.
		if (r.getResult() == null || r.getResult().equals("false")) {
			// The dialog is built at most once per task instance.
			if (dialog == null) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						this.context);
				builder.setMessage("密码错误或账号不存在,是否重试?");
				builder.setTitle("提示");
				builder.setPositiveButton("确定", new LoginRetryListener(
						this));
				builder.setNegativeButton("取消", new LoginCancelListener(
						this));
				dialog = builder.create();
				dialog.show();
			}
		}
	}
}
