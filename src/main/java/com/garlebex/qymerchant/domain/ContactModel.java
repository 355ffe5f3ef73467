/*
 * Pairs a contact's name with one phone number; both are set and read as plain strings and stay
 * null until a setter runs.
 */
package com.garlebex.qymerchant.domain;

/**
 * One device contact: display name and phone number.
 */
public class ContactModel {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
