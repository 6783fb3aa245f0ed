/*
 * Serializable description node: a message plus child nodes of the same type, forming a tree of
 * certificate rule text. toString prints the message and then recurses into the children.
 */
package com.velratro.business.common.module;

import java.io.Serializable;
import java.util.List;

/**
 * 证件说明model
 */
public class CertRuleDescribeModel implements Serializable {
	private static final long serialVersionUID = -7382523870376176082L;

	private String msg;
	/**
	 * May be null for leaf entries.
	 */
	private List<CertRuleDescribeModel> child;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public List<CertRuleDescribeModel> getChild() {
		return child;
	}

	public void setChild(List<CertRuleDescribeModel> child) {
		this.child = child;
	}

	@Override
	public String toString() {
		return "CertRuleDescribeModel [msg=" + msg + ", child=" + child + "]";
	}

}
