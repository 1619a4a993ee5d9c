package com.quararen.yum.laigaoeditor.model.entities;

/**
 * Feedback submit result (MeApi.submitFeekBack): the common envelope, whose msg the settings tab shows.
 */
public class FeekBackBean extends com.quararen.yum.laigaoeditor.model.entities.laigao.BaseBean {
}
