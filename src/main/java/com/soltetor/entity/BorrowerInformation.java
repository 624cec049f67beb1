/*
 * Holds one borrower's id, name, amount, loan use and repayment source as strings. The constructor
 * sets all five together, and each can later change through its public field or setter.
 */
package com.soltetor.entity;

public class BorrowerInformation {
	public String id;
	public String loaner;
	public String money;
	public String loan_use;
	public String revert_resouce;

	/**
	 * This is the only constructor, so the class has no no-argument constructor; each value is
	 * stored as passed, null included.
	 */
	public BorrowerInformation(String id, String loaner, String money,
			String loan_use, String revert_resouce) {

		this.id = id;
		this.loaner = loaner;
		this.money = money;
		this.loan_use = loan_use;
		this.revert_resouce = revert_resouce;
	}

	public String getId() {
		return id;
	}

	public String getLoan_use() {
		return loan_use;
	}

	public String getLoaner() {
		return loaner;
	}

	public String getMoney() {
		return money;
	}

	public String getRevert_resouce() {
		return revert_resouce;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLoan_use(String loan_use) {
		this.loan_use = loan_use;
	}

	public void setLoaner(String loaner) {
		this.loaner = loaner;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setRevert_resouce(String revert_resouce) {
		this.revert_resouce = revert_resouce;
	}

}
