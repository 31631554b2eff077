/*
 * Carries a status code from CodeState together with an index and an Account, both stored exactly
 * as given at construction.
 */
package com.sellatec.max.app.state;

import com.sellatec.max.app.account.Account;

public class AccountIndexState extends CodeState {

	private int index;
	
	private Account account;
	
	public AccountIndexState(int code, int index, Account account) {
		super(code);
		this.index = index;
		this.account = account;
	}
	
	public int getIndex() {
		return index;
	}
	
	
	public Account getAccount() {
		return account;
	}
}
