package com.quararen.yum.laigaoeditor.evenbus;

/**
 * Posted after a manuscript or task is submitted, so the screens above the main one close.
 */
public class FinishToMainActivityEvent extends BaseEvent {
}
