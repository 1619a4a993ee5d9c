package com.quararen.yum.laigaoeditor.model.entities;

/**
 * Result of the weather host's city search (CityApi.getCity). No code reads its fields.
 */
public class City {
}
