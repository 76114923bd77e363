/*
 * A mutable holder for one status string, read and written through its getter and setter.
 */
package com.adapter;

/**
 * One status message of a category.
 */
public class Message {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
