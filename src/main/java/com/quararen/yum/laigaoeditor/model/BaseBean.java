/*
 * Declares an empty public class with no fields or methods.
 */
package com.quararen.yum.laigaoeditor.model;

public class BaseBean{
}
