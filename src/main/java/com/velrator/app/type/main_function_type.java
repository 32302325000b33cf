/*
 * Holds a single URL. The no-argument constructor leaves it null.
 */
package com.velrator.app.type;

/**
 * 渠道商务页要显示的内容
 */
public class main_function_type {
	private String url;

	public main_function_type() {
	}

	public main_function_type(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
