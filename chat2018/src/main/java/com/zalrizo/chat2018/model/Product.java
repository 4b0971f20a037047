/*
 * A holder filled by the database helpers, with no setters. The id is stored but has no getter, so
 * only the name and the description are read back.
 */
package com.zalrizo.chat2018.model;

/**
 * One recipe: its name and description.
 */
public class Product {
    private int id;
    private String name;
    private String description;

    public Product(int id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
