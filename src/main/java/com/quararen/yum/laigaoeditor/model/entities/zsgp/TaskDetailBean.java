package com.quararen.yum.laigaoeditor.model.entities.zsgp;

import com.quararen.yum.laigaoeditor.model.entities.laigao.DetailTaskBean;

/**
 * A task detail kept in the local cache. It is the same JSON as the network answer, so it
 * extends DetailTaskBean: TaskDetailPresenter reads it back as TaskDetailBean and uses it as one.
 */
public class TaskDetailBean extends DetailTaskBean {
}
