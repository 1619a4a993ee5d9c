/*
 * Holds a description and an image URL as public mutable fields, and toString prints both values
 * inside quotes.
 */
package com.quararen.yum.laigaoeditor.model.entities;

public class Item {

    public String description;
    public String imageUrl;

    @Override
    public String toString() {
        return "Item{" +
                "description='" + description + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }
}
