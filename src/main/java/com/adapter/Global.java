/*
 * Holds one static list that any code can share; it stays null until some code assigns it.
 */
package com.adapter;

import java.util.ArrayList;

/**
 * The status messages of the category on screen.
 */
public class Global {
    public static ArrayList<Message> statuslist;
}
