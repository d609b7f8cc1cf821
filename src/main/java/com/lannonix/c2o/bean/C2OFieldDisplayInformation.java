package com.lannonix.c2o.bean;

/**
 * How a field is shown: the page it belongs to.
 */
public class C2OFieldDisplayInformation {
	private String page;

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}
}
