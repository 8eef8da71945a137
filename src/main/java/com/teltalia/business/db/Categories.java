/*
 * Holds one row of the CATEGORIES table: a nullable row id plus a category number and an enabled
 * flag, which CategoriesDao binds to and reads from the table's three columns.
 */
package com.teltalia.business.db;

/**
 * Entity mapped to table CATEGORIES by CategoriesDao.
 */
public class Categories {

    /**
     * Null until CategoriesDao inserts the row and copies the generated SQLite row id into it.
     */
    private Long id;
    private int category_id;
    private boolean is_enable;

    public Categories() {
    }

    public Categories(Long id, int category_id, boolean is_enable) {
        this.id = id;
        this.category_id = category_id;
        this.is_enable = is_enable;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public boolean getIs_enable() {
        return is_enable;
    }

    public void setIs_enable(boolean is_enable) {
        this.is_enable = is_enable;
    }
}
