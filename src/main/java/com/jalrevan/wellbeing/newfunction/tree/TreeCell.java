package com.jalrevan.wellbeing.newfunction.tree;

import android.view.View;

/**
 * Data about cell of the tree table
 */
public class TreeCell {
	/**
	 * The 0-based row number of the cell
	 */
	public int row;
	/**
	 * The 0-based column number of the cell
	 */
	public int column;

	/**
	 * The view of child nodes of the tree table cell.
	 */
	public View view;

	/**
	 * Leaves row and column at 0 and view null; the public fields are meant to be set directly
	 * afterwards.
	 */
	public TreeCell() {
	}

	/**
	 * Constructor for creating an instance of this class.
	 * 
	 * @param row
	 *            row number of the cell
	 * @param column
	 *            column number of the cell
	 * @param view
	 *            the view of child nodes of the tree table cell.
	 */
	public TreeCell(int row, int column, View view) {
		this.row = row;
		this.column = column;
		this.view = view;
	}
}
