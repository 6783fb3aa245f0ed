// Stand-in for the maker's common module (com.velratro.common), which can't be had.
package com.velratro.common.page;

import java.io.Serializable;
import java.util.List;

/** One page of rows: index is 1-based; an unset page has index and size 0. */
public class Page<T> implements Serializable {

	private int index;
	private int size;
	private int total;
	private int totalPage;
	private List<T> items;
	private boolean hasNext;

	public Page() {
	}

	public Page(int index, int size) {
		this.index = index;
		this.size = size;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public List<T> getItems() {
		return items;
	}

	public void setItems(List<T> items) {
		this.items = items;
	}

	public boolean isHasNext() {
		return hasNext;
	}

	public void setHasNext(boolean hasNext) {
		this.hasNext = hasNext;
	}
}
