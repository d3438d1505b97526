/*
 * Shared holder between GameActivity.openLogin, which sets account to the server token, and
 * LoginTask, which sets result to the raw reply. A null result means no reply was stored.
 */
package com.lorlarix.moli.dorrevik;

public final class LoginResult {
    private String account;
    private String result;
    private boolean loggedIn = false;

    public final String getAccount() {
		return account;
	}

	public final void setAccount(String account) {
		this.account = account;
	}

	public final String getResult() {
		return result;
	}

	public final void setResult(String result) {
		this.result = result;
	}

}
