/*
 * Declares an empty public class that holds no state or behavior.
 */
package com.quararen.yum.laigaoeditor.model.entities;

public class CategoryManager {
}
