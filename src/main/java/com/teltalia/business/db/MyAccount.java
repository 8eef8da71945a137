/*
 * Holds one row of the MYACCOUNT table as a mutable bean with a nullable Long key and six string
 * fields, all exposed through plain getters and setters.
 */
package com.teltalia.business.db;

/**
 * Entity mapped to table MYACCOUNT by MyAccountDao.
 */
public class MyAccount {

    /**
     * Boxed Long so that null can mean no key yet; MyAccountDao then leaves the key parameter
     * unbound and writes back the rowid SQLite assigns.
     */
    private Long id;
    private String image;
    private String nickname;
    private String desciption;
    private String phone;
    private String messages;
    private String balance;

    public MyAccount() {
    }

    /**
     * Sets every field at once in the same order as the MYACCOUNT columns, which is the order
     * MyAccountDao uses to build beans from a cursor.
     */
    public MyAccount(Long id, String image, String nickname, String desciption, String phone, String messages, String balance) {
        this.id = id;
        this.image = image;
        this.nickname = nickname;
        this.desciption = desciption;
        this.phone = phone;
        this.messages = messages;
        this.balance = balance;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDesciption() {
        return desciption;
    }

    public void setDesciption(String desciption) {
        this.desciption = desciption;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
