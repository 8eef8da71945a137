package com.teltalia.business.db;

/**
 * Entity mapped to table ORDERS by OrdersDao.
 */
public class Orders {

    private Long id;

    public Orders() {
    }

    public Orders(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
