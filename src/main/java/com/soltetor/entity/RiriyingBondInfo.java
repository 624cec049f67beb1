/*
 * Has BorrowerInformation's five string fields, public only, with no constructor or accessors.
 */
package com.soltetor.entity;

public class RiriyingBondInfo {
	public String id;
	public String loaner;
	public String money;
	public String loan_use;
	public String revert_resouce;
}
